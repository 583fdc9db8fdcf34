/*
 * Shows a list of image URLs, loading each into the row's image and reporting taps on its close
 * button through the adapter's child click listener.
 */
package com.jallenor.ok.view.customer;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.ok.R;

import java.util.List;

public class FormImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FormImageAdapter(List<String> list) {
        super(R.layout.item_customer_form_image, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView)helper.getView(R.id.iv_img);

        ImageLoaderManager.getInstance().displayImageForView(imageView, item);

        // This only registers the tap; whoever handles the child click for iv_close decides what
        // to remove.
        helper.addOnClickListener(R.id.iv_close);
    }
}
