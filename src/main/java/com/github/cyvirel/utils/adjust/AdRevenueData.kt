/*
 * An ad revenue record in which only sourceType is required and every other field may be null.
 */
package com.github.cyvirel.utils.adjust

import androidx.annotation.Keep
import adsource.SourceType

@Keep
data class AdRevenueData(val sourceType: SourceType, var revenue: Double?, var networkName: String?, var unitId: String?, var placement: String?)
