package com.jallenor.ok.widget.chat.utils.keyboard.adpater;

/**
 * The emoticon grid's adapter; EmoticonDisplayListener binds each cell through its ViewHolder.
 */
public class EmoticonsAdapter {

    public static class ViewHolder {
    }
}
