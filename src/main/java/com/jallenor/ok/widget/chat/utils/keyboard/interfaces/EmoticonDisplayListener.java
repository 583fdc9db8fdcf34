/*
 * Callback that binds one item of type T into an EmoticonsAdapter view holder and flags
 * delete-button positions.
 */
package com.jallenor.ok.widget.chat.utils.keyboard.interfaces;

import android.view.ViewGroup;

import com.jallenor.ok.widget.chat.utils.keyboard.adpater.EmoticonsAdapter;

public interface EmoticonDisplayListener<T> {
    void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, T t, boolean isDelBtn);
}
