/*
 * Shows a display-only keyboard preview of a DIY theme, saves the theme only after a rewarded ad
 * pays out, and then lets the user apply it. DiyThemeViewModel is built from the launching intent,
 * and onCreate binds its LiveData values to a ThemePreviewHolder. While saveStatus is PURCHASE,
 * taps on the preview or the unlock views either show the loaded "general_rewarded" ad or reload
 * it. On reward, adListener saves the theme through PackageChecker, stores it in
 * viewModel.savedTheme and sets the status to APPLY. Apply uses savedTheme directly, or waits for
 * the setup screen's result through launcher. The reward listener is attached in onCreate and
 * detached in onDestroy.
 */
package com.bralerix.themecreator

import adlistener.RewardAdListener
import ads.AdManager
import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import audio.SoundPlayer
import base.BindingActivity
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.pretty.anime.girl.R
import com.bralerix.event.app.EventReporter
import com.bralerix.plugin.manager.App
import creator.SelectedBackground
import databinding.DiyThemeSaveBinding
import diy.DiyThemeViewModel
import diy.SaveStatus
import factory.IntentViewModelFactory
import helper.ActivityHelper
import util.ViewUtils
import utils.LauncherUtils
import preview.ThemePreviewHolder
import service.ServiceManager
import service.ServiceType
import settings.SettingService
import setup.SetupChecker
import sound.SoundPackLoader
import themes.PackageChecker

/**
 * Implements both the click listener and the preview listener, so this one object is set on every
 * clickable view and also passed to ThemePreviewHolder.
 */
