/*
 * Resolves a country id at run time, so an id is checked only when it is used. The name is found
 * by resource name in the package that owns app_name. The flag is decoded from the assets on every
 * call, without caching.
 */
package countries

import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import de.ixnora.android.R
import java.io.IOException

/**
 * A country id (such as "country_picker_germany") is the name of the app string that holds the
 * country's name; its flag is the asset flags/<id>.png.
 */
object CountryResources {

    /** Throws Resources.NotFoundException for an id that names no string. */
    fun countryName(resources: Resources, countryNameId: String): CharSequence =
        resources.getText(
            resources.getIdentifier(countryNameId, "string", resources.getResourcePackageName(R.string.app_name))
        )

    /** Null when there is no flag for the id. */
    fun flagDrawable(assets: AssetManager, countryNameId: String): Drawable? =
        try {
            // use closes the stream after decoding; a missing asset throws IOException, which
            // becomes null below.
            assets.open("flags/$countryNameId.png").use { Drawable.createFromStream(it, countryNameId) }
        } catch (e: IOException) {
            null
        }
}
