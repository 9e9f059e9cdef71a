/*
 * Base fragment that registers a disabled back-press callback in onCreate. Subclasses override
 * onBackPressed and turn interception on through enableBackPressed or setBackCallbackEnabled.
 */
package com.example.tiktok.screen

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    var enableBackPressed: Boolean = false
        set(value) {
            // Needs onCreate to have run first, since callback is lateinit.
            callback.isEnabled = value
            field = value
        }

    private lateinit var callback: OnBackPressedCallback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
        enableBackPressed = false
    }

    fun setBackCallbackEnabled(enabled: Boolean) {
        enableBackPressed = enabled
    }

    open fun onBackPressed() {

    }

    open fun checkBilling() {
    }
}
