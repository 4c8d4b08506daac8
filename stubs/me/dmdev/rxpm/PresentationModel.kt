// Stand-in for the rxpm library (presentation models for Android), which no package registry serves.
package me.dmdev.rxpm

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.reflect.Modifier
import me.dmdev.rxpm.navigation.NavigationMessage

/**
 * Holds a screen's states, actions and commands and lives longer than the screen's view: a host
 * calls [create], then [bind] and [unbind] as a view comes and goes, and [destroy] at the end.
 */
abstract class PresentationModel {

    /** What states, actions and commands share: values go in through [accept] and out through [observable]. */
    abstract class Part<T : Any> internal constructor(relay: Relay<T>) : Consumer<T> {
        internal var owner: PresentationModel? = null
        private val input = relay.toSerialized()
        val observable: Observable<T> = relay.hide()
        val consumer: Consumer<T> get() = this

        override infix fun accept(value: T) = input.accept(value)
    }

    /** A value the view shows; it keeps the latest value and gives it to every new subscriber. */
    class State<T : Any> private constructor(private val relay: BehaviorRelay<T>, initialValue: T?) : Part<T>(relay) {
        constructor(initialValue: T? = null) : this(BehaviorRelay.create(), initialValue)

        init {
            if (initialValue != null) relay.accept(initialValue)
        }

        val value: T get() = relay.value ?: throw IllegalStateException("The state has no value yet")
        val valueOrNull: T? get() = relay.value

        fun hasValue(): Boolean = relay.hasValue()
    }

    /** Something the view tells the presentation model, such as a click. */
    class Action<T : Any> : Part<T>(PublishRelay.create())

    /**
     * A one-off order to the view. The presentation model's own subscribers get it at once through
     * [observable]; views bound with bindTo get it too, and while none is bound it is kept for the
     * next one.
     */
    class Command<T : Any> : Part<T>(PublishRelay.create()) {
        private val pending = ArrayList<T>()
        private val views = ArrayList<ObservableEmitter<T>>()

        internal val viewObservable: Observable<T> = Observable.create { view ->
            synchronized(views) {
                pending.forEach(view::onNext)
                pending.clear()
                views.add(view)
            }
            view.setCancellable { synchronized(views) { views.remove(view) } }
        }

        override fun accept(value: T) {
            super.accept(value)
            synchronized(views) {
                if (views.isEmpty()) pending.add(value) else views.toList().forEach { it.onNext(value) }
            }
        }
    }

    private val destroyDisposables = CompositeDisposable()
    private val unbindDisposables = CompositeDisposable()
    private val onCreateSubscriptions = ArrayList<() -> Disposable>()
    private val children = ArrayList<PresentationModel>()
    private var parent: PresentationModel? = null
    private var created = false
    private var bound = false
    private var destroyed = false
    private val navigation = PublishRelay.create<NavigationMessage>()
    private val navigationInput = navigation.toSerialized()

    /** The navigation messages of this presentation model and of its children, when it has no parent. */
    val navigationMessages: Observable<NavigationMessage> = navigation.hide()

    protected open fun onCreate() {}
    protected open fun onBind() {}
    protected open fun onUnbind() {}
    protected open fun onDestroy() {}

    fun create() {
        if (created) return
        created = true
        adoptParts()
        onCreateSubscriptions.forEach { destroyDisposables.add(it()) }
        onCreateSubscriptions.clear()
        onCreate()
        children.toList().forEach { it.create() }
    }

    fun bind() {
        create()
        if (bound || destroyed) return
        bound = true
        onBind()
        children.toList().forEach { it.bind() }
    }

    /** Disposes what the view bound while it was bound. */
    fun unbind() {
        if (!bound) return
        children.toList().forEach { it.unbind() }
        bound = false
        unbindDisposables.clear()
        onUnbind()
    }

    fun destroy() {
        if (destroyed) return
        unbind()
        children.toList().forEach { it.destroy() }
        destroyed = true
        onDestroy()
        destroyDisposables.dispose()
        unbindDisposables.dispose()
        parent?.children?.remove(this)
    }

    /** Makes this a child: it follows the parent's lifecycle and sends its navigation messages up to it. */
    fun attachToParent(parent: PresentationModel) {
        check(this.parent == null) { "The presentation model already has a parent" }
        this.parent = parent
        parent.children.add(this)
        if (parent.created) create()
        if (parent.bound) bind()
    }

    /** Hands the message to the parent, or to [navigationMessages] for a presentation model without one. */
    fun sendNavigationMessage(message: NavigationMessage) {
        val parent = parent
        if (parent != null) parent.sendNavigationMessage(message) else navigationInput.accept(message)
    }

    fun <T : Any> accept(part: Part<T>, value: T) = part.accept(value)

    protected fun <T : Any> getObservable(part: Part<T>): Observable<T> = part.observable

    protected fun <T : Any> getConsumer(part: Part<T>): Consumer<T> = part.consumer

    protected fun untilDestroy(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    @JvmName("disposeOnDestroy")
    protected fun Disposable.untilDestroy() = untilDestroy(this)

    protected infix fun Disposable.untilDestroy(pm: PresentationModel) = pm.untilDestroy(this)

    protected infix fun <T> Observable<T>.subscribe(consumer: Consumer<in T>): Disposable = subscribe(consumer)

    internal fun untilUnbind(disposable: Disposable) {
        unbindDisposables.add(disposable)
    }

    internal fun <P : Part<*>> adopt(part: P): P = part.also { it.owner = this }

    /** Runs the subscription when the presentation model is created, and disposes it when it is destroyed. */
    internal fun subscribeOnCreate(subscription: () -> Disposable) {
        if (created) destroyDisposables.add(subscription()) else onCreateSubscriptions.add(subscription)
    }

    /** Parts made with the plain constructors (State<T>(), Action<T>()) learn here which model holds them. */
    private fun adoptParts() {
        var type: Class<*> = javaClass
        while (type != PresentationModel::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || !Part::class.java.isAssignableFrom(field.type)) continue
                field.isAccessible = true
                val part = field.get(this) as Part<*>?
                if (part != null && part.owner == null) adopt(part)
            }
            type = type.superclass
        }
    }
}
