/*
 * Builds a fragment screen from a layout that holds a toolbar, error view, app bar and content
 * container, and makes that toolbar the host activity's support action bar. onCreate must run
 * before onCreateView, because onCreateView uses the host activity cast in onCreate. onCreateView
 * inflates the layout and wires the toolbar and title. It can also add a status-bar spacer,
 * inflates subclass content into the container, and sets up app-bar padding. Subclasses shape the
 * screen through hook methods that return layout ids and flags. The toolbar and app-bar setters
 * use views found in onCreateView, so they work only after it has run.
 */
package com.platform.usercenter.support.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.platform.usercenter.common.business.R;
import com.platform.usercenter.support.TranslucentBarUtil;
import com.platform.usercenter.support.webview.IProcessStatus;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.uws.widget.UwsNetStatusErrorView;

/**
 * 带有Toolbar相关布局的Fragment基类，继承自BaseCommonFragment完成通用逻辑
 */
public abstract class BaseToolbarFragment extends BaseCommonFragment implements IProcessStatus {

    /**
     * Set in onCreate by casting getActivity(), so the host must be a BaseCommonActivity or a
     * ClassCastException is thrown.
     */
    protected BaseCommonActivity mActivity;
    protected ConstraintLayout mContentLayout;
    protected View mDivider;
    /**
     * Holds the simple name of BaseToolbarFragment itself, not of the subclass. getFragmentTag
     * appends the instance hash to it.
     */
    protected String fragmentTag = BaseToolbarFragment.class.getSimpleName();
    public View statusBar;
    public UwsNetStatusErrorView mErrorView;
    public COUIToolbar mToolbar;
    protected View mRootView;
    //AppBar
    protected AppBarLayout mColorAppBarLayout;
    /**
     * Registered only on API 29 and above when needPaddingTop() is true; kept in a field so
     * onDestroyView can remove it.
     */
    private ViewTreeObserver.OnDrawListener mAppBarDrawListener;

