/*
 * Shared, insertion-ordered map of callbacks; ActionClickListener looks entries up by string key
 * and casts them to Function1.
 */
package app.hooks;

import java.util.LinkedHashMap;

public abstract class CallbackRegistry {
    public static final LinkedHashMap callbacks = new LinkedHashMap();
}
