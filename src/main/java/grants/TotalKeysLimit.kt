package grants

import de.ixnora.android.service.tapkey.model.GrantsLimit

/** The keys the owner may grant in all: the sum of the Tapkey grants limits. */
fun totalKeysLimit(limits: List<GrantsLimit>): Int = limits.sumOf { it.limitValue }
