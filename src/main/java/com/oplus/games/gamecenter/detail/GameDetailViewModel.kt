package com.oplus.games.gamecenter.detail

import android.content.Context
import android.text.format.Formatter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.detail.GamesDetailDTO
import com.nearme.common.util.AppUtil
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.entity.ViewStateConstant
import com.oplus.common.view.StateViewModel
import com.oplus.games.explore.remote.DomainApiProxy

/**
 * The game detail page's shared state: the detail of one game loaded from the server, the page
 * state (0 content, 1 loading, 2 network error, 3 no content), the header's scroll offsets and the
 * gallery's visibility. The activity and all its fragments share one instance.
 */
class GameDetailViewModel(private val savedState: SavedStateHandle) : StateViewModel(), LifecycleObserver {

    /** Whether the picture gallery over the page is shown. */
    class GalleryState(private val visible: Boolean, val position: Int = 0) {
        fun isGalleryVisible() = visible
    }

    val detailLiveData = MutableLiveData<GamesDetailDTO>()
    val gameDetail: MutableLiveData<GamesDetailDTO> get() = detailLiveData
    private val gallery = MutableLiveData<GalleryState>()
    private val offsets = MutableLiveData<IntArray>()

    val pkgName: String get() = gamePkgName
    var gamePkgName = ""
        private set
    var gameUrl = ""
        private set
    private var miniGame = false
    private var appObject: Any? = null
    private var currentTab = 0

    /** The signed-in user moderates this game's forum: may stick, follow, classify and delete threads. */
    var canManage = false
    /** The threads the moderator follows, their count and the most that may be followed. */
    var followTids: MutableList<Long>? = null
    var followCount = 0
    var followLimit = 0
    /** The score of the player's own review of this game as the server gave it; null while they have none. */
    var lastRating: Int? = null
    /** The player's own rating on the Game tab: their review's score, -1 for none. */
    val ratingLiveData = MutableLiveData<Int>()
    /** True asks the thread lists to redraw their rows. */
    val needRefresh = MutableLiveData<Boolean>()

    /** The detail page's tabs in pager order ([TAB_GAME], [TAB_COMMUNITY], [TAB_RANK]); a mini game's are community and rank. */
    var tabData: IntArray = intArrayOf()
        private set

    fun modifyTabArray(tabs: IntArray) {
        tabData = tabs
    }

    /** The page has the score rank tab. */
    fun isInRank() = TAB_RANK in tabData

    /** The scroll distance in the expanded header before its title and icon start to fade. */
    var headerOffset = 0
    val titleFadeOffset: Int get() = headerOffset
    val locationLiveData: MutableLiveData<IntArray> get() = offsets
    val scrollBounds: MutableLiveData<IntArray> get() = offsets

    fun detailLiveData() = detailLiveData
    fun stateLiveData() = stateData()
    fun galleryLiveData() = gallery
    fun getHeaderOffsets() = offsets
    fun scrollOffsets() = offsets
    fun headerOffset() = headerOffset
    fun pkgName() = gamePkgName
    fun h5GameUrl() = gameUrl
    fun isH5Game() = miniGame

    fun setPkgName(pkgName: String) {
        gamePkgName = pkgName
    }

    fun setH5Url(url: String?) {
        gameUrl = url ?: ""
    }

    fun setMiniGame(isMiniGame: Boolean) {
        miniGame = isMiniGame
        if (isMiniGame) tabData = intArrayOf(TAB_COMMUNITY, TAB_RANK)
    }

    fun setAppObject(obj: Any?) {
        appObject = obj
    }

    /** The page number of the page that opened this one, as its route handed it on. */
    fun getPrePrePageNum(): String = savedState.get<String>("pre_page_num") ?: ""

    fun prePrePageNum() = getPrePrePageNum()

    fun updateCurrentTab(tab: Int) {
        currentTab = tab
    }

    fun showGallery(visible: Boolean, position: Int = 0) {
        gallery.value = GalleryState(visible, position)
    }

    fun formatSize(size: Long): String = Formatter.formatFileSize(AppUtil.getAppContext(), size)

    /** Loads the detail of [pkgName], showing loading first; no data shows no content. */
    fun loadPage(pkgName: String) {
        stateData().value = StateData(ViewStateConstant.Loading)
        loadDetail(pkgName)
    }

    fun loadDetail(pkgName: String) {
        DomainApiProxy.requestGameDetail(pkgName, object : TransactionEndListener<ResponseDto<GamesDetailDTO>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<GamesDetailDTO>?) {
                val detail = result?.data
                if (detail?.detailBase == null) {
                    stateData().postValue(StateData(ViewStateConstant.NoContent))
                } else {
                    detailLiveData.postValue(detail)
                    stateData().postValue(StateData(ViewStateConstant.Normal))
                }
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
                stateData().postValue(StateData(ViewStateConstant.NetError))
            }
        })
    }

    /** Loads the game's detail for a tab shown before it (a tab that a link opens first). */
    fun loadData(context: Context?) {
        if (detailLiveData.value == null && gamePkgName.isNotEmpty()) loadDetail(gamePkgName)
    }

    /** Adds the game to, or removes it from, the user's favourites; the detail keeps the new state. */
    fun changeCollectState(owner: Fragment, collect: Boolean) {
        val onDone: (ResponseDto<*>) -> Unit = {
            detailLiveData.value?.detailBase?.isCollectState = collect
        }
        if (collect) {
            DomainApiProxy.collectGame(owner, gamePkgName, onDone)
        } else {
            DomainApiProxy.cancelCollectGame(owner, gamePkgName, onDone)
        }
    }

    /** Back on screen: the detail is shown again, so that the play or download button follows the install state. */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        detailLiveData.value?.let { detailLiveData.value = it }
    }

    companion object {
        const val TAB_GAME = 0
        const val TAB_COMMUNITY = 1
        const val TAB_RANK = 2
    }
}
