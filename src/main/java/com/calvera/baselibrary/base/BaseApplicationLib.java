package com.calvera.baselibrary.base;

import android.app.Application;

/**
 * The app's Application base: it keeps the running instance for code that has no context at hand.
 */
public class BaseApplicationLib extends Application {

    public static BaseApplicationLib instance;

    public boolean isDebug;

    public static BaseApplicationLib getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
