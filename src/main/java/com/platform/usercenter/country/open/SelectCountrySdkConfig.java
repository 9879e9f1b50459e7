/*
 * Settings for the country-selection SDK, built through the nested Builder, which gives every
 * field a default, and read by the request header interceptor.
 */
package com.platform.usercenter.country.open;

import android.text.TextUtils;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

public final class SelectCountrySdkConfig {

    private final boolean isOpen;
    private final boolean isExp;
    private final String mCurBrand;
    /**
     * The "CN" initialiser is always overwritten by the constructor with the builder's region,
     * which itself defaults to "CN".
     */
    private String mCurRegion = "CN";
    private final boolean mIsOverseaOp;

    public String getCurBrand() {
        return mCurBrand;
    }

    public String getCurRegion() {
        return mCurRegion;
    }

    public boolean isExp() {
        return isExp;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isOverseaOp() {
        return mIsOverseaOp;
    }

    private SelectCountrySdkConfig(Builder builder) {
        this.isOpen = builder.isOpen;
        this.isExp = builder.isExp;
        this.mCurBrand = builder.mCurBrand;
        this.mCurRegion = builder.mCurRegion;
        this.mIsOverseaOp = builder.mIsOverseaOp;
    }

    public static class Builder {
        /**
         * 是否开启发请求携带HEADER功能
         */
        private boolean isOpen = false;

        /**
         * 是否是exp环境
         */
        private boolean isExp = UCRuntimeEnvironment.sIsExp;

        /**
         * Default brand, produced by the provider from a fixed string when the Builder is
         * constructed.
         */
        private String mCurBrand = UCCommonXor8Provider.getNormalStrByDecryptXOR8("@mq|ix");
        /**
         * 本地区
         */
        private String mCurRegion = "CN";

        private boolean mIsOverseaOp = false;

        /**
         * Each call returns a new config that copies the current builder values, so later builder
         * changes do not affect configs already created.
         */
        public SelectCountrySdkConfig create() {
            return new SelectCountrySdkConfig(this);
        }

        /**
         * Null or empty input is ignored, and the default brand stays.
         */
        public Builder curBrand(String curBrand) {
            if (!TextUtils.isEmpty(curBrand)) {
                this.mCurBrand = curBrand;
            }
            return this;
        }

        /**
         * Null or empty input is ignored, and the region stays "CN" or the last non-empty value
         * set.
         */
        public Builder curRegion(String curRegion) {
            if (!TextUtils.isEmpty(curRegion)) {
                this.mCurRegion = curRegion;
            }
            return this;
        }

        public Builder isExp(boolean isExp) {
            this.isExp = isExp;
            return this;
        }

        public Builder isOpen(boolean isOpen) {
            this.isOpen = isOpen;
            return this;
        }

        public Builder isOverseaOp(boolean isOverseaOp) {
            this.mIsOverseaOp = isOverseaOp;
            return this;
        }
    }
}
