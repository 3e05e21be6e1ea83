/*
 * Preference default that takes any object, while its equality, hash and text ignore it.
 */
package app.preference.defaults;

import app.model.PreferenceDefault;

public final class StringDefault extends PreferenceDefault {
    public StringDefault(Object defaultValue) {
        super(defaultValue);
    }

    @Override
    public final boolean equals(Object o) {
        // Any two StringDefault objects are equal, which fits the constant hash and the fixed
        // toString text.
        if (this != o) {
            if (!(o instanceof StringDefault)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2914;
    }

    @Override
    public final String toString() {
        return "StringDefault(default=[])";
    }
}
