/*
 * Error outcome of showing the consent flow; toString prints only the message.
 */
package consent

import com.github.cyvirel.utils.setting.ConsentShowResult

data class ShowErrorResult(val errorMessage: String) : ConsentShowResult() {
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
