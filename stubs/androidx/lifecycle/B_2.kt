// Stand-in name for lifecycle-runtime's LifecycleRegistry (B_2: d its current state, a() adds an observer).
package androidx.lifecycle

open class B_2(owner: LifecycleOwner) : LifecycleRegistry(owner) {
    val d: Lifecycle.State
        get() = currentState

    fun a(observer: LifecycleObserver) = addObserver(observer)
}
