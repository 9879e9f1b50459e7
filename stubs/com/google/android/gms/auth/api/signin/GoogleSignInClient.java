// Stand-in for Google sign-in's client (play-services-auth, a sign-in service, not served): the
// intent of the device's sign-in page with the app's options, and sign-out (nothing is kept on
// this side, so it completes at once).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra("packageName", context.getPackageName())
                .putExtra("serverClientId", options.serverClientId)
                .putExtra("requestId", options.requestId)
                .putExtra("requestEmail", options.requestEmail);
    }

    public Task<Void> signOut() {
        return Task.done(null);
    }
}
