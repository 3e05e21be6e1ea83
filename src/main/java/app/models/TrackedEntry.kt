package app.models

/** A state value handed to OnActivityChanged listeners. */
interface TrackedEntry
