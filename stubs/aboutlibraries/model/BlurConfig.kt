// Stand-in for the relative-padding offsets of a view (left, top, right, bottom): AndroidX's Insets.
package aboutlibraries.model

typealias BlurConfig = androidx.core.graphics.Insets
