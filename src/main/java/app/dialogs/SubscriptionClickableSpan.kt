/*
 * Makes a link span that opens the account subscriptions page through an ACTION_VIEW intent.
 */
package app.dialogs

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class SubscriptionClickableSpan : ClickableSpan() {
    override fun onClick(view: View) {
        val intent = Intent(
            "android.intent.action.VIEW",
            Uri.parse("https://play.google.com/store/account/subscriptions")
        )
        view.getContext().startActivity(intent)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.setUnderlineText(true)
        // Minus one is opaque white as an ARGB color, so the link shows as underlined white text.
        textPaint.setColor(-1)
    }
}
