/*
 * Declares ProfileMarker, an interface with no members, usable as a shared type.
 */
package commonCore

interface ProfileMarker
