package biz.welrodor.app.network.dto

/**
 * The server's answer to an account history request; its body is not read.
 */
class SendAccountHistoryResponse
