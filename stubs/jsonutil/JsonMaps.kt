// Stand-in for OMID's JSON helper: a JSON object's top-level entries as a map.
package jsonutil

import org.json.JSONObject

object JsonMaps {
    @JvmStatic
    fun toMap(json: JSONObject): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        for (key in json.keys()) map[key] = json.opt(key)
        return map
    }
}
