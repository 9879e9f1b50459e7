/*
 * Shows the captcha as a dialog fragment over the host activity rather than in the activity's own
 * content. initView builds a CaptchaDialog whose arguments carry the HTML, the dialog type, the
 * requested size and an optional cancel label, then shows it unless the activity is finishing. The
 * fragment turns the size into pixels in onCreate and inflates one of two layouts in
 * onCreateDialog. It places the captcha view in the web container with this activity as the verify
 * listener, and create then wraps it in a bottom sheet (type 1) or a centered alert (any other
 * type). Verify results come back through onVerifySuccess and onVerifyFail, and closing the dialog
 * reports a cancel.
 */
package com.platform.usercenter.sdk.captcha;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.garberex.appcompat.panel.COUIBottomSheetDialog;

import java.lang.ref.WeakReference;


public class UCCaptchaDialogActivity3 extends UCCaptchaVerifyActivity implements
        UCVerifyCaptcha.UCCaptchaVerifyLisenter {
    public static String TAG = "com.platform.usercenter.sdk.captcha.UCCaptchaDialogActivity3";

    @Override
    protected void initView(String html, int dialogType) {
        // The extra may be absent, in which case null is stored in the arguments; onCreateDialog
        // reads it with a default of "", so a null label ends up as "" and the layout's own text
        // stays.
        String actionName = getIntent().getStringExtra("action_name");
        CaptchaDialog captchaDialog = CaptchaDialog.getInstance(html, dialogType,
                getIntent().getParcelableExtra("EXTRA_CAPTCHA_DIALOG_SIZE"),
                actionName);
        // Skips showing once the activity is finishing, so no fragment transaction runs against an
        // activity being torn down.
        if (!isFinishing()) {
            captchaDialog.show(getSupportFragmentManager(), "captcha");
        }
    }

    /**
     * Reached because onCreateDialog passes this activity as the listener to getCaptchaView; each
     * callback forwards to the base class, which sends the result and finishes.
     */
    @Override
    public void onVerifyFail() {
        sendFailResult();
    }

    @Override
    public void onVerifySuccess(String token) {
        sendSuccessResult(token);
    }


    public static class CaptchaDialog extends DialogFragment {

        /**
         * Values of the "dialog_type" argument; only 1 selects the bottom sheet, and every other
         * value falls through to the centered alert.
         */
        private static final int BOTTOM = 1;
        private static final int CENTER = 0;
        /**
         * Set in onAttach and used in three roles: the alert builder's context, the captcha verify
         * listener and the receiver of cancel results.
         */
        private UCCaptchaDialogActivity3 mListener;
        /**
         * Holds pixel sizes once onCreate has converted the requested values.
         */
        private CaptchaPageResponse.DialogSize mDialogSize;
        private String mHtml;
        private String actionName;


        public CaptchaDialog() {
            if (UCCaptchaConstants.isDebug) {
                Log.i(TAG, "CaptchaDialog");
            }
        }

        /**
         * Wraps the inflated view in the dialog for the given type and wires the close controls;
         * every close path calls dismissAfter before dismissing so the cancel report runs when the
         * dismiss fires.
         */
        private Dialog create(int dialogType, View view, String actionName) {
            AppCompatDialog dialog;
            if (dialogType == BOTTOM) {
                COUIBottomSheetDialog bottomDialog = new COUIBottomSheetDialog(requireContext(),
                        R.style.DefaultBottomSheetDialog);
                dialog = bottomDialog;
                bottomDialog.setContentView(view);
                // Returns true for every touch outside the sheet, marking it handled.
                bottomDialog.setOutSideViewTouchListener((v, event) -> {
                    return true;
                });
                // The listeners hold the dialog only weakly; if it has been collected, a click or
                // key press does nothing.
                WeakReference<COUIBottomSheetDialog> reference = new WeakReference<>(bottomDialog);
                dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                    // Only the release of the back key is handled, and returning true stops the
                    // default back handling from also running; all other keys return false.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        COUIBottomSheetDialog dialog11 = reference.get();
                        if (dialog11 != null) {
                            dismissAfter(dialog11);
                            dialog11.dismiss(false);
                        }
                        return true;
                    }
                    return false;
                });
                // Hiding the drag handle and turning off dragging leaves the close button and the
                // back key as the only ways out of the sheet.
                bottomDialog.getDragableLinearLayout().getDragView().setVisibility(View.GONE);
                bottomDialog.getBehavior().setDraggable(false);
                View mCancel = view.findViewById(R.id.dialog_close);
                mCancel.setOnClickListener(v -> {
                    Dialog d = reference.get();
                    if (d != null) {
                        dismissAfter(d);
                        d.dismiss();
                    }
                });
            } else {
                // The host activity is the builder's context, so onAttach must already have run.
                COUIAlertDialogBuilder alertDialogBuilder = new COUIAlertDialogBuilder(mListener);
                // Not cancelable and not closed by outside touches, so the cancel view is the only
                // way to close the alert.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(view);
                AlertDialog alertDialog = alertDialogBuilder.create();
                dialog = alertDialog;
                alertDialog.setCanceledOnTouchOutside(false);
                TextView mCancel = view.findViewById(R.id.tv_dialog_cancle);
                // An empty label keeps the layout's text; the three-argument getInstance passes ""
                // for this reason.
                if (!TextUtils.isEmpty(actionName)) {
                    mCancel.setText(actionName);
                }
                WeakReference<AlertDialog> reference = new WeakReference<>(alertDialog);
                mCancel.setOnClickListener(v -> {
                    Dialog d = reference.get();
                    if (d != null) {
                        dismissAfter(d);
                        d.dismiss();
                    }
                });
            }
            // An empty listener makes the root clickable, so taps on it are consumed there instead
            // of reaching the views behind it.
            view.findViewById(R.id.captcha_root).setOnClickListener(v -> {
            });
            return dialog;
        }

        /**
         * Replaces any earlier dismiss listener. When the dismiss fires, it reports a cancel to
         * the host and finishes the host, but only while the fragment is still added, because
         * requireActivity throws otherwise.
         */
        private void dismissAfter(Dialog dialog) {
            dialog.setOnDismissListener(d -> {
                if (mListener != null) {
                    mListener.sendCancelResult();
                }
                if (isAdded()) {
                    requireActivity().finish();
                }
            });
        }

        /**
         * Same as the four-argument form with an empty cancel label.
         */
        public static CaptchaDialog getInstance(String html, int type,
                                                CaptchaPageResponse.DialogSize size) {
            return getInstance(html, type, size, "");
        }

        public static CaptchaDialog getInstance(String html, int type,
                                                CaptchaPageResponse.DialogSize size,
                                                String actionName) {
            CaptchaDialog captcha = new CaptchaDialog();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_CAPTCHA_HTML", html);
            bundle.putInt("dialog_type", type);
            bundle.putParcelable("EXTRA_CAPTCHA_DIALOG_SIZE", size);
            bundle.putString("action_name", actionName);
            captcha.setArguments(bundle);
            return captcha;
        }

        /**
         * A host that does not implement the verify listener gets an IllegalAccessError; any other
         * host is kept as the concrete activity type.
         */
        @Override
        public void onAttach(@NonNull Context context) {
            super.onAttach(context);
            if (context instanceof UCVerifyCaptcha.UCCaptchaVerifyLisenter) {
                mListener = (UCCaptchaDialogActivity3) context;
            } else {
                throw new IllegalAccessError(
                        "activity must implements UCVerifyCaptcha.UCCaptchaVerifyListenter");
            }
        }

        /**
         * Reports a cancel to the host whenever the dialog is canceled rather than dismissed.
         */
        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            if (mListener != null) {
                mListener.sendCancelResult();
            }
        }

        /**
         * Converts the requested size from density-independent units to pixels. For example, a
         * height of 300 at density 2.0 becomes 600 px, while a width of 0 or less becomes the full
         * screen width.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mHtml = requireArguments().getString("EXTRA_CAPTCHA_HTML");
            CaptchaPageResponse.DialogSize dialogSize = requireArguments()
                    .getParcelable("EXTRA_CAPTCHA_DIALOG_SIZE");
            // Starts from a fresh DialogSize, so a missing size leaves both fields at zero and the
            // checks below replace them with defaults.
            mDialogSize = new CaptchaPageResponse.DialogSize();
            if (dialogSize != null) {
                mDialogSize.dialogHeight = dialogSize.dialogHeight;
                mDialogSize.dialogWidth = dialogSize.dialogWidth;
            }

            if (mDialogSize.dialogHeight <= 0) {
                mDialogSize.dialogHeight = getResources().getDimensionPixelOffset(
                        R.dimen.captcha_dialog_height_default);
            } else {
                mDialogSize.dialogHeight =
                        (int) (mDialogSize.dialogHeight * (getResources().getDisplayMetrics().density));
            }

            if (mDialogSize.dialogWidth <= 0) {
                mDialogSize.dialogWidth = getResources().getDisplayMetrics().widthPixels;
            } else {
                mDialogSize.dialogWidth =
                        (int) (mDialogSize.dialogWidth * (getResources().getDisplayMetrics().density));
            }
        }

        /**
         * Runs after onCreate, so mHtml and mDialogSize are already set.
         */
        @Override
        public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
            int dialogType = CENTER;
            String actionName = "";
            // Without arguments the dialog falls back to the centered type and no custom label.
            if (getArguments() != null) {
                dialogType = requireArguments().getInt("dialog_type", CENTER);
                actionName = requireArguments().getString("action_name", "");
            }
            int layoutId = R.layout.widget_uc_captcha_dialog_layout;
            if (dialogType == BOTTOM) {
                layoutId = R.layout.widget_captcha_bottom_dialog_layout;
            }
            View view = requireActivity().getLayoutInflater().inflate(layoutId, null, false);
            RelativeLayout webContainer = view.findViewById(R.id.web_container);
            // Only the converted height is passed to the captcha view.
            View captchaView = UCVerifyCaptcha.getVerifyCaptcha()
                    .getCaptchaView(getActivity(), mHtml, mDialogSize.dialogHeight, mListener);
            webContainer.addView(captchaView);
            // Removes the captcha view from its container when the host activity is destroyed.
            getActivity().getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source,
                                           @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        webContainer.removeAllViews();
                    }
                }
            });
            return create(dialogType, view, actionName);
        }

        /**
         * After the dialog window exists, clears any click listener on its content view.
         */
        @Override
        public void onStart() {
            super.onStart();
            Dialog d = getDialog();
            if (d != null) {
                android.view.Window window = d.getWindow();
                if (window != null) {
                    ViewGroup decor = window.findViewById(android.R.id.content);
                    if (decor != null) {
                        decor.setOnClickListener(null);
                    }
                }
            }
        }
    }

}
