// Stand-in for Google sign-in (play-services-auth, a sign-in service, not served). The sign-in
// page is the device's Google sign-in (action GOOGLE_SIGN_IN); none is installed here, so a page
// that answers it hands back its account in the result's extras ("id", "email", "photoUrl",
// "idToken"), or a status code ("statusCode") when it failed; no result is a cancel (12501).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || (!data.hasExtra("email") && !data.hasExtra("id"))) {
            int code = data == null ? SIGN_IN_CANCELLED : data.getIntExtra("statusCode", SIGN_IN_CANCELLED);
            return Task.failed(new ApiException(code));
        }
        String photo = data.getStringExtra("photoUrl");
        return Task.done(new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("email"),
                photo == null ? null : Uri.parse(photo), data.getStringExtra("idToken")));
    }
}
