package ads.result

import com.facebook.internal.x_2

/** Success payload of the current-user request: the credits the account holds. */
data class CreditsGranted(val amount: Int) : x_2() {
    val details: Int get() = amount
}
