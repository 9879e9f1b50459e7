/*
 * Backs a review publishing screen: it loads an existing review for editing, restores an unsent
 * draft from the local database, reads the game's initial play time through the router, submits
 * new or modified reviews, and checks H5 app presence and usage-stats access. Results reach the UI
 * through LiveData fields written with postValue, so background threads and network callbacks can
 * update them directly. Screen state goes through the StateViewModel show* methods. States from
 * the edit-info request carry the REQUEST_EDIT_MSG tag, while publish states use the default tag.
 * The two network listeners are kept as fields and passed to DomainApiProxy, which reports back
 * through them.
 */
package com.oplus.games.gamecenter.comment

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.heytap.global.community.dto.enums.ResponseCodeEnum
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.ReviewAuditMsgDto
import com.heytap.global.community.dto.res.comment.ReviewDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.view.StateViewModel
import com.oplus.games.db.DBInstance
import com.oplus.games.db.PublishEntity
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.explore.remote.request.PublishReviewRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import router.RouterServiceCaller

class PublishViewModel : StateViewModel() {
    // 已保存到本地的发布内容
    private val mSavePublish = MutableLiveData<PublishEntity>()

    // 游戏体验时长
    private val mGamePlayTime = MutableLiveData<Long>()

    // 提交点评成功后返回参数
    private var mSuccessId = MutableLiveData<Long>()

    // 点评信息
    private val mReviewInfo = MutableLiveData<ReviewDto>()

    fun getGamePlayTime() = mGamePlayTime

    fun getReviewInfo() = mReviewInfo

    fun getSuccessId() = mSuccessId

    /**
     * Replaces the holder object itself, not its value. mPublishListener then posts to the new
     * object, so observers must attach to the instance returned after this call.
     */
    fun setSuccessId(id: MutableLiveData<Long>) {
        mSuccessId = id
    }

    fun getSavePublish(): LiveData<PublishEntity> = mSavePublish

    /**
     * Receives the review-audit response for requestReviewInfo. Only SUCCESS, NOT_LOGIN and
     * BAD_REQUEST codes survive the takeIf filter. Any other code becomes null and ends in
     * showEmpty; for example, a server error code skips both early returns and reaches the empty
     * state.
     */
    private val listener: TransactionEndListener<ResponseDto<ReviewAuditMsgDto>> =
        object : TransactionEndListener<ResponseDto<ReviewAuditMsgDto>> {
            override fun onTransactionSuccess(
                id: Int,
                type: Int,
                extra: Int,
                result: ResponseDto<ReviewAuditMsgDto>?,
            ) {
                // Content is shown first to clear the loading state. The branches below may then
                // replace it with a more specific state under the same tag.
                showContent(REQUEST_EDIT_MSG)
                val response =
                    result.takeIf { it?.code in arrayOf(ResponseCodeEnum.SUCCESS.code, ResponseCodeEnum.NOT_LOGIN.code, ResponseCodeEnum.BAD_REQUEST.code) }
                if (response?.code == ResponseCodeEnum.NOT_LOGIN.code) {
                    showNotLogin(REQUEST_EDIT_MSG)
                    return
                }
                if (response?.code == ResponseCodeEnum.BAD_REQUEST.code) {
                    showBadRequest(REQUEST_EDIT_MSG)
                    return
                }
                // A successful response without data or reviewDto is also treated as empty.
                response?.data?.reviewDto?.let { mReviewInfo.postValue(it) } ?: showEmpty(REQUEST_EDIT_MSG)
            }

            override fun onTransactionFailed(
                id: Int,
                type: Int,
                extra: Int,
                data: Any?,
            ) {
                showNetworkError(REQUEST_EDIT_MSG)
            }
        }

    fun requestReviewInfo(
        pkg: String,
        rid: Long,
    ) {
        // Loading is posted before the asynchronous call, and the listener later replaces it with
        // a result state.
        showLoading()
        DomainApiProxy.requestReviewAudit(pkg, rid, listener)
    }

