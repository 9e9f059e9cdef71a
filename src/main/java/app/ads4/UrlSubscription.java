package app.ads4;

public final class UrlSubscription implements fm.o_2<String> {

  public final String url;
  public final UrlMapper owner;

  public UrlSubscription(UrlMapper owner, String url) {
    this.owner = owner;
    this.url = url;
  }

  /**
   * Saves the URL as an asset config first, then emits that URL once and completes.
   */
  @Override
  public final void c(fm.n_2<String> emitter) {
    OfflineConfig.AssetConfig assetConfig = new OfflineConfig.AssetConfig();
    assetConfig.setUrl(this.url);

    this.owner.service.configStore.save(assetConfig);
    ((sm.e_2.a_2) emitter).b(this.url);
    ((sm.e_2.a_2) emitter).e();
  }
}
