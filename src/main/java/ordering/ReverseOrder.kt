package ordering

object ReverseOrder : Comparator<Comparable<Any?>> {
    /**
     * Swaps the operands to sort in descending order, e.g. compare(1, 2) evaluates 2.compareTo(1).
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}
