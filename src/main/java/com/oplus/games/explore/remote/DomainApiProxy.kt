/*
 * Acts as a single entry point to the community backend: most methods build a request or
 * transaction object, attach the caller's listener, and pass it to startTransaction, which
 * schedules it on the AppGateway transaction manager's io scheduler so results come back later
 * through that listener. A handful of methods instead call RequestUtility.requestTagged directly
 * and return the response to the caller; fetchScoreRank and fetchThreadList also time that call
 * and report it to StatsReporter. The generic helpers near the end wrap a bare IRequest in one of
 * four transaction types, chosen by whether the response is a single ResponseDto or a
 * PageResponseDto and whether it is bound to a Lifecycle. The only shared mutable state is a
 * lazily created main-thread Handler, used by the collect path.
 */
package com.oplus.games.explore.remote

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.heytap.cdo.card.domain.dto.ViewLayerWrapDto
import com.heytap.global.community.dto.req.GameUsageRecordDto
import com.heytap.global.community.dto.req.PkgsPlayTimeDTO
import com.heytap.global.community.dto.req.ThreadModuleDto
import com.heytap.global.community.dto.res.AnnotationDto
import com.heytap.global.community.dto.res.BusinessRecordPageHead
import com.heytap.global.community.dto.res.ConfigDto
import com.heytap.global.community.dto.res.GameAchvDto
import com.heytap.global.community.dto.res.MessagePageHead
import com.heytap.global.community.dto.res.OfficialPageHead
import com.heytap.global.community.dto.res.OverseasReddotDto
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.ReviewAuditMsgDto
import com.heytap.global.community.dto.res.ScoreRankDto
import com.heytap.global.community.dto.res.ThreadInstanceDto
import com.heytap.global.community.dto.res.ThreadListDto
import com.heytap.global.community.dto.res.ThreadModuleResDto
import com.heytap.global.community.dto.res.UpdateConfigDto
import com.heytap.global.community.dto.res.UpdateGuideDto
import com.heytap.global.community.dto.res.UserDto
import com.heytap.global.community.dto.res.achievement.AchievementCensusDto
import com.heytap.global.community.dto.res.achievement.AchievementPageDto
import com.heytap.global.community.dto.res.achievement.ForumLevelDto
import com.heytap.global.community.dto.res.achievement.MedalDto
import com.heytap.global.community.dto.res.achievement.MedalGuideDto
import com.heytap.global.community.dto.res.comment.CommentDto
import com.heytap.global.community.dto.res.comment.CommentJumpPageHead
import com.heytap.global.community.dto.res.comment.ReviewDto
import com.heytap.global.community.dto.res.detail.GamePrizeDto
import com.heytap.global.community.dto.res.detail.GamesDetailDTO
import com.heytap.global.community.dto.res.message.MessageDto
import com.heytap.global.community.dto.res.message.OfficialV2Dto
import com.heytap.global.community.dto.res.userspace.CollectDto
import com.heytap.global.community.dto.res.userspace.UploadResultDto
import com.heytap.global.community.dto.res.userspace.UserActionListDto
import com.heytap.global.community.dto.res.userspace.UserInformationDto
import com.heytap.global.dynamic.client.dto.struct.BarWrapperDto
import com.heytap.global.games.search.dto.res.SearchResultDto
import com.nearme.AppGateway
import com.nearme.common.util.AppUtil
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.IRequest
import com.nearme.transaction.BaseTransaction
import com.nearme.transaction.TransactionEndListener
import com.nearme.transaction.TransactionUIListener
import com.oplus.games.base.RequestUtility
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.remote.request.ActivityActionRequest
import com.oplus.games.explore.remote.request.AchieveEggTransaction
import com.oplus.games.explore.remote.request.BlackListOpRequest
import com.oplus.games.explore.remote.request.BusinessRecordRequest
import com.oplus.games.explore.remote.request.CardListResult
import com.oplus.games.explore.remote.request.CollectRequest
import com.oplus.games.explore.remote.request.CollectRequest3
import com.oplus.games.explore.remote.request.EmptyBodyDefaultRequest
import com.oplus.games.explore.remote.request.GameScoreRequest
import com.oplus.games.explore.remote.request.GameUsageUploadRequest
import com.oplus.games.explore.remote.request.KeywordSearchRequest
import com.oplus.games.explore.remote.request.MessageReadRequest
import com.oplus.games.explore.remote.request.OfficialMessageListRequest
import com.oplus.games.explore.remote.request.PackageInfoRequest
import com.oplus.games.explore.remote.request.PackageStatusRequest
import com.oplus.games.explore.remote.request.PagedListRequest
import com.oplus.games.explore.remote.request.PhoneDeviceNameRequest
import com.oplus.games.explore.remote.request.PraiseRequest
import com.oplus.games.explore.remote.request.PrizeRequest
import com.oplus.games.explore.remote.request.PublishCommentReplyRequest
import com.oplus.games.explore.remote.request.ResourceDetailRequest
import com.oplus.games.explore.remote.request.ResourceListRequest
import com.oplus.games.explore.remote.request.ReviewRequest
import com.oplus.games.explore.remote.request.ScoreRankRequest
import com.oplus.games.explore.remote.request.SearchRequest
import com.oplus.games.explore.remote.request.ThreadModuleRequest
import com.oplus.games.explore.remote.request.ThreadOpRequest
import com.oplus.games.explore.remote.request.UserRecordRequest
import com.oplus.games.explore.remote.request.ViewLayerRequest
import com.oplus.games.explore.remote.request.OfficialFollowRequest
import com.oplus.games.explore.remote.request.ItemFavoriteRequest
import com.oplus.games.explore.remote.request.UserFollowStatusRequest
import com.oplus.games.explore.remote.request.ThreadListRequest
import com.oplus.games.explore.remote.request.PlayTimeRequest
import com.oplus.games.explore.remote.request.PackageTagListRequest
import com.oplus.games.explore.remote.request.GameDetailRequest
import com.oplus.games.explore.remote.request.OfficialMessagePageRequest
import com.oplus.games.explore.remote.transaction.AchievementListTransaction
import com.oplus.games.explore.remote.transaction.AchievementPageTransaction
import com.oplus.games.explore.remote.transaction.AchieveTransaction
import com.oplus.games.explore.remote.transaction.BadgeReadTransaction
import com.oplus.games.explore.remote.transaction.BadgeTransaction
import com.oplus.games.explore.remote.transaction.BasicCardListTransaction
import com.oplus.games.explore.remote.transaction.CardListTransaction
import com.oplus.games.explore.remote.transaction.CollectListTransaction
import com.oplus.games.explore.remote.transaction.CollectTransaction
import com.oplus.games.explore.remote.transaction.CommentDeleteTransaction
import com.oplus.games.explore.remote.transaction.CommentLeafListTransaction
import com.oplus.games.explore.remote.transaction.CommentLeafSubmitTransaction
import com.oplus.games.explore.remote.transaction.CommentLikeTransaction
import com.oplus.games.explore.remote.transaction.CommentListTransaction
import com.oplus.games.explore.remote.transaction.CommentSubmitTransaction
import com.oplus.games.explore.remote.transaction.CommunityLevelListTransaction
import com.oplus.games.explore.remote.transaction.ConfigKeysTransaction
import com.oplus.games.explore.remote.transaction.EnvTransaction
import com.oplus.games.explore.remote.transaction.EventConfigTransaction
import com.oplus.games.explore.remote.transaction.FunctionalAreaTransaction
import com.oplus.games.explore.remote.transaction.InboxTransaction
import com.oplus.games.explore.remote.transaction.MedalGuideTransaction
import com.oplus.games.explore.remote.transaction.MedalTransaction
import com.oplus.games.explore.remote.transaction.ReportByUserTransaction
import com.oplus.games.explore.remote.transaction.ReportReasonTransaction
import com.oplus.games.explore.remote.transaction.ReviewAuditTransaction
import com.oplus.games.explore.remote.transaction.ThreadClassifyTransaction
import com.oplus.games.explore.remote.transaction.ThreadDetailTransaction
import com.oplus.games.explore.remote.transaction.ToolboxRecommendAppTransaction
import com.oplus.games.explore.remote.transaction.ToolboxRemoveRegulationTransaction
import com.oplus.games.explore.remote.transaction.UploadTransaction
import com.oplus.games.explore.remote.transaction.UserActionTransaction
import com.oplus.games.explore.remote.transaction.UserIntroductionTransaction
import com.oplus.games.explore.remote.transaction.UserProfileInformationTransaction
import com.oplus.games.explore.remote.transaction.UserUidRequest
import com.oplus.games.explore.remote.transaction.UpdateConfigTransaction
import com.oplus.games.explore.remote.transaction.VersionTransaction
import com.oplus.games.explore.remote.transaction.UserLocationTransaction
import com.oplus.games.explore.remote.transaction.UserAreaTransaction
import com.oplus.games.explore.remote.transaction.AnnotationTransaction
import com.oplus.games.more.DefaultListener
import com.oplus.games.utils.DeviceInfoHelper
import com.oplus.games.utils.ExplorePrefs

