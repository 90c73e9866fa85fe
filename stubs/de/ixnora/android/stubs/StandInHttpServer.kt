package de.ixnora.android.stubs

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Stand-in base: a small HTTP server on this machine's loopback (JDK's com.sun.net.httpserver)
 * that hands each request to [handle] and writes its JSON answer.
 */
abstract class StandInHttpServer(private val port: Int) {

    class Request(val method: String, val path: List<String>, val query: Map<String, String>, val body: String, val authorization: String?)

    class Response(val status: Int, val body: JsonElement? = null)

    protected val gson = Gson()
    private var server: HttpServer? = null

    val url: String
        get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): StandInHttpServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange -> exchange.use(::serve) }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    protected abstract fun handle(request: Request): Response

    protected fun error(status: Int, code: String, message: String) = Response(status, gson.toJsonTree(
        mapOf("ErrorCode" to code, "ErrorMessage" to message, "ErrorDetails" to null, "UserErrorMessage" to message)
    ))

    private fun serve(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val request = Request(
            exchange.requestMethod,
            uri.path.split('/').filter { it.isNotEmpty() },
            query,
            exchange.requestBody.readBytes().toString(Charsets.UTF_8),
            exchange.requestHeaders.getFirst("Authorization"),
        )
        val response = try {
            synchronized(this) { handle(request) }
        } catch (e: RuntimeException) {
            error(400, "BadRequest", e.toString())
        }
        val bytes = response.body?.let { gson.toJson(it).toByteArray(Charsets.UTF_8) }
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(response.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }
}
