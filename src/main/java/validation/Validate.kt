/*
 * Runs FormValidator over inputs, lazily at subscription. The array version writes each error to
 * its layout and collects the passing inputs, while the single version only filters.
 */
package validation

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import validator.FormValidator
import views.ValidatedInput

/**
 * Checks the inputs in order when subscribed, showing each one's error or clearing it; in
 * FIRST_ERROR mode the inputs after the first invalid one are not checked. The inputs that passed.
 */
fun <I : ValidatedInput> FormValidator.validate(inputs: Array<out I>): Single<List<I>> = Single.fromCallable {
    val passed = mutableListOf<I>()
    for (input in inputs) {
        val error = errorOf(input)
        input.inputLayout().error = error
        input.inputLayout().isErrorEnabled = error != null
        // Example: three inputs, the second invalid. FIRST_ERROR gives [first] and leaves the
        // third's old error showing. CONTINUOUS gives [first, third].
        if (error == null) passed += input else if (mode == ValidationMode.FIRST_ERROR) break
    }
    passed
}

/** Emits the input when its text keeps all its rules; its error is left as it is. */
fun FormValidator.validate(input: ValidatedInput): Observable<ValidatedInput> =
    Observable.fromCallable { input }.filter { errorOf(it) == null }
