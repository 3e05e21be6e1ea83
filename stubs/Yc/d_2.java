// Stand-in for kotlinx.serialization's Encoder: i(serializer, value) encodes a value, p() encodes null.
package Yc;

public interface d_2 {
    <T> void i(Vc.b_2<T> serializer, T value);

    void p();
}
