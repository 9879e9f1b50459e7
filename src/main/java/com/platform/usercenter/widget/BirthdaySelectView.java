/*
 * Turns a clickable row and a result TextView into a birthday field. A click on root opens a
 * date-picker dialog; saving writes the picked date to curDate, shows it with slashes in result,
 * and posts it to the LiveData created by observe. A DisplayStrategy uses a region to decide
 * whether the row is visible and which default date it shows. That default is written only while
 * isUserInteraction is false, so a later strategy call does not overwrite a date the user saved or
 * setCurDate supplied. The dialog is built on the first click and reused after that.
 */
package com.platform.usercenter.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.platform.usercenter.account.R;
import com.platform.usercenter.config.entity.RegisterConfigEntity;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;
import com.platform.usercenter.tools.ui.Views;
import com.platform.usercenter.utils.AccountUtil;
import com.platform.usercenter.utils.EUConfigurations;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class BirthdaySelectView {

    /**
     * The Activity is held weakly so this wrapper does not keep it alive; showBirthdayChangeDialog
     * does nothing once the Activity has been collected.
     */
    private final WeakReference<Activity> weakAct;
    private final View root;
    private final TextView result;

    private AlertDialog mBirthdayChangeDialog;// 选择出生日期的Dialog
    private DateChangeView mBirthdayPicker;
    /**
     * Set to true by a save in the dialog or by setCurDate; DisplayStrategy.handle skips its
     * default date while this is true.
     */
    private boolean isUserInteraction = false;

    /**
     * Hyphen-separated year-month-day text, as produced by DateChangeView.getCurDate or a
     * strategy; it starts empty.
     */
    private String curDate;

    private MutableLiveData<String> changedValueLiveData;

    public BirthdaySelectView(Activity weakAct, View root, TextView result) {
        this.weakAct = new WeakReference<>(weakAct);
        this.root = root;
        this.result = result;
        curDate = "";
        setup();
    }

    private void setup() {
        if (null == weakAct || null == root || null == result) {
            return;
        }

        Views.setViewClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBirthdayChangeDialog();
            }
        }, root);
    }

    private void showBirthdayChangeDialog() {
        Activity act = weakAct.get();
        if (null == act) {
            return;
        }

        // The dialog and picker are created only on the first call. Later calls reshow the same
        // dialog, so the picker keeps the last chosen position.
        if (null == mBirthdayChangeDialog) {
            mBirthdayPicker = new DateChangeView(act);
            mBirthdayPicker.findViewById(R.id.pickers);
            COUIAlertDialogBuilder builder = new COUIAlertDialogBuilder(act, R.style.Ac_AlertDialog_DatePicker);
            builder.setTitle(R.string.ac_userinfo_user_profile_modify_birthday_title);
            builder.setPositiveButton(R.string.ac_userinfo_save,
                    (dialog, which) -> {
                        dialog.dismiss();
                        // Saving copies the picker's value into curDate and shows it with slashes
                        // in place of hyphens; postValue reaches an observer only if observe was
                        // called beforehand.
                        curDate = mBirthdayPicker.getCurDate();
                        String s = curDate.replace("-", "/");
                        result.setText(s);
                        isUserInteraction = true;
                        if (null != changedValueLiveData) {
                            changedValueLiveData.postValue(curDate);
                        }
                    });
            builder.setNegativeButton(R.string.ac_userinfo_cancel, null);
            // builder.show() creates and shows the dialog at once, so its layout exists and can be
            // looked up below.
            mBirthdayChangeDialog = builder.show();
            ViewGroup layout = mBirthdayChangeDialog.findViewById(R.id.userinfo_select_birthday_layout);
            // If the container is missing, the picker is never added and the secure flag and start
            // date are skipped; because mBirthdayChangeDialog is already set, later clicks do not
            // retry this setup.
            if (null == layout) {
                return;
            }
            layout.addView(mBirthdayPicker);
            // 防止截屏
            mBirthdayChangeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            // The picker's start position comes from curDate at first open, such as a strategy
            // default; an empty value makes setOldDate use its built-in default.
            if (TextUtils.isEmpty(curDate)) {
                mBirthdayPicker.setOldDate("");
            } else {
                mBirthdayPicker.setOldDate(curDate);
            }
        }
        // On the first call the dialog is already showing from builder.show(), so this only
        // reshows it on later clicks.
        if (!mBirthdayChangeDialog.isShowing()) {
            mBirthdayChangeDialog.show();
        }
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(curDate);
    }

    public boolean isShow() {
        return null != root && root.getVisibility() == View.VISIBLE;
    }

    /**
     * Each call replaces the LiveData, so only the observer from the latest call receives saved
     * dates.
     */
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<String> observer) {
        changedValueLiveData = new MutableLiveData<>();
        changedValueLiveData.observe(owner, observer);
    }

    /**
     * A hidden field reports an empty string even when curDate holds a date.
     */
    public String result() {
        return isShow() ? curDate : "";
    }

    /**
     * Marks the value as user-supplied so that a later DisplayStrategy call keeps it.
     */
    public void setCurDate(String curDate) {
        isUserInteraction = true;
        this.curDate = curDate;
        String s = curDate.replace("-", "/");
        result.setText(s);
    }

    /**
     * Unlike setCurDate, this leaves isUserInteraction unchanged, so a later strategy call may
     * replace the value.
     */
    public void setDefaultText(String date){
        curDate = date;
        String s = curDate.replace("-", "/");
        result.setText(s);
    }

    public void setDisplayStrategy(DisplayStrategy strategy) {
        strategy.handle(this);
    }

    public void setNoDoubleClickListener(NoDoubleClickListener listener) {
        Views.setViewClickListener(listener, root);
    }

    /**
     * Any value other than VISIBLE, INVISIBLE included, is mapped to GONE.
     */
    public void setVisibility(int visibility) {
        root.setVisibility(visibility == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    public static class DisplayStrategy {

        protected String region;

        public DisplayStrategy(String region) {
            this.region = region;
        }

        /**
         * Uses the configured legal age for region when it is positive; with no config or a
         * non-positive value the result is 20.
         */
        protected int getLegalAge() {
            RegisterConfigEntity.RegisterConfigResult registerConfig = EUConfigurations.getRegisterConfig();
            int legalAge = 0;
            if(registerConfig!=null && registerConfig.getLegalAge(region)>0){
                legalAge = registerConfig.getLegalAge(region);
            }else{
                legalAge = 20;
            }
            return legalAge;
        }

        protected void handle(BirthdaySelectView view) {

            // EU regions, CN and US show the field and every other region hides it. CN always goes
            // back 20 years, while the rest subtract getLegalAge. For example, a legal age of 16
            // gives the current year minus 16 with today's month and day; the month is Calendar's
            // zero-based value plus 1 and is not zero-padded.
            if (AccountUtil.isEU(region) || "CN".equals(region) || "US".equals(region)) {
                if (!view.isUserInteraction) {

                    Calendar ca = Calendar.getInstance(); // 得到当前Calendar实例
                    if ("CN".equals(region)) {
                        view.setDefaultText((ca.get(Calendar.YEAR) - 20) + "-" + (ca.get(Calendar.MONTH) + 1) + "-" + ca.get(Calendar.DAY_OF_MONTH));
                    } else {
                        view.setDefaultText((ca.get(Calendar.YEAR) - getLegalAge()) + "-" + (ca.get(Calendar.MONTH) + 1) + "-" + ca.get(Calendar.DAY_OF_MONTH));
                    }
                }
                view.setVisibility(View.VISIBLE);

            } else {
                view.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sets the default date for any region and never changes the field's visibility.
     */
    public static class DisplayThirdStrategy extends DisplayStrategy {

        public DisplayThirdStrategy(String region) {
            super(region);
        }


        @Override
        protected void handle(BirthdaySelectView view) {
            if (!view.isUserInteraction) {
                Calendar ca = Calendar.getInstance(); // 得到当前Calendar实例
                int legalAge = getLegalAge();
                // The current year minus the legal age, with today's month, made one-based, and
                // today's day.
                view.setDefaultText((ca.get(Calendar.YEAR) - (legalAge > 0 ? legalAge : 18)) + "-" + (ca.get(Calendar.MONTH) + 1) + "-" + ca.get(Calendar.DAY_OF_MONTH));
            }
        }
    }

}
