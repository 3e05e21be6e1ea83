package listeners

/** MainActivity's destination listener: app.toolbar.ToolbarNavListener. */
typealias DestinationListener = app.toolbar.ToolbarNavListener
