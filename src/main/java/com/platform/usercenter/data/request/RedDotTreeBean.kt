package com.platform.usercenter.data.request

import androidx.annotation.Keep
import com.platform.usercenter.proxy.entity.LinkDataAccount

/**
 * The red-point tree that the settings pull ([com.platform.usercenter.api.RedDotApi]): each node
 * has an id, the id of the node above it, and the text and link that its row or bar shows.
 */
class RedDotTreeBean {

    @Keep
    class Request(val secondaryToken: String)

    @Keep
    class Response {
        var redPointNodes: List<RedPointNodeData>? = null
    }

    @Keep
    class RedPointNodeData {
        var nodeId: String? = null
        var parentNodeId: String? = null
        var userScope: String? = null
        var content: String? = null
        var messageItemContent: String? = null
        var linkContent: LinkDataAccount? = null
        /** When the point was last changed on the server; a point seen after it shows no more. */
        var effectiveTime: Long = 0
    }
}
