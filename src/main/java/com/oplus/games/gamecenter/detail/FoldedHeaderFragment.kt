/*
 * Shows a collapsed game header whose title, icon and Play/Download switcher fade in as the detail
 * page scrolls, while the collect and share controls show only when the header is hidden. State
 * comes from the activity-scoped GameDetailViewModel, so detail data, package name and scroll
 * offsets are shared with the hosting activity. On each detail emission, bindObservers picks Play
 * or Download, fills the title and icon and wires the click handlers. Each scroll-offset emission
 * then sets alphas, clickability and visibility. Download goes through jumpToOneLink to the market
 * and records the package; Play launches the app or opens an H5 game page.
 */
package com.oplus.games.gamecenter.detail

import analytics.ComponentServices
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import com.oplus.common.ktx.loadImg
import com.oplus.common.ktx.onClick
import com.oplus.games.core.DownloadInfo
import com.oplus.games.core.PkgsToInstallFileHelper
import com.oplus.games.core.utils.ConditionChecker
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.core.utils.RatingUtils
import com.oplus.games.core.utils.jumptomarket.JumpToMarketUtils
import com.oplus.games.explore.BaseFragment
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpGameDetailHeaderFoldedBinding
import com.oplus.games.gamecenter.detail.h5games.H5GamesModel
import com.oplus.games.utils.FeatureGate
import kotlin.math.abs
import logging.Logger2
import common.track.TrackParams
import track.collectTrackParams
import track.reportEvent

class FoldedHeaderFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before its root is returned, so it must not be read before that
     * call.
     */
    private lateinit var viewBinding: ExpGameDetailHeaderFoldedBinding

    companion object {
        private const val TAG = "FoldedHeaderFragment"
        /**
         * Child positions inside vsGameOperation: the download button is child 0 and the play
         * button is child 1.
         */
        private const val DOWNLOAD_INDEX = 0
        private const val PLAY_INDEX = 1
    }

    /**
     * Resolved against the activity's ViewModelStore, so the fragment and the activity share one
     * instance. It is lazy, so the activity is first required when onViewCreated runs.
     */
    private val activityViewModel: GameDetailViewModel by ViewModelLazy(
        GameDetailViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Both flags are read once, when the fragment is constructed. Share is also turned off
     * whenever the light version is active.
     */
    private val isSupportCollect = FeatureGate.isCollectFeatureOn()
    private val isSupportShare = !ConditionChecker.isLightVersion() && FeatureGate.isShareFeatureOn()

    override var ignoreExpos: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = ExpGameDetailHeaderFoldedBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered with viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        bindObservers(ExpGameDetailHeaderFoldedBinding.bind(view))
    }

    /**
     * Modifies the caller's trackInfo map in place before handing it to the market jump. The jump
     * type defaults to 0 when no detail is loaded yet, and the onelink URL can then be null.
     */
    private inline fun jumpToOneLink(trackInfo: HashMap<String, String>) {
        val downloadJumpType = activityViewModel.detailLiveData().value?.detailBase?.downloadJumpType ?: 0
        val oneLinkUrl = activityViewModel.detailLiveData().value?.detailBase?.onelink
        Logger2.log(TAG, "oneLinkUrl =$oneLinkUrl")
        // A previous-previous page number of "0" is sent as an empty string; any other value, such
        // as "218", passes through unchanged.
        trackInfo["pre_pre_page_num"] = if (activityViewModel.prePrePageNum() == "0") "" else activityViewModel.prePrePageNum()
        JumpToMarketUtils.jumpToMarket(
            requireActivity(),
            oneLinkUrl,
            downloadJumpType,
            activityViewModel.pkgName(),
            trackInfo
        )
        Logger2.log(TAG, "tackInfo=$trackInfo")
        // Runs after the jump. It records the game with null text fields replaced by "" and the
        // score turned into rating text. Without detailBase, nothing is recorded, but the jump has
        // already been attempted.
        activityViewModel.detailLiveData().value?.detailBase?.let { baseInfo ->
            PkgsToInstallFileHelper.addPkg(
                requireContext(),
                DownloadInfo(
                    baseInfo.pkgName ?: "",
                    baseInfo.title ?: "",
                    baseInfo.downloadJumpType,
                    baseInfo.onelink ?: "",
                    baseInfo.iconUrl ?: "",
                    RatingUtils.toRatingText(baseInfo.point)
                )
            )
        }
    }

    private fun bindObservers(binding: ExpGameDetailHeaderFoldedBinding) {
        with(binding) {
            // Every non-null emission runs this block again, so the click listeners are replaced
            // rather than added to.
            activityViewModel.detailLiveData().observe(viewLifecycleOwner) { dto ->
                if (dto == null) return@observe
                ivBackFolded.setOnClickListener {
                    requireActivity().finish()
                }
                // Installation is checked on each emission. H5 games always get Play, because they
                // need no install.
                val appInstalled = PackageUtils.isAppExist(requireContext(), activityViewModel.pkgName())
                if (appInstalled || activityViewModel.isH5Game()) {
                    vsGameOperation.displayedChild = PLAY_INDEX
                } else {
                    vsGameOperation.displayedChild = DOWNLOAD_INDEX
                }
                // In the non-legacy layout, the operation area starts invisible and unclickable;
                // the scroll observer reveals it later.
                if (!FeatureGate.isLegacyLayout()) {
                    vsGameOperation.alpha = 0f
                    btnDownload.isClickable = false
                    btnPlay.isClickable = false
                }

                // Collect is visible only while the operation area's alpha is exactly 0. The share
                // icon below follows the same rule.
                chkCollect.isVisible = isSupportCollect && vsGameOperation.alpha == 0f

                tvTitleFolded.text = dto.detailBase?.title
                ivIconFolded.loadImg(dto.detailBase?.iconUrl ?: "")

                // 收藏
                chkCollect.isChecked = dto.detailBase?.isCollectState ?: false
                chkCollect.onClick {
                    runWhenLoggedIn {
                        // The checkbox is toggled by hand, and the new state is passed to the view
                        // model. The event then reports click_type "1" for collected and "2" for
                        // uncollected.
                        chkCollect.isChecked = !chkCollect.isChecked
                        activityViewModel.changeCollectState(this@FoldedHeaderFragment, chkCollect.isChecked)

                        reportEvent(
                            "10_1002",
                            "10_1002_011",
                            chkCollect.collectTrackParams(TrackParams().apply {
                                put("click_type", if (chkCollect.isChecked) "1" else "2")
                            })
                        )
                    }

                }

                // 分享
                if (isSupportShare && vsGameOperation.alpha == 0f) {
                    ivShareFolded.visibility = View.VISIBLE
                } else {
                    ivShareFolded.visibility = View.GONE
                }
                ivShareFolded.onClick {
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, dto.shareUrl ?: "")
                        type = "text/plain"
                    }
                    // Wrapped in a system chooser with no title. If no activity can handle the
                    // intent, the exception is caught and printed, so the fragment keeps running.
                    val chooserIntent = Intent.createChooser(intent, null)
                    try {
                        startActivity(chooserIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // 下载按钮点击
                btnDownload.onClick { view ->
                    jumpToOneLink(view.collectTrackParams())
                }

                // 启动按钮点击
                btnPlay.onClick { v ->
                    reportEvent("10_1010", "10_1010_002", v.collectTrackParams(TrackParams()))
                    // An H5 game with an empty URL only sends the report event and opens nothing.
                    if (activityViewModel.isH5Game()) {
                        if (!TextUtils.isEmpty(activityViewModel.h5GameUrl())) {
                            ComponentServices.call("h5_games_sort", activityViewModel.pkgName(), context)
                            H5GamesModel.openGameWeb(
                                requireContext(), activityViewModel.pkgName(),
                                activityViewModel.h5GameUrl(), TrackParams().also { hashMap -> hashMap["pre_page_num"] = "218"; hashMap["page_num"] = "253"; hashMap["pkg_name"] = activityViewModel.pkgName() }
                            )
                        }
                    } else {
                        ComponentServices.call("launch_app", activityViewModel.pkgName())
                    }
                }
            }

            activityViewModel.scrollOffsets().observe(viewLifecycleOwner) { offsets ->
                val resources = requireContext().resources
                // Scroll distance is the absolute difference between offsets[0] and offsets[2], so
                // each emission needs at least three entries.
                val scrollHeight = abs(offsets[2] - offsets[0])

                val iconTargetSize = resources.getDimensionPixelSize(R.dimen.exp_gd_cover_icon_size)
                // The fade starts after the common padding plus the view model's header offset.
                val startOffset = resources.getDimensionPixelSize(R.dimen.game_detail_common_padding) + activityViewModel.headerOffset()
                // Not scrolled far enough, so the header is fully hidden, the buttons are
                // disabled, and collect and share return when their features are on.
                if (scrollHeight < startOffset) {
                    tvTitleFolded.alpha = 0f
                    ivIconFolded.alpha = 0f
                    vsGameOperation.alpha = 0f
                    btnDownload.isClickable = false
                    btnPlay.isClickable = false
                    if (isSupportShare) {
                        binding.ivShareFolded.visibility = View.VISIBLE
                    }
                    if (isSupportCollect) {
                        binding.chkCollect.visibility = View.VISIBLE
                    }
                } else if (scrollHeight < startOffset + iconTargetSize) {
                    binding.ivShareFolded.visibility = View.GONE
                    binding.chkCollect.visibility = View.GONE
                    // Example: with startOffset 40, an icon size of 100 and a scroll of 80, ratio
                    // is 0.4, so title, icon and buttons get alpha 0.4. Each alpha is clamped to
                    // the range 0 to 1.
                    val ratio = (scrollHeight - startOffset) / iconTargetSize.toFloat()
                    tvTitleFolded.alpha = ratio.coerceAtMost(1f).coerceAtLeast(0f)
                    ivIconFolded.alpha = ratio.coerceAtMost(1f).coerceAtLeast(0f)

                    // Buttons become clickable above 30% visibility. At or below that, they keep
                    // whatever clickability they already had.
                    if (ratio > 0.3) {
                        btnDownload.isClickable = true
                        btnPlay.isClickable = true
                    }
                    vsGameOperation.alpha = ratio.coerceAtMost(1f).coerceAtLeast(0f)
                } else {
                    // Scrolled past the fade band, so the header is fully shown and clickable, and
                    // collect and share stay hidden.
                    binding.ivShareFolded.visibility = View.GONE
                    binding.chkCollect.visibility = View.GONE
                    tvTitleFolded.alpha = 1f
                    ivIconFolded.alpha = 1f
                    btnDownload.isClickable = true
                    btnPlay.isClickable = true
                    vsGameOperation.alpha = 1f
                }
            }
        }
    }

}
