package com.calvera.baseresource.base;

import com.calvera.baselibrary.base.BaseApplicationLib;

import base.image.ImageHelper;

/**
 * The Application base of the resource layer: it sets up the image loader that the views use.
 */
public class BaseApplicationRes extends BaseApplicationLib {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageHelper.getInstance().loader(this);
    }
}
