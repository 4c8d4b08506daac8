/*
 * Maps a key to a replacement through h, and only keys of type b_2 are handled. When the check on
 * d() holds, h wraps d().b() in a U_2 with out-variance; otherwise it returns d() itself.
 */
package app.dorviza

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.b_2
import kotlin.reflect.jvm.internal.impl.types.M_2
import kotlin.reflect.jvm.internal.impl.types.O_2
import kotlin.reflect.jvm.internal.impl.types.S_2
import kotlin.reflect.jvm.internal.impl.types.U_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.t_2

internal class InferenceTypeSubstitution : O_2() {
    override fun h(key: M_2): S_2? {
        // Any key of another type gets null from h.
        val typeConstructor = key as? b_2 ?: return null

        // A matching captured projection is replaced by an out-projection of its type.
        if (typeConstructor.d().d()) {
            val type: t_2 = typeConstructor.d().b()
            return U_2(type, Variance.OUT_VARIANCE)
        }

        // When there is no match, the key's d() is returned as it stands.
        return typeConstructor.d()
    }
}
