// Stand-in for the lifecycle library's saved-state handle hook under an obfuscated name: a(vm, registry, lifecycle) attaches the view model's saved-state handle.
package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

object c0_2 {
    @JvmStatic
    fun a(viewModel: ViewModel, registry: SavedStateRegistry, lifecycle: Lifecycle) {
        LegacySavedStateHandleController.attachHandleIfNeeded(viewModel, registry, lifecycle)
    }
}
