package h9

import dc.FeatureProducts

object FeatureProductMapper {
    fun map(products: List<LoadFeatureProductsUseCase.FeatureProduct>): FeatureProducts =
        FeatureProducts(products)
}
