package na

/** The kind of Tapkey call that failed, from its HTTP method. */
enum class a_2 {
    READ, CREATE, UPDATE, DELETE;

    companion object {
        fun of(method: String): a_2 = when (method) {
            "GET" -> READ
            "PUT", "POST" -> CREATE
            "PATCH" -> UPDATE
            else -> DELETE
        }
    }
}
