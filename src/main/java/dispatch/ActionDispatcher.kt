package dispatch

/** The screens' action dispatcher: app.dispatch.ActionDispatcher. */
typealias ActionDispatcher = app.dispatch.ActionDispatcher
