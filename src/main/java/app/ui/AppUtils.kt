/*
 * Top-level helpers used across the UI. They format and convert numbers and text, and read assets
 * and the clipboard. They open store, social and billing screens, falling back from app to web.
 * They adjust WebViews, the keyboard, system bars and night mode, check connectivity and sort
 * download lists. Apart from knownPackages they share no state, and each call stands alone, so no
 * call order is needed.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.download4.DownloadInfo
import app.download4.DownloadStatus
import com.example.tiktok.activities.billing.BillingActivity
import com.snapmate.tiktokdownloadernowatermark.R
import download.SortOption
import java.text.Normalizer
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * Pads only values whose text is one character: 5 gives "05" and 12 stays "12". -5 also stays
 * "-5", because its text is already two characters.
 */
fun padNumber(num: Long): String {
  return if (num.toString().length < 2) "0${num}" else num.toString()
}

fun Context.readAssetText(filename: String): String {
  // use closes the asset stream even when reading throws; the return leaves from inside the block.
  assets.open(filename).bufferedReader().use {
    return it.readText()
  }
}

fun DownloadStatus.getStatusLabel(context: Context): String {
  return context.getString(
    when (this) {
      // PENDING, PROGRESS and PAUSED get their own labels; every other status also shows the
      // paused label.
      DownloadStatus.PENDING -> R.string.pending
      DownloadStatus.PROGRESS -> R.string.downloading
      DownloadStatus.PAUSED -> R.string.paused
      else -> R.string.paused
    }
  )
}

fun Context.getClipboardText(): String? {
  (this.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.run {
    val clip = primaryClip
    if (clip != null && clip.itemCount > 0) {
      clip.getItemAt(0).text?.let {
        return it.toString()
      }
    }
  }
  return null
}

fun Context.openFacebookPage() {
  var facebookAppInstalled = false
  // getPackageInfo throws when the package isn't installed, and that marks the app as absent.
  try {
    packageManager.getPackageInfo("com.facebook.katana", 0)
    facebookAppInstalled = true
  } catch (e: Exception) {
    facebookAppInstalled = false
  }

  if (facebookAppInstalled) {
    try {
      startActivity(
        Intent(
          Intent.ACTION_VIEW,
          Uri.parse("fb://page/100000000000000")
        )
      )
    } catch (e: ActivityNotFoundException) {
      startActivity(
        Intent(
          Intent.ACTION_VIEW,
          Uri.parse("https://www.facebook.com/examplepage/")
        )
      )
    }
  } else {
    startActivity(
      Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://www.facebook.com/examplepage/")
      )
    )
  }
}

fun Context.openRandomSocialPage() {
  // The upper bound of nextInt is exclusive, so the draw is 1, 2 or 3, and each page has an equal
  // chance.
  when (Random.nextInt(1, 4)) {
    1 -> {
      openLinkOrFallback(
        context = this,
        appPackage = "com.zhiliaoapp.musically",
        webUrl = "https://www.tiktok.com/@examplesupport",
        appDeepLink = "https://www.tiktok.com/@examplesupport"
      )
    }

    2 -> {
      openLinkOrFallback(
        context = this,
        appPackage = "com.instagram.android",
        webUrl = "https://www.instagram.com/example_page/",
        appDeepLink = "http://instagram.com/_u/example_page"
      )
    }

    3 -> {
      openFacebookPage()
    }
    // default facebook
    else -> {
      openFacebookPage()
    }
  }
}

fun openLinkOrFallback(
  context: Context,
  appDeepLink: String,
  appPackage: String,
  webUrl: String
) {
  // Pinning the intent to appPackage lets only that app take the deep link; the web intent below
  // has no package, so any browser can handle it.
  val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appDeepLink)).apply {
    setPackage(appPackage)
  }
  // Resolving first avoids an ActivityNotFoundException at start time; if the query itself throws,
  // that counts as no handler.
  val canHandle = try {
    val pm = context.packageManager
    // From API 33 the flags go through ResolveInfoFlags; older versions use the plain int
    // overload.
    val resolved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      pm.queryIntentActivities(
        intent,
        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
      )
    } else {
      @Suppress("DEPRECATION")
      pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    }
    resolved.isNotEmpty()
  } catch (e: Exception) {
    false
  }

  if (canHandle) {
    ContextCompat.startActivity(context, intent, null)
  } else {
    ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)), null)
  }
}

fun Context.openPlayStore() {
  // Tries the store app's market scheme first, and opens the web listing if no app handles it.
  try {
    startActivity(
      Intent(
        Intent.ACTION_VIEW,
        "market://details?id=${applicationContext.packageName}".toUri()
      )
    )
  } catch (e: ActivityNotFoundException) {
    startActivity(
      Intent(
        Intent.ACTION_VIEW,
        "https://play.google.com/store/apps/details?id=${applicationContext.packageName}".toUri()
      )
    )
  }
}

