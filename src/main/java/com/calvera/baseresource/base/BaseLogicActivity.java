package com.calvera.baseresource.base;

import androidx.appcompat.app.AppCompatActivity;

import router.Router;

/**
 * Base of the screens that need a logged-in user.
 */
public class BaseLogicActivity extends AppCompatActivity {

    /** Opens the login screen. */
    public void toLogin() {
        Router.build("calvera://biz/user/login").go(this);
    }
}
