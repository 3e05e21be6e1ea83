package app.binding

/** The view binding a dialog inflates. */
typealias DialogBinding = androidx.viewbinding.ViewBinding
