// Replacement of BaseRecyclerViewAdapterHelper's MultiItemEntity (an AAR library): an item that names its row kind.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
