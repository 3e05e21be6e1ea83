// Stand-in for the data-transport TransportFactory: a(name, encoding, transformer) gives a transport that hands events to its callback.
package Q7;

public interface r_2 extends N7.h_2 {
    Transport a(String name, N7.c_2 encoding, Object transformer);

    interface Transport {
        void a(N7.a_2 event, D4.w_2 callback);
    }
}
