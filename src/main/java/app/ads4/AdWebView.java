/*
 * Hosts an ad page in a WebView and reports page events to an ActionListener. attach stores the
 * activity, placeholder and progress bar and builds the internal OfflineWebViewClient,
 * WebChromeClient and DownloadListener, which are installed on the base WebView; startLoad then
 * loads the first URL. Clients passed to setWebViewClient or setWebChromeClient are only stored,
 * and the internal clients call them before updating the shared flags currentUrl, errorUrl,
 * loading, pageCommitted and pageFinished. Pages reach native code through a JsBridge registered
 * as "xblocal", which checks the page URL's permission level before invoking a dispatcher method
 * on the UI thread. destroy sets destroyed, which stops the forwarding, and drops views, listener
 * and interfaces.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.host.ActivityResultHandler;
import app.host.BridgeHost;
import app.jsbridge.BridgeCall;
import app.jsbridge.BridgeDispatcher;
import app.jsbridge.BridgeEnv;
import app.jsbridge.BridgeException;
import app.jsbridge.BridgeResult;
import fenreria.core.LinkLauncher;
import app.util.PermissionChecker;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 广告中对应的 {@link WebView}实现
 */
public class AdWebView extends WebView implements OfflineWebViewClient.WebViewCallbacks, BridgeHost {

  public static final String TAG = AdWebView.class.getSimpleName();

  /**
   * Held weakly so this view does not keep the activity alive. It is null until attach runs, and
   * destroy clears it. initWebView dereferences it without a null check, so attach must run first.
   */
  public WeakReference<Activity> activityRef;
  public View placeholderView;
  public ProgressBar progressBar;

  /**
   * Null until initWebView runs. startLoad and attach check for null, but loadUrl reads it
   * directly and needs it set.
   */
  public OfflineWebViewClient clientImpl;

  public ActionListener actionListener;

  /**
   * startUrl and originUrl are both set by startLoad. currentUrl follows each onPageStarted, and
   * errorUrl holds the last main-page URL that failed until the next page start clears it.
   */
  public String startUrl;
  public String originUrl;
  public String currentUrl;
  public String errorUrl;
  /**
   * Flag level that UrlFlagStore returns for the start URL, exposed through getStartWebLevel.
   */
  public long startWebLevel;

  /**
   * pageCommitted is reset on each page start and set once the page is reported visible, so
   * onFirstVisible fires at most once per page. pageFinished is set only when a finished URL
   * matches originUrl.
   */
  public boolean pageCommitted = false;
  public boolean destroyed = false;
  public boolean loading = false;
  public boolean pageFinished = false;
  /**
   * Read only inside initWebView, so it takes effect only if it is set before attach first runs.
   */
  public boolean reloadOnStart = false;

  /**
   * One environment shared by every dispatcher that addBridge creates.
   */
  public final BridgeEnv bridgeEnv = new BridgeEnv();
  /**
   * Maps each interface name added through addBridge to its object, so destroy can remove each one
   * from the WebView.
   */
  public final HashMap jsInterfaces = new HashMap();

  /**
   * Converts a Java value into JavaScript source text. Strings become escaped single-quoted
   * literals, and arrays, including primitive arrays, become bracketed comma lists with each
   * element converted recursively. Any other value is printed unquoted through String.valueOf.
   * Example: new Object[]{"a'b", 3} becomes ['a\'b',3].
   */
  public static String toJsString(Object obj) {
    // Backslashes are replaced first; if they were replaced later, the backslashes added for
    // quotes and newlines would be doubled. Example: it's becomes 'it\'s'.
    if (obj instanceof String) {
      // escape so the value stays a single JS string literal
      String escaped = ((String) obj)
          .replace("\\", "\\\\")
          .replace("'", "\\'")
          .replace("\n", "\\n")
          .replace("\r", "\\r");
      return "'" + escaped + "'";
    } else if (obj instanceof Object[]
        || obj instanceof boolean[]
        || obj instanceof byte[]
        || obj instanceof char[]
        || obj instanceof short[]
        || obj instanceof int[]
        || obj instanceof long[]
        || obj instanceof float[]
        || obj instanceof double[]) {
      StringBuilder sb = new StringBuilder("[");
      // Array.getLength and Array.get also accept primitive arrays and box each element, so
      // int[]{1,2} becomes [1,2], and nested arrays recurse.
      for (int i = 0, n = Array.getLength(obj); i < n; i++) {
        if (i > 0) {
          sb.append(",");
        }
        sb.append(toJsString(Array.get(obj, i)));
      }
      sb.append("]");
      return sb.toString();
    }
    // Null prints as null and Boolean or Number values print as literals. Any other object's
    // toString text is inserted as raw, unquoted source.
    return String.valueOf(obj);
  }

