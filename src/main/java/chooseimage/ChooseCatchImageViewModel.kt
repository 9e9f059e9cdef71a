/*
 * Turns the two JSON arguments into a post's slides and its music. It then merges those slides
 * with the stored images and the user's selection into per-slide states, and the screen's flags
 * are derived from those states. init parses both strings once: a parse failure leaves audioInfo
 * null or leaves imagesLiveData unset. The manager's download list is matched against the audio id
 * to find an existing audio item or a related video item, which convertVideo and downloadAudio
 * reuse instead of enqueuing a new download. The model also listens to its own AudioPlayer,
 * mirrors position, duration and playing state into LiveData, and stops the player when cleared.
 */
package chooseimage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.download2.TikDownloadManager
import kotlinx.coroutines.launch
import app.lifecycle2.TransformationsUnit
import app.ui.MediaPaths
import model.AudioInfo
import model.TikCatch
import model.TikCatchImage
import org.json.JSONObject
import app.share.audio.AudioPlayer
import app.share.audio.PlaybackListener
import image.ImageResource
import app.image.state.ImageEntry
import catcher.AppSettings
import util.Logger2

class ChooseCatchImageViewModel(
    imagesArgs: String,
    audioArgs: String,
    private val downloadManager: TikDownloadManager,
    val imageResource: ImageResource,
    private val catcher: AppSettings
) : ViewModel(), PlaybackListener {

    private val imagesJson = imagesArgs
    val progressTracker = AudioPlayer()

    val downloadStatus = downloadManager.observeAllItems().asLiveData()
    /**
     * Stored image strings that are searched for each slide's id when deciding on state 3.
     */
    private val imageLiveData = imageResource.getImages().asLiveData()
    val selectedIds = MutableLiveData<List<String>>(emptyList())

    var audioInfo = MutableLiveData<AudioInfo?>()
    var imagesLiveData = MutableLiveData<List<ImageEntry>?>()
    /** The post's author, shown in the slides screen's bar. */
    var userName: String? = null

    val images: LiveData<List<ImageEntry>> =
        TransformationsUnit.combine3(
            viewModelScope,
            imagesLiveData,
            selectedIds,
            imageLiveData
        ) { entries, selected, urls ->
            entries.orEmpty().map { entry ->
                // State 3 when a stored image matches the id, 1 when selected, otherwise 2
                val idPattern = Regex(Regex.escape(entry.imageId) + "(?!\\d)")
                val atSiteAlbum = urls.orEmpty().any { idPattern.containsMatchIn(it) }
                // A stored match outranks a selection. Any stored entry that contains the id, not
                // followed by a further digit, counts.
                val state = if (atSiteAlbum) {
                    3
                } else if (selected.orEmpty().contains(entry.imageId)) {
                    1
                } else {
                    2
                }
                entry.copy(state = state)
            }
        }

    val hasImages: LiveData<Boolean> = images.map { it.isNotEmpty() }
    /**
     * True when no slide is still unselected, which includes an empty list.
     */
    val allSelected: LiveData<Boolean> =
        images.map { list -> list.none { it.state == 2 } }
    /**
     * True only when every slide is stored; an empty list also yields true.
     */
    val allDone: LiveData<Boolean> =
        images.map { list -> list.none { it.state == 2 || it.state == 1 } }

    /**
     * A slide that is selected but not yet found in storage counts as loading.
     */
    val anyLoading: LiveData<Boolean> =
        images.map { list -> list.any { it.state == 1 } }


    /**
     * The download item whose id equals the audio id, or null when there is no audio or no such
     * item. downloadAudio reuses it.
     */
    private val tikAudioInfo = TransformationsUnit.combine2(
        viewModelScope, audioInfo, downloadStatus
    ) { audio, items ->
        val audioId = audio?.audioId ?: return@combine2 null
        items?.firstOrNull { it.id == audioId }
    }

    /**
     * A different item whose id contains the audio id: for audio "42", an item "v42" matches but
     * "42" itself does not. convertVideo reuses it.
     */
    private val tikVideoInfo = TransformationsUnit.combine2(
        viewModelScope, audioInfo, downloadStatus
    ) { audio, items ->
        val audioId = audio?.audioId ?: return@combine2 null
        items?.firstOrNull { it.id != audioId && it.id.contains(audioId) }
    }

    init {
        // Registered first, so that player callbacks reach this model.
        progressTracker.setListener(this)

        // Any missing key or malformed JSON lands in the catch and leaves the audio null. That
        // turns convertVideo, downloadAudio and reloadPlay into no-ops.
        val audio = try {
            val jsonObject = JSONObject(audioArgs)
            val audioId = jsonObject.getString("audioId")
            val useName = jsonObject.getString("useName")
            val thumbnailUrl = jsonObject.getString("thumbnailUrl")
            val caption = jsonObject.getString("caption")
            val audioUrl = jsonObject.getString("audioUrl")
            val duration = jsonObject.getLong("duration")

            AudioInfo(audioId, useName, caption, thumbnailUrl, duration, audioUrl)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        audioInfo.value = audio

        val tikCatch = try {
            val jsonObject = JSONObject(imagesJson)
            val imageId = jsonObject.getString("imageId")
            val useName = jsonObject.getString("useName")
            val avatarUrl = jsonObject.getString("avatarUrl")
            val caption = jsonObject.getString("caption")
            val thumbnailUrl = jsonObject.getString("thumbnailUrl")
            val imagesArray = jsonObject.getJSONArray("images")

            val imagesList = mutableListOf<TikCatchImage>()
            for (j in 0 until imagesArray.length()) {
                val imageObject = imagesArray.getJSONObject(j)
                // Slides the parser returns as null are dropped, so the indices used for ids below
                // count only the slides that were kept.
                val tikCatchImage = Logger2.parseTikCatchImage(imageObject)
                if (tikCatchImage != null) {
                    imagesList.add(tikCatchImage)
                }
            }

            TikCatch(
                imageId,
                useName,
                avatarUrl,
                caption,
                thumbnailUrl,
                imagesList
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Stays null when the images JSON failed to parse.
        userName = tikCatch?.useName
        if (tikCatch != null) {
            // Every slide starts in state 2; images then raises it from the selection and from
            // storage.
            imagesLiveData.value =
                tikCatch.images.mapIndexed { index, tikCatchImage ->
                    ImageEntry(
                        imageId = tikCatch.id + index,
                        caption = tikCatchImage.urls.first(),
                        width = tikCatchImage.width,
                        height = tikCatchImage.height,
                        state = 2
                    )
                }
        }

    }


    /**
     * If a related video item already exists, it is passed to replaceItemPath with the session id,
     * or an empty string when there is none. Otherwise a new non-audio download is enqueued, built
     * from the music plus each slide's url. Nothing happens without audio, and nothing is enqueued
     * without slides.
     */
    fun convertVideo() {
        viewModelScope.launch {
            val audio = audioInfo.value ?: return@launch
            val tikVideoInfo = tikVideoInfo.value
            if (tikVideoInfo != null) {
                downloadManager.replaceItemPath(tikVideoInfo, catcher.getSessionId().orEmpty())
            } else {
                // Each entry's caption holds the first url of its image.
                val list = images.value?.map { it.caption }
                if (list.orEmpty().isNotEmpty()) {
                    val builder = TikDownloadManager.Builder(audio.audioId).apply {
                        setDownloadUrl(audio.audioUrl)
                        outputPath = MediaPaths.paths.generateMediaPath(audio.audioId, false)
                        setUserName(audio.useName)
                        // The avatar is filled from the audio's thumbnail url, as it is in
                        // downloadAudio.
                        setAvatarUrl(audio.thumbnailUrl)
                        setCaption(audio.caption)
                        setThumbnailUrl(audio.thumbnailUrl)
                        duration = audio.duration
                        imageUrls = list.orEmpty()
                    }
                    downloadManager.enqueue(builder.build())
                }
            }
        }

    }

    /**
     * Follows the same reuse-or-enqueue flow as convertVideo, but for the exact audio item. It
     * passes an empty string to replaceItemPath and flags a new download as audio without a logo.
     */
    fun downloadAudio() {
        viewModelScope.launch {
            val audio = audioInfo.value ?: return@launch
            val tikAudioInfo = tikAudioInfo.value
            if (tikAudioInfo != null) {
                downloadManager.replaceItemPath(tikAudioInfo, "")
            } else {
                val builder = TikDownloadManager.Builder(audio.audioId).apply {
                    setDownloadUrl(audio.audioUrl)
                    outputPath = MediaPaths.paths.generateMediaPath(audio.audioId, true)
                    setUserName(audio.useName)
                    setAvatarUrl(audio.thumbnailUrl)
                    setCaption(audio.caption)
                    setThumbnailUrl(audio.thumbnailUrl)
                    duration = audio.duration
                    isAudio = true
                    hasLogo = false
                }
                downloadManager.enqueue(builder.build())
            }
        }
    }

    val currentPosition = MutableLiveData<Long>()

    val isPlaying = MutableLiveData(false)

    val duration = MutableLiveData(0L)
    override fun onProgress(position: Long, duration: Long) {
        // The duration is taken from the first callback that finds it still 0; after that it is
        // kept. For example, 30000 followed by 29000 stays 30000.
        if (this.duration.value == 0L) {
            this.duration.value = duration
        }
        currentPosition.value = position
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        this.isPlaying.value = isPlaying
    }

    /**
     * The play button and the cover: pauses the post's music while it plays, else plays it from
     * its url.
     */
    fun reloadPlay() {
        val audio = audioInfo.value ?: return
        // Depends on isPlaying, which onPlayingChanged keeps in step with the player.
        if (isPlaying.value == true) progressTracker.pause() else progressTracker.play(audio.audioUrl)
    }

    override fun onCleared() {
        // Stops the player when the model is discarded.
        progressTracker.stop()
    }
}
