/*
 * Serves as one callback object for many listener interfaces and picks its behavior from the type
 * number fixed at construction. Each interface method switches on that number by itself, so a
 * number matters only to the methods whose branches name it, and any other number falls into that
 * method's else branch. Error callbacks log and drop failures, the revenue listener turns each
 * paid ad into an impression event, and a(Float) maps animation progress through easing curves.
 */
package app.selnodex

import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin
import v.z_2

public class SelnodexCallbackHandler(val type: Int) : com.selnodex.utils.ErrorCallback, com.google.android.gms.tasks.OnFailureListener, com.selnodex.utils.SelnodexLogHandler, N8.e_2, Y1.d_2, com.applovin.mediation.MaxAdRevenueListener, N7.f_2, z_2 {


    public override fun onResult(p0: com.selnodex.errors.SelnodexError?) {

        // Types 0 and 1 only log a non-null error; every other type prints the stack trace, or
        // logs a successful profile update when the error is null.
        when(this.type) {
            0-> {
                if (p0 != null){
                    app.hooks.Logger2.error("ADH_SelnodexHelper", "onCreate: ", Throwable(p0.getLocalizedMessage()))
                }
            }

            1-> {
                if (p0 != null){
                    app.hooks.Logger2.error("ADH_SelnodexHelper", "onCreate: ", Throwable(p0.getLocalizedMessage()))
                }
            }

            else-> {
                if (p0 != null){
                    p0.printStackTrace()
                } else {
                    app.hooks.Logger2.debug("ADH_SelnodexManager", "Selnodex Profile updated successfully")
                }
            }

        }
    }

    public override fun accept(p0: kotlin.Any?) {

        // Type 15 casts to p2.W_2 and reads b; every other type treats p0 as an ExecutorService
        // and shuts it down, so a wrong argument type throws ClassCastException.
        when(this.type) {
            15-> {

                var source = p0 as p2.W_2

                source.b.javaClass

            }
            else-> {

                (p0 as java.util.concurrent.ExecutorService).shutdown()
            }
        }
    }
    public override fun apply(p0:Any?):kotlin.Any? {

        // Each branch casts p0 to the type it expects, so an argument of another type throws
        // ClassCastException rather than returning null.
        when(this.type) {
            13->{
                return (p0 as x2.m_2).c().javaClass.simpleName
            }

            14->{

                var source = p0 as p2.z_2

                // The new type-16 handler passed to O8.V1_2.G answers apply by reading c from a
                // V1.O_2 value.
                return O8.q0_2.p(O8.V1_2.G(source.trackGroups.b,SelnodexCallbackHandler(16)))
            }
            16->{
                return (p0 as V1.O_2).c
            }
            21->{

                var source = p0 as U2.a_2
                return source.b
            }

            22->{

                var source = p0 as U2.a_2
                return source.c
            }
            else->{

                var dataSource = p0 as n9.P0_2
                r9.a_2.b.javaClass
                // Any type not listed above, 15 included, lands here and returns the string from
                // o9.a_2.a.l encoded as UTF-8 bytes.
                return o9.a_2.a.l(dataSource).toByteArray(java.nio.charset.Charset.forName("UTF-8"))
            }

        }
    }

