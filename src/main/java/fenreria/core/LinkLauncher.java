package fenreria.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.fenreria.sdk.core.activity.WebViewActivity;
import com.snapmate.tiktokdownloadernowatermark.R;

import ads.AdObject;
import app.ads4.AdvertData;
import app.ads4.CustomTabsHelper;
import common.CommonUtils;

public final class LinkLauncher {

    /**
     * 打开webview(网页)
     */
    public static void openWebView(Context context, String url, boolean isHtmlUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // Same link and trusted extras as the type-1 route in openByType, plus three display
        // flags.
        intent.putExtra("link", url);
        intent.putExtra("trusted", false);
        intent.putExtra("fullscreen", true);
        intent.putExtra("show_titlebar", false);
        intent.putExtra("offline_html", isHtmlUrl);

        CommonUtils.startActivity(context, intent);
    }

    /**
     * 根据广告action执行行为
     *
     */
    public static void openAdAction(Context context, AdvertData ad) {
        // fails fast on a null ad
        ad.toString();
        // Returns quietly when there is no context, no ad object or no link.
        if (context == null || ad.adObject == null || ad.adObject.getLink() == null) {
            return;
        }

        AdObject.Link link = ad.adObject.getLink();
        openByType(context, link.getUrl(), link.getMarketUrl(), link.getOpenType());
    }

    /**
     * 尝试打开网页或者APP,与openByType的区别在于上层没有使用AdvertData，通过其他的方式传入了目标URL
     *
     * @param context Context实例
     * @param url target url
     * @return true:success false:failed
     */
    public static boolean openUrlOrIntent(Context context, String url) {
        // Returns false for an empty url or a null context, before any intent is built.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (context == null) {
            return false;
        }

        Intent i = null;
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("intent://")) {
                // 需要判断手机中是否有相应的应用存在
                try {
                    // The browsable category is added and the component and selector are cleared,
                    // so the URI can only reach activities that accept browsable intents rather
                    // than a component it names.
                    Intent temp = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    temp.addCategory(Intent.CATEGORY_BROWSABLE);
                    temp.setComponent(null);
                    temp.setSelector(null);
                    // The intent is used only when some activity resolves it; otherwise nothing
                    // launches and false is returned.
                    if (context.getPackageManager().queryIntentActivities(temp, 0).size() > 0) {
                        i = temp;
                    }
                } catch (Exception ex) {
                    i = null;
                    ex.printStackTrace();
                }
            } else {
                // Any other scheme becomes a plain view intent with no handler check; the launch
                // result decides the return value.
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
        }

        if (i != null) {
            return CommonUtils.startActivity(context, i);
        }

        return false;
    }

    /**
     * 根据action执行行为
     *
     */
    public static boolean openByType(Context context, String action, String marketUrl, int type) {
        // Type 2 ignores action and opens marketUrl restricted to the package com.android.vending.
        // Any type other than 0, 1 or 2 falls through to openUrlOrIntent.
        if (type == 0) {
            // http(s)链接用浏览器打开，否则通过Intent打开外部链接
            if (URLUtil.isHttpUrl(action) || URLUtil.isHttpsUrl(action)) {
                CustomTabsHelper.getInstance(context).launchInBrowser(context, action);
                // The custom-tab route always reports true; no launch result is checked.
                return true;
            } else {
                //打开开发者提供的action跳转到外部应用
                return openUrlOrIntent(context, action);
            }
        } else if (type == 2) {
            //外部GP打开指定APP链接
            return openInStore(context, "com.android.vending", marketUrl);
        } else if (type == 1) {
            //打开WebView
            Intent intent = new Intent(context, WebViewActivity.class);
            // Unlike openWebView, this route sets no display flags.
            intent.putExtra("link", action);
            intent.putExtra("trusted", false);
            return CommonUtils.startActivity(context, intent);
        }

        return openUrlOrIntent(context, action);
    }

    /**
     * 在外部应用商城中打开
     *
     * @param pkg target package, empty for none
     * @param url  mandatory.
     */
    public static boolean openInStore(Context context, String pkg, String url) {
        // A null context or empty url returns false without showing the toast.
        if (context != null && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

            // With a package set, only that app may handle the link, so a missing app makes the
            // launch fail and the toast appears.
            if (!TextUtils.isEmpty(pkg)) {
                intent.setPackage(pkg);
            }

            boolean ret = CommonUtils.startActivity(context, intent);
            if (!ret) {
                // app market or browser not found
                Toast.makeText(context, R.string.fenreria_app_no_install_tips, Toast.LENGTH_SHORT).show();
            }
            return ret;
        }

        return false;
    }
}