    /**
     * Gives the content the app bar's height as top padding once that height is known. On API 29+
     * a draw listener retries on each draw while the content's top padding is still 0. Older
     * versions post a single attempt that runs after the pending layout.
     */
    private void initAppBarLayout(){
        mColorAppBarLayout = mRootView.findViewById(R.id.abl);
        if (needPaddingTop()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mAppBarDrawListener = () -> {
                    // A top padding of 0 counts as not yet applied, so once the padding is set,
                    // later draws skip the work.
                    if (mContentLayout != null && mColorAppBarLayout != null && mContentLayout.getPaddingTop() == 0) {
                        setAppBarPadding();
                    }
                };
                mColorAppBarLayout.getViewTreeObserver().addOnDrawListener(mAppBarDrawListener);
            } else {
                mColorAppBarLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        setAppBarPadding();
                    }
                });
            }
        }
    }

    /**
     * The content's top padding equals the app bar's measured height, so content starts below the
     * bar. For example, a 168 px bar gives a 168 px top padding. setClipToPadding(false) still
     * draws scrolled content in the padded area under the bar.
     */
    private void setAppBarPadding() {
        int measuredHeight = mColorAppBarLayout.getMeasuredHeight();
        mContentLayout.setPadding(0, measuredHeight, 0, 0);
        mContentLayout.setClipToPadding(false);
    }

    /**
     * Does nothing when getContentResource() returns 0 (the default) or the layout has no
     * container. Otherwise the subclass view fills the container.
     */
    private void initContentLayout(){
        mContentLayout = mRootView.findViewById(R.id.container);
        int topResource = getContentResource();
        if (topResource != 0 && mContentLayout != null) {
            // Inflated with a null root, so the root's XML layout params are dropped and the
            // MATCH_PARENT params below are used instead.
            View topView = LayoutInflater.from(mRootView.getContext()).inflate(topResource, null);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            mContentLayout.addView(topView, layoutParams);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseCommonActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                              @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment framework attaches the returned view to the container.
        mRootView = inflater.inflate(getLayout(), container, false);
        mErrorView = mRootView.findViewById(R.id.error_loading_view);
        mToolbar = mRootView.findViewById(R.id.toolbar);
        // Must come before getSupportActionBar() below, which reads the action bar backed by this
        // toolbar.
        mActivity.setSupportActionBar(mToolbar);
        TextView toolTitle = mRootView.findViewById(R.id.toolbar_title);
        if (toolTitle != null) {
            // The toolbar_title view is optional; when present it defaults to the app's name for
            // the current package.
            toolTitle.setText(ApkInfoHelper.getAppName(getContext(), getContext().getPackageName()));
        }
        if (needStatusBar()) {
            statusBar = mRootView.findViewById(R.id.status_bar);
            statusBar.setVisibility(View.VISIBLE);
            // The spacer is sized to the system status bar height. Its params are AppBarLayout
            // params, so the layout must place status_bar inside the AppBarLayout.
            int statusBarHeight = TranslucentBarUtil.getStatusBarHeight(getContext());
            AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
            statusBar.setLayoutParams(params);
            statusBar.setBackgroundColor(getResources().getColor(R.color.common_business_transparent));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mDivider = mRootView.findViewById(R.id.divider_line);
        // Content is found first because the app-bar padding callbacks read mContentLayout.
        initContentLayout();
        initAppBarLayout();
        // Picks the status bar text colour from the activity's dark/light state.
        TranslucentBarUtil.setStatusBarTextColor(getActivity().getWindow(),
                DisplayUtil.getDarkLightStatus(getActivity()));
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Skipped when no draw listener was registered or the fragment is detached. The field is
        // nulled so the listener is not removed twice.
        if (mAppBarDrawListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(mAppBarDrawListener);
            mAppBarDrawListener = null;
        }
        super.onDestroyView();
    }


    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    /**
     * Layouts returned by overrides must provide toolbar and divider_line. They need status_bar
     * when needStatusBar() is true and abl when needPaddingTop() is true.
     */
    protected int getLayout() {
        return R.layout.usercenter_ui_activity_fragment_toolbar;
    }
    protected String getWindowTitle(){
        return "";
    }
    /**
     * Layout id inflated into the container; 0 means no content is added.
     */
    protected int getContentResource() {
        return 0;
    }
    protected int getIconMenuRes() {
        return 0;
    }
    protected int getOperaMenuRes() {
        return 0;
    }
    protected boolean needStatusBar() {
        return false;
    }
    /**
     * When true, the content is padded by the app bar's height (see initAppBarLayout).
     */
    protected boolean needPaddingTop() {
        return false;
    }


    /**
     *是否显示菜单
     *
     * @param isShow true or false
     */
    public void setIsShowMenu(boolean isShow) {
    }

    /**
     * 是否显示操作按钮
     *
     * @param isShow true or false
     */
    public void setIsShowOperation(boolean isShow) {
    }

    /**
     * 是否显示图片和文字操作按钮
     *
     * @param isShowIconMenuAndOperation true or false
     */
    public void setIsShowMenuAndOperation(boolean isShowIconMenuAndOperation) {
    }

    /**
     * 设置副标题内容
     *
     * @param subTitle 副标题内容
     */
    public void setSubtitle(String subTitle) {
        mToolbar.setSubtitle(subTitle);
    }

    public void setTitle(String title) {
        mToolbar.setTitle(title);
    }

    public ActionBar getSupportActionBar() {
        return mActivity.getSupportActionBar();
    }

    public void setIsTitleCenterStyle(boolean isTitleCenterStyle) {
        mToolbar.setIsTitleCenterStyle(isTitleCenterStyle);
    }

    /**
     * The cast assumes the app bar's direct parent is a CoordinatorLayout.
     */
    public void setLayoutBehavior(CoordinatorLayout.Behavior behavior) {
        ((CoordinatorLayout.LayoutParams) mColorAppBarLayout.getLayoutParams()).setBehavior(behavior);
    }

    /**
     * The string resource holds a fully qualified Behavior class name, which is created through
     * its no-argument constructor. Class-not-found, access and instantiation failures are logged
     * and the current behavior is left as it was.
     */
    public void setLayoutBehavior(@StringRes int res) {
        try {
            Class clazz = Class.forName(getString(res));
            ((CoordinatorLayout.LayoutParams) mColorAppBarLayout.getLayoutParams()).setBehavior((CoordinatorLayout.Behavior) clazz.newInstance());
        } catch (ClassNotFoundException e) {
            UCLogUtil.e(e);
        } catch (IllegalAccessException e) {
            UCLogUtil.e(e);
        } catch (InstantiationException e) {
            UCLogUtil.e(e);
        }
    }

    public CoordinatorLayout.Behavior getLayoutBehavior() {
        return ((CoordinatorLayout.LayoutParams) mColorAppBarLayout.getLayoutParams()).getBehavior();
    }

    public AppBarLayout getColorAppBarLayout() {
        return mColorAppBarLayout;
    }

    /**
     * No-op implementation of the IProcessStatus loading callback.
     */
    @Override
    public void showLoadingDialog(boolean isShow, int keyBack){

    }

    @Override
    public void hideLoadingDialog(){


    }

    /**
     * Returns null, so this base fragment reports no page id.
     */
    @Override
    protected String currentPageId() {
        return null;
    }

    /**
     * Adds the instance hash code to make the tag differ per instance. For example, a hash of
     * 12345 gives "BaseToolbarFragment12345".
     */
    public String getFragmentTag() {
        return fragmentTag + hashCode();
    }
}
