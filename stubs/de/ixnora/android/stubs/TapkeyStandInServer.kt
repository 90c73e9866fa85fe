package de.ixnora.android.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Stand-in for the Tapkey Access Management API: keeps each owner's contacts, grants and bound
 * locks and its grants limit in memory and answers from them. Calls need a bearer token; each
 * user (token) has one owner account, which Users/me names. The grants limit starts at 0 (nothing
 * bought): creating a grant past the limit is refused, until a test sets a limit with
 * [setGrantsLimit].
 */
class TapkeyStandInServer(port: Int = 0) : StandInHttpServer(port) {

    private val contacts = LinkedHashMap<String, JsonObject>()
    private val grants = LinkedHashMap<String, JsonObject>()
    private val boundLocks = LinkedHashMap<String, JsonObject>()
    private val bindingRequests = HashMap<String, String>()
    private var grantsLimit = 0
    private var failures = ArrayDeque<Int>()

    @Synchronized
    fun setGrantsLimit(limit: Int) {
        grantsLimit = limit
    }

    /** The next [count] calls fail with [status] (a server in trouble). */
    @Synchronized
    fun failNext(count: Int, status: Int) = repeat(count) { failures.addLast(status) }

    @Synchronized
    fun contacts(): List<JsonObject> = contacts.values.map { it.deepCopy() }

    @Synchronized
    fun grants(): List<JsonObject> = grants.values.map { it.deepCopy() }

    @Synchronized
    fun boundLocks(): List<JsonObject> = boundLocks.values.map { it.deepCopy() }

