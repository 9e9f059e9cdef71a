package app.ads4;

import app.util3.AppUtils;

import java.util.Map;
import java.util.Objects;

/**
 * Each helper runs its request on the app dispatcher, delivers the outcome to the handler on the
 * main thread, and returns a handle around the observer.
 */
public final class RequestHelper {

  public static <T> RequestHandle requestUrl(String url, String postBody, Typed<T> type,
      Callback2<T> requestCallback) {
    ApiResponseHandler<T> handler = new ApiResponseHandler<>(type, requestCallback);
    NormalApiRequestMethod method = new NormalApiRequestMethod(url, postBody);
    reactive.Single single = new singles.CallableSingle<>(method).subscribeOn(AppUtils.getDispatcher());
    reactive.Scheduler scheduler = mainthread.MainSchedulers.mainThread();
    UrlSuccessConsumer onSuccess = new UrlSuccessConsumer(handler);
    UrlErrorConsumer onError = new UrlErrorConsumer(handler);
    observers.ConsumerSingleObserver observer = new observers.ConsumerSingleObserver<>(onSuccess, onError);
    Objects.requireNonNull(observer, "subscriber is null");
    // subscribeActual is called directly. NullPointerExceptions pass through unchanged,
    // throwIfFatal rethrows fatal errors, and any other throwable is rethrown as a
    // NullPointerException carrying it as the cause.
    try {
      single.subscribeActual(new singles.ObserveOnObserver<>(observer, scheduler));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      errors.Errors.throwIfFatal(e);
      NullPointerException failure = new NullPointerException("subscribeActual failed");
      failure.initCause(e);
      throw failure;
    }
    return new RequestHandle(observer);
  }

  public static <T> RequestHandle requestWithParams(final String url, Map<String, String> params,
      String signKey, Typed<T> type, Callback2<T> requestCallback) {
    ApiResponseHandler<T> handler = new ApiResponseHandler<>(type, requestCallback);
    SignParamsTask signTask = new SignParamsTask(params, signKey, 0);
    // Signing runs on the io scheduler. Its result is flat-mapped into the request itself, and
    // that outer subscription happens on the dispatcher.
    reactive.SingleSource signed = new singles.CallableSingle<>(signTask).subscribeOn(schedulers.Schedulers.IO);
    SignedRequestMapper mapper = new SignedRequestMapper(params, url, 0);
    reactive.Single single = new singles.FlatMapSingle<>(signed, mapper).subscribeOn(AppUtils.getDispatcher());
    reactive.Scheduler scheduler = mainthread.MainSchedulers.mainThread();
    ParamsSuccessConsumer onSuccess = new ParamsSuccessConsumer(handler);
    ParamsErrorConsumer onError = new ParamsErrorConsumer(handler);
    observers.ConsumerSingleObserver observer = new observers.ConsumerSingleObserver<>(onSuccess, onError);
    Objects.requireNonNull(observer, "subscriber is null");
    try {
      single.subscribeActual(new singles.ObserveOnObserver<>(observer, scheduler));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      errors.Errors.throwIfFatal(e);
      NullPointerException failure = new NullPointerException("subscribeActual failed");
      failure.initCause(e);
      throw failure;
    }
    return new RequestHandle(observer);
  }

  public static <T> RequestHandle requestForm(String url, Map<String, String> params,
      Typed<T> type, Callback2<T> requestCallback) {
    ApiResponseHandler<T> handler = new ApiResponseHandler<>(type, requestCallback);
    // Params go into the request method unsigned, unlike requestWithParams.
    FormApiRequestMethod method = new FormApiRequestMethod(url, params);
    reactive.Single single = new singles.CallableSingle<>(method).subscribeOn(AppUtils.getDispatcher());
    reactive.Scheduler scheduler = mainthread.MainSchedulers.mainThread();
    FormSuccessConsumer onSuccess = new FormSuccessConsumer(handler);
    FormErrorConsumer onError = new FormErrorConsumer(handler);
    observers.ConsumerSingleObserver observer = new observers.ConsumerSingleObserver<>(onSuccess, onError);
    Objects.requireNonNull(observer, "subscriber is null");
    try {
      single.subscribeActual(new singles.ObserveOnObserver<>(observer, scheduler));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      errors.Errors.throwIfFatal(e);
      NullPointerException failure = new NullPointerException("subscribeActual failed");
      failure.initCause(e);
      throw failure;
    }
    return new RequestHandle(observer);
  }

}
