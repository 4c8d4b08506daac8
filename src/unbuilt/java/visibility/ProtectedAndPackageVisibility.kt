package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.d0_2
import kotlin.reflect.jvm.internal.impl.descriptors.g0_2
import kotlin.reflect.jvm.internal.impl.descriptors.h0_2
import kotlin.reflect.jvm.internal.impl.descriptors.i0_2
import kotlin.reflect.jvm.internal.impl.descriptors.m0_2

/**
 * Visibility of protected declarations that are also visible within their package.
 */
public object ProtectedAndPackageVisibility : m0_2("protected_and_package", true) {
    override fun c(): m0_2 = i0_2.c

    override fun b(): String = "protected/*protected and package*/"

    /**
     * Unlike PackageVisibility, this can return null, because d0_2.c is treated as not comparable.
     * Callers must handle a null result.
     */
    override fun a(visibility: m0_2): Int? {
        if (this == visibility) return 0
        // Not comparable with this visibility.
        if (visibility === d0_2.c) return null
        // Only the two private visibilities rank below this one.
        return if (visibility === g0_2.c || visibility === h0_2.c) 1 else -1
    }
}
