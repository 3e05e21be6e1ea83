package app.core

/** A backend client with the context it works in. */
open class ApiHolder(val context: Any?, val client: Any?)
