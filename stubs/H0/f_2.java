// Stand-in for a library-internal pool factory (dispatcher and pool size config).
package H0;

public class f_2 {
    public final A4.f_2 dispatcher;
    public final a_2 config;

    public f_2(A4.f_2 dispatcher, a_2 config) {
        this.dispatcher = dispatcher;
        this.config = config;
    }
}
