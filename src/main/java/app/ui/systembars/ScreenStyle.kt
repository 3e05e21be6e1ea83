package app.ui.systembars

import systembars.ShapeModel

/**
 * Holds a screen type and an icon type, with an optional [scheme].
 */
class ScreenStyle(
    val scheme: ShapeModel?,
    val screenType: BaseStateHolder,
    val iconType: IconType
)
