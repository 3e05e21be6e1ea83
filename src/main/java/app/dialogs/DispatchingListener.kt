/*
 * Serves many unrelated callback interfaces from one class: each override casts the constructor's
 * target to the type that callback needs, and where one interface has several uses, kind picks the
 * branch. The largest paths parse a binary model file into named tensors and then load or fetch a
 * rule file per spec, run event-store maintenance inside SQL transactions, and post a
 * gzip-compressed JSON batch over HTTP. Neither field changes after construction, so an instance
 * always takes the same branch, and a target of the wrong type fails with a ClassCastException on
 * first use.
 */
package app.dialogs

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.foundation.lazy.layout.H_2
import backend.HttpBackend
import backend.HttpResponse
import builders.MetricsBuilder
import callbacks.IndexedCallback
import codec.EncodingException
import com.applovin.impl.j5
import com.obverex.photoeditor.apps.databinding.AdhRateDialogBinding
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.mbridge.msdk.config.component.vc.VCCpt
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.ui.AdActivity
import detail.DetailViewModel
import detail.ProcessingStatus
import download.FileCallback
import download.FileDownloadTask
import extractor.CaptionReader
import extractor.StreamInfo
import extractor.TimestampConverter
import extractor.TrackOutput
import functional.MapFunction
import insets.InsetsListener
import insets.WindowInsetsInfo
import json.EncoderConfig
import json.JsonEncoder
import lambdas.IndexedFunction
import listeners.ValueConsumer
import logging.Logging
import logs.LogBatch
import logs.LogResponse
import mapping.Mapper
import metrics.ClientMetrics
import metrics.DropReason
import ml.Model
import ml.ModelFiles
import ml.ModelSpec
import ml.Tensor
import okhttp3.EventListener
import org.json.JSONObject
import payload.Message
import pipeline.Binding
import pipeline.Node
import pipeline.Owner
import pipeline.Sink
import pipeline.Stage
import player.MediaMetadata
import player.PlayerListener
import player.TrackSelectionParameters
import readers.CursorHandler
import reports.CrashReport
import requests.HttpRequest
import scheduling.RescheduleTask
import scheduling.UploadTask
import shield.CrashShield
import store.SqlTransportStore as EventStore
import sync.CriticalSection
import text.Encodings
import transport.TransportContext
import util.ByteReader
import util.ListenerEvent
import util.TimedConsumer
import util.Util
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * One listener object serving several callback interfaces; [kind] selects the behaviour
 * that applies to [target].
 */
