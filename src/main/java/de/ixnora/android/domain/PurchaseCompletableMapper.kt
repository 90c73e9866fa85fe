package de.ixnora.android.domain

import feature.FeatureProducts
import lf.n_2
import usecase.FeatureProductMapper
import usecase.LoadFeatureProductsUseCase

/**
 * Turns loaded feature-product results into a single FeatureProducts value.
 */
object PurchaseCompletableMapper: n_2<List<LoadFeatureProductsUseCase.Result>, FeatureProducts> {
    override fun apply(it: List<LoadFeatureProductsUseCase.Result>): FeatureProducts =
        FeatureProductMapper.map(it)
}
