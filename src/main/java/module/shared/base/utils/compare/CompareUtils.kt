package module.shared.base.utils.compare

/**
 * Null-safe comparison of two values, nulls first.
 */
object CompareUtils {
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
