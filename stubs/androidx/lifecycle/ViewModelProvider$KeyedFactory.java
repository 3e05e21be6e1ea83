// Bridge between two AndroidX versions that this build links: the fragment library's default factory
// (SavedStateViewModelFactory of lifecycle-viewmodel-savedstate 2.3.1) extends ViewModelProvider.KeyedFactory,
// which lifecycle-viewmodel 2.5.1 no longer has. Under the same binary name, a keyed factory created
// through the newer ViewModelProvider gets its key from the model class.
package androidx.lifecycle;

public abstract class ViewModelProvider$KeyedFactory extends ViewModelProvider.OnRequeryFactory
        implements ViewModelProvider.Factory {

    public abstract <T extends ViewModel> T create(String key, Class<T> modelClass);

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return create("androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName(), modelClass);
    }
}
