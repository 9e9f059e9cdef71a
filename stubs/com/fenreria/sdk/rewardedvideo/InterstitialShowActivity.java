/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * InterstitialShowActivity, the SDK's interstitial screen. It shows the ad full screen, its cached video
 * ("extra.video.path") or else its image ("extra.coverimg.url"), and tells the app's receiver
 * (ads.fenreria.video.AdVideoReceiver) through the SDK's broadcasts, under the ad's content URL: shown
 * when it opens, completed when a video ends, clicked on a tap, closed when it is left. */
package com.fenreria.sdk.rewardedvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import ads.fenreria.video.AdVideoReceiver;
import app.ads4.AdvertData;

public class InterstitialShowActivity extends Activity {
    public View adView;
    public AdvertData ad;
    public String url;

    public static Intent createIntent(Context context, String contentUrl, String videoUri, String coverUrl,
                                      int showFlags, AdvertData data) {
        return new Intent(context, InterstitialShowActivity.class)
                .putExtra("extra.content.url", contentUrl)
                .putExtra("extra.video.path", videoUri)
                .putExtra("extra.coverimg.url", coverUrl)
                .putExtra("extra.show.flags", showFlags)
                .putExtra("extra.ad.data", data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = getIntent().getParcelableExtra("extra.ad.data");
        url = getIntent().getStringExtra("extra.content.url");
        String videoPath = getIntent().getStringExtra("extra.video.path");
        if (videoPath != null) {
            VideoView videoView = new VideoView(this);
            videoView.setOnCompletionListener(player -> AdVideoReceiver.sendCompletedBroadcast(this, ad, url));
            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.start();
            adView = videoView;
        } else {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this).load(getIntent().getStringExtra("extra.coverimg.url")).into(imageView);
            adView = imageView;
        }
        adView.setOnClickListener(v -> AdVideoReceiver.sendClickBroadcast(this, ad, url));
        setContentView(adView);
        AdVideoReceiver.sendShowedBroadcast(this, ad, url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdVideoReceiver.sendCloseBroadcast(this, ad, url);
    }
}
