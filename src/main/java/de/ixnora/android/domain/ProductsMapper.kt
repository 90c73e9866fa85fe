package de.ixnora.android.domain

import dc.FeatureProducts

import h9.FeatureProductMapper
import h9.LoadFeatureProductsUseCase

import lf.n_2

/**
 * Converts the loaded product list into the form stored by the purchases store, using
 * FeatureProductMapper.
 */
internal object ProductsMapper : n_2<List<LoadFeatureProductsUseCase.FeatureProduct>, FeatureProducts> {
    override fun apply(it: List<LoadFeatureProductsUseCase.FeatureProduct>): FeatureProducts = FeatureProductMapper.map(it)
}
