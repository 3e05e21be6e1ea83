/*
 * Routes one click to one of many behaviours chosen by an integer kind, casting target and payload
 * to the types that kind expects. Each instance is bound to one kind when it is built, and onClick
 * only dispatches on it, so a target or payload of the wrong type fails with a ClassCastException
 * at click time rather than at construction. Branches backed by a view holder read its current
 * adapter position and skip the call when it is -1, so clicks on rows being removed or not yet
 * bound do nothing. Any kind without its own branch falls through to the else branch.
 */
package app.paywall

import Kc.G_2
import Kc.Q_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.selnodex.models.SelnodexPaywallProduct
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.AnimationStyleData
import com.obverex.photoeditor.apps.data.model.FamousPlaces
import com.obverex.photoeditor.apps.data.model.HomeItem
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.StyleData
import com.obverex.photoeditor.apps.databinding.FragmentImageGenerationBinding
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import com.obverex.photoeditor.apps.ui.fragments.settings.SettingsFragment
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import app.common.ConfigEntry
import image.loader.FragmentHolder
import app.adapters.AgeOption
import app.adapters.AgeOptionAdapter
import app.adapters.HomeAdapter
import app.adapters.HomeAdapter2
import app.adapters.HomeItemViewHolder
import app.adapters.HomeViewHolder
import app.adapters.SearchResultViewHolder
import app.adapters.VideoStyleAdapter
import app.adapters.VideoStyleViewHolder
import app.ai.result.ResultToBitmapTask
import app.dialogs.DispatchLambda
import app.home.HomeFunctionAdapter
import app.hooks.Logger2
import app.imagegen.detail.VideoErrorListener
import app.imagegen.detail.VideoPreparedListener
import app.internal.ThrowHelper
import app.listeners.IconicPhotoClickListener
import app.listeners.SocialMediaClickListener
import app.ui.adapter.MultiItemAdapter
import app.util2.AppUtils
import app.toast.ToastUtils
import app.debug.DebugEntry
import app.debug.DebugViewHolder
import app.view.hide
import app.view.show
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All three fields are immutable. Kind selects the branch, target is usually the owning fragment,
 * adapter or holder, and payload is usually the clicked item or a collaborator that branch needs.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val kind1Self = target as HomeAIFragment
                val kind1Item = payload as ResultData
                // Both the activity and the context must be non-null. If the fragment is detached,
                // the click is silently ignored.
                kind1Self.activity?.let { kind1Activity ->
                    kind1Self.context?.let { kind1Context ->
                        val kind1ActivityRef = WeakReference(kind1Activity)
                        val kind1ContextRef = WeakReference(kind1Context)
                        AppUtils.logMemoryUsage("HomeAIFragment")
                        // The task gets the two weak references and the clicked item, never the
                        // fragment itself.
                        G_2.A(kind1Self.scope, Q_2.a, null,
                            ResultToBitmapTask(kind1ContextRef, kind1Item, kind1ActivityRef, null), 2)
                    }
                }
            }
            // No position lookup here: the payload item is handed straight to the adapter's extra,
            // cast to HomeFunctionAdapter.
            14 -> ((target as HomeAdapter).extra as HomeFunctionAdapter).invoke(payload as HomeItem)
            11 -> {
                val holder = target as SearchResultViewHolder
                val adapter = payload as HomeAdapter
                val position = holder.absoluteAdapterPosition
                // For example, position 3 passes data[3] to the callback. A stale position of -1
                // is dropped instead of indexing the list with it.
                if (position != -1) {
                    (adapter.extra as HomeFunctionAdapter).invoke((adapter.data as ArrayList<*>)[position])
                }
            }
            7 -> {
                val holder = target as HomeItemViewHolder
                val adapter = payload as HomeAdapter
                val position = holder.absoluteAdapterPosition
                // This matches kind 11, except that the adapter's extra is cast to DispatchLambda
                // instead of HomeFunctionAdapter.
                if (position != -1) {
                    (adapter.extra as DispatchLambda).invoke((adapter.data as ArrayList<*>)[position])
                }
            }
            10 -> {
                val holder = target as HomeViewHolder
                val adapter = payload as HomeAdapter2
                val position = holder.absoluteAdapterPosition
                if (position != -1) {
                    // Unlike kinds 7 and 11, the listener receives both the item and its position.
                    adapter.listener.invoke(adapter.items[position], position)
                }
            }
            // The payload option is passed directly, so the option is fixed when the listener is
            // created, not looked up at click time.
            8 -> (target as AgeOptionAdapter).onOptionClick.invoke(payload as AgeOption)
            0 -> {
                val kind0Self = target as PaywallDialog
                val kind0Item = payload as SelnodexPaywallProduct
                // The product is stored before updateSelection runs so that the refresh reads the
                // newly chosen product.
                kind0Self.selectedProduct = kind0Item
                kind0Self.updateSelection()
            }
            3 -> {
                val holder = target as RecyclerView.ViewHolder
                payload as Gb.a_2
                // The adapter is found through the tag on the item view. The safe cast below makes
                // a missing or foreign tag end the click quietly.
                val adapterTag = holder.itemView.getTag(com.mikepenz.fastadapter.R.id.fastadapter_item_adapter)
                val fastAdapter = adapterTag as? Db.d_2
                if (fastAdapter != null) {
                    val position = holder.adapterPosition
                    if (position != -1) {
                        val itemTag = holder.itemView?.getTag(com.mikepenz.fastadapter.R.id.fastadapter_item)
                        if ((itemTag as? Fb.a_2) != null) {
                            var subAdapter: Eb.a_2? = null
                            // Find the sub-adapter whose start offset is the closest one at or before the position
                            if (position >= 0 && position < fastAdapter.l) {
                                val adapterOffsets = fastAdapter.k
                                // A miss from indexOfKey returns the binary-search form minus the
                                // insertion point minus one, so inv() recovers the insertion point
                                // and minus one steps back to the preceding key. For example, with
                                // keys 0 and 5 and position 7, the result is -3, then 2, then 1,
                                // which selects key 5.
                                val index = adapterOffsets.indexOfKey(position)
                                subAdapter = adapterOffsets.valueAt(if (index < 0) index.inv() - 1 else index) as Eb.a_2
                            }
                            if (subAdapter != null) {
                                val iterator = fastAdapter.n.values.iterator()
                                if (iterator.hasNext()) {
                                    throw ThrowHelper.fromIterator(iterator)
                                }
                            }
                        }
                    }
                }
            }
            15 -> {
                val adapter = target as VideoStyleAdapter
                val holder = payload as VideoStyleViewHolder
                adapter.apply {
                    // The flag is flipped first, and both the icon and the volume then follow the
                    // new value.
                    isMuted = !isMuted
                    holder.soundIcon.setImageResource(
                        if (isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_up
                    )
                    try {
                        // Both channels are set to 0 for muted or 1 for unmuted. An exception is
                        // only logged, and the icon has already changed by then.
                        mediaPlayer?.setVolume(if (isMuted) 0f else 1f, if (isMuted) 0f else 1f)
                    } catch (e: Exception) {
                        Log.e("VideoStylePagerAdapter", "Error toggling sound: ${e.message}")
                    }
                }
            }
            13 -> {
                val styleAdapter = target as MultiItemAdapter
                val item = payload as StyleData
                // callback must be a FragmentHolder whose fragment is an
                // ImageGenerationFragment.
                val holder = styleAdapter.callback as FragmentHolder<*>
                (holder.fragment as ImageGenerationFragment).also { fragment ->
                    fragment.viewModel.selectStyleById(item.id)
                    // After the style is selected, the whole list is rebound so the highlighted
                    // style reflects the view model's new choice.
                    fragment.adapter?.notifyDataSetChanged()
                }
            }
            12 -> {
                val adapter = target as HomeAdapter
                val item = payload as ConfigEntry<*, *>
                val listener = adapter.data as SocialMediaClickListener
                // Only the entry's first value reaches the listener. The rest of the entry is not
                // used.
                val key = item.first
                listener.invoke(key)
            }
            9 -> {
                val adapter = target as HomeAdapter
                val item = payload as FamousPlaces
                (adapter.data as IconicPhotoClickListener).invoke(item)
            }
            2 -> {
                val fragment = target as ImageGenerationFragment
                val videoUrl = (payload as AnimationStyleData).videoUrl
                val binding = fragment.binding as FragmentImageGenerationBinding
                binding.appAnimatorStylePreview.appAnimatorPreviewVideo.apply {
                    // The fragment's previewPlaying flag, not the video view, decides whether this
                    // click pauses or plays.
                    if (fragment.previewPlaying) {
                        // Pause video if it's playing
                        try {
                            pause()
                            // The flag is cleared only after pause() returns, so a failed pause
                            // leaves it true and the failure is logged.
                            fragment.previewPlaying = false
                            // Show play icon when paused
                            binding.appAnimatorStylePreview.appAnimatorPreviewPlayIcon.show()
                        } catch (e: Exception) {
                            Logger2.logError(
                                "ImageGenerationFragment", "Error pausing video: ${e.message}"
                            )
                        }
                    } else {
                        // A positive duration is treated as the video already being loaded.
                        // Otherwise the preview is loaded from the URL first.
                        if (duration > 0) {
                            // Start playing if video is ready
                            start()
                            fragment.previewPlaying = true
                            // Hide play icon when playing
                            binding.appAnimatorStylePreview.appAnimatorPreviewPlayIcon.hide()
                        } else {
                            // While loading, the spinner is shown and the thumbnail and play icon
                            // are hidden.
                            binding.appAnimatorStylePreview.appAnimatorPreviewVideoLoading.show()
                            binding.appAnimatorStylePreview.appAnimatorPreviewVideoThumbnail.hide()
                            binding.appAnimatorStylePreview.appAnimatorPreviewPlayIcon.hide()
                            binding.appAnimatorStylePreview.appAnimatorPreviewVideo.setVideoURI(
                                Uri.parse(videoUrl)
                            )
                            // The prepared and error listeners are attached after the URI is set
                            // and before start() is requested.
                            binding.appAnimatorStylePreview.appAnimatorPreviewVideo.setOnPreparedListener(
                                VideoPreparedListener(fragment, 0)
                            )
                            binding.appAnimatorStylePreview.appAnimatorPreviewVideo.setOnErrorListener(
                                VideoErrorListener(fragment, 0)
                            )
                            start()
                        }
                    }
                }
            }
            6 -> {
                val holder = target as DebugViewHolder
                val entry = payload as DebugEntry
                // The safe cast yields null when the service is unavailable, and then no clip is
                // written.
                val clipboard = holder.itemView.context.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as? ClipboardManager

                clipboard?.let {
                    // Format the debug info
                    val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()).format(Date(entry.timestamp))
                    // A null info or description prints as N/A. trimIndent removes the shared
                    // leading indentation so each field starts at column 0.
                    val formattedText =
                        """
                            Event: ${entry.event}
                            Time: $timestamp
                            Info: ${entry.info ?: "N/A"}
                            Description: ${entry.description ?: "N/A"}
                        """.trimIndent()

                    // The clip is plain text labelled "Event Info" and replaces the current
                    // primary clip.
                    val clip = ClipData.newPlainText("Event Info", formattedText)
                    it.setPrimaryClip(clip)
                }
                ToastUtils.show(holder.itemView.context, "Event info copied to clipboard")
            }
            5 -> {
                FeedBackLinerLayout.b(target as FeedBackLinerLayout, payload as RadioButton, view)
            }
            4 -> {
                val fragment = target as SettingsFragment
                val root = payload as Context
                // The share text is the localized app message, a newline, and the store listing
                // address with this package name appended.
                val appPackage = root.packageName
                val shareMsg = fragment.getString(R.string.app_magic_of_our_app_download_it_now) + "\n" +
                    "https://play.google.com/store/apps/details?id=" + appPackage
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareMsg)

                // The chooser title comes from a resource in a separate library's R class, while
                // the message uses the app's own R.
                val shareIntent = Intent.createChooser(intent, root.getString(com.github.cyvirel.utils.R.string.adh_share))

                // The check runs on the plain send intent rather than the chooser. When no app
                // handles text/plain, nothing is started and no activity lookup failure occurs.
                if (intent.resolveActivity(root.packageManager) != null) {
                    root.startActivity(shareIntent)
                }
            }
            else -> {
                // The wrapped listener runs first, with the same clicked view, and only then is
                // the call on target made with argument 1.
                val bar: z8.g_2 = target as z8.j_2
                val listener = payload as View.OnClickListener
                listener.onClick(view)
                bar.a(1)
            }
        }
    }
}
