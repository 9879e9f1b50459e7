/*
 * Drives EditViewModel's profile update against a StandInFixture that holds a JSON answer for the
 * introduction path, and checks the UI state the update settles in. update() writes that answer
 * with the given code, observes the view model's state until it leaves Loading, and returns the
 * last state seen. The test expects code 2000 to end in Normal and 4220 to end in DataInvalid.
 */
package com.oplus.games.usercenter.edit

import androidx.lifecycle.Observer
import com.oplus.common.entity.ViewStateConstant
import com.oplus.common.view.StateViewModel
import com.oplus.games.explore.remote.StandInFixture
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EditViewModelTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: StandInFixture

    @Before
    fun setUp() {
        server = StandInFixture(tmp.newFolder("data"))
    }

    /** Sends the profile update and gives the state it ends in. */
    private fun update(code: Int): Int {
        server.write("games/userspace/userInf/v2/introduction.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": $code, "msg": "rejected"}""")
        val viewModel = EditViewModel()
        val done = CountDownLatch(1)
        // Stays -1 if no state is ever posted, so a 20-second timeout fails the caller's
        // assertEquals instead of hanging the test.
        var last = -1
        viewModel.stateData().observeForever(Observer<StateViewModel.UiState> {
            last = it.state
            if (it.state != ViewStateConstant.Loading) done.countDown()
        })
        viewModel.updateProfile("https://img.example/bg.png", "hello")
        val end = System.currentTimeMillis() + 20_000
        // The main looper is idled between short latch waits so that posted state changes reach
        // the observer; the loop ends on the first non-Loading state or at the deadline.
        while (done.count > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            done.await(50, TimeUnit.MILLISECONDS)
        }
        return last
    }

    @Test
    fun theProfileUpdateIsSentAndSucceeds() {
        assertEquals(ViewStateConstant.Normal, update(2000))
        // Reaching Normal is not enough: the fixture must also have recorded a request at the
        // introduction path.
        assert(StandInServer.received().any { it.path == "/games/userspace/userInf/v2/introduction" })
    }

    @Test
    fun anIntroductionTheAuditRefusesShowsItsOwnState() {
        assertEquals(ViewStateConstant.DataInvalid, update(4220))
    }
}
