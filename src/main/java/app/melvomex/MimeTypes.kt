package app.melvomex

// MIME type constants for the Web Extension layer.
private const val IMAGE_MIME: String = "image/*"
/**
 * A wildcard subtype matches any format in its family. These constants are private to this file.
 */
private const val VIDEO_MIME: String = "video/*"
private const val AUDIO_MIME: String = "audio/*"
private const val ANY_MIME: String = "*/*"
