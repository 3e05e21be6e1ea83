// Stand-in for the crash reporter's per-session user metadata files (internal): user id, custom
// keys and rollout state written as JSON beside the session.
package metadata

import java.io.File
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

class SessionFileStore(private val root: File) {
    fun sessionFile(sessionId: String, name: String): File = File(File(root, sessionId).apply { mkdirs() }, name)
}

class UserMetadataStore(val fileStore: SessionFileStore) {
    fun writeKeyData(sessionId: String, keys: Map<*, *>, internal: Boolean) {
        val json = JSONObject()
        keys.forEach { (k, v) -> json.put(k.toString(), v.toString()) }
        fileStore.sessionFile(sessionId, if (internal) "internal-keys" else "keys").writeText(json.toString(), charset)
    }

    fun writeRolloutState(sessionId: String, rollouts: List<*>) {
        fileStore.sessionFile(sessionId, "rollouts-state").writeText(JSONArray(rollouts.map { it.toString() }).toString(), charset)
    }

    companion object {
        @JvmField val charset: Charset = Charsets.UTF_8
    }
}

/** The user-data file's JSON. */
class UserMetadataJson {
    private val json = JSONObject()

    fun put(key: String, value: Any?) {
        json.put(key, value)
    }

    override fun toString(): String = json.toString()
}
