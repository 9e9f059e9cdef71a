package griditems;

import ads.request.AppResult;

/**
 * The rows of the grid app wall (appgrid.AppWallGridAdapter): a section title or an app.
 */
public final class GridItems {
    private GridItems() {
    }

    public static final class Header {
        public final String title;

        public Header(String title) {
            this.title = title;
        }
    }

    public static final class App {
        public final AppResult app;

        public App(AppResult app) {
            this.app = app;
        }
    }
}
