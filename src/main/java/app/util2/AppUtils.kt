/*
 * Gathers unrelated static helpers under the companion of an abstract class. The helpers cover
 * bitmap blurring, scaling, saving and recycling, and copying or pruning files in the app cache.
 * They also cover overflow-aware long arithmetic, Firebase Messaging analytics and delivery-metric
 * export, and coroutine and database transaction plumbing. A few of them cooperate. saveToCache
 * writes into the compressed_images directory that cleanupTempFiles prunes, and copyUriToCache
 * names its copy through getDisplayName. logDeliveryMetrics relies on isFcmMessage,
 * logAnalyticsEvent and isBigQueryExportEnabled, and withTransaction falls back to selectContext.
 * The only shared mutable state is the static bitmap field.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import app.lifecycle.ActivityTracker
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.math.RoundingMode
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import org.xmlpull.v1.XmlPullParserException

/**
 * Instances carry only the two abstract members. Every other member lives in the companion and
 * needs no instance.
 */
abstract class AppUtils {

    /**
     * Subclass hook that is paired with provide. No code in this file calls either of them.
     */
    abstract fun accepts(request: t0.g_2): Boolean
    abstract fun provide(request: t0.g_2): Any?

    companion object {
        // With JvmField this is a plain static field with no getter or setter, readable and
        // writable from any thread. Nothing in this file reads or assigns it.
        @JvmField
        var bitmap: Bitmap? = null

        /**
         * Applies a blur filter to a bitmap using RenderScript.
         * 
         * @param context The application context
         * @param bitmap The bitmap to blur (will be modified in place)
         */
        @Suppress("DEPRECATION")
        fun blurBitmap(context: Context, bitmap: Bitmap) {
            // All four handles are declared nullable outside the try, so the finally block can
            // release whichever of them were created before a step threw.
            var rs: RenderScript? = null
            var input: Allocation? = null
            var output: Allocation? = null
            var script: ScriptIntrinsicBlur? = null
            try {
                rs = RenderScript.create(context)
                rs.messageHandler = RenderScript.RSMessageHandler()
                // The input wraps the caller's bitmap with no mipmaps. The output copies the
                // input's type, so both have the same size and pixel format.
                input = Allocation.createFromBitmap(
                    rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT
                )
                output = Allocation.createTyped(rs, input.type)
                // Element.U8_4 means four unsigned bytes per pixel, so the bitmap must use a
                // four-byte-per-pixel layout such as ARGB_8888 to match the allocations.
                script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                script!!.setInput(input)
                // 25 is the largest radius ScriptIntrinsicBlur accepts. Its valid range is above 0
                // and up to 25.
                script!!.setRadius(25f)
                script!!.forEach(output)
                // The blurred pixels overwrite the caller's bitmap, and no new bitmap is returned.
                output!!.copyTo(bitmap)
            } finally {
                // Runs on success and on failure, so native RenderScript objects are released even
                // when creation or the blur throws.
                rs?.destroy()
                input?.destroy()
                output?.destroy()
                script?.destroy()
            }
        }
        // Returns a*b when the product fits in a Long. On overflow it returns Long.MAX_VALUE when
        // the signs of a and b agree, or Long.MIN_VALUE when they differ.
        fun saturatedMultiply(a: Long, b: Long): Long {
            // Check for overflow using leading zeros approach
            val leadingZeros = a.countLeadingZeroBits() + a.inv().countLeadingZeroBits() +
                              b.countLeadingZeroBits() + b.inv().countLeadingZeroBits()

            // For each operand, one of the two leading-zero counts is zero, so the sum measures
            // the spare high bits of both. For example, a=3 and b=5 give 62+61=123, above 65, so
            // the product cannot overflow. For a=b=2^31 the sum is 32+32=64, so the code falls
            // through to the checked multiply.
            if (leadingZeros > 65) {
                // No overflow possible
                return a * b
            }

            // Saturated value returned on overflow
            val saturated = 0x7fffffffffffffffL + ((a xor b) ushr 63)

            // A sum below 64 means the product surely needs more than 64 bits. Long.MIN_VALUE
            // times a negative value is handled here because -1 * MIN_VALUE wraps back to
            // MIN_VALUE, and MIN_VALUE / -1 also gives MIN_VALUE. The division test below would
            // therefore wrongly accept it.
            if ((leadingZeros < 64) or (b == Long.MIN_VALUE && a < 0L)) {
                return saturated
            }

            val result = a * b
            // The zero check avoids dividing by zero. Dividing the product by a gives back b only
            // when the multiplication did not wrap.
            if (a == 0L || result / a == b) {
                return result
            }
            return saturated
        }

        // Returns true only when the extra google.c.a.e holds the string "1". A null intent,
        // missing extras, or the direct-boot receive action all give false.
        fun isFcmMessage(intent: Intent?): Boolean {
            return if (intent == null || intent.action == "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT") {
                false
            } else ("1" == intent.extras?.getString("google.c.a.e"))
        }

        // Calls the receiver directly as a two-argument function of (value, continuation). It
        // passes a wrapper around completion, built with kc.d_2 when completion's context is
        // EmptyCoroutineContext and with kc.e_2, which also takes that context, otherwise. The
        // function's return value is returned unchanged.
        fun createCoroutine(receiver: Function2<*, *, Any?>, value: Any?, completion: Continuation<Any?>): Any? {
            // Generic types are erased, so this cast cannot fail by itself. Arguments of the wrong
            // type surface only as a ClassCastException inside invoke.
            @Suppress("UNCHECKED_CAST")
            val fn = receiver as Function2<Any?, Continuation<*>, Any?>
            val context = completion.context
            // The identity check works because EmptyCoroutineContext is a singleton object.
            val actual = if (context === EmptyCoroutineContext) {
                kc.d_2(completion)
            } else {
                kc.e_2(completion, context)
            }
            return fn.invoke(value, actual)
        }
        // Logs heap use relative to the maximum the runtime may grow to, not to the heap currently
        // allocated. Any exception is caught and logged, so calling it never throws to the caller.
        fun logMemoryUsage(tag: String) {
            try {
                val runtime = Runtime.getRuntime()
                val maxMemory = runtime.maxMemory()
                val totalMemory = runtime.totalMemory()
                val freeMemory = runtime.freeMemory()
                val usedMemory = totalMemory - freeMemory
                
                // Float division is needed because Long division of used by max would truncate to
                // 0 for anything under 100%. For example, max 512MB, total 300MB and free 100MB
                // give 200/512 = 0.39, which is logged as 39% (200MB used of 512MB max).
                val usageFraction = usedMemory.toFloat() / maxMemory.toFloat()
                val memoryUsage = (100 * usageFraction).toInt()
                // Integer division by 1,048,576 truncates, so 1.9MB is reported as 1MB.
                val maxMemoryMB = maxMemory / (1024 * 1024)
                val usedMemoryMB = usedMemory / (1024 * 1024)
                
                Log.d(tag, "Memory usage: $memoryUsage% (${usedMemoryMB}MB used of ${maxMemoryMB}MB max)")
                
                // Above 80% it warns and requests a collection. For example, 420MB used of 512MB
                // gives 0.82, which triggers this branch. System.gc is only a request to the
                // runtime.
                if (usageFraction > 0.8f) {
                    Log.w(tag, "Memory usage is high: $memoryUsage%")
                    // Force garbage collection when memory usage is high
                    System.gc()
                }
            } catch (e: Exception) {
                Log.e(tag, "Error checking memory usage", e)
            }
        }
        
        // Returns the found type when it is present and is the very same instance as desiredType.
        // Returns desiredType when nothing was found. A different instance throws
        // XmlPullParserException with a message built from desiredTypeName, which and v.data.
        @Throws(XmlPullParserException::class)
        fun requireSameType(
            v: TypedValue,
            foundType: androidx.navigation.NavType<*>?,
            desiredType: androidx.navigation.NavType<*>,
            desiredTypeName: String?,
            which: String?
        ): androidx.navigation.NavType<*> {
            // The comparison uses identity (!==), so an equal but distinct NavType instance also
            // throws.
            if (foundType != null && foundType !== desiredType) {
                throw XmlPullParserException(
                    "Type is " + desiredTypeName + " but found " + which + ": " + v.data
                )
            }
            return foundType ?: desiredType
        }
        // Throws NullPointerException with the given message when obj is null. It returns Unit and
        // declares no contract, so callers get no smart cast from it.
        fun requireNonNull(obj: Any?, message: String) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }
        /**
         * Returns `a + b`, or throws an `ArithmeticException` if `a + b` overflows in signed `long` arithmetic.
         *
         */
        @Throws(ArithmeticException::class)
        fun checkedAdd2(a: Long, b: Long): Long {
            // Addition can overflow only when a and b share a sign and the result's sign differs
            // from theirs. Differing signs make (a xor b) negative, and an unchanged sign makes (a
            // xor result) non-negative. For example, Long.MAX_VALUE + 1 wraps to MIN_VALUE, so
            // both tests fail and the method throws.
            val result = a + b
            if ((a xor b) < 0 || (a xor result) >= 0) {
                return result
            }
            throw ArithmeticException("overflow: checkedAdd($a, $b)")
        }

