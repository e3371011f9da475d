package com.calvera.application.model.entity;

import com.calvera.baselibrary.model.base.entity.Image;

import java.util.Map;

/**
 * An application of the app center: its icon, the package it installs and its file.
 */
public class Application {
    public String id;
    public String name;
    public String intro;
    public String packName;
    public Image image;
    public Media media;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getPackName() {
        return packName;
    }

    public Image getImage() {
        return image;
    }

    public Media getMedia() {
        return media;
    }

    /** The application's file: its URL and storage facts ("size" in bytes). */
    public static class Media {
        public String url;
        public Map<String, Object> storageInfoMap;

        public String getUrl() {
            return url;
        }

        public Map<String, Object> getStorageInfoMap() {
            return storageInfoMap;
        }
    }
}
