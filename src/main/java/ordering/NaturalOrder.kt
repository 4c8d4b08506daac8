/*
 * Ascending comparator that calls compareTo directly; reversed() returns its mirror, ReverseOrder.
 */
package ordering

object NaturalOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrder
}
