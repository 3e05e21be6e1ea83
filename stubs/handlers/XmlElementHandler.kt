// Stand-in for Play Feature Delivery's local-testing XML element handler.
package handlers

interface XmlElementHandler {
    fun parseSplitInstallError()
}
