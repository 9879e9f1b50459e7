/*
 * Builds preconfigured Android dialogs for confirmation, deletion, progress and timeout prompts,
 * using either COUIAlertDialogBuilder or CustomAlertDialog.CustomBuilder. Several factories treat
 * the context as a DialogActionListener and report clicks, cancels and dismissals through the
 * three static forwarding methods, tagged with an integer id so the host can tell which dialog
 * fired. The progress-dialog overloads chain: the id form wraps a cancel listener, the listener
 * form supplies title 0, and the title form chooses cancelability by whether a listener exists.
 * Each factory only builds the dialog, so the caller must show it.
 */
package com.platform.usercenter.support.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.platform.usercenter.ui.R;

public class DialogCreator {
    public static AlertDialog createColorAlerDialog(Context context, int title, View view, int message, boolean canceledTouchOutside, boolean outsideCancelable, int positiveTextId, int positiveButtonStyle, DialogInterface.OnClickListener listenerPositive, int negativeTextId, DialogInterface.OnClickListener listenerNegative) {
        // The positiveButtonStyle argument is applied as the window gravity, so callers pass a
        // Gravity constant here.
        AlertDialog mAlertDialog = new COUIAlertDialogBuilder(context)
                .setWindowGravity(positiveButtonStyle)
                .setTitle(title)
                .setCancelable(outsideCancelable)
                .setPositiveButton(positiveTextId, listenerPositive)
                .setNegativeButton(negativeTextId, listenerNegative)
                .create();
        // A custom view takes precedence over the message; the message resource is used only when
        // it is positive, so 0 means no body text.
        if (null != view) {
            mAlertDialog.setView(view);
        } else if (message > 0) {
            mAlertDialog.setMessage(context.getString(message));
        }
        mAlertDialog.setCanceledOnTouchOutside(canceledTouchOutside);
        return mAlertDialog;
    }

