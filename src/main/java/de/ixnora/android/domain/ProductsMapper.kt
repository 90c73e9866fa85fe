/*
 * Adapts the list of feature products from LoadFeatureProductsUseCase into FeatureProducts, so it
 * can be passed straight to an Rx map call.
 */
package de.ixnora.android.domain

import products.FeatureProducts

import products.FeatureProductMapper
import products.LoadFeatureProductsUseCase

import io.reactivex.rxjava3.functions.Function

internal object ProductsMapper : Function<List<LoadFeatureProductsUseCase.FeatureProduct>, FeatureProducts> {
    override fun apply(it: List<LoadFeatureProductsUseCase.FeatureProduct>): FeatureProducts = FeatureProductMapper.map(it)
}
