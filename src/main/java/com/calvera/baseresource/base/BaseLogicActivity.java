package com.calvera.baseresource.base;

import androidx.appcompat.app.AppCompatActivity;

import router.Router;

/**
 * Base of the screens that need a logged-in user.
 */
public class BaseLogicActivity extends AppCompatActivity {

    /** Opens the login screen and ends this one, which needs a user; it is opened again once signed in. */
    public void toLogin() {
        Router.build("calvera://biz/user/login").go(this);
        finish();
    }
}
