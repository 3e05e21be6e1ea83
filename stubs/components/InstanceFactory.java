// Stand-in for Firebase components' ComponentFactory: makes an instance from the container it is handed.
package components;

import app.actions.PickerRequest;

public interface InstanceFactory {
    Object create(PickerRequest container);
}
