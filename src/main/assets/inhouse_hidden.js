/* Player control script of YoutubeWebView, run in the YouTube embed page once it has loaded.
   YoutubeWebView joins the lines into one, so no line comments here. VIDEO_MUTE_SOUND is replaced
   with true before the script runs. It reports to the page's YoutubeBridge: sendEvent with a
   PlayerState value, onMuteChange, onVideoError; mute() and unMute() are called by the app. */
(function () {
    var video = document.querySelector('video');
    if (!video) {
        YoutubeBridge.onVideoError();
        return;
    }
    video.muted = VIDEO_MUTE_SOUND;
    window.mute = function () { video.muted = true; };
    window.unMute = function () { video.muted = false; };
    video.addEventListener('playing', function () { YoutubeBridge.sendEvent('playing'); });
    video.addEventListener('ended', function () { YoutubeBridge.sendEvent('ended'); });
    video.addEventListener('error', function () { YoutubeBridge.onVideoError(); });
    video.addEventListener('volumechange', function () { YoutubeBridge.onMuteChange(video.muted); });
    YoutubeBridge.onMuteChange(video.muted);
    var played = video.play();
    if (played && played.catch) {
        played.catch(function () { YoutubeBridge.onVideoError(); });
    }
})();
