/*
 * Preference default fixed at 0L. Any LongDefault equals any other, and all of them hash to 0.
 */
package app.preference.defaults;

import app.model.PreferenceDefault;

public final /* data */ class LongDefault extends PreferenceDefault {
    public LongDefault() {
        super(Long.valueOf(0L));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the type is checked, since every instance holds the same value.
        if (!(o instanceof LongDefault)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (int) 0L;
    }

    @Override
    public final String toString() {
        return "LongDefault(default=0)";
    }
}
