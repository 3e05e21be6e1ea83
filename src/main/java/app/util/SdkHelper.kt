/*
 * Gathers small platform helpers in one shared class. Its instance methods implement clock,
 * typeface, locale, media source, database and factory interfaces, mostly by forwarding to Android
 * or returning fixed values. The companion holds static utilities: launching an upload of a
 * directory's files, measuring tab indicator bounds, turning Base64, hex, UTF-8 text and byte
 * arrays into ByteSequence values, and sending stored crash reports. updateIndicatorBounds calls
 * getViewBounds for two tabs and blends the results. The access token manager is built lazily
 * under a lock and kept in a static field of its own class.
 */
package app.util

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import android.view.View
import anim.Interpolation
import app.api.ResponseData
import app.core.ServiceEndpoint
import app.db.DatabaseConfig
import app.db.OpenHelper
import app.db.OpenHelperFactory
import app.upload.MarkCompletedTask
import broadcast.BroadcastManager
import codec.HexDigits
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import com.facebook.internal.w_2
import com.facebook.internal.x_2
import com.facebook.k_2
import com.github.cyvirel.image.core.firebase.ImageFirebaseMessagingService
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.n_2
import app.coroutine.CoroutineBuilders
import encoding.ByteChecks
import encoding.ByteSequence
import extractor.InputSource
import extractor.LambdaCallback
import extractor.UnseekableMap
import factory.InstanceFactory
import font.FontStyle
import font.TypefaceFactory
import intl.LocaleData
import intl.LocaleDelegate
import intl.LocaleListData
import media.MediaSourceBinder
import metadata.MetadataSourceBinder
import org.json.JSONArray
import reporting.SendReportsCallback
import reports.ReportData
import scheduling.IoDispatcherHolder
import seeking.StreamSeeker
import sorting.SortComparator
import sqlite.DefaultOpenHelper
import support.SupportContract
import text.DefaultCharsets
import timing.Clock
import tokens.TokenCache
import widget.TabView
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.math.max

