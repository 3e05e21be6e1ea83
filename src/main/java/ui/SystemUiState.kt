package ui

import android.view.Window
import androidx.fragment.app.Fragment
import app.ui.systembars.SystemBarsController
import app.ui.systembars.SystemUIState
import com.github.cyvirel.utils.system_ui.SystemUIController

/** The controller that styles this window's bars, made once per window. */
fun Window.systemUiController(): SystemUIController =
    SystemUIController.containerWindowCache.getOrPut(this) { SystemUIController(this) } as SystemUIController

private fun Window.existingController(): SystemUIController? =
    SystemUIController.containerWindowCache[this] as? SystemUIController

/** The bar types and icon types the controller shows now. */
fun SystemUIController.currentState() =
    SystemUIState(statusBarState, navigationBarState, statusBarIconStyle, navigationBarIconStyle)

private fun SystemUIController.restore(state: SystemUIState) {
    addStatusBarRequest(state.statusBarType, state.statusBarIconType)
    addNavigationBarRequest(state.navigationBarType, state.navigationBarIconType)
}

/** Saves the window's bar state while its activity is paused. */
fun Window.onPause() {
    existingController()?.let { SystemBarsController.windows[this] = it.currentState() }
}

/** Applies the state saved at pause again. */
fun Window.onResume() {
    val state = SystemBarsController.windows[this] as? SystemUIState ?: return
    existingController()?.restore(state)
}

/** Applies again the bar state this fragment had when it was last paused. */
fun Fragment.resumeSystemUi() {
    val state = SystemBarsController.fragments[this] as? SystemUIState ?: return
    activity?.window?.existingController()?.restore(state)
}
