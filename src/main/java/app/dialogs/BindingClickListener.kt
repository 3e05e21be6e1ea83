package app.dialogs

/** Click handler bound to a screen's binding; kind 1 closes the place-detail big image. */
typealias BindingClickListener = ClickDispatcher
