package com.github.cyvirel.base.component

import android.content.Context
import android.util.AttributeSet
import com.obverex.photoeditor.apps.view.SplashProgressBar

/**
 * The library's name for the gradient progress bar with an indicator and percent text; it is the
 * app's [SplashProgressBar].
 */
class CommonSplashProgressBar(context: Context, attrs: AttributeSet?) : SplashProgressBar(context, attrs)
