/*
 * Binds Goods items into item_home_goods rows with the main image loaded through
 * ImageLoaderManager, a usage count, the name, a struck-through original price and the unit price.
 */
package com.jallenor.ok.view.home;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Goods;
import com.jallenor.ok.utils.StringUtil;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public GoodsAdapter(@Nullable List<Goods> data) {
        super(R.layout.item_home_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        // The strike-through flag is applied on every bind because rows are recycled. It is
        // added to the paint's existing flags.
        TextView tv = helper.getView(R.id.tv_strike_price);
        TextPaint paint = tv.getPaint();
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView imageView = helper.getView(R.id.img);
        // Called on every bind, so a recycled row is given this item's main image.
        ImageLoaderManager.getInstance().displayImageForView(imageView,item.getMainImg());

        // A user count of 12 shows as 12人使用. The original price gets a ¥ prefix while the unit
        // price is shown without one, and both go through StringUtil.double2String.
        helper.setText(R.id.tv_count, item.getUserCount()+"人使用")
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_strike_price, "\u00a5"+ StringUtil.double2String(item.getOriginalPrice()))
                .setText(R.id.tv_price, StringUtil.double2String(item.getUnitPrice()));
    }
}
