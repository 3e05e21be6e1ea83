/*
 * Implements one-argument callbacks for unrelated parts of the app in a single class, where the
 * int kind chosen at construction picks which branch of invoke runs and target holds the object
 * that branch works on. Each branch casts target and the argument to the types it expects, so a
 * mismatched pair fails with a ClassCastException when invoked, not when built. Branches range
 * from parsing a library entry out of JSON and building serialization descriptors to loading
 * screen content, showing dialogs or paywalls, and recording snapshot reads. Several branches only
 * forward to other callback objects, such as CapturedAction, PromptCallback or another
 * DispatchLambda. Most branches return Unit; those that compute a value (a Library, a descriptor
 * string, a lookup result, a boolean) return it.
 */
package app.dialogs

import actions.CapturedAction
import ads.NativeAdLoader
import ads.NativeAdRequest
import analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Recomposer
import callbacks.ResultCallback
import com.obverex.photoeditor.apps.data.model.FamousPlacesImages
import com.obverex.photoeditor.apps.data.model.HomeItem
import com.obverex.photoeditor.apps.data.model.HomeItems
import com.obverex.photoeditor.apps.data.model.MENU
import com.obverex.photoeditor.apps.databinding.FragmentPhotographyGuideHomeBinding
import com.obverex.photoeditor.apps.databinding.FragmentPlaceDetailBinding
import com.obverex.photoeditor.apps.ui.fragments.guide.PhotographyGuideFragment
import com.obverex.photoeditor.apps.ui.fragments.guide.detail.IconicPhotoDetailFragment
import com.obverex.photoeditor.apps.ui.fragments.home.AIPoweredFragment
import com.github.selnodex.data.SelnodexViewConfig
import com.github.selnodex.data.OnboardingPaywallConfiguration
import com.mikepenz.aboutlibraries.entity.Developer
import com.mikepenz.aboutlibraries.entity.Funding
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.entity.Organization
import com.mikepenz.aboutlibraries.entity.Scm
import coroutines.Builders
import descriptorbuilders.DescriptorFactory
import descriptors.DescriptorBuilder
import descriptors.DescriptorImpl
import descriptors.SerialKinds
import fonts.FontResolver
import fonts.TypefaceRequest
import functions.BindingFactory
import app.detail.IconicPhotoDetailArgs
import imagecallbacks.PlaceImagesCallback
import imagelists.ImageListLoadTask
import imagelists.ImageListLoader
import imageload.CenterCropTransformation
import imageload.ScaleStrategy
import imagerequest.LoadOptions
import json.JsonExtensions
import jsontree.TreeJsonEncoder
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlinx.serialization.json.JsonElement
import lookup.IndexLookup
import navstate.BooleanListener
import org.json.JSONObject
import parsing.JsonParseLambda
import polymorphic.PolymorphicTypeSerializer
import prompts.PromptAction
import prompts.PromptCallback
import purchase.PaywallPresenter
import purchase.PurchaseScreen
import reflection.TypeProjection
import saveable.SaveableHolder
import serialinternal.GeneratedDescriptor
import serialinternal.StringTypeSerializer
import serialinternal.TripleTypeSerializer
import settings.AppSettings
import snapshots.RunnableAdapter
import snapshots.SnapshotObserver
import snapshots.TrackedStateObject
import sync.Lock
import sync.LockOwner
import threading.UiExecutor
import java.util.concurrent.CancellationException

/** One-argument lambda whose behaviour is selected by [kind]; [target] is the captured value. */
class DispatchLambda(val target: Any?, val kind: Int) : BindingFactory {
    /**
     * Builds a kind 8 instance, so invoking it releases the given lock with a null argument.
     */
    constructor(target: Lock, owner: LockOwner) : this(target, 8)

    /**
     * Runs for kind 18 with the throwable (possibly null) that ended the effect job. The new
     * CancellationException carries that throwable as its cause, and both branches change state
     * while holding the monitor of recomposer.b. With a runnerJob present, the recomposer moves to
     * ShuttingDown and that job is cancelled. CapturedAction(17, recomposer, cause) is attached to
     * its completion. Without a runnerJob, the exception is stored and the state goes straight to
     * ShutDown.
     */
    private fun onEffectJobCompleted(o: Any?): Any {
        val recomposer = target as Recomposer
        val cause = o as Throwable?
        val cancellation = CancellationException("Recomposer effect job completed")
        cancellation.initCause(cause)
        synchronized(recomposer.b) {
            val runnerJob = recomposer.c
            if (runnerJob != null) {
                recomposer.t.updateState(null, Recomposer.State.ShuttingDown)
                runnerJob.cancel(cancellation)
                recomposer.q = null
                runnerJob.invokeOnCompletion(CapturedAction(17, recomposer, cause))
            } else {
                recomposer.d = cancellation
                recomposer.t.updateState(null, Recomposer.State.ShutDown)
            }
        }
        return Unit
    }

