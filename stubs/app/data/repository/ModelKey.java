// Stand-in for Glide's ModelCache.ModelKey: a pooled key for one model; released keys wait in KEY_QUEUE.
package app.data.repository;

import java.util.ArrayDeque;

public final class ModelKey {
    public static final ArrayDeque KEY_QUEUE = new ArrayDeque(0);
    private Object model;

    public static ModelKey obtain(Object model) {
        ModelKey key;
        synchronized (KEY_QUEUE) {
            key = (ModelKey) KEY_QUEUE.poll();
        }
        if (key == null) key = new ModelKey();
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelKey && java.util.Objects.equals(model, ((ModelKey) o).model);
    }

    @Override
    public int hashCode() {
        return model == null ? 0 : model.hashCode();
    }
}
