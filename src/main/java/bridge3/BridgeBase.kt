/*
 * Declares BridgeBase, an interface with no members, usable as a shared type.
 */
package bridge3

interface BridgeBase
