/*
 * Schedules a single traffic pre-token request for the current subscription while the secondary
 * token is empty. preToken runs the eligibility checks, picks a random delay and posts prepare to
 * a main-thread handler. prepare watches the secondary token and, while it is empty, hands a
 * trigger bean to startPreToken. startPreToken either fires at once or stores an absolute trigger
 * time for each subscriber and schedules from the stored value, and triggerWork posts the
 * repository call. The mCacheTask keys block duplicate scheduling, and cleanPreToken or a
 * non-empty token clears the keys and the pending handler work.
 */
package com.platform.usercenter.work.traffic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlevex.usercenter.api.provider.IPublicCtaProvider;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.storage.table.AccountConfig;
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.data.TrafficBean;
import com.platform.usercenter.data.TrafficTriggerBean;
import com.platform.usercenter.net.NetworkCallbackImpl;
import com.platform.usercenter.repository.ITrafficRepository;
import com.platform.usercenter.repository.IUserDataSource;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.utils.PhoneNumberUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;
import javax.inject.Named;

public class TrafficWork {
    private static final String TAG = "TrafficWork";

    public static final int FLEX_DURATION = 30;
    public static final String DB_SUFFIX = "_work";

    @Inject
    ITrafficRepository mTrafficRepository;

    private volatile long requestTime = 0;

    @Inject
    @Local
    IUserDataSource mUserDataSource;
    /**
     * Subscriber keys (the id plus DB_SUFFIX) whose scheduling is already under way. preToken only
     * reads this set, and startPreToken adds to it.
     */
    private final Set<String> mCacheTask = new CopyOnWriteArraySet<>();
    /**
     * One remover for each subscriber key's config observer. Every access to this map runs on the
     * main thread.
     */
    private final Map<String, Runnable> mConfigObserverRemovers = new HashMap<>();
    private Runnable mTokenObserverRemover;
    /**
     * Set by cleanPreToken so that live config observers stop scheduling. It is reset when an
     * empty token is seen again.
     */
    private volatile boolean mIsDelete = false;
    private static final String PRE_TOKEN = "pre_token";
    private final Handler mMainHandler = createAsync(Looper.getMainLooper());
    private static final long UPDATE_TIME = 3 * 60 * 60 * 1000L;
    @Inject
    @Named(value = "is_exp")
    boolean mIsExp;

    @Inject
    public TrafficWork(Context context) {
        ConnectivityManager.NetworkCallback networkCallback = new NetworkCallbackImpl();
        final NetworkRequest request = new NetworkRequest.Builder().build();
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerNetworkCallback(request, networkCallback);
    }

    private static Handler createAsync(@NonNull Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) return Handler.createAsync(looper);

