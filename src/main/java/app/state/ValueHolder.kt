package app.state

/** A mutable slot holding one value: values.ValueHolder. */
typealias ValueHolder = values.ValueHolder
