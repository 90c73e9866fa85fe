/*
 * Returns the same list it was given, without a copy.
 */
package products


/**
 * The loaded feature products as one value.
 */
class FeatureProducts(private val products: List<LoadFeatureProductsUseCase.FeatureProduct>) {
    fun products(): List<LoadFeatureProductsUseCase.FeatureProduct> = products
}
