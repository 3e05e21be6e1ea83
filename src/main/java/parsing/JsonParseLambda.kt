package parsing

import com.mikepenz.aboutlibraries.entity.Funding
import org.json.JSONObject

/** Builds a licence-screen entity from JSON; kind 2 builds a Funding (platform, url). */
class JsonParseLambda(@Suppress("unused") private val kind: Int) : (JSONObject) -> Any? {
    override fun invoke(json: JSONObject): Any? = Funding(json.getString("platform"), json.getString("url"))
}
