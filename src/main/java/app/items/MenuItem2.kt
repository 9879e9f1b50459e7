/*
 * A menu item contract combining the BaseDelegate state callbacks with the Labeled interface.
 */
package app.items

import app.state.BaseDelegate
import app.state.Labeled

interface MenuItem2 : BaseDelegate, Labeled
