/*
 * Adapts a one-argument Kotlin function to RxJava's Consumer interface, so it can be passed to
 * subscribe and other operators that expect a Consumer; accept forwards each received value to
 * that function.
 */
package account

import io.reactivex.functions.Consumer

class SwitchConsumer<T>(val function: (T) -> Unit, val caseIndex: Int) : Consumer<T> {

    // Every case hands the value on to the wrapped function
    override fun accept(t: T) = when(caseIndex) {
        0 -> function.invoke(t)
        1 -> function.invoke(t)
        2 -> function.invoke(t)
        3 -> function.invoke(t)
        4 -> function.invoke(t)
        5 -> function.invoke(t)
        6 -> function.invoke(t)
        7 -> function.invoke(t)
        8 -> function.invoke(t)
        9 -> function.invoke(t)
        10 -> function.invoke(t)
        11 -> function.invoke(t)
        12 -> function.invoke(t)
        13 -> function.invoke(t)
        14 -> function.invoke(t)
        15 -> function.invoke(t)
        16 -> function.invoke(t)
        17 -> function.invoke(t)
        18 -> function.invoke(t)
        19 -> function.invoke(t)
        20 -> function.invoke(t)
        21 -> function.invoke(t)
        22 -> function.invoke(t)
        23 -> function.invoke(t)
        24 -> function.invoke(t)
        25 -> function.invoke(t)
        26 -> function.invoke(t)
        27 -> function.invoke(t)
        28 -> function.invoke(t)
        else -> function.invoke(t)
    }
}
