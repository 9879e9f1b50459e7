/*
 * Shows a profile header, either the signed-in user's own or the one named in the arguments,
 * together with a row of cards beneath it. onCreate decides whose page it is. onViewCreated wires
 * the clicks and calls loadUser, which picks the id, loads the cards and requests the user's
 * information. The request callbacks store the result in state and post showUser, which redraws
 * through updateHeader and updateGameDuration. All view work goes through the nullable binding, so
 * callbacks that arrive after onDestroyView do nothing.
 */
package com.oplus.games.explore.main

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.userspace.UserInformationDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.ktx.ResourceReadyListener
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.loadImageWith
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.FragmentMeBinding
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.mygames.db.MyGamesDataBase
import com.oplus.games.usercenter.UserCenterActivity
import com.oplus.games.usercenter.UserCenterCards
import commonCore.UsageAccessListener
import kotlin.concurrent.thread
import usercenter.UserCenterState

/**
 * The lazy initializer for `state`, so each fragment builds its own UserCenterState on first read.
 */
private object StateFactory : () -> UserCenterState {
    override fun invoke() = UserCenterState()
}


// ---------------------------------------------------------
// Drawable load callback
// ---------------------------------------------------------

private class AvatarHandler(private val fragment: MeFragment) : (Drawable) -> Unit {
    /**
     * Runs once the avatar drawable is ready and posts the redraw to the background image's queue.
     * If the view is already gone, the null checks skip it.
     */
    override fun invoke(drawable: Drawable) {
        fragment.run {
            binding?.expandedHeaderLayout?.imgHeadBg?.post {
                updateHeader()
                updateGameDuration()
            }
        }
    }
}

// ---------------------------------------------------------
// Usage access callback
// ---------------------------------------------------------

private class UsageAccessCallback(private val fragment: MeFragment) : UsageAccessListener {
    /**
     * Cancelling leaves the usage-access hint in place.
     */
    override fun onCancel() = Unit
    override fun openUsageAccessSettings() {
        // The result of this launch reaches the fragment's launcher callback, which recomputes the
        // play time.
        fragment.usageAccessLauncher.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }
}

// Supplies the fragment's default factory for view model lookup
private class DefaultFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.defaultViewModelProviderFactory
}

// Supplies the fragment's own store for view model lookup
private class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.viewModelStore
}

/**
 * The profile page: the "me" tab (main tab 40) for the signed-in user, or another user's profile
 * when its arguments name a "user_id" (/exp/user_profile). Signed out, the own page offers the
 * sign-in; signed in, it shows the user's picture, name, id and introduction, and the own page
 * the play time that usage access lets it count; under them the achievements and favourites cards.
 */
class MeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every method that touches views checks it
     * for null first.
     */
    internal var binding: FragmentMeBinding? = null

    /**
     * Holds isSelf, the argument's userId and the last loaded userInfo, shared by every load and
     * render method.
     */
    private val state: UserCenterState by lazy(StateFactory)

    /**
     * Set when an edit page is opened so that the next onResume reloads the profile.
     */
    private var edited = false

    /**
     * Registered while the fragment is being constructed; whatever the settings screen returns,
     * the play time is checked again.
     */
    internal val usageAccessLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { updateGameDuration() }

    /** The achievements and favourites cards under the header. */
    private var cards: UserCenterCards? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle and a missing key both give "", and "" counts as one's own page.
        val userId = arguments?.getString("user_id").orEmpty()
        state.isSelf = userId.isEmpty() || userId == AccountModuleImpl.instance.getUserId()
        // Kept raw, so it can be empty on one's own page; loadUser then asks the account for the
        // id instead.
        state.userId = userId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMeBinding.inflate(inflater, container, false).also {
            binding = it
            cards = UserCenterCards(it.expandedHeaderLayout.rvUcFunction)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy lets the compiler treat the binding as non-null for the rest of the setup.
        val binding = binding ?: return
        // The back arrow appears only on another user's page and closes the host activity.
        binding.imgBack.isVisible = !state.isSelf
        binding.imgBack.setOnClickListener { activity?.finish() }
        binding.tabUcLayout.isVisible = false
        binding.expandedHeaderLayout.tvUcLogin.setOnClickListener {
            AccountModuleImpl.instance.login(it.context)
        }
        binding.expandedHeaderLayout.tvUcEdit.setOnClickListener {
            // The current introduction, possibly null, goes with the route to the edit page.
            edit("/exp/user_intro", UserCenterActivity.USER_INTRODUCTION to state.userInfo?.introduction)
        }
        binding.expandedHeaderLayout.ivUcEdit.setOnClickListener {
            edit("/exp/user_image", UserCenterActivity.USER_BG_IMAGE to state.userInfo?.bgImageUrl)
        }
        binding.expandedHeaderLayout.lyUcGameDuration.setOnClickListener {
            // Once access is granted, tapping the row does nothing.
            if (!hasUsageAccess()) UsageAccessCallback(this).openUsageAccessSettings()
        }
        if (state.isSelf) {
            // Only one's own page follows sign-in changes; tying the observer to
            // viewLifecycleOwner ends it with the view.
            AccountModuleImpl.instance.loginState().observe(viewLifecycleOwner) { loadUser() }
        }
        loadUser()
    }

    override fun onResume() {
        super.onResume()
        // Back from an edit page: the profile as the server now has it.
        if (edited) loadUser()
        // Cleared every resume, so returning from any other screen does not reload.
        edited = false
    }

    /** Opens one of the own profile's edit pages, given what it edits. */
    private fun edit(path: String, current: Pair<String, String?>) {
        // Set before navigating, because leaving the page pauses the fragment and coming back runs
        // onResume.
        edited = true
        JumpProxy.handleUri(requireContext(), RouteBuilder.build(path, current), null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Asks for the user's information: the named user's, or the signed-in user's own. */
    private fun loadUser() {
        val userId = if (state.isSelf) {
            // Signed out, the id is "", which leads to the signed-out header below.
            if (AccountModuleImpl.instance.isLoggedIn()) AccountModuleImpl.instance.getUserId() else ""
        } else {
            state.userId
        }
        // Without an id the cards are hidden and not loaded.
        binding?.expandedHeaderLayout?.rvUcFunction?.isVisible = userId.isNotEmpty()
        // Only one's own cards open their pages: the favourites request names no user.
        if (userId.isNotEmpty()) cards?.load(userId, if (state.isSelf) 0 else 1)
        // With no id there is no request; the header is reset at once from a null userInfo.
        if (userId.isEmpty()) {
            state.userInfo = null
            updateHeader()
            updateGameDuration()
            return
        }
        // The state is written in the callback, but drawing is posted to the root view so it runs
        // on the UI thread, and only while the view exists.
        DomainApiProxy.requestUserInfo(userId, object : TransactionEndListener<ResponseDto<UserInformationDto>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<UserInformationDto>?) {
                // A response without data is treated like a failure: the header shows the
                // load-fail text.
                state.userInfo = result?.data
                binding?.root?.post { showUser() }
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, error: Any?) {
                // The failure drops any earlier user, so stale details are not left on screen.
                state.userInfo = null
                binding?.root?.post { showUser() }
            }
        })
    }

    /**
     * Both branches draw the header and play time. With an avatar, the portrait is also loaded
     * with a listener whose AvatarHandler draws both again once the picture is ready.
     */
    private fun showUser() {
        val header = binding?.expandedHeaderLayout ?: return
        val avatar = state.userInfo?.avatar
        if (avatar.isNullOrEmpty()) {
            updateHeader()
            updateGameDuration()
        } else {
            updateHeader()
            updateGameDuration()
            // The header is laid out again once the picture is in.
            header.imgUcPortrait.loadImageWith(avatar) {
                listener(ResourceReadyListener(AvatarHandler(this@MeFragment)))
            }
        }
    }

    internal fun updateHeader() {
        val binding = binding ?: return
        val header = binding.expandedHeaderLayout
        val info = state.userInfo
        val shown = info != null
        // The info layout and the not-info layout are shown one at a time, switched by whether a
        // user is loaded.
        header.layoutUcInfo.isVisible = shown
        header.layoutUcNotInfo.isVisible = !shown
        header.ivUcEdit.isVisible = shown && state.isSelf
        header.tvUcEdit.isVisible = shown && state.isSelf
        if (info == null) {
            // A signed-out own page shows the not-signed-in text, and any other missing info shows
            // the load-fail text. For example, another user's failed request shows load_fail_tips
            // with the login button hidden.
            header.tvUcNotName.setText(
                if (state.isSelf && !AccountModuleImpl.instance.isLoggedIn()) R.string.exp_uc_not_signed_in
                else R.string.load_fail_tips
            )
            header.tvUcLogin.isVisible = state.isSelf && !AccountModuleImpl.instance.isLoggedIn()
            binding.tvTitle.text = ""
            return
        }
        header.imgUcPortrait.loadImage(info.avatar)
        header.imgHeadBg.loadImage(info.bgImageUrl)
        header.tvUcName.text = info.name.orEmpty()
        header.tvUcUid.text = getString(R.string.exp_uc_uid, info.userId.orEmpty())
        // The introduction row is hidden when the introduction is null or empty.
        header.layoutUcSynopsis.isVisible = !info.introduction.isNullOrEmpty()
        header.tvUcSynopsis.text = info.introduction.orEmpty()
        binding.tvTitle.text = info.name.orEmpty()
    }

    /**
     * The own page's play time: the total the app counted for the user, once usage access lets it
     * count; until then a hint that opens the setting.
     */
    internal fun updateGameDuration() {
        val header = binding?.expandedHeaderLayout ?: return
        val userId = state.userInfo?.userId
        // Shown only on one's own page with a loaded user whose userId is not null.
        header.lyUcGameDuration.isVisible = state.isSelf && userId != null
        // The visibility just set doubles as the guard for the rest.
        if (!header.lyUcGameDuration.isVisible) return
        if (!hasUsageAccess()) {
            // The hint row's click handler, set in onViewCreated, opens the usage-access settings.
            header.tvUcGameDuration.setText(R.string.exp_uc_allow_usage_access)
            return
        }
        // The database read runs on a new background thread instead of the UI thread.
        thread {
            // All play-time rows are read and filtered in memory to this user, and each row's
            // initTime plus incrTime is summed. For example, a total of 5,400,000 gives 90
            // minutes, shown as 1 and 30.
            val millis = MyGamesDataBase.getInstance().playTimeDao().getAllPlayTimes()
                .filter { it.userId == userId }
                .sumOf { it.initTime + it.incrTime }
            val minutes = millis / 60_000L
            header.root.post {
                // isAdded skips the update if the fragment has left its activity while the sum was
                // computed.
                if (isAdded) header.tvUcGameDuration.text = getString(R.string.exp_uc_play_time, minutes / 60, minutes % 60)
            }
        }
    }

    private fun hasUsageAccess(): Boolean {
        // A fragment without a context reports no access.
        val context = context ?: return false
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        return ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
            AppOpsManager.MODE_ALLOWED
    }
}
