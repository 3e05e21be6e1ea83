package app.dialog.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/** The saved-state types that the restarter branch of [LifecycleEventHandler] works with. */
typealias SavedStateOwner = SavedStateRegistryOwner
typealias StateRegistry = SavedStateRegistry
typealias AutoRecreatable = SavedStateRegistry.AutoRecreated

/** Stops [observer] from receiving this lifecycle's events. */
fun Lifecycle.b(observer: LifecycleObserver) = removeObserver(observer)

/** The store's view models by key (the store keeps its map to itself). */
@Suppress("UNCHECKED_CAST")
val ViewModelStore.a: Map<String, ViewModel>
    get() = ViewModelStore::class.java.getDeclaredField("mMap").apply { isAccessible = true }.get(this) as Map<String, ViewModel>

/** Has the saved-state handles of the store's view models attached again after the next recreation. */
fun SavedStateRegistry.scheduleRecreation() = runOnNextRecreation(
    Class.forName("androidx.lifecycle.SavedStateHandleController\$OnRecreation").asSubclass(AutoRecreatable::class.java)
)

/** The state saved under [key] before the recreation, handed out once. */
fun SavedStateRegistry.consumeRestoredState(key: String): android.os.Bundle? = consumeRestoredStateForKey(key)
