// Stand-in for the Facebook SDK's instrument (crash) report: one report file, valid when it holds a JSON object.
package reports

import org.json.JSONObject
import java.io.File

class ReportData(val file: File) {
    val content: JSONObject? = try {
        JSONObject(file.readText())
    } catch (e: Exception) {
        null
    }

    /** The report's time, from its file name (crash_log_<time>.json). */
    val timestamp: Long = file.name.removePrefix("crash_log_").removeSuffix(".json").toLongOrNull() ?: 0L

    fun isValid(): Boolean = content != null

    fun clear() {
        file.delete()
    }

    override fun toString(): String = content?.toString() ?: ""
}
