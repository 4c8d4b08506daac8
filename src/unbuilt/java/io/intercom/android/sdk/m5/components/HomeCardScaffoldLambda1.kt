/*
 * Wrapped as lambda_1 of the HomeCardScaffold singletons, and passed by HomeCardScaffoldLambda2 to
 * HomeCardScaffold. It takes a measure policy from t_2.a and a materializer from p_2.l. It then
 * calls n with g_2.b when O is true, or g0 otherwise. Next it sets the policy and local map
 * through m_2.T before K0_2.b draws each row. Each row's text comes from t_2.b with the loop index
 * and "Item ".
 */
package io.intercom.android.sdk.m5.components

import app.ui.density.HashCodeUtil

import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.material.K0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n0_2
import androidx.compose.ui.a_2
import androidx.compose.ui.layout.p_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.node.q0_2

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object HomeCardScaffoldLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = (composer as l_2)
            if (skipping.A()) {
                skipping.N()
                return
            }
        }
        // Emits a layout node that holds four sample text rows
        val composerImpl = composer as l_2
        composerImpl.S(-483455358)
        val modifier = androidx.compose.ui.l_2.b
        val measurePolicy = t_2.a(i_2.c, a_2.v, composerImpl)
        composerImpl.S(-1323940314)
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.o()
        val constructor = g_2.b
        val materializer = p_2.l(modifier)
        // Unless a is a q0_2, m_2.G() runs and a NullPointerException follows, so nothing below
        // runs with any other a.
        if (composerImpl.a !is q0_2) {
            m_2.G()
            throw NullPointerException()
        }
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.g0()
        }
        m_2.T(composerImpl, measurePolicy, g_2.f)
        m_2.T(composerImpl, localMap, g_2.e)
        val setKeyHash = g_2.i
        // The value read into compoundKeyHash before V() is compared with I(). When O is false and
        // both are equal, updateKeyHash is skipped.
        if (composerImpl.O || composerImpl.I() != compoundKeyHash) {
            HashCodeUtil.updateKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
        }
        HashCodeUtil.materialize(0, materializer, n0_2(composerImpl), composerImpl, 2058660585)
        composerImpl.S(2126911355)
        for (index in 0 until 4) {
            // Built from the shared base modifier each time, so the 20f and 12f values do not
            // stack across the four rows.
            val itemModifier = q_2.p(modifier, 20f, 12f)
            K0_2.b(
                kotlin.reflect.jvm.internal.impl.serialization.deserialization.t_2.b(index, "Item "),
                itemModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                0,
                0,
                131068,
            )
        }
        // Comes after the loop and after the three S calls above. Moving it would change the order
        // of calls the composer receives.
        HashCodeUtil.endGroups(composerImpl, false, false, true, false)
        composerImpl.s(false)
    }
}