    /**
     * Picks the branch from kind. Kinds 0 to 28 have their own branches, and any other value falls
     * to the final back-press branch.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // Reports DialogDismissed to the dialog's result callback. When no callback is
                // set, nothing happens.
                val dialog = target as ActionDialog
                val onResult = dialog.onResult as ResultCallback?
                onResult?.invoke(DialogDismissed)
                Unit
            }
            1 -> {
                // Builds a Library from one JSON entry, using target as a map from license id to
                // License. Only uniqueId is required, plus organization.name when an organization
                // object is present; getString throws JSONException if either is missing. The name
                // falls back to uniqueId when absent.
                val licenses = target as LinkedHashMap<String, License>
                val json = o as JSONObject
                var developers: List<Developer> = emptyList()
                val licenseArray = json.optJSONArray("licenses")
                val licenseList: List<License?> = if (licenseArray == null) {
                    emptyList()
                } else {
                    val list = ArrayList<License?>()
                    // Ids with no match in the map add null, and the filterNotNull below drops
                    // them. For example, ["MIT","X"] with only "MIT" mapped gives a set of one
                    // license.
                    for (index in 0 until licenseArray.length()) {
                        list.add(licenses[licenseArray.getString(index)])
                    }
                    list
                }
                // The HashSet also collapses license ids that are listed twice.
                val licenseSet = licenseList.filterNotNull().toHashSet()
                val developerArray = json.optJSONArray("developers")
                if (developerArray != null) {
                    val list = ArrayList<Developer>()
                    developers = list
                    for (index in 0 until developerArray.length()) {
                        val developer = developerArray.getJSONObject(index)
                        list.add(Developer(developer.optString("name"), developer.optString("organisationUrl")))
                    }
                }
                val organizationJson = json.optJSONObject("organization")
                val organization = if (organizationJson != null) {
                    Organization(organizationJson.getString("name"), organizationJson.optString("url"))
                } else {
                    null
                }
                val scmJson = json.optJSONObject("scm")
                val scm = if (scmJson != null) {
                    Scm(scmJson.optString("connection"), scmJson.optString("developerConnection"), scmJson.optString("url"))
                } else {
                    null
                }
                // The funding array goes through JsonParseLambda(2) per object, and toSet removes
                // duplicate entries.
                val funding = (JsonExtensions.forEachObject(json.optJSONArray("funding"), JsonParseLambda(2)) as Iterable<Funding>).toSet()
                val uniqueId = json.getString("uniqueId")
                Library(
                    uniqueId,
                    json.optString("artifactVersion"),
                    json.optString("name", uniqueId),
                    json.optString("description"),
                    json.optString("website"),
                    com.bumptech.glide.f_2.L(developers),
                    organization,
                    scm,
                    com.bumptech.glide.f_2.M(licenseSet),
                    com.bumptech.glide.f_2.M(funding),
                    json.optString("tag")
                )
            }
            // Returns the lookup's value at the integer index passed in.
            2 -> (target as IndexLookup).valueAt(o as Int)
            3 -> {
                val fragment = target as PhotographyGuideFragment
                val activity = o as Activity
                val nativeContainer = (fragment.requireBinding() as FragmentPhotographyGuideHomeBinding).nativeContainer
                // Loads a native ad into the guide screen's nativeContainer, using the activity
                // passed in.
                NativeAdLoader.load(NativeAdRequest(activity, nativeContainer))
                Unit
            }
            4 -> {
                val fragment = target as IconicPhotoDetailFragment
                val context = o as Context
                // Logs the screen-seen event first, then fills the detail screen: description text
                // from the place in the fragment's args, then the image list, then the zoom click
                // handler.
                Analytics.logEvent(context, "app_iconic_photo_detail_screen_seen")
                val binding = fragment.requireBinding() as FragmentPlaceDetailBinding
                binding.description.setText(
                    binding.root.context.getString((fragment.args.value as IconicPhotoDetailArgs).place.descriptionRes)
                )
                // The center-crop options are given to PlaceImagesCallback, which receives the
                // images loaded from "/place_images" as FamousPlacesImages.
                val options = LoadOptions().withScaling(ScaleStrategy.CENTER_CROP, CenterCropTransformation())
                val imageClass = FamousPlacesImages::class.java
                val requestOptions = options as LoadOptions
                val onLoaded = PlaceImagesCallback(binding, fragment, 4, requestOptions)
                val loader = ImageListLoader(context, imageClass, "/place_images", onLoaded)
                // Starts the ImageListLoadTask in the loader's own scope, so the load is tied to
                // that scope rather than to this call.
                Builders.launchDefault(loader.scope, null, null, ImageListLoadTask(loader, null), 3)
                binding.imageBigZoom.setOnClickListener(BindingClickListener(binding, 1))
                Unit
            }
            5 -> {
                val fragment = target as AIPoweredFragment
                val item = o as HomeItem
                // Hands the fragment and the chosen HomeItem to CapturedAction(7), wrapped in a
                // RunnableAdapter and run through UiExecutor.
                UiExecutor.run(RunnableAdapter(8, CapturedAction(7, fragment, item)))
                Unit
            }
            6 -> {
                val resolver = target as FontResolver
                val request = o as TypefaceRequest
                // Resolves a copy of the request whose first argument is null, keeping weight,
                // style, synthesis and resourceKey, and returns the value of the result.
                resolver.resolve(
                    TypefaceRequest(null, request.fontWeight, request.fontStyle, request.fontSynthesis, request.resourceKey)
                ).value
            }
            7 -> {
                val activity = target as Activity
                // Shows a new ActionDialog on the captured activity, with PromptAction(6) as its
                // action.
                ActionDialog(activity, PromptAction(6)).show()
                Unit
            }
            8 -> {
                (target as Lock).release(null)
                Unit
            }
            9 -> {
                val registry = (target as SaveableHolder).registry
                // With no registry attached, every value counts as saveable.
                if (registry != null) registry.canBeSaved(o) else true
            }
            10 -> {
                val observer = target as SnapshotObserver
                // Records a read of o under the observer's lock. Both currentScopeMap and its
                // currentScope must be set, or the !! throws NullPointerException.
                synchronized(observer.lock) {
                    val scopeMap = observer.currentScopeMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    // The read set for the current scope is created on the first read only. It is
                    // stored both as currentScopeReads and under the scope in scopeReads, so later
                    // reads in the same scope reuse it.
                    if (reads == null) {
                        reads = androidx.collection.B_2()
                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeReads.set(scope, reads)
                    }
                    scopeMap.recordRead(o, token, scope, reads)
                }
                Unit
            }
            11 -> {
                val serializer = target as PolymorphicTypeSerializer
                val builder = o as DescriptorBuilder
                // Describes a polymorphic value as two elements, in this order: "type", a string,
                // and "value", a contextual descriptor whose name includes the base class. The
                // serializer's annotations are then copied to the descriptor.
                DescriptorBuilder.element(builder, "type", StringTypeSerializer.descriptor)
                DescriptorBuilder.element(
                    builder,
                    "value",
                    DescriptorFactory.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (serializer.baseClass as ClassReference).c() + ">",
                        SerialKinds.CONTEXTUAL,
                        emptyArray()
                    )
                )
                builder.annotations = serializer.annotations
                Unit
            }
            // Returns the home items that HomeItems builds for this menu in the given context.
            12 -> HomeItems.forMenu(target as MENU, o as Context)
            13 -> {
                val descriptor = target as DescriptorImpl
                val index = o as Int
                // Formats one element as "name: serialName". For example, element "id" with serial
                // name "kotlin.Int" gives "id: kotlin.Int". An index out of range throws.
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName()
            }
            14 -> {
                val builder = o as DescriptorBuilder
                // Gives the descriptor being built an empty annotation list.
                builder.annotations = emptyList()
                Unit
            }
            15 -> {
                val descriptor = target as GeneratedDescriptor
                val index = o as Int
                // Same "name: serialName" format as kind 13, but the element descriptor comes from
                // getElementDescriptor.
                descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).serialName()
            }
            16 -> {
                val serializer = target as TripleTypeSerializer
                val builder = o as DescriptorBuilder
                // Adds elements in the order first, second, third, so they get indices 0, 1 and 2.
                DescriptorBuilder.element(builder, "first", serializer.firstSerializer.descriptor)
                DescriptorBuilder.element(builder, "second", serializer.secondSerializer.descriptor)
                DescriptorBuilder.element(builder, "third", serializer.thirdSerializer.descriptor)
                Unit
            }
            17 -> {
                (target as androidx.compose.runtime.y_2).x(o)
                Unit
            }
            18 -> onEffectJobCompleted(o)
            19 -> {
                val set = target as androidx.collection.I_2
                if (o is TrackedStateObject) {
                    // Tracked state objects record a read with argument 4 before being passed to
                    // the set.
                    o.recordReadIn(4)
                }
                set.a(o)
                Unit
            }
            20 -> {
                val encoder = target as TreeJsonEncoder
                val element = o as JsonElement
                // Stores the element under the tag at the top of the encoder's tagStack. An empty
                // stack makes last() throw NoSuchElementException.
                encoder.putElement(encoder.tagStack.last() as String, element)
                Unit
            }
            21 -> {
                val ref = target as Ref.ObjectRef<Any?>
                // Captures the decoded element in the shared ref so the caller can read it after
                // the callback returns.
                ref.element = o as JsonElement
                Unit
            }
            // Prints the collection itself as "(this Collection)" so a collection that contains
            // itself does not recurse in toString. A null element prints as "null".
            22 -> if (o === target) "(this Collection)" else o.toString()
            23 -> {
                val entry = o as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Formats a map entry as "key=value", for example "a=1", and shows the map itself
                // as "(this Map)" on either side.
                val keyPart = builder.append(if (key === target) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                keyPart.append(if (value !== target) value.toString() else "(this Map)").toString()
            }
            24 -> androidx.lifecycle.r_2(1, target, o)
            25 -> {
                val projection = o as TypeProjection
                val variance = projection.variance
                val type = projection.type
                // A null variance means a star projection. Otherwise ordinal 0 gives the bare
                // type, 1 adds "in " and 2 adds "out ", so a type printed as T becomes "out T".
                if (variance == null) {
                    "*"
                } else {
                    val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
                    when (variance.ordinal) {
                        0 -> typeString
                        1 -> "in " + typeString
                        2 -> "out " + typeString
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            26 -> {
                val config = target as SelnodexViewConfig
                val onComplete = o as Function0<*>
                // With the paywall turned off, the flow goes on at once through onComplete.
                // Otherwise the paywall for the configured placement is shown, and the wrapping
                // callback gets onComplete.
                if (!AppSettings.paywallEnabled) {
                    onComplete.invoke()
                } else {
                    val paywallConfiguration = config.onboardingPaywallConfiguration
                    if (paywallConfiguration is OnboardingPaywallConfiguration.DiscountPaywall) {
                        PaywallPresenter.present(
                            paywallConfiguration.placementId,
                            CapturedAction(20, paywallConfiguration, onComplete)
                        )
                    } else {
                        // Only DiscountPaywall and DefaultPaywall are handled. Any other
                        // configuration throws NoWhenBranchMatchedException.
                        if (paywallConfiguration !is OnboardingPaywallConfiguration.DefaultPaywall) {
                            throw NoWhenBranchMatchedException()
                        }
                        PaywallPresenter.present(paywallConfiguration.placementId, PromptCallback(2, onComplete))
                    }
                }
                Unit
            }
            27 -> {
                (target as BooleanListener).invoke(o as Boolean)
                Unit
            }
            28 -> {
                (target as DispatchLambda).invoke(o as Boolean)
                Unit
            }
            else -> {
                val screen = target as PurchaseScreen
                // For example, a press at 11500 ms after one at 10000 ms is 1500 ms later and
                // closes the screen. A press at 12500 ms is 2500 ms later, so only the time is
                // stored. A gap of exactly 2000 ms still closes.
                val currentTimeMillis = System.currentTimeMillis()
                // A second back press within two seconds closes the screen.
                if (currentTimeMillis - screen.lastBackPressAt <= 2000L) {
                    screen.close()
                } else {
                    screen.lastBackPressAt = currentTimeMillis
                }
                Unit
            }
        }
    }
}