class DispatchingListener(val target: Any, val kind: Int) :
  com.willy.ratingbar.a_2, TimestampConverter, OnSuccessListener<Any?>, OnFailureListener, Mapper, TimedConsumer,
  CriticalSection<Any?>, FileCallback, MapFunction, com.applovin.impl.sdk.d_2.b_2, com.facebook.internal.h_2,
  Continuation<Any?, Any?>, OnCompleteListener<Any?>, com.mbridge.msdk.config.activity.backdispatcher.b_2,
  InsetsListener, ValueConsumer, EventListener.Factory, ListenerEvent {

  override fun a() {
    VCCpt.g(this.target as VCCpt)
  }

  /** The wrapped listener, handed out for every call. */
  override fun create(call: okhttp3.Call): EventListener = this.target as EventListener

  /**
   * Forwards each message to the target sink unchanged; a value that is not a Message fails the
   * cast.
   */
  override fun accept(message: Any?) {
    (this.target as Sink).push(message as Message)
  }

  /**
   * Kind 5 wraps the value in a Binding tied to the owner reached through the target stage's node;
   * every other kind passes the target and value to the static helper.
   */
  override fun apply(value: Any?): Any? {
    if (this.kind != 5) return com.applovin.impl.sdk.ad.b_2.r(this.target as com.applovin.impl.sdk.ad.e_2, value as j5)
    val owner = ((this.target as Stage).node as Node).owner as Owner
    return Binding(owner, value)
  }

  /**
   * Parses tensors from the file, renames them through the model's name mapping and builds a
   * Model; only if every step succeeds is each spec in the target list run against that model.
   */
  override fun onFile(file: File) {
    val specs = this.target as ArrayList<*>
    // File layout: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data.
    val tensors: HashMap<String, Tensor>? = run parse@{
      // While the crash guard marks this class as failing, parsing is skipped entirely.
      if (CrashShield.isCrashing(ModelFiles::class.java)) return@parse null
      try {
        val stream: InputStream = FileInputStream(file)
        // available() is taken as the whole file size; the array is sized from it and filled with
        // readFully.
        val available = stream.available()
        val dataInputStream = DataInputStream(stream)
        val byteArray = ByteArray(available)
        dataInputStream.readFully(byteArray)
        dataInputStream.close()
        // Checked after reading, so the stream is already closed when a file too short for the
        // length prefix is rejected.
        if (available < 4) return@parse null
        val header = ByteBuffer.wrap(byteArray, 0, 4)
        header.order(ByteOrder.LITTLE_ENDIAN)
        val headerLength = header.getInt()
        // Example: a header length of 20 puts the first tensor's data at byte 24.
        var offset = headerLength + 4
        if (available < offset) return@parse null
        val jsonObject = JSONObject(String(byteArray, 4, headerLength, Encodings.DEFAULT))
        val names = jsonObject.names()
        val length = names.length()
        val keys = arrayOfNulls<String>(length)
        for (k in 0 until length)
          keys[k] = names.getString(k)
        if (length > 1)
          // Data blocks are read back to back in sorted key order, so the file must store them in
          // that order rather than in JSON key order.
          Arrays.sort(keys)
        val hashMap = HashMap<String, Tensor>()
        for (key in keys) {
          if (key != null) {
            val jsonArray = jsonObject.getJSONArray(key)
            val shapeLength = jsonArray.length()
            val shape = IntArray(shapeLength)
            // The element count is the product of the shape's dimensions; for example, shape [2,
            // 3] gives 6 floats, or 24 bytes.
            var count = 1
            for (j in 0 until shapeLength) {
              shape[j] = jsonArray.getInt(j)
              count *= shape[j]
            }
            val byteCount = count * 4
            val end = offset + byteCount
            // A block running past the end of the file rejects the whole file, not just that
            // tensor.
            if (end > available) return@parse null
            val buffer = ByteBuffer.wrap(byteArray, offset, byteCount)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            val tensor = Tensor(shape)
            // Copies count little-endian floats into the new tensor's own data array.
            buffer.asFloatBuffer().get(tensor.data, 0, count)
            hashMap.put(key, tensor)
            // The next tensor's data begins directly after this one.
            offset = end
          }
        }
        hashMap
      } catch (e: Exception) {
        null
      } catch (e: Throwable) {
        CrashShield.handle(ModelFiles::class.java, e)
        null
      }
    }
    val renamed: HashMap<String, Tensor>? = run rename@{
      if (tensors == null) return@rename null
      val result = HashMap<String, Tensor>()
      // Reading the mapping is guarded the same way, and any failure leaves it null.
      val mapping: Map<*, *>? = if (!CrashShield.isCrashing(Model::class.java)) {
        try {
          Model.nameMapping
        } catch (e: Throwable) {
          CrashShield.handle(Model::class.java, e)
          null
        }
      } else {
        null
      }
      for (entry in tensors.entries) {
        var key: String = entry.key
        // Names found in the mapping are replaced, while names absent from it keep their original
        // key.
        if (mapping!!.containsKey(entry.key)) {
          // A key mapped to null aborts renaming, so no model is built.
          key = (mapping[entry.key] as String?) ?: return@rename null
        }
        result.put(key, entry.value)
      }
      result
    }
    val model: Model? = if (renamed != null) {
      try {
        // Construction failures are swallowed and treated as having no model.
        Model(renamed)
      } catch (e: Exception) {
        null
      }
    } else {
      null
    }
    if (model != null) {
      for (item in specs) {
        val spec = item as ModelSpec
        // The rule file name joins use case and version; use case "x" with version 2 gives
        // "x_2_rule".
        val fileName = "${spec.useCase}_${spec.version}_rule"
        val url = spec.assetUrl
        val callback = IndexedCallback(6, spec, model)
        val ruleFile = File(ModelFiles.directory(), fileName)
        // Downloads only when a URL exists and the file is not already present, passing the
        // callback to the download task; otherwise the callback gets the local file at once.
        if (url != null && !ruleFile.exists()) {
          FileDownloadTask(url, ruleFile, callback).execute()
          continue
        }
        callback.onFile(ruleFile)
      }
    }
  }

  /**
   * Converts microseconds to a sample index as timeUs times sampleRate over one million, clamped
   * to 0 through totalSamples minus 1; for example, 1,500,000 µs at 44,100 Hz gives 66,150.
   */
  override fun toTargetTime(timeUs: Long): Long {
    val streamInfo = this.target as StreamInfo
    return Util.constrainValue(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L)
  }

  /**
   * Hands the timed caption bytes to the reader together with the track outputs array held by the
   * target.
   */
  override fun consume(timeUs: Long, data: ByteReader) {
    CaptionReader.consume(timeUs, data, (this.target as H_2).c as Array<TrackOutput>)
  }

  /**
   * Only when enabled, parses the target string into a report and passes its file name and text on
   * if both type and details are present; any exception is ignored.
   */
  override fun e(enabled: Boolean) {
    val str = this.target as String
    if (enabled)
      try {
        val report = CrashReport(str)
        if (report.type != null && report.details != null)
          com.bumptech.glide.f_2.O(report.fileName, report.toString())
      } catch (e: Exception) {}
  }

  /**
   * Each store branch runs in one transaction that commits only once setTransactionSuccessful is
   * reached, so an exception rolls everything back in endTransaction.
   */
  override fun execute(): Any? {
    when (this.kind) {
      8 -> {
        val store = this.target as EventStore
        // Starts from an empty builder; the cursor handler fills it while grouping rows through
        // the map.
        val builder = MetricsBuilder()
        builder.window = null
        builder.entries = ArrayList()
        builder.totals = null
        builder.label = ""
        val map = HashMap<Any, Any>()
        val database = store.openDatabase()
        database.beginTransaction()
        try {
          // The returned metrics come from the cursor handler after it reads every drop-count row.
          val metrics = EventStore.readCursor(
            database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
            CursorHandler(store, map, 5, builder)) as ClientMetrics
          database.setTransactionSuccessful()
          return metrics
        } finally {
          database.endTransaction()
        }
      }
      9 -> {
        val store = this.target as EventStore
        // Events older than now minus the cleanup age are counted per transport and recorded as
        // dropped for being too old, then deleted; at time 100,000 ms with an age of 60,000 ms,
        // the cutoff is 40,000.
        val cutoff = store.clock.time() - store.config.cleanupAgeMs
        val database = store.openDatabase()
        database.beginTransaction()
        val deleted = try {
          val args = arrayOf(cutoff.toString())
          // Counting and deleting share one transaction and one cutoff, so the recorded drops
          // match the rows removed.
          val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
          try {
            while (cursor.moveToNext()) {
              val count = cursor.getInt(0)
              val transportName = cursor.getString(1)
              store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
            }
          } finally {
            // Closed in finally so the cursor is released even if recording a drop throws.
            cursor.close()
          }
          val count = database.delete("events", "timestamp_ms < ?", args)
          database.setTransactionSuccessful()
          count
        } finally {
          database.endTransaction()
        }
        // Returns the number of deleted event rows.
        return deleted
      }
      // Clears the drop counters and stamps the upload time together, so both change or neither
      // does.
      10 -> {
        val store = (this.target as UploadTask).store as EventStore
        val database = store.openDatabase()
        database.beginTransaction()
        try {
          database.compileStatement("DELETE FROM log_event_dropped").execute()
          // The current time is concatenated into the SQL text as a number, not bound as a
          // parameter.
          database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time()).execute()
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
        return null
      }
      else -> {
        // Any other kind reads transport contexts inside a store transaction and passes each to
        // the scheduler with 1 and false.
        val task = this.target as RescheduleTask
        for (context in (task.store as EventStore).inTransaction(IndexedFunction(23)) as Iterable<TransportContext>) {
          task.scheduler.schedule(context, 1, false)
        }
        return null
      }
    }
  }

  /**
   * Posts one log batch as gzip-compressed JSON and maps the outcome: connection or host errors
   * give 500, encode or write failures give 400, redirects give the code plus Location, other
   * non-200 codes give the code alone, and 200 gives the server's wait time.
   */
  @Throws(IOException::class)
  fun send(request: HttpRequest): HttpResponse {
    val backend = this.target as HttpBackend
    val url = request.url as URL
    val tag = Logging.tag("CctTransportBackend")
    if (Log.isLoggable(tag, 4))
      Log.i(tag, String.format("Making request to: %s", url))
    val httpURLConnection = url.openConnection() as HttpURLConnection
    // The connect timeout is fixed at 30 seconds, while the read timeout comes from the backend.
    httpURLConnection.setConnectTimeout(30000)
    httpURLConnection.setReadTimeout(backend.readTimeout)
    httpURLConnection.setDoOutput(true)
    // Redirects are not followed here; 301, 302 and 307 are returned to the caller with their
    // Location.
    httpURLConnection.setInstanceFollowRedirects(false)
    httpURLConnection.setRequestMethod("POST")
    httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
    httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
    httpURLConnection.setRequestProperty("Content-Type", "application/json")
    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
    val apiKey = request.apiKey as String?
    if (apiKey != null)
      httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
    try {
      // Both streams close through use, which writes the gzip trailer before the response code is
      // read.
      httpURLConnection.getOutputStream().use { outputStream ->
        GZIPOutputStream(outputStream).use { gzipOutputStream ->
          val encoder = backend.encoder
          val body = request.body as LogBatch
          val bufferedWriter = BufferedWriter(OutputStreamWriter(gzipOutputStream))
          val config = encoder.config as EncoderConfig
          val jsonEncoder = JsonEncoder(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
          jsonEncoder.add(body)
          jsonEncoder.finish()
          // The flush pushes buffered JSON into the gzip stream before it is closed.
          jsonEncoder.writer.flush()
        }
      }
    } catch (e: ConnectException) {
      Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
      return HttpResponse(500, null, 0L)
    } catch (e: UnknownHostException) {
      Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
      return HttpResponse(500, null, 0L)
    } catch (e: EncodingException) {
      Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
      return HttpResponse(400, null, 0L)
    } catch (e: IOException) {
      Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
      return HttpResponse(400, null, 0L)
    }
    val responseCode = httpURLConnection.getResponseCode()
    val statusTag = Logging.tag("CctTransportBackend")
    if (Log.isLoggable(statusTag, 4))
      Log.i(statusTag, String.format("Status Code: %d", responseCode))
    Logging.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
    Logging.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))
    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
      val location = httpURLConnection.getHeaderField("Location")
      return HttpResponse(responseCode, URL(location), 0L)
    }
    if (responseCode != 200)
      return HttpResponse(responseCode, null, 0L)
    httpURLConnection.getInputStream().use { inputStream ->
      val stream: InputStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
        GZIPInputStream(inputStream)
      } else {
        inputStream
      }
      stream.use {
        // Only waitMillis is kept from the parsed reply.
        val waitMillis = LogResponse.parse(BufferedReader(InputStreamReader(it))).waitMillis
        return HttpResponse(responseCode, null, waitMillis)
      }
    }
  }

  /**
   * Kind 28 reports changed media metadata; every other kind reports changed track selection
   * parameters, both taken from the target.
   */
  override fun invoke(listener: Any?) {
    if (this.kind != 28) {
      (listener as PlayerListener).onTrackSelectionParametersChanged(this.target as TrackSelectionParameters)
      return
    }
    (listener as PlayerListener).onMediaMetadataChanged(this.target as MediaMetadata)
  }

  /**
   * Kinds 22 and 23 use their container's helper, and every other kind falls back to the
   * activity's helper.
   */
  override fun onApplyInsets(view: View, insets: WindowInsetsInfo): WindowInsetsInfo {
    return when (this.kind) {
      22 -> AndroidWebViewContainer.b(this.target as AndroidWebViewContainer, view, insets)
      23 -> WebView.a(this.target as WebView, view, insets)
      else -> AdActivity.a(this.target as AdActivity, view, insets)
    }
  }

  /**
   * The task's result is ignored: kind 18 passes the target intent to a static helper, kind 19
   * sets a null result through the target's b field, and other kinds cancel the target future
   * without interrupting it.
   */
  override fun onComplete(task: Task<Any?>) {
    when (this.kind) {
      18 -> com.google.firebase.messaging.z_2.a(this.target as Intent)
      19 -> (this.target as com.google.firebase.messaging.B_2).b.trySetResult(null)
      else -> (this.target as ScheduledFuture<*>).cancel(false)
    }
  }

  /**
   * Falls back to "Error Occur" when the exception has no message, then marks the view model
   * FAILED with that text.
   */
  override fun onFailure(e: Exception) {
    val viewModel = this.target as DetailViewModel
    println("Image processing failed: " + e)
    var str = e.message
    if (str == null)
      str = "Error Occur"
    Log.d("DetailViewModel", "onFailure: " + str)
    viewModel.setState(ProcessingStatus.FAILED, str)
  }

  /**
   * Kind 2 passes the result to the target handler; other kinds hand it, cast to app-set ID info,
   * to the platform helper.
   */
  override fun onSuccess(result: Any?) {
    when (this.kind) {
      2 -> (this.target as results.ResultHandler).invoke(result)
      else -> AndroidPlatform.b(this.target as AndroidPlatform, result as AppSetIdInfo)
    }
  }

  /**
   * Turns the bundle into a token: registration_id first, then unregistered; an error of "RST"
   * becomes INSTANCE_ID_RESET, any other error is thrown as its own text, and a null bundle or one
   * with none of these keys gives SERVICE_NOT_AVAILABLE.
   */
  @Throws(IOException::class)
  override fun then(task: Task<Any?>): Any? {
    val result = task.getResult(IOException::class.java) as Bundle?
    if (result != null) {
      val registrationId = result.getString("registration_id")
      if (registrationId != null)
        return registrationId
      val unregistered = result.getString("unregistered")
      if (unregistered != null)
        return unregistered
      val error = result.getString("error")
      if ("RST" == error)
        throw IOException("INSTANCE_ID_RESET")
      if (error != null)
        throw IOException(error)
      Log.w("FirebaseMessaging", "Unexpected response: " + result, Throwable())
      throw IOException("SERVICE_NOT_AVAILABLE")
    }
    throw IOException("SERVICE_NOT_AVAILABLE")
  }

  override fun a(event: com.applovin.impl.sdk.d_2.a_2) {
    com.applovin.impl.sdk.e_2.d(this.target as com.applovin.impl.sdk.e_2, event)
  }

  /**
   * Only user changes update the dialog; the stored rating is truncated, so 3.5 becomes 3, while
   * the button gets the unrounded value and is made fully opaque.
   */
  override fun a(rating: Float, fromUser: Boolean) {
    val dialog = this.target as RateDialog
    if (fromUser) {
      dialog.rating = rating.toInt()
      val adhRateNow: AppCompatButton = (dialog.binding as AdhRateDialogBinding).adhRateNow
      dialog.updateRateButton(adhRateNow, rating)
      (dialog.binding as AdhRateDialogBinding).adhRateNow.setAlpha(1.0F)
    }
  }
}
