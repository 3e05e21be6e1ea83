package ads.result

import com.facebook.appevents.m_2

/** Error payload when the account has no credit left for the request. */
data class CreditsErrorMessage(val message: String) : m_2()
