/*
 * Pairs the old and new state of each kept item. For example, with items keyed by letter: previous
 * [A1, B1, C1], current [A1, B2, D1], added [D1] and removed [C1] give ([B1], [B2]) after mapping.
 * A1 is skipped because it is equal.
 */
package synchelpers

/**
 * The items of [current] that are neither added nor removed and differ from the [previous] item
 * with the same key: (previous states, current states), each mapped by [map].
 */
fun <T, K, R> splitChanges(
    previous: List<T>,
    current: List<T>,
    added: List<T>,
    removed: List<T>,
    key: (T) -> K,
    map: (T) -> R,
): Pair<List<R>, List<R>> {
    val previousByKey = previous.filter { it !in removed }.associateBy(key)
    val changed = current.filter { it !in added }.mapNotNull { item ->
        previousByKey[key(item)]?.takeIf { it != item }?.let { it to item }
    }
    return changed.map { map(it.first) } to changed.map { map(it.second) }
}
