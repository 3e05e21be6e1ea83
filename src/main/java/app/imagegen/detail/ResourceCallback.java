/*
 * Adapts a load callback onto the view model's styles LiveData, so that success, error and loading
 * each post one Resource value. postValue can be called from any thread, and LiveData delivers the
 * latest posted value on the main thread.
 */
package app.imagegen.detail;

import callback.LoadCallback;

import com.obverex.photoeditor.apps.data.model.Resource;

import java.util.List;

public final class ResourceCallback implements LoadCallback {
    public final DetailViewModel viewModel;

    public ResourceCallback(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final void onSuccess(List animationStyles) {
        this.viewModel.getStylesData().postValue(new Resource.Success(animationStyles, null, null));
    }

    @Override
    public final void onError(String errorMessage) {
        // The error carries the message and no data.
        this.viewModel.getStylesData().postValue(new Resource.Error(null, errorMessage, null));
    }

    @Override
    public final void onLoading() {
        this.viewModel.getStylesData().postValue(new Resource.Loading());
    }
}
