/*
 * Pairs a failure value with a readable Error(error=...) string.
 */
package ads.result

import com.facebook.appevents.m_2

data class ErrorResult(val error: m_2): AiResult() {
    override fun toString(): String = "Error(error=$error)"
}
