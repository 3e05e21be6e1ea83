package functions

/** Same callback type as app.callback.BindingFactory: Kotlin's Function1. */
typealias BindingFactory = (Any?) -> Any?
