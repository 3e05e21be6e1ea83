/*
 * Dispatches one invoke(scope) call to a behaviour chosen by the index fixed at construction, so a
 * single BindingFactory class can serve as many unrelated callbacks. Each branch casts scope to
 * the type it needs (Context, Activity, View, TypeRef, a descriptor builder and so on), so a wrong
 * argument throws ClassCastException. Side-effect branches return Unit, and the rest return a
 * computed value. Some branches feed back into this numbered scheme: index 7 queues
 * CallbackAdapter(8, …), index 24 registers DescriptorProvider indices 19 to 23, and the secondary
 * constructor always yields index 21.
 */
package app.actions

import aboutlibraries.model.LibsData
import aboutlibraries.model.SerializableDeveloper
import aboutlibraries.model.SerializableFunding
import aboutlibraries.model.SerializableLibrary
import aboutlibraries.model.SerializableLicense
import aboutlibraries.model.SerializableOrganization
import aboutlibraries.model.SerializableScm
import analytics.Analytics
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import callbacks.BindingFactory
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarHelper
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.ui.LibsActivity
import app.state.AppGlobals
import app.coroutine.ProDialogItem
import descriptors.SerialDescriptorBuilder
import app.dialogs.AlertDismissListener
import app.dialogs.DispatchLambda
import dialogs.RateDialog
import app.dialogs.SubscriptionClickableSpan
import app.dialogs.TaskRunnable
import items.Item
import jsondescriptors.SerializerDescriptorBuilder
import libs.LibsBuilder
import libsloader.LibsContextLoader
import libsui.LibsActivityConfig
import licenses.LicenseSet
import licenses.LicenseSetBuilder
import app.lifecycle.ActivityTracker
import app.collections.EmptyPlatformList
import maps.MapWrapper
import app.ui.CallbackAdapter
import app.ui.EventBus
import app.selnodex.PaywallDialogHelper
import paywallui.PaywallDialog
import photo.PhotoRef
import photo.PhotoRefPair
import app.premium.PremiumState
import providers.DescriptorProvider
import reflection.TypeRef
import serializers.ClassSerializer
import serializers.SerializerMarker
import serialutils.SerialUtils
import state.StateEntry
import state.StateHolder
import tracking.AnalyticsEvent

/**
 * The index is set once, and every call to invoke on this instance takes the same branch.
 */
