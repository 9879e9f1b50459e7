package com.oplus.games.explore.remote.request

/** The profile's reply lists delete an action by the same request under these names. */
typealias DeleteReplyRequest = DeleteUserActionRequest
typealias DeleteRequest = DeleteUserActionRequest
