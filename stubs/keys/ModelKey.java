// Stand-in name for Glide's MultiClassKey: a key of up to three classes.
package keys;

public class ModelKey extends com.bumptech.glide.util.MultiClassKey {
    public ModelKey(Class<?> first, Class<?> second, Class<?> third) {
        super(first, second, third);
    }
}
