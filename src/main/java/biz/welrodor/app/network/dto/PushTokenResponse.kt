package biz.welrodor.app.network.dto

/**
 * The server's answer to a push token; its body is not read.
 */
class PushTokenResponse
