package app.bridge2

/**
 * bridge client接口定义
 */
interface BridgeClient : BridgeEvents, BridgeConnection, BridgeSession
