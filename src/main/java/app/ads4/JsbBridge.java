/*
 * Exposes methods to page JavaScript through the jsb bridge. Each public method annotated with
 * @JsbMethod receives a BridgeCall, reads its params and answers once through bridgeCall.reply
 * with a success or error BridgeResult. getSupportJsb lists the bridge names by reflection. The
 * other four methods take a url param and open it as a Chrome custom tab, a deeplink, a store page
 * or an outside url through CustomTabsHelper and LinkLauncher.
 */
package app.ads4;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.activity.s;
import fenreria.core.LinkLauncher;
import jsb.BridgeCall;
import jsb.BridgeResult;
import jsb.JsbMethod;

import java.lang.reflect.Method;

@SuppressWarnings("unused")
public class JsbBridge {

    @JsbMethod(name = "getSupportJsb", permission = 0)
    public void listJsbMethods(BridgeCall bridgeCall) {
        sh.q result = new sh.q();
        StringBuilder builder = new StringBuilder();
        // getMethods returns public methods, including inherited ones, so annotated methods in a
        // subclass are listed too; their order is not specified.
        Method[] methods = getClass().getMethods();
        for (Method method : methods) {
            JsbMethod methodAnnotation = method.getAnnotation(JsbMethod.class);
            if (methodAnnotation != null) {
                String methodName = methodAnnotation.name();
                // A comma goes before every name except the first, giving "a,b,c" with no trailing
                // comma.
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(methodName);
            }
        }
        result.p("jsbList", builder.toString());
        bridgeCall.reply.send(BridgeResult.success(result));
    }

    @JsbMethod(name = "openChromeTab", permission = 0)
    public void openChromeTab(BridgeCall bridgeCall) {
        Activity activity = bridgeCall.activity;
        if (activity == null) {
            // When there is no Activity nothing is sent, so the page receives no reply for this
            // call; the other openers behave the same way.
            return;
        }

        // 校验url有效性
        String url = s.d(bridgeCall.params, "url");
        if (TextUtils.isEmpty(url)) {
            bridgeCall.reply.send(BridgeResult.error(-1, "url is empty."));
            return;
        }

        // 打开Chrome页面
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            CustomTabsHelper.getInstance(activity).launchInBrowser(activity, url);
            bridgeCall.reply.send(BridgeResult.success(null));
        } else {
            bridgeCall.reply.send(BridgeResult.error(-1, "open error."));
        }
    }

    @JsbMethod(name = "openDeeplink", permission = 0)
    public void openDeeplink(BridgeCall bridgeCall) {
        Activity activity = bridgeCall.activity;
        if (activity == null) {
            return;
        }
        // 校验url有效性
        String url = s.d(bridgeCall.params, "url");
        if (TextUtils.isEmpty(url)) {
            bridgeCall.reply.send(BridgeResult.error(-1, "url is empty."));
            return;
        }
        // 打开Deeplink
        if (LinkLauncher.openByType(activity, url, url, -1)) {
            bridgeCall.reply.send(BridgeResult.success(null));
        } else {
            bridgeCall.reply.send(BridgeResult.error(-1, "open error."));
        }
    }

    @JsbMethod(name = "openMarket", permission = 0)
    public void openMarket(BridgeCall bridgeCall) {
        Activity activity = bridgeCall.activity;
        if (activity == null) {
            return;
        }
        // 校验url有效性
        String url = s.d(bridgeCall.params, "url");
        if (TextUtils.isEmpty(url)) {
            bridgeCall.reply.send(BridgeResult.error(-1, "url is empty."));
            return;
        }
        // 打开market
        if (LinkLauncher.openInStore(activity, url, url)) {
            bridgeCall.reply.send(BridgeResult.success(null));
        } else {
            bridgeCall.reply.send(BridgeResult.error(-1, "open error."));
        }
    }

    @JsbMethod(name = "openUrlOutSide", permission = 0)
    public void openUrlOutSide(BridgeCall bridgeCall) {
        Activity activity = bridgeCall.activity;
        if (activity == null) {
            return;
        }
        // 校验url有效性
        String url = s.d(bridgeCall.params, "url");
        if (TextUtils.isEmpty(url)) {
            bridgeCall.reply.send(BridgeResult.error(-1, "url is empty."));
            return;
        }
        // Unlike openChromeTab, there is no scheme check here; LinkLauncher alone decides whether
        // the string can be opened.
        if (LinkLauncher.openUrlOrIntent(activity, url)) {
            bridgeCall.reply.send(BridgeResult.success(null));
        } else {
            bridgeCall.reply.send(BridgeResult.error(-1, "open error."));
        }
    }
}
