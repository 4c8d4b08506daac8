package biz.welrodor.app.system

import biz.welrodor.app.gateway.ShareGateway

/**
 * Helper for documents that another app opens in this one; SystemModule registers it beside
 * ShareHelper, and nothing in the program calls it yet.
 */
class OpenInHelper constructor(private val shareGateway: ShareGateway)
