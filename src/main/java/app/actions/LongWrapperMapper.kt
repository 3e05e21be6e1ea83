package app.actions

import callbacks.BindingFactory
import values.LongBox
import values.LongConverter

object LongWrapperMapper : BindingFactory {
    override fun invoke(value: Any?): LongBox {
        // A stored `false` stands for the default value, anything else is an Int
        if (value == false) {
            // Any value other than `false` must be an Int; null or another type throws
            // ClassCastException.
            return LongBox(LongBox.DEFAULT)
        }
        return LongBox(LongConverter.fromInt(value as Int))
    }
}
