// Stand-in for Compose's platform typeface factory and FontWeight: the default typeface at a weight and style.
package fonts

import android.graphics.Typeface

class Weight(val value: Int) {
    override fun equals(other: Any?) = other is Weight && value == other.value

    override fun hashCode() = value

    companion object {
        @JvmField
        val NORMAL = Weight(400)
    }
}

interface TypefaceFactory {
    fun createDefault(weight: Weight, style: Int): Typeface
}
