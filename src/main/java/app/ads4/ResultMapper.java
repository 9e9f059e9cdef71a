package app.ads4;

import app.util3.AppUtils;

public final class ResultMapper implements km.d_2 {
    public final ResourceLoader owner;

    public ResultMapper(ResourceLoader owner) {
        this.owner = owner;
    }

    /**
     * Builds an OfflineResourceFetcher for the redirected URL, linked to this mapper, and runs it
     * with the AppUtils dispatcher.
     */
    @Override
    public final Object apply(Object raw) {
        String redirectedUrl = (String) raw;
        return fm.m_2
                .d(new OfflineResourceFetcher(this, redirectedUrl))
                .n(AppUtils.getDispatcher());
    }
}
