/*
 * Adds group lookup by name to MatchGroupCollection.
 */
package regex

import kotlin.SinceKotlin
import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

@SinceKotlin("1.2")
inline fun MatchGroupCollection.getGroup(name: String): MatchGroup? {
    // Throws UnsupportedOperationException when the collection lacks named-group support, and
    // otherwise delegates to its get(name).
    return (this as? MatchNamedGroupCollection ?: throw
    UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")).get(name)
}
