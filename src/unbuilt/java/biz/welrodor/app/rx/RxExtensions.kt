package biz.welrodor.app.rx

import io.reactivex.o_2
import io.reactivex.u_2

/**
 * Emits the item last produced before the source completes.
 */
fun <T> o_2<T>.lastEmittedItem(): u_2<T> =
        Y0(1L).K0()
