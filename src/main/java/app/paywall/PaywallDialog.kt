/*
 * Shows a subscription paywall dialog that lists each product inherited from ProductPaywallDialog
 * as a tappable card. onCreateView inflates the binding first. onViewCreated then reports an
 * Adjust event, builds the cards, preselects a yearly plan and wires the buttons. The chosen
 * product is held in selectedProduct. Each card stores its product in its view tag and is also
 * kept in productViews, so updateSelection can restyle all cards after a tap, and the continue
 * button hands the choice to the inherited purchase call.
 */
package app.paywall

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.AdjustState
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.selnodex.ProductPaywallDialog
import app.hooks.Logger2
import app.selnodex.PaywallFormatter
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.databinding.DialogCustomPaywallBinding
import java.math.BigDecimal
import java.math.RoundingMode

class PaywallDialog : ProductPaywallDialog() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * which includes the context fallback in updateSelection.
     */
    lateinit var binding: DialogCustomPaywallBinding

    @JvmField
    var selectedProduct: SelnodexPaywallProduct? = null
    /**
     * Holds the inflated cards in the order they were added to productsContainer, and is cleared
     * together with it before a rebuild.
     */
    private val productViews = ArrayList<View>()

    /**
     * Restyles every card by comparing vendorProductId with the current selection. Comparing ids
     * rather than object identity means an equal product from another instance still counts as
     * selected.
     */
    fun updateSelection() {
        val context: Context = context ?: binding.root.context
        productViews.forEach { view ->
            val product = (view.tag as? SelnodexPaywallProduct) ?: return@forEach
            val isSelected = product.vendorProductId == selectedProduct?.vendorProductId

            val bgImageView = view.findViewById<ImageView>(R.id.productBgImageView)
            val titleTextView = view.findViewById<TextView>(R.id.productTitleTextView)
            val priceTextView = view.findViewById<TextView>(R.id.productPriceTextView)

            bgImageView.setImageDrawable(
                context.getDrawable(if (isSelected) R.drawable.pw_product_selected else R.drawable.pw_product)
            )
            val textColor = if (isSelected) {
                context.getColor(R.color.product_text_color_selected)
            } else {
                context.getColor(R.color.app_color_white)
            }
            titleTextView.setTextColor(textColor)
            priceTextView.setTextColor(textColor)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCustomPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an Adjust config only an error is logged and no event is sent; in both cases the
        // rest of the setup continues.
        if (AdjustState.config == null) {
            Logger2.error("ADH_Adjust", "Adjust SDK is not initialized. Please call init() first.")
        } else if (!"52994f".isBlank()) {
            Logger2.debug("ADH_Adjust", "------------------------")
            Logger2.debug("ADH_Adjust", "Sending event to Adjust...")
            val event = AdjustEvent("52994f")
            Logger2.debug("ADH_Adjust", "Tracking eventId: 52994f")
            Adjust.trackEvent(event)
            Logger2.debug("ADH_Adjust", "Sent event to Adjust.")
        }

        // With no products, or once the fragment is detached, no cards are built and
        // selectedProduct keeps whatever value it already had.
        if (products.isNotEmpty() && context != null) {
            // Clearing both the container and the list keeps a second onViewCreated from
            // duplicating the cards.
            binding.productsContainer.removeAllViews()
            productViews.clear()

            // Preselect the yearly product, otherwise the first one
            selectedProduct = products.find { 
                // find returns the first yearly product in list order, so with two yearly plans
                // the later one is never preselected.
                it.subscriptionDetails?.subscriptionPeriod?.unit == SelnodexPeriodUnit.YEAR 
            } ?: products.first()

            products.forEach { product ->
                val context: Context = context ?: binding.root.context
                val productView = LayoutInflater.from(context).inflate(R.layout.item_product, binding.productsContainer, false)
                val bgImageView = productView.findViewById<ImageView>(R.id.productBgImageView)
                val titleTextView = productView.findViewById<TextView>(R.id.productTitleTextView)
                val priceTextView = productView.findViewById<TextView>(R.id.productPriceTextView)
                val weeklyPriceTextView = productView.findViewById<TextView>(R.id.weeklyPriceTextView)
                val bestOfferTagTextView = productView.findViewById<TextView>(R.id.bestOfferTagTextView)
                
                // Ensure equal width for items - use LinearLayout.LayoutParams since it's in a LinearLayout
                val params = android.widget.LinearLayout.LayoutParams(
                    0, 
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 
                    1.0f
                )
                // Half the spacing on each side gives adjacent cards one full spacing between
                // them. Integer division drops an odd pixel, so 33px becomes 16px per side. Width
                // 0 with weight 1 splits the row equally.
                params.marginEnd = resources.getDimensionPixelSize(R.dimen.spacing_16dp) / 2
                params.marginStart = resources.getDimensionPixelSize(R.dimen.spacing_16dp) / 2
                productView.layoutParams = params

                val isSelected = product.vendorProductId == selectedProduct?.vendorProductId
                bgImageView.setImageDrawable(
                    context.getDrawable(if (isSelected) R.drawable.pw_product_selected else R.drawable.pw_product)
                )

                // Products with no subscription period, or with another unit, fall back to their
                // localized title in upper case.
                titleTextView.text = when (product.subscriptionDetails?.subscriptionPeriod?.unit) {
                    SelnodexPeriodUnit.YEAR -> getString(com.github.cyvirel.utils.R.string.adh_yearly)
                    SelnodexPeriodUnit.MONTH -> getString(R.string.monthly)
                    SelnodexPeriodUnit.WEEK -> getString(com.github.cyvirel.utils.R.string.adh_weekly)
                    else -> product.localizedTitle.uppercase() 
                }

                // Swaps the currency code inside the store's localized price string for the symbol
                // from PaywallFormatter; if the code does not appear, the string is left
                // unchanged.
                priceTextView.text = product.price.localizedString.replace(
                    product.price.currencyCode, PaywallFormatter.currencySymbol(product)
                )

                // Non-subscription products get an empty weekly line.
                weeklyPriceTextView.text = product.subscriptionDetails?.let { subDetails ->
                    val price = product.price
                    val currencySymbol = PaywallFormatter.currencySymbol(product)
                    when (subDetails.subscriptionPeriod.unit) {
                       SelnodexPeriodUnit.YEAR -> {
                           // A yearly price is spread over 52 weeks, so 49.99 gives 0.9613…, which
                           // rounds HALF_UP to 0.96.
                           val weeklyPrice = price.amount.divide(BigDecimal(52), 2, RoundingMode.HALF_UP)
                           getString(R.string.v_by_week, currencySymbol, weeklyPrice)
                       }
                       SelnodexPeriodUnit.MONTH -> {
                           // A month counts as 4 weeks here, so 9.99 gives 2.4975, which rounds to
                           // 2.50.
                           val weeklyPrice = price.amount.divide(BigDecimal(4), 2, RoundingMode.HALF_UP)
                           getString(R.string.v_by_week, currencySymbol, weeklyPrice)
                       }
                       SelnodexPeriodUnit.WEEK -> {
                           val weeklyPrice = price.amount.setScale(2, RoundingMode.HALF_UP)
                           getString(R.string.v_by_week, currencySymbol, weeklyPrice)
                       }
                       else -> getString(R.string.v_by_week, currencySymbol, price.amount)
                    }
                } ?: ""

                // Only the title and price change color; the weekly line and the tag keep their
                // layout colors.
                val textColor = if (isSelected) {
                    context.getColor(R.color.product_text_color_selected)
                } else {
                    context.getColor(R.color.app_color_white)
                }
                titleTextView.setTextColor(textColor)
                priceTextView.setTextColor(textColor)

                // The tag shows on every yearly product, not only on the preselected one.
                bestOfferTagTextView.visibility = if (product.subscriptionDetails?.subscriptionPeriod?.unit == SelnodexPeriodUnit.YEAR) View.VISIBLE else View.GONE

                productView.setOnClickListener {
                    // Selection lives only in this field and the card styling, so it is not
                    // restored if the view is recreated.
                    selectedProduct = product
                    updateSelection()
                }

                // The tag must be set, because updateSelection reads the product back from it.
                productView.tag = product
                binding.productsContainer.addView(productView)
                productViews.add(productView)
            }
            updateSelection()
        }

        binding.buttonContinue.setOnClickListener {
            // Does nothing while selectedProduct is null, for example when no products were
            // listed.
            selectedProduct?.let { purchase(it) }
        }
        binding.closeImageView.setOnClickListener {
            requestClose()
        }
        binding.restoreTextView.setOnClickListener {
            restorePurchases()
        }
    }
}
