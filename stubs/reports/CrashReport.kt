// Stand-in for the Facebook SDK's instrument report built from a crash's JSON text: its type and details, the file
// name it is written under, and the JSON it is written as.
package reports

import org.json.JSONObject

class CrashReport(json: String) {
    private val content: JSONObject? = try {
        JSONObject(json)
    } catch (e: Exception) {
        null
    }

    val type: String? = content?.optString("type")?.takeIf { it.isNotEmpty() }
    val details: String? = content?.optString("details")?.takeIf { it.isNotEmpty() }
    val fileName: String = "crash_log_" + (content?.optLong("timestamp", System.currentTimeMillis()) ?: System.currentTimeMillis()) + ".json"

    override fun toString(): String = content?.toString() ?: ""
}
