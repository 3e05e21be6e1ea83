// Stand-in for the Compose text modifier nodes that carry a text substitution.
package app.text

open class TextStringNode {
    var textSubstitution: Any? = null
}

open class AnnotatedTextNode {
    var textSubstitution: Any? = null
}
