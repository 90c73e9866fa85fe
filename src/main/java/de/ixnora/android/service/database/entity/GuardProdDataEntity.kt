package de.ixnora.android.service.database.entity

import de.ixnora.android.domain.model.DoorThickness
import de.ixnora.android.domain.model.GuardColor
import de.ixnora.android.domain.model.GuardKmat
import de.ixnora.android.domain.model.GuardLogo
import de.ixnora.android.domain.model.HandleType
import de.ixnora.android.domain.model.InnerCover
import de.ixnora.android.domain.model.CylinderHole
import de.ixnora.android.domain.model.CylinderRose
import de.ixnora.android.domain.model.OuterCover
import de.ixnora.android.domain.model.SpindleSize

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string here matches its property name. Renaming a property does not change its SerializedName
 * string, so the two drift apart unless both are edited together. The same applies when adding a
 * field: it needs its own SerializedName string.
 */
data class GuardProdDataEntity(
    @SerializedName("kmat")
    val kmat: GuardKmat,
    @SerializedName("outerCover")
    val outerCover: OuterCover,
    @SerializedName("innerCover")
    val innerCover: InnerCover,
    @SerializedName("cylinderRose")
    val cylinderRose: CylinderRose,
    @SerializedName("cylinderHole")
    val cylinderHole: CylinderHole,
    @SerializedName("color")
    val color: GuardColor,
    @SerializedName("logo")
    val logo: GuardLogo,
    @SerializedName("handleType")
    val handleType: HandleType,
    @SerializedName("spindleSize")
    val spindleSize: SpindleSize,
    @SerializedName("doorThickness")
    val doorThickness: DoorThickness,
)
