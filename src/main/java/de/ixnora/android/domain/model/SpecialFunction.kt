/*
 * Lists a lock's special functions, each tied to the string resource shown as its title.
 */
package de.ixnora.android.domain.model

import androidx.annotation.StringRes
import de.ixnora.android.R

/** A lock's special function, with its title. */
enum class SpecialFunction(@StringRes val title: Int) {
    NONE(R.string.special_function_none),
    MULTI_USER_MODE(R.string.special_function_multi_user_mode),
}
