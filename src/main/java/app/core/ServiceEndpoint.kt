package app.core

/** The store of module runs, as the push service reaches it. */
typealias ServiceEndpoint = OutputRepository
