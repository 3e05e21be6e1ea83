// Stand-in name for Gson's LinkedTreeMap (an insertion-ordered map; the flag allows null values).
package com.google.gson.internal

typealias m_2 = LinkedTreeMap<Any, Any?>
