package app.module.base.context;

/**
 * The app's shared state under the name the module code uses (see core.app.base.context.AppContext).
 */
public class AppContext extends core.app.base.context.AppContext {

    public static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }
}
