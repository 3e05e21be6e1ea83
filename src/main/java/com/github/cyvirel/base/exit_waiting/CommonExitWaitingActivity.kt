/*
 * Shows a waiting screen after the exit dialog, logs that it was seen, and can restyle its title,
 * subtitle and background from the object in i.f. It closes when the close button is tapped or
 * after 3 seconds on the main looper, whichever comes first. Closing finishes the activity and
 * runs ExitWaitingHolder.exitCallback, which is cleared before it is invoked.
 */
package com.github.cyvirel.base.exit_waiting

import X3.brightenSystemBars
import X3.darkenSystemBars
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.facebook.appevents.ExitWaitingHolder
import com.facebook.appevents.i
import com.facebook.appevents.m_2
import com.github.cyvirel.base.databinding.ActivityExitWaitingBinding
import q7.Analytics
import app.ui.systembars.DefaultList
import app.ui.systembars.HideType
import app.ui.systembars.IconType

class CommonExitWaitingActivity : AppCompatActivity() {

    companion object {
        /** The flags the exit dialog starts this screen with. */
        const val DEFAULT_FLAG = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    private lateinit var binding: ActivityExitWaitingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExitWaitingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        m_2.p(this)

        setBrightStatusBar()
        Analytics.logEvent(this, "exit_waiting_dialog_seen")

        // A null config leaves the layout's colors and background as they are. Each non-null field
        // is a resource id, and the colors are resolved through getColor.
        val config = i.f
        if (config != null) {
            config.text1Color?.let { binding.textTitle.setTextColor(getColor(it)) }
            config.text2Color?.let { binding.textSubtitle.setTextColor(getColor(it)) }
            config.background?.let { binding.rootLayout.setBackgroundResource(it) }
        }
        // Shared by the close button and the automatic close after 3 seconds; the exit dialog's
        // deferred quit runs once, on the first close.
        val onClose: () -> Unit = {
            finish()
            ExitWaitingHolder.exitCallback?.also { ExitWaitingHolder.exitCallback = null }?.invoke()
        }

        binding.close.setOnClickListener {
            onClose()
        }
        Handler(Looper.getMainLooper()).postDelayed({ onClose() }, 3000)
    }


    /**
     * Calls darkenSystemBars and then brightenSystemBars with the same default hide type and dark
     * icons, so the brighten call is applied last.
     */
    private fun setBrightStatusBar() {
        this.darkenSystemBars(HideType(DefaultList.DEFAULT), IconType.DARK)
        this.brightenSystemBars(HideType(DefaultList.DEFAULT), IconType.DARK)
    }

}
