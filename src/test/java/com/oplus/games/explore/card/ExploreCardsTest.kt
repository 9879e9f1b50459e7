/*
 * Renders server card data in a RecyclerView and checks what each card shows and what its taps
 * send. showCards, also used by the other card tests in this package, brings up the switches and
 * the card_api start task, then pages the given items into a list as a single last page; its key
 * function decides which item a key matches. Tests poll with waitFor, read what the user sees with
 * texts and find views by id with find; server answers are written through StandInFixture and
 * requests are read back from StandInServer.
 */
package com.oplus.games.explore.card

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.heytap.cdo.card.domain.dto.games.GameSubjectDetailCardDto
import com.heytap.cdo.card.domain.dto.games.GameSubjectSummaryCardDto
import com.heytap.cdo.card.domain.dto.games.GamesAppSummaryCardDto
import com.heytap.cdo.card.domain.dto.games.GamesAppSummaryDto
import com.heytap.cdo.card.domain.dto.games.ImageDto
import com.heytap.cdo.card.domain.dto.games.VideoThreadCardDto
import com.heytap.global.community.dto.res.ThreadDto
import com.heytap.global.community.dto.res.userspace.CollectPostDto
import app.switchs.config.ISwitchTemplate
import com.nearme.common.util.AppUtil
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.common.paging.PagingAdapter
import com.oplus.common.paging.PagingConfig
import com.oplus.common.paging.PagingController
import com.oplus.common.paging.PagingItem
import com.oplus.games.explore.R
import com.oplus.games.explore.card.data.CardDtoItem
import com.oplus.games.explore.impl.signInAs
import com.oplus.games.explore.remote.StandInFixture
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paging.PageListSource
import standin.StandInServer

/** A card page as the app shows it: the cards that the start's card_api task registers, drawn by code. */
internal fun showCards(vararg items: PagingItem, key: (PagingItem) -> Any? = { null }): RecyclerView {
    val app = RuntimeEnvironment.getApplication()
    AppUtil.setApplicationContext(app)
    // Switches are initialised as at app start, with SwitchTemplateProvider's template as the
    // default.
    GameSwitchManager.initialize(app, object : ISwitchTemplate {
        override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
    })
    StartupTaskList().runTask("card_api")
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    val activity = controller.get().apply { setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar) }
    controller.setup()
    // The list is the activity's whole content, so it gets a size and its rows attach to the
    // window, which the isShown check in texts needs.
    val list = RecyclerView(activity).also { activity.setContentView(it) }
    PagingController(PagingConfig.Builder().build()).attach(list, object : PagingAdapter() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : PagingItem> createLoader(pageStart: Int, pageSize: Int, forward: Boolean): PageListSource<T> =
            object : PageListSource<PagingItem> {
                override fun getItems() = items.toMutableList()
                override fun isLastPage() = true
            } as PageListSource<T>

        // An item matches a key when the caller's key function gives that key for it; with the
        // default function every item gives null.
        override fun <KEY> isDataValid(key: KEY, data: PagingItem) = key(data) == key
    }).refresh()
    return list
}

