package router;

import android.os.Bundle;

import com.calvera.baselibrary.base.BaseApplicationLib;

/**
 * Builds the route to a screen by deep link, URL or class name.
 */
public class Router {

    public static final Router INSTANCE = new Router();

    public static RouteBuilder build(String target) {
        return new RouteBuilder(target);
    }

    public static RouteBuilder of(String className) {
        return new RouteBuilder(className);
    }

    /** Opens the target from the application, with the given extras (may be null). */
    public void open(String target, Bundle extras) {
        RouteBuilder builder = build(target);
        if (extras != null) {
            builder.extras.putAll(extras);
        }
        builder.go(BaseApplicationLib.getInstance());
    }
}
