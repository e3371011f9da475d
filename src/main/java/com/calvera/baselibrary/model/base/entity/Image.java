package com.calvera.baselibrary.model.base.entity;

import java.util.Map;

/**
 * An uploaded image: its id and its URL by spec ("default" is the original).
 */
public class Image {
    public String id;
    public Map<String, Object> specImageMap;

    public String getId() {
        return id;
    }

    public Map<String, Object> getSpecImageMap() {
        return specImageMap;
    }

    public String getDefaultImage() {
        return specImageMap != null ? (String) specImageMap.get("default") : null;
    }
}
