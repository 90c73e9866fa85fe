package de.ixnora.android.service.database.entity

import de.ixnora.android.domain.model.LoqColor
import de.ixnora.android.domain.model.LoqKmat
import de.ixnora.android.domain.model.LoqLogo
import de.ixnora.android.domain.model.LoqUserMode
import de.ixnora.android.domain.model.LoqVersion
import de.ixnora.android.domain.model.KnobDesign

import com.google.gson.annotations.SerializedName

/**
 * Here the SerializedName strings differ from the property names. For example, kmat is tagged "loqKmat". Keep
 * both the names and the strings as shown when editing.
 */
data class LoqProdDataEntity(
    @SerializedName("loqKmat")
    val kmat: LoqKmat,
    @SerializedName("knobDesign")
    val knobDesign: KnobDesign,
    @SerializedName("loqColor")
    val loqColor: LoqColor,
    @SerializedName("loqLogo")
    val loqLogo: LoqLogo,
    @SerializedName("loqUserMode")
    val loqUserMode: LoqUserMode,
    @SerializedName("loqVersion")
    val loqVersion: LoqVersion,
)
