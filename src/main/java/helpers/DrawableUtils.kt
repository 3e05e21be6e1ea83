package helpers

/** Loads drawables: app.hooks.DrawableHelper. */
typealias DrawableUtils = app.hooks.DrawableHelper
