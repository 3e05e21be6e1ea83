/*
 * Tagged logger that writes to the Android log under the fixed tag PlayCore and prefixes each
 * message with its own tag. It also implements BindableQuery, returning the tag as its name and
 * binding nothing. Each level method checks Log.isLoggable before formatting, so disabled levels
 * never pay for String.format. The three constructors differ in how the tag is set and in
 * debugMode, which only toString reads.
 */
package app.db;

import app.compose.MessageFormatter;

import notification.MessageData;

import text.StringFormatter;

import strings.StringAppender;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class PlayCoreLogger implements BindableQuery {
   /**
    * Set by the constructor: the given value, 3 from MessageData, or 1 from the UID/PID
    * constructor. Only 2 changes toString.
    */
   public final int debugMode;
   public final String tag;

   public PlayCoreLogger(String tag, int debugMode) {
      this.debugMode = debugMode;
      this.tag = tag;
   }

   /**
    * Reads many gcm.n notification keys from params but stores only the gcm.n.body string, as the
    * tag, with debugMode fixed at 3.
    */
   public PlayCoreLogger(MessageData params) {
      this.debugMode = 3;
      params.getString("gcm.n.title");
      params.checkKey("gcm.n.title");
      Object[] titleArgs = params.getArray("gcm.n.title");
      String[] args;
      if (titleArgs != null) {
         args = new String[titleArgs.length];

         for(int index = 0; index < titleArgs.length; ++index) {
            args[index] = String.valueOf(titleArgs[index]);
         }
      } else {
         args = null;
      }

      String value = params.getString("gcm.n.body");
      this.tag = value;
      params.checkKey("gcm.n.body");
      Object[] bodyArgs = params.getArray("gcm.n.body");
      if (bodyArgs != null) {
         args = new String[bodyArgs.length];

         for(int index = 0; index < bodyArgs.length; ++index) {
            args[index] = String.valueOf(bodyArgs[index]);
         }
      } else {
         args = null;
      }

      params.getString("gcm.n.icon");
      // gcm.n.sound2 is read first, and gcm.n.sound only when sound2 is empty.
      if (TextUtils.isEmpty(params.getString("gcm.n.sound2"))) {
         params.getString("gcm.n.sound");
      }
      params.getString("gcm.n.tag");
      params.getString("gcm.n.color");
      params.getString("gcm.n.click_action");
      params.getString("gcm.n.android_channel_id");
      // The Android-specific link takes priority, and gcm.n.link is read only when it is empty. A
      // non-empty result is passed to Uri.parse.
      value = params.getString("gcm.n.link_android");
      if (TextUtils.isEmpty(value)) {
         value = params.getString("gcm.n.link");
      }
      if (!TextUtils.isEmpty(value)) {
         Uri.parse(value);
      }

      params.getString("gcm.n.image");
      params.getString("gcm.n.ticker");
      params.getInt("gcm.n.notification_priority");
      params.getInt("gcm.n.visibility");
      params.getInt("gcm.n.notification_count");
      params.getBoolean("gcm.n.sticky");
      params.getBoolean("gcm.n.local_only");
      params.getBoolean("gcm.n.default_sound");
      params.getBoolean("gcm.n.default_vibrate_timings");
      params.getBoolean("gcm.n.default_light_settings");
      params.getInfo();
      params.getDeliveryChannels();
      params.flush();
   }

   public PlayCoreLogger(String tag) {
      this.debugMode = 1;
      // Prefixes the caller's tag with a label built from this process's UID and PID via
      // MessageFormatter.interleave.
      this.tag = MessageFormatter.interleave(android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ").concat(tag);
   }

   /**
    * Formats only when args are present, so with no args a message such as 50% done passes through
    * untouched instead of throwing. Locale.US keeps output stable, so %.1f on 2.5 gives 2.5 on any
    * device. If the pattern and args clash, as with %d given x, the failure is logged and the raw
    * message is kept with the args appended in brackets, joined by commas.
    */
   public static String format(String tag, String message, Object... args) {
      if (args.length > 0) {
         try {
            message = String.format(Locale.US, message, args);
         } catch (IllegalFormatException e) {
            Log.e("PlayCore", "Unable to format ".concat(message), e);
            message = MessageFormatter.concat(message, " [", TextUtils.join(", ", args), "]");
         }
      }
      return StringFormatter.concat(tag, " : ", message);
   }

   public void debug(String message, Object... args) {
      // Level 3 is Log.DEBUG, and error, info and warn check 6, 4 and 5. The check uses the
      // PlayCore tag, not this.tag.
      if (Log.isLoggable("PlayCore", 3)) {
         Log.d("PlayCore", format(this.tag, message, args));
      }
   }

   public void error(String message, Object... args) {
      if (Log.isLoggable("PlayCore", 6)) {
         Log.e("PlayCore", format(this.tag, message, args));
      }
   }

   public void info(String message, Object... args) {
      if (Log.isLoggable("PlayCore", 4)) {
         Log.i("PlayCore", format(this.tag, message, args));
      }
   }

   @Override
   public String getName() {
      return this.tag;
   }

   public void warn(String message, Object... args) {
      if (Log.isLoggable("PlayCore", 5)) {
         Log.w("PlayCore", format(this.tag, message, args));
      }
   }

   /**
    * Binds nothing, so this query carries no arguments.
    */
   @Override
   public void bind(StatementBinder binder) {
   }

   @Override
   public String toString() {
      // Only mode 2 builds a custom string from the tag between angle brackets. Modes 1 and 3, set
      // by the other constructors, fall back to Object.toString.
      switch (this.debugMode) {
         case 2:
            return StringAppender.appendToString(new StringBuilder("<"), this.tag, '>');
         default:
            return super.toString();
      }
   }
}
