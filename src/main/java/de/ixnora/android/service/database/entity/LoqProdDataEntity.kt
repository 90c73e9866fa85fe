package de.ixnora.android.service.database.entity

import de.ixnora.android.domain.model.LoqColor
import de.ixnora.android.domain.model.LoqKmat
import de.ixnora.android.domain.model.LoqLogo
import de.ixnora.android.domain.model.LoqUserMode
import de.ixnora.android.domain.model.LoqVersion
import de.ixnora.android.domain.model.KnobDesign

import l5.c_2

/**
 * Here the c_2 strings differ from the property names. For example, kmat is tagged "loqKmat". Keep
 * both the names and the strings as shown when editing.
 */
data class LoqProdDataEntity(
    @c_2("loqKmat")
    val kmat: LoqKmat,
    @c_2("knobDesign")
    val knobDesign: KnobDesign,
    @c_2("loqColor")
    val loqColor: LoqColor,
    @c_2("loqLogo")
    val loqLogo: LoqLogo,
    @c_2("loqUserMode")
    val loqUserMode: LoqUserMode,
    @c_2("loqVersion")
    val loqVersion: LoqVersion,
)
