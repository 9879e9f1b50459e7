package message

/** The text of an inbox message. */
class TextMessageBody(val text: String?)
