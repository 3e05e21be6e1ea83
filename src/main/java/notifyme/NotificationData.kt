package notifyme

/** One periodic notification: its texts, small icon and large image; disabled ones are not shown. */
data class NotificationData(val title: String, val text: String, val iconRes: Int, val imageRes: Int) {
    var enabled: Boolean = true
}
