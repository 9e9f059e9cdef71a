/*
 * Reacts to web view container events for PopupBannerActivity. A load failure, first visibility or
 * page finish sets the activity's g to GONE (8). A market open calls the activity's static b with
 * the activity. Page start, close, title and URL-start events are ignored.
 */
package interactive;

import com.fenreria.sdk.interactive.PopupBannerActivity;

import app.ads4.WebViewContainer;

public final class PopupBannerCallback extends WebViewContainer.ViewListenerBase {
    public final PopupBannerActivity activity;

    public PopupBannerCallback(PopupBannerActivity popupBannerActivity) {
        this.activity = popupBannerActivity;
    }

    @Override
    public final void onPageStarted() {
    }

    @Override
    public final void onPageClosed() {
    }

    @Override
    public final void onLoadFailed() {
        this.activity.g.setVisibility(8);
    }

    @Override
    public final void onFirstVisible() {
        this.activity.g.setVisibility(8);
    }

    @Override
    public final void onMarketOpened() {
        PopupBannerActivity.b(this.activity);
    }

    @Override
    public final void onPageFinished2() {
        this.activity.e.canGoBack();
        this.activity.g.setVisibility(8);
    }

    @Override
    public final void onTitleReceived(String str) {
    }

    @Override
    public final void onUrlLoadStart() {
    }
}
