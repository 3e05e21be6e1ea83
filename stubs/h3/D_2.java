// Stand-in for Navigation's NavOptions (a type only here).
package h3;

public class D_2 {
}
