// Stand-in for Play Feature Delivery's local-testing XML parser state: the parser and the config builder.
package handlers

import localtesting.ConfigParser
import org.xmlpull.v1.XmlPullParser

class SplitInstallXmlParser(val parser: XmlPullParser, val builder: ConfigParser.Builder)
