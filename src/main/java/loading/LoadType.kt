package loading

/** Where a loading step happens. */
enum class LoadType { SPLASH }
