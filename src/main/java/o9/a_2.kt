package o9

import n9.P0_2

/** Writes data sources as text. */
class a_2 {
    fun l(source: P0_2): String = source.text

    companion object {
        @JvmField
        val a = a_2()
    }
}
