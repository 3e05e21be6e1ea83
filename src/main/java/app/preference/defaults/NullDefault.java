/*
 * Preference default whose shared instance has a null default; nullDefault and INSTANCE refer to
 * the same object.
 */
package app.preference.defaults;

import app.model.PreferenceDefault;

public final class NullDefault extends PreferenceDefault {
    public static final NullDefault nullDefault = new NullDefault(null);
    public static final NullDefault INSTANCE = nullDefault;

    public NullDefault(Object defaultValue) {
        super(defaultValue);
    }

}
