/*
 * Has two roles. As an OnFailureListener, it logs model-preload failures through
 * MobileVisionBase's logger. As an InstanceFactory, create returns a new registrar only when the
 * request's set of ThemeAttrs is empty; if the set has any element, it throws the error built by
 * MessageFormatter.elementError.
 */
package app.theme;

import app.actions.PickerRequest;
import app.compose.MessageFormatter;

import com.google.android.gms.tasks.OnFailureListener;

import components.InstanceFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ModelPreloadRegistrar implements OnFailureListener, InstanceFactory {

    /**
     * Two separate instances: MobileVisionBase attaches failureListener to its preload task.
     */
    public static final ModelPreloadRegistrar failureListener;
    public static final ModelPreloadRegistrar registrar;

    static {
        failureListener = new ModelPreloadRegistrar();
        registrar = new ModelPreloadRegistrar();
    }

    @Override
    public void onFailure(Exception e) {
        MobileVisionBase.logger.e("MobileVisionBase", "Error preloading model resource", e);
    }

    @Override
    public Object create(PickerRequest pickerRequest) {
        Set instances = pickerRequest.setOf(ThemeAttrs.class);
        ModelPreloadRegistrar modelPreloadRegistrar = new ModelPreloadRegistrar();
        HashMap map = new HashMap();
        HashMap hashMap = new HashMap();
        Iterator iterator = instances.iterator();
        // One element is enough to fail; the set is never walked further.
        if (iterator.hasNext()) {
            throw MessageFormatter.elementError(iterator);
        }
        return modelPreloadRegistrar;
    }
}
