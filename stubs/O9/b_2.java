// Stand-in for FCM's MessagingClientEvent.MessageType.
package O9;

public enum b_2 {
    UNKNOWN, DATA_MESSAGE, TOPIC, DISPLAY_NOTIFICATION
}