    override fun handle(request: Request): Response {
        // Any string after Bearer is accepted, and each distinct token gets its own owner. The
        // owner named in the path is served to any token, whereas Tapkey verifies the token and
        // allows only owner accounts the user may access.
        if (request.authorization?.startsWith("Bearer ") != true) return error(401, "Unauthorized", "no access token")
        failures.removeFirstOrNull()?.let { return error(it, "ServerError", "failure") }
        val path = request.path
        if (path == listOf("Users", "me")) {
            return Response(200, JsonObject().apply {
                addProperty("id", UUID.nameUUIDFromBytes(request.authorization.toByteArray()).toString())
                add("ownerAccountIds", JsonArray().apply { add(ownerAccountId(request.authorization)) })
            })
        }
        if (path.size < 3 || path[0] != "Owners") return error(404, "NotFound", "no such resource")
        val owner = path[1]
        val id = path.getOrNull(3)
        return when (path[2]) {
            "Contacts" -> contacts(request, owner, id)
            "Grants" -> grants(request, owner, id)
            "GrantsLimits" -> Response(200, JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("type", "Grants")
                    addProperty("limitValue", grantsLimit)
                    addProperty("consumedValue", grants.values.count { it["ownerId"].asString == owner })
                    add("grantingEntity", JsonObject().apply { addProperty("type", "Owner"); addProperty("id", owner) })
                })
            })
            "BoundLocks" -> boundLocks(request, owner, id)
            else -> error(404, "NotFound", "no such resource")
        }
    }

    private fun contacts(request: Request, owner: String, id: String?): Response {
        return when {
            request.method == "GET" && id == null -> Response(200, owned(contacts, owner))
            request.method == "PUT" && id == null -> {
                val body = gson.fromJson(request.body, JsonObject::class.java)
                val identifier = body["identifier"]?.asString ?: return error(400, "BadRequest", "identifier missing")
                val contact = contacts.values.firstOrNull { it["ownerId"].asString == owner && it["identifier"].asString == identifier }
                    ?: JsonObject().apply {
                        addProperty("id", UUID.randomUUID().toString())
                        addProperty("ownerId", owner)
                        addProperty("identifier", identifier)
                        addProperty("isActive", true)
                    }.also { contacts[it["id"].asString] = it }
                contact.addProperty("ipId", body["ipId"]?.asString ?: "")
                contact.addProperty("title", body["title"]?.asString)
                Response(200, contact)
            }
            request.method == "DELETE" && id != null -> {
                val contact = contacts[id]?.takeIf { it["ownerId"].asString == owner } ?: return error(404, "NotFound", "no contact $id")
                if (grants.values.any { it["contactId"].asString == id }) return error(409, "Conflict", "contact $id has grants")
                contacts.remove(contact["id"].asString)
                Response(204)
            }
            else -> error(405, "MethodNotAllowed", request.method)
        }
    }

    private fun grants(request: Request, owner: String, id: String?): Response {
        return when {
            request.method == "GET" && id == null -> {
                // Only a contactId eq clause of $filter is read. Any other filter is ignored and
                // yields all of the owner's grants, where the Tapkey API would apply it.
                val contactId = request.query["\$filter"]?.let { Regex("contactId eq '([^']*)'").find(it)?.groupValues?.get(1) }
                Response(200, JsonArray().apply {
                    grants.values.filter { it["ownerId"].asString == owner && (contactId == null || it["contactId"].asString == contactId) }
                        .forEach { add(expand(it)) }
                })
            }
            request.method == "PUT" && id == null -> {
                val body = gson.fromJson(request.body, JsonObject::class.java)
                val contactId = body["contactId"].asString
                val boundLockId = body["boundLockId"].asString
                when {
                    contacts[contactId]?.get("ownerId")?.asString != owner -> error(404, "NotFound", "no contact $contactId")
                    boundLocks[boundLockId]?.get("ownerId")?.asString != owner -> error(404, "NotFound", "no bound lock $boundLockId")
                    grants.values.any { it["contactId"].asString == contactId && it["boundLockId"].asString == boundLockId } ->
                        error(409, "Duplicate", "a grant for this contact and lock exists")
                    grants.values.count { it["ownerId"].asString == owner } >= grantsLimit -> error(403, "GrantsLimitExceeded", "grants limit $grantsLimit reached")
                    else -> {
                        val grant = JsonObject().apply {
                            addProperty("id", UUID.randomUUID().toString())
                            addProperty("ownerId", owner)
                            addProperty("contactId", contactId)
                            addProperty("boundLockId", boundLockId)
                            listOf("validFrom", "validBefore", "customPayload").forEach { key -> body[key]?.let { add(key, it) } }
                            addProperty("state", "Active")
                            addProperty("active", true)
                        }
                        grants[grant["id"].asString] = grant
                        Response(200, expand(grant))
                    }
                }
            }
            request.method == "DELETE" && id != null -> {
                grants[id]?.takeIf { it["ownerId"].asString == owner } ?: return error(404, "NotFound", "no grant $id")
                grants.remove(id)
                Response(204)
            }
            request.method == "PATCH" && id != null -> {
                val grant = grants[id]?.takeIf { it["ownerId"].asString == owner } ?: return error(404, "NotFound", "no grant $id")
                gson.fromJson(request.body, JsonObject::class.java).entrySet().forEach { (key, value) -> grant.add(key, value) }
                Response(204)
            }
            else -> error(405, "MethodNotAllowed", request.method)
        }
    }

    private fun boundLocks(request: Request, owner: String, id: String?): Response {
        return when {
            request.method == "GET" && id == null -> Response(200, owned(boundLocks, owner))
            request.method == "GET" && id == "OfflineBindingRequest" -> {
                val physicalLockId = request.query["physicalLockId"] ?: return error(400, "BadRequest", "physicalLockId missing")
                val metadata = UUID.randomUUID().toString()
                bindingRequests[metadata] = physicalLockId
                Response(200, JsonObject().apply {
                    addProperty("requestBlob", Base64.getEncoder().encodeToString("$physicalLockId:$metadata".toByteArray()))
                    addProperty("metadata", metadata)
                })
            }
            request.method == "PUT" && id == null -> {
                val body = gson.fromJson(request.body, JsonObject::class.java)
                val physicalLockId = body["physicalLockId"].asString
                if (boundLocks.values.any { it["physicalLockId"].asString == physicalLockId }) {
                    error(409, "Duplicate", "lock $physicalLockId is bound")
                } else {
                    val lock = JsonObject().apply {
                        addProperty("id", UUID.randomUUID().toString())
                        addProperty("ownerId", owner)
                        addProperty("targetType", "BoundLock")
                        addProperty("physicalLockId", physicalLockId)
                        addProperty("title", body["title"]?.asString ?: "")
                        addProperty("description", body["description"]?.asString ?: "")
                        add("healthStatuses", JsonArray().apply {
                            add(JsonObject().apply {
                                addProperty("id", UUID.randomUUID().toString())
                                addProperty("physicalLockId", physicalLockId)
                                addProperty("timestamp", timestamp(Date()))
                                addProperty("type", "BatteryWarningLevel")
                                addProperty("value", 0)
                                addProperty("valueStatus", "Ok")
                            })
                        })
                    }
                    boundLocks[lock["id"].asString] = lock
                    Response(200, lock)
                }
            }
            request.method == "DELETE" && id != null -> {
                boundLocks[id]?.takeIf { it["ownerId"].asString == owner } ?: return error(404, "NotFound", "no bound lock $id")
                boundLocks.remove(id)
                grants.values.removeAll { it["boundLockId"].asString == id }
                Response(204)
            }
            else -> error(405, "MethodNotAllowed", request.method)
        }
    }

    /** Each user (bearer token) owns one owner account. */
    private fun ownerAccountId(authorization: String) = UUID.nameUUIDFromBytes("owner $authorization".toByteArray()).toString()

    private fun owned(items: Map<String, JsonObject>, owner: String) =
        JsonArray().apply { items.values.filter { it["ownerId"].asString == owner }.forEach { add(it) } }

    private fun expand(grant: JsonObject) = grant.deepCopy().apply {
        add("contact", contacts[grant["contactId"].asString])
        add("boundLock", boundLocks[grant["boundLockId"].asString])
    }

    private fun timestamp(date: Date) =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
}
