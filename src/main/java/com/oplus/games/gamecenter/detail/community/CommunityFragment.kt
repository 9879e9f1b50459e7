/*
 * Shows a game's community threads as a paged list, with one CommunityAdp feeding the
 * RecyclerView. onBindingReady wires the adapter's callbacks to tracking events, gallery or
 * thread-detail navigation and login-wrapped view-model actions. It then observes the
 * activity-scoped GameDetailViewModel and CommunityViewModel, registers publishObserver for seven
 * event ids and starts the first loadData. loadData tells the adapter who is viewing and whether
 * they may moderate, then streams paging data while cancelling any earlier load. publishObserver
 * either reloads or patches cached ThreadDto objects in place, found through findPosByTid and the
 * tid cache filled on item clicks, and onDestroyView unregisters it for the same ids.
 */
package com.oplus.games.gamecenter.detail.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.heytap.global.community.dto.res.ThreadDto
import com.nearme.AppGateway
import com.nearme.event.IEventObserver
import com.oplus.games.base.BaseBindingFragment
import com.oplus.games.core.NonParcelableObjectStore
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.dialog.LoadingDialogHost
import com.oplus.games.dialog.OPPromptDialog
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CenterCommunityFragmentBinding
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.youtube.YoutubeVelocityTracker
import com.oplus.games.gallery.GalleryBean
import com.oplus.games.gamecenter.detail.GameDetailViewModel
import com.oplus.games.more.MoreMenuBuilder
import com.oplus.games.views.commuintyclassifyddialog.ClassifyItem
import com.oplus.games.views.commuintyclassifyddialog.CommunityClassifyDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import logging.Logger2
import org.json.JSONObject
import common.track.TrackParams
import track.collectTrackParams
import track.reportEvent

class CommunityFragment : BaseBindingFragment<CenterCommunityFragmentBinding>() {

    companion object {
        const val TAG = "CommunityFragment"
        //保存页面索引，用于fragment切换时恢复
        const val PAGE_INDEX = "index"
        //传递的页面索引
        const val PAGE_SAVE ="pageNumber"
    }

    /**
     * Lazy, so one adapter is built per fragment instance with childFragmentManager;
     * onBindingReady sets its callbacks again for each new view.
     */
    val communityAdp : CommunityAdp by lazy {
        CommunityAdp(childFragmentManager)
    }

    /**
     * Maps a thread id to the position where it was last clicked; entries are never removed, so a
     * cached position can be stale and findPosByTid always rechecks it.
     */
    private val tidCache  = LongSparseArray<Int>()

    /**
     * Tries the cached position first and accepts it only if the item there still has this tid,
     * otherwise scans every position in order. Example: the cache says tid 42 is at 3 but a
     * refresh moved it to 5; the check at 3 fails and the scan returns 5. Returns null and logs a
     * warning when no loaded item matches.
     */
    private fun findPosByTid(tid : Long) : Pair<ThreadDto,Int>?{
        val cachedPos = tidCache.get(tid) ?: -1
        communityAdp.getItem(cachedPos)?.thread?.takeIf { it.tid == tid }?.let{
            return Pair(it, cachedPos)
        }
        repeat(communityAdp.itemCount){ pos ->
            communityAdp.getItem(pos)?.thread?.takeIf { it.tid == tid }?.let{
                return Pair(it, pos)
            }
        }
        Logger2.warn(TAG, "getPosByTid: can't find the thread with tid=${tid}")
        return null
    }

    override var ignoreExpos: Boolean = true
    /**
     * List type last given to loadData, reused by the retry button and by event-driven reloads.
     */
    private var listType = 0
    /**
     * Module passed to loadThreads; restored in onCreate and written back in onSaveInstanceState.
     */
    var index = 0
    var bottomSheetItemList : MutableList<ClassifyItem>? = null
    var bottonDialog : CommunityClassifyDialog? = null
    private val activityViewModel: GameDetailViewModel by activityViewModels()
    private val communityViewModel: CommunityViewModel by activityViewModels()
    /**
     * Dismissed in onDetach if its dialog is still showing.
     */
    internal var confirmDlg: OPPromptDialog? = null

