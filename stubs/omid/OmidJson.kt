// Stand-in for OMID's JSON helper: create(x, y, width, height) makes the view geometry object.
package omid

import org.json.JSONObject

object OmidJson {
    @JvmStatic
    fun create(x: Int, y: Int, width: Int, height: Int): JSONObject = JSONObject().apply {
        put("x", x)
        put("y", y)
        put("width", width)
        put("height", height)
    }
}
