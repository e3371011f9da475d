package app.shared.base.core;

/**
 * The learning module's name for the app context; it shares core.app.base.context.AppContext's state.
 */
public class AppContext extends core.app.base.context.AppContext {

    public static AppContext sharedInstance;

    public static synchronized AppContext getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AppContext();
        }
        return sharedInstance;
    }
}
