package com.oplus.games.explore.fragment

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.heytap.cdo.component.common.RouteBuilder
import com.heytap.cdo.component.generated.service.ServiceInit_a83ac33fc0040087bd62d2bce6f8c089
import com.oplus.common.card.CardApi
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.explore.R
import com.oplus.games.explore.card.GameRankCardFactory
import com.oplus.games.explore.host.PrizeActivity
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.remote.StandInFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The prize ranking as its deep link opens it: the prize's games, ranked, under the prize's name. */
@RunWith(RobolectricTestRunner::class)
class PrizeFragmentTest {

    @After
    fun tearDown() {
        JumpProxy.removeJumpHandler(ExploreJumpImpl)
        ReflectionHelpers.setStaticField(RouteBuilder::class.java, "routes", null)
    }

    @Test
    fun prizeLinkShowsTheRankedGamesOfThePrize() {
        StandInFixture(File("standin-data"))
        val app = RuntimeEnvironment.getApplication()
        SharedPrefUtil.commitFirstStatement(app, false)
        GameSwitchManager.initialize(app, object : app.switchs.config.ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        ServiceInit_a83ac33fc0040087bd62d2bce6f8c089.init()
        ReflectionHelpers.setStaticField(RouteBuilder::class.java, "routes", null)
        JumpProxy.addJumpHandler(ExploreJumpImpl)
        CardApi.registerCard(2000, GameRankCardFactory::class.java)

        JumpProxy.handleUri(app, com.oplus.games.core.cdorouter.RouteBuilder.build("/exp/prize", "prize_id=7"), null)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(PrizeActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_ranking)
        val title = activity.findViewById<TextView>(R.id.top_title_name)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (title.text.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        assertEquals("Best puzzle games 2026", title.text.toString())
        val adapter = list.adapter!!
        val ranked = (0 until adapter.itemCount).count { adapter.getItemViewType(it) == adapter.getItemViewType(0) }
        assertEquals(2, ranked)
    }
}
