/*
 * Main screen: it applies the dark-mode preference and registers itself with application-wide
 * managers. It handles share and notification intents, then shows either the disclaimer or one
 * recommended app parsed from a remote JSON string. It sets up ad mediation once and preloads two
 * interstitial placements. Links reach the view model's linkInput from a shared text intent or
 * from the clipboard when the window gains focus. handledLinks and skipNextClipboardCheck keep a
 * shared link from being submitted a second time through the clipboard.
 */
package com.example.tiktok.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope

import config.DebugFlags

import com.example.tiktok.BaseApplication
import com.snapmate.tiktokdownloadernowatermark.R

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.launch

import app.callbacks.MainViewModelFactory
import screens.MainStateObserver
import app.review.AppSettings
import app.review.AppUpdateChecker
import app.ui.setDefaultNightMode2
import app.ui.setStatusBarLightMode
import app.ui.getClipboardText
import app.ui2.DisclaimerDialog
import app.ads3.AdPreferences
import app.binding.BaseBinding
import prefs.AppPrefs
import ad.helper.AdPopupHelper
import ads.manager.AdManager
import ad.helper.InterstitialHelper
import ad.helper.AdPlacement
import mediation.AdMediator
import networks.DefaultAdSource
import networks.MarketAdSource
import networks.CustomAdSource
import appcontext.AppContextHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteValues
import recommend.RecommendApp
import recommend.RecommendAppParser
import recommend.RecommendAppDialog
import org.json.JSONArray

class MainActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_COUNT = 0
    }

    /**
     * The factory hands the application's downloader to the view model.
     */
    private val viewModel: MainActivityViewModel by ViewModelLazy(
        MainActivityViewModel::class,
        { viewModelStore },
        {
            MainViewModelFactory(
                BaseApplication.instance!!.downloader
            )
        },
        { defaultViewModelCreationExtras }
    )
    /**
     * Holds every clipboard link seen by this instance and is never cleared. Each distinct link is
     * therefore acted on at most once until the activity is recreated.
     */
    private val handledLinks = mutableListOf<String>()
    private var skipNextClipboardCheck = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model receives this activity's lifecycle events from here on.
        lifecycle.addObserver(viewModel)
        // If reading or applying the preference fails, the error is printed and the current night
        // mode is kept.
        try {
            val nightMode = AppPrefs.sharedPreferences.getBoolean("DARK_MODE", false)
            setDefaultNightMode2(nightMode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val binding = DataBindingUtil.setContentView<BaseBinding>(this, R.layout.activity_main).apply {
            BaseApplication.instance!!.billingDialogManager.activity = this@MainActivity
            // Registered under the class name. onDestroy removes that same key, so the two must
            // match.
            BaseApplication.instance!!.downloadCountManager.activities[this@MainActivity.javaClass.name] = this@MainActivity
        }
        setStatusBarLightMode(
            AppPrefs.sharedPreferences.getBoolean(
                "DARK_MODE",
                false
            )
        )
        // Handle the launch intent only on a fresh start that does not come from history
        if (savedInstanceState == null && (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0)
            // A recreated activity, or one reopened from recents, still carries its old intent;
            // handling it again would resubmit the same link or reopen the same download.
            handleIntent(intent)

        val mediaPermissions = AppSettings.mediaPermissions
        // Until the disclaimer is accepted, no recommendation is shown on that launch.
        if (!AppPrefs.sharedPreferences.getBoolean("IS_AGREE_DISCLAIMER", false)) {
            DisclaimerDialog(this).show()
        } else {
            val recommendAppParser = RecommendAppParser()
            val remoteValues = recommendAppParser.delegate as RemoteValues
            // The key is the package name with dots removed, so "a.b.c" becomes "abc".
            val json = remoteValues.getString(packageName.replace(".", ""))
            // An empty value gives no recommendations. Malformed JSON is caught and also gives an
            // empty list. Entries the parser returns null for are skipped.
            val recommendApps: List<RecommendApp> = if (json.isEmpty()) {
                emptyList()
            } else {
                try {
                    val array = JSONArray(json)
                    val list = ArrayList<RecommendApp>()
                    for (index in 0 until array.length()) {
                        val jsonObject = array.getJSONObject(index)
                        recommendAppParser.parseRecommendApp(jsonObject)?.let {
                            list.add(it)
                        }
                    }
                    list
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyList()
                }
            }
            // Prefer the first app that is not installed yet, otherwise open a random installed one
            val recommendApp = if (recommendApps.isEmpty()) {
                null
            } else {
                val notInstalled = recommendApps.filter { app ->
                    var installed = false
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // which leaves installed false.
                        packageManager.getPackageInfo(app.packageName, 0)
                        installed = true
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    !installed
                }
                if (notInstalled.isEmpty()) {
                    // When every app is installed, each one is copied with callToAction "Open" and
                    // one is picked at random. random() cannot fail here because the list is
                    // non-empty.
                    recommendApps.map {
                        RecommendApp(
                            packageName = it.packageName,
                            iconUrl = it.iconUrl,
                            headline = it.headline,
                            body = it.body,
                            mediaUrl = it.mediaUrl,
                            cancelable = it.cancelable,
                            dismissible = it.dismissible,
                            callToAction = "Open",
                            actionUrl = it.actionUrl,
                        )
                    }.random()
                } else {
                    // The JSON array order decides which uninstalled app is offered.
                    notInstalled.first()
                }
            }
            recommendApp?.let {
                RecommendAppDialog(this, it).show()
            }
        }

        AdPreferences.instance!!.run {
            // This is true when the stored rate_in_version is below 45, including when it is
            // missing (defaults to 0). For example, 44 gives true and 45 gives false.
            hasNoSuggest =
                45 > prefs.getInt("rate_in_version", DEFAULT_COUNT)
        }

        // backPressed is lateinit, so onBackPressed depends on this assignment.
        backPressed = AdPopupHelper(this)

        val adManager = AdManager.instance
        // The mediator is built only while none exists, so later activity creations reuse the
        // first one.
        if (DebugFlags.adsEnabled && adManager.mediator == null) {
            val mediator = AdMediator()
            val sources = ArrayList<Any>()
            if (!TextUtils.isEmpty("YOUR_AD_UNIT_ID_1")) {
                sources.add(DefaultAdSource("YOUR_AD_UNIT_ID_1", mediator))
            }
            if (!TextUtils.isEmpty("YOUR_AD_UNIT_ID_2")) {
                val marketSource = MarketAdSource("YOUR_AD_UNIT_ID_2", mediator)
                marketSource.label = "Market"
                sources.add(marketSource)
            }
            if (!TextUtils.isEmpty("YOUR_AD_UNIT_ID_3")) {
                val customSource = CustomAdSource("YOUR_AD_UNIT_ID_3", mediator)
                customSource.label = null
                sources.add(customSource)
            }
            // Ad sources are tried in random order
            Collections.shuffle(sources)
            mediator.sources = sources
            adManager.mediator = mediator
        }

        AppContextHolder.instance = AppContextHolder(application)

        // A weak reference lets the helper reach this activity without keeping it alive after
        // destruction.
        InterstitialHelper.activityRef = WeakReference(this)
        InterstitialHelper.preload(this, AdPlacement.DOWNLOAD_NO_WATERMARK)
        InterstitialHelper.preload(this, AdPlacement.DOWNLOAD_OTHER)

        AppUpdateChecker.sInstance = AppUpdateChecker(
            WeakReference(this)
        )
        viewModel.events.observe(this, MainStateObserver(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This uses the same key as the registration in onCreate.
        BaseApplication.instance!!.downloadCountManager.activities.remove(javaClass.name)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Portrait is forced again on every start.
        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private lateinit var backPressed: AdPopupHelper
    override fun onBackPressed() {
        // Enabled dispatcher callbacks take precedence. Otherwise the ad dialog is shown when ads
        // are enabled and a dialog exists; failing that, the activity finishes.
        if (onBackPressedDispatcher.hasEnabledCallbacks())
            onBackPressedDispatcher.onBackPressed()
        else
            backPressed.let { handler ->
                handler.adDialog?.takeIf {
                    DebugFlags.adsEnabled
                }?.show() ?: handler.activity.finish()
            }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus)
            // On recent Android versions, the clipboard is readable only while the app has focus,
            // so the check runs when focus is gained.
            checkClipboard()
    }

    /**
     * Text passes only if it is new to handledLinks and the application's catcher accepts it as a
     * supported link. It is recorded before the skip flag is consulted. Right after a share, the
     * first such link is recorded but not submitted, and the flag is cleared.
     */
    fun checkClipboard() {
        getClipboardText()?.takeIf { text ->
            text !in handledLinks
        }?.takeIf(
            (application as BaseApplication).catcher::isSupportedLink
        )?.run {
            handledLinks += this
            if (skipNextClipboardCheck)
                skipNextClipboardCheck = false
            else
                viewModel.linkInput.value = this
        }
    }

    fun handleIntent(intent: Intent) {
        val type = intent.type
        // Only plain-text shares are accepted. A missing EXTRA_TEXT leaves both the flag and
        // linkInput untouched.
        if (Intent.ACTION_SEND == intent.action && type != null && "text/plain" == type) {
            intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
                skipNextClipboardCheck = true
                viewModel.linkInput.value = it
            }
        }
        if ("notification_action" == intent.action) {
            intent.getStringExtra("download_id")?.let { downloadID ->
                val model = viewModel
                // The download is opened in viewModelScope, tying it to the view model rather than
                // to this activity instance.
                model.viewModelScope.launch {
                    model.openDownload(downloadID)
                }
            }
        }
    }
}
