// Stand-in for the Facebook SDK's ProfileCache under the merged name (kind 27): keeps the current profile.
package providers

class KeyedProvider(val kind: Int) {
    var value: Any? = null
}
