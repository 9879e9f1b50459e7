/*
 * Shows a one-button alert. Builder collects a context and a message, and buildAndShow creates and
 * shows a new dialog each time it is called; the dialog's title is the message and its neutral
 * button only dismisses it.
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.platform.usercenter.account.userinfo.R;

public class MessageAlertDialog  {

	private static final String TAG = "MessageAlertDialog";

    public static class Builder {
        String message;
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns the builder so that calls can be chained before buildAndShow.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public void buildAndShow() {
            final COUIAlertDialogBuilder builder = new COUIAlertDialogBuilder(context);
            // The message becomes the dialog title, not its body text.
            final AlertDialog alertDialog = builder.setTitle(message)
                    .setNeutralButton(R.string.ac_userinfo_activity_login_more_error_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            alertDialog.show();
        }
    }
}
