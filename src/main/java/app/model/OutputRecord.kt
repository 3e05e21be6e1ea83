package app.model

/** One module run as the device keeps it: its output id, app, status and result files. */
data class OutputRecord(
    val outputId: String,
    val app: String,
    val status: String,
    val type: String,
    val items: List<String>,
    val options: OutputOptions?,
    val startTime: Long,
    val endTime: Long
)

/** Where a run's result is stored and the input it ran on. */
data class OutputOptions(val storage: List<String> = emptyList(), val input: String? = null)