        /**
         * Cleans up temporary files older than 24 hours
         */
        fun cleanupTempFiles(context: Context) {
            // The try covers both directories, so an exception in the first directory also skips
            // the second. The exception is logged instead of being thrown.
            try {
                val compressedDir = File(context.cacheDir, "compressed_images")
                if (compressedDir.exists()) {
                    // 24*60*60*1000 is evaluated as Int to 86,400,000, well below Int.MAX_VALUE,
                    // and only then widened for the Long subtraction.
                    val oneDayAgo = System.currentTimeMillis() - (24 * 60 * 60 * 1000)
                    // listFiles returns null for a missing or unreadable directory, and the safe
                    // call skips it. Only plain files at the top level are considered, and
                    // subdirectories stay untouched.
                    compressedDir.listFiles()?.forEach { file ->
                        if (file.isFile && file.lastModified() < oneDayAgo) {
                            // The result of delete is ignored, so a file that cannot be removed
                            // stays until the next run.
                            file.delete()
                        }
                    }
                }
                
                val cameraDir = File(context.cacheDir, "camera_temp")
                if (cameraDir.exists()) {
                    val oneDayAgo = System.currentTimeMillis() - (24 * 60 * 60 * 1000)
                    cameraDir.listFiles()?.forEach { file ->
                        if (file.isFile && file.lastModified() < oneDayAgo) {
                            file.delete()
                        }
                    }
                }
                
                // Logged whenever no exception occurred, even if nothing was old enough to delete.
                Log.d("MemoryUtils", "Temporary files cleaned up")
            } catch (e: Exception) {
                Log.e("MemoryUtils", "Error cleaning up temporary files", e)
            }
        }
        