class ActionDispatcher(
    val index: Int,
) : BindingFactory {
    /**
     * The marker argument is ignored. Instances built this way always run branch 21, which clears
     * a SerialDescriptorBuilder's annotations.
     */
    constructor(marker: SerializerMarker) : this(21)

    /**
     * The result type is Any? because branches return unrelated types. Any index outside 0 to 28,
     * including negatives, falls through to else, which reads the content of a StateEntry.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(scope: Any?): Any? =
        when (index) {
            // scope must be a list whose first item is a PhotoRef and whose second is a Boolean.
            // Only the PhotoRef's id is kept, so a list of [ref with id X, true] becomes
            // PhotoRefPair(X, true).
            0 ->
                (scope as List<*>).let { pair ->
                    val left = pair[0] as PhotoRef
                    val right = pair[1] as Boolean
                    PhotoRefPair(left.id, right)
                }

            1 -> {
                // Branches 1 to 5 differ only in the event name logged. They return Unit so the
                // caller never sees the logging call's result.
                Analytics.logEvent(scope as Context, "app_iconic_photo_screen_seen")
                Unit
            }

            2 -> {
                Analytics.logEvent(scope as Context, "app_photography_guide_screen_seen")
                Unit
            }

            3 -> {
                Analytics.logEvent(scope as Context, "app_social_media_guide_screen_seen")
                Unit
            }

            4 -> {
                Analytics.logEvent(scope as Context, "app_expansion_panel_guide_screen_seen")
                Unit
            }

            5 -> {
                Analytics.logEvent(scope as Context, "app_pager_guide_screen_seen")
                Unit
            }

            // Opens the policy page through a generic ACTION_VIEW intent, so the system picks the
            // handling app.
            6 ->
                (scope as Context).startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.studio.example/privacy-policy.html")),
                )

            7 -> {
                val activity = scope as Activity
                AppGlobals.appConfig
                // Does not open a dialog directly. It passes a CallbackAdapter with index 8 and a
                // DispatchLambda for this activity to ActivityTracker, so the dialog in branch 8
                // is reached only through that path.
                ActivityTracker.runWithActivity(
                    CallbackAdapter(8, DispatchLambda(activity, 7)),
                )
                Unit
            }

            8 -> {
                val activity = scope as Activity
                // Premium users get an information dialog with only a close button. Everyone else
                // gets a dialog with both close and continue buttons.
                if (PremiumState.isPremium()) {
                    val builder = AlertDialog.Builder(activity)
                    val dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_subs_track_premium, null, false)
                    builder.setView(dialogLayout)
                    val dialog = builder.create()
                    // The close listener uses variant 2, while the non-premium dialog uses
                    // variants 0 and 1. That variant number is the only difference between these
                    // listeners.
                    dialogLayout.findViewById<ImageView>(R.id.button_close).setOnClickListener(AlertDismissListener(dialog, 2))
                    val premiumText = dialogLayout.findViewById<TextView>(R.id.text_premium)
                    val descriptionText = dialogLayout.findViewById<TextView>(R.id.text_go_google)
                    val fullText = activity.getString(R.string.you_are_a_premium_member)

                    // The first line is coloured white; the rest is styled after the layout pass
                    val indexOfNewline = fullText.indexOf("\n")

                    // With no line break in the string, the whole text is made white and nothing
                    // is posted for later.
                    if (indexOfNewline == -1) {
                        premiumText.setTextColor(android.graphics.Color.WHITE)
                    } else {
                        // For text "A\nBC", indexOfNewline is 1. The white span covers "A" (0 to
                        // 1), and 2 is passed on as the start of the remaining part.
                        val spannable = SpannableString(fullText)
                        spannable.setSpan(
                            ForegroundColorSpan(android.graphics.Color.WHITE),
                            0,
                            indexOfNewline,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        // Posting defers the rest of the styling to the view's message queue. The
                        // spannable already holding the white first line is handed over rather
                        // than set here.
                        premiumText.post(
                            TaskRunnable(
                                premiumText,
                                spannable,
                                indexOfNewline + 1,
                                fullText,
                                0,
                            ),
                        )
                    }
                    val trackSubLabel = descriptionText.context.getString(R.string.subscription_tracking)
                    val descriptionLabelText = "Google Play $trackSubLabel"
                    val urlText = SpannableString(descriptionLabelText)
                    val clickableUrl =
                        SubscriptionClickableSpan()
                    // One clickable span covers the whole label, from 0 to its length, so any tap
                    // on the text triggers SubscriptionClickableSpan.
                    urlText.setSpan(
                        clickableUrl,
                        0,
                        descriptionLabelText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    descriptionText.text = urlText
                    // Without LinkMovementMethod, taps on a TextView do not reach ClickableSpans,
                    // and the span above would never fire.
                    descriptionText.movementMethod = LinkMovementMethod.getInstance()

                    // A transparent window background leaves only the inflated layout visible,
                    // instead of the default dialog frame.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    dialog.show()
                } else {
                    val builder = AlertDialog.Builder(activity)
                    val dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_subs_track, null, false)
                    builder.setView(dialogLayout)
                    val dialog = builder.create()
                    // Close and continue both dismiss the same dialog and differ only in the
                    // listener variant, 0 or 1.
                    dialogLayout.findViewById<ImageView>(R.id.button_close).setOnClickListener(AlertDismissListener(dialog, 0))
                    dialogLayout.findViewById<TextView>(R.id.button_continue).setOnClickListener(AlertDismissListener(dialog, 1))

                    dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    dialog.show()
                }
                Unit
            }

            // The second RateDialog argument is passed as null. The dialog is shown at once and
            // its show() result is returned.
            9 ->
                (scope as Activity).let { activity ->
                    RateDialog(activity, null)
                        .show()
                }

            // Builds the open-source licence screen. It loads the library metadata, adds two
            // synthetic font-licence entries in front, converts everything to serializable data
            // and starts LibsActivity with it.
            10 -> {
                val context = scope as Context
                val buttonText = com.github.cyvirel.utils.R.string.adh_licenses
                val libraryItems = mutableListOf<Library>()
                val libs =
                    LibsBuilder(7)
                        .also { builder -> LibsContextLoader.load(builder, context) }
                        .build()
                // The search accepts any of three hash spellings. If the loaded data has none of
                // them, a License object is built locally with hash "ofl", so the synthetic entry
                // always has a licence.
                val ofl =
                    libs.licenses.firstOrNull { it.hash == "ofl" || it.hash == "OFL-1.0" || it.hash == "OFL" }
                        ?: License(
                            name = "SIL Open Font License 1.1",
                            url = "https://opensource.org/licenses/OFL-1.1",
                            hash = "ofl",
                        )
                // Same pattern as above: an existing Apache-2.0 licence is reused if found,
                // otherwise one is created with that hash.
                val apache = libs.licenses.firstOrNull { it.hash == "Apache-2.0" } ?: License("Apache License 2.0", "https://www.apache.org/licenses/LICENSE-2.0", hash = "Apache-2.0")

                // This entry has no website, developers, organisation, source control or funding.
                // Its only licence is the one chosen above.
                val d =
                    Library(
                        uniqueId = "generic_ofl_font",
                        artifactVersion = "1.0.0",
                        name = "Font Licenses OFL",
                        description = "This is a generic font licensed under the SIL Open Font License (OFL).",
                        website = null,
                        developers = EmptyPlatformList.EMPTY,
                        organization = null,
                        scm = null,
                        licenses = LicenseSetBuilder(LicenseSet.EMPTY).apply { addAll(arrayOf(ofl).asList()) }.build(),
                        funding = LicenseSet.EMPTY,
                    )
                val a =
                    Library(
                        uniqueId = "generic_apache_license",
                        artifactVersion = "1.0.0",
                        name = "Font Licenses Apache 2.0",
                        description = "This is a generic library licensed under the Apache License 2.0.",
                        website = null,
                        developers = EmptyPlatformList.EMPTY,
                        organization = null,
                        scm = null,
                        licenses = LicenseSetBuilder(LicenseSet.EMPTY).apply { addAll(arrayOf(apache).asList()) }.build(),
                        funding = LicenseSet.EMPTY,
                    )

                // The two synthetic entries go into the list first, followed by every loaded
                // library, so duplicates are not filtered.
                libraryItems.add(d)
                libraryItems.add(a)
                libraryItems.addAll(libs.libraries)
                // The licence set of this Libs is empty, so the licences passed on come from each
                // library, not from a shared top-level set.
                val internalFontLib = Libs(com.bumptech.glide.f_2.L(libraryItems), LicenseSet.EMPTY)
                // The entity objects are copied field by field into serializable counterparts.
                // Licence and funding collections become Sets, so equal entries in one library
                // collapse into one.
                val listArgInfoData =
                    LibsData(
                        internalFontLib.libraries.map { library ->
                            SerializableLibrary(
                                library.uniqueId,
                                library.artifactVersion,
                                library.name,
                                library.description,
                                library.website,
                                library.developers.map { developer ->
                                    SerializableDeveloper(developer.name, developer.organisationUrl)
                                },
                                library.organization?.let { organization ->
                                    SerializableOrganization(organization.name, organization.url)
                                },
                                library.scm?.let { scm ->
                                    SerializableScm(scm.connection, scm.developerConnection, scm.url)
                                },
                                library.licenses.map { license ->
                                    SerializableLicense(
                                        license.name,
                                        license.url,
                                        license.year,
                                        license.spdxId,
                                        license.licenseContent,
                                        license.hash,
                                    )
                                }.toSet(),
                                library.funding.map { funding ->
                                    SerializableFunding(funding.platform, funding.url)
                                }.toSet(),
                                library.tag,
                            )
                        },
                        internalFontLib.licenses.map { license ->
                            SerializableLicense(
                                license.name,
                                license.url,
                                license.year,
                                license.spdxId,
                                license.licenseContent,
                                license.hash,
                            )
                        }.toSet(),
                    )
                // Every display option is turned on. The title comes from the licences string
                // resource read above.
                val listArgInfo =
                    LibsActivityConfig().apply {
                        data = listArgInfoData
                        searchEnabled = true
                        showVersion = true
                        showLicenseDialog = true
                        showIcon = true
                        showDescription = true
                        title = context.getString(buttonText)
                    }
                // The title and the search flag are sent both inside the config object and as
                // separate extras, and edge-to-edge is always off.
                val intent =
                    Intent(context, LibsActivity::class.java).apply {
                        putExtra("data", listArgInfo)
                        listArgInfo.title?.let { putExtra("ABOUT_LIBRARIES_TITLE", it) }
                        putExtra("ABOUT_LIBRARIES_EDGE_TO_EDGE", false)
                        putExtra("ABOUT_LIBRARIES_SEARCH_ENABLED", listArgInfo.searchEnabled)
                        // NEW_TASK is needed because context may be a plain Context rather than an
                        // Activity, and starting an activity from a non-Activity context without
                        // this flag throws.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                context.startActivity(intent)
                Unit
            }

            // Branches 11 and 12 pass the clicked View straight to ToolbarHelper. They differ only
            // in treating it as a navigation click or a menu click.
            11 ->
                ToolbarHelper.handleNavigationClick(scope as View)

            12 ->
                ToolbarHelper.handleMenuClick(scope as View)

            // scope is ignored. The paywall is always shown with the "home_pro_card" event as its
            // source.
            13 -> {
                PaywallDialogHelper.showPaywall(
                    AnalyticsEvent("home_pro_card"),
                    PaywallDialog(),
                )
                Unit
            }

            // Returns the item if it is a ProDialogItem and null otherwise. A non-Item scope still
            // throws at the first cast.
            14 ->
                (scope as Item) as? ProDialogItem

            // Shows the daily credit limit message as a long toast and returns nothing useful.
            15 ->
                (scope as Context).let { ctx ->
                    Toast
                        .makeText(ctx, ctx.getString(R.string.daily_credit_limit_please), Toast.LENGTH_LONG)
                        .show()
                }

            // Formats the byte as two lowercase hex digits. For example, 10 gives "0a", and
            // because the formatter treats a Byte as 8 unsigned bits, -1 gives "ff".
            16 ->
                "%02x".format(scope as Byte)

            // The cast to Map<String, Any?> is unchecked. Keys that are not strings fail only when
            // later code reads them as String.
            17 ->
                MapWrapper(scope as Map<String, Any?>)

            // Identity mapping: scope is returned unchanged.
            18 ->
                scope

            19 -> {
                // Every registered handler receives the same scope. Because the loop runs inside
                // the lock, the handlers are called while it is held.
                synchronized(EventBus.lock) {
                    val handlers = EventBus.handlers
                    for (i in 0 until handlers.size) {
                        handlers[i].invoke(scope)
                    }
                }
                Unit
            }

            20 -> {
                EventBus.defaultObserver
                Unit
            }

            // Clearing annotations to an empty list means any annotations set earlier on this
            // builder are dropped.
            21 -> {
                (scope as SerialDescriptorBuilder).annotations = emptyList()
                Unit
            }

            // Tries the e_2.x lookup first. Only if that gives null does it build a
            // ClassSerializer, and only when SerialUtils reports one exists for the type.
            // Otherwise the result is null.
            22 -> {
                val type = scope as TypeRef
                com.bumptech.glide.e_2.x(type)
                    ?: if (SerialUtils.hasClassSerializer(type)) ClassSerializer(type) else null
            }

            // Same lookup as branch 22, but a non-null result is passed through x_2.F, while null
            // stays null.
            23 -> {
                val type = scope as TypeRef
                (com.bumptech.glide.e_2.x(type) ?: if (SerialUtils.hasClassSerializer(type)) ClassSerializer(type) else null)
                    ?.let { com.facebook.internal.x_2.F(it) }
            }

            // Adds five named elements in a fixed order, each backed by a DescriptorProvider with
            // indices 19 to 23 in that same order.
            24 -> {
                with(scope as SerialDescriptorBuilder) {
                    element("JsonPrimitive", SerializerDescriptorBuilder(DescriptorProvider(19)))
                    element("JsonNull", SerializerDescriptorBuilder(DescriptorProvider(20)))
                    element("JsonLiteral", SerializerDescriptorBuilder(DescriptorProvider(21)))
                    element("JsonObject", SerializerDescriptorBuilder(DescriptorProvider(22)))
                    element("JsonArray", SerializerDescriptorBuilder(DescriptorProvider(23)))
                }
                Unit
            }

            // The key is written through JsonPrimitive, so it appears quoted. The value uses its
            // plain toString, so the entry "a" to 1 becomes "a":1 with quotes around a only.
            25 -> (scope as Map.Entry<*, *>).let { kotlinx.serialization.json.JsonPrimitive(it.key as String?).toString() + ":" + it.value }
            // Unwraps one level only: a ContextWrapper yields its base context, and any other
            // Context yields null. Branch 27 behaves the same way.
            26 -> (scope as Context).let { if (it is android.content.ContextWrapper) it.baseContext else null }
            27 -> (scope as Context).let { if (it is android.content.ContextWrapper) it.baseContext else null }
            // Ignores scope and returns a new StateHolder on every call.
            28 -> StateHolder()
            else -> (scope as StateEntry).content
        }
}
