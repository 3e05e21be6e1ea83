/*
 * Pairs a success value with a readable Success(success=...) string.
 */
package ads.result

import com.facebook.internal.x_2

data class SuccessResult(val success: x_2): AiResult() {
    override fun toString(): String = "Success(success=$success)"
}
