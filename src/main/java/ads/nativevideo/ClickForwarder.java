/*
 * Forwards clicks to the video view's clickListener, read at click time, and ignores them while
 * none is set.
 */
package ads.nativevideo;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        View.OnClickListener listener = videoView.clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public ClickForwarder(AdVideoView videoView) {
        this.videoView = videoView;
    }

    public final AdVideoView videoView;
}
