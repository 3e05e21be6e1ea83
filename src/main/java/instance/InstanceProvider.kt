package instance

/** Provides one fixed instance (the application context) to the transport runtime's graph. */
class InstanceProvider(val instance: Any?)
