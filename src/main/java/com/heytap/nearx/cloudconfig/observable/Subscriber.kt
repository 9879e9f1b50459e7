package com.heytap.nearx.cloudconfig.observable

/**
 * Describe: 订阅者，用于接收事件和异常
 */
interface Subscriber<T> : (T) -> Unit, OnErrorSubscriber {

}
