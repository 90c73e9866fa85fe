/*
 * Exception that keeps a FeatureType in a private field and has no message.
 */
package de.ixnora.android.domain.usecase.store

import de.ixnora.android.service.model.FeatureType

class CannotBuyProductException(private val featureType: FeatureType): Exception()
