/*
 * Preference default fixed at 0.0F; the constructor takes no value, so every instance carries the
 * same default.
 */
package app.preference.defaults;

import app.model.PreferenceDefault;

public final /* data */ class FloatDefault extends PreferenceDefault {
    public FloatDefault() {
        super(Float.valueOf(0.0F));
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // With no per-instance value to compare, any FloatDefault equals any other.
            if (o instanceof FloatDefault) {
                if (Float.compare(0.0F, 0.0F) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // floatToIntBits(0.0F) is 0, so every instance hashes to 0.
        return Float.floatToIntBits(0.0F);
    }

    @Override
    public final String toString() {
        return "FloatDefault(default=0.0)";
    }
}
