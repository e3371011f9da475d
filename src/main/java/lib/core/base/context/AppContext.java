package lib.core.base.context;

/**
 * The member module's name for the app context; it shares core.app.base.context.AppContext's state.
 */
public class AppContext extends core.app.base.context.AppContext {

    public static AppContext libInstance;

    public static synchronized AppContext getInstance() {
        if (libInstance == null) {
            libInstance = new AppContext();
        }
        return libInstance;
    }
}
