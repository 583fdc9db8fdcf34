/*
 * Video detail holder whose nested MediumItemBean is one episode: a name and a private selected
 * flag.
 */
package com.jallenor.ok.model;

/**
 * 视频详情
 */
public class VideoDetail {

    /**
     * 剧集
     */
    public static class MediumItemBean {
        public String name;
        private boolean selected;

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
