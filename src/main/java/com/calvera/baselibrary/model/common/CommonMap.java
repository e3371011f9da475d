/*
 * One dictionary entry as id, type and value text; id and valueOne have getters and setters, while
 * type is used as the field.
 */
package com.calvera.baselibrary.model.common;

/**
 * 通用字典项：某类型（如 political 政治面貌）下的一个取值
 */
public class CommonMap {
    public String id;
    public String type;
    public String valueOne;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValueOne() {
        return valueOne;
    }

    public void setValueOne(String valueOne) {
        this.valueOne = valueOne;
    }
}
