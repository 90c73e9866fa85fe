package de.ixnora.android.stubs

import com.google.gson.JsonObject
import java.util.UUID

/**
 * Stand-in for the app's own backend: takes the SMS notification requests
 * (POST mastercard/sms/notify) and the Tapkey log uploads (POST logs/{masterCardNumber}/tapkey)
 * and keeps them in memory; nothing is sent on. It answers the auth calls from what it holds: a
 * mobile-keys user token only for a sign-in token it was given (POST mastercard/mobileKeysUserToken)
 * and a new token only for a key it was given (POST keys/verify); it holds none at start.
 */
class AppBackendStandInServer(port: Int = 0) : StandInHttpServer(port) {

    private val notifications = mutableListOf<JsonObject>()
    private val logUploads = mutableListOf<Pair<String, JsonObject>>()
    private val userTokens = mutableMapOf<String, String>()
    private val keys = mutableMapOf<String, String>()

    @Synchronized
    fun addUserToken(signInToken: String, userToken: String) {
        userTokens[signInToken] = userToken
    }

    @Synchronized
    fun addKey(name: String, key: String) {
        keys[name] = key
    }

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
            request.path == listOf("mastercard", "mobileKeysUserToken") ->
                userTokens[body["token"]?.asString]?.let { token(it) } ?: error(401, "Unauthorized", "unknown token")
            request.path == listOf("keys", "verify") -> {
                val key = body["key"]?.asString
                if (key != null && keys[body["name"]?.asString] == key) token(UUID.randomUUID().toString())
                else error(401, "Unauthorized", "unknown key")
            }
            else -> error(404, "NotFound", "no such resource")
        }
    }

    private fun token(token: String) = Response(200, JsonObject().apply { addProperty("token", token) })
}
