// Stand-in for a library-internal request type that app.util2.AppUtils' accepts/provide take (a type only).
package t0;

public class g_2 {
}
