// Stand-in for Play Feature Delivery's local_testing_config.xml parser.
package localtesting

import android.util.Log
import handlers.TagHandler
import org.xmlpull.v1.XmlPullParser

class ConfigParser(val parser: XmlPullParser) {
    val builder = Builder()

    /** Runs the handler for each start tag named [name] in the document. */
    fun readElement(name: String, handler: TagHandler) {
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == name) handler.run()
        }
    }

    class Builder {
        var defaultErrorCode: Int? = null
        val errorCodesByModule = LinkedHashMap<String, Int>()

        fun build() = LocalTestingConfig(defaultErrorCode, errorCodesByModule)
    }

    object Logger {
        fun error(format: String, vararg args: Any?) {
            Log.e("SplitInstall", String.format(format, *args))
        }
    }

    companion object {
        @JvmField
        val logger = Logger
    }
}
