/*
 * Base preference activity that inflates a toolbar list layout and finds the error view, toolbar
 * and app bar. It then installs the toolbar as the action bar, with the up arrow on and the
 * built-in title hidden. The title is set on the toolbar itself from getWindowTitle(). Subclasses
 * can return another layout from getContentResource(), which must keep the same view ids. They can
 * also return false from supportToolBarAsActionBar() to skip action-bar setup. In that case
 * setDisplayHomeAsUpEnabled does nothing.
 */
package com.platform.usercenter.support.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.platform.usercenter.common.business.R;
import com.platform.usercenter.newcommon.preference.UCBasePreferenceActivity;
import com.platform.usercenter.tools.ui.Views;
import com.platform.usercenter.util.NavigationCommonUtils;
import com.platform.usercenter.uws.widget.UwsNetStatusErrorView;

/**
 * 带Toolbar的PreferenceActivity基类
 */
public class UCBasePreferenceToolbarActivity extends UCBasePreferenceActivity {

    protected RecyclerView mContentLayout;
    protected UwsNetStatusErrorView mErrorView;
    protected COUIToolbar mToolbar;
    protected AppBarLayout mColorAppBarLayout;
    protected boolean mIsNeedRedrawTranslucentBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies status-bar padding to the decor view before the content layout is set.
        NavigationCommonUtils.scrollPageNeedStatusBarPadding(this, getWindow().getDecorView());
        setContentView(getContentResource());
        mErrorView = Views.findViewById(this, R.id.error_loading_view);
        mToolbar =  findViewById(R.id.toolbar);
        mColorAppBarLayout = findViewById(R.id.abl);
        if (supportToolBarAsActionBar()) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar's own title is hidden; the toolbar title set below is the one shown.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setTitle(getWindowTitle());
        }
    }

    /**
     * Every getSupportActionBar() call in this class is guarded by this check.
     */
    protected boolean supportToolBarAsActionBar() {
        return true;
    }

    protected int getContentResource() {
        return R.layout.uc_preference_list_toolbar;
    }

    /**
     * Empty hook with no caller in this class.
     */
    protected void onLayoutReady() {
    }

    protected void setDisplayHomeAsUpEnabled(boolean enabled) {
        if (supportToolBarAsActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /**
     * The toolbar setters need onCreate to have run and the layout to contain a toolbar.
     */
    public void setIsTitleCenterStyle(boolean isTitleCenterStyle) {
        mToolbar.setIsTitleCenterStyle(isTitleCenterStyle);
    }

    /**
     * 设置副标题内容
     *
     * @param subTitle 副标题内容
     */
    public void setSubtitle(String subTitle) {
        mToolbar.setSubtitle(subTitle);
    }

    protected void setTitle(String title) {
        mToolbar.setTitle(title);
    }




}
