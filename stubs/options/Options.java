// Stand-in for Glide's Options: the option values of one load; an unset option gives its default.
package options;

import java.util.HashMap;

public final class Options {
    private final HashMap<Option, Object> values = new HashMap<>();

    public Options set(Option option, Object value) {
        values.put(option, value);
        return this;
    }

    public Object get(Option option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }
}
