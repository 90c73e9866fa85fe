package products

import products.FeatureProducts

object FeatureProductMapper {
    fun map(products: List<LoadFeatureProductsUseCase.FeatureProduct>): FeatureProducts =
        FeatureProducts(products)
}
