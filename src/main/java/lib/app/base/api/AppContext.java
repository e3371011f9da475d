package lib.app.base.api;

/**
 * The app's shared state under the name the doctor code uses (see core.app.base.context.AppContext).
 */
public class AppContext extends core.app.base.context.AppContext {

    public static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }
}
