/*
 * Two user modes whose Gson names are the same as the constant names.
 */
package de.ixnora.android.domain.model

import com.google.gson.annotations.SerializedName

enum class UserMode {
    @SerializedName("SINGLE_MODE")
    SINGLE_MODE,

    @SerializedName("MULTI_USER_MODE")
    MULTI_USER_MODE
}
