package consent

import com.google.android.ump.ConsentRequestParameters

/** Builds the consent request parameters on first use of ConsentUtils.parameters. */
class ConsentInitializer(val kind: Int) : () -> ConsentRequestParameters {
    override fun invoke(): ConsentRequestParameters = ConsentUtils.buildRequestParameters()
}
