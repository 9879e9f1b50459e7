package message

/** A private message's detail: [type] 1 text, 2 text with link, 3 text with image, 4 text with image and link. */
class PrivateDetailContent(val type: Int, val text: String?, val imageUrl: String? = null, val link: String? = null)
