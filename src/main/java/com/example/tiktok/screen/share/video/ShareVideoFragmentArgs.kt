/*
 * Carries the one required string argument, videoId, for the share-video screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "videoId". Both readers reject a missing
 * key and a key stored with a null value by throwing IllegalArgumentException, so a built instance
 * always holds a non-null id.
 */
package com.example.tiktok.screen.share.video

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShareVideoFragmentArgs(
    val videoId: String
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("videoId", this.videoId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("videoId", this.videoId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareVideoFragmentArgs {
            // Sets the class loader before reading so values in the bundle can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(ShareVideoFragmentArgs::class.java.classLoader)
            val __videoId : String?
            if (bundle.containsKey("videoId")) {
                __videoId = bundle.getString("videoId")
                if (__videoId == null) {
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            return ShareVideoFragmentArgs(__videoId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ShareVideoFragmentArgs {
            val __videoId : String?
            if (savedStateHandle.contains("videoId")) {
                __videoId = savedStateHandle["videoId"]
                if (__videoId == null) {
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            return ShareVideoFragmentArgs(__videoId)
        }
    }
}
