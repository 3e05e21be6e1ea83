package app.model

/** What the backend answered for a run: its output [id], where the result will be stored, and the input it ran on. */
data class UpdateParams(val id: String, val storage: List<String>, val outputId: String)
