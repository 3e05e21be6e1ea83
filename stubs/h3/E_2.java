// Stand-in for Navigation's NavOptionsBuilder: its options (a) with enter/exit/pop animations f, g, h, i, the pop-up-to id d and inclusive e.
package h3;

public class E_2 {
    public final Options a = new Options();
    public int d = -1;
    public boolean e;

    public static class Options {
        public int f, g, h, i;
    }
}
