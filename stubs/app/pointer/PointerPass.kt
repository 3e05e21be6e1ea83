// Stand-in for Compose's PointerEventPass.
package app.pointer

enum class PointerPass { Initial, Main, Final }
