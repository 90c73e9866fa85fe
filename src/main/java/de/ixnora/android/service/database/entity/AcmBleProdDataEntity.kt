package de.ixnora.android.service.database.entity

import de.ixnora.android.domain.model.CasingColorController
import de.ixnora.android.domain.model.CasingColorReader
import de.ixnora.android.domain.model.FrameColorController
import de.ixnora.android.domain.model.FrameColorReader

import l5.c_2

/**
 * Each property carries its own c_2 key string. Keep the key and the property name in step by
 * hand, because renaming one leaves the other as it is.
 */
data class AcmBleProdDataEntity(
    @c_2("frameColorReader")
    val frameColorReader: FrameColorReader,
    @c_2("casingColorReader")
    val casingColorReader: CasingColorReader,
    @c_2("frameColorController")
    val frameColorController: FrameColorController,
    @c_2("casingColorController")
    val casingColorController: CasingColorController,
)
