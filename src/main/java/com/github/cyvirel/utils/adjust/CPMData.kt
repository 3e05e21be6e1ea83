/*
 * A CPM record that also carries revenue and ad unit details.
 */
package com.github.cyvirel.utils.adjust

import androidx.annotation.Keep
import adsource.SourceType

@Keep
data class CPMData(
    val sourceType: SourceType,
    var revenue: Double?,
    var cpm: Double?,
    val networkName: String?,
    val unitId: String?,
    val placement: String?
) {
    /**
     * Drops cpm and copies every other field.
     */
    fun toAdRevenueData() = AdRevenueData(sourceType, revenue, networkName, unitId, placement)
}
