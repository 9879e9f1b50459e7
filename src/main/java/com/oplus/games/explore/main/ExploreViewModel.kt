/*
 * Keeps the explore screen's tab tree and module tabs in step with a bar structure. Tabs are shown
 * first from JSON cached in shared preferences, then from a network request whose result replaces
 * that cache. When tabs are already on screen, a changed structure is held in pendingBackUpdate
 * and applied on the next ON_START. As a lifecycle observer, the view model also requests inbox
 * red dots on ON_RESUME, at most once a minute, and InboxReddotListener turns the returned message
 * times into GlobalRedDotStore flags.
 */
package com.oplus.games.explore.main

import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import com.heytap.global.community.dto.res.OverseasReddotDto
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.dynamic.client.dto.struct.BarWrapperDto
import com.heytap.global.dynamic.client.dto.struct.ViewDto
import com.nearme.common.util.AppUtil
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.app.ModuleTabsHolder
import com.oplus.common.entity.ModuleTabEntity
import com.oplus.common.entity.ViewTabEntity
import com.oplus.common.view.StateViewModel
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.global.GlobalRedDotStore
import com.oplus.games.explore.RedPointManager
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.remote.DomainApiProxy
import logging.Logger2
import tab.TabEntity

class ExploreViewModel : StateViewModel(), LifecycleObserver {

    /**
     * Posted from the cache in loadTabs, from the first network result, or later from
     * pendingBackUpdate.
     */
    private val mTabs = MutableLiveData<List<TabEntity>>()

    fun tabsLiveData(): LiveData<List<TabEntity>> {
        return mTabs
    }

    /**
     * Cached structure JSON read in loadTabs, or empty when nothing is cached. It is compared with
     * the fresh JSON to decide whether a deferred refresh is needed.
     */
    private var mTabCache: String = ""
    private val mInboxListener = InboxReddotListener()
    private val mStructListener = StructListener()

    // 缓存结构与最新结构不一致时，待回到前台再刷新 tab
    private var pendingBackUpdate: (() -> Unit)? = null
    /**
     * Last inbox request time in milliseconds; zero lets the first resume pass the throttle.
     */
    private var mInboxLastRequestTime = 0L

    /**
     * An empty cache or a parse failure yields no tabs and posts UiState(1) instead. The network
     * request is sent in every case, so the cache is refreshed even when cached tabs were shown.
     */
    fun loadTabs() {
        RedPointManager.fetchRedPoints()
        mTabCache = SharedPrefUtil.getMainStruct(AppUtil.getAppContext()) ?: ""
        val tabs = runCatching {
            if (mTabCache.isNotEmpty()) {
                buildTabTree(Gson().fromJson(mTabCache, BarWrapperDto::class.java))
            } else {
                emptyList()
            }
        }.getOrDefault(emptyList())
        if (tabs.isEmpty()) {
            uiState.postValue(StateViewModel.UiState(1))
        } else {
            mTabs.postValue(tabs)
            ModuleTabsHolder.moduleTabs.postValue(convertModules(Gson().fromJson(mTabCache, BarWrapperDto::class.java)))
        }
        DomainApiProxy.requestBar(AppUtil.getAppContext().packageName, mStructListener)
    }


