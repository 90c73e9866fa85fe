/*
 * Parsing runs inside Single.fromCallable, so nothing is read before subscription and a parsing
 * exception reaches the subscriber as an error.
 */
package backupdata

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Single

/**
 * Reads a backup's locking plan, written under the given protocol version, into the current
 * form; a table the backup lacks reads as empty.
 */
class MigrateDatabaseDataUseCase(private val gson: Gson) {

    class Params(val data: JsonElement, val version: Int)

    fun run(params: Params): Single<DatabaseData> = Single.fromCallable {
        val data = params.data.asJsonObject
        DatabaseData(
            data.rows("devices"),
            data.rows("persons"),
            data.rows("permissions"),
            data.rows("scheduleSlots"),
            data.rows("scheduleAssignments")
        )
    }

    /**
     * The reified type hands Gson the element class that DatabaseData expects at each argument
     * position, for example Device for devices, so the order of the rows calls must match the
     * constructor.
     */
    private inline fun <reified T> JsonObject.rows(table: String): List<T> =
        getAsJsonArray(table)?.map { gson.fromJson(it, T::class.java) } ?: emptyList()
}
