// Stand-in for a dependency-injection component factory: provide() builds the component.
package inject

interface InstanceProvider {
    fun provide(): Any
}