    // 获取游戏初始体验时长
    fun queryGameInitPlayTime(pkgName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching swallows any router failure. A result that is not a Long leaves
            // mGamePlayTime unchanged, so observers simply receive nothing.
            runCatching {
                val method = "get_game_init_play_time"
                val time = RouterServiceCaller.callMethod(method, pkgName) as? Long
                time?.let { mGamePlayTime.postValue(it) }
            }
        }
    }

    // 获取上次未发布成功的内容
    fun queryPublish(
        pkg: String,
        userId: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val db = DBInstance.getDatabase().getPublishDao()
            // Looks up the draft under the given userId first. If that finds nothing, it retries
            // with the account's user name. When neither lookup finds a row, nothing is posted.
            db.getByPkgAndUser(pkg, userId)
                ?.let { mSavePublish.postValue(it) }
                ?: run {
                    val localUserId = AccountModuleImpl.instance.getUserName()
                    db.getByPkgAndUser(pkg, localUserId)
                        ?.let { mSavePublish.postValue(it) }
                }
        }
    }

    private val mPublishListener =
        object : TransactionEndListener<ResponseDto<Any>> {
            override fun onTransactionSuccess(
                id: Int,
                type: Int,
                extra: Int,
                result: ResponseDto<Any>?,
            ) {
                // A null result or any nonzero status counts as failure. On success, data that is
                // not a Long is posted as 0.
                if (result == null || result.status != 0) {
                    showError()
                } else {
                    mSuccessId.postValue(result.data as? Long ?: 0)
                    showContent()
                }
            }

            override fun onTransactionFailed(
                id: Int,
                type: Int,
                extra: Int,
                data: Any?,
            ) {
                showNetworkError()
            }
        }

    /**
     * 发布点评
     *
     * @param pkgName       包名
     * @param content       内容
     * @param point         分数
     * @param pics          分享的图片
     * @param mobileName    需设备名称
     * @param mobileCode    需设备型号
     * @param playTime      需要游戏初始化时长
     * @param rid           点评id
     * @param modify        用户是否是修改
     */
    fun publishReview(
        pkgName: String,
        content: String,
        point: Int,
        pics: List<String> = ArrayList(),
        mobileName: String = "",
        mobileCode: String = Build.MODEL,
        playTime: Int = 0,
        rid: Long = -1,
        modify: Boolean = false,
    ) {
        // The state is posted before the request so that mPublishListener's later showContent,
        // showError or showNetworkError replaces it.
        getStateData().postValue(StateViewModel.State(1))
        // Both branches send the same fields and report to the same listener. An edit goes out as
        // a PublishReviewRequest via requestSimple, and a new review goes through submitReview.
        if (modify) {
            val request =
                PublishReviewRequest(
                    pkgName,
                    content,
                    point,
                    pics,
                    mobileName,
                    mobileCode,
                    playTime,
                    rid,
                )
            DomainApiProxy.requestSimple(request, mPublishListener)
        } else {
            DomainApiProxy.submitReview(
                pkgName,
                content,
                point,
                pics,
                mobileName,
                mobileCode,
                playTime,
                rid,
                mPublishListener,
            )
        }
    }

    fun isInstalledH5App(
        context: Context,
        pkgName: String,
    ): Boolean {
        // An empty package returns false without calling the router. Otherwise the app counts as
        // installed only when the router returns a non-empty name.
        if (TextUtils.isEmpty(pkgName)) return false
        val h5Name: String? = RouterServiceCaller.callMethod("h5_app_database", context, pkgName) as String?
        return !TextUtils.isEmpty(h5Name)
    }

    fun hasUsageStatsPermission(context: Context): Boolean {
        val lowercase = "community".lowercase()
        if (lowercase.contains("oos")) {
            return true
        }
        // Asks AppOpsManager for this app's own uid and package, so the result reflects this
        // process rather than the caller.
        val usageStatsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode =
            usageStatsManager.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                context.packageName,
            )
        // MODE_DEFAULT leaves the decision to the PACKAGE_USAGE_STATS permission grant. Any other
        // mode passes only when it is MODE_ALLOWED, so MODE_IGNORED or MODE_ERRORED return false.
        return if (mode == AppOpsManager.MODE_DEFAULT) {
            context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
        } else {
            mode == AppOpsManager.MODE_ALLOWED
        }
    }

    /**
     * REQUEST_EDIT_MSG lets observers tell review-info states apart from publish states, which are
     * posted without a tag.
     */
    companion object {
        /**
         * 请求编辑消息码
         */
        val REQUEST_EDIT_MSG = 0x01
    }
}
