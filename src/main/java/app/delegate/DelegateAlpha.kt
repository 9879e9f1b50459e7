/*
 * Marker interface extending BaseDelegate that declares no members of its own.
 */
package app.delegate

import app.state.BaseDelegate

interface DelegateAlpha : BaseDelegate {

}
