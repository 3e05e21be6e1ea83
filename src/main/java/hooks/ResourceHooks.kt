package hooks

/** Loads drawables: app.hooks.DrawableHelper. */
typealias ResourceHooks = app.hooks.DrawableHelper
