/*
 * Loads images from content URIs and calls a JSON backend, all through one nullable context field.
 * Images are decoded at a reduced sample size, then rotated by the orientation that MediaStore
 * reports, then exact black pixels are turned transparent. The results are returned or written as
 * PNG files into the cache directory. postRun posts to a versioned path and turns the reply into
 * ApiSuccess or ApiError instead of throwing. buildComponent wires providers into a
 * RuntimeComponent that all share the stored context. Methods that use context!! need a
 * constructor that set it.
 */
package app.data.repository

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.core.graphics.createBitmap
import androidx.core.graphics.get
import androidx.core.graphics.set
import api.BackendApi
import com.github.cyvirel.json_api.remote.RetrofitClient
import com.github.cyvirel.utils.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import creation.CreationContextProvider
import dispatch.DispatchProvider
import inject.CachedProvider
import instance.InstanceProvider
import config.Constant
import naming.NamedProvider
import results.ApiError
import results.ApiSuccess
import runtime.ExecutorModule
import runtime.RuntimeComponent
import scheduling.SchedulerProvider
import store.StoreProvider
import support.InitializerProvider
import support.SharedFactory
import timing.ClockProvider
import app.hooks.Logger2
import app.hooks.ConnectivityState
import upload.UploaderProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class RemoteJsonBackend : ModelLoaderFactory {

    @JvmField
    var context: Context? = null

    /**
     * Stores the context as given, including null.
     */
    constructor(context: Context?, marker: Byte) {
        this.context = context
    }

    constructor(context: Context, kind: Int) {
        // Kind 5 keeps the caller's context; any other kind stores the application context.
        this.context = when (kind) {
            5 -> context
            else -> context.applicationContext
        }
    }

    /**
     * Leaves context null: methods using context!! then throw NullPointerException and
     * buildComponent throws IllegalStateException.
     */
    constructor()

    /** The form the image callers use; keeps the application context like (Context, Int). */
    constructor(context: Context) : this(context, 0)

    /**
     * Delegates to the companion form, which removes black pixels before saving.
     */
    fun saveBitmapAsUri(bitmap: Bitmap): Uri? = saveBitmapAsUri(this, bitmap)

    fun saveUriToTempFile(uri: Uri?, reqWidth: Int, reqHeight: Int): File? =
        saveUriToTempFile(this, uri, reqWidth, reqHeight)

    /**
     * Runs the full pipeline: sample, rotate, then remove black pixels.
     */
    fun loadBitmap(uri: Uri?, reqWidth: Int, reqHeight: Int): Bitmap? = decodeScaledBitmap(uri, reqWidth, reqHeight)

    override fun buildLoader(factory: MultiModelLoaderFactory): ModelLoader {
        // Builds a loader whose models are boxed Integer and whose data is AssetFileDescriptor;
        // context must be set.
        return ResourceIdLoader(
            context!!,
            factory.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
        )
    }

    fun decodeScaledBitmap(uri: Uri?, reqWidth: Int, reqHeight: Int): Bitmap? {
        return try {
            // A null uri throws here and, like any other exception in the pipeline, ends as null.
            val sampledBitmap = decodeSampledBitmap(uri!!, reqWidth, reqHeight)
            sampledBitmap?.let {
                val rotatedBitmap = rotateBitmapByExif(it, uri)
                removeBlackBackground(rotatedBitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Two passes over the URI: the first reads only the dimensions, the second decodes with the
     * chosen power-of-two sample size. An IOException gives null, as does a stream the resolver
     * returns as null.
     */
    fun decodeSampledBitmap(uri: Uri, reqWidth: Int, reqHeight: Int): Bitmap? {
        return try {
            val contentResolver = context!!.contentResolver
            val inputStream = contentResolver.openInputStream(uri)
            inputStream?.use {
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                // This pass only fills outWidth and outHeight and consumes the stream, so the real
                // decode has to open the URI again.
                BitmapFactory.decodeStream(it, null, options)
                val width = options.outWidth
                val height = options.outHeight
                var inSampleSize = 1

                // Example: 4000x3000 with 1000x1000 requested gives halves of 2000x1500; 2000/1
                // and 1500/1 are both at least 1000, so inSampleSize becomes 2; then 750 < 1000
                // stops the loop, and the decode is about 2000x1500, no smaller than requested.
                if (height > reqHeight || width > reqWidth) {
                    val halfHeight: Int = height / 2
                    val halfWidth: Int = width / 2

                    while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                        inSampleSize *= 2
                    }
                }

                options.inSampleSize = inSampleSize
                options.inJustDecodeBounds = false

                val decodedInputStream = contentResolver.openInputStream(uri)
                decodedInputStream?.use {
                    BitmapFactory.decodeStream(it, null, options)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The angle comes from the ORIENTATION column of a content-resolver query; a null cursor, no
     * row or a missing column leaves 0 and returns the same bitmap object.
     */
    fun rotateBitmapByExif(bitmap: Bitmap, uri: Uri): Bitmap {
        val context = context
        val cursor = context!!.contentResolver.query(
            uri,
            arrayOf(MediaStore.Images.ImageColumns.ORIENTATION),
            null,
            null,
            null
        )
        var rotation = 0
        cursor?.use {
            if (it.moveToFirst()) {
                val orientationColumnIndex =
                    it.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION)
                if (orientationColumnIndex != -1) {
                    rotation = it.getInt(orientationColumnIndex)
                }
            }
        }
        return if (rotation != 0) {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            // A new bitmap is created with filtering; e.g. 90 degrees turns 400x300 into 300x400.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } else {
            bitmap
        }
    }

    /**
     * Returns ApiSuccess carrying the parsed list, or ApiError. Every failure, including a missing
     * connection, a null Retrofit instance or a parsing error, is turned into an ApiError value.
     */
    suspend fun postRun(path: String, type: Class<*>, params: Map<String, Any?>): Any {
        try {
            // Without a connection no request is made and the error carries code 500.
            if (!ConnectivityState.isConnected()) {
                Logger2.d(TAG, "postRun: no internet connection")
                val message = context!!.getString(R.string.adh_no_internet_connection)
                return ApiError(null, message, 500, null)
            }
            val api = RetrofitClient.getRetrofitInstance(context!!)?.create(BackendApi::class.java)
                ?: throw Exception("Retrofit instance is null")
            // Example: path "/measurements" posts to "/v1/measurements".
            val url = "/v1$path"
            if (Constant.instance == null) {
                Constant.instance = Constant(1)
            }
            Constant.instance as Constant
            val result = api.post(url, params, null)
            Logger2.d(TAG, "postRun: resultRun: $result")
            // A failed HTTP response keeps its real code, and its message is the error body text
            // or, if there is none, the HTTP status message.
            if (!result.raw().isSuccessful) {
                val errorText = result.errorBody()?.string()
                Logger2.d(TAG, "postRun: error response: $errorText")
                return ApiError(null, errorText ?: result.raw().message, result.raw().code, null)
            }
            val body = result.body()
                ?: return ApiError(null, "Empty response body", result.raw().code, null)
            try {
                val reader = body.charStream()
                // The body must be a JSON array; type Foo yields List<Foo>, and any other JSON
                // shape ends in the parsing-error branch with the response code.
                val parsed: Any = Gson().fromJson(
                    reader,
                    TypeToken.get(TypeToken.getParameterized(List::class.java, type).type)
                )
                val list = parsed as List<*>
                reader.close()
                Logger2.d(TAG, "postRun: measurements size: ${list.size}")
                val items = list.toList()
                val raw = result.raw()
                return ApiSuccess(items, raw.message, raw.code, null)
            } catch (e: Exception) {
                Log.e(TAG, "postRun: parsing error", e)
                return ApiError(null, "Error parsing response: ${e.message}", result.raw().code, null)
            } finally {
                // Runs after both success and parsing failure, so the body is released on either
                // path.
                body.close()
            }
        } catch (e: Exception) {
            Log.e(TAG, "postRun: exception", e)
            // Falls back to the no-connection text when the exception has no message; the code is
            // 500.
            val message = e.message ?: context!!.getString(R.string.adh_no_internet_connection)
            return ApiError(null, message, 500, null)
        }
    }

    fun buildComponent(): RuntimeComponent {
        val configuredContext = context
        // Fails with "android.content.Context must be set" when context is null.
        check(configuredContext != null) { "${Context::class.java.canonicalName} must be set" }
        val component = RuntimeComponent()
        // The executor and registry providers are stored on the component first, because the later
        // reads of component.executorProvider and component.registryProvider depend on that.
        component.executorProvider = CachedProvider.of(ExecutorModule.instance)
        val contextProvider = InstanceProvider(configuredContext)
        component.contextProvider = contextProvider
        val creationProvider = CreationContextProvider(contextProvider, 19)
        component.registryProvider = CachedProvider.of(SharedFactory(11, contextProvider, creationProvider))
        val storeNameProvider = NamedProvider(contextProvider, 21)
        component.storeNameProvider = storeNameProvider
        val storeProvider = CachedProvider.of(StoreProvider(contextProvider, 0))
        // This single event store provider is passed to the scheduler, dispatch, uploader and
        // initializer providers, several times in some of them.
        val eventStoreProvider = CachedProvider.of(SharedFactory(13, storeNameProvider, storeProvider))
        component.eventStoreProvider = eventStoreProvider
        val clockProvider = ClockProvider(16)
        val schedulerProvider = SchedulerProvider(contextProvider, eventStoreProvider, 25, clockProvider)
        val executorProvider = component.executorProvider
        val registryProvider = component.registryProvider
        val dispatchProvider = DispatchProvider(
            executorProvider,
            registryProvider,
            schedulerProvider,
            eventStoreProvider,
            eventStoreProvider,
            4
        )
        val uploaderProvider = UploaderProvider(
            contextProvider,
            registryProvider,
            eventStoreProvider,
            schedulerProvider,
            executorProvider,
            eventStoreProvider,
            eventStoreProvider
        )
        val initializerProvider =
            InitializerProvider(executorProvider, eventStoreProvider, schedulerProvider, eventStoreProvider)
        // The runtime provider is assembled last, since it needs the dispatch, uploader and
        // initializer providers built above.
        component.runtimeProvider =
            CachedProvider.of(SchedulerProvider(dispatchProvider, uploaderProvider, 19, initializerProvider))
        return component
    }

    companion object {
        private const val TAG = "ADH_JsonBackendRepository"

        @JvmStatic
        fun saveBitmapAsUri(backend: RemoteJsonBackend, bitmap: Bitmap): Uri? {
            // Black pixels are removed before saving, unlike saveUriToTempFile.
            val modifiedBitmap = removeBlackBackground(bitmap)
            // The name comes from the current millisecond, so two saves in the same millisecond
            // write to the same file.
            val fileName = "temp_file_${System.currentTimeMillis()}.png"
            val cacheDir = backend.context!!.cacheDir
            val tempFile = File(cacheDir, fileName)

            return try {
                val outputStream = FileOutputStream(tempFile)
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                modifiedBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    outputStream
                )
                outputStream.close()
                // Returns a file-scheme Uri pointing into the cache directory.
                Uri.fromFile(tempFile)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun removeBlackBackground(bitmap: Bitmap): Bitmap {
            val width = bitmap.width
            val height = bitmap.height
            val resultBitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888)

            for (x in 0 until width) {
                for (y in 0 until height) {
                    val pixel = bitmap[x, y]
                    // Only exact opaque black, 0xFF000000, becomes transparent; near-black or
                    // partly transparent black pixels are copied unchanged.
                    if (pixel == Color.BLACK) {
                        resultBitmap[x, y] = Color.TRANSPARENT
                    } else {
                        resultBitmap[x, y] = pixel
                    }
                }
            }
            return resultBitmap
        }

        @JvmStatic
        fun saveUriToTempFile(
            backend: RemoteJsonBackend,
            uri: Uri?,
            reqWidth: Int,
            reqHeight: Int
        ): File? {
            // Samples and rotates like decodeScaledBitmap but keeps black pixels; it gives null
            // when decoding yields null or any exception is thrown.
            return try {
                val fileName = "temp_file_${System.currentTimeMillis()}.png"
                val cacheDir = backend.context!!.cacheDir
                val tempFile = File(cacheDir, fileName)
                val bitmap = backend.decodeSampledBitmap(uri!!, reqWidth, reqHeight)
                bitmap?.let {
                    val modifiedBitmap = backend.rotateBitmapByExif(it, uri)
                    val outputStream = FileOutputStream(tempFile)
                    modifiedBitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        outputStream
                    )
                    outputStream.close()
                    tempFile
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun Locale.localeTag(): String {
            val language = language
            val country = country.takeIf { it.isNotEmpty() }?.let { "_$it" }.orEmpty()
            return "$language$country"
        }
    }
}
