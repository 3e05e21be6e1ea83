// Stand-in for Compose's Key values: an Android key code in the high 32 bits of a Long.
package keyinput

import android.view.KeyEvent

object KeyCodes {
    @JvmStatic
    fun of(keyCode: Int): Long = keyCode.toLong() shl 32

    @JvmStatic
    fun matches(key: Long, other: Long): Boolean = key == other

    val NAVIGATE_PREVIOUS = of(KeyEvent.KEYCODE_NAVIGATE_PREVIOUS)
    val NAVIGATE_NEXT = of(KeyEvent.KEYCODE_NAVIGATE_NEXT)
    val TAB = of(KeyEvent.KEYCODE_TAB)
    val DIRECTION_RIGHT = of(KeyEvent.KEYCODE_DPAD_RIGHT)
    val DIRECTION_LEFT = of(KeyEvent.KEYCODE_DPAD_LEFT)
    val DIRECTION_UP = of(KeyEvent.KEYCODE_DPAD_UP)
    val DIRECTION_DOWN = of(KeyEvent.KEYCODE_DPAD_DOWN)
    val PAGE_UP = of(KeyEvent.KEYCODE_PAGE_UP)
    val PAGE_DOWN = of(KeyEvent.KEYCODE_PAGE_DOWN)
    val DIRECTION_CENTER = of(KeyEvent.KEYCODE_DPAD_CENTER)
    val ENTER = of(KeyEvent.KEYCODE_ENTER)
    val NUMPAD_ENTER = of(KeyEvent.KEYCODE_NUMPAD_ENTER)
    val BACK = of(KeyEvent.KEYCODE_BACK)
    val ESCAPE = of(KeyEvent.KEYCODE_ESCAPE)
}
