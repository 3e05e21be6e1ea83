package app.model

/** The billing SDK start listener that a retry after reconnecting hands back to init. */
typealias InitConfig = app.listeners.CallbackLambda