    public override fun onAdRevenuePaid(ad: com.applovin.mediation.MaxAd) {

        // Types 17 and 18 log under the interstitial tag, 19 under the native tag and all others
        // under the rewarded tag; the tracked data is built the same way in each.
        when(this.type) {
            18-> {

                @Suppress("USELESS_CAST")
                val revenue = (ad as com.applovin.mediation.MaxAd).revenue
                // Scales revenue by 1000, so a revenue of 0.002 gives a cpm of 2.0.
                val cpm = revenue * 1000

                app.hooks.Logger2.debug("ADH_Inters", "Revenue Listener revenue: $revenue, cpm: $cpm")

                val cpmData = com.github.cyvirel.utils.adjust.CPMData(
                    app.ads.AdNetwork.APPLOVIN,
                    revenue,
                    cpm.toDouble(),
                    ad.networkName,
                    ad.adUnitId,
                    ad.placement,
                )

                app.adjust.CpmEventHelper.trackImpression(
                    cpmData
                )
            }

            17-> {

                @Suppress("USELESS_CAST")
                val revenue = ad.revenue
                val cpm = revenue * 1000

                app.hooks.Logger2.debug("ADH_Inters", "Revenue Listener revenue: $revenue, cpm: $cpm")

                val cpmData = com.github.cyvirel.utils.adjust.CPMData(
                    app.ads.AdNetwork.APPLOVIN,
                    revenue,
                    cpm.toDouble(),
                    ad.networkName,
                    ad.adUnitId,
                    ad.placement,
                )

                app.adjust.CpmEventHelper.trackImpression(
                    cpmData
                )
            }

            19-> {

                @Suppress("USELESS_CAST")
                val revenue = ad.revenue
                val cpm = revenue * 1000

                app.hooks.Logger2.debug("ADH_Native", "Revenue Listener revenue: $revenue, cpm: $cpm")

                val cpmData = com.github.cyvirel.utils.adjust.CPMData(
                    app.ads.AdNetwork.APPLOVIN,
                    revenue,
                    cpm.toDouble(),
                    ad.networkName,
                    ad.adUnitId,
                    ad.placement,
                )

                app.adjust.CpmEventHelper.trackImpression(
                    cpmData
                )
            }
            else->{

                @Suppress("USELESS_CAST")
                val revenue = (ad as com.applovin.mediation.MaxAd).revenue
                val cpm = revenue * 1000

                app.hooks.Logger2.debug("ADH_Rewarded", "Revenue Listener revenue: $revenue, cpm: $cpm")

                val cpmData = com.github.cyvirel.utils.adjust.CPMData(
                    app.ads.AdNetwork.APPLOVIN,
                    revenue,
                    cpm.toDouble(),
                    ad.networkName,
                    ad.adUnitId,
                    ad.placement,
                )

                app.adjust.CpmEventHelper.trackImpression(
                    cpmData
                )
            }
        }
    }
    /**
     * Ignores type: every instance logs the exception's localized message both as a failed app
     * instance ID fetch and as an onCreate error.
     */
    public override fun onFailure(e: Exception) {

       app.hooks.Logger2.error("ADH_SelnodexHelper", "Firebase app instance ID fetch failed: ", Throwable(e.localizedMessage))
       app.hooks.Logger2.error("ADH_SelnodexHelper", "onCreate: ", Throwable(e.localizedMessage))
    }

    public override fun onLogMessageReceived(p0:com.selnodex.utils.SelnodexLogLevel, p1:String) {
        app.hooks.Logger2.debug("ADH_SelnodexManager", "Selnodex Log [" + p0 + "]: " + p1)
    }

    /**
     * Maps progress p1 through an easing curve chosen by type; 26 to 28 are elastic curves, and
     * any other type uses bounce ease-out.
     */
    public override fun a(p1:Float):Float {

        var output = 0f

        when (type){
            // elastic ease-in
            26->{

                // The ends are returned as given because at p1 = 0 the formula yields 2^-10 times
                // a sine, not exactly 0.
                output = if (p1 == 0.0f || p1 == 1.0f) p1 else
                    (-(2.0f.pow(10 * p1 - 10)) * sin((10 * p1 - 10.75f) * (2 * PI / 3)))
                        .toFloat()
            }
            // elastic ease-out
            27->{

                // Overshoots before settling: at p1 = 0.5, 2^-5 = 0.03125 times sin(4.25 * 2π/3) =
                // 0.5 gives 1.015625.
                output = if (p1 == 0.0f || p1 == 1.0f) p1 else
                    (2.0f.pow(-10 * p1) * sin((10 * p1 - 0.75f) * ((2 * PI) / 3)) + 1).toFloat()
            }
            // elastic ease-in-out
            28->{

                // The two halves meet at 0.5, where the first formula gives -(1 * sin(-1.125 *
                // 2π/4.5))/2 = -(-1)/2 = 0.5.
                if(p1 == 0.0f || p1 == 1.0f){
                    output = p1
                }else if (0.0f <= p1 && p1 <= 0.5f) {
                    output = (-(2.0f.pow(20 * p1 - 10) * sin((20 * p1 - 11.125f) * ((2 * PI) / 4.5))) / 2).toFloat()
                } else {
                    output = ((2.0f.pow(-20 * p1 + 10) * sin((20 * p1 - 11.125f) * ((2 * PI) / 4.5))) / 2).toFloat() + 1
                }
            }

            // bounce ease-out
            else -> {

                // Splits progress into four parabolic arcs at 1/2.75, 2/2.75 and 2.5/2.75; p1 =
                // 0.2 falls in the first arc and gives 7.5625 * 0.04 = 0.3025, and p1 = 1 ends the
                // last arc at exactly 1.
                val n1 = 7.5625f
                val d1 = 2.75f

                output = if (p1 < 1 / d1) {
                    n1 * p1 * p1
                } else if (p1 < 2 / d1) {
                    (p1 - 1.5f / d1).let{n1*it*it} + 0.75f
                } else if (p1 < 2.5f / d1) {
                    (p1 - 2.25f / d1).let{n1*it*it} + 0.9375f
                } else {
                    (p1 - 2.625f / d1).let{n1*it*it} + 0.984375f
                }
            }
        }

        return output
    }
}
