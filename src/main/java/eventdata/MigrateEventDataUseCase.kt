/*
 * The data must be a JSON array; anything else fails the Single, as asJsonArray throws inside
 * fromCallable.
 */
package eventdata

import com.google.gson.JsonElement
import io.reactivex.Single

/** Reads a backup's events, written under the given protocol version: a list of records. */
class MigrateEventDataUseCase {

    class Params(val data: JsonElement, val version: Int)

    fun run(params: Params): Single<List<JsonElement>> = Single.fromCallable { params.data.asJsonArray.toList() }
}
