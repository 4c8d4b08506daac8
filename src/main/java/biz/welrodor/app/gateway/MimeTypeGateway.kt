package biz.welrodor.app.gateway

/**
 * Gateway to document mime types; GatewayModuleDefinitions registers it, and nothing in the
 * program calls it yet.
 */
class MimeTypeGateway
