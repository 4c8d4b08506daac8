package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.g0_2
import kotlin.reflect.jvm.internal.impl.descriptors.h0_2
import kotlin.reflect.jvm.internal.impl.descriptors.i0_2
import kotlin.reflect.jvm.internal.impl.descriptors.m0_2

/**
 * Visibility of package-private declarations.
 */
public object PackageVisibility : m0_2("package", false) {
    override fun c(): m0_2 = i0_2.c

    override fun b(): String = "public/*package*/"

    /**
     * Returns 0 for this same object, 1 for either private visibility, and -1 for all others; it
     * never returns null.
     */
    public override fun a(visibility: m0_2): Int? {
        if (this === visibility) return 0
        // Only the two private visibilities rank below this one.
        return if (visibility === g0_2.c || visibility === h0_2.c) 1 else -1
    }
}
