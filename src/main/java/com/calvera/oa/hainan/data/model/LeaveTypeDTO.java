/*
 * A selectable option with an id, display text and a selected flag.
 */
package com.calvera.oa.hainan.data.model;

/**
 * 选择框选项
 */
public class LeaveTypeDTO {
    public String id;
    public String content;
    /**
     * 是否已选
     */
    public boolean scale;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * scale has a setter but no getter, so readers use the public field.
     */
    public void setScale(boolean scale) {
        this.scale = scale;
    }
}
