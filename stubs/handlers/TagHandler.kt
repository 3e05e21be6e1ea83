// Stand-in for Play Feature Delivery's config tag handler: kind 12 reads the local-testing-config element's error codes.
package handlers

import localtesting.ConfigParser

class TagHandler(private val configParser: ConfigParser, private val kind: Int) : Runnable {
    override fun run() {
        val parser = configParser.parser
        parser.getAttributeValue(null, "defaultErrorCode")?.toIntOrNull()?.let { configParser.builder.defaultErrorCode = it }
        for (i in 0 until parser.attributeCount) {
            val name = parser.getAttributeName(i)
            if (name.startsWith("errorCode:")) {
                parser.getAttributeValue(i).toIntOrNull()?.let { configParser.builder.errorCodesByModule[name.removePrefix("errorCode:")] = it }
            }
        }
    }
}
