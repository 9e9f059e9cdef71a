package listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.tiktok.screen.billing.BillingFragment;

/**
 * Click on the paywall's terms-of-use link (BillingFragment's term_txt, action 2): opens the terms
 * page in a viewer. Its neighbour, the privacy link, is app.rewarded.ClickHandler action 1.
 */
public final class CounterClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public CounterClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        BillingFragment fragment = (BillingFragment) this.target;
        Context context = fragment.requireContext();
        // As with the privacy link, a failure to start the viewer is swallowed.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/intl/vi_vn/about/play-terms/index.html")));
        } catch (Exception unused) {
        }
    }
}