        /**
         * Scales the bitmap down to maxWidth and writes it as a JPEG in cache/compressed_images,
         * where cleanupTempFiles prunes it. Returns the file's uri, or null when writing fails.
         */
        fun saveToCache(bitmap: Bitmap, parentActivity: String, patternName: String, maxWidth: Int, quality: Int): Uri? {
            return try {
                // The directory comes from ActivityTracker.appContext, not from a parameter.
                // mkdirs returning false for an existing directory is harmless here.
                val dir = File(ActivityTracker.appContext.cacheDir, "compressed_images").apply { mkdirs() }
                val scaled = if (bitmap.width > maxWidth) {
                    // The height keeps the aspect ratio in integer math. For example, 4000x3000
                    // with maxWidth 1080 gives 3000*1080/4000 = 810. maxOf(1, ...) keeps very wide
                    // images from getting a height of 0, which createScaledBitmap rejects.
                    Bitmap.createScaledBitmap(bitmap, maxWidth, maxOf(1, bitmap.height * maxWidth / bitmap.width), true)
                } else bitmap
                // The millisecond timestamp keeps names distinct across calls. Two saves with the
                // same names in the same millisecond write to the same file.
                val file = File(dir, "${parentActivity}_${patternName}_${System.currentTimeMillis()}.jpg")
                // Bitmap.compress accepts a quality of 0 to 100 only.
                file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, quality.coerceIn(0, 100), it) }
                // Only the scaled copy made here is recycled. The caller's bitmap is never
                // recycled and remains theirs to manage.
                if (scaled !== bitmap) scaled.recycle()
                Uri.fromFile(file)
            } catch (e: Exception) {
                Log.e("MemoryUtils", "Error saving bitmap to cache", e)
                null
            }
        }

        // Copies the content behind sourceUri into the cache directory under its display name and
        // returns a file uri for the copy. It returns null when no stream can be opened or any
        // step throws.
        fun copyUriToCache(context: Context, sourceUri: Uri): Uri? {
            return try {
                try {
                    // takePersistableUriPermission throws SecurityException when the uri has no
                    // persistable grant. That is swallowed, so the copy proceeds with whatever
                    // temporary access the caller already holds.
                    context.contentResolver.takePersistableUriPermission(
                        sourceUri,
                        android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                } catch (e: SecurityException) {
                }

                // A null stream returns null from the whole function before any file is created.
                val inputStream = context.contentResolver.openInputStream(sourceUri) ?: return null
                inputStream.use { input ->
                    val displayName = getDisplayName(context, sourceUri)
                    // Keep only the last path segment so the copy stays inside the cache directory
                    val destFile = java.io.File(context.cacheDir, java.io.File(displayName).name)

                    // An existing cache file with the same name is truncated and overwritten.
                    java.io.FileOutputStream(destFile).use { output ->
                        val buf = ByteArray(DEFAULT_BUFFER_SIZE)
                        var len = input.read(buf)
                        // read returns -1 at end of stream. The copy uses DEFAULT_BUFFER_SIZE
                        // chunks of 8 KiB.
                        while (len > 0) {
                            output.write(buf, 0, len)
                            len = input.read(buf)
                        }
                        output.flush()
                    }
                    android.net.Uri.fromFile(destFile)
                }
            } catch (e: Exception) {
                null
            }
        }
        // When the receiver is an lc.a_2, its own create builds the continuation from instance and
        // completion. Otherwise the same EmptyCoroutineContext identity test as in createCoroutine
        // chooses between kc.b_2 and kc.c_2, and only kc.c_2 also receives the context.
        fun createCoroutineUnintercepted(
            instance: Continuation<Unit>,
            completion: Continuation<Any?>,
            receiver: Function2<*, *, Any?>,
        ): Continuation<Unit> {
            if (receiver is lc.a_2) {
                @Suppress("UNCHECKED_CAST")
                return receiver.create(instance, completion) as Continuation<Unit>
            } else {
                val context = completion.context
                return if (context === EmptyCoroutineContext) {
                    kc.b_2(completion, instance, receiver)
                } else {
                    kc.c_2(completion, context, receiver, instance)
                }
            }
        }

        // The value 2 is passed to A4.f_2 together with the context. The result is combined with
        // the size configuration into an H0.f_2.
        fun createPoolFactory(context: Context): H0.f_2 {
            val dispatcher = A4.f_2(context, 2)

            var memoryClass = 0
            // memoryClass stays 0 below Android 12 (API 31), so older devices always build H0.a_2
            // from 0.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                memoryClass = H0.m_2.a.a(context)
            }
            val poolSizeConfig = H0.a_2(memoryClass)
            return H0.f_2(dispatcher, poolSizeConfig)
        }
        // Precedence is an explicit shared-preference value first, then the manifest meta-data
        // flag, then false. If the app lookup throws IllegalStateException, it logs and returns
        // false without reading either source.
        fun isBigQueryExportEnabled(): Boolean {
            try {
                // This first call only probes whether it throws. The result is fetched again below
                // once the call is known to succeed.
                T8.f_2.d()
            } catch (e: IllegalStateException) {
                Log.i(
                    "FirebaseMessaging",
                    "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query"
                )
                return false
            }
            val firebaseApp = T8.f_2.d()
            firebaseApp.a()
            val applicationContext: Context = firebaseApp.a
            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPreferences =
                applicationContext.getSharedPreferences("com.google.firebase.messaging", 0)
            // contains is checked first so a stored false is honoured instead of falling through
            // to the manifest.
            if (sharedPreferences.contains("export_to_big_query")) {
                return sharedPreferences.getBoolean("export_to_big_query", false)
            }
            try {
                val packageManager = applicationContext.packageManager
                if (packageManager != null) {
                    val applicationInfo = packageManager.getApplicationInfo(
                        applicationContext.packageName, PackageManager.GET_META_DATA
                    )
                    // Both a missing metaData bundle and a missing key fall through to the final
                    // false.
                    if (applicationInfo?.metaData != null && applicationInfo.metaData.containsKey(
                            "delivery_metrics_exported_to_big_query_enabled"
                        )
                    ) {
                        return applicationInfo.metaData.getBoolean(
                            "delivery_metrics_exported_to_big_query_enabled", false
                        )
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return false
        }

        // Divides x by divisor and rounds the quotient by mode. A divisor of 0 throws
        // ArithmeticException from the first division. For example, 7/2 with HALF_EVEN gives 4,
        // and -7/2 with FLOOR gives -4.
        fun divideWithRounding(x: Long, divisor: Long, mode: RoundingMode): Long {
            var quotient = x / divisor // truncated
            val remainder = x - (divisor * quotient) // equal to x % y
            // An exact division needs no rounding in any mode, including UNNECESSARY.
            if (remainder == 0L) {
                return quotient // optimize the common case of exact division
            }

            // The arithmetic shift of (x xor divisor) is -1 when exactly one operand is negative
            // and 0 otherwise. OR-ing with 1 turns that into -1 or +1. For -7 and 2 the xor is
            // negative, so sign is -1.
            val sign = 1 or (((x xor divisor) shr (Long.SIZE_BITS -
                    1)).toInt()) // -1 if result is negative, +1 otherwise
            val increment: Boolean
            when (mode) {
                // This branch is reached only with a nonzero remainder, so UNNECESSARY always
                // throws here.
                RoundingMode.UNNECESSARY -> {
                    if (remainder != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    increment = false
                }
                RoundingMode.DOWN -> increment = false
                RoundingMode.UP -> increment = true
                // CEILING rounds up only positive results, because truncation already moved
                // negative ones toward positive infinity. FLOOR is the mirror case.
                RoundingMode.CEILING -> increment = sign > 0
                RoundingMode.FLOOR -> increment = sign < 0
                RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                    val absRem = kotlin.math.abs(remainder)
                    // This computes 2*absRem - |divisor| without doubling, which could overflow.
                    // For example, absRem 3 and divisor 4 give 3 - 1 = 2 > 0, so the quotient
                    // rounds away from zero. For 7/2, absRem 1 gives 1 - 1 = 0, which is exactly
                    // half.
                    val cmpRemToHalfDivisor = absRem - (kotlin.math.abs(divisor)
                            - absRem) // positive: absRem > abs(divisor)/2
                    // subtractively
                    increment = if (cmpRemToHalfDivisor == 0L) { // exactly on the half mark
                        (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN
                                && (quotient and 1L) != 0L))
                    } else {
                        cmpRemToHalfDivisor > 0 // closer to the higher value
                    }
                }
                else -> throw AssertionError()
            }
            if (increment) {
                // Adding sign moves the quotient one step away from zero in the result's
                // direction. For example, -3 becomes -4 for FLOOR on -7/2.
                quotient += sign
            }
            return quotient
        }
        // Drops every trigger whose name starts with room_fts_content_sync_, leaving all other
        // triggers in place.
        fun deleteFtsSyncTriggers(connection: database.sqlite.Connection) {
            // Get names of all existing triggers
            val triggerNames = mutableListOf<String>()
            // Names are collected and the statement is closed by use before any DROP runs. This
            // keeps the schema from changing while the query over sqlite_master is still open.
            connection.prepare(
                "SELECT name FROM sqlite_master WHERE type = 'trigger'"
            ).use { statement ->
                while (statement.step()) {
                    triggerNames.add(statement.getText(0))
                }
            }
            // Delete all fts sync triggers
            triggerNames.toList().forEach { name ->
                if (name.startsWith("room_fts_content_sync_")) {
                    // IF EXISTS makes the drop a no-op for a trigger that is already gone. The SQL
                    // is executed through g_2.n with the same connection.
                    com.facebook.appevents.g_2.n(connection, "DROP TRIGGER IF EXISTS $name")
                }
            }
        }
        /**
         * Encodes a value, writing null explicitly when the descriptor is not nullable.
         */
        fun encodeNullable(enc: Yc.d_2, serializer: Vc.b_2<Any?>, value: Any?) {
            // When descriptor.b() is true the value goes to enc.i as is, null included. Otherwise
            // a null value goes to enc.p instead, and a non-null one goes to enc.i.
            if (serializer.descriptor.b()) {
                enc.i(serializer, value)
            } else {
                if (value == null) {
                    enc.p(); return
                }
                enc.i(serializer, value)
            }
        }
        fun gcd(a: Long, b: Long): Long {
            // Each argument is passed to b_2.b together with its name before any arithmetic.
            android.support.v4.media.session.b_2.b(a, "a")
            android.support.v4.media.session.b_2.b(b, "b")
            // gcd(0, 0) returns 0, and gcd(0, b) returns b unchanged.
            if (a == 0L) {
                // 0 % b == 0, so b divides a, but the converse doesn't hold.
                return b
            } else if (b == 0L) {
                return a // ditto above
            }
            // This is binary gcd. The shared power of two is the smaller trailing-zero count, and
            // it is restored at the end. The odd parts are reduced by subtraction. For example,
            // for 12 and 18 the odd parts are 3 and 9, and twos are 2 and 1.
            val aTwos = a.countTrailingZeroBits()
            var thisValue = a shr aTwos // a is now odd
            val bTwos = b.countTrailingZeroBits()
            var thatValue = b shr bTwos // b is now odd
            while (thisValue != thatValue) {
                // thisValue becomes |delta|, thatValue becomes the smaller of the two
                val delta = thisValue - thatValue
                // Branch-free minimum: the shift gives all ones when delta is negative, so this
                // equals delta when delta is negative and 0 otherwise. For 3 and 9, delta is -6,
                // thisValue becomes 6 then 3, and thatValue becomes 3.
                val minDeltaOrZero = (delta shr 63) and delta
                thisValue = delta - minDeltaOrZero - minDeltaOrZero
                thatValue += minDeltaOrZero
                thisValue = thisValue shr thisValue.countTrailingZeroBits()
            }
            // Finishing the 12 and 18 example, 3 shifted left by min(2, 1) gives 6.
            return thisValue shl aTwos.coerceAtMost(bTwos) // scale back the gcd
        }
        // Asks the content resolver for the DISPLAY_NAME column and falls back to temp_image_ plus
        // the current time in milliseconds. Any query failure is swallowed into that fallback.
        fun getDisplayName(context: Context, uri: Uri): String {
            var name: String? = null
            try {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // A missing column, an empty cursor or a null column value all leave name
                    // null.
                    name = if (nameIndex >= 0 && cursor.moveToFirst()) cursor.getString(nameIndex) else null
                }
            } catch (e: Exception) {
            }
            // .jpg is appended only when the name has no dot. For example, "photo" becomes
            // "photo.jpg", while "clip.mp4" and the fallback name are checked the same way and
            // kept unchanged.
            return (name ?: "temp_image_${System.currentTimeMillis()}")
                .let { if (it.contains('.')) it else "$it.jpg" }
        }
        // When instance.o() is true and the calling coroutine context has an element under
        // r3.y_2.a, it throws ClassCastException. Otherwise inTransaction chooses instance.b, and
        // instance.a.a is used in every other case.
        suspend fun selectContext(instance: r3.u_2, inTransaction: Boolean): CoroutineContext {
            return if (instance.o()) {
                // A transaction element is not expected in the calling context
                if (coroutineContext[r3.y_2.a] != null) {
                    throw ClassCastException()
                }
                if (inTransaction) {
                    instance.b
                } else {
                    instance.a.a
                }
            } else {
                instance.a.a
            }
        }
        fun getMimeType(extension: String): String? {
            // Locale.ROOT makes lowercasing independent of the device locale. In a Turkish locale,
            // for example, "AVI" would otherwise become "avı" and miss the match.
            return when (extension.lowercase(java.util.Locale.ROOT)) {
                "jpg", "jpeg" -> "image/jpeg"
                "png" -> "image/png"
                "gif" -> "image/gif"
                "bmp" -> "image/bmp"
                "webp" -> "image/webp"
                "mp4" -> "video/mp4"
                "avi" -> "video/x-msvideo"
                "mov" -> "video/quicktime"
                "mkv" -> "video/x-matroska"
                else -> null
            }
        }
        // Uses lc.c_2's own intercepted() when the receiver is one. Any other continuation is
        // returned unchanged.
        @Suppress("UNCHECKED_CAST")
        fun <T> Continuation<T>.intercepted(): Continuation<T> =
            ((this as? lc.c_2)?.intercepted() ?: this) as Continuation<T>
        // Wraps the receiver in zc.r_2 together with zc.s_2.INVARIANT.
        fun kotlin.jvm.internal.G_2.invariantType(): zc.r_2 {
            return zc.r_2(zc.s_2.INVARIANT, this)
        }
        // Two independent steps. An FCM message first gets the _nr analytics event. Then, for a
        // non-null, non-direct-boot intent with export enabled, a delivery record is built from
        // the extras and sent. Failures in the recipient lookup propagate as RuntimeException,
        // while send failures are only logged.
        fun logDeliveryMetrics(intent: Intent?) {
            val bigQueryData: O9.d_2?
            if (isFcmMessage(intent)) {
                logAnalyticsEvent(if (intent == null) null else intent.extras, "_nr")
            }
            // The direct-boot test is repeated because isFcmMessage also returns false for an
            // ordinary intent without the google.c.a.e flag.
            if (intent != null && intent.action != "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" && isBigQueryExportEnabled()) {
                val transportFactoryProvider = FirebaseMessaging.l.get() as N7.h_2?
                if (transportFactoryProvider == null) {
                    Log.e(
                        "FirebaseMessaging",
                        "TransportFactory is null. Skip exporting message delivery metrics to Big Query"
                    )
                    return
                }
                val messageType: O9.b_2
                val firebaseMessagePriority: Int
                val priorityOrThrow: String?
                val bundle: Bundle = intent.extras ?: Bundle.EMPTY
                val ttl: Int
                // An Int is used as is and a String is parsed. Any other type, or a missing value,
                // gives 0. For example, "3600" becomes 3600, while "1h" logs a warning and becomes
                // 0.
                val ttlValue = bundle["google.ttl"]
                ttl = if (ttlValue is Int) {
                    ttlValue.toInt()
                } else if (ttlValue is String) {
                    try {
                        ttlValue.toInt()
                    } catch (e: NumberFormatException) {
                        Log.w("FirebaseMessaging", "Invalid TTL: $ttlValue")
                        0
                    }
                } else {
                    0
                }
                var recipient: String? = bundle.getString("google.to")
                // A missing or empty google.to is replaced by the result of H9.d_2.d(), obtained
                // with Tasks.await. Tasks.await blocks and throws IllegalStateException on the
                // main thread, so this path needs a background thread.
                if (TextUtils.isEmpty(recipient)) {
                    try {
                        val firebaseApp = T8.f_2.d()
                        @Suppress("UNUSED_VARIABLE") val supplier = H9.d_2.m
                        Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.")
                        recipient = Tasks.await(
                            (firebaseApp.b(H9.e_2::class.java) as H9.d_2).d()
                        ) as String
                    } catch (e: ExecutionException) {
                        throw java.lang.RuntimeException(e)
                    } catch (e2: InterruptedException) {
                        throw java.lang.RuntimeException(e2)
                    }
                }
                val firebaseApp = T8.f_2.d()
                firebaseApp.a()
                val applicationContext: Context = firebaseApp.a
                val packageName =
                    applicationContext.packageName
                // N3.k_2.u on the bundle decides the message type. logAnalyticsEvent applies the
                // same test for its display or data label.
                if (N3.k_2.u(bundle)) {
                    messageType = O9.b_2.DISPLAY_NOTIFICATION
                } else {
                    messageType = O9.b_2.DATA_MESSAGE
                }
                // Priority precedence is google.delivered_priority first, then "normal" when
                // google.priority_reduced is "1", then google.priority. For example, "high" maps
                // to 1 and network priority 10, "normal" maps to 2 and 5, and anything else maps
                // to 0 and 0.
                val string = bundle.getString("google.delivered_priority")
                if (string == null) {
                    priorityOrThrow = if ("1" == bundle.getString("google.priority_reduced")) {
                        "normal"
                    } else {
                        bundle.getString("google.priority")
                    }
                } else {
                    priorityOrThrow = string
                }
                firebaseMessagePriority =
                    if ("high" == priorityOrThrow) 1 else if ("normal" == priorityOrThrow) 2 else 0
                val networkPriority =
                    if (firebaseMessagePriority == 2) 5 else if (firebaseMessagePriority == 1) 10 else 0
                // google.message_id wins over the plain message_id key. When neither is present,
                // the empty string is used.
                var messageId: String? = bundle.getString("google.message_id")
                if (messageId == null) {
                    messageId = bundle.getString("message_id")
                }
                val messageIdOrEmpty = messageId ?: ""
                val topic: String?
                topic = if ((bundle.getString("from") != null && bundle.getString("from")!!.startsWith(
                        "/topics/"
                    ))
                ) {
                    bundle.getString("from")
                } else {
                    ""
                }
                val collapseKey = bundle.getString("collapse_key") ?: ""
                // The project number is taken from the first source that parses: the
                // google.c.sender.id extra, then the options sender id, then the app id. A present
                // but null extra also fails parseLong with NumberFormatException, so it falls
                // through as well.
                val messaging_project_number: Long = run {
                    if (bundle.containsKey("google.c.sender.id")) {
                        try {
                            return@run java.lang.Long.parseLong(bundle.getString("google.c.sender.id"))
                        } catch (e: NumberFormatException) {
                            Log.w("FirebaseMessaging", "error parsing project number", e)
                        }
                    }
                    val firebaseApp2 = T8.f_2.d()
                    val firebaseOptions = firebaseApp2.c
                    firebaseApp2.a()
                    val senderId = firebaseOptions.e
                    if (senderId != null) {
                        try {
                            return@run java.lang.Long.parseLong(senderId)
                        } catch (e: NumberFormatException) {
                            Log.w("FirebaseMessaging", "error parsing sender ID", e)
                        }
                    }
                    firebaseApp2.a()
                    val appId = firebaseOptions.b
                    // For an app id starting with "1:", the number is the second colon-separated
                    // field. For example, "1:1234:android:abc" gives 1234. Any other app id is
                    // parsed whole, and every parse failure yields 0.
                    if (appId.startsWith("1:")) {
                        val split = appId.split(":")
                        if (split.size < 2 || split[1].isEmpty()) {
                            0L
                        } else {
                            try {
                                split[1].toLong()
                            } catch (e: NumberFormatException) {
                                Log.w("FirebaseMessaging", "error parsing app ID", e)
                                0L
                            }
                        }
                    } else {
                        try {
                            java.lang.Long.parseLong(appId)
                        } catch (e: NumberFormatException) {
                            Log.w("FirebaseMessaging", "error parsing app ID", e)
                            0L
                        }
                    }
                }
                var value = messaging_project_number
                // Negative parsed values are clamped to 0 before the record is built.
                if (value < 0) {
                    value = 0
                }
                bigQueryData = O9.d_2(
                    value,
                    messageIdOrEmpty,
                    recipient,
                    messageType,
                    packageName,
                    collapseKey,
                    networkPriority,
                    ttl,
                    topic,
                    bundle.getString("google.c.a.m_l") ?: "",
                    bundle.getString("google.c.a.c_l") ?: ""
                )
                if (bigQueryData != null) {
                    try {
                        // The google.product_id extra selects the product, and the fixed number
                        // shown is used only when the extra is absent.
                        val product: Int = intent.getIntExtra("google.product_id", 111881503)
                        val productData = N7.b_2(product)
                        val encoding = N7.c_2("proto")
                        val transformer = com.facebook.appevents.k_2(5)
                        // The transport is looked up by the event name with proto encoding. A
                        // RuntimeException while getting or using it is logged and swallowed, so
                        // delivery-metric failures never reach the caller.
                        val transport = (transportFactoryProvider as Q7.r_2).a(
                            "FCM_CLIENT_EVENT_LOGGING",
                            encoding,
                            transformer
                        )
                        val event = O9.e_2(bigQueryData)
                        transport.a(
                            N7.a_2(event, N7.e_2.DEFAULT, productData),
                            D4.w_2(10)
                        )
                    } catch (e8: RuntimeException) {
                        Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e8)
                    }
                }
            }
        }
        // Copies selected message extras into a new bundle under the event parameter names and
        // logs it under origin fcm. It returns early with an error log when the app lookup throws
        // IllegalStateException.
        fun logAnalyticsEvent(data: Bundle?, event: String) {
            try {
                T8.f_2.d()
            } catch (e: IllegalStateException) {
                Log.e(
                    "FirebaseMessaging",
                    "Default FirebaseApp has not been initialized. Skip logging event to GA."
                )
                return
            }
            var data2 = data
            // A null bundle is treated as empty, so only the message-type logic below can add a
            // parameter.
            if (data == null) {
                data2 = Bundle()
            }
            val bundle = Bundle()
            var value: String? = data2!!.getString("google.c.a.c_id")
            // The campaign id and name are copied even when empty, while label and message_channel
            // require non-empty text.
            if (value != null) {
                bundle.putString("_nmid", value)
            }
            value = data2.getString("google.c.a.c_l")
            if (value != null) {
                bundle.putString("_nmn", value)
            }
            value = data2.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(value)) {
                bundle.putString("label", value)
            }
            value = data2.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(value)) {
                bundle.putString("message_channel", value)
            }
            if ((data2.getString("from") != null && (data2.getString("from") as String).startsWith("/topics/"))
            ) {
                bundle.putString("_nt", data2.getString("from"))
            }
            value = data2.getString("google.c.a.ts")
            if (value != null) {
                // A non-numeric timestamp is logged and the _nmt parameter is left out. The event
                // is still sent. The same applies to _ndt below.
                try {
                    bundle.putInt("_nmt", Integer.parseInt(value))
                } catch (e2: NumberFormatException) {
                    Log.w(
                        "FirebaseMessaging",
                        "Error while parsing timestamp in GCM event",
                        e2
                    )
                }
            }
            value = if (data2.containsKey("google.c.a.udt")) data2.getString("google.c.a.udt") else null
            if (value != null) {
                try {
                    bundle.putInt("_ndt", Integer.parseInt(value))
                } catch (e3: NumberFormatException) {
                    Log.w(
                        "FirebaseMessaging",
                        "Error while parsing use_device_time in GCM event",
                        e3
                    )
                }
            }
            val messageType = if (N3.k_2.u(data2)) "display" else "data"
            // _nmc is added only for the _nr and _nf events.
            if ("_nr" == event || "_nf" == event) {
                bundle.putString("_nmc", messageType)
            }
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d(
                    "FirebaseMessaging",
                    "Logging to scion event=$event scionPayload=$bundle"
                )
            }
            val analyticsConnector =
                T8.f_2.d().b(X8.b_2::class.java) as X8.b_2?
            if (analyticsConnector != null) {
                (analyticsConnector as X8.c_2).a("fcm", event, bundle)
            } else {
                Log.w(
                    "FirebaseMessaging",
                    "Unable to log event: analytics library is missing"
                )
            }
        }
        // A NaN fraction, or one of 1 or more, returns value unchanged. Smaller fractions,
        // including negative ones, go to e0.r_2.b with e0.r_2.d(value) scaled by the fraction.
        fun scaleByFraction(value: Long, fraction: Float): Long {
            return if (fraction.isNaN() || fraction >= 1.0f) {
                value
            } else e0.r_2.b(value, e0.r_2.d(value) * fraction)
        }
        suspend fun withTransaction(db: r3.u_2, isReadOnly: Boolean, inTransaction: Boolean, block: tc.b_2): Any? {
            // && short-circuits, so db.s() and db.p() are called only when db.o() is true. When
            // all three hold, db.w runs the block. Otherwise the block runs on the context chosen
            // by selectContext.
            return if (db.o() &&
                db.s() && db.p()) {
                db.w(isReadOnly, x3.d_2(null, db, block, inTransaction, isReadOnly))
            } else {
                val ctx = selectContext(db, inTransaction)
                Kc.G_2.M(ctx, x3.a_2(null, db, block, isReadOnly, inTransaction))
            }
        }
fun queryCursor(db: r3.u_2, query: androidx.sqlite.db.SupportSQLiteQuery): Cursor {
    // db.a() and then db.b() run before the query, in this order, and the query then goes through
    // the writable database.
    db.a()
    db.b()
    return db.j().writableDatabase.z(query)
}
// A null or already recycled bitmap is skipped silently. After recycle the bitmap cannot be drawn
// or read, so callers must drop their references to it.
fun recycleBitmap(bitmap: Bitmap?, tag: String) {
    try {
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
            Log.d(tag, "Bitmap recycled successfully")
        }
    } catch (e: Exception) {
        Log.e(tag, "Error recycling bitmap", e)
    }

}

}
}
