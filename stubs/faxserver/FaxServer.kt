// Stand-in for the app's fax server, which can't be had: a local mockwebserver Dispatcher that
// keeps accounts, documents, faxes and purchases in memory and answers the app's calls from them.

package faxserver

import com.squareup.moshi.Moshi
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.imageio.ImageIO
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.ByteString

class Account(val id: String, var balance: Int = 0) {
    var pushToken: String? = null
    var pushTokenType: String? = null
    val historyEmails = mutableListOf<String>()
    var subscription = Subscription()
}

class Subscription(
    var isActive: Boolean = false,
    var productId: String? = null,
    var expirationTime: Date? = null,
    var cancellationTime: Date? = null
)

class Document(val id: Int, val accountId: String, val bytes: ByteArray, val pagesCount: Int)

class Fax(val id: Int, val accountId: String, val number: String, val pagesCount: Int, val ratePerPage: Int) {
    val totalPrice get() = pagesCount * ratePerPage
    var status = "READY_TO_SEND"
    var sentTime: Date? = null
    var deliveredTime: Date? = null
}

class FaxServer(val store: PlayStore = PlayStore()) {
    val accounts = mutableMapOf<String, Account>()
    val deletedAccounts = mutableSetOf<String>()
    val documents = mutableMapOf<Int, Document>()
    val faxes = mutableMapOf<Int, Fax>()
    val creditedTokens = mutableSetOf<String>()
    var ratePerPage = 1
    /** The next this many faxes/{id}/send calls answer 500 {error:{code:0}}. */
    var failNextSends = 0
    /** The next this many faxes/history calls answer 500 {error:{code:0}}. */
    var failNextHistories = 0