/**
 * 社区相关API的静态代理类，可以通过此类调用到社区API
 */
object DomainApiProxy {

    const val TAG = "DomainApiProxy"
    /**
     * Created on first access and bound to the main Looper, so anything posted through it runs on
     * the main thread no matter which thread the transaction finishes on; collectInternal is the
     * only place that posts to it.
     */
    private val uiHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * The four collect wrappers differ only in the type code and flag they pass to
     * collectInternal: "1" with a thread id, "2" with a package name, true to add and false to
     * remove. For example cancelCollectGame(owner, pkg, cb) becomes collectInternal(owner, "2",
     * pkg, false, cb).
     */
    fun collectThread(owner: LifecycleOwner, tId: String, action: (ResponseDto<*>) -> Unit) {
        collectInternal(owner, "1", tId, true, action)
    }

    fun cancelCollectThread(owner: LifecycleOwner, tId: String, action: (ResponseDto<*>) -> Unit) {
        collectInternal(owner, "1", tId, false, action)
    }

    fun collectGame(owner: LifecycleOwner, pkgName: String, action: (ResponseDto<*>) -> Unit) {
        collectInternal(owner, "2", pkgName, true, action)
    }

    fun cancelCollectGame(owner: LifecycleOwner, pkgName: String, action: (ResponseDto<*>) -> Unit) {
        collectInternal(owner, "2", pkgName, false, action)
    }

    /**
     * Type code "3" carries a module id, and here the add-or-remove choice comes from toCollect
     * rather than being fixed by the method name.
     */
    fun collectModule(owner: LifecycleOwner, tid: String, toCollect: Boolean, action: (ResponseDto<*>) -> Unit) {
        collectInternal(owner, "3", tid, toCollect, action)
    }

