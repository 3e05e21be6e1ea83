// Stand-in for Compose's KeyEvent: the Android key event it wraps.
package keyinput

class KeyInputEvent(val nativeEvent: android.view.KeyEvent)
