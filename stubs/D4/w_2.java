// Stand-in for a data-transport TransportScheduleCallback (its kind only; the result is ignored).
package D4;

public class w_2 {
    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
    }
}
