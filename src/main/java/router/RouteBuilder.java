package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.module.base.util.json.JsonParser;

/**
 * Opens one target: a `calvera://` deep link or web URL (its query parameters become extras), an
 * activity class name, or a fragment class name shown in FragmentHostActivity with the extras as
 * its arguments.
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
            intent = new Intent(Intent.ACTION_VIEW, uri);
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    intent.putExtra(name, uri.getQueryParameter(name));
                }
            }
        } else {
            Class<?> clazz;
            try {
                clazz = Class.forName(target);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("no screen " + target, e);
            }
            if (Activity.class.isAssignableFrom(clazz)) {
                intent = new Intent(context, clazz);
            } else {
                intent = new Intent(context, FragmentHostActivity.class);
                intent.putExtra(FragmentHostActivity.FRAGMENT, target);
            }
        }
        return intent.putExtras(extras);
    }

    public void go(Context context) {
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
