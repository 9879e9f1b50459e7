package message

/** The sender of an inbox message. */
class UserMessageBody(val name: String?, val avatarUrl: String?)