    @JvmName("communityViewModelOf")
    fun getCommunityViewModel() = communityViewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CenterCommunityFragmentBinding {
       return CenterCommunityFragmentBinding.inflate(inflater,container,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so the fallbacks only apply when a bundle
        // itself is null: any saved state decides alone, then arguments, then 0.
        index = savedInstanceState?.getInt(PAGE_INDEX)?: arguments?.getInt(PAGE_SAVE)?: 0
    }

    override fun CenterCommunityFragmentBinding.onBindingReady(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        rvPost.layoutManager = layoutManager
        //跟踪列表滚动速度
        rvPost.addOnScrollListener(YoutubeVelocityTracker())
        //子view挂载时启动曝光任务，移除时取消
        rvPost.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener{
            // Each attached card gets a coroutine on lifecycleScope running reportPostExposure,
            // stored under card_exposure_job_tag so the detach callback can cancel it; a recycled
            // view gets a fresh job when it attaches again.
            override fun onChildViewAttachedToWindow(view: View) {
                //曝光相关的协程任务绑在view.tag上用于将来取消任务
                view.setTag(
                    R.id.card_exposure_job_tag,
                    lifecycleScope.launch {
                        reportPostExposure(this@onBindingReady,this@CommunityFragment,view)
                    }
                )
            }
            override fun onChildViewDetachedFromWindow(view: View) {
                //曝光相关的协程任务绑在view.tag上用于将来取消任务
                val tag = view.getTag(R.id.card_exposure_job_tag)
                // Nothing to cancel when the tag is missing or holds something other than a Job.
                if(tag == null || tag !is Job){ return }
                tag.cancel()
            }
        })
        //点击帖子
        communityAdp.setOnItemClick { itemView , clickView , pos , threadDto ->
            //记录帖子tid与位置，事件回调时据此快速定位
            tidCache.put(threadDto.tid,pos)
            val viewID = clickView.id
            val viewType = communityAdp.getItemViewType(pos)
            // View type 1 reports click_type 6 only for taps on the title or content; type 4
            // reports click_type 8 for any tap; other types report nothing here.
            when(viewType){
                1->{
                    if(
                        viewID == R.id.tv_title
                        || viewID == R.id.tv_content){
                        reportEvent(
                            "10_1002",
                            "10_1002_001",
                            itemView.collectTrackParams(
                                TrackParams("click_type", "6")
                            )
                        )
                    }
                }
                4->{
                    reportEvent(
                        "10_1002",
                        "10_1002_001",
                        itemView.collectTrackParams(
                            TrackParams("click_type", "8")
                        )
                    )
                }
            }

            // Defaults to the detail page; only a single-image tap on a thread without video
            // switches to the gallery.
            var needGoDetail = true
            if(viewID == R.id.single_img){ // 视频封面图
                // Video is only detected when usehtml is 1; for other threads both flags are false
                // and the image path is checked.
                val hasViedo = if( threadDto.usehtml?.toInt() == 1) {
                    !threadDto.htmlVideos.isNullOrEmpty()
                } else false
                val hasVideoU = if( threadDto.usehtml?.toInt() == 1) {
                    (threadDto.htmlVideos?.firstOrNull()?.videoSource == 1)
                } else false
                if(!(hasViedo || hasVideoU)){
                    // HTML threads use htmlPics, others postPics; nulls and blank URLs are dropped
                    // and an empty result becomes null.
                    val images = if(threadDto.usehtml?.toInt() == 1) threadDto.htmlPics else threadDto.postPics
                    val validUrls = images?.filterNotNull()?.let{ urls ->
                        ArrayList<String>().apply {
                            urls.forEach { url ->
                                if(url.isNotBlank()){ add(url) }
                            }
                        }
                    }?.takeIf { it.isNotEmpty() }
                    // Only exactly one valid URL opens the gallery; with none or several the tap
                    // falls through to the detail page. Example: ["a", " ", null] keeps just "a",
                    // so the gallery opens.
                    if (validUrls?.size == 1) {
                        reportEvent(
                            "10_1002",
                            "10_1002_001",
                            itemView.collectTrackParams(
                                TrackParams("click_type","7")
                            )
                        )
                        val context = this@CommunityFragment.context
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        val flags = if(context is Activity){ 0 }else{ Intent.FLAG_ACTIVITY_NEW_TASK }
                        com.heytap.cdo.component.common.RouteBuilder(requireContext(), "/exp/gallery")
                            .putExtra("KEY_GALLERY_BEAN", GalleryBean.CREATOR.fromUrls(validUrls))
                            .setIntentFlags(flags)
                            .start()
                        needGoDetail = false
                    }
                }
            }
            if(needGoDetail){
                // The thread and the game's detailBase are turned into JSON through Gson and
                // stored in NonParcelableObjectStore; only the returned key travels in the route
                // as app_object_id. No detailBase is passed while the game detail has not loaded.
                val appObjectKey = NonParcelableObjectStore.offer(
                    "PostDetails" to JSONObject().apply {
                        put(
                            "threadDto",
                            JSONObject(Gson().toJson(threadDto))
                        )
                        put(
                            "detailbaseDto",
                            activityViewModel.gameDetail.value
                                ?.detailBase?.let {
                                    JSONObject(Gson().toJson(it))
                                })
                    }.toString()
                )
                // navigateTo is 1 when the comment view was tapped, else 0; canManage carries the
                // moderator flag, and the referrer track params come from the item view.
                JumpProxy.handleUri(
                    requireContext(),
                    RouteBuilder.build(
                        "/thread/dt",
                        "tid" to threadDto.tid.toString(),
                        "navigateTo" to if(viewID == R.id.tv_comment) "1" else "0",
                        "type" to "4",
                        "canManage" to activityViewModel.canManage.toString(),
                        "app_object_id" to appObjectKey.toString()
                    ),
                    itemView.collectTrackParams(createReferrer = true)
                )
            }
        }
        // Up, collect, delete and stick taps from the adapter are all wrapped in runWhenLoggedIn;
        // viewCallback is handed to the view model together with the tapped view.
        communityAdp.setOnUpClick { view , _ , _ , threadDto , newState , viewCallback ->
            runWhenLoggedIn { communityViewModel.upThread(view, threadDto, newState, viewCallback) }
        }
        communityAdp.setOnCollectClick { view , _ , _ , threadDto , newState , viewCallback ->
            runWhenLoggedIn { communityViewModel.collectThread(view, threadDto, newState, viewCallback) }
        }
        // The adapter's needReason flag is passed to DeleteOrModerateThreadAction unchanged.
        communityAdp.setOnDeleteClick { pos , _ , threadDto , needReason ->
            runWhenLoggedIn { DeleteOrModerateThreadAction(needReason, this@CommunityFragment, pos, threadDto)() }
        }
        // Retry reloads with the current listType and index.
        communityAdp.setOnReloadClick { loadData(listType, index) }
        // isCreator compares the thread creator's userId with getAccountId, which is null when
        // logged out, so a logged-out user is never the creator.
        communityAdp.setOnMoreClick { view, position, threadDto ->
            val userId = if(AccountModuleImpl.instance.isLogin()) AccountModuleImpl.instance.getAccountId() else null
            val isCreator = threadDto.createdUser?.userId?.equals(userId) ?: false
            // 获取当前帖子是否已被该用户关注
            var isFollow = false
            // The list's threads carry no stick state: a moderator is offered to stick one.
            val stickRef = Ref.BooleanRef()
            val followTids = activityViewModel.followTids
            // A null or empty followTids set means not followed; followResult keeps the set
            // current.
            if(!followTids.isNullOrEmpty()) { isFollow = followTids.contains(threadDto.tid) }
            // Follow is enabled only while followCount is below followLimit, and the follow action
            // requests the opposite of the current isFollow.
            MoreMenuBuilder()
                .addFollow(
                    activityViewModel.canManage,
                    activityViewModel.followCount < activityViewModel.followLimit,
                    isFollow
                ){ communityViewModel.followThread(threadDto, !isFollow) }
                .addManage(activityViewModel.canManage){ communityViewModel.manageThread(threadDto) }
                .addStick(activityViewModel.canManage, stickRef.element, ThreadStickToggleAction(this@CommunityFragment, stickRef, threadDto))
                .addEdit(isCreator, threadDto.modifyStatus == 1){ communityViewModel.editThread(threadDto, position) }
                .build(this@CommunityFragment,communityViewModel,threadDto)
                .addDelete(isCreator || activityViewModel.canManage){
                    // Delete is offered to the creator or a moderator; a moderator removing
                    // someone else's thread passes true for the first argument.
                    DeleteOrModerateThreadAction(!isCreator, this@CommunityFragment, position, threadDto)()
                }
                .create(requireActivity()).showAsDropDown(view)
        }
        //置顶
        communityAdp.setOnStickClick { stick , threadDto ->
            runWhenLoggedIn { StickToTopAction(stick, this@CommunityFragment, threadDto)() }
        }
        // Scrolls to the top and reloads with the new type, which loadData stores in listType.
        communityAdp.setOnListTypeChange {
            lifecycleScope.launch {
                rvPost.scrollToPosition(0)
                loadData(it,index)
            }
        }
        rvPost.adapter = communityAdp
        // drop(1) skips the refresh state already present when collection starts, and
        // distinctUntilChangedBy reacts only to refresh changes, so append loads never toggle the
        // loading dialog.
        lifecycleScope.launchWhenCreated {
            communityAdp.loadStateFlow.distinctUntilChangedBy { it.refresh }.drop(1).collectLatest {
                // 根据刷新状态显示或隐藏loading
                when (it.refresh) {
                    is LoadState.Loading -> { showLoading() }
                    else -> { hideLoading() }
                }
            }
        }
        rvPost.postDelayed({ rvPost.scrollToPosition(0) },300)
        communityViewModel.scrollPosition.observe(viewLifecycleOwner) {
            lifecycleScope.launch { binding.rvPost.scrollToPosition(it) }
        }
        communityViewModel.state.observe(viewLifecycleOwner) {
            // Status 1 shows the loading dialog, any other status hides it; both only act when the
            // activity is a LoadingDialogHost.
            if(it.status == 1){
                showLoading()
            }else{
                hideLoading()
            }
        }
        // Action 1 adds the tid and increments followCount, -1 removes it and decrements, other
        // values change neither; needRefresh is posted in every case so the list redraws.
        communityViewModel.followResult.observe(viewLifecycleOwner){
            if(it.action == 1){
                activityViewModel.followCount = activityViewModel.followCount.plus(1)
                activityViewModel.followTids?.add(it.tid)
            }
            if(it.action == -1){
                activityViewModel.followCount = activityViewModel.followCount.minus(1)
                activityViewModel.followTids?.remove(it.tid)
            }
            activityViewModel.needRefresh.postValue(true)
        }
        // Kept in bottomSheetItemList as well as passed to bottonDialog when one exists.
        communityViewModel.classifyItems.observe(viewLifecycleOwner){
            bottonDialog?.setItems(it)
            bottomSheetItemList = it
        }
        communityViewModel.showClassify.observe(viewLifecycleOwner){
            if(it) lifecycleScope.launch { this@onBindingReady.showClassifyDialog(this@CommunityFragment) }
        }
        // A true value redraws every row through notifyDataSetChanged.
        activityViewModel.needRefresh.observe(viewLifecycleOwner) {
            if(it){
                lifecycleScope.launch {
                    rvPost.adapter?.notifyDataSetChanged()
                }
            }
        }

        // onDestroyView unregisters the same seven ids, so each created view adds exactly one
        // registration per id.
        for(event in arrayOf(1006, 1007, 1001, 1005, 1002, 1003, 1004)){
            AppGateway.getInstance().getStateManager().registerStateObserver(publishObserver,event)
        }
        loadData(listType, index)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        for(event in arrayOf(1006, 1007, 1001, 1005, 1002, 1003, 1004)){
            AppGateway.getInstance().getStateManager().unregisterStateObserver(publishObserver,event)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if(confirmDlg?.dialog != null){
            if(confirmDlg?.dialog?.isShowing == true){
                confirmDlg?.dismiss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(PAGE_INDEX, index)
    }

    /**
     * Forces the list height to WRAP_CONTENT; run on every resume.
     */
    private fun CenterCommunityFragmentBinding.wrapRecyclerHeight(){
        rvPost.layoutParams?.let{
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            rvPost.requestLayout()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.wrapRecyclerHeight()
    }

    private var loadJob: Job? = null

    /**
     * Cancels the previous load so only one paging collection feeds the adapter; collectLatest
     * keeps submitting pages until the next call or the scope ends. userId and canManage are set
     * on the adapter before submitData so rows bind with the current viewer and role. Nothing
     * loads when the activity is missing, finishing or destroyed, and an empty pkgName only logs
     * an error.
     */
    private fun loadData(listType : Int = 0,module: Int = 0){
        this.listType = listType
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(Dispatchers.Main){
            val userId = if(AccountModuleImpl.instance.isLogin()){
                AccountModuleImpl.instance.getUserId()
            }else{
                null
            }
            //在任何事物发生之前先设置是谁在访问
            communityAdp.userId = userId
            activity?.let { activity ->
                if(activity.isFinishing || activity.isDestroyed){ return@launch }
                //在任何事物发生之前先将自己的角色通知给adapter
                communityAdp.canManage = activityViewModel.canManage
                Logger2.debug(TAG, "canManage: ${communityAdp.canManage}")
                activityViewModel.pkgName.takeIf { it.isNotEmpty() }?.let {
                    communityViewModel.loadThreads(it, listType, module)
                        .collectLatest { pagingData -> communityAdp.submitData(pagingData)}
                }?:run {
                    Logger2.error(TAG, "unexpect pkgName while loadData.")
                }
            }
        }
    }

    private fun showLoading() {
        if(requireActivity() is LoadingDialogHost) (requireActivity() as LoadingDialogHost).showLoading()
    }

    private fun hideLoading() {
        if(requireActivity() is LoadingDialogHost) (requireActivity() as LoadingDialogHost).dismissLoading()
    }

    /**
     * 1001 and 1006 reload the list; 1002 to 1004 patch a thread's collect, up or reply counts and
     * refresh its row; 1005 sets modifyStatus; 1007 reloads the game detail and redraws the list.
     */
    private val publishObserver = IEventObserver { eventID, param ->
        Logger2.debug(TAG, "IEventObserver: get the event $eventID and $param")
        when(eventID){
            1001,1006 ->  loadData(listType, index)
            1002->{
                (param as Pair<*, *>?)?.let{
                    it.first.toString().toLongOrNull()?.let{ tid ->
                        findPosByTid(tid)?.let{ (thread,pos) ->
                            Logger2.debug(TAG, "IEventObserver: collect state change,collect state=${thread.isCollectState},collect num=${thread.collectNum},pos =$pos")
                                //收藏事件发生了，需要更新立刻更新
                                if(it.second!=thread.isCollectState){
                                    if(it.second==true){
                                        thread.collectNum = thread.collectNum+1
                                    }else{
                                        thread.collectNum = thread.collectNum-1
                                    }
                                    thread.isCollectState = it.second == true
                                    communityAdp.notifyItemChanged(pos)
                                }
                        }
                    }
                }
            }
            1003->{
                (param as? Pair<*, *>)?.let{
                    it.first.toString().toLongOrNull()?.let{ tid ->
                        findPosByTid(tid)?.let{ (thread,pos) ->
                            Logger2.debug(TAG, "IEventObserver: ups state change,ups state=${thread.isUped},ups num=${thread.ups},pos =$pos")
                            //点赞事件发生了，需要更新立刻更新
                            if(it.second!=thread.isUped){
                                if(it.second==true){
                                    thread.ups = thread.ups+ 1
                                }else{
                                    // ups never drops below 0: with ups 0 on an upped thread,
                                    // event (tid, false) leaves ups at 0 and only clears isUped.
                                    if(thread.ups >= 1) {
                                        thread.ups = thread.ups - 1
                                    }
                                }
                                thread.isUped = it.second == true
                                communityAdp.notifyItemChanged(pos)
                            }
                        }
                    }
                }
            }
            // A second value of 1 adds one reply, 2 subtracts one, any other value leaves the
            // count; the row is refreshed in every case.
            1004->{
                (param as? Pair<*, *>)?.let{
                    it.first.toString().toLongOrNull()?.let{ tid ->
                        findPosByTid(tid)?.let{ (thread,pos) ->
                            Logger2.debug(TAG, "IEventObserver: comment change,replies =${thread.replies},command=${it.second},pos =$pos")
                            //评论事件发生了，需要更新立刻更新
                            if(it.second == 1){
                                thread.replies = thread.replies + 1
                            }else if(it.second==2){
                                thread.replies = thread.replies - 1
                            }
                            communityAdp.notifyItemChanged(pos)

                        }
                    }
                }
            }
            1005->{
                (param as? Long)?.let{
                    // Sets modifyStatus without notifying the adapter; the More menu reads
                    // modifyStatus == 1 when it builds the edit entry.
                    findPosByTid(it)?.let{ (thread,_) -> thread.modifyStatus = 1 }
                }
            }
            // The detail reloads only for a non-empty pkgName, but needRefresh is posted either
            // way.
            1007->{
                activityViewModel.pkgName.takeIf { it.isNotEmpty() }?.let {
                    activityViewModel.loadDetail(it)
                }
                activityViewModel.needRefresh.postValue(true)
            }
        }
    }
}
