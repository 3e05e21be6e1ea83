// Stand-in for Compose's Key(nativeKeyCode) under an obfuscated name: the key code packed as keyinput.KeyCodes does.
package com.bumptech.glide

object d_2 {
    @JvmStatic
    fun a(keyCode: Int): Long = keyinput.KeyCodes.of(keyCode)
}
