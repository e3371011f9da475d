package app.core.base.context;

/**
 * The home module's name for the app context; it shares core.app.base.context.AppContext's state.
 */
public class AppContext extends core.app.base.context.AppContext {

    public static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }
}