    /**
     * Runs a CollectTransaction tied to the owner's lifecycle and forwards a non-null response to
     * action on the main thread. A fresh listener object is built for each call, so each request
     * delivers only to its own callback.
     */
    private fun collectInternal(
        owner: LifecycleOwner,
        collectType: String,
        businessId: String,
        collect: Boolean,
        action: (ResponseDto<*>) -> Unit
    ) {
        // Hands the result over to the caller on the main thread
        val endListener = object : TransactionEndListener<ResponseDto<*>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<*>?) {
                // A null result is dropped here, so action is only ever invoked with a real
                // ResponseDto and a null response never reaches the caller.
                if (result != null) {
                    // Posting instead of calling action directly moves the callback off the worker
                    // thread that completed the transaction, so action may touch views.
                    uiHandler.post { action(result) }
                }
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
            }
        }
        // The transaction receives owner.lifecycle; endListener is assigned before
        // startTransaction so the listener is in place before the transaction is scheduled.
        val transaction = CollectTransaction(owner.lifecycle, collectType, businessId, collect)
        transaction.endListener = endListener
        startTransaction(transaction)
    }

    /**
     * Synchronous call that hands the ranking response straight back and reports the outcome and
     * duration to StatsReporter. If requestTagged throws BaseDALException, the exception
     * propagates to the caller and no stats event is sent, because reporting only happens after
     * the call returns.
     */
    @Throws(BaseDALException::class)
    fun fetchScoreRank(
        start: Int, size: Int,
        area: Int, weekNum: Int, country: String,
        province: String, pkgName: String
    ): ResponseDto<ScoreRankDto?>? {
        // appId is whatever open value a previous response stored, or 0 when nothing has been
        // stored yet, so the very first request sends 0.
        val appId = ExplorePrefs.getGameRankPublicInfo(AppUtil.getAppContext()) ?: 0
        // The locally saved high score is looked up under the current user id and sent along with
        // the request.
        val localGameMaxScore = SharedPrefUtil.getH5GameHighScore(
            AppUtil.getAppContext(),
            AccountModuleImpl.getUserId()
        )
        val req = ScoreRankRequest(
            start,
            size,
            area,
            weekNum,
            country,
            province,
            pkgName,
            appId,
            localGameMaxScore
        )
        // Only the network call falls inside the timed window: for example startTime 1000 and
        // endTime 1250 give connector_dur "250", in milliseconds.
        val startTime = System.currentTimeMillis()
        val result = RequestUtility.requestTagged<ResponseDto<ScoreRankDto?>>(null, req, null)
        val endTime = System.currentTimeMillis()

        val props = HashMap<String, String>()
        // The generated request body is logged when generateRequestBody returns non-null;
        // otherwise the request url is logged.
        props["url"] = req.generateRequestBody() ?: req.url
        if (result != null) {
            props["code"] = result.code.toString()
            props["error_reason"] = result.msg.toString()
            // Only a response that carries data can update the stored value; a response with null
            // data leaves the preference as it was.
            result.data?.let {
                val open = it.open
                // The inner expression gives the user id when logged in and null otherwise, and
                // TextUtils.isEmpty(null) is true, so open is stored only for a logged-in user
                // with a non-empty id; a guest never overwrites it.
                if (!TextUtils.isEmpty(if (AccountModuleImpl.isLogin()) AccountModuleImpl.getUserId() else null)) {
                    // The stored open value becomes the appId sent by the next fetchScoreRank
                    // call.
                    ExplorePrefs.setGameRankPublicInfo(AppUtil.getAppContext(), open)
                }
            }
        } else {
            // When no response object came back, the event is still sent, with code "-1" and a
            // fixed reason, so every completed call produces one stats record.
            props["code"] = "-1"
            props["error_reason"] = "result is null"
        }
        props["connector_dur"] = (endTime - startTime).toString()
        props["type"] = "0"
        // The same two event ids are used by fetchThreadList, so both calls feed one stats stream
        // and are told apart by the logged url.
        StatsReporter.report("10_1009", "10_1009_001", props)
        return result
    }

    /**
     * Returns the collect list directly with no stats reporting; start and size default to the
     * first 10 items.
     */
    @Throws(BaseDALException::class)
    suspend fun fetchCollectSuspend(
        collectType: Int,
        start: Int = 0,
        size: Int = 10): ResponseDto<CollectDto?>? {
        val req = CollectRequest(collectType, start, size)
        return RequestUtility.requestTagged<ResponseDto<CollectDto?>>(null, req, null)
    }

    /**
     * Reports stats the same way as fetchScoreRank but touches no preferences. listType defaults
     * to 1 and paging to start 0, size 10, while moduleId has no default; a caller that skips the
     * defaulted parameters before it must pass moduleId by name.
     */
    @Throws(BaseDALException::class)
    suspend fun fetchThreadList(
        pkgName: String,
        listType: Int = 1,
        start: Int = 0,
        size: Int = 10,
        moduleId: Int
    ): ResponseDto<ThreadListDto?>? {
        val req = ThreadListRequest(pkgName, listType, start, size, moduleId)
        val startTime = System.currentTimeMillis()
        val props = HashMap<String, String>()
        // An exception thrown here propagates out before the stats map is filled or reported.
        val result = RequestUtility.requestTagged<ResponseDto<ThreadListDto?>>(null, req, null)
        val endTime = System.currentTimeMillis()
        props["url"] = req.generateRequestBody() ?: req.url
        if (result != null) {
            props["code"] = result.code.toString()
            props["error_reason"] = result.msg.toString()
        } else {
            props["code"] = "-1"
            props["error_reason"] = "result is null"
        }
        props["connector_dur"] = (endTime - startTime).toString()
        props["type"] = "0"
        StatsReporter.report("10_1009", "10_1009_001", props)
        return result
    }

    /**
     * 同步方式请求搜索接口
     */
    @Throws(BaseDALException::class)
    fun searchRequest(
        keyword: String,
        reqId: String = "",
        start: Int = 0,
        size: Int = 10
    ): ResponseDto<SearchResultDto?>? {
        // A call with only a keyword, such as searchRequest("abc"), resolves to the one-parameter
        // overload below, because Kotlin prefers a candidate that needs no default values; this
        // form and SearchRequest are used only when reqId, start or size is passed.
        val req = SearchRequest(keyword, reqId, start, size)
        return RequestUtility.requestTagged<ResponseDto<SearchResultDto?>>(null, req, null)
    }

    @Throws(BaseDALException::class)
    fun searchRequest(keyword: String): ResponseDto<SearchResultDto?>? {
        // KeywordSearchRequest is built from the keyword alone, so no request id or paging values
        // are sent from here.
        val req = KeywordSearchRequest(keyword)
        return RequestUtility.requestTagged<ResponseDto<SearchResultDto?>>(null, req, null)
    }

    /**
     * 获取奖品信息
     */
    @Throws(BaseDALException::class)
    suspend fun fetchPrize(prizeTagId: String): ResponseDto<GamePrizeDto?>? {
        // Returns the prize response straight to the caller; nothing is cached or reported.
        val req = PrizeRequest(prizeTagId)
        return RequestUtility.requestTagged<ResponseDto<GamePrizeDto?>>(null, req, null)
    }

    /**
     * Sends an EmptyBodyDefaultRequest through requestSimple and hands the resulting
     * ResponseDto<Any> to listener.
     */
    fun clearAllRequests(listener: TransactionEndListener<ResponseDto<Any>>) {
        val request = EmptyBodyDefaultRequest()
        requestSimple(request, listener)
    }

    /**
     * Forwards unchanged to followUser, so a null lifeCycle takes the plain requestSimple path and
     * a non-null one the lifecycle-bound path.
     */
    fun subscribeFavorite(
        lifeCycle: Lifecycle? = null,
        tid: Long,
        fav: Byte,
        listener: TransactionEndListener<ResponseDto<Any>>?
    ) {
        followUser(lifeCycle, tid, fav, listener)
    }

    /**
     * Forwards unchanged to likeItem, with liked used as the operation byte.
     */
    fun favoriteItem(
        lifeCycle: Lifecycle? = null,
        tid: Long,
        liked: Byte,
        listener: TransactionEndListener<ResponseDto<Any>>?
    ) {
        likeItem(lifeCycle, tid, liked, listener)
    }

    fun likeComment(
        cid: Long,
        praiseType: Int,
        listener: TransactionEndListener<ResponseDto<Any>>?
    ) {
        // Goes through requestSimple, so this request is not tied to any lifecycle.
        val request = PraiseRequest(cid, praiseType)
        requestSimple(request, listener)
    }

    fun replyToComment(
        tid: Long,
        rootId: Long,
        parentId: Long,
        content: String?,
        listener: TransactionEndListener<ResponseDto<*>>?
    ) {
        // rootId and parentId locate the reply within a comment tree. replyComment further down
        // sends a PublishCommentReplyRequest through requestSimple and takes no thread id.
        val transaction = CommentLeafSubmitTransaction(tid, rootId, parentId, content)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun submitComment(
        tid: Long,
        content: String?,
        listener: TransactionEndListener<ResponseDto<*>>?
    ) {
        val transaction = CommentSubmitTransaction(tid, content)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestCommentJump(
        tid: Long, cid: Long,
        start: Int, size: Int,
        listener: TransactionEndListener<PageResponseDto<CommentDto, CommentJumpPageHead>>?
    ) {
        // cid and the start/size pair are passed unchanged; the listener's page head type is
        // CommentJumpPageHead rather than the Any used by requestCommentList.
        val transaction = CommentLeafListTransaction(tid, cid, start, size)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestCommentList(
        tid: Long,
        sort: Int,
        start: Int,
        size: Int,
        listener: TransactionEndListener<PageResponseDto<CommentDto, Any>>?
    ) {
        val transaction: BaseTransaction<PageResponseDto<CommentDto, Any>> = CommentListTransaction(tid, sort, start, size)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestMessages(
        officialId: Long, pageNo: Int, pageSize: Int, msgType: Int,
        listener: TransactionEndListener<PageResponseDto<MessageDto, MessagePageHead>>
    ) {
        // Message lists use requestPageData while review lists use requestPage; both deliver a
        // PageResponseDto to the listener but wrap the request in different transaction types.
        val request = OfficialMessagePageRequest(officialId, pageNo, pageSize, msgType)
        requestPageData(request, listener)
    }

    fun requestOfficialMessages(
        page: Int, size: Int,
        listener: TransactionEndListener<PageResponseDto<OfficialV2Dto, OfficialPageHead>>) {
        val req = PagedListRequest(page, size)
        requestPageData(req, listener)
    }

    fun requestLatestMessages(officialId: Long, latestMessageId: Long, latestTime: Long, listener: TransactionEndListener<PageResponseDto<MessageDto, MessagePageHead>>) {
        // Goes through the same paged helper as requestMessages, so the listener receives a
        // PageResponseDto with a MessagePageHead.
        val request = OfficialMessageListRequest(officialId, latestMessageId, latestTime)
        requestPageData(request, listener)
    }

    fun requestAllList(listener: TransactionEndListener<ResponseDto<String>>?) {
        val request = PhoneDeviceNameRequest()
        requestSimple(request, listener)
    }

    fun operateBlackList(blackType: Int, blackSubject: String?, blockOrUndo: Int, listener: TransactionEndListener<ResponseDto<Any>>) {
        // blackType, blackSubject and blockOrUndo are passed as given to BlackListOpRequest;
        // blackSubject may be null.
        val request = BlackListOpRequest(blackType, blackSubject, blockOrUndo)
        requestSimple(request, listener)
    }

    fun requestOperation(
        tid: Long, cid: Long, op: Byte,
        listener: TransactionEndListener<ResponseDto<*>>?
    ){
        // op is passed as a raw byte; CommentLikeTransaction decides what each value means.
        val transaction = CommentLikeTransaction(tid, cid, op)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestReadStatus(rid: Long, listener: TransactionEndListener<ResponseDto<Any>>) {
        val request = ResourceDetailRequest(rid)
        requestSimple(request, listener)
    }

    fun requestReviewPage(
        rid: Long,
        start: Int,
        size: Int = 10,
        listener: TransactionEndListener<PageResponseDto<ReviewDto, Any>>
    ) {
        // size defaults to 10, but listener comes after it and has no default;
        // TransactionEndListener declares two callbacks, so it cannot be written as a trailing
        // lambda, and a caller that omits size must pass listener by name.
        val request = ResourceListRequest(rid, start, size)
        requestPage(request, listener)
    }

    fun requestPlayTime(packageNameList: PkgsPlayTimeDTO, type: Int, listener: TransactionEndListener<ResponseDto<String>>?) {
        val request = PlayTimeRequest(packageNameList, type)
        requestSimple(request, listener)
    }

    fun replyComment(
        rootId: Long,
        parentId: Long,
        content: String,
        listener: TransactionEndListener<ResponseDto<Any>>
    ) {
        val request = PublishCommentReplyRequest(rootId, parentId, content)
        requestSimple(request, listener)
    }

    /**
     * Callback counterpart of fetchCollectSuspend with the same defaults: CollectListTransaction
     * delivers the result through listener instead of returning it.
     */
    fun requestCollect(
        collectType: Int,
        start: Int = 0,
        size: Int = 10,
        listener: TransactionEndListener<ResponseDto<CollectDto?>?>?
    ) {
        val transaction: BaseTransaction<ResponseDto<CollectDto?>?> = CollectListTransaction(collectType, start, size)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestPackageStatus(pkgName: String, listener: TransactionEndListener<ResponseDto<Any>>?) {
        val request = PackageStatusRequest(pkgName)
        requestSimple(request, listener)
    }

    fun requestReward(
        tid: Long, actId: Long,
        type: Byte, listener: TransactionEndListener<ResponseDto<Int>>
    ) {
        // The listener's payload type is Int, unlike most simple calls here, which use Any or
        // String.
        val request = ActivityActionRequest(tid, actId, type)
        requestSimple(request, listener)
    }

    fun claimReward(listener: TransactionEndListener<ResponseDto<Any>>) {
        val transaction: BaseTransaction<ResponseDto<Any>> = AchieveEggTransaction()
        transaction.endListener = listener
        startTransaction(transaction)
    }

    /**
     * 获取环境配置
     */
    fun requestEnvConfig() {
        // The result goes to a DefaultListener, so nothing in this object hands the environment
        // map back to a caller; requestHashConfig starts the same EnvTransaction with the caller's
        // own listener.
        val transaction: BaseTransaction<ResponseDto<HashMap<String, String>>> = EnvTransaction()
        transaction.endListener = DefaultListener()
        startTransaction(transaction)
    }

    fun requestAchieve(achieveId: String, userId: String, isTurnOn: Int, listener: TransactionEndListener<ResponseDto<*>>) {
        // requestAchieve and requestBadge take the same three arguments but start
        // AchieveTransaction and BadgeReadTransaction respectively.
        val transaction = AchieveTransaction(achieveId, userId, isTurnOn)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestViewLayer(
        pkgName: String,
        start: Int,
        size: Int,
        listener: TransactionEndListener<ResponseDto<ViewLayerWrapDto>>) {
        // ViewLayerRequest is already a BaseTransaction, so it is started directly instead of
        // being wrapped by requestSimple.
        val transaction: BaseTransaction<ResponseDto<ViewLayerWrapDto>> = ViewLayerRequest(pkgName, start, size)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestHashConfig(listener: TransactionEndListener<ResponseDto<HashMap<String, String>>>) {
        val transaction: BaseTransaction<ResponseDto<HashMap<String, String>>> = EnvTransaction()
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestConfigKeys(configKeysParam: String, listener: TransactionEndListener<ResponseDto<Map<String, Long>>>) {
        val transaction = ConfigKeysTransaction(configKeysParam)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestReviewAudit(pkg: String, rid: Long, listener: TransactionEndListener<ResponseDto<ReviewAuditMsgDto>>) {
        val transaction: BaseTransaction<ResponseDto<ReviewAuditMsgDto>> = ReviewAuditTransaction(pkg, rid)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun sendPlayNote(playPkgNameParam: String) {
        // No listener is attached, so the outcome of this transaction is not passed back to any
        // caller; clearTransactions and recordUserLocation behave the same way.
        val transaction = ToolboxRecommendAppTransaction(playPkgNameParam)
        startTransaction(transaction)
    }

    fun uploadUsage(usageList: ArrayList<GameUsageRecordDto>, listener: TransactionEndListener<ResponseDto<String>>?) {
        val request = GameUsageUploadRequest(usageList)
        requestSimple(request, listener)
    }

    fun recordUserLocation(userCountry: String?, userProvince: String?, userCity: String?) {
        val transaction = UserLocationTransaction(userCountry, userProvince, userCity)
        // The transaction is built every time but started only when userProvince is non-empty; a
        // null or "" province means nothing is sent, even when country and city are set.
        if (!TextUtils.isEmpty(userProvince)) {
            startTransaction(transaction)
        }
    }

    fun clearTransactions() {
        val transaction = ToolboxRemoveRegulationTransaction()
        startTransaction(transaction)
    }

    fun uploadFile(uri: Uri, listener: TransactionEndListener<ResponseDto<UploadResultDto>>?) {
        val transaction: BaseTransaction<ResponseDto<UploadResultDto>> = UploadTransaction(uri)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestUserRecords(
        pageNo: Long, pageSize: Int, businessId: String,
        listener: TransactionEndListener<PageResponseDto<UserDto, BusinessRecordPageHead>>
    ) {
        // requestUserRecords and requestBusinessRecords take identical arguments and listener
        // types but send UserRecordRequest and BusinessRecordRequest respectively.
        val request = UserRecordRequest(pageNo, pageSize, businessId)
        requestPageData(request, listener)
    }

    fun requestUserInfo(userId: String, listener: TransactionEndListener<ResponseDto<UserInformationDto>>) {
        val transaction: BaseTransaction<ResponseDto<UserInformationDto>> = UserProfileInformationTransaction(userId)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestGameDetail(pkg: String, listener: TransactionEndListener<ResponseDto<GamesDetailDTO>>) {
        val request = GameDetailRequest(pkg)
        requestSimple(request, listener)
    }

    fun requestUserFollowStatus(
        lifeCycle: Lifecycle, userId: String, businessId: Long,
        actionType: Int, parentBusinessId: Long, listener: TransactionEndListener<ResponseDto<String>>) {
        val request = UserFollowStatusRequest(userId, businessId, actionType, parentBusinessId)
        // Routed through requestWithLifecycle, so the transaction receives the caller's lifeCycle,
        // as in the two official status calls below.
        requestWithLifecycle(lifeCycle, request, listener)
    }

    fun requestOfficialFollowStatus(lifeCycle: Lifecycle, officialIds: ArrayList<Long>, listener: TransactionEndListener<ResponseDto<Boolean>>) {
        val request = OfficialFollowRequest(officialIds)
        requestWithLifecycle(lifeCycle, request, listener)
    }

    fun requestItemStatus(lifeCycle: Lifecycle, officialId: Long, itemIds: ArrayList<Long>, listener: TransactionEndListener<ResponseDto<Boolean>>) {
        val request = ItemFavoriteRequest(officialId, itemIds)
        requestWithLifecycle(lifeCycle, request, listener)
    }

    fun requestByPid(
        context: Context?, pid: Int,
        start: Int, size: Int, headMap: MutableMap<String, String>?,
        listener: TransactionUIListener<CardListResult>?
    ) {
        // Card list calls set the TransactionUIListener on listener rather than endListener, so a
        // TransactionEndListener cannot be passed here; context and headMap may both be null.
        val transaction: BaseTransaction<CardListResult> = BasicCardListTransaction(context, pid, start, size, headMap)
        transaction.listener = listener
        startTransaction(transaction)
    }

    fun requestByPath(
        context: Context?,
        path: String,
        start: Int,
        size: Int,
        headMap: MutableMap<String, String>?,
        listener: TransactionUIListener<CardListResult>?) {
        // Same flow as requestByPid, but the page is selected by a path string instead of a
        // numeric id.
        val transaction: BaseTransaction<CardListResult> = CardListTransaction(context, path, start, size, headMap)
        transaction.listener = listener
        startTransaction(transaction)
    }

    fun requestPair(bgImageUrl: String?, introduction: String?, listener: TransactionEndListener<ResponseDto<*>>?) {
        // The local variable is a UserIntroductionTransaction carrying the background image url
        // and introduction text, both of which may be null.
        val request = UserIntroductionTransaction(bgImageUrl, introduction)
        request.endListener = listener
        startTransaction(request)
    }

    fun readOfficialMessages(officialId: Long, latestTime: Long, listener: TransactionEndListener<ResponseDto<Any>>?) {
        val request = MessageReadRequest(officialId, latestTime)
        requestSimple(request, listener)
    }

    fun deleteComment(tid: Long, cid: Long, listener: TransactionEndListener<ResponseDto<*>>?) {
        val transaction = CommentDeleteTransaction(tid, cid)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun reportReason(tid: Long, reason: String, listener: TransactionEndListener<ResponseDto<*>?>?) {
        // reportReason and reportReasonByTarget share a signature but start
        // ReportByUserTransaction and ReportReasonTransaction respectively.
        val transaction = ReportByUserTransaction(tid, reason)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun updateThreadModules(
        tid: Long, pkgName: String, list: List<ThreadModuleDto>,
        listener: TransactionEndListener<ResponseDto<*>?>?
    ) {
        // The whole list of modules is sent in one transaction together with the thread id and
        // package name.
        val transaction = ThreadClassifyTransaction(tid, pkgName, list)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun submitReview(
        pkgName: String,
        content: String,
        point: Int,
        pics: List<String>,
        mobileName: String = "",
        mobileCode: String = Build.MODEL,
        playTime: Int = 0,
        rid: Long,
        listener: TransactionEndListener<ResponseDto<Any>>
    ) {
        // mobileCode defaults to Build.MODEL, read on each call, mobileName defaults to an empty
        // string, and playTime to 0. Because rid follows these defaults and has none of its own, a
        // caller that relies on the defaults must pass rid and listener by name.
        val request = ReviewRequest(
            pkgName,
            content,
            point,
            pics,
            mobileName,
            mobileCode,
            playTime,
            rid
        )
        requestSimple(request, listener)
    }

    fun requestMedalGuide(
        id: Int,
        userId: String,
        listener: TransactionEndListener<ResponseDto<MedalGuideDto>>
    ) {
        val transaction: BaseTransaction<ResponseDto<MedalGuideDto>> = MedalGuideTransaction(
            id,
            userId
        )
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestGameAchv(badgeId: String, userId: String, listener: TransactionEndListener<ResponseDto<GameAchvDto>>) {
        val transaction: BaseTransaction<ResponseDto<GameAchvDto>> = BadgeTransaction(badgeId, userId)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestAchievementPage(userId: String, listener: TransactionEndListener<ResponseDto<AchievementPageDto>>) {
        val transaction: BaseTransaction<ResponseDto<AchievementPageDto>> = AchievementPageTransaction(userId)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestAchievementCensus(userId: String, listener: TransactionEndListener<ResponseDto<AchievementCensusDto>>) {
        // The listener expects an AchievementCensusDto, and the transaction started for it is
        // FunctionalAreaTransaction.
        val transaction: BaseTransaction<ResponseDto<AchievementCensusDto>> = FunctionalAreaTransaction(userId)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestBadge(badgeId: String, userId: String, isTurnOn: Int, listener: TransactionEndListener<ResponseDto<*>>) {
        val transaction = BadgeReadTransaction(badgeId, userId, isTurnOn)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestConfig(pkg: String?, listener: TransactionEndListener<ResponseDto<ConfigDto>>?) {
        val transaction: BaseTransaction<ResponseDto<ConfigDto>> = EventConfigTransaction(pkg)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestGameAchvList(userId: String, listener: TransactionEndListener<ResponseDto<List<GameAchvDto>>>) {
        val transaction = AchievementListTransaction(userId)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestForumLevel(
        userId: String,
        start: Int,
        size: Int,
        listener: TransactionEndListener<PageResponseDto<ForumLevelDto, Any>>
    ) {
        val transaction: BaseTransaction<PageResponseDto<ForumLevelDto, Any>> = CommunityLevelListTransaction(
            userId, start, size)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    /**
     * pos defaults to "1"; since it is the first parameter, a caller passing only the listener
     * must name it.
     */
    fun requestAnnotations(pos: String = "1", listener: TransactionEndListener<ResponseDto<List<AnnotationDto>>>?) {
        val transaction = AnnotationTransaction(pos)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestUserArea(userArea: String, listener: TransactionEndListener<ResponseDto<String>>) {
        val transaction = UserAreaTransaction(userArea)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestOverseasReddot(pkgName: String?, listener: TransactionEndListener<ResponseDto<OverseasReddotDto>>?) {
        val transaction: BaseTransaction<ResponseDto<OverseasReddotDto>> = InboxTransaction(pkgName)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestUserActions(
        userId: String,
        startIndex: Int,
        endIndex: Int,
        momentsType: Int,
        listener: TransactionEndListener<ResponseDto<UserActionListDto>>
    ) {
        // startIndex and endIndex are passed straight through, unlike the start/size pairs used by
        // the other paged calls here.
        val transaction: BaseTransaction<ResponseDto<UserActionListDto>> = UserActionTransaction(
            userId,
            startIndex,
            endIndex,
            momentsType
        )
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestMedals(listener: TransactionEndListener<ResponseDto<List<MedalDto>>>) {
        val transaction = MedalTransaction()
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestUpdateConfig(pkgName: String, listener: TransactionEndListener<ResponseDto<UpdateConfigDto>>?) {
        // requestUpdateConfig and requestUpdateGuide take the same package name; the first starts
        // UpdateConfigTransaction and the second VersionTransaction.
        val transaction: BaseTransaction<ResponseDto<UpdateConfigDto>> = UpdateConfigTransaction(pkgName)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestUpdateGuide(pkgName: String, listener: TransactionEndListener<ResponseDto<UpdateGuideDto>>?) {
        val transaction: BaseTransaction<ResponseDto<UpdateGuideDto>> = VersionTransaction(pkgName)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun requestBar(pkg: String?, listener: TransactionEndListener<ResponseDto<BarWrapperDto>>?) {
        // pkg may be null and is passed unchanged into PackageInfoRequest.
        val request = PackageInfoRequest(pkg)
        requestSimple(request, listener)
    }

    fun requestBusinessRecords(
        pageNo: Long,
        pageSize: Int,
        businessId: String,
        listener: TransactionEndListener<PageResponseDto<UserDto, BusinessRecordPageHead>>
    ) {
        val request = BusinessRecordRequest(pageNo, pageSize, businessId)
        requestPageData(request, listener)
    }

    fun requestPackageTagList(pkgName: String,
                              tag: Int,
                              sort: Int,
                              start: Int,
                              size: Int,
                              listener: TransactionEndListener<PageResponseDto<ReviewDto, Any>>?) {
        val request = PackageTagListRequest(pkgName, tag, sort, start, size)
        requestPage(request, listener)
    }

    fun requestThreadModules(
        tid: Long,
        pkgName: String,
        listener: TransactionEndListener<ResponseDto<List<ThreadModuleResDto>>>?
    ) {
        val request = ThreadModuleRequest(tid, pkgName)
        requestSimple(request, listener)
    }

    fun recordThreadCount() {
        // The response goes to a new UidCallback instance instead of a caller-supplied listener;
        // UserUidRequest travels through requestSimple like any other IRequest.
        val callback = UidCallback()
        requestSimple(UserUidRequest(), callback)
    }

    fun requestThreadInstance(tid: Long, listener: TransactionEndListener<ResponseDto<ThreadInstanceDto>>?) {
        val transaction: BaseTransaction<ResponseDto<ThreadInstanceDto>> = ThreadDetailTransaction(tid)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    fun reportReasonByTarget(tid: Long, reason: String, listener: TransactionEndListener<ResponseDto<*>?>?) {
        val transaction = ReportReasonTransaction(tid, reason)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    /**
     * Both branches send an identical CollectRequest3; the only choice is whether the transaction
     * is tied to lifeCycle. For example followUser(null, 42, 1, l) goes through requestSimple,
     * while followUser(owner.lifecycle, 42, 1, l) goes through requestWithLifecycle.
     */
    fun followUser(lifeCycle: Lifecycle? = null, tid: Long, fav: Byte, listener: TransactionEndListener<ResponseDto<Any>>?) {
        if (lifeCycle != null) {
            val request = CollectRequest3(tid, fav)
            requestWithLifecycle(lifeCycle, request, listener)
        } else {
            val request = CollectRequest3(tid, fav)
            requestSimple(request, listener)
        }
    }

    /**
     * Same branching as followUser, with a ThreadOpRequest that carries liked.
     */
    fun likeItem(lifeCycle: Lifecycle? = null, tid: Long, liked: Byte, listener: TransactionEndListener<ResponseDto<Any>>?) {
        if (lifeCycle != null) {
            val request = ThreadOpRequest(tid, liked)
            requestWithLifecycle(lifeCycle, request, listener)
        } else {
            val request = ThreadOpRequest(tid, liked)
            requestSimple(request, listener)
        }
    }

    fun uploadPlayRecord(context: Context, pkgName: String, score: Int, listener: TransactionEndListener<ResponseDto<Any>>?) {
        // getDeviceInfo may return null; then mobileName, mobileCode and romVersion are all sent
        // as null, while pkgName and score still go out.
        val deviceInfo = DeviceInfoHelper.getDeviceInfo(context)
        val request = GameScoreRequest(
            pkgName,
            score,
            deviceInfo?.mobileName,
            deviceInfo?.mobileCode,
            deviceInfo?.romVersion
        )
        requestSimple(request, listener)
    }

    /**
     * Wraps any IRequest whose response is a single ResponseDto<T>. T is inferred only from the
     * listener's type, so a call with a null listener argument must state T explicitly.
     */
    fun <T> requestSimple(req: IRequest, listener: TransactionEndListener<ResponseDto<T>>?) {
        val transaction = SimpleRequestTransaction<T>(req)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    /**
     * For paged responses, T is the item type and S the page head type; requestReviewPage, for
     * example, uses ReviewDto and Any.
     */
    fun <T, S> requestPage(req: IRequest, listener: TransactionEndListener<PageResponseDto<T, S>>?) {
        val transaction = PageRequestTransaction<T, S>(req)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    /**
     * Same shape as requestSimple, but the transaction also receives lifeCycle; followUser,
     * likeItem and the follow-status calls come through here when they have a lifecycle.
     */
    fun <T> requestWithLifecycle(
        lifeCycle: Lifecycle,
        req: IRequest,
        listener: TransactionEndListener<ResponseDto<T>>?
    ) {
        val transaction = LifecycleRequestTransaction<T>(lifeCycle, req)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    /**
     * Also produces PageResponseDto<T, S>, but through PageDataTransaction. requestMessages,
     * requestOfficialMessages, requestLatestMessages, requestUserRecords and
     * requestBusinessRecords use this helper, while requestReviewPage and requestPackageTagList
     * use requestPage.
     */
    fun <T, S> requestPageData(
        req: IRequest,
        listener: TransactionEndListener<PageResponseDto<T, S>>?
    ) {
        val transaction = PageDataTransaction<T, S>(req)
        transaction.endListener = listener
        startTransaction(transaction)
    }

    /**
     * Every asynchronous call in this object ends here. The transaction is handed to the
     * AppGateway transaction manager on its io scheduler and this method returns at once, so
     * results arrive only through a listener set beforehand; each method here assigns its listener
     * before calling this.
     */
    fun startTransaction(transaction: BaseTransaction<*>){
        AppGateway.getInstance().getTransactionManager().startTransaction(transaction, AppGateway.getInstance().getSchedulers().io())
    }
}
