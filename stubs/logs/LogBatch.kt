// Stand-ins for the transport runtime's batched log request and the backend's answer, which says how long to wait
// before the next request.
package logs

import org.json.JSONObject
import java.io.Reader

class LogBatch(@JvmField val requests: List<Any?>)

class LogResponse(@JvmField val waitMillis: Long) {
    companion object {
        @JvmStatic
        fun parse(reader: Reader): LogResponse {
            val json = JSONObject(reader.readText())
            return LogResponse(json.optString("nextRequestWaitMillis", "0").toLongOrNull() ?: 0L)
        }
    }
}
