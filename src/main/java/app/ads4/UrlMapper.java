package app.ads4;

public final class UrlMapper implements km.d_2 {
  public final ResourceLoader service;

  public UrlMapper(ResourceLoader service) {
    this.service = service;
  }

  /**
   * The input must be a String URL, and each one gets its own UrlSubscription.
   */
  @Override
  public final Object apply(Object adm) {
    String url = (String) adm;
    return fm.m_2.d(new UrlSubscription(this, url)).n(gm.a_2.a());
  }
}
