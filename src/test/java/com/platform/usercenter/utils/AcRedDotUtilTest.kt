/*
 * Checks AcRedDotUtil's red dots as initRedDot builds them from a Gson-parsed
 * RedDotTreeBean.Response, with each pull parsing a fresh tree.
 */
package com.platform.usercenter.utils

import com.google.gson.Gson
import com.platform.usercenter.BaseApp
import com.platform.usercenter.data.request.RedDotTreeBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AcRedDotUtilTest {

    private fun pull(json: String) = AcRedDotUtil.initRedDot(Gson().fromJson(json, RedDotTreeBean.Response::class.java))

    /** A point shows until its row is opened, and again once the server changes it; the page lists the shown ones. */
    @Test
    fun aPointShowsUntilOpenedAndAgainWhenChanged() {
        // AcRedDotUtil is used only after BaseApp.mContext is set.
        BaseApp.mContext = RuntimeEnvironment.getApplication()
        // %d is filled in per pull, so node a's effectiveTime can change while b stays at 1.
        val tree = """{"redPointNodes": [{"nodeId": "a", "parentNodeId": "id_reddot_setting", "effectiveTime": %d},
            {"nodeId": "b", "parentNodeId": "id_reddot_setting", "effectiveTime": 1}]}"""
        pull(tree.format(5))
        assertEquals("a,b", AcRedDotUtil.getNodeIds("id_reddot_setting"))
        // Marking a as opened hides it and drops it from its parent's list, leaving "b".
        AcRedDotUtil.setRedDotEffectiveTime("a")
        assertFalse(AcRedDotUtil.hasRedDot("a"))
        assertEquals(null, AcRedDotUtil.getShowRedDotItem("a"))
        assertEquals("b", AcRedDotUtil.getNodeIds("id_reddot_setting"))
        // The same time 5 keeps a hidden, while 6 counts as a change and shows it again.
        pull(tree.format(5))
        assertFalse(AcRedDotUtil.hasRedDot("a"))
        pull(tree.format(6))
        assertTrue(AcRedDotUtil.hasRedDot("a"))
        assertFalse(AcRedDotUtil.hasRedDot("missing"))
    }
}
