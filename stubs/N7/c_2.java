// Stand-in for the data-transport Encoding (its name, e.g. "proto").
package N7;

public class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}
