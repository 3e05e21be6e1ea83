/*
 * Builds the crash screen from its view binding, then adds a centered white label with the
 * intent's exception_message text on top of the layout. An absent or empty extra adds nothing.
 */
package crash

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.github.cyvirel.utils.databinding.ActivityCrashBinding

/** The screen the crash handler opens: the crash notice and the exception it was given. */
class CrashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCrashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val message = intent.getStringExtra("exception_message")
        if (!message.isNullOrEmpty()) {
            binding.root.addView(TextView(this).apply {
                text = message
                gravity = Gravity.CENTER
                setTextColor(getColor(com.github.cyvirel.utils.R.color.app_color_white))
                // Padding here is in raw pixels, not dp: 48 on the sides and bottom, none on top.
                setPadding(48, 0, 48, 48)
            })
        }
    }
}
