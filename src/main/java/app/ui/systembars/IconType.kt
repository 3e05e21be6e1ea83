package app.ui.systembars

/** Light or dark bar icons; DARK asks for the light-bar look (dark icons on a light bar). */
enum class IconType { LIGHT, DARK }