        return new Handler(looper);
    }

    private <T> void observeToken(LiveData<T> liveData, Observer<T> observer) {
        // Only one token observer stays registered, because each call removes the previous one
        // before adding its own.
        if (mTokenObserverRemover != null) mTokenObserverRemover.run();
        liveData.observeForever(observer);
        mTokenObserverRemover = () -> liveData.removeObserver(observer);
    }

    private int getPreTokenTrigger() {
        int flexTriggerMin = FLEX_DURATION;
        try {
            // Reads minutes as a string from the config center, defaulting to "30". A non-numeric
            // value falls back to FLEX_DURATION, and a value of -1 makes preToken skip.
            flexTriggerMin = Integer.parseInt(UcConfigManager.getInstance().getValue(PRE_TOKEN, "30", String.class));
        } catch (Exception e) {
            UCLogUtil.e(TAG, e.getMessage());
        }

        return flexTriggerMin;
    }

    private void prepare(String imsi, int flex, long trigger, int subId, String cacheImsi) {
        // This observer replaces the previous one, so every token emission is re-evaluated. An empty token
        // schedules work; a non-empty one cancels everything pending.
        observeToken(mUserDataSource.querySecondaryToken().getLiveData(), token -> {
            if (StringUtil.isEmpty(token)) {
                // 延时请求
                mIsDelete = false;
                final TrafficTriggerBean bean = new TrafficTriggerBean();
                // prepare's imsi parameter carries preToken's pkg, and its cacheImsi parameter
                // carries the raw subscriber id. startPreToken appends DB_SUFFIX itself.
                bean.pkg = imsi;
                bean.flex = flex;
                bean.trigger = trigger;
                bean.subId = subId;
                bean.imsi = cacheImsi;

                startPreToken(bean);
            } else {
                // 已登录，清空任务
                UCLogUtil.w(TAG, "user is login");
                // Clearing the keys lets a later preToken schedule again. Removing the config
                // observers and every handler message drops stored and pending work, including any
                // prepare still queued.
                mCacheTask.clear();
                for (Runnable remover : mConfigObserverRemovers.values()) remover.run();
                mConfigObserverRemovers.clear();
                mMainHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    private void startPreToken(@NonNull TrafficTriggerBean bean) {
        final int subId = bean.subId;
        final String imsi = bean.imsi;
        final String cacheImsi = imsi + DB_SUFFIX;
        // Repeat requests for the same subscriber are ignored until the key is cleared, either by
        // a non-empty token or by cleanPreToken.
        if (mCacheTask.contains(cacheImsi)) return;
        mCacheTask.add(cacheImsi);

        UCLogUtil.i(TAG, "startPreToken, flex = " + bean.flex + ", trigger = " + bean.trigger);
        if (bean.flex == 0) {
            // flex = 0 时立即触发
            triggerWork(subId, imsi, 0L, bean);
        } else {
            final LiveData<AccountConfig> config = mTrafficRepository.getLastPreTokenConfig(cacheImsi);
            // distinctUntilChanged drops emissions equal to the previous one, so an identical row
            // emitted again does not reschedule.
            final LiveData<AccountConfig> distinctConfig = Transformations.distinctUntilChanged(config);
            final Observer<AccountConfig> configObserver = accountConfig -> {
                if (accountConfig == null || StringUtil.isEmpty(accountConfig.getConfigValue())) {
                    // 写入 db
                    final TrafficTriggerBean copy = bean.copy();
                    copy.startTime = System.currentTimeMillis();
                    // The trigger is stored as an absolute time: with a startTime of 1,000,000 ms
                    // and a relative trigger of 600,000, the row holds 1,600,000. Nothing is
                    // scheduled on this pass; scheduling happens only on an emission that carries
                    // a stored value.
                    copy.trigger = copy.startTime + copy.trigger;
                    UCLogUtil.i(TAG, "untilChanged, pre_trigger_start = " + copy.trigger + ", trigger = " + copy.trigger);
                    mTrafficRepository.insertConfig(cacheImsi, JsonUtils.toJson(copy));
                    return;
                }
                if (mIsDelete) return;

                long trigger = 0L;
                TrafficTriggerBean triggerBean = bean;
                String accountConfigConfigValue = "";
                try {
                    accountConfigConfigValue = accountConfig.getConfigValue();
                    TrafficTriggerBean parsedBean = JsonUtils.stringToClass(accountConfigConfigValue, TrafficTriggerBean.class);
                    // Remaining delay, clamped at zero: a stored 1,600,000 at now 1,450,000 gives
                    // 150,000 ms, and an overdue row fires at once. If parsing fails, trigger
                    // stays 0 and the original bean is used, so the request fires immediately.
                    trigger = parsedBean.trigger - System.currentTimeMillis();
                    if (trigger < 0) trigger = 0L;
                    triggerBean = parsedBean;
                } catch (Exception e) {
                    UCLogUtil.e(TAG, e.getMessage() + accountConfigConfigValue);
                }

                triggerWork(subId, imsi, trigger, triggerBean);
            };
            // Registering under the key returns any earlier remover, which is run so that each
            // subscriber has only one config observer attached.
            final Runnable previous = mConfigObserverRemovers.put(cacheImsi, () -> distinctConfig.removeObserver(configObserver));
            if (previous != null) previous.run();
            distinctConfig.observeForever(configObserver);
        }
    }

    private void triggerWork(int subId, String imsi, Long trigger, TrafficTriggerBean bean) {
        // All subscribers share this handler, so each call cancels every earlier pending request,
        // and any queued prepare, leaving only this one.
        mMainHandler.removeCallbacksAndMessages(null);

        mMainHandler.postDelayed(() -> {
            try {
                UCLogUtil.i(TAG, "triggerWork trigger = " + trigger);
                mTrafficRepository.startTrafficPreToken(subId, imsi).observeForever(new TriggerObserver(bean));
            } catch (Exception e) {
                UCLogUtil.w(TAG, "triggerWork + " + e.getMessage());
            }
        }, trigger);
    }

    public void cleanPreToken() {
        // Token and config observers stay registered. mIsDelete only silences config emissions
        // until an empty token is observed again.
        mIsDelete = true;
        mCacheTask.clear();
        mMainHandler.removeCallbacksAndMessages(null);
    }

    public long preToken(String pkg, boolean isPre) {
        // Returns -1 when this call schedules nothing. Otherwise it returns the chosen delay in
        // milliseconds, which is fixed before prepare runs and so is returned even if prepare
        // later finds a token.
        if (mIsExp) return -1L;
        final long currentTime = System.currentTimeMillis();
        if (requestTime == 0) requestTime = currentTime;

        boolean isCtaPrivacyAvailable;
        try {
            IPublicCtaProvider navigation = (IPublicCtaProvider) ARouter.getInstance()
                    .build("/cta/cta_common")
                    .navigation();

            isCtaPrivacyAvailable = navigation.isCtaAvailable();
        } catch (Exception e) {
            // Any failure to obtain or query the provider, including a null navigation result,
            // counts as unavailable.
            UCLogUtil.e(TAG, e);
            isCtaPrivacyAvailable = false;
        }

        if (!isCtaPrivacyAvailable) return -1L;
        Context context = HtClient.get().getContext();
        int subId = PhoneNumberUtil.getSubId(context);

        String imsi = PhoneNumberUtil.getSubscriberId(context, subId);
        if (StringUtil.isEmpty(imsi)) return -1L;

        String cacheImsi = imsi + DB_SUFFIX;
        if (mCacheTask.contains(cacheImsi)) return -1L;
        boolean mobileDataState = PhoneNumberUtil.getMobileDataState(context);
        if (!mobileDataState) return -1L;

        boolean hasTrafficLogin = mTrafficRepository.hasTrafficLogin();

        if (!hasTrafficLogin) return -1L;

        int triggerTime = getPreTokenTrigger();
        if (triggerTime == -1) return -1L;
        triggerTime = isPre ? triggerTime : 0;

        // With isPre and the default of 30, the delay is a random whole minute from 0 to 29 times
        // 60,000 ms, so between 0 and 1,740,000. Without isPre, both flex and the delay are 0, so
        // startPreToken fires at once.
        long trigger = isPre ? nextTriggerTime(triggerTime) * 60 * 1000L : 0;
        long finalTrigger = trigger;
        int finalTriggerTime = triggerTime;
        // Posted to the main handler because prepare registers observers through observeForever,
        // which requires the main thread.
        mMainHandler.post(() -> prepare(pkg, finalTriggerTime, finalTrigger, subId, imsi));
        return finalTrigger;
    }

    private static long nextTriggerTime(int min) {
        return (long) (Math.random() * min);
    }

    private static class TriggerObserver implements Observer<Resource<TrafficBean>> {

        TriggerObserver(TrafficTriggerBean bean) {
        }

        @Override
        public void onChanged(Resource<TrafficBean> trafficBeanResource) {
        }
    }
}
