/*
 * Lists viewed estate projects as a timeline with image, name, usage and region, price per square
 * metre, and the add time labelled as the first view. Connector lines are trimmed at the list
 * ends.
 */
package com.jallenor.ok.view.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.ok.R;
import com.jallenor.ok.model.customer.EstateProject;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<EstateProject, BaseViewHolder> {

    public HistoryAdapter(List<EstateProject> list) {
        super(R.layout.item_history, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EstateProject item) {

        ImageView imageView = (ImageView) helper.getView(R.id.iv_image);

        ImageLoaderManager.getInstance().displayImageForView(imageView, item.getMainImg());

        helper.setText(R.id.tv_project_name, item.getProjectName())
                .setText(R.id.tv_type_area, item.getPropertyUsage() + "·" + item.getProjectRegionName())
                .setText(R.id.tv_price, item.getAprice() + "元/㎡")
                .setText(R.id.tv_time, item.getAddTime()+ "    第一次浏览");
        TextView tv_price = helper.getView(R.id.tv_price);
        // A null price hides the field before any parsing; otherwise a value that parses to zero,
        // such as "0", hides it too.
        if (item.getAprice()==null||Double.parseDouble(item.getAprice()) == 0) {
            tv_price.setVisibility(View.GONE);
        } else {
            tv_price.setVisibility(View.VISIBLE);
        }

        View topLine = helper.getView(R.id.top_line);
        View bottomLine = helper.getView(R.id.bottom_line);

        // The first row hides its top line and the last row its bottom line; with one row both are
        // hidden. Both are set on every bind, so recycled views match their new position.
        if (helper.getLayoutPosition() == 0) {
            topLine.setVisibility(View.GONE);
        }else{
            topLine.setVisibility(View.VISIBLE);
        }

        if (helper.getLayoutPosition() == getData().size() - 1) {
            bottomLine.setVisibility(View.GONE);
        }else{
            bottomLine.setVisibility(View.VISIBLE);
        }

    }
}
