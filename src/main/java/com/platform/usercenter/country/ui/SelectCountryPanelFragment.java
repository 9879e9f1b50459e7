/*
 * Shows a bottom-sheet panel for picking a country or region: it loads the list through an
 * activity-scoped view model, renders it with a pinned-header adapter and filters it as the user
 * types. initView inflates a themed layout and wires listeners in initViews, then initData
 * registers an observer and requests the data after a short delay; each delivery sets a fresh full
 * adapter and notifyUpData reveals the list. Typing swaps in a filtered adapter built by search,
 * and clearing the text restores the full adapter kept in mAdapter. The flags mHasFocus,
 * isHasQueryText and isVisibility are shared by the listeners to decide which of the list, mask,
 * index bar and no-result views is visible. Choosing an item dismisses the sheet and passes the
 * country to the caller's callback after a short fade delay.
 */
package com.platform.usercenter.country.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment;
import com.garberex.appcompat.panel.COUIPanelFragment;
import com.garberex.appcompat.touchsearchview.COUITouchSearchView;
import com.oplus.anim.EffectiveAnimationView;
import com.platform.usercenter.country.adapter.PinnedRecycleViewAdapter;
import com.platform.usercenter.country.api.CallBack;
import com.platform.usercenter.data.Country;
import com.platform.usercenter.country.bean.CountryHeader;
import com.platform.usercenter.country.observer.InfoObserver;
import com.platform.usercenter.country.viewmodel.CountryViewModel;
import com.platform.usercenter.countrycode.R;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.tools.ui.DisplayUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选择地区主界面
 */
