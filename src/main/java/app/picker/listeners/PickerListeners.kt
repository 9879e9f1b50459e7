/*
 * Function types for picker clicks and selection changes; image clicks return a Boolean.
 */
package app.picker.listeners

import app.picker.model.Folder
import com.esafirm.imagepicker.model.Image

typealias OnImageClickListener = (Boolean) -> Boolean
typealias OnFolderClickListener = (Folder) -> Unit
typealias OnImageSelectedListener = (List<Image>) -> Unit
