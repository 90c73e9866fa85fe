package de.ixnora.android.stubs

import com.google.gson.JsonObject

/**
 * Stand-in for the app's own backend: takes the SMS notification requests
 * (POST mastercard/sms/notify) and the Tapkey log uploads (POST logs/{masterCardNumber}/tapkey)
 * and keeps them in memory; nothing is sent on.
 */
class AppBackendStandInServer(port: Int = 0) : StandInHttpServer(port) {

    private val notifications = mutableListOf<JsonObject>()
    private val logUploads = mutableListOf<Pair<String, JsonObject>>()

    @Synchronized
    fun notifications(): List<JsonObject> = notifications.map { it.deepCopy() }

    @Synchronized
    fun logUploads(): List<Pair<String, JsonObject>> = logUploads.map { it.first to it.second.deepCopy() }

    override fun handle(request: Request): Response {
        if (request.method != "POST") return error(405, "MethodNotAllowed", request.method)
        val body = gson.fromJson(request.body, JsonObject::class.java) ?: return error(400, "BadRequest", "no body")
        return when {
            request.path == listOf("mastercard", "sms", "notify") -> {
                if (body["recipient"]?.asString.isNullOrBlank()) return error(400, "BadRequest", "recipient missing")
                notifications += body
                Response(204)
            }
            request.path.size == 3 && request.path[0] == "logs" && request.path[2] == "tapkey" -> {
                if (body["tapkeyLogs"]?.isJsonArray != true) return error(400, "BadRequest", "tapkeyLogs missing")
                logUploads += request.path[1] to body
                Response(204)
            }
            else -> error(404, "NotFound", "no such resource")
        }
    }
}