public class SelectCountryPanelFragment extends COUIPanelFragment
        implements COUITouchSearchView.TouchSearchActionListener {
    private static final String TAG = "Select Country:SelectCountryPanelFragment";

    // 空白字样刷新的动画时间
    private static final Long ANIMATION_TIME = 250L;
    // 延迟加载列表数据的时间
    private static final int DELAY_TIME = 500;
    // 关闭面板后延迟回调的时间
    private static final int FADE_TIME = 250;
    /**
     * The light asset is used when the UI mode is light and the dark asset otherwise, as chosen in
     * initViews.
     */
    private static final String PROGRESS_JSON_LIGHT_PATH = "ac_no_search_result_light.json";
    private static final String PROGRESS_JSON_DARK_PATH = "ac_no_search_result_dark.json";

    private RecyclerView mRecycleView;
    private PinnedRecycleViewAdapter mAdapter;
    /**
     * Holds the full, unfiltered rows taken from the first adapter in notifyUpData; search always
     * filters this list, never the rows currently on screen.
     */
    private List<CountryHeader> mCountryList;
    /**
     * True while the search box holds text; the focus listener reads it so that mask and index bar
     * changes do not cover search results.
     */
    private boolean isHasQueryText = false;
    private boolean mHasFocus = false;
    /**
     * True while the no-result view is showing, so repeated empty searches do not restart its
     * animation and fade.
     */
    private boolean isVisibility = false;
    private LinearLayout mNoSearchProgress;
    private EffectiveAnimationView mLoadingView;
    private TextView mNoResultText;
    ObjectAnimator mAnimator;
    private COUITouchSearchView mSpellBar;
    /**
     * Maps an index letter to an adapter position; it is null until the first data delivery, and
     * until then onKey does nothing.
     */
    private Map<CharSequence, Integer> indexMap;
    private LinearLayoutManager layoutManager;
    private CountryViewModel model;
    private InfoObserver mObserver;
    private TextView mEmptyText;
    private ImageView mBackGround;
    private ImageView mBottomLine;
    private CountrySearchView mCountrySearchView;
    /**
     * Cleared after its first use or on close, so a country is reported at most once.
     */
    private CallBack<Country> activityCallBack;

    /**
     * Only when mIsExp is true and mIsOnlyShowAreaName is false does the panel use the alternate
     * hint and match by phone prefix, with the index bar kept hidden.
     */
    private boolean mIsExp;
    private boolean mIsOnlyShowAreaName;

    /**
     * Leaves both mode flags false and the caller callback null, so choosing an item reports
     * nothing to a caller.
     */
    public SelectCountryPanelFragment() {
    }

    /**
     * 构造方法
     *
     * @param isExp              与isOnlyShowAreaName共同决定搜索提示、索引栏及区号搜索
     * @param isOnlyShowAreaName 是否只显示地区名称
     * @param callBack           选择地区后的回调
     */
    public SelectCountryPanelFragment(
            boolean isExp,
            boolean isOnlyShowAreaName,
            CallBack<Country> callBack) {
        mIsExp = isExp;
        mIsOnlyShowAreaName = isOnlyShowAreaName;
        activityCallBack = callBack;
    }

    /**
     * Wraps the panel in a bottom sheet that cannot be dragged, then sizes it. Above 800dp of
     * screen height the sheet gets display height minus twelve times the 40dp dimension; with a
     * 2400px display and a dimension of 120px that is 2400 - 120*2*6 = 960px. Shorter screens use
     * the sheet's maximum height instead.
     */
    public static void showPanelFragment(Context context, COUIPanelFragment fragment,
                                         FragmentManager fragmentManager) {

        COUIBottomSheetDialogFragment dialogFragment = new COUIBottomSheetDialogFragment();
        dialogFragment.setMainPanelFragment(fragment);
        dialogFragment.setDraggable(false);
        dialogFragment.show(fragmentManager, "bottom sheet");

        int screenHeightDp = DisplayUtil.getScreenHeightDp(context);
        int height = (int) (DisplayUtil.getScreenDisplayHeight(context) -
                context.getResources().getDimension(R.dimen.country_uc_40_dp) * 2 * 6);
        if (screenHeightDp > 800) {
            dialogFragment.setHeight(height);
        } else {
            // 最大高度显示
            dialogFragment.setIsShowInMaxHeight(true);
        }
    }

    @Override
    public void initView(View view) {
        // The runtime flags select one of three theme wrappers so the inflated layout resolves
        // that theme's attributes; the wrapper is used only for this inflation.
        Context uiResources;
        View contentView;

        // 获取Resource将主题资源映射到View中
        if (UCRuntimeEnvironment.isRed) {
            uiResources = new ContextThemeWrapper(getActivity(), R.style.HeytapCountryRedTheme);
        } else if (UCRuntimeEnvironment.isOrange) {
            uiResources = new ContextThemeWrapper(getActivity(), R.style.HeytapCountryOrangeTheme);
        } else {
            uiResources = new ContextThemeWrapper(getActivity(), R.style.HeytapCountryGreenTheme);
        }

        contentView = LayoutInflater.from(uiResources).inflate(
                R.layout.fragment_select_country_panel, null, false);

        // initViews must run before initData because the observer's callback writes into
        // mRecycleView and the mask and list views.
        initViews(contentView);
        getDragView().setVisibility(View.GONE);
        initData();
        ((ViewGroup) getContentView()).addView(contentView);
    }

    /*
     * 初始化视图
     * */
    private void initViews(View contentView) {
        UCLogUtil.e(TAG, "Init View");
        TextView mFragTitle;
        mBackGround = contentView.findViewById(R.id.frag_foreground);
        // Touches on the foreground mask clear search focus; see mOnTouchListener.
        mBackGround.setOnTouchListener(mOnTouchListener);
        mCountrySearchView = contentView.findViewById(R.id.country_search_view);
        // 根据模式设置搜索提示
        mCountrySearchView.setSearchHint(mIsExp && !mIsOnlyShowAreaName);
        mFragTitle = contentView.findViewById(R.id.frag_title);
        mFragTitle.setText(R.string.ac_sdk_select_country_search_hint);
        mNoResultText = contentView.findViewById(R.id.no_result_text);
        // Fades the no-result text from transparent to opaque; search starts it, and other paths
        // reset it by setting alpha back to 0.
        mAnimator = ObjectAnimator.ofFloat(mNoResultText, "alpha", 0f, 1f);
        mAnimator.setDuration(ANIMATION_TIME);
        mBottomLine = contentView.findViewById(R.id.country_bottom_line);
        // Dismisses the sheet, drops the caller's callback so no country is reported, and finishes
        // the host activity; does nothing when the parent is not a bottom sheet dialog.
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof COUIBottomSheetDialogFragment) {
                ((COUIBottomSheetDialogFragment) parentFragment).dismiss();
                if (null != activityCallBack) {
                    activityCallBack = null;
                }
                requireActivity().finish();
            }
        });
        mRecycleView = contentView.findViewById(R.id.frag_country_account_pinned_recycleview);
        mRecycleView.addOnScrollListener(mOnScrollListener);

        mSpellBar = contentView.findViewById(R.id.frag_country_ht_spell_bar);
        // A drag on the list closes the index bar's popup, and returning false still lets the list
        // scroll.
        mRecycleView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mSpellBar.closing();
            }
            return false;
        });
        layoutManager = new LinearLayoutManager(requireContext());
        mCountryList = new ArrayList<>();
        // 数据加载顺序先进行初始化操作后执行数据填充
        mRecycleView.setLayoutManager(layoutManager);
        mEmptyText = contentView.findViewById(R.id.frag_country_empty_layout);
        // Until data arrives only the empty text shows; notifyUpData reveals the list and index
        // bar.
        mEmptyText.setVisibility(View.VISIBLE);
        mRecycleView.setVisibility(View.GONE);
        mSpellBar.setVisibility(View.GONE);
        mSpellBar.setTouchSearchActionListener(this);
        mCountrySearchView.addTextWatcher(mWarcher);
        mCountrySearchView.addFoucsListener(mOnFocusChangeListener);
        // 搜索空白界面
        mNoSearchProgress = contentView.findViewById(R.id.ll_no_search_progress);
        mLoadingView = contentView.findViewById(R.id.no_search_result_progress);
        // True means light mode, as computed by getDarkLightStatus.
        boolean systemStatus = getDarkLightStatus(getActivity());
        if (systemStatus) {
            mLoadingView.setAnimation(PROGRESS_JSON_LIGHT_PATH);
        } else {
            mLoadingView.setAnimation(PROGRESS_JSON_DARK_PATH);
        }
    }


    private void initData() {
        UCLogUtil.e(TAG, "Init Data");
        // Scoped to the activity, so the view model is shared with that activity's other fragments
        // and outlives this fragment's view.
        model = new ViewModelProvider(requireActivity()).get(CountryViewModel.class);
        // 通过观察者模式获取列表数据
        mObserver = new InfoObserver(requireContext(), mIsExp, mIsOnlyShowAreaName,
                map -> {
                    mAdapter = new PinnedRecycleViewAdapter(
                            mIsExp,
                            mIsOnlyShowAreaName,
                            map,
                            requireContext(),
                            false,
                            callBack);
                    mRecycleView.setAdapter(mAdapter);
                    notifyUpData();
                });

        model.getCountryLiveData().observe(getViewLifecycleOwner(), mObserver);
        // The request runs DELAY_TIME ms later; the isAdded check skips it when the fragment has
        // left its activity by then, because requireContext would throw.
        mRecycleView.postDelayed(() -> {
            if (!isAdded()) {
                return;
            }
            model.getCountryList(
                    requireContext(),
                    mIsExp && !mIsOnlyShowAreaName);
        }, DELAY_TIME);
    }

    /*
    * 判断是否是明暗模式
    * */
    private boolean getDarkLightStatus(Context mContext) {
        // Only the night bits of uiMode are compared, so an undefined night mode counts as dark
        // here and gets the dark asset.
        int status = mContext.getResources().getConfiguration().uiMode;
        // UI_MODE_NIGHT_NO 表示浅色模式
        return (status & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_NO;
    }

    /*
    * item点击的CallBack
    * */
    private final CallBack<Country> callBack = country -> {
        // Dismisses the sheet first, then waits FADE_TIME before reporting the country; nulling
        // the caller callback keeps a second tap from reporting again. Nothing happens when the
        // parent is not a bottom sheet dialog.
        UCLogUtil.e(TAG, "CallBack of item click");
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof COUIBottomSheetDialogFragment) {
            ((COUIBottomSheetDialogFragment) parentFragment).dismiss();
            mRecycleView.postDelayed(() -> {
                if (null != activityCallBack) {
                    activityCallBack.callback(country);
                    activityCallBack = null;
                }
            }, FADE_TIME);
        }
    };

    /*
    * 点击前景遮罩时清除搜索焦点
    * */
    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            // On ACTION_DOWN the mask restores the index bar for the current mode, closes its
            // popup, clears search focus and hides itself. Returning true for every action
            // consumes the whole gesture, so the list beneath receives none of it.
            if (v.getId() == R.id.frag_foreground) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    boolean expandVisibility = !mIsOnlyShowAreaName && mIsExp;
                    mSpellBar.setVisibility(expandVisibility ? View.GONE : View.VISIBLE);
                    mSpellBar.closing();
                    mCountrySearchView.clearSearchFocus(requireContext());
                    mBackGround.setVisibility(View.GONE);
                }
                return true;
            }
            return false;
        }
    };

    /*
    * 实现搜索功能
    * */
    private final TextWatcher mWarcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 当editText为空时，显示顶部普通视图
            if (s.length() == 0) {
                if (mHasFocus) {
                    mBackGround.setVisibility(View.VISIBLE);
                }
                isHasQueryText = false;
                mRecycleView.setAdapter(mAdapter);
                // 当内容为空时
                notifyUpData();
            } else {
                isHasQueryText = true;
                mBackGround.setVisibility(View.GONE);
                // Any non-empty text hides the mask and filters the full list.
                search(s.toString());
            }
        }
    };

    /*
    * 当点击在边缘区域切换不同的视图
    * */
    private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // Gaining focus with an empty box shows the mask and hides the index bar. Losing focus
            // with an empty box restores the bar for the current mode, but only when the view is a
            // SearchView.
            mHasFocus = hasFocus;
            if (hasFocus && !isHasQueryText) {
                mBackGround.setVisibility(View.VISIBLE);
                mSpellBar.setVisibility(View.GONE);
            }
            // 失去焦点且无搜索内容时，恢复索引栏
            if (!hasFocus && !isHasQueryText && v instanceof SearchView) {
                boolean expandVisibility = !mIsOnlyShowAreaName && mIsExp;
                mSpellBar.setVisibility(expandVisibility ? View.GONE : View.VISIBLE);
                mBackGround.setVisibility(View.GONE);
                mSpellBar.closing();
            }
        }
    };

    @Override
    public void onKey(CharSequence c) {
        // Scrolls so the letter's first row sits at the top with offset 0; unknown letters and
        // keys pressed before the data arrives are ignored.
        if (indexMap != null && indexMap.containsKey(c)) {
            Integer integer = indexMap.get(c);
            if (integer != null) {
                layoutManager.scrollToPositionWithOffset(integer, 0);
            }
        }
    }

    @Override
    public void onLongKey(CharSequence c) {
    }

    @Override
    public void onNameClick(CharSequence item) {
    }

    /*
     * 更新列表及索引栏的显示
     * 运营版本且不只显示地区名时：索引栏gone
     * */
    public void notifyUpData() {
        // Re-reads the displayed adapter, so mAdapter follows whatever list was just set.
        // Resetting isVisibility lets the next empty search animate again.
        mAdapter = (PinnedRecycleViewAdapter) mRecycleView.getAdapter();
        // 隐藏空白界面
        mNoSearchProgress.setVisibility(View.GONE);
        mNoResultText.setAlpha(0f);
        mNoResultText.setVisibility(View.GONE);
        isVisibility = false;
        if (mAdapter != null) {
            // 当list为空时，从adapter获取数据
            if (mCountryList == null || mCountryList.isEmpty()) {
                // Captured only while empty, so once rows are held a later delivery does not
                // replace them or the index map.
                mCountryList = mAdapter.getCountryList();
                indexMap = mObserver.getIndexMap();
            }
            mRecycleView.setVisibility(View.VISIBLE);
            // The index bar stays untouched while the search box is focused, leaving the mask in
            // charge.
            if (!mHasFocus) {
                boolean expandVisibility = !mIsOnlyShowAreaName && mIsExp;
                mSpellBar.setVisibility(expandVisibility ? View.GONE : View.VISIBLE);
            }
            mEmptyText.setVisibility(View.GONE);
        }
    }

    /*
    * 判断当前header有没有包含查询名字
    * */
    private boolean hasQuery(String keyword,
                             CountryHeader countryHeader) {
        // Tries a case-sensitive match, then a lower-cased one; "chi" misses "China" the first
        // time but "china" contains "chi". The caller has already checked that name is not empty.
        String name = countryHeader.name;
        String subName = keyword;
        return (countryHeader.name.contains(keyword))
                || (!TextUtils.isEmpty(subName)
                && name.toLowerCase().contains(subName.toLowerCase()));
    }

    /*
    * 是否为可搜索的普通条目（非分组标题、非常用分组）
    * */
    private boolean isHeader(CountryHeader countryHeader) {
        // Returns true only for searchable rows: not a group title, and not under the favourites
        // group whose title string depends on the mode.
        if (!countryHeader.isHeader) {
            int stringId = mIsExp && !mIsOnlyShowAreaName
                    ? R.string.ac_sdk_search_country_group_favor
                    : R.string.select_country_code_group_favor;
            String header = getString(stringId);
            return !header.equals(countryHeader.header);
        } else {
            return false;
        }
    }

    /*
    * 区号是否匹配查询
    * */
    private boolean isShowSortByNumber(String keyword, CountryHeader countryHeader) {
        // Prefix matching applies only when mIsExp is true, area-name-only mode is off and the
        // prefix is non-empty; it is a substring test, so "86" matches both "86" and "886".
        return !mIsOnlyShowAreaName && (mIsExp && !TextUtils.isEmpty(countryHeader.mobilePrefix)
                && countryHeader.mobilePrefix.contains(keyword));
    }

    /**
     * 模糊搜索逻辑
     *
     * @param keyword 输入关键字
     */
    private void search(String keyword) {
        // mAdapter is null before the first delivery, so the keyword is ignored until then.
        if (TextUtils.isEmpty(keyword) || mAdapter == null) {
            return;
        }
        // 过内容重复的内容
        Set<CountryHeader> countryHeaders = new HashSet<>();
        for (CountryHeader country : mCountryList) {
            if (!isHeader(country)) {
                continue;
            }
            // 模糊匹配名称或区号
            boolean hasQuery = (!TextUtils.isEmpty(country.name) && hasQuery(keyword, country))
                    || isShowSortByNumber(keyword, country);

            if (hasQuery) {
                countryHeaders.add(country);
            }
        }

        // With no match the list and index bar hide; the isVisibility guard starts the animation
        // and fade only when entering the empty state.
        if (countryHeaders.isEmpty()) {
            mSpellBar.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.GONE);
            if (!isVisibility) {
                mNoSearchProgress.setVisibility(View.VISIBLE);
                mNoResultText.setVisibility(View.VISIBLE);
                mLoadingView.B();
                mLoadingView.K();
                mAnimator.start();
                isVisibility = true;
            }
        } else {
            // Matches get a new adapter flagged as query results, while mAdapter still holds the
            // full adapter so clearing the text can restore it.
            PinnedRecycleViewAdapter adapter = new PinnedRecycleViewAdapter(
                    mIsExp,
                    mIsOnlyShowAreaName,
                    new ArrayList<>(countryHeaders),
                    getContext(),
                    isHasQueryText,
                    callBack);
            mRecycleView.setAdapter(adapter);
            mNoSearchProgress.setVisibility(View.GONE);
            mNoResultText.setAlpha(0f);
            mNoResultText.setVisibility(View.GONE);
            isVisibility = false;

            // The index bar stays hidden while filtered results are shown.
            mSpellBar.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The bottom divider hides whenever position 0 is still the first visible item, even
            // if it is partly scrolled out, and shows once it is gone.
            int top = layoutManager.findFirstVisibleItemPosition();
            if (top == 0) {
                // 更新底部边线
                mBottomLine.setVisibility(View.GONE);
            } else {
                mBottomLine.setVisibility(View.VISIBLE);
            }
        }
    };

    /*
    * 关闭页面时，销毁callBack并关闭当前activity
    * */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the panel by any route drops the caller's callback and finishes the host
        // activity.
        if (null != activityCallBack) {
            activityCallBack = null;
        }
        requireActivity().finish();
    }
}
