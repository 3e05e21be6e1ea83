// Stand-in for Glide's Option as the merged loaders make it, create(default, key): a named option with a default.
package options;

public final class Option {
    public final Object defaultValue;
    public final String key;

    private Option(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static Option create(Object defaultValue, String key) {
        return new Option(defaultValue, key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Option && key.equals(((Option) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
