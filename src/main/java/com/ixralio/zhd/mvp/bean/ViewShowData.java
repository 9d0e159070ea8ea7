/*
 * ViewShowData itself has no fields; its nested ItemData holds one labelled field with a raw
 * value, a display name for that value and a list of PicData uploads.
 */
package com.ixralio.zhd.mvp.bean;

import java.util.List;

public class ViewShowData {
    public static class ItemData {
        private String fieldLabel;
        private String fieldValue;
        private String fieldValueName;
        private List<PicData> uploads;

        public String getFieldLabel() {
            return fieldLabel;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public String getFieldValueName() {
            return fieldValueName;
        }

        public List<PicData> getUploads() {
            return uploads;
        }
    }
}
