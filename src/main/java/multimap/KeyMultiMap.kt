package multimap

import androidx.collection.MutableScatterMap

/** Groups by key: each slot holds one value, or a MutableObjectList when a key has several. */
class KeyMultiMap(val map: MutableScatterMap<Any, Any>)
