/*
 * Callback for a tapped emoticon item, which reports an action type alongside the item.
 */
package com.jallenor.ok.widget.chat.utils.keyboard.interfaces;

public interface EmoticonClickListener<T> {
    /**
     * 表情item点击事件
     * @param isDelBtn 是否点击了删除按钮
     */
    void onEmoticonClick(T emoticonBean, int actionType, boolean isDelBtn);
}
