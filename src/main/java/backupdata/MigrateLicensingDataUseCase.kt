/*
 * Gson maps the whole element onto LicensingData in one call, inside Single.fromCallable, so the
 * work waits for subscription and failures become errors.
 */
package backupdata

import com.google.gson.Gson
import com.google.gson.JsonElement
import io.reactivex.Single

/** Reads a backup's licensing data, written under the given protocol version, into the current form. */
class MigrateLicensingDataUseCase(private val gson: Gson) {

    class Params(val data: JsonElement, val version: Int)

    fun run(params: Params): Single<LicensingData> =
        Single.fromCallable { gson.fromJson(params.data, LicensingData::class.java) }
}
