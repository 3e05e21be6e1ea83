package navstate

/** The billing SDK start listener, as the dispatcher names it. */
typealias BooleanListener = app.listeners.CallbackLambda
