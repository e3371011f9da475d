/*
 * Sets up the application on top of BaseApplicationRes, turning off the debug flag and the SDK's
 * debug mode and logging.
 */
package com.calvera;

import android.content.Context;
import android.text.TextUtils;

import com.calvera.baseresource.base.BaseApplicationRes;

import core.sdk.settings.global.SdkSettings;

public class MyApplication extends BaseApplicationRes {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Both arguments are the same literal, so the first branch runs and isDebug ends false.
        if (TextUtils.equals("release", "release")){
            isDebug = false;
        }else{
            isDebug = true;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkSettings.setDebugMode(false);
        SdkSettings.setLogEnabled(false);
    }
}