    public static AlertDialog createDeleteAlertDialog(Context context, String text, DialogInterface.OnClickListener btListener) {
        // A null context yields null rather than a dialog, so callers must check the result before
        // showing it.
        if (null == context) return null;
        return new COUIAlertDialogBuilder(context)
                .setWindowGravity(Gravity.BOTTOM)
                .setNeutralButton(text, btListener)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    public static Dialog createDeleteAlertDialogById(final Context context, final int dialogId, String text) {
        if (null == context) return null;
        // A one-element array gives the anonymous listeners a shared mutable flag. It records that
        // a click or cancel has already reported the outcome, so the dismiss listener does not
        // report it a second time.
        final boolean[] reported = {false};
        return new COUIAlertDialogBuilder(context)
                .setNeutralButton(text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reported[0] = true;
                        dialog.dismiss();
                        // The context must implement DialogActionListener, otherwise this cast
                        // throws ClassCastException when the button is pressed.
                        dialogPositiveButtonListener((DialogActionListener) context, dialogId);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reported[0] = true;
                        dialog.dismiss();
                        dialogNegativeButtonListener((DialogActionListener) context, dialogId);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        reported[0] = true;
                        // No dismiss() call is needed here, because the dialog dismisses itself
                        // after cancelling and that dismissal finds the flag already set.
                        dialogCancelListener((DialogActionListener) context, dialogId);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The dismiss listener runs after every close path. For example, pressing
                        // cancel sets the flag, then dismiss() lands here, clears the flag for a
                        // later showing and returns. A dismissal that no listener reported, such
                        // as a direct dismiss() from code, is treated as a negative answer.
                        if (reported[0]) {
                            reported[0] = false;
                            return;
                        }
                        dialogNegativeButtonListener((DialogActionListener) context, dialogId);
                    }
                })
                .create();
    }

    public static AlertDialog createProgessingDialog(final Context context, final int dialogId) {
        return createProgessingDialog(context, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Unlike the other factories, this one checks the type first, so a context that is
                // not a listener simply closes the dialog without a callback.
                if (context instanceof DialogActionListener) {
                    dialogCancelListener((DialogActionListener) context, dialogId);
                }
            }
        });
    }

    public static Dialog createRegTimeoutDialog(final Context context, final int timeoutCode, int title, int message, int buttonTxt) {
        CustomAlertDialog.CustomBuilder dialogBuilder = new CustomAlertDialog.CustomBuilder(context);
        dialogBuilder.setMessage(context.getResources().getString(message));
        dialogBuilder.setPositiveButton(buttonTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialogPositiveButtonListener((DialogActionListener) context, timeoutCode);
            }
        });
        // With cancelling disabled, the button is the only way out, so the host always receives
        // timeoutCode through the positive callback.
        dialogBuilder.setCancelable(false);
        return dialogBuilder.create();
    }

    public static AlertDialog createSupportMessageDialog(Context context, boolean outsideCancelable, boolean isShowSoftInput, View view, String title, String message, String positiveText, DialogInterface.OnClickListener positiveClickListener, String negativeText, DialogInterface.OnClickListener negativeClickListener, DialogInterface.OnCancelListener cancelListener) {
        if (context == null) {
            return null;
        }
        CustomAlertDialog.CustomBuilder builder = new CustomAlertDialog.CustomBuilder(context);
        builder.setCancelable(outsideCancelable);
        builder.setIsShowSoftInput(isShowSoftInput);
        // The cancel listener is registered only for a cancelable dialog; otherwise it is dropped.
        if (outsideCancelable && cancelListener != null) {
            builder.setOnCancelListener(cancelListener);
        }

        // The title flag and text are set together and only for non-empty text, so an empty or
        // null title leaves the builder in its untitled layout.
        if (!TextUtils.isEmpty(title)) {
            builder.setIsHasTitle(true);
            builder.setTitle(title);
        }
        if (view != null) {
            builder.setView(view);
        } else if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        // Buttons are added only for non-empty labels, so passing empty text for both gives a
        // dialog with no buttons.
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveClickListener);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeClickListener);
        }

        return builder.create();
    }

    /**
     * Each forwarding method ignores a null listener, so callers may pass a context that failed to
     * resolve to one.
     */
    public static void dialogCancelListener(final DialogActionListener dialogActionListener, final int dialogEntity) {
        if (dialogActionListener != null) {
            dialogActionListener.dialogCancelListener(dialogEntity);
        }
    }

    public static void dialogNegativeButtonListener(final DialogActionListener dialogActionListener, final int dialogEntity) {
        if (dialogActionListener != null) {
            dialogActionListener.dialogNegativeButtonListener(dialogEntity);
        }
    }

    public static void dialogPositiveButtonListener(final DialogActionListener dialogActionListener, final int dialogEntity) {
        if (dialogActionListener != null) {
            dialogActionListener.dialogPositiveButtonListener(dialogEntity);
        }
    }

    public static AlertDialog createProgessingDialog(Context context, DialogInterface.OnCancelListener cancelListener) {
        // Title 0 means no title, because the next overload sets a title only for positive ids.
        return createProgessingDialog(context, 0, cancelListener);
    }

    public static AlertDialog createProgessingDialog(Context context, int title, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog alertDialog = null;
        // A supplied listener makes the spinner cancelable by back or outside touch. Without one
        // the dialog is not cancelable, and its fallback listener only dismisses it.
        if (null != cancelListener) {
            alertDialog = new COUIAlertDialogBuilder(context, R.style.COUIAlertDialog_Rotating)
                    .setCancelable(true)
                    .setOnCancelListener(cancelListener)
                    .create();
        } else {
            alertDialog = new COUIAlertDialogBuilder(context, R.style.COUIAlertDialog_Rotating)
                    .setCancelable(false)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        if (title > 0) {
            alertDialog.setTitle(title);
        }
        return alertDialog;
    }
}
