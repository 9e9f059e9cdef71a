/*
 * Holds the two arguments of the share-audio screen: a required audio id and an autoplay flag that
 * defaults to false. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "audioId" and "autoPlay". The to* methods write both keys. The from* methods read them back,
 * throwing when the id is missing or null and using false when the flag is missing. A round trip
 * only works if the key strings match in all four methods.
 */
package com.example.tiktok.screen.share.audio

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShareAudioFragmentArgs(
    val audioId: String,
    val autoPlay: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("audioId", this.audioId)
        result.putBoolean("autoPlay", this.autoPlay)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("audioId", this.audioId)
        result.set("autoPlay", this.autoPlay)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareAudioFragmentArgs {
            // The class loader is set before any read, so the bundle uses this class's loader when
            // it unparcels its values.
            bundle.setClassLoader(ShareAudioFragmentArgs::class.java.classLoader)
            val __audioId : String?
            if (bundle.containsKey("audioId")) {
                __audioId = bundle.getString("audioId")
                if (__audioId == null) {
                    throw IllegalArgumentException("Argument \"audioId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"audioId\" is missing and does not have an android:defaultValue")
            }
            // A missing flag becomes false, and a key that is present gives whatever getBoolean
            // returns for it.
            val __autoPlay : Boolean
            if (bundle.containsKey("autoPlay")) {
                __autoPlay = bundle.getBoolean("autoPlay")
            } else {
                __autoPlay = false
            }
            return ShareAudioFragmentArgs(__audioId, __autoPlay)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ShareAudioFragmentArgs {
            val __audioId : String?
            if (savedStateHandle.contains("audioId")) {
                __audioId = savedStateHandle["audioId"]
                if (__audioId == null) {
                    throw IllegalArgumentException("Argument \"audioId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"audioId\" is missing and does not have an android:defaultValue")
            }
            // Unlike fromBundle, this method rejects a key that is present with a null value
            // instead of treating it as false.
            val __autoPlay : Boolean?
            if (savedStateHandle.contains("autoPlay")) {
                __autoPlay = savedStateHandle["autoPlay"]
                if (__autoPlay == null) {
                    throw IllegalArgumentException("Argument \"autoPlay\" of type boolean does not support null values")
                }
            } else {
                __autoPlay = false
            }
            return ShareAudioFragmentArgs(__audioId, __autoPlay)
        }
    }
}
