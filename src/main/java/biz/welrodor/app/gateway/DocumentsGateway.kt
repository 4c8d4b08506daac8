package biz.welrodor.app.gateway

import biz.welrodor.app.domain.document.Document
import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import biz.welrodor.app.network.ServerApi
import biz.welrodor.app.system.ResourceHelper
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * The documents of the fax being made.
 */
class DocumentsGateway(
    private val api: ServerApi,
    private val resourcesHelper: ResourceHelper,
    private val fileGateway: FileGateway,
    private val analyticsGateway: AnalyticsGateway
) {

    private val documents = BehaviorRelay.createDefault(emptyList<Document>())

    fun clear() = documents.accept(emptyList())
}
