/*
 * Gives login-gated screens a title bar with an up arrow that calls goBack and an optional right
 * text button that calls onSubmit. It also holds one reused progress dialog. setTitleRight stores
 * the text and rebuilds the menu, and onCreateOptionsMenu adds the button only while that text is
 * non-null. Subclasses override onSubmit, goBack and onClick to act on these events.
 */
package com.calvera.baseresource.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Base of the screens that need a logged-in user: login route, progress dialog, and a title bar
 * (the action bar) with a back arrow and a right button that submits.
 */
public class BaseUserLoginActivity extends BaseLogicActivity implements View.OnClickListener {

    /**
     * Menu.FIRST keeps the right button's id apart from android.R.id.home, which
     * onOptionsItemSelected checks first.
     */
    public static final int MENU_TITLE_RIGHT = Menu.FIRST;

    public String titleRight;
    public ProgressDialog progressDialog;

    public void showTitleBack() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setTitleRight(String text) {
        titleRight = text;
        // The menu is already built, so without rebuilding it the old text, or no button, would
        // stay.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (titleRight != null) {
            menu.add(0, MENU_TITLE_RIGHT, 0, titleRight).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // Returning true keeps the menu shown even when no right button was added.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        if (item.getItemId() == MENU_TITLE_RIGHT) {
            onSubmit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The title bar's right button. */
    public void onSubmit() {
    }

    public void goBack() {
        finish();
    }

    @Override
    public void onClick(View view) {
    }

    public void applyOpenAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public void showProgressDialog(String message) {
        // Created on first use and then reused, so repeated calls change the message instead of
        // stacking dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        // An open dialog is left as is; only a hidden one is shown.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
