package app.dialogs

import com.obverex.photoeditor.apps.ui.dialogs.CallbackType

/**
 * Stateless singleton, so there is one shared instance and identity comparison suffices.
 */
object RetryCallbackType : CallbackType()
