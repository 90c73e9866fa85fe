/*
 * Holds the product list in a BehaviorSubject that starts empty. setProducts replaces the list,
 * products reads it synchronously, and observe replays the latest list to each new subscriber and
 * then every later one.
 */
package store

import products.LoadFeatureProductsUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The feature products last loaded, with their purchase state; the purchase checks read it.
 */
class PurchasesStore {
    private val products = BehaviorSubject.createDefault(emptyList<LoadFeatureProductsUseCase.FeatureProduct>())

    fun setProducts(products: List<LoadFeatureProductsUseCase.FeatureProduct>) {
        this.products.onNext(products)
    }

    fun products(): List<LoadFeatureProductsUseCase.FeatureProduct> = products.value ?: emptyList()

    fun observe(): Observable<List<LoadFeatureProductsUseCase.FeatureProduct>> = products.hide()
}
