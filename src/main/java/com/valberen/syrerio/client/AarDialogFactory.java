/*
 * Supplies DialogFactory with COUI-styled dialogs. The nested Builder collects the update-dialog
 * settings, and its overrides only narrow the return type. This lets a chain of setters end in
 * build() and yield an AarDialogFactory without a cast. The factory then returns AarAlertDialog
 * and AarProgressDialog instances from its create methods.
 */
package com.valberen.syrerio.client;

import android.content.Context;
import android.os.IBinder;

import androidx.annotation.StyleRes;

import com.valberen.sau.common.client.DialogFactory;
import com.valberen.sau.common.client.DialogListener;
import com.valberen.sau.common.compatible.CompatibleAlertDialog;
import com.valberen.sau.common.compatible.CompatibleProgressDialog;
import com.valberen.syrerio.dialog.AarAlertDialog;
import com.valberen.syrerio.dialog.AarProgressDialog;

import syrerio.R;

public class AarDialogFactory extends DialogFactory {

    /**
     * Each override calls super to store the value and returns this typed as the subclass builder.
     * Without that, a chained call would fall back to DialogFactory.Builder and lose access to
     * this build().
     */
    public static class Builder extends DialogFactory.Builder {

        /**
         * Uses the centered COUI alert style when no theme is given.
         */
        public Builder(Context context) {
            super(context, R.style.COUIAlertDialog_Center);
        }

        /**
         * Lets callers supply their own style resource instead of the centered default.
         */
        public Builder(Context context, @StyleRes int themeResId) {
            super(context, themeResId);
        }

        @Override
        public Builder setListener(DialogListener listener) {
            super.setListener(listener);
            return this;
        }

        @Override
        public Builder setAgreeText(String agreeText) {
            super.setAgreeText(agreeText);
            return this;
        }

        @Override
        public Builder setIndex(float index) {
            super.setIndex(index);
            return this;
        }
        @Override
        public Builder setType(int type) {
            super.setType(type);
            return this;
        }

        @Override
        public Builder setSilent(boolean isSilent) {
            super.setSilent(isSilent);
            return this;
        }

        @Override
        public Builder setNewest(int newest) {
            super.setNewest(newest);
            return this;
        }

        @Override
        public Builder setScreenFlag(int screenFlag) {
            super.setScreenFlag(screenFlag);
            return this;
        }

        @Override
        public Builder setStandardProgress(int standardProgress) {
            super.setStandardProgress(standardProgress);
            return this;
        }

        @Override
        public Builder setUpdateLog(String updateLog) {
            super.setUpdateLog(updateLog);
            return this;
        }

        @Override
        public Builder setUpdateMethodFlag(int updateMethodFlag) {
            super.setUpdateMethodFlag(updateMethodFlag);
            return this;
        }

        @Override
        public Builder setBinder(IBinder binder) {
            super.setBinder(binder);
            return this;
        }

        /**
         * The only way to obtain an instance, since the constructor is private.
         */
        @Override
        public AarDialogFactory build() {
            return new AarDialogFactory(this);
        }
    }

    /**
     * Passes the collected builder settings to DialogFactory.
     */
    private AarDialogFactory(Builder builder) {
        super(builder);
    }

    /**
     * themeId is forwarded unchanged to the AarAlertDialog constructor.
     */
    @Override
    public CompatibleAlertDialog createAlertDialog(Context context, Integer themeId) {
        AarAlertDialog alertDialog = new AarAlertDialog(context, themeId);
        return alertDialog;
    }

    /**
     * Returns a fresh progress dialog on each call, bound to the given context.
     */
    @Override
    public CompatibleProgressDialog createProgressDialog(Context context) {
        return new AarProgressDialog(context);
    }
}
