package base.common;

import android.content.Context;

import com.calvera.baselibrary.model.user.entity.User;

import core.app.base.context.AppContext;

/**
 * The logged-in user (a user with an empty id when nobody is logged in).
 */
public class UserHelper {

    public static User getLoginUser(Context context) {
        return AppContext.getInstance().getUser();
    }
}