    /**
     * Runs the deferred tab rebuild at most once, then clears it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun backUpdate() {
        pendingBackUpdate?.invoke()
        pendingBackUpdate = null
    }

    /**
     * Skipped while the first statement is still pending or there is no app code. Throttled to
     * 60000 ms: a resume 30000 ms after the last request gives 30000 < 60000 and returns.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun requestInbox() {
        if (SharedPrefUtil.shouldShowFirstStatement(AppUtil.getAppContext())) {
            return
        }
        if (TextUtils.isEmpty(AccountModuleImpl.instance.appCode())){
            return
        }
        val now = System.currentTimeMillis()
        if (now - mInboxLastRequestTime < 60000L) {
            Logger2.log(TAG, "Skip inbox requesting, too frequently.")
            return
        }
        // Stamped before the request is sent, so a failed request also blocks retries for a
        // minute.
        mInboxLastRequestTime = now
        DomainApiProxy.requestOverseasReddot(
            AppUtil.getAppContext().packageName,
            mInboxListener
        )
    }

    /**
     * Posts UiState(0) on success and UiState(2) on failure. On success it also refreshes the
     * tabs, the module tabs and both cached structures.
     */
    private inner class StructListener :
        TransactionEndListener<ResponseDto<BarWrapperDto>> {
        override fun onTransactionSuccess(
            type: Int,
            id: Int,
            code: Int,
            responseDto: ResponseDto<BarWrapperDto>?
        ) {
            uiState.postValue(StateViewModel.UiState(0))
            responseDto?.data?.let { data ->
                val isTabsEmpty = mTabs.value.isNullOrEmpty()
                if (isTabsEmpty) {
                    mTabs.postValue(buildTabTree(data))
                }
                val modules = convertModules(data)
                ModuleTabsHolder.moduleTabs.postValue(modules)
                // Serialization errors are swallowed here; in that case no deferred refresh is set
                // either.
                runCatching {
                    val json = Gson().toJson(data)
                    SharedPrefUtil.setMainStruct(AppUtil.getAppContext(), json)
                    SharedPrefUtil.setAllTabStruct(AppUtil.getAppContext(), Gson().toJson(modules))
                    // Visible tabs are not swapped at once; the rebuild waits for ON_START, and a
                    // later differing response replaces any earlier pending one.
                    if (!isTabsEmpty && json != mTabCache) {
                        pendingBackUpdate = { mTabs.postValue(buildTabTree(data)) }
                    }
                }
            }
        }

        override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
            uiState.postValue(StateViewModel.UiState(2))
        }

    }

    /**
     * A null dto or module list gives an empty list; null view titles, background images and paths
     * become empty strings.
     */
    private fun convertModules(dto: BarWrapperDto?): List<ModuleTabEntity> {
        return ArrayList<ModuleTabEntity>().apply {
            dto?.modules?.forEach {
                val moduleTabEntity = ModuleTabEntity().apply {
                    this.code = it.code
                    this.order = it.order
                    this.title = it.title
                }
                val list = mutableListOf<ViewTabEntity>()
                it.views?.forEach {
                    val viewTabEntity = ViewTabEntity().apply {
                        this.title = it.title ?: ""
                        this.pageCode = it.pageCode
                        this.viewId = it.viewId
                        this.bgImg = it.bgImg ?: ""
                        this.isDefault = it.isDefault
                        this.path = it.path ?: ""
                    }
                    list.add(viewTabEntity)
                }
                moduleTabEntity.views.addAll(list)
                add(moduleTabEntity)
            }
        }
    }

    /**
     * Only the first module with code 20 is used. Each of its views becomes a top tab whose
     * children are its third-level views; with none, the view itself is the only child. For
     * example, a view with two third-level views yields one top tab with two children.
     */
    private fun buildTabTree(dto: BarWrapperDto?): List<TabEntity> {
        val result = mutableListOf<TabEntity>()
        dto?.modules?.firstOrNull { it.code == 20 }?.views?.forEach { top ->
            val tabTop = convertView(top).apply { children = mutableListOf() }
            // 没有三级 tab 时以自身作为唯一子项
            val thirds: List<ViewDto> =
                if (top.thirdViewDtos.isNullOrEmpty()) listOf(top) else top.thirdViewDtos
            thirds.forEach { third ->
                tabTop.children.add(convertView(third))
            }
            result.add(tabTop)
        }
        return result
    }

    /**
     * The bundle reads viewId and path back from the entity after they are set above, so path is
     * never null there.
     */
    private fun convertView(dto: ViewDto): TabEntity {
        return TabEntity(dto.pageCode).apply {
            pageCode = dto.pageCode
            viewId = dto.viewId
            title = dto.title ?: ""
            path = dto.path ?: ""
            bgImg = dto.bgImg ?: ""
            isDefault = dto.isDefault
            setExpBundle(
                bundleOf(
                    "tab_type" to dto.pageType,
                    "tab_id" to viewId,
                    "tab_path" to path
                )
            )
        }
    }


    /**
     * Checks messages in order and uses only the first one of each kind: id -3, id -2, or any
     * other id. A kind's flag is set when that message's latestTime is later than the user's
     * stored read time for that kind.
     */
    private class InboxReddotListener :
        TransactionEndListener<ResponseDto<OverseasReddotDto>> {

        override fun onTransactionSuccess(
            type: Int,
            id: Int,
            code: Int,
            responseDto: ResponseDto<OverseasReddotDto>?
        ) {
            // Responses whose status is not 200 leave every flag unchanged.
            if (responseDto?.status == 200) {
                responseDto.data?.globalMessage?.let {
                    var isFetchedReply = false
                    var isFetchedQa = false
                    var isFetchedNotification = false
                    for (m in it) {
                        val newTime = m.latestTime
                        when (m.id) {
                            -3L -> {
                                if (!isFetchedReply) {
                                    isFetchedReply = true
                                    val oldTime =
                                        GlobalRedDotStore.getReplyReadTime(responseDto.data.userId)
                                    GlobalRedDotStore.setHasNewReply(newTime > oldTime)
                                }
                            }

                            -2L -> {
                                if (!isFetchedQa) {
                                    isFetchedQa = true
                                    val oldTime =
                                        GlobalRedDotStore.getQaReadTime(responseDto.data.userId)
                                    GlobalRedDotStore.setHasNewQa(newTime > oldTime)
                                }
                            }

                            else -> {
                                if (!isFetchedNotification) {
                                    isFetchedNotification = true
                                    val oldTime =
                                        GlobalRedDotStore.getNotificationReadTime(responseDto.data.userId)
                                    GlobalRedDotStore.setHasNewNotification(newTime > oldTime)
                                }
                            }
                        }
                        // Stops scanning once all three kinds have been seen.
                        if (isFetchedReply && isFetchedQa && isFetchedNotification) {
                            break
                        }
                    }
                }
            }
        }

        /**
         * On failure the red-dot flags stay as they were.
         */
        override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
        }

    }

    private companion object {
        const val TAG = "ExploreViewModel"
    }
}
