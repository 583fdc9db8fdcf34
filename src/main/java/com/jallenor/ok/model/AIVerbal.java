/*
 * Models a nested content structure: a ContentBean holds a list of tag strings and a list of
 * SpeechArtsBean entries. Each entry carries message and segment identifiers plus a list of
 * VerbalTrick sentences. Every list accessor returns the stored reference itself, so changes a
 * caller makes to a returned list show up in this object.
 */
package com.jallenor.ok.model;

import java.util.List;

/**
 * @Description 话术对象
 */
public class AIVerbal {

    private ContentBean Content;

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    public static class ContentBean {
        private List<String> Tags;
        private List<SpeechArtsBean> SpeechArts;

        /**
         * Declared as List<?> although the field is List<String>, so callers that read tags get
         * elements typed as Object and cannot add non-null elements through this reference.
         */
        public List<?> getTags() {
            return Tags;
        }

        public void setTags(List<String> Tags) {
            this.Tags = Tags;
        }

        public List<SpeechArtsBean> getSpeechArts() {
            return SpeechArts;
        }

        public void setSpeechArts(List<SpeechArtsBean> SpeechArts) {
            this.SpeechArts = SpeechArts;
        }

        public static class SpeechArtsBean {

            private String MsgID;
            private String SegmentId;
            private String SegmentName;
            private List<VerbalTrick> Sentences;

            public String getSegmentId() {
                return SegmentId;
            }

            public void setSegmentId(String SegmentId) {
                this.SegmentId = SegmentId;
            }

            public String getSegmentName() {
                return SegmentName;
            }

            public void setSegmentName(String SegmentName) {
                this.SegmentName = SegmentName;
            }

            public List<VerbalTrick> getSentences() {
                return Sentences;
            }

            public void setSentences(List<VerbalTrick> Sentences) {
                this.Sentences = Sentences;
            }

            public String getMsgID() {
                return MsgID;
            }

            public void setMsgID(String MsgID) {
                this.MsgID = MsgID;
            }
        }

    }
}
