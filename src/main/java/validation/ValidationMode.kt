/*
 * Chosen through FormValidator.setMode; FIRST_ERROR is its default.
 */
package validation

/** How far a form is checked: up to the first invalid input, or every input. */
enum class ValidationMode {
    FIRST_ERROR,
    CONTINUOUS,
}
