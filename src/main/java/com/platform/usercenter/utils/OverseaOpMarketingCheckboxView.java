package com.platform.usercenter.utils;

import android.view.View;

import com.garberex.appcompat.checkbox.COUICheckBox;

/**
 * The consent to marketing messages, asked with a sign-up where the region needs it asked: the row
 * shows under EU rules only.
 */
public class OverseaOpMarketingCheckboxView {
    private final View mRoot;
    private final COUICheckBox mCheckBox;

    public OverseaOpMarketingCheckboxView(View root, COUICheckBox checkBox) {
        mRoot = root;
        mCheckBox = checkBox;
    }

    public void setDisplayStrategy(OverseaOpDisplayStrategy strategy) {
        mRoot.setVisibility(strategy.isShow() ? View.VISIBLE : View.GONE);
    }

    public boolean isSupportOverseaOpMarketing() {
        return mRoot.getVisibility() == View.VISIBLE;
    }

    public boolean isChecked() {
        return mCheckBox.isChecked();
    }

    public static class OverseaOpDisplayStrategy {
        private final String mRegion;

        public OverseaOpDisplayStrategy(String region) {
            mRegion = region;
        }

        boolean isShow() {
            return AccountUtil.isEU(mRegion);
        }
    }
}
