package de.ixnora.android.service.database.entity

import de.ixnora.android.domain.model.CasingColorController
import de.ixnora.android.domain.model.CasingColorReader
import de.ixnora.android.domain.model.FrameColorController
import de.ixnora.android.domain.model.FrameColorReader

import com.google.gson.annotations.SerializedName

/**
 * Each property carries its own SerializedName key string. Keep the key and the property name in step by
 * hand, because renaming one leaves the other as it is.
 */
data class AcmBleProdDataEntity(
    @SerializedName("frameColorReader")
    val frameColorReader: FrameColorReader,
    @SerializedName("casingColorReader")
    val casingColorReader: CasingColorReader,
    @SerializedName("frameColorController")
    val frameColorController: FrameColorController,
    @SerializedName("casingColorController")
    val casingColorController: CasingColorController,
)
