package ads.model;

import android.view.View;

/**
 * A loaded banner: the view to place, freed with destroy.
 */
public interface BannerAd {
    View getView();

    void destroy();
}
