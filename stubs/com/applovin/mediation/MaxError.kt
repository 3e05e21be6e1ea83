// Stand-in for AppLovin MAX MaxError: why a load or show failed.
package com.applovin.mediation

interface MaxError {
    val code: Int
    val message: String
}
