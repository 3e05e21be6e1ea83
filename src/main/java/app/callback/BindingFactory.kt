package app.callback

/**
 * The one-argument callback that the files pass around; it is Kotlin's own Function1, so lambdas,
 * implementing classes and Java callers all fit.
 */
typealias BindingFactory = (Any?) -> Any?
