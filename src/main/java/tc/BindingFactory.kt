package tc

/** A one-argument callback, as the consent steps pass them on. */
typealias BindingFactory = (Any?) -> Any?
