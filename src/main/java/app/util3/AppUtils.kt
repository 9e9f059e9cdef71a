package app.util3

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.s
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.m_2
import androidx.fragment.app.n_2
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.t_2
import androidx.lifecycle.u_2
import androidx.lifecycle.z_2
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdClickListener
import app.ads.CodecInfo
import app.ads.CodecScorer
import app.ads4.AsciiUtil
import app.callbacks.BooleanCallback
import app.components.AdComponentHolder
import app.core.BaseEvent
import app.coroutines.CoroutineUtils
import app.crash.CrashGuard
import app.dispatch.TaskDispatcher
import app.executors.ExecutorTaskDispatcher
import app.navigation.StateViewHolder
import prefs.AppPrefs
import app.signals.PackageNameResolver
import app.signals.SignalsListener
import app.subscription.dialog.SubDialogNames
import app.viewnav.toNavController
import com.example.tiktok.screen.dialog.subscription.month.SaleMonthDialog
import com.google.android.gms.ads.internal.overlay.zzo
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.ln
import kotlin.math.pow

class AppUtils : SignalsListener, AdClickListener, CodecScorer {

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
            // The pool is built lazily and rebuilt if it was shut down. The second check inside
            // the lock stops two threads that both saw null from each creating a pool.
            if (executor == null || executor!!.isShutdown) {
                synchronized(AsciiUtil::class.java) {
                    if (executor == null || executor!!.isShutdown) {
                        // Five core threads equal the maximum, and the queue is unbounded, so at
                        // most five tasks run at once and the rest wait. Core threads do not time
                        // out by default, so the 60 ms keep-alive has no effect.
                        executor = ThreadPoolExecutor(
                            5, 5, 60L, TimeUnit.MILLISECONDS,
                            LinkedBlockingQueue()
                        )
                    }
                }
            }
            // Each call returns a new wrapper, but every wrapper shares the one pool.
            return ExecutorTaskDispatcher(executor!!)
        }

        @JvmStatic
        fun findNavController(fragment: Fragment): StateViewHolder {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) {
                    return current.c as StateViewHolder
                }
                val primaryNavigationFragment = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.c as StateViewHolder
                }
                current = current.parentFragment
            }
            val view = fragment.view
            if (view != null) {
                return view.toNavController()
            }
            // a dialog fragment without its own view falls back to its dialog's window
            val dialogView = (fragment as? m_2)?.n?.window?.decorView
                ?: throw IllegalStateException(n_2.a("Fragment ", fragment, " does not have a NavController set"))
            return dialogView.toNavController()
        }

        @JvmStatic
        fun getLifecycleScope(lifecycleOwner: z_2): t_2 {
            val lifecycle = lifecycleOwner.getLifecycle()
            while (true) {
                // If another thread installs a scope between this read and the compareAndSet
                // below, the swap fails and the loop returns that thread's scope instead.
                val existing = lifecycle.a_5.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val newScope =
                    LifecycleCoroutineScopeImpl(lifecycle, s.a() + BaseEvent.dispatcher.immediate)
                if (lifecycle.a_5.compareAndSet(null, newScope)) {
                    // Only the thread whose swap succeeded launches here, so the launch runs once
                    // per lifecycle.
                    CoroutineUtils.launch(newScope, BaseEvent.dispatcher.immediate, 0, u_2(newScope, null), 2)
                    return newScope
                }
            }
        }

        @JvmStatic
        fun isSensitiveInput(view: View?): Boolean {
            // Uses the class as the crash key, while the instance checks use their own object.
            if (CrashGuard.isCrashing(AppUtils::class.java)) {
                return false
            }
            return try {
                // The checks short-circuit in this order, so the password check runs first and the
                // text-reading checks run only when it fails.
                view is TextView && with(helper) {
                    view.isPasswordInputType() || isLuhnValid(view) ||
                            view.isPersonNameInputType() || view.isPostalAddressInputType() ||
                            view.isPhoneInputType() || view.isEmailAddressInputType()
                }
            } catch (e: Throwable) {
                CrashGuard.handle(e, AppUtils::class.java)
                false
            }
        }

        @JvmStatic
        fun setDialogWidth(percentage: Float, window: Window, ) {
            val layoutParams: WindowManager.LayoutParams = window.attributes
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            // Width comes from the whole screen, not the window. For example, 1080 px × 0.9 gives
            // 972 px.
            layoutParams.width = (screenWidth * percentage).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }

        @JvmStatic
        fun showSaleMonthDialog(manager: FragmentManager, percent:Int,strikeThroughPrice:String? ,salePrice :String?,callback: BooleanCallback?) {
            val saleAdsDialogName = SubDialogNames.saleAdsDialogName
            val saleMonthDialogName = SubDialogNames.saleMonthDialogName
            val saleMonthDialog = manager.findFragmentByTag(saleMonthDialogName)
            // Shows the dialog only when none is already attached under this tag. The download
            // counter is reset just before it shows.
            if (saleMonthDialog == null) {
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
            val fromLength = Math.min(from.size, to.size)
            var i = 0
            while (i < fromLength) {
                // A null key matches a null entry. The first match wins, and entries past the
                // shorter array are never checked.
                if (key == null && from[i] == null || key == from[i]) {
                    return to[i]
                }
                i++
            }
            return null
        }

        @JvmStatic
        public fun setHashCode(set:Set<*>) : Int{
            // Sums the element hashes with nulls counting as 0, as java.util.Set.hashCode
            // requires. Overflow wraps silently.
            return set.fold(0) { acc, next -> acc + (next?.hashCode() ?: 0) }
        }

        @JvmStatic
        fun getGoogleAppId(
            context: Context,
            mAppId: String?,
        ): String? {
            Objects.requireNonNull(context, "null reference")
            val resources = context.resources
            val resourceId = resources.getIdentifier(
                "google_app_id",  // name
                "string",  // defType
                if (TextUtils.isEmpty(mAppId)) PackageNameResolver.resolve(context) else mAppId // packageName
            )
            // getIdentifier returns 0 when no such resource exists.
            return if (resourceId != 0) {
                try {
                    resources.getString(resourceId)
                } catch (e: Resources.NotFoundException) {
                    null
                }
            } else {
                null
            }
        }

        @JvmStatic
        fun formatFileSize(size: Long): String {
            if (size < 1024) {
                return "$size B"
            }
            // Picks the largest 1024 power not above size. For example, 1536 gives ln ratio 1.06,
            // so index 1 and "1.5 KB". Long.MAX_VALUE reaches index 6, 'E'. The decimal separator
            // follows the default locale.
            val unitIndex = (ln(size.toDouble()) / ln(1024.0)).toInt()
            val units = "KMGTPE"
            return String.format("%.1f %sB", size / 1024.0.pow(unitIndex.toDouble()), units[unitIndex - 1])
        }

    }

    // Runs the check unless this object is flagged as crashing; failures are reported and count as false.
    private inline fun guarded(check: () -> Boolean): Boolean {
        if (CrashGuard.isCrashing(this)) {
            return false
        }
        return try {
            check()
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
            false
        }
    }

    // Luhn checksum over the view's text with whitespace removed, for 12 to 19 digits.
    fun isLuhnValid(view: TextView): Boolean {
        // guarded is inline, so each `return false` below returns from isLuhnValid directly.
        return guarded {
            val card = ViewTextReader.textString(view).replace("\\s".toRegex(), "")
            if (card.length !in 12..19) return false
            var sum = 0
            var alternate = false
            for (i in card.length - 1 downTo 0) {
                val ch = card[i]
                if (!Character.isDigit(ch)) return false
                var n = ch.digitToInt()
                if (alternate) {
                    n *= 2
                    if (n > 9) {
                        // For a doubled digit of 10..18 this equals the sum of its digits. For
                        // example, 7 doubles to 14, and 14 % 10 + 1 = 5 = 1 + 4.
                        n = n % 10 + 1
                    }
                }
                sum += n
                alternate = !alternate
            }
            sum % 10 == 0
        }
    }

    private fun TextView.isPersonNameInputType(): Boolean = guarded {
        inputType == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
    }

    private fun TextView.isPostalAddressInputType(): Boolean = guarded {
        inputType == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
    }

    private fun TextView.isPhoneInputType(): Boolean = guarded {
        inputType == InputType.TYPE_CLASS_PHONE
    }

    private fun TextView.isEmailAddressInputType(): Boolean = guarded {
        if (inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
            true
        } else {
            val text = ViewTextReader.textString(this)
            if (!text.isNullOrEmpty()) Patterns.EMAIL_ADDRESS.matcher(text).matches() else false
        }
    }

    private fun TextView.isPasswordInputType(): Boolean = guarded {
        inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                transformationMethod is PasswordTransformationMethod
    }

    override fun score(o: Any?): Int {
        val codecInfo = o as CodecInfo
        // Codecs whose names start with "OMX.google" score 1, and all others score 0.
        return if (codecInfo.name.startsWith("OMX.google")) 1 else 0
    }

    override fun get(): Any? =
        AdComponentHolder.instance.component().signals()

    override fun accept(o: Any?) {
        (o as zzo).zzb()
    }
}
