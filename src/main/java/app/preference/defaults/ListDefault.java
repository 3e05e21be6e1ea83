/*
 * Preference default that accepts any object as its default, while equality, hash and text all
 * ignore that object.
 */
package app.preference.defaults;

import collections.EmptyItems;
import app.model.PreferenceDefault;

public final class ListDefault extends PreferenceDefault {
    public ListDefault(Object defaultValue) {
        super(defaultValue);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Any ListDefault equals any other, whatever value it was built with.
            if (o instanceof ListDefault) {
                EmptyItems empty = EmptyItems.INSTANCE;
                if (empty.equals(empty)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps all equal instances hashing alike.
        return 1;
    }

    @Override
    public final String toString() {
        // Prints EmptyItems.INSTANCE, not the value passed to the constructor.
        return "ListDefault(default=" + EmptyItems.INSTANCE + ")";
    }
}
