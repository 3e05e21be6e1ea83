// Stand-in for the data-transport TransportFactory (a type only here).
package N7;

public interface h_2 {
}
