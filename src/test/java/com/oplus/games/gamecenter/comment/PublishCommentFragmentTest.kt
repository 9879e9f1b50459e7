/*
 * Publishes a review through GameDetailActivity opened on its publish route. Blank text leaves the
 * publish button disabled. Text with an emoji and a rating is sent once to the review endpoint,
 * after which the screen finishes. The emoji provider is installed first so the editor's emoji
 * panel has content, and the requests recorded by StandInServer are checked once the activity has
 * finished.
 */
package com.oplus.games.gamecenter.comment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.edittext.COUICardMultiInputView
import com.heytap.cdo.component.common.RouteBuilder
import com.oplus.games.gamecenter.detail.GameDetailActivity
import com.oplus.games.emoji.AppEmojiProvider
import com.oplus.games.explore.R
import com.oplus.games.explore.remote.StandInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.vanniktech.emoji.EmojiManager
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PublishCommentFragmentTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun anEmptyReviewIsRefusedAndAWrittenOneWithAnEmojiIsPublished() {
        val server = StandInFixture(tmp.newFolder("data"))
        server.write("_post.json", File("standin-data/_post.json").readText())
        // The emojis the start's emoji task installs.
        EmojiManager.install(AppEmojiProvider(RuntimeEnvironment.getApplication()))
        // My games' review button: the detail screen on its publish route shows the editor alone.
        val app = RuntimeEnvironment.getApplication()
        // The route starts the activity on the application, with the package in the parma_all
        // bundle. The recorded intent is then used to build the screen.
        RouteBuilder(app, "/exp/game_detail/publish").putBundle("parma_all", bundleOf("pkg_name" to "com.example.skycourier")).start()
        val activity = Robolectric.buildActivity(GameDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Idling the main looper lets work posted during setup run before the views are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val publish = activity.findViewById<TextView>(R.id.review_publish)
        val input = activity.findViewById<COUICardMultiInputView>(R.id.review_content).getEditText()

        input.setText("   ")
        // Three spaces count as empty, so the button is disabled. The click after it must send
        // nothing, and the single recorded request below confirms that.
        assertFalse(publish.isEnabled)
        publish.performClick()

        input.setText("Great game ")
        // The cursor is put at the end so the chosen emoji is appended after the trailing space.
        input.setSelection(input.length())
        activity.findViewById<View>(R.id.emoji_button).performClick()
        val emojis = activity.findViewById<RecyclerView>(R.id.rv_emoji)
        // A RecyclerView creates its rows only once it is measured and laid out, so it gets a
        // 1080-wide frame. The first row's first child is then the first emoji.
        emojis.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        emojis.layout(0, 0, 1080, 1920)
        val emoji = ((emojis.getChildAt(0) as ViewGroup).getChildAt(0) as TextView)
        emoji.performClick()
        assertEquals("Great game " + emoji.text, input.text.toString())
        // The rating is chosen by clicking the fourth child of the rating row before publishing.
        activity.findViewById<LinearLayout>(R.id.rating_layout).getChildAt(3).performClick()
        publish.performClick()

        // Publishing finishes later. The loop idles the main looper every 20 ms, for up to 20 s,
        // until the screen is finishing.
        val until = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
        val sent = StandInServer.received().filter { it.path == "/games/community/v1/review" }
        // Exactly one request reached the review path, and its body holds the text with the emoji.
        assertEquals(1, sent.size)
        assertTrue(String(sent[0].body).contains("Great game " + emoji.text))
    }
}
