/*
 * Preference default holding an int, with equality and hash based only on that value.
 */
package app.preference.defaults;

import app.model.PreferenceDefault;
import text.StringAppender;

public final /* data */ class IntDefault extends PreferenceDefault {
    public final int defaultValue;

    public IntDefault(int defaultValue) {
        super(Integer.valueOf(defaultValue));
        this.defaultValue = defaultValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof IntDefault) {
                IntDefault other = (IntDefault) o;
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
        // The value is its own hash: IntDefault(7) hashes to 7 and equals any other IntDefault(7).
        return defaultValue;
    }

    @Override
    public final String toString() {
        // Builds the text by passing the value, the prefix and the closing parenthesis to
        // StringAppender.wrap.
        return StringAppender.wrap(defaultValue, "IntDefault(default=", ")");
    }
}
