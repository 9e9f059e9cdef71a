(function(){
  window.__hasPlayVideo = HAS_PLAY_VIDEO;
  if (window.__catchClickHooked) return;
  window.__catchClickHooked = true;
  // A tap on a link to a video or photo post sends the post's address instead of opening it.
  document.addEventListener('click', function (e) {
    if (!window.__hasPlayVideo || !e.target.closest) return;
    var link = e.target.closest('a[href*="/video/"],a[href*="/photo/"]');
    if (link) {
      e.preventDefault();
      e.stopPropagation();
      TikTokVideo.sendUrlVideo(link.href);
    }
  }, true);
})();