fun hideKeyboard(context: Context, view: View) {
  val input = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  // The view must belong to the window whose keyboard should close; a detached view has no window
  // token.
  input.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Turns on JavaScript and DOM storage; the view itself is registered as the page's interface only
 * when a name is given.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
fun WebView.addJsInterface(name: String?) {
  settings.javaScriptEnabled = true
  settings.domStorageEnabled = true
  if (name != null) {
    addJavascriptInterface(this, name)
  }
}

/**
 * Appends the CSS to the page's head as a style element.
 */
fun WebView.injectCss(css: String) {
  // NO_WRAP Base64 gives a single line with no quotes, so it fits inside the single-quoted script
  // string; window.atob decodes it in the page.
  val encoded = Base64.encodeToString(css.toByteArray(), Base64.NO_WRAP)
  loadUrl(
    "javascript:(function() {" +
      "var style = document.createElement('style');" +
      "style.type = 'text/css';" +
      "style.innerHTML = window.atob('" + encoded + "');" +
      "document.getElementsByTagName('head').item(0).appendChild(style);" +
      "})()"
  )
}

/**
 * Shows the text in a short toast.
 */
fun Context.showMessage(message: String) {
  Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun View.showKeyboard() {
  val input = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  input.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.isNetworkAvailable(): Boolean {
  val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    // From API 23 the active network's transports decide. Only Wi-Fi, cellular and Ethernet count,
    // and a missing network or missing capabilities gives false.
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    when {
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
      else -> false
    }
  } else {
    // Older versions check the legacy network type against the same three kinds.
    @Suppress("DEPRECATION")
    val info = connectivityManager.activeNetworkInfo ?: return false
    when (info.type) {
      ConnectivityManager.TYPE_WIFI -> true
      ConnectivityManager.TYPE_MOBILE -> true
      ConnectivityManager.TYPE_ETHERNET -> true
      else -> false
    }
  }
}

fun Activity.openGooglePlay(url: String) {
  try {
    Intent().apply {
      action = Intent.ACTION_VIEW
      data = Uri.parse(url)
      // Assigning flags replaces any earlier ones. Any failure to start the activity is logged,
      // not thrown.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
      startActivity(this)
    }
  } catch (e: Exception) {
    Log.d("AppUtils", "openGooglePlay error: $e")
  }
}

fun Activity.setDefaultNightMode2(night: Boolean) {
  // The mode applies to the whole app, not only to this activity.
  AppCompatDelegate.setDefaultNightMode(if(night) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
}

fun Activity.enableCutoutDisplay() {
  // The cutout mode exists only from API 28; on older versions nothing changes.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    // SHORT_EDGES lets window content extend into the display cutout area on the short edges.
    window.attributes.layoutInDisplayCutoutMode =
      WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
  }
}

fun FragmentManager.showDialog(dialog: DialogFragment, tag: String) {
  with(beginTransaction()) {
    add(dialog, tag)
    // Commits synchronously, so the dialog has been added when this returns. The commit is also
    // allowed after state is saved, though the change may then be lost on restore.
    commitNowAllowingStateLoss()
  }
}

/**
 * TIME is newest first; TITLE and DURATION are ascending. Any other option falls back to name
 * order. The sorts are stable, so ties keep their input order.
 */
fun sortList(list: List<DownloadInfo>, sorted: SortOption): List<DownloadInfo> {
  return when (sorted) {
    SortOption.TIME -> {
      list.sortedByDescending { it.startTime }
    }

    SortOption.TITLE -> {
      list.sortedBy { it.caption }
    }

    SortOption.DURATION -> {
      list.sortedBy { it.duration }
    }

    else -> {
      val video = list.sortedBy { it.caption }

      video
    }
  }
}

fun Context.openBilling() {
  // NEW_TASK lets a non-activity context, such as the application, start the screen.
  val intent = Intent(this@openBilling, BillingActivity::class.java)
  intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
  this.startActivity(intent)
  return
}

// splits a duration in seconds into days, hours, minutes and seconds
fun splitDuration(d: Long): List<Long> {
  val days = d / 86400
  // Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
  val hours = d % 86400 / 3600
  val minutes = d % 3600 / 60
  val seconds = d % 60
  return listOf(days, hours, minutes, seconds)
}

fun String.removeDiacritics(): String {
  // NFD splits accented letters into a base letter plus combining marks, and the pattern then
  // strips the marks; "Été" becomes "ete".
  val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
  val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
  return pattern.matcher(normalized)
    .replaceAll("")
    .lowercase()
}

fun Activity.setStatusBarLightMode(lightMode: Boolean) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    // From API 30 the mask limits the change to the light-status-bar flag: true clears it and
    // false sets it.
    window?.insetsController?.setSystemBarsAppearance(
      when (lightMode) {
        true -> 0
        else -> WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
      },
      WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    )
  } else {
    // Before API 30 the whole systemUiVisibility value is replaced. true clears every flag; false
    // sets the light status bar and, from API 26, the light navigation bar.
    window?.decorView?.systemUiVisibility = when (lightMode) {
      true -> 0
      else -> when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else -> 0
      }
    }
  }
}

fun dpToPx(context: Context, dp: Float): Int {
  val density = context.resources.displayMetrics.density
  // Adding 0.5 rounds positive results to the nearest pixel: 3dp at density 2.625 is 7.875, which
  // gives 8.
  return (dp * density + 0.5f).toInt()
}

/**
 * A top-level var array, so both the reference and its elements can be changed from anywhere in
 * the process.
 */
var knownPackages = arrayOf(
    "com.ss.android.ugc.trill", "com.zhiliaoapp.musically.go", "com.zhiliaoapp.musically"
)
