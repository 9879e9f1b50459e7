/*
 * Hosts the game detail screen: it reads the package name, an optional H5 URL and an optional
 * stored app object from the intent extras and hands them to GameDetailViewModel. The route path
 * then chooses between adding a comment-publishing or reply fragment and asking the view model to
 * load the page. Observers on the view model's state, detail and gallery LiveData switch between
 * loading, error and content views. They also add or show the matching fragment in the shared
 * container. Touch events also go to visible CommonBaseFragment instances, and permission results
 * for two request codes are broadcast through AppGateway.
 */
package com.oplus.games.gamecenter.detail

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.inject.Route3
import router.RouterServiceCaller
import com.heytap.global.community.dto.res.detail.GamesDetailDTO
import com.nearme.AppGateway
import com.oplus.common.app.CommonBaseActivity
import com.oplus.common.app.CommonBaseFragment
import com.oplus.common.ktx.applyWindowInsets
import com.oplus.games.core.NonParcelableObjectStore
import com.oplus.games.dialog.LoadingDialogHost
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpActivityGameDetailBinding
import com.oplus.games.gamecenter.comment.PublishCommentFragment
import com.oplus.games.gamecenter.comment.ReplyCommentFragment
import com.oplus.games.gamecenter.detail.gallery.GalleryFragment
import com.oplus.games.gamecenter.detail.h5games.H5DetailFragment
import format.Navigation
import paging.PagingError
import java.lang.ref.SoftReference

/**
 * The activity answers six route paths, but openPage treats only the publish and reply_review
 * paths specially; every other path loads the detail page.
 */
@Route3(
    path = ["/exp/game_detail", "/exp/game_detail/publish", "/exp/game_detail/community", "/exp/game_detail/video", "/exp/game_detail/rank", "/exp/game_detail/reply_review"]
)
class GameDetailActivity : CommonBaseActivity(), LoadingDialogHost {
    /**
     * Holds all page state; it is shared with the fragments hosted here and observed in onCreate.
     */
    private val gameDetailViewModule by viewModels<GameDetailViewModel>()
    private lateinit var binding: ExpActivityGameDetailBinding
    override var wkDlg: SoftReference<DialogFragment>? = null

    override val fm: FragmentManager = supportFragmentManager

    /**
     * The intent URI path picks the action; with no URI, both comparisons fail and the page is
     * loaded.
     */
    private fun openPage(pkgName: String) {
        val uri = intent.data
        if (uri?.path == "/exp/game_detail/publish") {
            val publishTag = PublishCommentFragment::class.java.name
            // The tag lookup keeps a second copy of the fragment from being added when this runs
            // again, for example from the error page's retry button.
            if (supportFragmentManager.findFragmentByTag(publishTag) == null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(com.oplus.games.explore.R.id.container, PublishCommentFragment(), publishTag)
                transaction.commitAllowingStateLoss()
            }
        } else if (uri?.path == "/exp/game_detail/reply_review") {
            val replyTag = ReplyCommentFragment::class.java.name
            if (supportFragmentManager.findFragmentByTag(replyTag) == null) {
                supportFragmentManager.beginTransaction()
                    .add(com.oplus.games.explore.R.id.container, ReplyCommentFragment(), replyTag)
                    .commitAllowingStateLoss()
            }
        } else {
            // Loading drives stateLiveData and detailLiveData, whose observers then swap the
            // visible views and fragments.
            gameDetailViewModule.loadPage(pkgName)
        }
    }

    private fun onBackClick(view: View) {
        // Navigation.back runs first, and finish then closes this activity whatever that call did.
        Navigation.back(this)
        finish()
    }

    /**
     * Retry from the error page simply repeats openPage with the same package name.
     */
    private fun onDownloadClick(pkgName: String, view: View) {
        openPage(pkgName)

    }

