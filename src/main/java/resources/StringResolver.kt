/*
 * Being Parcelable, it stores only the id. resolve looks the text up in the resources it is given,
 * which throw Resources.NotFoundException for an unknown id.
 */
package resources

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/** A string resource id that is resolved to its text where resources are at hand (goes into a Bundle). */
@Parcelize
data class StringResolver(@StringRes val id: Int) : Parcelable {

    fun resolve(resources: Resources): String = resources.getString(id)

    companion object {
        fun of(@StringRes id: Int): StringResolver = StringResolver(id)
    }
}
