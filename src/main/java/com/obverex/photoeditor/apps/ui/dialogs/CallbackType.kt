/*
 * Empty abstract base class that @Keep protects from removal during code shrinking.
 */
package com.obverex.photoeditor.apps.ui.dialogs

import androidx.annotation.Keep

@Keep
abstract class CallbackType
