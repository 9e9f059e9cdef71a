/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * RewardedVideoCacheActivity, the SDK's rewarded video screen. It plays the cached video
 * ("extra.video.path") and tells the app's receiver (ads.fenreria.video.AdVideoReceiver) through the
 * SDK's broadcasts: shown when it opens, completed when the video ends, clicked on a tap, closed when
 * it is left. */
package com.fenreria.sdk.rewardedvideo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import ads.fenreria.video.AdVideoReceiver;
import app.ads4.AdvertData;

public class RewardedVideoCacheActivity extends Activity {
    public VideoView videoView;
    public AdvertData ad;
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = getIntent().getParcelableExtra("extra.ad.data");
        url = getIntent().getStringExtra("extra.video.url");
        videoView = new VideoView(this);
        videoView.setOnCompletionListener(player -> AdVideoReceiver.sendCompletedBroadcast(this, ad, url));
        videoView.setOnClickListener(v -> AdVideoReceiver.sendClickBroadcast(this, ad, url));
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("extra.video.path")));
        videoView.start();
        AdVideoReceiver.sendShowedBroadcast(this, ad, url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdVideoReceiver.sendCloseBroadcast(this, ad, url);
    }
}
