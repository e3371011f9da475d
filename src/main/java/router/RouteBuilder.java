package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.module.base.util.json.JsonParser;
import base.util.ToastUtils;

/**
 * Opens one target: a `calvera://` deep link or web URL (its query parameters become extras), an
 * activity class name, or a fragment class name shown in FragmentHostActivity with the extras as
 * its arguments. A `calvera://` link opens the screen that {@link Router#SCREENS} gives it; one
 * that no screen of the app answers shows a toast.
 */
public class RouteBuilder {
    public final String target;
    public final Bundle extras = new Bundle();
    public final Bundle bundle = extras;
    public int requestCode = -1;

    public RouteBuilder(String target) {
        this.target = target;
    }

    /** Puts an object as its JSON text. */
    public RouteBuilder with(String key, Object value) {
        extras.putString(key, JsonParser.toJson(value));
        return this;
    }

    public RouteBuilder requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Intent intent(Context context) {
        Intent intent;
        if (target.contains("://")) {
            Uri uri = Uri.parse(target);
            String screen = linkedScreen();
            intent = screen != null ? screen(context, screen).setData(uri) : new Intent(Intent.ACTION_VIEW, uri);
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    intent.putExtra(name, uri.getQueryParameter(name));
                }
            }
        } else {
            intent = screen(context, target);
        }
        return intent.putExtras(extras);
    }

    /** The screen that Router.SCREENS gives this link (its query left out), or null. */
    public String linkedScreen() {
        return Router.SCREENS.get(target.split("\\?")[0]);
    }

    public static Intent screen(Context context, String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no screen " + className, e);
        }
        if (Activity.class.isAssignableFrom(clazz)) {
            return new Intent(context, clazz);
        }
        return new Intent(context, FragmentHostActivity.class).putExtra(FragmentHostActivity.FRAGMENT, className);
    }

    public void go(Context context) {
        if (target.startsWith("calvera://") && linkedScreen() == null) {
            ToastUtils.show(context, "该功能暂未开放", Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = intent(context);
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public void navigate(Context context) {
        go(context);
    }

    public void start(Context context) {
        go(context);
    }
}
