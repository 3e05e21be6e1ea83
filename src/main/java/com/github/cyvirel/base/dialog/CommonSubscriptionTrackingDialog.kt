/*
 * A subscription status dialog that shows either a premium thank-you view or an upgrade prompt,
 * chosen once in onCreate from PremiumState. When the activity is a LifecycleOwner, an observer
 * dismisses the dialog on ON_DESTROY. It uses dark icons for both system bars. onCreate first
 * fills in the app name and applies the optional config's backgrounds, button text color and text
 * sizes, then builds one of the two views. The non-premium continue button dismisses the dialog
 * and then calls onPaywall. The premium view's underlined third line opens the store's
 * subscriptions page.
 */
package com.github.cyvirel.base.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.internal.postTaggedClickHandler
import com.github.cyvirel.base.databinding.CommonSubscriptionTrackingDialogBinding
import com.github.cyvirel.utils.R
import app.premium.PremiumState
import app.ui.systembars.IconType
import app.views.hide
import app.views.show

@Keep
class CommonSubscriptionTrackingDialog(
    private val activity: Activity,
    private val config: SubscriptionTrackingDialogConfig? = null,
    private val onPaywall: () -> Unit
) : CommonDialog<CommonSubscriptionTrackingDialogBinding>(
    activity, CommonSubscriptionTrackingDialogBinding::inflate
) {

    /**
     * Both overrides use dark icons, so the status bar and navigation bar match.
     */
    override val navigationBarIconType: IconType
        get() = IconType.DARK
    override val statusBarIconType: IconType
        get() = IconType.DARK

    init {
        if (activity is LifecycleOwner) {
            // Закрываем диалог при уничтожении активити
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss()
                }
            })
        }
    }

    /**
     * Starts an ACTION_VIEW intent from the dialog's context. It runs only from the click handler
     * set up in setupPremiumDialog.
     */
    private fun setupGooglePlayLink() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/account/subscriptions")
        )
        context.startActivity(intent)
    }

    /**
     * Shows the no-premium group and hides the premium group. setupPremiumDialog does the reverse,
     * so only one group is visible after onCreate.
     */
    private fun setupNonPremiumDialog() {
        binding.noPremiumDescriptionText.text = activity.getString(
            R.string.adh_upgrade_premium_access_advantages
        )
        binding.noPremiumDescriptionText.show()
        binding.buttonContinue.show()
        binding.noPremiumDialog.show()
        binding.premiumDialog.hide()

        // The dialog is dismissed before onPaywall runs. The null argument is passed as the tag in
        // place of the named tags the exit dialog uses.
        binding.buttonContinue.postTaggedClickHandler({
            dismiss()
            onPaywall.invoke()
        }, null)
    }

    private fun setupPremiumDialog() {
        binding.noPremiumDescriptionText.hide()
        binding.descriptionText1.text = activity.getString(
            R.string.adh_you_are_premium_member
        )
        binding.descriptionText2.text = activity.getString(
            R.string.adh_we_thank_you_for_subscribing_to_our_service
        )
        // Добавление флага подчеркивания через операцию бинарного ИЛИ для типа Int
        binding.descriptionText3.apply {
            text = activity.getString(
                R.string.adh_google_play_subscription_tracking
            )
            // The OR keeps the existing paint flags and adds underline. Assigning the flag alone
            // would clear the others, such as anti-aliasing.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // The continue button is used only by the non-premium view.
        binding.buttonContinue.hide()
        binding.noPremiumDialog.hide()
        binding.premiumDialog.show()

        binding.descriptionText3.postTaggedClickHandler({ setupGooglePlayLink() }, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Установка имени приложения
        binding.appName.text = activity.applicationInfo.loadLabel(activity.packageManager).toString()

        // Применение конфигурации при наличии
        config?.let { config ->
            // Фоновый ресурс диалогового контейнера
            config.backgroundRes?.let {
                binding.dialogContainer.setBackgroundResource(it)
            }

            // Фоновый ресурс кнопки
            config.buttonBackgroundRes?.let {
                binding.buttonContinue.setBackgroundResource(it)
            }

            // Цвет текста кнопки
            binding.buttonContinue.setTextColor(
                activity.resources.getColor(config.buttonTextColorRes, null)
            )

            // Размеры текста
            config.appNameTextSizeSp?.let {
                // Sizes are set in sp, so they scale with the user's font size setting.
                binding.appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            }

            config.descriptionTextSizeSp?.let {
                binding.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            }

            config.noPremiumDescriptionTextSizeSp?.let {
                binding.noPremiumDescriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            }
        }

        // Настройка обработчика нажатия кнопки закрытия
        binding.closeButton.postTaggedClickHandler({ dismiss() }, null)

        // В зависимости от статуса премиум установка соответствующего диалога
        if (PremiumState.isPremium()) {
            setupPremiumDialog()
        } else {
            setupNonPremiumDialog()
        }
    }
}
