/*
 * Exercises the My info page reached from the settings home. One account and its secondary token
 * are kept in the core store, and the user profile table is emptied before and after each test.
 * Each test sets the server's profile answer, opens the page, then reads the rows back as text or
 * counts the feedback list's items. profileAsks() counts profile requests from StandInServer's
 * log, so a test can tell a stored profile from a fetched one. The logout test follows the profile
 * table through its LiveData query.
 */
package com.platform.usercenter.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.db.CoreDataBase
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.ac.storage.table.UserProfileInfo
import com.platform.usercenter.account.userinfo.R
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.service.LogoutResultHelper
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.verify.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** My info, from the account settings home's My info row, signed in. */
@RunWith(RobolectricTestRunner::class)
class SettingUserInfoContainerFragmentTest {

    @get:Rule
    val centre = AccountCentreRule()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        val storage = CoreInject.get().getStorageComponent().storageRepository()
        storage.insert(AccountInfo("5005", "pt", null, "runner", "IN", false, false, 0L, null, "dev",
            "runner@mail", "1", "1", "t", null))
        // The token row is keyed by this app's package name and signature digest, the same app the
        // page runs in.
        storage.insertAllSecondary(listOf(SecondaryTokenInfo("5005", app.packageName,
            ApkInfoHelper.getSignatureDigest(app.packageName, app), "token5005", "t", null)))
        // dropProfile deletes on its own thread and joins it, so the table is empty before the
        // provider wait and before any activity reads it.
        dropProfile()
        waitFor { ARouter.getInstance().navigation(IAccountCoreProvider::class.java).account() != null }
    }

    /** No profile kept from an earlier test, and none left for a later one. */
    private fun dropProfile() =
        Thread { CoreDataBase.getDataBase(app).userProfileDao().delete() }.apply { start(); join() }

    @After
    fun tearDown() {
        dropProfile()
    }

    /**
     * Every test sets this answer before it needs it. A second call for the same path changes what
     * later requests get, which withNoKeptProfileMyInfoAsksTheServer relies on.
     */
    private fun serveProfile(json: String) = centre.serve("api/user-info/profile", json)

    /** The settings home, then its My info row. */
    private fun openMyInfo(): UserSettingActivity {
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        waitFor { settings.findViewById<View>(R.id.uc_info_layout)?.isShown == true }
        // Runs the main looper's queued tasks, so the click lands on a home that has finished its
        // start-up work.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        settings.findViewById<View>(R.id.uc_info_layout).performClick()
        return settings
    }

    /**
     * For each attached row, joins with one space the texts of those of its three title and detail
     * views that are visible. For example, a row with no value yields only its title, such as
     * "Gender". childCount counts only the rows the RecyclerView has attached, not all of its
     * adapter's items.
     */
    private fun UserSettingActivity.rows(): List<String> {
        // Returns an empty list while My info has not replaced the home, so waitFor conditions can
        // poll it right after the click.
        val list = findViewById<RecyclerView>(R.id.rv_user_info) ?: return emptyList()
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            listOf(R.id.serviceName, R.id.single_title, R.id.serviceDetail).map { row.findViewById<TextView>(it) }
                .filter { it.visibility == View.VISIBLE }.joinToString(" ") { it.text }
        }
    }

    private fun feedbackRows(settings: UserSettingActivity): Int {
        var group = settings.findViewById<ViewGroup>(R.id.user_feedback)
        // Walks down through first children until it reaches a RecyclerView, because the feedback
        // part wraps its list in nested groups.
        while (group !is RecyclerView) group = group.getChildAt(0) as ViewGroup
        // Counts adapter items rather than attached children, so items that are not laid out still
        // count.
        return group.adapter!!.itemCount
    }

    /**
     * Counts every profile request logged so far. The log is not cleared here, so tests compare a
     * value taken before an action with one taken after it.
     */
    private fun profileAsks() = StandInServer.received().count { it.path.endsWith("api/user-info/profile") }

    @Test
    fun myInfoShowsTheKeptProfileAndItsConflictLink() {
        serveProfile("""{"success": true, "data": {"ssoid": "5005", "userName": "mover", "birthday": "1990-03-07",
            "maskedMobile": "138****0000", "mobileConflictResolvingUrl": "https://127.0.0.1/conflict"}}""")
        val settings = openMyInfo()
        // Six rows: name, birthday, gender, region, phone and email. Gender, Region and Email show
        // only their titles because the profile gives them no value. The birthday 1990-03-07 shows
        // without leading zeros as 1990/3/7.
        waitFor { settings.rows().size == 6 }
        assertEquals(listOf("Name mover", "Birthday 1990/3/7", "Gender", "Region", "Phone number 138****0000", "Email"),
            settings.rows())
        // the feedback part below: the app embeds the account centre (is_open), so the kept profile
        // takes the programme's switch and line away; the page's footer space stays
        waitFor { feedbackRows(settings) == 1 }
        assertEquals(1, feedbackRows(settings))
        // Child 4 is the phone row, fifth in the list above. It heads the Contact group, and
        // because the profile has a mobileConflictResolvingUrl it shows the conflict layout.
        val phone = settings.findViewById<RecyclerView>(R.id.rv_user_info).getChildAt(4)
        assertEquals("Contact", phone.findViewById<TextView>(R.id.groupName).text.toString())
        assertEquals(View.VISIBLE, phone.findViewById<View>(R.id.layout_conflict).visibility)
        phone.findViewById<View>(R.id.ac_conflict).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // The conflict link starts a page that carries the profile's URL in extra_key_param.
        assertEquals("https://127.0.0.1/conflict", shadowOf(app).nextStartedActivity.getStringExtra("extra_key_param"))
    }

    @Test
    fun withNoKeptProfileMyInfoAsksTheServer() {
        // The home's own profile request gets a refusal, so no profile is stored before the tap.
        serveProfile("""{"success": false, "error": {"code": 1, "message": "busy"}}""")
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        waitFor { profileAsks() > 0 && settings.findViewById<View>(R.id.uc_info_layout)?.isShown == true }
        // Success is served only after the home's request has been seen. The name "fetched" can
        // therefore only come from a request made for My info.
        serveProfile("""{"success": true, "data": {"ssoid": "5005", "userName": "fetched"}}""")
        settings.findViewById<View>(R.id.uc_info_layout).performClick()
        waitFor { settings.rows().isNotEmpty() }
        assertEquals("Name fetched", settings.rows().first())
    }

    @Test
    fun aRefusedProfileLeavesMyInfoEmpty() {
        serveProfile("""{"success": false, "error": {"code": 1, "message": "busy"}}""")
        val settings = openMyInfo()
        // The request count at open time is the baseline; waiting for a higher count ensures that
        // the page's own request was answered.
        val asked = profileAsks()
        waitFor { profileAsks() > asked }
        // Idling after the refused request lets the page handle the refusal before the checks run.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // With no profile, neither container gets a child view, so both the basic info and the
        // feedback part stay empty.
        assertEquals(0, settings.findViewById<ViewGroup>(R.id.container_basic_user_info).childCount)
        assertEquals(0, settings.findViewById<ViewGroup>(R.id.user_feedback).childCount)
    }

    @Test
    fun aLogoutDropsTheKeptProfile() {
        serveProfile("""{"success": true, "data": {"ssoid": "5005", "userName": "mover"}}""")
        val settings = openMyInfo()
        waitFor { settings.rows().isNotEmpty() }
        var kept: UserProfileInfo? = null
        // query() gives a LiveData of the stored profile. observeForever needs no lifecycle owner,
        // and the observer is removed below so it does not outlive the test.
        val profile = CoreDataBase.getDataBase(app).userProfileDao().query()
        val observer = androidx.lifecycle.Observer<UserProfileInfo?> { kept = it }
        profile.observeForever(observer)
        // Waiting for a non-null value first shows that the profile was stored, so the later null
        // is caused by the logout.
        waitFor { kept != null }
        // The logout handler is called directly. The profile row must then be deleted, which the
        // observer sees as a null value.
        LogoutResultHelper.dealLogoutSuccess(app, false)
        waitFor { kept == null }
        profile.removeObserver(observer)
        assertEquals(null, kept)
    }
}
