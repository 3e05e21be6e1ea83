/*
 * Error outcome of a consent check; toString prints only the message.
 */
package consent

import com.github.cyvirel.utils.setting.ConsentCheckResult

data class CheckErrorResult(val errorMessage: String) : ConsentCheckResult() {
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
