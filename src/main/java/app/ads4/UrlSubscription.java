/*
 * On each subscribe, wraps the URL in an AssetConfig, adds it to the owner service's cache entry,
 * then emits the URL once and completes. The work runs synchronously on whichever scheduler
 * performs the subscription.
 */
package app.ads4;

public final class UrlSubscription implements io.reactivex.ObservableOnSubscribe<String> {

  public final String url;
  public final UrlMapper owner;

  public UrlSubscription(UrlMapper owner, String url) {
    this.owner = owner;
    this.url = url;
  }

  @Override
  public final void subscribe(io.reactivex.ObservableEmitter<String> emitter) {
    OfflineConfig.AssetConfig assetConfig = new OfflineConfig.AssetConfig();
    assetConfig.setUrl(this.url);

    this.owner.service.cacheEntry.addResource(assetConfig);
    emitter.onNext(this.url);
    emitter.onComplete();
  }
}
