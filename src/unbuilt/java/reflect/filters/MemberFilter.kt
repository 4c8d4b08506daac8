/*
 * Supplies an empty member scope for every class and a function visibility check driven by kind,
 * with three shared instances in the companion for kinds 0, 1 and 2.
 */
package reflect.filters

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.o_2
import names.Name

class MemberFilter(@JvmField val kind: Int) : MemberScopeProvider, FunctionVisibility {

    /**
     * All four lookups return empty lists regardless of class or name, so this provider never
     * contributes members.
     */
    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()
    override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()
    override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()
    override fun getProperties(classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()

    // Kind 1 accepts every function; every other kind rejects functions carrying the excluded annotation.
    override fun isFunctionVisible(classDescriptor: ClassDescriptor, functionDescriptor: o_2): Boolean {
        return when (kind) {
            1 -> true
            else -> !functionDescriptor.annotations.p0(ExcludedAnnotation.fqName)
        }
    }

    companion object {
        /**
         * NONE and EXCLUDING_ANNOTATED behave identically, because isFunctionVisible special-cases
         * only kind 1.
         */
        @JvmField
        val NONE = MemberFilter(0)

        @JvmField
        val INCLUDING_ALL = MemberFilter(1)

        @JvmField
        val EXCLUDING_ANNOTATED = MemberFilter(2)
    }
}
