/*
 * Pairs a bar type with an icon type for both bars.
 */
package app.ui.systembars

data class SystemUIState(
    val statusBarType: BaseStateHolder,
    val navigationBarType: BaseStateHolder,
    val statusBarIconType: IconType,
    val navigationBarIconType: IconType
)
