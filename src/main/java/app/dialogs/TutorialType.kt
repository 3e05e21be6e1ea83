package app.dialogs

/**
 * Which photo tips the tutorial dialog shows: rooms (HOME) or faces.
 */
enum class TutorialType { HOME, FACE }
