package biz.welrodor.app.network.dto

/**
 * The server's answer to an account deletion; its body is not read.
 */
class DeleteAccountResponse
