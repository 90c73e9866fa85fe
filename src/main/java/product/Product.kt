package product

/**
 * A product of the app store, by its store id.
 */
open class Product(val productId: String)
