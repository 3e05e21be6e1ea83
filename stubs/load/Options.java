// Stand-in for Glide's Options as the merged decoders read them: the value of a load.Option (its default when unset).
package load;

public final class Options {
    public final com.bumptech.glide.load.Options options;

    public Options(com.bumptech.glide.load.Options options) {
        this.options = options;
    }

    public Object get(Option option) {
        return options.get(option.option);
    }
}
