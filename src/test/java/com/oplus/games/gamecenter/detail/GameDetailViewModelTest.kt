/*
 * Tests GameDetailViewModel alone. A detail JSON is written for a package, loadPage is called, and
 * the main looper is run until the state code leaves Loading. A full detail gives Normal with its
 * title, a detail without detailBase gives NoContent, and a package with no file gives NetError.
 */
package com.oplus.games.gamecenter.detail

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.oplus.common.entity.ViewStateConstant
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
class GameDetailViewModelTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: StandInFixture

    @Before
    fun setUp() {
        server = StandInFixture(tmp.newFolder("data"))
    }

    private fun detailOf(pkg: String, body: String) = server.write(
        "games/myGames/detail/v1/message@pkgName=$pkg.json",
        """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000,
            "data": {"@type": "com.heytap.global.community.dto.res.detail.GamesDetailDTO" $body}}"""
    )

    /**
     * A new SavedStateHandle on each call gives every load its own model with no shared state.
     */
    private fun load(pkg: String): GameDetailViewModel {
        val model = GameDetailViewModel(SavedStateHandle())
        model.loadPage(pkg)
        val until = System.currentTimeMillis() + 20_000
        // Loops only while the code is Loading. A null state value also ends the loop, and the
        // 20-second deadline stops a stuck load from hanging the test.
        while (model.stateLiveData().value?.code() == ViewStateConstant.Loading && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return model
    }

    @Test
    fun aGameDetailLoadsFromTheServer() {
        detailOf("com.example.a", """, "detailBase": {"title": "Game A", "pkgName": "com.example.a", "point": 80}""")
        val model = load("com.example.a")
        assertEquals(ViewStateConstant.Normal, model.stateLiveData().value!!.code())
        assertEquals("Game A", model.detailLiveData().value!!.detailBase.title)
    }

    @Test
    fun aDetailWithoutItsBaseShowsNoContentAndAMissingGameANetworkError() {
        // An empty body, so the data has no detailBase.
        detailOf("com.example.empty", "")
        assertEquals(ViewStateConstant.NoContent, load("com.example.empty").stateLiveData().value!!.code())
        // A second, separate load for a package that has no file at all.
        assertEquals(ViewStateConstant.NetError, load("com.example.missing").stateLiveData().value!!.code())
    }
}
