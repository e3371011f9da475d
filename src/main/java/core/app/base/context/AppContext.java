/*
 * Keeps process-wide state in static LiveData. Every instance field refers to these same statics,
 * so user and userLiveData are one object and observers of either see every change. getInstance()
 * creates the single instance lazily and starts the config load once, on that first call.
 * loadConfig() publishes loading, then success or failure, and marks the start ready only on
 * success. getUser() never returns null, isLogin() checks for a non-empty id, and refreshUser()
 * reloads the user only while someone is logged in.
 */
package core.app.base.context;

import androidx.lifecycle.MutableLiveData;

import com.calvera.baselibrary.engine.net.ApiClient;
import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.entity.CommonConfig;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.user.entity.User;

import core.app.base.model.resource.Resource;

/**
 * The app's shared state: the logged-in user, the start-up config and the server's services.
 * The other packages' AppContext classes extend it and share the same state.
 */
public class AppContext {

    public static final MutableLiveData<User> USER = new MutableLiveData<>();
    public static final MutableLiveData<Resource<CommonConfig>> CONFIG = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> STARTUP_READY = new MutableLiveData<>();
    public static boolean permissionGranted;
    public static AppContext instance;

    /**
     * Two names for one LiveData, so a value set through either one reaches observers of both.
     */
    public final MutableLiveData<User> user = USER;
    public final MutableLiveData<User> userLiveData = USER;
    public final MutableLiveData<Resource<CommonConfig>> configData = CONFIG;
    public final MutableLiveData<Boolean> startupReadyData = STARTUP_READY;

    /**
     * Synchronized so that concurrent first calls create a single instance and start only one
     * config load.
     */
    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
            instance.loadConfig();
        }
        return instance;
    }

    /** Loads the start-up config from the server; the start is ready once it has loaded. */
    public void loadConfig() {
        // postValue lets the loading state be published from any thread.
        configData.postValue(Resource.loading());
        PostEngine.requestObject("/config/query", new BaseQO<String>(), new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                configData.setValue(Resource.success(resultO.getObject(CommonConfig.class)));
                // Ready is set only on success. A failure leaves it as it was, unset at first, so
                // the start-up waits until a retry succeeds.
                startupReadyData.setValue(true);
            }

            @Override
            public void onFailed(JSONResultO resultO) {
                // The failed state carries the server's message for the config failure dialog.
                configData.setValue(Resource.failed(resultO.getMessage()));
            }
        });
    }

    public void setPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Never null: a user with an empty id when nobody is logged in. */
    public User getUser() {
        User value = user.getValue();
        // Returns a new, unsaved User when none is stored, so callers can read fields without a
        // null check.
        return value != null ? value : new User();
    }

    public String getUserId() {
        return getUser().getId();
    }

    public boolean isLogin() {
        String id = getUserId();
        // Both a null and an empty id count as logged out; for example, an id of "" gives false.
        return id != null && !id.isEmpty();
    }

    /** Loads the logged-in user again from the server. */
    public void refreshUser() {
        if (!isLogin()) {
            return;
        }
        BaseQO<String> qo = new BaseQO<>();
        qo.setId(getUserId());
        PostEngine.requestObject("/user/query", qo, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                User fresh = resultO.getObject(User.class);
                if (fresh != null) {
                    // A reply without a user object keeps the current user. A failed request is
                    // ignored and also leaves it unchanged.
                    user.setValue(fresh);
                }
            }

            @Override
            public void onFailed(JSONResultO resultO) {
            }
        });
    }

    /**
     * Both getters return the same ApiClient.getInstance().
     */
    public ApiClient getApiClient() {
        return ApiClient.getInstance();
    }

    public ApiClient getApiFactory() {
        return ApiClient.getInstance();
    }
}
