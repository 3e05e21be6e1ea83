// Stand-in for kotlinx.serialization's KSerializer: its descriptor's b() tells whether the type is nullable.
package Vc;

public interface b_2<T> {
    Descriptor getDescriptor();

    interface Descriptor {
        boolean b();
    }
}
