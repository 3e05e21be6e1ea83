package credits

/** A callback run once a step completes (the credits check, an install). */
typealias CompletionCallback = () -> Any?
