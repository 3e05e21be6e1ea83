// Stand-in for a dependency-injection instance holder.
package holder;

public class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