  public AdWebView(Context context) {
    // Below API 23 the WebView is built on a configuration context derived from the given context
    // with a fresh Configuration; from API 23 on, the context is used as given.
    super(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context.createConfigurationContext(new Configuration()) : context);
  }

  public void attach(Activity activity, View placeholderView, ProgressBar progressBar) {
    this.activityRef = new WeakReference<>(activity);

    this.placeholderView = placeholderView;

    this.progressBar = progressBar;

    if (this.placeholderView != null) {
      this.placeholderView.setVisibility(View.GONE);
    }

    if (this.progressBar != null) {
      this.progressBar.setVisibility(View.GONE);
    }

    // Clients are built only on the first attach. Later calls update the activity and view
    // references but keep the existing clients, including the context they were built with.
    if (this.clientImpl == null) {
      this.initWebView();
    }
  }

  public void setOnActionListener(ActionListener listener) {
    this.actionListener = listener;
  }

  public void startLoad(String url) {
    // Without attach there is no client, so the call only logs and loads nothing.
    if (this.clientImpl == null) {
      Log.e(TAG, "startLoad, WebViewClient not initialized.");
      return;
    }

    this.startUrl = url;
    this.originUrl = url;

    final UrlFlagStore store = UrlFlagStore.getInstance();
    // This level is kept only for getStartWebLevel. JsBridge instead looks up the level of
    // whatever URL the page is showing when a call arrives.
    this.startWebLevel = store.getFlags(url);

    this.loadUrl(this.originUrl);
  }

  /**
   * Builds the call text name(arg,...) with toJsString and evaluates it with no result callback.
   * Example: callJs("onReady", "ok", 2) runs onReady('ok',2). The function name is inserted
   * unescaped.
   */
  public final void callJs(String functionName, Object... args) {
    StringBuilder sb = new StringBuilder(functionName);
    sb.append("(");

    for (int i = 0; i < args.length; ++i) {
      if (i > 0) {
        sb.append(",");
      }
      sb.append(toJsString(args[i]));
    }

    sb.append(")");

    String exec = sb.toString();

    this.evaluateJavascript(exec, null);
  }

  public final void initWebView() {
    // Each override calls super first, then forwards to the external webViewClient while not
    // destroyed, and only then updates this view's state and notifies actionListener.
    this.clientImpl = new OfflineWebViewClient(this.activityRef.get()) {

      @Override
      public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

        if (destroyed || webViewClient == null) {
          return;
        }

        webViewClient.onLoadResource(view, url);
      }

      @Override
      public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);

