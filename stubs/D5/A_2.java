// Stand-in for a posted block of the UI dispatcher (a Runnable).
package D5;

public interface A_2 extends Runnable {
}
