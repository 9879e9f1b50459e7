package ib

import java.util.concurrent.ConcurrentHashMap

/** What the app keeps for the running session only; agreeing to the statement starts it anew. */
object SessionManager {

    val session: MutableMap<String, Any> = ConcurrentHashMap()
}
