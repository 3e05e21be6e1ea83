/*
 * Preference default holding a boolean, with value-based equality, so two instances built with the
 * same flag compare equal and hash alike.
 */
package app.preference.defaults;

import app.model.PreferenceDefault;

public final class BooleanDefault extends PreferenceDefault {
    public final boolean defaultValue;

    public BooleanDefault(boolean defaultValue) {
        super(Boolean.valueOf(defaultValue));
        this.defaultValue = defaultValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BooleanDefault) {
                BooleanDefault other = (BooleanDefault) o;
                if (defaultValue == other.defaultValue) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The same constants as Boolean.hashCode (1231 for true, 1237 for false), so equal
        // defaults always share a hash.
        if (defaultValue) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        return "BooleanDefault(default=" + defaultValue + ")";
    }
}
