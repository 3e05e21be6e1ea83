// Stand-in for a dependency-injection component built from three cached providers.
package component

class ProvidedComponent(val first: Any?, val second: Any?, val third: Any?)
