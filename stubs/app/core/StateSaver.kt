// Stand-in for the Compose runtime Saver built from a save function and a restore function.
package app.core

/** [save] turns a state into saved values; [restore] rebuilds the state from them. */
class StateSaver(val kind: Int, val save: Any, val restore: Any)
