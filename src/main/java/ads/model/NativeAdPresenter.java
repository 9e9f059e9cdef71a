package ads.model;

import android.view.View;

import nativead.NativeAdLayout;

/**
 * A loaded native ad. It fills the given layout's views and returns the view to show. The network
 * adapters name this step render or renderView, the app's screens present, bind or createView.
 */
public interface NativeAdPresenter {
    default View createView(NativeAdLayout layout) {
        return render(layout);
    }

    default View present(NativeAdLayout layout) {
        return createView(layout);
    }

    default View bind(NativeAdLayout layout) {
        return createView(layout);
    }

    default View render(NativeAdLayout layout) {
        return renderView(layout);
    }

    default View renderView(NativeAdLayout layout) {
        throw new UnsupportedOperationException();
    }
}
