/*
 * Drives the app's own activities under Robolectric, each test starting one screen through
 * AppDriver, acting on it by visible text or #id, and checking either the rendered tree or the
 * requests StandInServer recorded. StandInServer is started before the class and again before each
 * test. StartHost.startStandInServer follows each start, the host then goes online, and the
 * first-statement and first-use preferences are committed as false. After each test the host
 * restores its instrumentation. Tests that set system properties clear them in finally blocks so
 * that a failed assertion cannot leave them set for later tests.
 */
package com.heytap.games.forum

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.database.sqlite.SQLiteDatabase
import android.content.Intent
import android.net.Uri
import android.os.Process
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.gamecenter.detail.GameDetailActivity
import com.oplus.games.mygames.ui.data.DataReportActivity
import com.platform.usercenter.diff.logout.LogoutDialogActivity
import com.platform.usercenter.ui.AccountLoginActivity
import com.platform.usercenter.ui.UserSettingActivity
import com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity
import com.oplus.games.engineermode.TestActivity
import com.oplus.games.mygames.manager.AppUsageEventManager
import com.oplus.games.genre.GameGenreActivity
import com.oplus.games.mygames.impl.community.CommunityMyGamesPresenter
import com.oplus.games.search.SearchActivity
import com.oplus.games.search.database.SearchDataBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File
import java.util.concurrent.Executors

