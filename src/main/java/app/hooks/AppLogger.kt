package app.hooks

/** Plain debug log used by the AI screens; same output as [Logger2.log]. */
object AppLogger {
    @JvmStatic fun log(tag: String, message: String?) = Logger2.log(tag, message)
}
