package items;

import ads.request.AppResult;

/**
 * One app of the sectioned app wall (app.cards.AppWallAdapter): the top app, a highlighted one
 * shown as a banner row, or a regular grid cell.
 */
public abstract class AppListItem {
    public final AppResult app;

    AppListItem(AppResult app) {
        this.app = app;
    }

    public static final class TopItem extends AppListItem {
        public TopItem(AppResult app) {
            super(app);
        }
    }

    public static final class BannerItem extends AppListItem {
        public BannerItem(AppResult app) {
            super(app);
        }
    }

    public static final class RegularItem extends AppListItem {
        public RegularItem(AppResult app) {
            super(app);
        }
    }
}
