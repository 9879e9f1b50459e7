/*
 * Builds the camera-capture choice for a page's file chooser and later checks what the capture
 * produced. createChooserInfo inserts an empty media entry as the capture target and returns the
 * capture intent together with that entry's uri. The caller keeps that uri and passes it to
 * hasContent once the capture returns.
 */
package app.melvomex

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * The extra choices of a page's file chooser: a camera capture into a new media entry when the
 * page accepts images or videos and allows capture.
 */
object FileChooserHelper {

    class ChooserInfo(private val intents: Array<Intent>, private val capture: Uri?) {
        fun initialIntents(): Array<Intent> = intents

        fun captureUri(): Uri? = capture
    }

    fun createChooserInfo(activity: Activity, acceptTypes: Array<String>?, captureEnabled: Boolean): ChooserInfo {
        if (!captureEnabled) {
            return ChooserInfo(emptyArray(), null)
        }
        val types = acceptTypes?.filter { it.isNotEmpty() }.orEmpty()
        // Video capture is chosen only when every non-empty type is a video type. For example,
        // ["video/mp4"] gives video, ["image/png","video/mp4"] gives image, and null, empty or
        // blank-only types count as image. ["application/pdf"] gives no choice.
        val video = types.isNotEmpty() && types.all { it.startsWith("video/") }
        val image = types.isEmpty() || types.any { it.startsWith("image/") || it == "*/*" }
        if (!video && !image) {
            return ChooserInfo(emptyArray(), null)
        }
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val captureUri = try {
            activity.contentResolver.insert(collection, ContentValues())
        } catch (e: Exception) {
            null
        } ?: return ChooserInfo(emptyArray(), null)
        val action = if (video) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE
        val intent = Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return ChooserInfo(arrayOf(intent), captureUri)
    }

    /**
     * Whether the capture wrote anything to the uri.
     */
    fun hasContent(activity: Activity, uri: Uri): Boolean {
        return try {
            // One byte is enough: -1 means the capture left the entry empty. A null stream or any
            // exception counts as no content.
            activity.contentResolver.openInputStream(uri)?.use { it.read() != -1 } ?: false
        } catch (e: Exception) {
            false
        }
    }
}
