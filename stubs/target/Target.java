// Stand-in for Glide's Target in the form the merged code writes it (onResourceReady without a transition): where a
// load puts its resource, and the lifecycle calls that it gets.
package target;

import android.graphics.drawable.Drawable;

import request.Request;
import request.SizeReadyCallback;

public interface Target {
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(Object resource);

    void onLoadCleared(Drawable placeholder);

    void getSize(SizeReadyCallback callback);

    void removeCallback(SizeReadyCallback callback);

    void setRequest(Request request);

    Request getRequest();

    void onStart();

    void onStop();

    void onDestroy();
}
