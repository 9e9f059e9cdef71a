/*
 * Bundles two untyped values with an integer kind and acts as several callbacks. Each method casts
 * first and second differently, so one instance only suits the callback it was built for. Signing
 * treats them as a parameter map and a secret, preview handling as an ad loader and its result,
 * and invoke reads only kind.
 */
package app.ads4;

import ads.callback.NativeAdLoadListener;
import ads.request.AppResult;
import app.cards.PhotoPreviewAdapter;

import java.security.DigestException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParamSigner implements fm.v_2, fc.q.a_2, PhotoPreviewAdapter.OnPreviewActionListener {

    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void invoke(Object obj) {
        // Kind 1 calls i0; kind 0 and any other value call O.
        switch (kind) {
            case 1:
                ((oa.b_2)obj).i0();
                break;
            case 0:
            default:
                ((oa.b_2)obj).O();
                break;
        }
    }

    public ParamSigner(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Signs a copy of the parameters with the app secret added and emits the signature.
    @Override
    public final void b(final fm.t_2 emitter) throws Exception {
        final Map params = (Map) this.first;
        final String key = (String) this.second;

        try {
            // The caller's map is copied so adding appSecret does not alter it; a key already
            // named appSecret is overwritten in the copy.
            final Map params2 = new HashMap();
            final Set keys = params.keySet();
            for(Object str_key: keys) {
                params2.put(str_key, params.get(str_key));
            }
            params2.put("appSecret", key);

            final String sign = SignUtils.sign(params2);

            ((tm.a_2.a_3) emitter).e(sign);
        }
        catch(DigestException e) {
            throw new Exception("signature error");
        }
    }

    @Override
    public final void onPreviewAction() {
        final sk.AdLoader loader = (sk.AdLoader) this.first;
        AppResult adResult = (AppResult) this.second;
        NativeAdLoadListener listener = loader.listener;

        if(listener != null) {
            listener.onAdLoaded(adResult);
        }
    }
}
