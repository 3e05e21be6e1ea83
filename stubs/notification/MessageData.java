// Stand-in for Firebase Messaging's NotificationParams: reads the "gcm.n." notification keys of a push's data.
package notification;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

public class MessageData {
    private final Bundle data;

    public MessageData(Bundle data) {
        this.data = new Bundle(data);
    }

    public String getString(String key) {
        String value = data.getString(key);
        return value != null ? value : data.getString(key.replace("gcm.n.", "gcm.notification."));
    }

    /** The localization resource name given for the key ("<key>_loc_key"). */
    public String checkKey(String key) {
        return getString(key + "_loc_key");
    }

    /** The localization arguments given for the key ("<key>_loc_args", a JSON array), or null. */
    public Object[] getArray(String key) {
        JSONArray array = getJsonArray(key + "_loc_args");
        if (array == null) return null;
        Object[] args = new Object[array.length()];
        for (int i = 0; i < args.length; i++) args[i] = array.opt(i);
        return args;
    }

    public Integer getInt(String key) {
        String value = getString(key);
        if (value == null || value.isEmpty()) return null;
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /** The light settings ("gcm.n.light_settings": colour, on and off times), or null. */
    public int[] getInfo() {
        JSONArray array = getJsonArray("gcm.n.light_settings");
        if (array == null || array.length() != 3) return null;
        try {
            return new int[] {android.graphics.Color.parseColor(array.getString(0)), array.getInt(1), array.getInt(2)};
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The vibration timings ("gcm.n.vibrate_timings"), or null. */
    public long[] getDeliveryChannels() {
        JSONArray array = getJsonArray("gcm.n.vibrate_timings");
        if (array == null) return null;
        long[] timings = new long[array.length()];
        for (int i = 0; i < timings.length; i++) timings[i] = array.optLong(i);
        return timings;
    }

    /** The data left once the notification keys are taken out. */
    public Bundle flush() {
        Bundle rest = new Bundle(data);
        for (String key : data.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) rest.remove(key);
        }
        return rest;
    }

    private JSONArray getJsonArray(String key) {
        String value = getString(key);
        if (value == null || value.isEmpty()) return null;
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }
}
