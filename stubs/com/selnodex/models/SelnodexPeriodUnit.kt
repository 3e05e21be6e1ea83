// Stand-in for the Selnodex billing SDK: subscription period units.
package com.selnodex.models

enum class SelnodexPeriodUnit { DAY, WEEK, MONTH, YEAR, UNKNOWN }
