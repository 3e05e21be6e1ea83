// Stand-in for FCM's MessagingClientEventExtension (wraps one event for the transport).
package O9;

public class e_2 {
    public final d_2 event;

    public e_2(d_2 event) {
        this.event = event;
    }
}
