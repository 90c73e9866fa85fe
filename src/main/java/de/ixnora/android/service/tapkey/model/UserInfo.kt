package og

import com.google.gson.annotations.SerializedName

/** The signed-in Tapkey user. */
data class s_2(
    @SerializedName("id")
    val id: String,
    @SerializedName("ownerAccountIds")
    val ownerAccountIds: List<String> = emptyList(),
)
