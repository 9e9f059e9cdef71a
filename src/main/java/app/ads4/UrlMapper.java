/*
 * RxJava Function that casts its input to a String URL and maps it to an Observable built from
 * UrlSubscription. Subscription runs on the main-thread executor of the service's context. An
 * input that is not a String throws ClassCastException.
 */
package app.ads4;

public final class UrlMapper implements io.reactivex.functions.Function {
  public final ResourceLoader service;

  public UrlMapper(ResourceLoader service) {
    this.service = service;
  }

  @Override
  public final Object apply(Object adm) {
    String url = (String) adm;
    return io.reactivex.Observable.create(new UrlSubscription(this, url)).subscribeOn(io.reactivex.schedulers.Schedulers.from(androidx.core.content.ContextCompat.getMainExecutor(service.context)));
  }
}
