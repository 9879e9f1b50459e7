package com.platform.usercenter.ui.logout;

import android.app.Activity;

import com.platform.usercenter.account.R;
import com.platform.usercenter.tools.ui.CustomToast;

/**
 * After a sign-in that failed for an expired token: the account is no longer signed in here. The
 * logout page itself is not in the app; the user is told so.
 */
public final class LogoutAcActivity {
    private LogoutAcActivity() {
    }

    public static void launch(Activity activity) {
        CustomToast.showToast(activity, R.string.ac_ui_login_status_invalid);
    }
}
