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

import l5.c_2

/**
 * Each c_2 string here matches its property name. Renaming a property does not change its c_2
 * string, so the two drift apart unless both are edited together. The same applies when adding a
 * field: it needs its own c_2 string.
 */
data class GuardProdDataEntity(
    @c_2("kmat")
    val kmat: GuardKmat,
    @c_2("outerCover")
    val outerCover: OuterCover,
    @c_2("innerCover")
    val innerCover: InnerCover,
    @c_2("cylinderRose")
    val cylinderRose: CylinderRose,
    @c_2("cylinderHole")
    val cylinderHole: CylinderHole,
    @c_2("color")
    val color: GuardColor,
    @c_2("logo")
    val logo: GuardLogo,
    @c_2("handleType")
    val handleType: HandleType,
    @c_2("spindleSize")
    val spindleSize: SpindleSize,
    @c_2("doorThickness")
    val doorThickness: DoorThickness,
)
