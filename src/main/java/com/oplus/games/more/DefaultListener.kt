package com.oplus.games.more

import com.nearme.transaction.TransactionEndListener
import logging.Logger2

/** The listener of a request whose answer nobody waits for: the outcome only goes to the log. */
class DefaultListener<T> : TransactionEndListener<T> {

    override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: T?) {
        Logger2.log("DefaultListener", "success code:$code result:$result")
    }

    override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
        Logger2.log("DefaultListener", "failed code:$code reason:$failedReason")
    }
}