    /**
     * Each visible CommonBaseFragment sees the event before normal dispatch, and its result does
     * not stop it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 分发事件给指定 Fragment
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment.isVisible && fragment is CommonBaseFragment) {
                // 调用 Fragment 的处理方法
                fragment.onTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With edge-to-edge drawing on, the navigation bar inset is applied to the root at the
        // applyWindowInsets call below.
        WindowCompat.setDecorFitsSystemWindows(window, false) // 让内容延伸到系统栏区域
        // 设置状态栏透明和背景色
        window.statusBarColor = Color.TRANSPARENT
        window.setBackgroundDrawableResource(R.color.game_detail_bg)
        // Missing extras yield empty strings, so the view model never receives null here.
        val pkgName = intent?.extras?.getString("pkg_name") ?: ""
        val h5Host = intent?.extras?.getString("h5_url") ?: ""
        intent?.extras?.getString("app_object_id")?.let {
            // A non-numeric id or any failure in take is swallowed, and the app object is then
            // left unset.
            try {
                val appObjectRef = it.toInt()
                gameDetailViewModule.setAppObject(NonParcelableObjectStore.take(appObjectRef))
            } catch (_: Throwable) {
            }
        }
        gameDetailViewModule.setPkgName(pkgName)
        gameDetailViewModule.setMiniGame(pkgName.startsWith("minigame.heytap."))
        gameDetailViewModule.setH5Url(h5Host)
        // The literal text "null" is removed first, so an h5_url of "null" counts as empty and the
        // URL is looked up from the router service instead.
        if (TextUtils.isEmpty(h5Host.replace("null", "")) && gameDetailViewModule.isH5Game()) {
            val h5DBRet = RouterServiceCaller.callMethod("h5_app_database", this, gameDetailViewModule.pkgName)
            // Whatever the router call returns is cast directly to String.
            gameDetailViewModule.setH5Url(h5DBRet as String)
        }
        // Registered after the view model is configured, so its lifecycle callbacks see the
        // package name and URL.
        lifecycle.addObserver(gameDetailViewModule)
        // The binding is inflated straight into the window's content view.
        binding = ExpActivityGameDetailBinding.inflate(layoutInflater, findViewById(android.R.id.content))

        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.errorPage.tvButton.setOnClickListener {
            onDownloadClick(pkgName, it)
        }
        // 0: content, 1: loading, 2: network error, 3: no content
        gameDetailViewModule.stateLiveData().observe(this) {
            // Codes outside 0 to 3 leave the views unchanged.
            when (it.code()) {
                0 -> {
                    dismissLoading()
                    binding.container.isVisible = true
                    binding.emptyContainer.isVisible = false
                }

                1 -> {
                    showLoading()
                }

                2 -> {
                    dismissLoading()
                    binding.container.isGone = true
                    binding.emptyContainer.isVisible = true
                    binding.errorPage.showError(PagingError(1, "network error"))
                }

                3 -> {
                    dismissLoading()
                    binding.container.isGone = true
                    binding.emptyContainer.isVisible = true
                    binding.errorPage.showError(PagingError(3, "no content error"))
                }
            }
        }
        // Keeps the root clear of the navigation bar because decor fitting was turned off.
        binding.root.applyWindowInsets(WindowInsetsCompat.Type.navigationBars(), this)
        gameDetailViewModule.detailLiveData().observe(this) { detail: GamesDetailDTO ->
            binding.emptyContainer.isGone = true
            // A new fragment is built on each emission, but it is added only when no fragment with
            // its class-name tag exists; otherwise the existing one is shown.
            val fragment =
                if (gameDetailViewModule.isH5Game()) H5DetailFragment() else GameDetailFragment()
            val tag = fragment::class.java.name
            supportFragmentManager.findFragmentByTag(tag)?.also { findFragment ->
                val transaction = supportFragmentManager.beginTransaction()
                transaction.show(findFragment)
                transaction.commitAllowingStateLoss()
            } ?: run {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(com.oplus.games.explore.R.id.container, fragment, tag)
                transaction.commitAllowingStateLoss()
            }
        }

        gameDetailViewModule.galleryLiveData().observe(this) { state ->
            val tag = GalleryFragment::class.qualifiedName
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            // A null state counts as hidden, so the gallery is never added for it.
            val visible = state?.isGalleryVisible() == true
            if (fragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                if (visible) {
                    transaction.show(fragment)
                } else {
                    transaction.hide(fragment)
                }
                transaction.commitAllowingStateLoss()
            } else {
                // The gallery is created only when it should be visible; hiding a gallery that
                // does not exist does nothing.
                if (visible) {
                    supportFragmentManager.beginTransaction()
                        .add(
                            R.id.container, GalleryFragment(), tag
                        )
                        .commit()
                }
            }
        }
        // Called last, so every observer is in place before loading starts.
        openPage(pkgName)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Notify listeners that a permission request has been answered
        if (requestCode == 1341 || requestCode == 1342) {
            // Broadcast for either request code, whether or not the permissions were granted.
            AppGateway.getInstance().getStateManager()
                .broadcastState(1008, null)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
