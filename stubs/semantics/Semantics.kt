// Stand-in for Compose UI semantics: a node's property map, its property keys and setters, and labelled actions.
package semantics

/** A semantics node's properties by key. */
class NodeProperties {
    val values = LinkedHashMap<Any, Any?>()

    fun put(key: Any, value: Any?) {
        values[key] = value
    }

    operator fun get(key: Any): Any? = values[key]
}

/** A semantics property key; assign() sets it on a node. */
class PropertyKey<T>(@JvmField val name: String) {
    fun assign(properties: NodeProperties, value: T) = properties.put(this, value)

    override fun toString(): String = name
}

object PropertyKeys {
    @JvmField
    val priority = PropertyKey<Float>("TraversalIndex")

    @JvmField
    val label = PropertyKey<String>("ContentDescription")
}

object PropertySetters {
    @JvmStatic
    fun setLabel(properties: NodeProperties, label: String) = PropertyKeys.label.assign(properties, label)
}

object ActionKeys {
    @JvmField
    val primaryAction = PropertyKey<ActionValue>("OnClick")
}

/** An action with an optional label. */
class ActionValue(@JvmField val label: String?, @JvmField val action: Function<*>?)