@RunWith(RobolectricTestRunner::class)
class ExploreCardsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun signOut() = signInAs("", "")

    private fun waitFor(condition: () -> Boolean): Boolean {
        // Polls for up to 20 s, running queued main-looper work every 20 ms; the result is the
        // condition's last check, so a timeout shows as false.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return condition()
    }

    private fun texts(view: View): List<String> = when {
        // isShown needs the view and all its parents visible and attached, so hidden texts are
        // skipped and "Download" counts only when it is on screen.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, id: Int): List<View> = when {
        // A matching view is returned without searching its children; results come in tree order,
        // so first() gives the topmost row's view.
        view.id == id -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), id) }
        else -> emptyList()
    }

    private fun game(name: String) = GamesAppSummaryDto().apply { pkgName = "com.example.$name"; appName = name }

    private fun themeGame(name: String) = GameSubjectDetailCardDto().apply {
        code = 3141
        gamesAppSummaryDto = game(name)
        imageDtos = listOf(ImageDto().apply { imageUrl = "https://127.0.0.1/$name.png" })
    }

    @Test
    fun themeCardsShowTheirGames() {
        val theme = GameSubjectSummaryCardDto().apply {
            code = 3140
            title = "Puzzle week"
            pagePath = "opap://games/card/basic?path=puzzle"
            gameSubjectDetailCardDtoList = listOf(themeGame("Chess"), themeGame("Go"))
        }
        // The theme card carries Chess and Go, and Sudoku comes as a card of its own; the check
        // looks for the title, Chess, Sudoku and a Download button.
        val list = showCards(CardDtoItem(theme), CardDtoItem(themeGame("Sudoku")))

        assertTrue(waitFor { texts(list).containsAll(listOf("Puzzle week", "Chess", "Sudoku", "Download")) })
    }

    @Test
    fun anAutoRecommendCardShowsItsGame() {
        val card = GamesAppSummaryCardDto().apply { code = 3145; cover = "https://127.0.0.1/cover.png"; gamesAppSummaryDto = game("Chess") }
        val list = showCards(CardDtoItem(card))

        assertTrue(waitFor { texts(list).containsAll(listOf("Chess", "Download")) })
    }

    @Test
    fun aVideoCardShowsItsPostAndSendsItsLike() {
        // The like goes to thread/up, which answers with code 2000 from up.json.
        StandInFixture(tmp.newFolder("data")).write("games/community/v1/thread/up.json", """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000}""")
        signInAs("token-1", "u-1")
        val card = VideoThreadCardDto().apply { code = 3142; thread = ThreadDto().apply { tid = 5; title = "Speedrun tips"; jumpUrl = "opap://games/thread?tid=5" } }
        val list = showCards(CardDtoItem(card))
        assertTrue(waitFor { texts(list).contains("Speedrun tips") })

        // single() also proves the video card has exactly one group_greet.
        find(list, R.id.group_greet).single().performClick()

        assertTrue(waitFor { StandInServer.received().any { it.method == "POST" && it.path == "/games/community/v1/thread/up" } })
        // After the POST the card shows a count of "1".
        assertTrue(waitFor { texts(list).contains("1") })
    }

    @Test
    fun aVideoCardsFavouriteCountsOnceTheServerTakesIt() {
        StandInFixture(tmp.newFolder("data")).write("games/userspace/collect.json", """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000}""")
        signInAs("token-1", "u-1")
        val card = VideoThreadCardDto().apply { code = 3142; thread = ThreadDto().apply { tid = 5; title = "Speedrun tips"; collectNum = 4 } }
        val list = showCards(CardDtoItem(card))
        // Waits for the favourite count of 4 to be drawn before tapping.
        assertTrue(waitFor { texts(list).contains("4") })

        find(list, R.id.tv_fav_action).single().performClick()

        // After the server takes the favourite the button is selected and shows 4 + 1 = 5.
        assertTrue(waitFor { find(list, R.id.tv_fav_action).single().let { it.isSelected && (it as TextView).text.toString() == "5" } })
    }

    @Test
    fun anUncollectedFavouriteLeavesTheList() {
        val server = StandInFixture(tmp.newFolder("data"))
        server.write("games/userspace/uncollect.json", """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 200}""")
        val post = CollectPostItem(CollectPostDto().apply { tid = 21; title = "My guide" })
        val gone = GenericPostItem(CollectPostDto().apply { tid = 22; title = "Old post" })
        // Both item kinds hold a CollectPostDto, so the key is its tid: 21 for My guide, 22 for
        // Old post.
        val list = showCards(post, gone) { ((it as? CollectPostItem)?.dto ?: (it as GenericPostItem<*>).dto as CollectPostDto).tid }
        assertTrue(waitFor { texts(list).containsAll(listOf("My guide", "Old post", "This content has been deleted")) })

        // first() is the topmost chk_collect, the one in the My guide row.
        find(list, R.id.chk_collect).first().performClick()

        assertTrue(waitFor { !texts(list).contains("My guide") })
        // Only the uncollected row leaves; Old post stays.
        assertTrue(texts(list).contains("Old post"))
    }
}
