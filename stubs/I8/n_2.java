// Stand-in for Play Feature Delivery's SplitInstallManagerFactory holder: a_4 is the one component, made on first use.
package I8;

public class n_2 {
    public static l4.d_2 a_4;
}
