/*
 * Binds each Person row of the personnel lists, drawing departments and people from one row layout
 * by switching which sub-view is visible. Rows of type 2 are departments, and every other type is
 * treated as a person.
 */
package com.jallenor.ok.view.mine.personnel;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Person;

import java.util.List;

public class PersonalAdapter extends BaseQuickAdapter<Person, BaseViewHolder> {

    public PersonalAdapter(List<Person> list) {
        super(R.layout.item_person, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, Person item) {
        TextView tv_apartment_name = helper.getView(R.id.tv_apartment_name);
        View view_name = helper.getView(R.id.view_name);
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);

        //显示部门
        if (item.getType() == 2) {
            tv_apartment_name.setText(item.getOrgName() + "(" + item.getOrgCode() + ")");
            view_name.setVisibility(View.GONE);
            tv_apartment_name.setVisibility(View.VISIBLE);
            iv_avatar.setImageResource(R.mipmap.ic_apartment);
        }else {
            // Status 1 reads as on; any other value, including 0, reads as off.
            String status = item.getStatus()==1?"开启":"关闭";
            String info = item.getOrgName() + " | " + item.getDataScopeName() + " | " + status;

            helper.setText(R.id.tv_name, item.getRealName())
                  .setText(R.id.tv_title, info);
            ImageLoaderManager.getInstance().displayImageWithRadius(iv_avatar,item.getAvatar(),5);
            view_name.setVisibility(View.VISIBLE);
            tv_apartment_name.setVisibility(View.GONE);
        }
    }
    /**
     * Colours each occurrence of the off label red. After each match the search start moves two
     * characters on, which is the label's length, so the loop ends after the last match.
     */
    private SpannableString generateSp(String info) {
        //将关闭变红色
        SpannableString sp = new SpannableString(info);

        //设置高亮风格
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_red));
        int truth_num = 0;
        int end = 0;
        //根据关键字在text取出它的位置
        while ((truth_num = info.indexOf("关闭", end)) > -1) {
            end = truth_num + 2;
            // Each match needs its own span, because setting the same span object again would move
            // it rather than add a second range.
            sp.setSpan(new ForegroundColorSpan(span.getForegroundColor()), truth_num, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
