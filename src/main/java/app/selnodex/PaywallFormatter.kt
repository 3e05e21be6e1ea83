package app.selnodex

import com.selnodex.models.SelnodexPaywallProduct
import java.util.Currency
import java.util.Locale

/**
 * Currency display for the product paywalls.
 */
object PaywallFormatter {

    /** Currency codes as written in localized prices, and the symbols shown instead. */
    val currencyReplacements: Map<String, String> = mapOf("USD" to "$", "EUR" to "€", "GBP" to "£", "TRY" to "₺")

    fun currencySymbol(product: SelnodexPaywallProduct): String {
        val code = product.price.currencyCode
        return currencyReplacements[code]
            ?: runCatching { Currency.getInstance(code).getSymbol(Locale.getDefault()) }.getOrDefault(code)
    }
}
