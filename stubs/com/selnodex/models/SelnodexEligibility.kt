// Stand-in for the Selnodex billing SDK: introductory offer eligibility.
package com.selnodex.models

enum class SelnodexEligibility { ELIGIBLE, INELIGIBLE, NOT_APPLICABLE }
