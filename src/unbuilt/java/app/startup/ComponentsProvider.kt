/*
 * Holds nine untyped slots that play two roles depending on the constructor. The first constructor
 * fills them with providers, and get() resolves each one to build a Components bundle. The second
 * fills them with metadata deserialization objects and creates a C_2 and a u_2 bound to this
 * instance. createFromComponents and the companion's createFromParent derive a child instance
 * through the second constructor and hand the parent's C_2 on to it. Every read casts a slot to
 * the type it expects, so get() works only on instances from the first constructor, and the
 * derivation methods only on instances from the second.
 */
package app.startup

import android.content.Context
import app.analytics.TypeTableFactory
import app.backend.BackendRegistry
import app.context.ContextProvider
import app.di.Provider
import app.metadata.MetadataVersion
import app.metadata.NameResolver
import app.metadata.TypeTable
import app.metadata.VersionRequirementTable
import app.store.EventStore
import app.store.HealthMetricsStore
import app.sync.SynchronizationGuard
import app.time.Clock
import app.time.ClockProviders
import kotlin.reflect.jvm.internal.impl.descriptors.impl.q_2
import kotlin.reflect.jvm.internal.impl.descriptors.k_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.C_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.l_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.u_2
import java.util.concurrent.Executor

class ComponentsProvider : Provider<Any> {
    /**
     * Declared as Any? because one slot holds a Provider after the first constructor and a plain
     * value after the second. The field names follow the second role, so in the first role they do
     * not match what is stored; for instance, nameResolverProvider holds fontRequestProvider.
     */
    @JvmField val contextProvider: Any?
    @JvmField val nameResolverProvider: Any?
    @JvmField val containingDeclarationProvider: Any?
    @JvmField val typeTableProvider: Any?
    @JvmField val versionRequirementTableProvider: Any?
    @JvmField val metadataVersionProvider: Any?
    @JvmField val classDataFinderProvider: Any?
    @JvmField val typeParametersProvider: Any?
    @JvmField val memberDeserializerProvider: Any?

    constructor(
        contextProvider: ContextProvider?,
        fontRequestProvider: Provider<*>?,
        resourceProvider: Provider<*>?,
        typeTableProvider: TypeTableFactory?,
        versionRequirementTableProvider: Provider<*>?,
        metadataVersionProvider: Provider<*>?,
        memberDeserializerProvider: Provider<*>?
    ) {
        // The two clocks come from ClockProviders rather than from parameters and are stored in
        // classDataFinderProvider and typeParametersProvider. get() later casts both to Provider
        // and expects each to yield a Clock.
        val primaryClock = ClockProviders.primaryClock
        val secondaryClock = ClockProviders.secondaryClock
        this.contextProvider = contextProvider
        this.nameResolverProvider = fontRequestProvider
        this.containingDeclarationProvider = resourceProvider
        this.typeTableProvider = typeTableProvider
        this.versionRequirementTableProvider = versionRequirementTableProvider
        this.metadataVersionProvider = metadataVersionProvider
        this.classDataFinderProvider = primaryClock
        this.typeParametersProvider = secondaryClock
        this.memberDeserializerProvider = memberDeserializerProvider
    }

    constructor(
        components: l_2,
        nameResolver: NameResolver,
        containingDeclaration: k_2,
        typeTable: TypeTable,
        versionRequirementTable: VersionRequirementTable,
        metadataVersion: MetadataVersion,
        classDataFinder: i_2?,
        annotationAndConstantLoader: C_2?,
        typeParameters: List<*>
    ) {
        contextProvider = components
        nameResolverProvider = nameResolver
        containingDeclarationProvider = containingDeclaration
        typeTableProvider = typeTable
        versionRequirementTableProvider = versionRequirementTable
        metadataVersionProvider = metadataVersion
        classDataFinderProvider = classDataFinder
        // For a declaration named Foo this gives Deserializer for "Foo".
        val dreamName = "Deserializer for \"" + containingDeclaration.name + "\""
        // Falls back to the placeholder text when classDataFinder is null or its b() yields null.
        val classKeyName = classDataFinder?.b() ?: "[container not found]"
        // C_2 and u_2 both receive this instance, so they can reach the slots set above. C_2 is
        // created while memberDeserializerProvider is still unassigned, since that slot is set
        // only in the next line.
        typeParametersProvider = C_2(this, annotationAndConstantLoader, typeParameters, dreamName, classKeyName)
        memberDeserializerProvider = u_2(this)
    }

    override fun get(): Any {
        // Every call asks all nine providers again and builds a new Components. A slot that is not
        // a Provider, or a provider yielding the wrong type, fails here with ClassCastException.
        val context = (contextProvider as Provider<*>).get() as Context
        val backendRegistry = (nameResolverProvider as Provider<*>).get() as BackendRegistry
        val eventStore = (containingDeclarationProvider as Provider<*>).get() as EventStore
        val workScheduler = (typeTableProvider as Provider<*>).get() as WorkScheduler
        val executor = (versionRequirementTableProvider as Provider<*>).get() as Executor
        val guard = (metadataVersionProvider as Provider<*>).get() as SynchronizationGuard
        val primaryClock = (classDataFinderProvider as Provider<*>).get() as Clock
        val secondaryClock = (typeParametersProvider as Provider<*>).get() as Clock
        val healthMetricsStore = (memberDeserializerProvider as Provider<*>).get() as HealthMetricsStore
        return Components(context, backendRegistry, eventStore, workScheduler, executor, guard, primaryClock, secondaryClock, healthMetricsStore)
    }

    fun createFromComponents(
        descriptor: k_2,
        typeParameterProtos: List<*>,
        nameResolver: NameResolver,
        typeTable: TypeTable,
        versionRequirementTable: VersionRequirementTable,
        metadataVersion: MetadataVersion
    ): ComponentsProvider {
        // For example, metadata version 1.3 keeps this instance's table, while 1.4 or 2.0 passes
        // the given table through.
        val major = metadataVersion.major
        // The given table is used only from metadata version 1.4 on; older versions keep this context's table.
        val requirementTable = if (major == 1 && metadataVersion.minor >= 4 || major > 1) {
            versionRequirementTable
        } else {
            versionRequirementTableProvider as VersionRequirementTable
        }
        val classDataFinder = classDataFinderProvider as i_2?
        val typeDeserializer = typeParametersProvider as C_2
        return ComponentsProvider(
            contextProvider as l_2, nameResolver, descriptor, typeTable, requirementTable,
            metadataVersion, classDataFinder, typeDeserializer, typeParameterProtos
        )
    }

    companion object {
        @JvmStatic
        fun createFromParent(components: ComponentsProvider, descriptor: q_2, typeParameterProtos: List<*>): ComponentsProvider {
            // Passes the parent's own version requirement table, so the child gets the same table
            // whichever branch the version check in createFromComponents takes.
            return components.createFromComponents(
                descriptor,
                typeParameterProtos,
                components.nameResolverProvider as NameResolver,
                components.typeTableProvider as TypeTable,
                components.versionRequirementTableProvider as VersionRequirementTable,
                components.metadataVersionProvider as MetadataVersion
            )
        }
    }
}
