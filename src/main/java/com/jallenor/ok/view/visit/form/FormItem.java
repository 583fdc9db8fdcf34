/*
 * Form row entity that reports one of four int type codes to the multi-type adapter; itemType
 * starts as TYPE_EDIT and nothing shown changes it.
 */
package com.jallenor.ok.view.visit.form;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FormItem implements MultiItemEntity {


    public static final int TYPE_EDIT = 1;
    public static final int TYPE_SINGLE_SELECT = 2;
    public static final int TYPE_MULTI_SELECT = 3;
    public static final int TYPE_PHOTO = 4;

    private int itemType = TYPE_EDIT;



    @Override
    public int getItemType() {
        return itemType;
    }
}
