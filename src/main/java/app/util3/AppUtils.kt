/*
 * Gathers stateless helpers for fragments, dialogs, lookups and formatting, plus one piece of
 * shared state: the executor field, which getDispatcher lazily creates and recreates after
 * shutdown. Navigation lookup climbs the fragment tree and falls back to the fragment's own view
 * or its dialog window. The sale dialog helper resets a stored download counter and passes prices
 * to the dialog through its argument bundle before showing it under a fixed tag.
 */
package app.util3

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.ads4.AsciiUtil
import app.dispatch.TaskDispatcher
import app.executors.ExecutorTaskDispatcher
import prefs.AppPrefs
import app.subscription.dialog.SubDialogNames
import com.example.tiktok.screen.dialog.subscription.month.SaleMonthDialog
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.ln
import kotlin.math.pow

class AppUtils {

    companion object {
        @JvmField
        var executor: ThreadPoolExecutor? = null

        @JvmField
        val helper = AppUtils()

        @JvmField
        val emailChecker = AppUtils()

        @JvmField
        val watermarkHelper = AppUtils()

        @JvmField
        val defaultInstance = AppUtils()

        @JvmStatic
        fun getDispatcher(): TaskDispatcher {
            // Double-checked creation under a class lock, so concurrent first callers share one
            // pool. A shut-down pool is replaced. Each call returns a new dispatcher wrapping the
            // same pool.
            if (executor == null || executor!!.isShutdown) {
                synchronized(AsciiUtil::class.java) {
                    if (executor == null || executor!!.isShutdown) {
                        // Five core and five maximum threads with an unbounded queue, so extra
                        // tasks wait instead of being rejected. Because core equals maximum, the
                        // 60 ms keep-alive never removes a thread.
                        executor = ThreadPoolExecutor(
                            5, 5, 60L, TimeUnit.MILLISECONDS,
                            LinkedBlockingQueue()
                        )
                    }
                }
            }
            return ExecutorTaskDispatcher(executor!!)
        }

        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            // At each level this checks the fragment itself, then the primary navigation fragment
            // of the manager that holds it, and then moves to the parent. Only after the root is
            // passed does the view-based lookup run.
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) {
                    return current.navController
                }
                val primaryNavigationFragment = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.navController
                }
                current = current.parentFragment
            }
            val view = fragment.view
            if (view != null) {
                return Navigation.findNavController(view)
            }
            // a dialog fragment without its own view falls back to its dialog's window
            val dialogView = (fragment as? DialogFragment)?.dialog?.window?.decorView
                ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")
            return Navigation.findNavController(dialogView)
        }

        @JvmStatic
        fun openUrl(context: Context, url: String) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        @JvmStatic
        fun setDialogWidth(percentage: Float, window: Window, ) {
            // The width comes from the full system display. For example, 0.9 on a 1080 px screen
            // gives 972 px. Reassigning attributes applies the change.
            val layoutParams: WindowManager.LayoutParams = window.attributes
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            layoutParams.width = (screenWidth * percentage).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }

        @JvmStatic
        fun showSaleMonthDialog(manager: FragmentManager, percent:Int,strikeThroughPrice:String? ,salePrice :String?,callback: ((Boolean) -> Unit)?) {
            val saleAdsDialogName = SubDialogNames.saleAdsDialogName
            val saleMonthDialogName = SubDialogNames.saleMonthDialogName
            // If a dialog with this tag already exists, nothing happens and the callback is not
            // attached or invoked.
            val saleMonthDialog = manager.findFragmentByTag(saleMonthDialogName)
            if (saleMonthDialog == null) {
                // The counter is reset only when a new dialog is actually shown.
                AppPrefs.sharedPreferences.edit().putInt("COUNT_NO_WATERMARK_DOWNLOADED", 0).apply()
                val dialog = SaleMonthDialog()
                val bundle = Bundle()
                bundle.putInt("percent", percent)
                bundle.putString("originalPrice", strikeThroughPrice)
                bundle.putString("salePrice", salePrice)
                dialog.arguments = bundle
                dialog.onResult = callback
                dialog.show(manager, saleMonthDialogName)
            }
        }

        @JvmStatic
        fun lookupByKey(key: String?, from: Array<String?>, to: Array<String?>): String? {
            // Only indices valid in both arrays are searched, and the first match wins. A null
            // result means either no match or a matched null value.
            val fromLength = Math.min(from.size, to.size)
            var i = 0
            while (i < fromLength) {
                // The && binds tighter than ||, so a null key matches a null entry.
                if (key == null && from[i] == null || key == from[i]) {
                    return to[i]
                }
                i++
            }
            return null
        }

        @JvmStatic
        public fun setHashCode(set:Set<*>) : Int{
            // Sums element hashes, with null counting as 0 and Int overflow wrapping. An empty set
            // gives 0.
            return set.fold(0) { acc, next -> acc + (next?.hashCode() ?: 0) }
        }

        @JvmStatic
        fun formatFileSize(size: Long): String {
            if (size < 1024) {
                return "$size B"
            }
            // For 1536 bytes, ln ratio ≈ 1.05, so index 1 gives 1536/1024 = "1.5 KB". The
            // separator follows the default locale.
            val unitIndex = (ln(size.toDouble()) / ln(1024.0)).toInt()
            val units = "KMGTPE"
            return String.format("%.1f %sB", size / 1024.0.pow(unitIndex.toDouble()), units[unitIndex - 1])
        }

    }
}
