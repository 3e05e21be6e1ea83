// Stand-in for a library-internal pool size config: sizes from the device memory class (MB).
package H0;

public class a_2 {
    public final int memoryClass;

    public a_2(int memoryClass) {
        this.memoryClass = memoryClass;
    }
}
