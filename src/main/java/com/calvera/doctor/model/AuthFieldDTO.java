/*
 * Plain public data for one form field. The getters return the fields unchanged. The booleans read
 * as false when the response leaves them unset.
 */
package com.calvera.doctor.model;

/**
 * 认证申请的一个字段：字段键（如 name、hospitalId）、显示名，是否必填、是否显示
 */
public class AuthFieldDTO {
    public String fieldNameKey;
    public String fieldNameValue;
    public boolean essential;
    public boolean display;

    public String getFieldNameKey() {
        return fieldNameKey;
    }

    public String getFieldNameValue() {
        return fieldNameValue;
    }

    public boolean getEssential() {
        return essential;
    }

    public boolean getDisplay() {
        return display;
    }
}