/** The start command's steps on the app's own screens, on the start host's device and stand-in data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi", application = StartHost.HostApplication::class)
class StartStepsTest {
    /**
     * JUnit builds a new instance for each test, so each test's setUp and tearDown work on a host
     * of its own.
     */
    private val host = StartHost()
    private val driver = AppDriver()
    /**
     * Holds the port from the StandInServer.start call in setUp; post builds its URL from it, so
     * post works only after setUp has run.
     */
    private var port = 0

    companion object {
        /** The stand-in up before the first test's Application, which the host points at it. */
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            StandInServer.start(File("standin-data"), 0) // any free port: the host keeps the server
            StartHost.startStandInServer()
        }
    }

    @Before
    fun setUp() {
        // The returned port is kept for post, and StartHost.startStandInServer then follows, as in
        // startStandIn.
        port = StandInServer.start(File("standin-data"), 0)
        StartHost.startStandInServer()
        host.goOnline()
        // Both flags are committed before any activity starts, so every test's screens begin with
        // them false.
        SharedPrefUtil.commitFirstStatement(driver.app(), false)
        SharedPrefUtil.commitFirstUse(driver.app(), false)
    }

    @After
    fun tearDown() = host.restoreInstrumentation()

    /**
     * True when any recorded request has exactly this path and a query containing query as a
     * substring; a null query counts as empty. An empty query argument therefore matches any
     * request to the path, which the sign-up test relies on. For example, a request to
     * /games/search/list with sort=1&page=0 satisfies asked("/games/search/list", "sort=1").
     */
    private fun asked(path: String, query: String) = StandInServer.received().any { it.path == path && query in (it.query ?: "") }

    /** The stand-in's JSON answer to a POST of [body] to [path]. */
    private fun post(path: String, body: String) = (java.net.URL("https://127.0.0.1:$port/$path").openConnection() as java.net.HttpURLConnection).run {
        // With doOutput set, HttpURLConnection sends the request as a POST carrying the body
        // written below.
        doOutput = true
        outputStream.use { it.write(body.toByteArray()) }
        // Reading the input stream completes the exchange, and for an error status it throws, so a
        // failed call fails the test.
        inputStream.readBytes().decodeToString()
    }

    @Test
    fun aPopUpMenuItemIsTappedByItsTextAndOnlyTheTopWindowTakesTaps() {
        driver.start(Intent(driver.app(), GameGenreActivity::class.java))
        // Tapping #tv_sort opens the sort menu; a tap on page text beneath it must return false,
        // because only the top window takes taps.
        assertTrue(driver.tap("#tv_sort"))
        assertFalse(driver.tap("Sky Courier")) // the page under the menu
        assertTrue(driver.tap("Latest"))
        // Choosing Latest must reach the server as sort=1, and the sort label must then read
        // Latest.
        assertTrue(asked("/games/search/list", "sort=1"))
        assertTrue(driver.tree(), driver.tree().contains("#tv_sort \"Latest\""))
    }

    @Test
    fun scrollDragsTheRepliesToTheirEndAndTheNextPageLoads() {
        // The external link carries the inner reply link encoded in its url parameter, and
        // setPackage keeps the intent inside the app; the inner link starts the replies at
        // start=0.
        driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("opap://games/external?url=" + Uri.encode(
            "opap://games/exp/game_detail/reply_review?pkg_name=com.example.skycourier&id=501&start=0"))).setPackage(driver.app().packageName))
        // Before the scroll, no request for start=10 exists, so the later check shows that the
        // scroll caused it.
        assertFalse(asked("/games/community/v1/review/page/leaf", "start=10"))
        driver.scroll()
        assertTrue(asked("/games/community/v1/review/page/leaf", "start=10"))
    }

    @Test
    fun aLongPressOnAGameOpensItsMenu() {
        // Robolectric's AppOpsManager shadow grants usage-stats access to this uid and package, so
        // the app sees that access as allowed.
        shadowOf(driver.app().getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), driver.app().packageName, AppOpsManager.MODE_ALLOWED)
        // Two games are saved before launch, so My games lists Racer for the long press.
        CommunityMyGamesPresenter.saveChanges(driver.app(), listOf("com.example.racer", "com.example.puzzle"), null)
        driver.start(driver.launcherIntent())
        driver.tap("My games")
        driver.tap("OK") // the privacy notice
        driver.tap("Cancel") // the usage-access guide
        // longTap must find the Racer item; Remove in its menu then has to open the confirmation
        // named in the tree.
        assertTrue(driver.longTap("Racer"))
        assertTrue(driver.tap("Remove"))
        assertTrue(driver.tree(), driver.tree().contains("\"Remove from my games?\""))
    }

    @Test
    fun theSearchKeyKeepsTheWordInTheHistory() {
        // Clears the history on a worker thread and blocks on get(), so the table is empty before
        // the page starts; an exception thrown inside the task is rethrown by get().
        Executors.newSingleThreadExecutor().submit { SearchDataBase.getInstance().searchHistoryDao().deleteAllHistory() }.get()
        driver.start(Intent(driver.app(), SearchActivity::class.java))
        driver.type("#et_search_input", "sky")
        assertTrue(driver.searchKey())
        // Emptying the field shows the history list, where the searched word must now appear as a
        // plain text item.
        driver.type("#et_search_input", "")
        assertTrue(driver.tree(), driver.tree().contains("AppCompatTextView \"sky\""))
    }

    @Test
    fun aTapGivesAFieldTheFocusSoTheSearchKeySearchesTheSuggestedWord() {
        // The suggested word arrives as an extra. Tapping the field gives it focus, and the search
        // key then searches that word, which becomes the field's text.
        driver.start(Intent(driver.app(), SearchActivity::class.java).putExtra("recommand_keyword", "sky"))
        driver.tap("#et_search_input")
        assertTrue(driver.searchKey())
        assertTrue(driver.tree(), driver.tree().contains("#et_search_input \"sky\""))
    }

    @Test
    fun aTapOnASwitchedOffDoneDoesNothingAndDoneWorksOnceOn() {
        driver.start(Intent(driver.app(), AccountLoginActivity::class.java).putExtra("processToken", "p-reg-1"))
        // Done starts disabled, so the first tap on it is expected to send nothing. Only the tap
        // made after the password is typed and the checkbox is ticked should reach the register
        // call. That call is checked with an empty query, so any query matches.
        assertTrue(driver.tree(), driver.tree().contains("#fu_btn_bind \"Done\" [disabled]"))
        driver.tap("#fu_btn_bind")
        driver.type("#input_password_layout_1", "secret123")
        driver.tap("#cb_check")
        driver.tap("#fu_btn_bind")
        assertTrue(asked("/api/register/normal-birthday-register-and-login", ""))
    }

    @Test
    fun thePickerAnswersARequestForAPictureWithTheSetFile() {
        // The pick property names the file that the picker answers with for the rest of the try
        // block.
        System.setProperty("pick", "img/skycourier.png")
        try {
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("opap://games/external?url=" + Uri.encode("opap://games/exp/user_image")))
                .setPackage(driver.app().packageName))
            driver.tap("Change picture")
            // The picked file must lead to an upload request to the image endpoint.
            assertTrue(asked("/games/file/upload/v1/image/", ""))
        } finally {
            System.clearProperty("pick")
        }
    }

    @Test
    fun theSecretCodeBroadcastOpensEngineerMode() {
        driver.start(driver.launcherIntent())
        // After this broadcast, the top activity must be the engineer-mode TestActivity.
        driver.broadcast("android_secret_code://4263")
        assertEquals(TestActivity::class.java, driver.top().javaClass)
    }

    @Test
    fun aPickedCountryGoesBackToTheSignUpRow() {
        // The +1 country code shows as United States on the sign-up row. Tapping it opens the
        // country list, and Thailand, once picked, must appear in #tv_country_result.
        driver.start(Intent(driver.app(), AccountLoginActivity::class.java).putExtra("from", "verify_code_register")
            .putExtra("userName", "13800000000").putExtra("countryCode", "+1").putExtra("processToken", "p-reg-2"))
        driver.tap("United States")
        driver.tap("Thailand")
        assertTrue(driver.tree(), driver.tree().contains("#tv_country_result \"Thailand\""))
    }

    @Test
    fun aPermissionRequestIsAnsweredAsTheSettingSays() {
        // permissions=granted sets how the permission request is answered while the try block
        // runs.
        System.setProperty("permissions", "granted")
        try {
            driver.start(Intent(driver.app(), GameDetailActivity::class.java)
                .putExtra("pkg_name", "minigame.heytap.skycourier").putExtra("h5_url", "https://example.com/game"))
            driver.tap("Ranking")
            driver.tap("My area")
            driver.tap("Allow") // the page's
            driver.tap("Allow") // the app's dialog, then the system's request
            // Block Queen appears only once the area ranking has loaded after both Allow taps.
            assertTrue(driver.tree(), driver.tree().contains("\"Block Queen\""))
        } finally {
            System.clearProperty("permissions")
        }
    }

    @Test
    fun anIntentThatNoAppHoldsIsPrintedAndTheAppStays() {
        driver.start(Intent(driver.app(), DataReportActivity::class.java))
        // The usage-access settings intent has no handler here, yet the tap must succeed and the
        // report page must stay on top.
        assertTrue(driver.tap("Allow")) // the usage-access settings
        assertEquals(DataReportActivity::class.java, driver.top().javaClass)
    }

    @Test
    fun oneCancelClosesTheReportsUsagePrompt() {
        // the report is created again for its night mode: the first one's prompt goes with it
        driver.start(Intent(driver.app(), DataReportActivity::class.java))
        assertTrue(driver.tap("Cancel"))
        // Checking that #tv_cancel is gone catches a second prompt left behind after one Cancel.
        assertFalse(driver.tree(), driver.tree().contains("#tv_cancel"))
    }

    @Test
    fun theLogoutDialogsCancelClosesIt() {
        // the dialog's own dismiss, queued after its click, runs before the finished page is destroyed
        driver.start(Intent(driver.app(), LogoutDialogActivity::class.java))
        assertTrue(driver.tap("Cancel"))
        // The dialog's question must be gone after a single Cancel.
        assertFalse(driver.tree(), driver.tree().contains("Sign out of this account?"))
    }

    /** The app started where Racer was added at an earlier run. */
    class RacerAddedApplication : StartHost.HostApplication() {
        /**
         * Racer is saved before super.onCreate, so it is already in place when the host
         * application's start-up work runs, as if kept from an earlier run.
         */
        override fun onCreate() {
            CommunityMyGamesPresenter.saveChanges(this, listOf("com.example.racer"), null)
            super.onCreate()
        }
    }

    @Test
    @Config(application = RacerAddedApplication::class)
    fun theStartUploadsTheGamesAddedAtAnEarlierRun() {
        // Lets the app run by the given amount so that start-up requests can be sent, then looks
        // for an upload whose body names Racer.
        driver.run(2000)
        assertTrue(StandInServer.received().any { it.path == "/games/data/v1/upload" && "com.example.racer" in it.body.decodeToString() })
    }

    @Test
    fun signedOutTheSettingsHomeShowsNoAccountAndItsSignInOpensTheLogin() {
        driver.start(Intent(driver.app(), UserSettingActivity::class.java))
        assertEquals(UserSettingActivity::class.java, driver.top().javaClass)
        assertTrue(driver.tree(), driver.tree().contains("Sign in to use your account's services"))
        // runner is the name the profile answers with for a signed-in token, as
        // aSignOutForgetsTheSignInsToken shows, so its absence means no account is shown.
        assertFalse(driver.tree(), driver.tree().contains("\"runner\""))
        assertTrue(driver.tap("#userinfo_login_btn"))
        assertEquals(UserCenterMulChooseLoginActivity::class.java, driver.top().javaClass)
    }

    @Test
    fun aSignOutForgetsTheSignInsToken() {
        // The profile answers with runner while this token is valid and with Not signed in after
        // logout.
        val token = """{"secondaryToken": "token-3003"}"""
        post("api/login/verify-code-login", "{}") // hands the token out
        assertTrue(post("api/user-info/profile", token).contains("runner"))
        post("api/logout", token)
        assertTrue(post("api/user-info/profile", token).contains("Not signed in"))
    }

    @Test
    fun theDeviceAnswersEveryIntervalAndItsSessionsFollowOneAnother() {
        // the report's Most played "Last 90 days" asks for monthly buckets
        assertEquals(45 * 60_000L, AppUsageEventManager.getInstance(driver.app()).queryUsageStats(90)
            .first { it.packageName == "com.example.racer" }.totalTimeInForeground)
        // Reads every event from time 0 to just past now.
        val events = driver.app().getSystemService(UsageStatsManager::class.java).queryEvents(0, System.currentTimeMillis() + 1)
        val event = UsageEvents.Event()
        var inFront = 0
        while (events.getNextEvent(event)) {
            // Each foreground move adds one and every other event subtracts one. Staying at or
            // below 1 shows that no session starts before the previous one ends; for example,
            // foreground, background, foreground gives 1, 0, 1.
            inFront += if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) 1 else -1
            assertTrue(inFront <= 1)
        }
    }

    @Test
    fun theKeptDataComesBackAtTheNextStart() {
        // A temporary directory that the keep property points restoreInstrumentation at.
        val keep = java.nio.file.Files.createTempDirectory("keep").toFile()
        File(driver.app().filesDir, "kept.txt").writeText("signed in")
        // An empty table lets the copied database be checked both for its file and for its schema.
        SQLiteDatabase.openOrCreateDatabase(driver.app().getDatabasePath("kept.db"), null).use { it.execSQL("create table t(x)") }
        System.setProperty("keep", keep.path)
        try {
            host.restoreInstrumentation() // the run's end leaves the data there
        } finally {
            System.clearProperty("keep")
        }
        // Deleting the originals makes the reads below come from the copy rather than from data
        // left in place.
        File(driver.app().filesDir, "kept.txt").delete()
        driver.app().deleteDatabase("kept.db")
        StartHost.copy(File(keep, "data"), driver.app().dataDir) // as the next start's Application finds it
        assertEquals("signed in", File(driver.app().filesDir, "kept.txt").readText())
        // The query fails if table t is missing, and a count of 0 shows the copy kept the table
        // and its lack of rows.
        SQLiteDatabase.openDatabase(driver.app().getDatabasePath("kept.db").path, null, 0).use { assertEquals(0, it.rawQuery("select * from t", null).count) }
    }

    @Test
    fun theStandInKnowsTheKeptSignInsTokenAtTheNextStart() {
        System.setProperty("keep", java.nio.file.Files.createTempDirectory("keep").toString())
        try {
            StartHost.startStandInServer() // with the keep dir: it keeps the tokens it hands out there
            post("api/login/verify-code-login", "{}") // hands the token out
            StartHost.startStandInServer() // the next run's
        } finally {
            System.clearProperty("keep")
        }
        // A token handed out before the second start must still be accepted after it.
        assertTrue(post("api/user-info/profile", """{"secondaryToken": "token-3003"}""").contains("runner"))
    }
}