        if (!destroyed && webViewClient != null) {
          // onPageCommitVisible exists only from API 23, so the forwarded call is guarded.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webViewClient.onPageCommitVisible(view, url);
          }
        }

        if (!destroyed) {
          final boolean match = UrlUtils.isSameResource(url, AdWebView.this.originUrl);
          // pageCommitted is reset only in onPageStarted, so a page reports onFirstVisible once
          // here or once from invalidate, whichever comes first.
          if (!pageCommitted && actionListener != null) {
            actionListener.onFirstVisible();
          }

          pageCommitted = true;
        }
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (!destroyed && webViewClient != null) {
          webViewClient.onPageFinished(view, url);
        }

        if (!destroyed) {
          loading = false;

          final boolean match = UrlUtils.isSameResource(url, AdWebView.this.originUrl);
          if (actionListener != null) {
            actionListener.onPageFinished2();
          }

          // Only a finished URL that UrlUtils.isSameResource matches to originUrl sets this flag.
          // Once it is set, shouldOverrideUrlLoading no longer reports redirects.
          if (match) {
            pageFinished = true;
          }

          if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
          }
        }

      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        if (!destroyed && webViewClient != null) {
          webViewClient.onPageStarted(view, url, favicon);
        }

        if (!destroyed) {
          currentUrl = url;
          // Clearing errorUrl lets invalidate treat the new page as valid again.
          errorUrl = null;

          if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
          }

          if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
          }

          view.setVisibility(View.VISIBLE);

          // A new page starts unseen, so the next commit or invalidate can report it visible.
          pageCommitted = false;
          loading = true;

          final boolean match = UrlUtils.isSameResource(url, AdWebView.this.originUrl);
          if (actionListener != null) {
            actionListener.onPageStarted2();
          }
        }

      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // From API 23 the request-based overload handles errors; this one is reached only through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          return;
        }

        if (!destroyed && webViewClient != null) {
          webViewClient.onReceivedError(view, errorCode, description, failingUrl);
        }

        if (!destroyed) {

          // A failure without a URL is ignored, leaving the views as they are.
          if (failingUrl == null) {
            return;
          }

          final boolean match = UrlUtils.isSameResource(failingUrl, AdWebView.this.originUrl);

          if (AdWebView.this.actionListener != null) {
            AdWebView.this.actionListener.onLoadError();
          }

          AdWebView.this.errorUrl = failingUrl;

          if (placeholderView != null) {
            placeholderView.setVisibility(View.VISIBLE);
          }

          if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
          }

          // Blanks the page body and hides the WebView so the failed content is never shown; the
          // placeholder appears instead.
          view.loadUrl("javascript:document.body.innerHTML=''");
          view.setVisibility(View.GONE);
        }
      }

      @Override
      public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        if (destroyed || webViewClient == null) {
          return;

        } else {
          // The request-based HTTP error callback exists only from API 23.
          if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webViewClient.onReceivedHttpError(view, request, errorResponse);
          }
        }
      }

      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        // The external client gets the first chance to answer; a non-null response wins, otherwise
        // the base client decides.
        if (!destroyed) {
          WebViewClient client = webViewClient;
          if (client != null) {
            final WebResourceResponse response = client.shouldInterceptRequest(view, request);
            if (response != null) {
              return response;
            }
          }
        }

        return super.shouldInterceptRequest(view, request);
      }

      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        if (!destroyed) {
          WebViewClient client = webViewClient;
          if (client != null) {
            final WebResourceResponse response = client.shouldInterceptRequest(view, url);
            if (response != null) {
              return response;
            }
          }
        }

        return super.shouldInterceptRequest(view, url);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // If the external client claims the URL by returning true, nothing below runs, so no
        // listener event is reported.
        if (!destroyed) {
          WebViewClient client = webViewClient;
          if (client != null) {
            final boolean result = client.shouldOverrideUrlLoading(view, url);
            if (result) {
              return result;
            }
          }
        }

        if (AdWebView.this.actionListener != null) {
          AdWebView.this.actionListener.onUrlLoadStart();
        }

        // Store links are handed to LinkLauncher and always consumed, so the WebView never tries
        // to load the market scheme itself.
        Pattern pattern = Pattern.compile("^market://details?\\S+$");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
          WeakReference<Activity> activityWk = AdWebView.this.activityRef;
          Activity activity = activityWk != null ? activityWk.get() : null;
          LinkLauncher.openInStore(activity, "com.android.vending", url);

          if (AdWebView.this.actionListener != null) {
            AdWebView.this.actionListener.onMarketOpened();
          }

          return true;
        }

        final boolean result = super.shouldOverrideUrlLoading(view, url);

        // A URL the base client takes over before the origin page has finished counts as a
        // redirect.
        if (result && !AdWebView.this.pageFinished) {
          if (AdWebView.this.actionListener != null) {
            AdWebView.this.actionListener.onRedirected();
          }
        }

        // Non-network schemes (anything that is not http or https) are always consumed, even when
        // the base client returned false. Example: tel:123 returns true, while an https URL
        // returns the base client's result.
        if (!URLUtil.isNetworkUrl(url)) {
          return true;
        }

        return result;
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        if (!destroyed && webViewClient != null) {
          webViewClient.onReceivedError(view, request, error);
        }

        final String failingUrl = request.getUrl().toString();

        // This overload also fires for subresources; matching against currentUrl limits the error
        // handling to the main page, so a failed image does not hide the page.
        if (!destroyed && UrlUtils.isSameResource(failingUrl, AdWebView.this.currentUrl)) {
          final boolean match = UrlUtils.isSameResource(failingUrl, AdWebView.this.originUrl);
          if (AdWebView.this.actionListener != null) {
            AdWebView.this.actionListener.onLoadError();
          }

          AdWebView.this.errorUrl = failingUrl;

          if (placeholderView != null) {
            placeholderView.setVisibility(View.VISIBLE);
          }

          if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
          }

          view.loadUrl("javascript:document.body.innerHTML=''");
          view.setVisibility(View.GONE);
        }
      }
    };

    final WebSettings settings = this.getSettings();
    // JavaScript, DOM storage and database storage are enabled for ad pages. Text zoom is fixed at
    // 100, so the system font scale does not resize the page text.
    settings.setJavaScriptEnabled(true);
    settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
    settings.setSupportZoom(true);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);

    settings.setAppCacheEnabled(true);
    settings.setAppCacheMaxSize(10L);

    settings.setTextZoom(100);
    settings.setCacheMode(WebSettings.LOAD_DEFAULT);

    // Media may start playing without a user gesture.
    settings.setMediaPlaybackRequiresUserGesture(false);

    // The base setters are called explicitly because this class overrides setWebViewClient and
    // setWebChromeClient to only store the outer clients; calling those overrides would install
    // nothing.
    AdWebView.super.setWebViewClient(this.clientImpl);
    AdWebView.super.setWebChromeClient(this.chromeClientInstance);
    AdWebView.super.setDownloadListener(this.downloadListener);

    if (this.reloadOnStart) {
      this.clientImpl.offlineEnabled = true;
    }

    // The transparent background lets the views behind the page show until content draws.
    this.setBackgroundColor(Color.TRANSPARENT);

  }

  @Override
  public final void loadUrl(String url) {
    // On the first load the client records the root URL (passed through UrlUtils.stripQuery) and
    // the current URL. Later loads, including the javascript: blanking calls, leave them
    // unchanged. clientImpl must already exist here.
    final OfflineWebViewClient client = this.clientImpl;
    if (client.rootUrl == null) {
      // only initial
      client.rootUrl = UrlUtils.stripQuery(url);

      final UrlFlagStore store = UrlFlagStore.getInstance();
      store.getFlags(client.rootUrl);

      client.currentUrl = url;
    }

    super.loadUrl(url);
  }

  public final void addBridge(JsbBridge bridge) {
    // Every dispatcher shares bridgeEnv. Another call replaces the earlier "xblocal" object in
    // both the map and the WebView.
    final BridgeDispatcher dispatcher = new BridgeDispatcher(bridge, this.bridgeEnv);
    final JsBridge jsBridge = new JsBridge(dispatcher, this);

    this.jsInterfaces.put("xblocal", jsBridge);
    this.addJavascriptInterface(jsBridge, "xblocal");
  }

  @Override
  public void destroy() {
    // destroyed is set first so callbacks that arrive during teardown stop forwarding and stop
    // touching state.
    this.destroyed = true;

    if (this.activityRef != null) {
      this.activityRef.clear();
    }

    final OfflineWebViewClient client = this.clientImpl;
    if (client != null) {
      // Also clears the internal client's context reference, so the client no longer holds the
      // activity.
      client.contextRef.clear();
    }

    this.progressBar = null;
    this.placeholderView = null;
    this.actionListener = null;

    // Removes each interface by the name it was added under before the map is emptied.
    final Iterator iterator = this.jsInterfaces.keySet().iterator();

    while (iterator.hasNext()) {
      String name = (String) iterator.next();
      this.removeJavascriptInterface(name);
    }

    this.jsInterfaces.clear();

    // Drops the external client so later callbacks have nothing to forward to.
    this.webViewClient = null;

    super.destroy();
  }

  /**
   * 创建JavaScript调用类
   */
  public static final class JsBridge {
    /**
     * Held weakly so the object exposed to page script does not keep the view alive.
     */
    public final WeakReference<AdWebView> adRef;
    public final BridgeDispatcher bridge;

    /**
     * Runs on a WebView background thread, so the message is posted to the activity's UI thread.
     * It is dropped if the view or activity is already gone.
     */
    @JavascriptInterface
    public void jsbridge(final String message) {
      final AdWebView ad = this.adRef.get();
      if (ad == null) {
        return;
      }

      final Activity activity = ad.getActivity();

      if (activity == null) {
        return;
      }

      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // Checked again on the UI thread, because destroy may run between posting and running.
          if (ad.destroyed || JsBridge.this.bridge == null) {
            return;
          }

          final String url = ad.getUrl();
          final BridgeDispatcher dispatcher = JsBridge.this.bridge;

          final BridgeCall call;
          try {
            // A message that fails to parse is logged and dropped, and no callback is answered.
            call = dispatcher.env.parse(activity, ad, url, message);
          } catch (BridgeException e) {
            e.printStackTrace();
            return;
          }

          final String methodName = call.method;
          // 255 is required when no permission is registered for the method
          Long registered = (Long) dispatcher.permissions.get(methodName);
          Long permission = registered != null ? registered.longValue() : 255L;

          // The permission is checked against the flag level of the URL the page currently shows,
          // not the start URL.
          long webLevel = UrlFlagStore.getInstance().getFlags(url);
          boolean allowed = PermissionChecker.hasVisitPermission(webLevel, permission);

          BridgeResult result;
          if (!allowed) {
            // Each error case returns its own numeric code through the call's callback: 20 for a
            // missing permission, 10 for an unknown method and 11 for a failed invocation.
            result = BridgeResult.error(20, "no permission access method, need: " + permission);
          } else {
            Method method = (Method) dispatcher.methods.get(methodName);
            if (method == null) {
              Log.w("b", "not found method: " + methodName);
              result = BridgeResult.error(10, "method not found.");
            } else {
              try {
                // On success nothing is returned from here; the invoked method, which receives the
                // BridgeCall as its only argument, is responsible for answering call.callback.
                method.invoke(dispatcher.target, call);
                return;
              } catch (Exception e) {
                e.printStackTrace();
                // Unwraps InvocationTargetException so the reported message comes from the
                // method's own exception.
                Throwable cause = e instanceof InvocationTargetException && e.getCause() != null ? e.getCause() : e;
                result = BridgeResult.error(11, cause.getMessage());
              }
            }
          }

          call.callback.onResult(result);
        }
      });
    }

    public JsBridge(BridgeDispatcher bridge, AdWebView ad) {
      this.bridge = bridge;
      this.adRef = new WeakReference<>(ad);
    }
  }

  /**
   * Overridden to store the client for forwarding rather than installing it; initWebView installs
   * the internal client on the base WebView.
   */
  @Override
  public void setWebViewClient(WebViewClient v) {
    this.webViewClient = v;
  }

  @Override
  public void setWebChromeClient(WebChromeClient c) {
    this.chromeClient = c;
  }

  /**
   * Outer client that every internal WebViewClient override calls first. destroy sets it to null.
   */
  public WebViewClient webViewClient;

  /**
   * Pending chooser callback from the page. It is answered once, with a result or null, and then
   * cleared.
   */
  public ValueCallback<Uri[]> fileChooserCallback;

  public WebChromeClient chromeClient;

  /**
   * Installed on the base WebView by initWebView. It drives the progress bar and the error
   * blanking, then forwards to chromeClient while not destroyed.
   */
  public final WebChromeClient chromeClientInstance = new WebChromeClient() {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);

      if (progressBar != null) {
        progressBar.setProgress(newProgress);
        // INVISIBLE at 100 hides the bar but keeps its layout space; any lower value shows it.
        progressBar.setVisibility(newProgress == 100 ? View.INVISIBLE : View.VISIBLE);
      }

      if (!destroyed && (chromeClient != null)) {
        chromeClient.onProgressChanged(view, newProgress);
      }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      final String url = view.getUrl();
      if (url == null || title == null) {
        return;
      }

      // ignores load url
      if (title.contains(url)) {
        return;
      }

      if (!destroyed) {
        // A title that arrives for the URL that failed means error content drew, so the page is
        // blanked and hidden again.
        final boolean match = UrlUtils.isSameResource(url, errorUrl);

        if (match) {
          view.loadUrl("javascript:document.body.innerHTML=''");
          view.setVisibility(View.GONE);
        }

        if (actionListener != null) {
          actionListener.onTitleReceived(title);
        }

      }

      if (!destroyed && (chromeClient != null)) {
        chromeClient.onReceivedTitle(view, title);
      }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
      fileChooserCallback = filePathCallback;

      String typeString = "*/*";
      if (fileChooserParams.getAcceptTypes().length > 0) {
        typeString = fileChooserParams.getAcceptTypes()[0];
      }

      doUserPickPhoto(typeString, fileChooserParams.isCaptureEnabled());
      return true;
    }

    private void doUserPickPhoto(String typeString, final boolean isCapture) {

      // If the activity is gone, the method returns and leaves fileChooserCallback pending.
      Activity activity = AdWebView.this.activityRef.get();

      if (activity == null) {
        return;
      }

      Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, typeString);

      if (activity instanceof ActivityResultHandler) {
        try {
          ((ActivityResultHandler) activity).startForResult(intent, AdWebView.this);
          return;
        } catch (Exception ignored) {
        }
      }

      // When the picker cannot be launched, the callback is answered with null to cancel the
      // request; the WebView does not offer a new chooser while one is unanswered.
      if (fileChooserCallback != null) {
        fileChooserCallback.onReceiveValue(null);
        fileChooserCallback = null;
      }

    }
  };

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Only request code 101 is handled; any other code leaves the pending callback untouched.
    if (requestCode == 101) {

      // A result is produced only for RESULT_OK with non-null data; cancellation or missing data
      // yields null.
      Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();

      if (this.fileChooserCallback != null) {

        if (result != null) {
          this.fileChooserCallback.onReceiveValue(new Uri[]{result});
        } else {
          this.fileChooserCallback.onReceiveValue(null);
        }

        this.fileChooserCallback = null;
      }
    }

  }

  @Override
  public final void invalidate() {
    // Redraws are used as a visibility signal: a page counts as shown once its URL matches
    // currentUrl, no error is recorded and content height exceeds 20. Example: height 20 does
    // nothing, height 21 proceeds.
    super.invalidate();

    if (this.destroyed) {
      return;
    }

    final String url = this.getUrl();

    if (url == null) {
      return;
    }

    final int contentHeight = this.getContentHeight();

    if (contentHeight <= 20) {
      return;
    }

    boolean match = UrlUtils.isSameResource(url, this.currentUrl);

    if (match && this.errorUrl == null) {

      // This also reports onFirstVisible on platforms without onPageCommitVisible, which exists
      // only from API 23, and it never reports twice because pageCommitted is set below.
      if (!this.pageCommitted) {
        this.loading = false;

        match = UrlUtils.isSameResource(url, this.originUrl);
        if (this.actionListener != null) {
          this.actionListener.onFirstVisible();
        }
      }

      match = UrlUtils.isSameResource(url, this.errorUrl);
      if (match && this.getVisibility() == View.VISIBLE) {
        this.loadUrl("javascript:document.body.innerHTML=''");
        this.setVisibility(View.GONE);
      }

      // The progress bar is hidden only while the WebView itself is visible.
      if (this.progressBar != null && this.getVisibility() == View.VISIBLE) {
        this.progressBar.setVisibility(View.GONE);
      }

      this.pageCommitted = true;
    }
  }

  public Activity getActivity() {
    WeakReference<Activity> activityWk = this.activityRef;
    return activityWk != null ? activityWk.get() : null;
  }

  public String getCurrentUrl() {
    return this.currentUrl;
  }

  public String getStartOriginUrl() {
    return this.startUrl;
  }

  public long getStartWebLevel() {
    return this.startWebLevel;
  }

  /**
   * Downloads are handed to the system as an ACTION_VIEW intent. Nothing happens if the activity
   * is gone or the view is destroyed, and a failure to start an activity is ignored.
   */
  public final DownloadListener downloadListener = new DownloadListener() {
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length) {
      WeakReference<Activity> activityWk = AdWebView.this.activityRef;
      final Activity activity = activityWk != null ? activityWk.get() : null;
      if (activity == null) {
        return;
      }

      if (!AdWebView.this.destroyed) {

        try {
          activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
        }
      }

    }
  };

  /**
   * onUrlLoadStart fires for navigations the external client did not claim. onFirstVisible fires
   * once per page. onMarketOpened fires for store links, onRedirected for takeovers before the
   * origin page finishes, and onLoadError for main-page failures.
   */
  public interface ActionListener {
    void onUrlLoadStart();

    void onTitleReceived(String title);

    void onFirstVisible();

    void onPageStarted2();

    void onPageFinished2();

    void onMarketOpened();

    void onRedirected();

    void onLoadError();
  }
}
