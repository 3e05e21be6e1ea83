/*
 * Dispatches lifecycle events to one of several behaviours chosen by kind, casting target to the
 * type that branch expects. Kind 0 expects ON_CREATE first. It instantiates the classes listed in
 * restored saved state and passes each view model in the owner's store to c0_2.a. Kind 1 marks an
 * ActiveStateHolder inactive on any event. Kind 2 keeps a DialogNavigator's back stack and pending
 * transitions in step with a DialogFragment's create, resume, stop and destroy events. Kind 3 and
 * every other kind dismiss a still-showing dialog on ON_DESTROY.
 */
package app.dialog.lifecycle

import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.c0_2
import com.github.cyvirel.base.dialog.CommonExitDialog
import com.github.cyvirel.base.dialog.CommonSubscriptionTrackingDialog
import navigation.DialogNavigator
import state.ActiveStateHolder

/**
 * kind selects the branch, and target must have the type that branch casts to, or onStateChanged
 * throws ClassCastException.
 */
class LifecycleEventHandler(
    val target: Any,
    val kind: Int,
) : LifecycleEventObserver {

    /**
     * Here event is the LifecycleOwner that emitted the change and state is the Lifecycle.Event
     * itself.
     */
    override fun onStateChanged(event: LifecycleOwner, state: Lifecycle.Event) {

        when (kind) {

            // =========================
            // RESTARTER
            // =========================
            0 -> {
                val owner = target as SavedStateOwner
                // Any first event other than ON_CREATE throws AssertionError, so this observer
                // must be added while the owner's next event is still ON_CREATE.
                if (state == Lifecycle.Event.ON_CREATE) {
                    // Passes this observer to b on the emitting lifecycle before any restored
                    // state is read.
                    event.lifecycle.b(this)

                    val bundle = owner.savedStateRegistry.consumeRestoredState("androidx.savedstate.Restarter")
                    // A null bundle means nothing is recreated.
                    if (bundle != null) {
                        // A bundle that lacks a string list under classes_to_restore throws
                        // instead of being skipped.
                        val classNames = bundle.getStringArrayList("classes_to_restore")
                            ?: throw IllegalStateException(
                                "SavedState with restored state for the component " +
                                        "\"androidx.savedstate.Restarter\" must contain list of strings by the key " +
                                        "\"classes_to_restore\"",
                            )

                        classNames.forEach { className ->
                            val `class` = try {
                                // Loads each class through this class's loader without
                                // initializing it. asSubclass throws ClassCastException if the
                                // class is not an AutoRecreatable.
                                Class.forName(
                                    className,
                                    false,
                                    LifecycleEventHandler::class.java.classLoader
                                ).asSubclass(AutoRecreatable::class.java)
                            } catch (e: ClassNotFoundException) {
                                throw RuntimeException("Class $className wasn't found", e)
                            }
                            val constructor = try {
                                // Each listed class needs a no-argument constructor.
                                `class`.getDeclaredConstructor()
                            } catch (e: NoSuchMethodException) {
                                throw IllegalStateException(
                                    "Class ${`class`.simpleName} must have " +
                                            "default constructor in order to be automatically " +
                                            "recreated", e
                                )
                            }
                            // Lets a private or package-private no-argument constructor be
                            // invoked.
                            constructor.isAccessible = true
                            val newInstance = try {
                                // Any failure during construction, including an exception thrown
                                // by the constructor, is rethrown as RuntimeException.
                                constructor.newInstance()
                            } catch (e: Exception) {
                                throw RuntimeException("Failed to instantiate $className", e)
                            }

                            // This check runs after the instance is built, so with a
                            // non-ViewModelStoreOwner the first class is still constructed before
                            // the throw.
                            if (owner !is ViewModelStoreOwner) {
                                throw IllegalStateException(
                                    "Internal error: OnRecreation should be registered only on" +
                                            " components that implement ViewModelStoreOwner. Received" +
                                            " owner: $owner"
                                )
                            }
                            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
                            val savedStateRegistry: StateRegistry = owner.savedStateRegistry
                            // Iterates a snapshot of the keys, so changes to a made during the
                            // loop do not affect the iteration. Keys mapped to null are skipped.
                            for (key in HashSet(viewModelStore.a.keys)) {
                                val viewModel: ViewModel = viewModelStore.a[key] ?: continue
                                c0_2.a(viewModel, savedStateRegistry, owner.lifecycle)
                            }
                            // scheduleRecreation runs once per listed class whenever the store is
                            // non-empty. With three class names and one view model, it is called
                            // three times.
                            if (HashSet(viewModelStore.a.keys).isNotEmpty()) {
                                savedStateRegistry.scheduleRecreation()
                            }
                        }
                    }
                } else {
                    throw AssertionError("Next event must be ON_CREATE")
                }
            }

            // Every event, of any type, sets the holder inactive.
            1 -> {
                (target as ActiveStateHolder).setActive(false)
            }

            // =========================
            // NAVIGATION
            // =========================
            2 -> {
                val navigator = target as DialogNavigator

                when (state) {
                    // A dialog whose tag matches no back-stack entry id is dismissed as soon as it
                    // is created.
                    Lifecycle.Event.ON_CREATE -> {
                        val dialogFragment = event as DialogFragment
                        val restored =
                            navigator.state().backStack.flow.value.any { it.id == dialogFragment.tag }
                        if (!restored) {
                            dialogFragment.dismiss()
                        }
                    }

                    // Completes only the last in-progress transition whose id equals the
                    // fragment's tag. If none matches, nothing happens.
                    Lifecycle.Event.ON_RESUME -> {
                        val fragment = event as DialogFragment
                        navigator.state().transitionsInProgress.flow.value
                            .filter { it.id == fragment.tag }
                            .lastOrNull()
                            ?.let {
                                navigator.state().completeTransition(it)
                            }
                    }

                    Lifecycle.Event.ON_STOP -> {
                        val dialogFragment = event as DialogFragment
                        // Only a dialog whose window is no longer showing is popped. A stop while
                        // it is still showing leaves the back stack unchanged.
                        if (!dialogFragment.requireDialog().isShowing) {
                            val backStack = navigator.state().backStack.flow.value
                            // Example: back stack [A, B, C] and this dialog is B. index is 1,
                            // currentTop is B and topEntry is C, so the mismatch is logged and
                            // popEntry(1, B, false) runs. If the tag is absent, index is -1,
                            // getOrNull gives null and nothing is popped.
                            val index = backStack.indexOfLast { it.id == dialogFragment.tag }
                            val currentTop = backStack.getOrNull(index)
                            val topEntry = backStack.lastOrNull()

                            if (topEntry != currentTop) {
                                Log.i(
                                    "DialogFragmentNavigator",
                                    "Dialog $dialogFragment was dismissed while it was not the " +
                                            "top of the back stack, popping all dialogs above this " +
                                            "dismissed dialog"
                                )
                            }
                            currentTop?.let {
                                navigator.popEntry(index, it, false)
                            }
                        }
                    }

                    // Completes a matching pending transition as on resume, then passes this
                    // observer to b, so destroy is the last event this branch handles.
                    Lifecycle.Event.ON_DESTROY -> {
                        val fragment = event as DialogFragment
                        navigator.state().transitionsInProgress.flow.value
                            .filter { it.id == fragment.tag }
                            .lastOrNull()
                            ?.let {
                                navigator.state().completeTransition(it)
                            }

                        event.lifecycle.b(this)
                    }

                    else -> {}
                }
            }
            3 -> {
                // The dialog is dismissed on ON_DESTROY only while it is showing, so an already
                // closed dialog is left alone.
                val dialog = target as CommonExitDialog<*>
                if (state == Lifecycle.Event.ON_DESTROY) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
            else -> {
                // Every kind other than 0 to 3 lands here, so target must then be a
                // CommonSubscriptionTrackingDialog.
                val dialog = target as CommonSubscriptionTrackingDialog
                if (state == Lifecycle.Event.ON_DESTROY) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