class DiyThemeSaveActivity : BindingActivity<DiyThemeSaveBinding>(), View.OnClickListener,
    ThemePreviewHolder.Listener {

    override fun getTag(): String = "DiyThemeSaveActivity"

    /**
     * The view model is created lazily by IntentViewModelFactory from this activity's intent, with
     * the argument 1.
     */
    private val viewModel by viewModels<DiyThemeViewModel> {
        IntentViewModelFactory(intent, 1)
    }

    private lateinit var previewHolder: ThemePreviewHolder
    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The theme is applied only on RESULT_OK and only when
     * savedTheme is non-null, which means after the reward has saved it.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.savedTheme?.let {
                    PackageChecker.Holder.INSTANCE.applyTheme(it)
                    viewModel.applied.value = true
                }
            }
        }

    override fun inflateBinding(): DiyThemeSaveBinding {
        return DiyThemeSaveBinding.inflate(layoutInflater)
    }

    /**
     * Back goes through viewModel.onClose() like the close button, then finishes directly instead
     * of calling super.
     */
    override fun onBackPressed() {
        viewModel.onClose()
        finish()
    }

    //MARK: - lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivDiyThemeSaveClose.setOnClickListener(this)
        binding.bgAdView.setOnClickListener(this)
        binding.tvAdUnlock.setOnClickListener(this)
        binding.tvDiyThemeSaveApply.setOnClickListener(this)
        binding.themePreviewLayout.setOnClickListener(this)

        // The trailing lambda routes the holder's unlock action to onUnlockClick.
        previewHolder = ThemePreviewHolder(
            binding.themePreview.root as ViewGroup,
            binding.fabKeyboardPreviewSwitch,
            this
        ) {
            onUnlockClick()
        }
        // The options panel, blur bar and opacity bar are hidden, and the sound and text colour
        // bars are disabled, so nothing on this screen edits the theme.
        previewHolder.optionsHolder.root.visibility = View.GONE
        previewHolder.blurBar.hide()
        previewHolder.opacityBar.hide()
        previewHolder.soundBar.disable()
        previewHolder.textColorBar.disable()

        // Each key gets keyMargin on both sides. Only MarginLayoutParams are changed; other params
        // are reassigned unchanged, and reassigning triggers a new layout. Edge keys get doubled
        // outer margins: with a keyMargin of 4px, left keys get an 8px left margin.
        val keyMargin = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
        previewHolder.keys.forEach {
            val layoutParams = it.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = keyMargin
                layoutParams.rightMargin = keyMargin
            }
            it.layoutParams = layoutParams
        }
        // Function, left, right and bottom keys have their background colour cleared to
        // transparent, while plain keys keep theirs.
        previewHolder.functionKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = it.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = keyMargin
                layoutParams.rightMargin = keyMargin
            }
            it.layoutParams = layoutParams
        }
        previewHolder.space.let {
            val layoutParams = it.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = keyMargin
                layoutParams.rightMargin = keyMargin
            }
            it.layoutParams = layoutParams
        }
        // Only the left margin is doubled here; the right margin keeps its laid-out value.
        previewHolder.leftKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = it.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = keyMargin * 2
            }
            it.layoutParams = layoutParams
        }
        previewHolder.rightKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = it.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.rightMargin = keyMargin * 2
            }
            it.layoutParams = layoutParams
        }
        // Bottom keys get a doubled bottom margin, and their side margins are left as they are.
        previewHolder.bottomKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = it.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.bottomMargin = keyMargin * 2
            }
            it.layoutParams = layoutParams
        }
        with(viewModel) {
            saveError.observe(this@DiyThemeSaveActivity, app.diy.SaveErrorObserver.INSTANCE)
            // saveStatus has two observers: the shared ActivityObserver and the local one below,
            // which refreshes the unlock view only for PURCHASE.
            saveStatus.observe(this@DiyThemeSaveActivity, app.observers.ActivityObserver(this@DiyThemeSaveActivity, 1))
            saveStatus.observe(this@DiyThemeSaveActivity) {
                if (it == SaveStatus.PURCHASE) {
                    refreshAdUnlockView()
                }
            }
            applyEnabled.observe(this@DiyThemeSaveActivity) {
                // Comparing with true turns a null value into a disabled button.
                binding.tvDiyThemeSaveApply.isEnabled = it == true
            }
            background.observe(this@DiyThemeSaveActivity) {
                previewHolder.bindThemePreviewBackground(it)
            }
            functionStyle.observe(this@DiyThemeSaveActivity) {
                previewHolder.bindThemePreviewFunction(it)
            }
            keyBackground.observe(this@DiyThemeSaveActivity) {
                // keyBackground and keyPress can carry either an Int or a String, and each is
                // routed to the matching overload. Any other value, including null, is ignored.
                if (it is Int) {
                    previewHolder.bindThemePreviewKeyBackground(it)
                } else if (it is String) {
                    previewHolder.bindThemePreviewKeyBackground(it)
                }
            }
            keyPress.observe(this@DiyThemeSaveActivity) {
                if (it is Int) {
                    previewHolder.bindThemePreviewKeyPress(it)
                } else if (it is String) {
                    previewHolder.bindThemePreviewKeyPress(it)
                }
            }
            buttonEffect.observe(this@DiyThemeSaveActivity) {
                previewHolder.bindThemePreviewButtonEffect(it)
            }
            keyTextColor.observe(this@DiyThemeSaveActivity) {
                previewHolder.bindThemePreviewKeyTextColor(it)
            }
            functionTextColor.observe(this@DiyThemeSaveActivity) {
                previewHolder.bindThemePreviewFunctionTextColor(it)
            }
            keyboardOpacity.observe(this@DiyThemeSaveActivity) {
                previewHolder.bindThemePreviewKeyBoardOpacity(it)
            }
            functionOpacity.observe(this@DiyThemeSaveActivity) {
                previewHolder.bindThemePreviewFunctionOpacity(it)
            }
            // Any value emitted on closeEvent finishes the activity.
            closeEvent.observe(this@DiyThemeSaveActivity) {
                finish()
            }
        }

        // The native ad is shown in its container and then loaded again. The splash ad is shown if
        // one exists. The reward listener is attached before the rewarded load, so this load's
        // onLoaded callback reaches the listener.
        AdManager.showAd(binding.adContainer, "native3", null, this)
        AdManager.load(this@DiyThemeSaveActivity, "native3", null)
        AdManager.getAd("splash")?.show(this)
        AdManager.getAd("general_rewarded")?.addListener(adListener)
        AdManager.load(this@DiyThemeSaveActivity, "general_rewarded", null)

        val params = LauncherUtils.newTechParams(App.getContext())
        Analytics.logEvent("diy_finish_page", "show", params)
    }

    /**
     * Detaching before super.onDestroy stops reward callbacks from reaching this activity once it
     * is destroyed.
     */
    override fun onDestroy() {
        AdManager.getAd("general_rewarded")?.removeListener(adListener)
        super.onDestroy()
    }

    /**
     * Does nothing unless a purchase is pending. If the ad is not loaded, a load is requested and
     * the view is refreshed so the spinner shows. The unlock_click event is logged whether or not
     * an ad was shown.
     */
    fun onUnlockClick() {
        if (viewModel.saveStatus.value != SaveStatus.PURCHASE) {
            return
        }
        if (AdManager.getAd("general_rewarded")?.isLoaded(null) == true) {
            AdManager.getAd("general_rewarded")?.show(this)
        } else {
            AdManager.load(this@DiyThemeSaveActivity, "general_rewarded", null)
            refreshAdUnlockView()
        }
        val params = LauncherUtils.newTechParams(App.getContext())
        Analytics.logEvent("diy_finish_page", "unlock_click", params)
    }

    private val adListener = object : RewardAdListener() {
        // When the theme has a sound, the sound pack is loaded. If it loads, it takes the saved
        // volume and sound is enabled; if it fails, the player is cleared and sound is disabled. A
        // theme without a sound leaves the sound settings untouched.
        override fun onRewarded(oid: String) {
            super.onRewarded(oid)
            with(viewModel) {
                customTheme?.let { theme ->
                    if (theme.sound != null) {
                        val soundPack = SoundPackLoader.load(theme.sound)
                        val settings =
                            ServiceManager.getService(ServiceType.SERVICE_SETTING) as SettingService
                        if (soundPack != null) {
                            soundPack.setVolume(settings.getSoundVolume())
                            SoundPlayer.getInstance().setSoundPack(soundPack)
                            settings.setSoundEnabled(true)
                        } else {
                            SoundPlayer.getInstance().setSoundPack(null)
                            settings.setSoundEnabled(false)
                        }
                    }

                    // Saves the theme, keeps the result in savedTheme for the apply paths, then
                    // reloads the theme list and notifies its observers.
                    PackageChecker.Holder.INSTANCE.run {
                        savedTheme = saveCustomTheme(theme)
                        reload()
                        observable.notifyChanged()
                    }
                    theme.isSaved = true
                    App.getInstance()
                    val extra = EventReporter.Extra()
                    // The report's url falls back to "own_pic" when SelectedBackground.url is
                    // null.
                    extra.bundle.putString("url", SelectedBackground.url ?: "own_pic")
                    EventReporter.report("theme_customized_save", "success", "item", extra)

                    theme.buttonEffect?.let {
                        if (it.type != 0) {
                            val id = it.id
                            val bundle = Bundle()
                            bundle.putString("pkgName", App.getContext().packageName)
                            bundle.putString("themeVersion", "20180126")
                            bundle.putString("button_effect_id", id.toString())
                        }
                    }
                }
                // Status moves to APPLY even when customTheme is null and nothing was saved.
                mutableSaveStatus.value = SaveStatus.APPLY
            }
        }

        // Each completed rewarded load refreshes the unlock view, replacing the spinner with the
        // unlock text.
        override fun onLoaded(oid: String) {
            refreshAdUnlockView()
        }
    }

    /**
     * The check on isFinishing skips work on views that are being torn down. bgAdView is shown in
     * both states. While the ad is loading, the spinner replaces the unlock text; otherwise the
     * text replaces the spinner.
     */
    fun refreshAdUnlockView() {
        if (isFinishing) return
        if (AdManager.getAd("general_rewarded")?.isLoading(null) == true) {
            ViewUtils.hide(binding.tvAdUnlock)
            ViewUtils.show(binding.bgAdView)
            ViewUtils.show(binding.loadingIV)
        } else {
            ViewUtils.hide(binding.loadingIV)
            ViewUtils.show(binding.bgAdView)
            ViewUtils.show(binding.tvAdUnlock)
        }
    }

    //MARK: - ThemePreviewHolder.Listener

    override fun onHideKeyboard() {
        ActivityHelper.hideInputMethod(this)
    }

    /**
     * Transparency, blur, scale and preview-click callbacks from the holder are not acted on in
     * this screen.
     */
    override fun onTransparencyChanged(transparency: Int) {
    }

    override fun onBlurChanged(blur: Int) {
    }

    override fun onScaleChanged(scale: Float, fromUser: Boolean) {
    }

    override fun onPreviewClick() {
    }

    //MARK: - onClick

    override fun onClick(v: View?) {
        // A null view has no id and falls through to the empty else branch.
        when (v?.id) {
            R.id.iv_diy_theme_save_close -> {
                viewModel.onClose()
                finish()
            }

            R.id.bgAdView,
            R.id.tvAdUnlock -> {
                onUnlockClick()
            }

            R.id.tv_diy_theme_save_apply -> {
                // When keyboard setup is needed, the setup screen is launched with a "diy" bundle,
                // and applying waits for its OK result in launcher.
                if (SetupChecker.needsSetup(this)) {
                    val bundle = Bundle(3)
                    bundle.putString("name", "diy")
                    bundle.putString("key", "diy")
                    bundle.putString("source", "diy")
                    val intent = Intent(this, SetupKeyboardActivity::class.java)
                    intent.putExtra("extra_bundle", bundle)
                    LauncherUtils.launch(launcher, intent)
                } else {
                    // Without a saved theme nothing is applied, but apply_click is still logged.
                    viewModel.savedTheme?.let {
                        PackageChecker.Holder.INSTANCE.applyTheme(it)
                        viewModel.applied.value = true
                    }
                    val params = LauncherUtils.newTechParams(App.getContext())
                    Analytics.logEvent("diy_finish_page", "apply_click", params)
                }
            }

            // Tapping the preview also starts the unlock flow, subject to the same PURCHASE check.
            R.id.theme_preview_layout -> {
                onUnlockClick()
            }
            else -> {}
        }
    }
}
