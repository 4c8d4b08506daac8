package biz.welrodor.app.gateway

import android.content.Context

/**
 * Gateway to the phone's contacts; GatewayModuleDefinitions registers it, and nothing in the
 * program calls it yet.
 */
class ContactsGateway(private val context: Context)
