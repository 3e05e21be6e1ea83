// Stand-in for Glide's ModelLoader as the engine's generators call it: what loads a model at a size.
package app.model;

import options.Options;

public interface ModelLoader {
    LoadData buildLoadData(Object model, int width, int height, Options options);
}
