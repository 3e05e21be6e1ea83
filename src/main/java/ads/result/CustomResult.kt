/*
 * Carries a text message as a result and prints it as Custom(message=...).
 */
package ads.result

import com.facebook.appevents.m_2

data class CustomResult(val message: String): m_2() {
    override fun toString(): String = "Custom(message=$message)"
}
