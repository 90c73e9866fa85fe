/*
 * Wraps the list as it is into FeatureProducts, without copying it.
 */
package products


object FeatureProductMapper {
    fun map(products: List<LoadFeatureProductsUseCase.FeatureProduct>): FeatureProducts =
        FeatureProducts(products)
}
