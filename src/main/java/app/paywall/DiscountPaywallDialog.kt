/*
 * Shows a discount paywall for a yearly subscription. When its view is created it reports an
 * Adjust event, turns the "highlight" annotation in the title into a two-color gradient, starts an
 * endless pulse on the discount icon, and wires the close and continue buttons to ClickHandler. It
 * then picks the first yearly product whose introductory offer is ineligible. It stores that
 * product for ClickHandler to buy and fills in the plan title, the per-week price and the
 * localized yearly price. With no such product, the price views keep their layout values and
 * continue does nothing.
 */
package app.paywall

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.AdjustState
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import app.selnodex.PaywallFormatter
import app.selnodex.ProductPaywallDialog
import app.functions.PriceText
import app.functions.StringUtils
import app.hooks.Logger2
import com.selnodex.models.SelnodexEligibility
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.databinding.DialogCustomDiscountPaywallBinding
import com.facebook.internal.FacebookUtils
import java.math.BigDecimal
import java.math.RoundingMode

class DiscountPaywallDialog : ProductPaywallDialog() {

    /**
     * Set only in onViewCreated when a matching product is found; while null, the continue button
     * makes no purchase.
     */
    var yearlyProduct: SelnodexPaywallProduct? = null
    lateinit var binding: DialogCustomDiscountPaywallBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCustomDiscountPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A detached fragment has no context, so setup stops before any resource is read.
        if (context == null) return

        if (AdjustState.instance == null) {
            Logger2.error("ADH_Adjust", "Adjust SDK is not initialized. Please call init() first.")
        } else if (!StringUtils.isBlank("52994f")) {
            Logger2.debug("ADH_Adjust", "------------------------")
            Logger2.debug("ADH_Adjust", "Sending event to Adjust...")
            val event = AdjustEvent("52994f")
            Logger2.debug("ADH_Adjust", "Tracking eventId: 52994f")
            Adjust.trackEvent(event)
            Logger2.debug("ADH_Adjust", "Sent event to Adjust.")
        }

        val ctx = context ?: binding.root.context

        ctx.getColor(R.color.paywall_text_highlight)
        // The cast needs the string resource to carry markup; a plain string comes back without
        // spans and would fail the cast.
        val cs = binding.title.context.getText(R.string.save_25_on_annual_plan) as Spanned
        // Spans are read from cs but changed on the copy ss, so removing annotations does not
        // disturb the array being looped over.
        val ss = SpannableStringBuilder(cs)

        // Tim annotation "highlight" va doi sang gradient
        val annotations = cs.getSpans(0, cs.length, android.text.Annotation::class.java)
        for (annotation in annotations) {
            if (annotation.value == "highlight") {
                val start = cs.getSpanStart(annotation)
                val end = cs.getSpanEnd(annotation)
                // Skips annotations that have no range or zero length, for example a start of -1.
                if (start >= 0 && end > start) {
                    val highlightedText = ss.subSequence(start, end).toString()
                    // The highlighted text is passed in so the gradient's width is measured from
                    // exactly these characters.
                    val gradientSpan = GradientTextSpan(
                        Color.parseColor("#FEF042"),
                        Color.parseColor("#F0A208"),
                        highlightedText
                    )
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the gradient from spreading to text inserted
                    // at either edge.
                    ss.setSpan(gradientSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.removeSpan(annotation)
                }
            }
        }
        binding.title.text = ss

        // Icon discount phong to thu nho lien tuc
        binding.discountIcon.apply {
            visibility = View.VISIBLE
            scaleX = 1f
            scaleY = 1f
            // Each axis scales from 1 to 1.15 over 1000 ms and then reverses, so one full pulse
            // takes 2 seconds and repeats forever.
            val scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.15f)
            val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.15f)
            scaleXAnim.duration = 1000
            scaleYAnim.duration = 1000
            scaleXAnim.repeatCount = ObjectAnimator.INFINITE
            scaleYAnim.repeatCount = ObjectAnimator.INFINITE
            scaleXAnim.repeatMode = ObjectAnimator.REVERSE
            scaleYAnim.repeatMode = ObjectAnimator.REVERSE
            val interpolator = AccelerateDecelerateInterpolator()
            scaleXAnim.interpolator = interpolator
            scaleYAnim.interpolator = interpolator
            val beatAnim = AnimatorSet()
            beatAnim.playTogether(scaleXAnim, scaleYAnim)
            beatAnim.start()
        }

        // The action codes follow ClickHandler: 0 closes the dialog, and 1 buys the yearly
        // product.
        binding.close.setOnClickListener(ClickHandler(this, 0))
        FacebookUtils.setClickListener(binding.buttonContinue, ClickHandler(this, 1), null)

        // Listeners are set before this check, so close still works when no products are loaded.
        if (products.isEmpty() || context == null) return

        // The first product in list order that is yearly and has an ineligible introductory offer
        // is chosen.
        val product = products.firstOrNull {
            it.subscriptionDetails?.subscriptionPeriod?.unit == SelnodexPeriodUnit.YEAR &&
                    it.subscriptionDetails?.introductoryOfferEligibility == SelnodexEligibility.INELIGIBLE
        } ?: return

        yearlyProduct = product

        binding.yearlyTitle.text = getString(com.github.cyvirel.utils.R.string.adh_yearly)
        // The per-week price is the yearly amount divided by 52, rounded half-up to 2 decimals;
        // for example, 39.99 / 52 = 0.769…, which shows as 0.77.
        val perWeekPrice = product.price.amount.divide(BigDecimal(52), 2, RoundingMode.HALF_UP)
        binding.yearlyJustPerYear.text = getString(
            R.string.v_by_week, PaywallFormatter.currencySymbol(product), perWeekPrice
        )

        var formattedPrice: String = product.price.localizedString
        // Each key/value pair from PaywallFormatter is applied in turn to the localized price
        // before it is shown.
        for ((k, v) in PaywallFormatter.currencyReplacements) {
            formattedPrice = PriceText.replace(formattedPrice, k, v)
        }
        binding.yearlyPerPrice.text = formattedPrice
    }
}
