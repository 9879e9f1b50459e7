package com.oplus.games.usercenter

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.heytap.cdo.component.common.RouteBuilder
import com.heytap.cdo.component.generated.service.ServiceInit_a83ac33fc0040087bd62d2bce6f8c089
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.explore.R
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.usercenter.collect.CenterCollectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The profile page and its cards: achievements and favourites on the user's census. */
@RunWith(RobolectricTestRunner::class)
class UserCenterCardsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: StandInFixture

    @Before
    fun setUp() {
        val data = tmp.newFolder("data")
        listOf("userspace/userInf", "achievement").forEach { File("standin-data/games/$it").copyRecursively(File(data, "games/$it")) }
        server = StandInFixture(data)
        ServiceInit_a83ac33fc0040087bd62d2bce6f8c089.init()
        clearResolvedRoutes()
        // After the first start: the statement is agreed and the app's links go to the explore handler.
        SharedPrefUtil.commitFirstStatement(RuntimeEnvironment.getApplication(), false)
        StartupTaskList().runTask("jump_proxy")
    }

    @After
    fun clearResolvedRoutes() {
        RouteBuilder::class.java.getDeclaredField("routes").apply { isAccessible = true }.set(null, null)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]

    @Test
    fun aProfileShowsItsUserThenItsCardsOneUnderAnother() {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java)
            .putExtra("parma_all", bundleOf("user_id" to "3003"))
        val activity = Robolectric.buildActivity(UserCenterActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val shown = listOf("runner", "UID: 3003", "Signed in with a code", "3 medals", "3", "2", "0")
        waitFor { texts(root).containsAll(shown) }
        assertTrue(texts(root).toString(), texts(root).containsAll(shown))
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2340)
        val title = activity.findViewById<View>(R.id.layout_title)
        val name = activity.findViewById<View>(R.id.tv_uc_name)
        val intro = activity.findViewById<View>(R.id.tv_uc_synopsis)
        val cards = activity.findViewById<View>(R.id.rv_uc_function)
        assertTrue(title.top() + title.height <= name.top())
        assertTrue(name.top() + name.height <= intro.top())
        assertTrue(intro.top() + intro.height <= cards.top())
        // Another user's cards show their counts but open nothing: the favourites request names no user.
        (cards as RecyclerView).getChildAt(1).performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** The own cards on a list, as the Me tab shows them for the signed-in user. */
    private fun ownCards(): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).also { activity.setContentView(it) }
        UserCenterCards(list).load("3003", 0)
        return list
    }

    @Test
    fun theOwnFavouritesCardOpensTheFavourites() {
        val list = ownCards()
        waitFor { "3 medals" in texts(list) }
        list.getChildAt(1).performClick()
        val favourites = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CenterCollectActivity::class.java.name, favourites.component!!.className)
        assertEquals("3003", favourites.getBundleExtra("parma_all")!!.getString("user_id"))
    }

    @Test
    fun withoutACensusTheCardsCountNothingAndOpenNothing() {
        server.write("games/achievement/v2/census.status", "500")
        val list = ownCards()
        waitFor { "0 medals" in texts(list) }
        assertEquals(listOf("0", "0", "0"), texts(list.getChildAt(1)).filter { it == "0" })
        list.getChildAt(1).performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
