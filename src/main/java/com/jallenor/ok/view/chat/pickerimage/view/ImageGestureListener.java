/*
 * Callback for an image view to report a long press, a confirmed single tap and a downward fling.
 */
package com.jallenor.ok.view.chat.pickerimage.view;

public interface ImageGestureListener {

    /**
     * 长按图片的处理。
     */
    void onImageGestureLongPress();

    /**
     * 单击屏幕时的处理
     */
    void onImageGestureSingleTapConfirmed();


    void onImageGestureFlingDown();
}
