/*
 * Plain data holder for one control of a dynamically built form, with a getter and setter per
 * field and no logic or validation. Every field is a string except an int input length and a
 * picture list, so type codes and the required flag arrive as text for the consumer to interpret.
 */
package com.ixralio.zhd.widget.cus_views;

import com.ixralio.zhd.mvp.bean.PicData;

import java.util.List;

/**
 * 动态表单中单个控件的数据
 * type: 1 文本输入, 2 选择(parameters 首位 0 单选 / 1 多选, 第二位 1 显示搜索框), 5 时间, 6 定位, 7 图片(parameters: 模式|最大数量|是否相册), 10 多行文本
 * fieldType 为 "message" 时 fieldValue 作为提示信息显示
 */
public class CustomFormSingleViewData {
    /**
     * An identifier kept as a string alongside the other values; this class never derives or
     * checks it.
     */
    private String viewId;
    private String type;
    private String fieldType;
    /**
     * fieldValue and fieldValueName are stored side by side; which one a control displays or
     * submits is decided outside this class.
     */
    private String fieldValue;
    private String fieldValueName;
    private String parameters;
    private String title;
    private String hint;
    /**
     * Kept as text rather than a boolean, so the value that counts as required is decided by
     * whoever reads it.
     */
    private String required;
    private String url;
    /**
     * Defaults to 0 when never set, because it is a primitive int.
     */
    private int inputLength;
    /**
     * Stays null until set; nothing here creates an empty list.
     */
    private List<PicData> uploads;

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getFieldValueName() {
        return fieldValueName;
    }

    public void setFieldValueName(String fieldValueName) {
        this.fieldValueName = fieldValueName;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getInputLength() {
        return inputLength;
    }

    public void setInputLength(int inputLength) {
        this.inputLength = inputLength;
    }

    public List<PicData> getUploads() {
        return uploads;
    }

    public void setUploads(List<PicData> uploads) {
        this.uploads = uploads;
    }
}
