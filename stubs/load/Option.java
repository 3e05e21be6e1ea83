// Stand-in for Glide's Option as the merged code makes it, create(default, key): wraps Glide's in-memory option.
package load;

public final class Option {
    public final com.bumptech.glide.load.Option<Object> option;

    private Option(com.bumptech.glide.load.Option<Object> option) {
        this.option = option;
    }

    public static Option create(Object defaultValue, String key) {
        return new Option(com.bumptech.glide.load.Option.memory(key, defaultValue));
    }
}