open class SdkHelper : OpenHelperFactory, Clock, TypefaceFactory, LocaleDelegate,
    MediaSourceBinder, StreamSeeker, InstanceFactory, SupportContract,
    MetadataSourceBinder, com.facebook.d_2, n_2 {

    companion object {
        val instance = SdkHelper()

        /**
         * Passes the absolute paths of the directory's direct entries to a MarkCompletedTask,
         * together with the response's output id and a new endpoint, and returns without waiting
         * for the job. A missing directory launches nothing. An unreadable listing still launches
         * the task, with an empty path list.
         */
        fun uploadDirectory(
            helper: SdkHelper,
            dirPath: String,
            service: ImageFirebaseMessagingService,
            response: ResponseData,
        ) {
            val dir = File(dirPath)
            if (!dir.exists()) return
            val allFiles = dir.listFiles() ?: emptyArray()
            val filePaths = allFiles.map { it.absolutePath }

            val endpoint = ServiceEndpoint(service, 1)
            val outputId = response.getOutputId()
            // Hands the files to a background job on the IO dispatcher.
            CoroutineBuilders.launch(
                CoroutineBuilders.scope(IoDispatcherHolder.io),
                block = MarkCompletedTask(endpoint, outputId, filePaths, response, null)
            )
        }

        /**
         * Returns the rectangle the indicator should cover for one tab. A null view gives an empty
         * rectangle. When layout.E is set or the view is not a TabView, the view's own edges are
         * used. Otherwise the rectangle is centred on the view, sized from its content and widened
         * to at least minWidth.
         */
        fun getViewBounds(layout: TabLayout, view: View?): RectF {
            if (view == null) return RectF()
            if (layout.E || view !is TabView) return RectF(
                view.left.toFloat(),
                view.top.toFloat(),
                view.right.toFloat(),
                view.bottom.toFloat()
            )
            // The result is truncated to an int and acts as the lower bound on the indicator
            // width.
            val minWidth =
                com.google.android.material.internal.n_2.b(view.context, 24).toInt()
            val contentWidth = view.contentWidth
            val contentHeight = view.contentHeight
            val width = max(contentWidth, minWidth)
            val centerX = (view.left + view.right) / 2
            val centerY = (view.top + view.bottom) / 2
            // Integer halving drops odd pixels: with left 100, right 300 and width 61, centerX is
            // 200 and the span runs from 170 to 230, only 60 wide.
            val left = centerX - width / 2
            val right = centerX + width / 2
            val top =
                (centerY - contentHeight / 2).toFloat()
            val bottom =
                (centerY + contentHeight / 2).toFloat()
            return RectF(left.toFloat(), top, right.toFloat(), bottom)

        }

        /**
         * Accepts both the standard and the URL-safe Base64 alphabets. Returns null on any other
         * non-whitespace character or on a lone leftover character. Bits collect in word, three
         * bytes are written per four characters, and a final group of two or three characters is
         * handled after the loop.
         */
        fun decodeBase64(s: String): ByteSequence? {
            // Trailing padding and whitespace carry no data.
            var limit = s.length
            while (limit > 0) {
                val c = s[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            // Each character holds 6 bits.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            var pos = 0
            while (pos < limit) {
                val c = s[pos]
                // Each character maps to its 6-bit value: 'A' is 0, 'a' is 26 (97 minus 71) and
                // '0' is 52 (48 plus 4).
                val bits = when (c) {
                    in 'A'..'Z' -> c.code - 65
                    in 'a'..'z' -> c.code - 71
                    in '0'..'9' -> c.code + 4
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> {
                        // Whitespace inside the data is skipped.
                        pos++
                        continue
                    }

                    else -> return null
                }

                // Older bits shift past the top of the Int. Each byte written reads only the low
                // 24 bits, which hold the latest four characters.
                word = word shl 6 or bits
                inCount++
                // Every four characters complete three bytes.
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }

            when (inCount % 4) {
                1 -> {
                    return null // A single dangling character cannot form a byte.
                }

                2 -> {
                    // Two characters hold 12 bits, enough for one byte. For "QQ", word is 16*64+16
                    // = 1040; shifting left 12 and then right 16 gives 65.
                    out[outCount++] = (word shl 12 shr 16).toByte()
                }

                // Three characters hold 18 bits. Shifting left by 6 lines them up as 24 bits, so
                // the top two bytes come out as in a full group.
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }

            // A copy is made only when skipped inner whitespace left part of the buffer unused.
            if (outCount == out.size) return ByteSequence(out)
            return ByteSequence(out.copyOf(outCount))
        }

        /**
         * Turns each pair of characters into one byte, with the first digit as the high four bits:
         * digit values 1 and 15 give 31. An odd length throws IllegalArgumentException before any
         * digit is read, and an empty string gives an empty result.
         */
        fun decodeHex(s: String): ByteSequence {
            when {
                s.length % 2 != 0 -> {
                    throw IllegalArgumentException(
                        "Unexpected hex string: " +
                                s
                    )
                }

                else -> {
                    val result = ByteArray(s.length / 2)
                    for (i in result.indices) {
                        val d1: Int = HexDigits.decodeHexDigit(s[i * 2])
                        val d2: Int = HexDigits.decodeHexDigit(s[i * 2 + 1])
                        result[i] = ((d1 shl 4) + d2).toByte()
                    }
                    return ByteSequence(result)
                }

            }
        }

        /**
         * Encodes with the UTF-8 charset and stores the source string in the result's utf8 field,
         * so the text and its bytes travel together.
         */
        fun encodeUtf8(s: String): ByteSequence {
            val encoded = ByteSequence(s.toByteArray(DefaultCharsets.utf8))
            encoded.utf8 = s
            return encoded
        }

        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        /**
         * Wraps a fresh copy of the whole array, so later writes to bytes do not change the
         * result. The range check runs with offset 0 and the full length.
         */
        fun fromByteArray(bytes: ByteArray): ByteSequence {
            val length = bytes.size
            ByteChecks.checkOffsetAndCount(bytes.size, 0, length)
            return ByteSequence(bytes.copyOfRange(0, length))
        }

        /**
         * Stops at once when x_2.O() is true. Otherwise each listed file is read into a
         * ReportData, invalid ones are dropped, and the rest are sorted. A null listing still
         * sends, with an empty array.
         */
        fun sendCrashReports() {
            if (x_2.O()) {
                return
            }

            val reportsFromSDCard = f_2.m()?.listFiles(w_2(1))
                ?: emptyArray()
            val results: MutableList<ReportData> =
                ArrayList()
            for (file in reportsFromSDCard) {
                results.add(e_2.o(file))
            }
            val validReports = mutableListOf<ReportData>()
            for (result in results) {
                if (result.isValid()) {
                    validReports.add(result)
                }
            }

            val sorted = validReports.sortedWith(SortComparator(9))

            // At most five reports are sent at once.
            val reportsFilesToSend = JSONArray()
            for (i in 0 until Math.min(sorted.size, 5)) {
                reportsFilesToSend.put(sorted[i])
            }

            // The callback receives the whole sorted list, while the array sent under
            // "crash_reports" holds only its first five entries.
            f_2.F("crash_reports", reportsFilesToSend, SendReportsCallback(sorted, 1))
        }
    }

    override fun getElapsedRealtime(): Long = SystemClock.elapsedRealtime()

    /**
     * Returns -1 for every source and ignores the argument.
     */
    override fun getDurationUs(source: InputSource?): Long = -1L

    /**
     * Picks a platform default typeface. A normal family with style 0 returns Typeface.DEFAULT
     * directly from inside the when. A family at least as heavy as bold starts from BOLD, and
     * lighter families start from NORMAL. For example, a normal family with style 1 yields the
     * italic default.
     */
    override fun createTypeface(fontFamily: FontStyle, textStyle: Int): Typeface {
        // A text style of 1 requests italics.
        return Typeface.defaultFromStyle(when {
            textStyle == 0 && fontFamily == FontStyle.normal -> return Typeface.DEFAULT
            fontFamily.weight.compareTo(FontStyle.bold.weight) >= 0 -> {
                val bold = Typeface.BOLD
                if (textStyle == 1) bold or Typeface.ITALIC else bold
            }

            textStyle == 1 -> Typeface.ITALIC
            else -> Typeface.NORMAL
        })
    }

    override fun create() = ArrayList<Any?>()

    override fun createSeekMap(): LambdaCallback = UnseekableMap(-9223372036854775807L)

    override fun createOpenHelper(config: DatabaseConfig): OpenHelper =
        DefaultOpenHelper(
            config.context,
            config.name,
            config.callback,
            config.useNoBackupDirectory,
            config.allowDataLossOnRecovery
        )

    override fun getLocales(): LocaleListData =
        LocaleListData(com.facebook.appevents.g_2.u(LocaleData(Locale.getDefault())))

    override fun f(): String = "fb_extend_sso_token"

    /**
     * A malformed tag, such as one that uses underscores, resolves to "und". That case is only
     * logged, and the undetermined Locale is still returned.
     */
    override fun parseLocale(localeTagCompat: String): Locale {
        val result = Locale.forLanguageTag(localeTagCompat)
        if (result.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag $localeTagCompat is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'."
            )
        }
        return result
    }

    override fun k(): MutableMap<*, *> = ConcurrentSkipListMap<Any?, Any?>()

    @Throws(IOException::class)
    override fun setDataSourceFromDescriptor(
        minToGetSource: MediaExtractor,
        attributionSource: Any,
    ) {
        // The cast throws ClassCastException for anything other than a ParcelFileDescriptor. This
        // method does not close the descriptor.
        val descriptor = (attributionSource as ParcelFileDescriptor).fileDescriptor
        minToGetSource.setDataSource(descriptor)
    }

    override fun n(): String =
        "oauth/access_token"

    override fun setRetrieverDataSource(
        minToGetSource: MediaMetadataRetriever,
        attributionSource: Any,
    ) {
        // Follows the same cast and descriptor rules as setDataSourceFromDescriptor, but for a
        // metadata retriever.
        val descriptor = (attributionSource as ParcelFileDescriptor).fileDescriptor
        minToGetSource.setDataSource(descriptor)
    }

    @Synchronized
    fun getAccessTokenManager(): com.facebook.w_2 {
        if (com.facebook.w_2.e == null) {
            val broadcastManager = BroadcastManager.getInstance(k_2.a())
            val tokenCache = TokenCache()
            val sharedPreferences = k_2.a()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            tokenCache.sharedPreferences = sharedPreferences
            com.facebook.w_2.e = com.facebook.w_2(broadcastManager, tokenCache)
        }
        return com.facebook.w_2.e ?: throw UninitializedPropertyAccessException("instance")
    }

    override fun startSeek(positionUs: Long) {}

    /**
     * Moves the indicator between the previous and current tab. The left and right edges come from
     * Interpolation.lerp over the two getViewBounds results at the given fraction. Top and bottom
     * keep the drawable's current values, and fractional edges are truncated to ints before
     * blending.
     */
    open fun updateIndicatorBounds(
        tabLayout: TabLayout,
        prevView: View?,
        currentView: View?,
        tabIndicatorInterpolation: Float,
        indicator: Drawable,
    ) {
        val startBounds = getViewBounds(tabLayout, prevView)
        val endBounds = getViewBounds(tabLayout, currentView)
        indicator.setBounds(
            Interpolation.lerp(
                tabIndicatorInterpolation,
                startBounds.left.toInt(),
                endBounds.left.toInt()
            ), indicator.bounds.top,
            Interpolation.lerp(tabIndicatorInterpolation, startBounds.right.toInt(), endBounds.right.toInt()),
            indicator.bounds.bottom
        )
    }

}
