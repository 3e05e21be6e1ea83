// Stand-in for Play Feature Delivery's context module.
package module;

public class ContextModule {
    public final Object context;

    public ContextModule(Object context) {
        this.context = context;
    }
}
