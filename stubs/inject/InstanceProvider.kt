// Stand-in for a dependency-injection component factory: provide() builds the component. Firebase's Provider names
// the same thing get(): an implementation gives either one, and the other hands it on.
package inject

interface InstanceProvider {
    fun provide(): Any = get() ?: throw NullPointerException("Cannot return null from a non-@Nullable component")

    fun get(): Any? = provide()
}
