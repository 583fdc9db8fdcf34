/*
 * Builds the view for a page at a given position inside its container, and receives the page
 * entity itself.
 */
package com.jallenor.ok.widget.chat.utils.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

import com.jallenor.ok.widget.chat.utils.keyboard.data.PageEntity;

public interface PageViewInstantiateListener<T extends PageEntity> {
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
