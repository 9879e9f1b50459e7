package com.platform.usercenter.utils

import android.content.Context
import com.platform.usercenter.BaseApp
import com.platform.usercenter.data.request.RedDotTreeBean
import com.platform.usercenter.data.request.RedDotTreeBean.RedPointNodeData

/**
 * Private to this file, so other files cannot use this log tag.
 */
private const val TAG = "AcRedDotUtil"

private const val SP_NAME = "ac_red_dot"

/**
 * The red points of the last pulled tree: a point shows until its row is opened
 * ([setRedDotEffectiveTime]), and again once the server changes it.
 */
object AcRedDotUtil {
    private var nodes: List<RedPointNodeData> = emptyList()
    /** Points the device sets itself ([com.platform.usercenter.setting.reddot.RedDotConfig]). */
    private val localNodes = mutableSetOf<String>()

    @JvmStatic
    fun initRedDot(response: RedDotTreeBean.Response?) {
        nodes = response?.redPointNodes ?: emptyList()
    }

    /** The last pulled tree's points. */
    @JvmStatic
    fun getNodes(): List<RedPointNodeData> = nodes

    /** Forgets which points were seen (a logout: they were the signed-out account's). */
    @JvmStatic
    fun clear() {
        prefs().edit().clear().apply()
    }

    /** The node, seen or not. */
    @JvmStatic
    fun getRedDotItem(nodeId: String?): RedPointNodeData? = nodes.firstOrNull { it.nodeId == nodeId }

    /** The node while its point shows. */
    @JvmStatic
    fun getShowRedDotItem(nodeId: String?): RedPointNodeData? = if (hasRedDot(nodeId)) getRedDotItem(nodeId) else null

    @JvmStatic
    fun hasRedDot(nodeId: String?): Boolean {
        if (nodeId in localNodes) return true
        val node = getRedDotItem(nodeId) ?: return false
        return prefs().getLong(nodeId, -1L) < node.effectiveTime
    }

    /** The row is opened: its point shows no more until the server changes it. */
    @JvmStatic
    fun setRedDotEffectiveTime(nodeId: String?) {
        localNodes.remove(nodeId)
        val node = getRedDotItem(nodeId) ?: return
        prefs().edit().putLong(nodeId, node.effectiveTime).apply()
    }

    /** The ids of the points that show under the node, comma-separated. */
    @JvmStatic
    fun getNodeIds(parentNodeId: String?): String =
        nodes.filter { it.parentNodeId == parentNodeId && hasRedDot(it.nodeId) }.joinToString(",") { it.nodeId ?: "" }

    @JvmStatic
    fun setLocalRedDot(nodeId: String, show: Boolean) {
        if (show) localNodes.add(nodeId) else localNodes.remove(nodeId)
    }

    private fun prefs() = BaseApp.mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
}
