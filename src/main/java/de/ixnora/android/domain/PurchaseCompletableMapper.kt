/*
 * Wraps FeatureProductMapper.map as an RxJava Function so a stream of feature product lists can be
 * mapped to FeatureProducts.
 */
package de.ixnora.android.domain

import products.FeatureProducts
import products.FeatureProductMapper
import products.LoadFeatureProductsUseCase
import io.reactivex.rxjava3.functions.Function

object PurchaseCompletableMapper: Function<List<LoadFeatureProductsUseCase.FeatureProduct>, FeatureProducts> {
    override fun apply(it: List<LoadFeatureProductsUseCase.FeatureProduct>): FeatureProducts =
        FeatureProductMapper.map(it)
}
