package de.ixnora.android.domain

import dc.FeatureProducts
import h9.FeatureProductMapper
import h9.LoadFeatureProductsUseCase
import io.reactivex.rxjava3.functions.Function

/**
 * Turns loaded feature-product results into a single FeatureProducts value.
 */
object PurchaseCompletableMapper: Function<List<LoadFeatureProductsUseCase.FeatureProduct>, FeatureProducts> {
    override fun apply(it: List<LoadFeatureProductsUseCase.FeatureProduct>): FeatureProducts =
        FeatureProductMapper.map(it)
}