    private var nextId = 1
    private val server = MockWebServer().also {
        it.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        })
    }
    private val moshi = Moshi.Builder().build()

    fun start(): String {
        server.start()
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    /** The account with this id, created with balance 0 if it is new. */
    @Synchronized
    fun account(id: String): Account = accounts.getOrPut(id) { Account(id) }

    @Synchronized
    private fun handle(request: RecordedRequest): MockResponse {
        val route = request.method + " " + request.requestUrl.encodedPath().trim('/')
        // Previews are fetched by the image loader, which sends no AccountId header.
        Regex("GET documents/(\\d+)/preview/(\\d+)").matchEntire(route)?.let {
            return preview(it.groupValues[1].toIntOrNull(), it.groupValues[2].toInt())
        }
        val id = request.getHeader("AccountId")
            ?: return json(401, mapOf("status" to 401, "type" to "Unauthorized"))
        if (id in deletedAccounts) return json(401, mapOf("status" to 401, "type" to "AccountDeleted"))
        val account = account(id)
        val body = request.body.readByteString()
        val contentType = request.getHeader("Content-Type").orEmpty()
        val form = if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(body.utf8()) else emptyMap()
        fun field(name: String) = form[name]?.firstOrNull().orEmpty()

        return when (route) {
            "GET account" -> json(200, mapOf("balance" to account.balance))
            "POST documents/upload" -> upload(account, multipart(contentType, body))
            "POST faxes/new" -> newFax(account, form["documentIds"].orEmpty(), field("number"))
            "GET faxes/history" -> history(account)
            "POST account/add_credits" -> {
                if (field("receipt") != "50credits") return error(400, 201, "Receipt invalid")
                account.balance += 50
                json(200, mapOf("balance" to account.balance))
            }
            "POST account/add_credits_android" -> addCredits(account, field("productId"), field("token"))
            "POST account/set_push_token" -> {
                account.pushToken = field("token")
                account.pushTokenType = field("tokenType")
                json(200, emptyMap<String, Any>())
            }
            "POST account/delete_account" -> {
                if (field("accountId").isEmpty()) return error(400, 1, "Wrong parameters")
                deletedAccounts += field("accountId")
                json(200, emptyMap<String, Any>())
            }
            "POST account/send_account_history" -> {
                if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(field("email"))) {
                    return error(400, 1, "Wrong parameters")
                }
                account.historyEmails += field("email")
                json(200, emptyMap<String, Any>())
            }
            "GET account/subscription" -> json(200, mapOf("result" to subscription(account)))
            "PUT account/subscription_receipt" -> subscribe(account, body.utf8())
            else -> {
                val document = Regex("GET documents/(\\d+)").matchEntire(route)
                val send = Regex("POST faxes/(\\d+)/send").matchEntire(route)
                when {
                    document != null -> document(account, document.groupValues[1].toIntOrNull())
                    send != null -> send(account, send.groupValues[1].toIntOrNull())
                    else -> error(404, 2, "Not found")
                }
            }
        }
    }

    private fun upload(account: Account, parts: Map<String, ByteArray>): MockResponse {
        val data = parts["documentData"]
        val cover = parts["file.cover"]
        val pages = when {
            data != null -> countPages(data) ?: return error(400, 105, "Document format not supported")
            cover != null -> 1
            else -> return error(400, 1, "Wrong parameters")
        }
        val document = Document(nextId++, account.id, data ?: cover!!, pages)
        documents[document.id] = document
        return json(200, mapOf("id" to document.id))
    }

    private fun document(account: Account, id: Int?): MockResponse {
        val document = documents[id]?.takeIf { it.accountId == account.id } ?: return error(404, 2, "Not found")
        return json(200, mapOf(
            "pagesCount" to document.pagesCount,
            "previewLink" to server.url("/").toString() + "documents/${document.id}/preview/{page}",
            "status" to "PROCESSED_AND_PREVIEW_READY"
        ))
    }

    private fun preview(id: Int?, page: Int): MockResponse {
        val document = documents[id]?.takeIf { page < it.pagesCount } ?: return error(404, 2, "Not found")
        val type = imageType(document.bytes)
        val bytes = if (type != null) document.bytes else whitePage()
        return MockResponse().setHeader("Content-Type", type ?: "image/png").setBody(Buffer().write(bytes))
    }

    private fun newFax(account: Account, documentIds: List<String>, number: String): MockResponse {
        val chosen = documentIds.map { documents[it.toIntOrNull()]?.takeIf { d -> d.accountId == account.id } }
        if (chosen.isEmpty() || null in chosen) return error(400, 103, "Documents not found")
        if (!Regex("[+\\d]\\d{7,15}").matches(number.replace(" ", "").replace("-", ""))) {
            return error(400, 101, "Number not supported")
        }
        val fax = Fax(nextId++, account.id, number, chosen.sumOf { it!!.pagesCount }, ratePerPage)
        faxes[fax.id] = fax
        return json(200, mapOf(
            "id" to fax.id, "status" to fax.status, "number" to fax.number,
            "ratePerPage" to fax.ratePerPage, "pagesCount" to fax.pagesCount, "totalPrice" to fax.totalPrice
        ))
    }

    private fun send(account: Account, id: Int?): MockResponse {
        if (failNextSends > 0) {
            failNextSends--
            return error(500, 0, "Internal server error")
        }
        val fax = faxes[id]?.takeIf { it.accountId == account.id } ?: return error(404, 2, "Not found")
        if (fax.status != "READY_TO_SEND") return error(400, 104, "Invalid fax status")
        // A subscription sends without paying for credits.
        if (!account.subscription.isActive) {
            if (account.balance < fax.totalPrice) return error(400, 202, "Not enough credits")
            account.balance -= fax.totalPrice
        }
        fax.status = "SENDING"
        fax.sentTime = Date()
        return json(200, mapOf("id" to fax.id, "status" to fax.status))
    }

    private fun history(account: Account): MockResponse {
        if (failNextHistories > 0) {
            failNextHistories--
            return error(500, 0, "Internal server error")
        }
        val sent = faxes.values.filter { it.accountId == account.id && it.sentTime != null }
            .sortedWith(compareByDescending<Fax> { it.sentTime }.thenByDescending { it.id })
        for (fax in sent.filter { it.status == "SENDING" }) {
            fax.status = "DELIVERED"
            fax.deliveredTime = Date()
        }
        return json(200, mapOf("faxes" to sent.map {
            mapOf(
                "id" to it.id, "status" to it.status, "number" to it.number, "callerNumber" to null,
                "pagesCount" to it.pagesCount, "sentTime" to date(it.sentTime),
                "deliveredTime" to date(it.deliveredTime), "error" to null
            )
        }))
    }

    private fun addCredits(account: Account, productId: String, token: String): MockResponse {
        val credits = Regex("(\\d+)credits$").find(productId)?.groupValues?.get(1)?.toIntOrNull()
        if (credits == null || !store.isPaid(token, productId)) return error(400, 201, "Receipt invalid")
        if (!creditedTokens.add(token)) return error(400, 203, "Receipt already processed")
        account.balance += credits
        return json(200, mapOf("balance" to account.balance))
    }

    private fun subscribe(account: Account, body: String): MockResponse {
        val request = try {
            moshi.adapter(Map::class.java).fromJson(body)
        } catch (e: Exception) {
            null
        } ?: return error(400, 1, "Wrong parameters")
        val productId = request["productId"] as? String ?: ""
        // Only a paid subscription product is a subscription receipt.
        if (".sub." !in productId || !store.isPaid(request["purchaseToken"] as? String ?: "", productId)) {
            return error(400, 201, "Receipt invalid")
        }
        val expiration = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }.time
        account.subscription = Subscription(true, productId, expiration)
        return json(200, subscription(account))
    }

    private fun subscription(account: Account) = account.subscription.let {
        mapOf(
            "isActive" to it.isActive, "currentTime" to date(Date()), "productId" to it.productId,
            "expirationTime" to date(it.expirationTime), "cancellationTime" to date(it.cancellationTime)
        )
    }

    private fun error(status: Int, code: Int, description: String) =
        json(status, mapOf("error" to mapOf("code" to code, "description" to description)))

    private fun json(status: Int, value: Any) = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json")
        .setBody(moshi.adapter(Any::class.java).serializeNulls().toJson(value))

    private fun date(date: Date?) = date?.let {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it)
    }

    private fun parseForm(body: String): Map<String, List<String>> =
        body.split('&').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            .groupBy({ it.first }, { it.second })

    /** Part name -> content of a multipart/form-data body. */
    private fun multipart(contentType: String, body: ByteString): Map<String, ByteArray> {
        val delimiter = ByteString.encodeUtf8("\r\n--" + contentType.substringAfter("boundary=").trim('"'))
        val data = Buffer().writeUtf8("\r\n").write(body).readByteString()
        val parts = mutableMapOf<String, ByteArray>()
        var start = data.indexOf(delimiter)
        while (start >= 0) {
            val headersStart = start + delimiter.size()
            val headersEnd = data.indexOf(ByteString.encodeUtf8("\r\n\r\n"), headersStart)
            val end = data.indexOf(delimiter, headersStart)
            if (headersEnd < 0 || end < headersEnd) break
            val name = Regex("name=\"([^\"]*)\"").find(data.substring(headersStart, headersEnd).utf8())?.groupValues?.get(1)
            if (name != null) parts[name] = data.substring(headersEnd + 4, end).toByteArray()
            start = end
        }
        return parts
    }

    /** Pages in a PDF, JPEG or PNG file; null for any other format. */
    private fun countPages(bytes: ByteArray): Int? {
        val text = String(bytes, Charsets.ISO_8859_1)
        return when {
            imageType(bytes) != null -> 1
            text.startsWith("%PDF") -> Regex("/Type\\s*/Page(?!s)").findAll(text).count().takeIf { it > 0 }
            else -> null
        }
    }

    private fun imageType(bytes: ByteArray): String? {
        val head = String(bytes, 0, minOf(bytes.size, 4), Charsets.ISO_8859_1)
        return when {
            head.startsWith("\u00FF\u00D8\u00FF") -> "image/jpeg"
            head == "\u0089PNG" -> "image/png"
            else -> null
        }
    }

    private fun whitePage(): ByteArray {
        val image = BufferedImage(210, 297, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 210, 297, IntArray(210 * 297) { 0xFFFFFF }, 0, 210)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
