package de.ixnora.android.service.tapkey.model

import com.google.gson.annotations.SerializedName

/** The signed-in Tapkey user. */
data class UserInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("ownerAccountIds")
    val ownerAccountIds: List<String> = emptyList(),
)
