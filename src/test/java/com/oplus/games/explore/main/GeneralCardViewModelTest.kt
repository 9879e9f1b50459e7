package com.oplus.games.explore.main

import android.os.Looper
import androidx.lifecycle.LiveData
import com.oplus.games.explore.card.ExpCard
import com.oplus.games.explore.remote.StandInFixture
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeneralCardViewModelTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: StandInFixture

    @Before
    fun setUp() {
        server = StandInFixture(tmp.newFolder("data"))
    }

    /**
     * Polls for up to 20 s and returns null if nothing was posted, so callers fail through !! or
     * an equality check rather than here.
     */
    private fun <T> LiveData<T>.await(): T? {
        val end = System.currentTimeMillis() + 20_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun aFeedPageBecomesItsCardsAndAClosingFooter() {
        server.write(
            "games/dynamic/v2/page/home.json", """
            {"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "status": 0,
             "data": {"@type": "com.heytap.cdo.card.domain.dto.ViewLayerWrapDto", "title": "Home", "isEnd": 1, "pageKey": "p1",
                      "cards": [{"@type": "com.heytap.cdo.card.domain.dto.games.TitleCardDto", "code": 3111, "title": "Hot"},
                                {"@type": "com.heytap.cdo.card.domain.dto.games.TitleCardDto", "code": 3111, "title": "Hot",
                                 "ext": {"dupKey": "t1"}},
                                {"@type": "com.heytap.cdo.card.domain.dto.games.TitleCardDto", "code": 3111, "title": "Again",
                                 "ext": {"dupKey": "t1"}}]}}
            """
        )
        val vm = GeneralCardViewModel()
        // The leading slash is optional: "/home" is served from page/home.json, and "broken" below
        // from page/broken.status.
        vm.refresh("/home")
        val page = vm.cardData.await()!!
        // The repeated card (same dupKey) is an empty item; the list ends with the last-page footer.
        assertEquals(listOf(3111, 3111, -1, 1048836), page.data.map { it.getIndex() })
        // The first card keeps its title from the DTO.
        assertEquals("Hot", (page.data[0] as ExpCard).title)
        // The page's isEnd of 1 gives the last item footerType 2.
        assertEquals(2, (page.data.last() as ExpCard).footerType)
        assertEquals("Home", vm.cardListTitle.value)
        // Read without a further wait, since cardData already has its value.
        assertEquals(4, vm.statePublish().value!!.state)
    }

    @Test
    fun aFailedFirstPageShowsTheErrorState() {
        server.write("games/dynamic/v2/page/broken.status", "503")
        val vm = GeneralCardViewModel()
        vm.refresh("broken")
        // The test waits on positionData instead of cardData, because cardData stays null on
        // failure, as the last assertion checks.
        assertEquals(0, vm.positionData.await())
        assertEquals(2, vm.statePublish().value!!.state)
        assertEquals(null, vm.cardData.value)
    }
}
