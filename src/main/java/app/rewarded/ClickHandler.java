/*
 * One click listener shared by several screens. The action code passed at construction decides
 * what a click does and which type target is cast to. Action 0 dismisses a Dialog, 1 opens a fixed
 * web document from a BillingFragment's context, and 3 runs an ExpireDialog's optional dismiss
 * callback and then dismisses it. Any other code, including 2, does nothing.
 */
package app.rewarded;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.example.tiktok.screen.billing.BillingFragment;
import com.example.tiktok.screen.dialog.subscription.expire.ExpireDialog;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The cast happens only at click time, so a target that doesn't match its action code
        // throws ClassCastException then, not at construction.
        switch (action) {
            case 0:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            case 1:
                BillingFragment this$0 = (BillingFragment) this.target;
                int i_2 = BillingFragment.INITIAL_ITEM_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context requireContext = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Any exception from startActivity is swallowed, such as no installed app able to
                // open the link, so the click then has no visible effect.
                try {
                    requireContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID/edit#")));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                ExpireDialog this$0_3 = (ExpireDialog) this.target;
                int i_3 = ExpireDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0_3, "this$0");
                // The callback may be null, in which case only the dismiss below happens.
                Function0<Unit> aVar_2 = this$0_3.getOnDismissCallback();
                if (aVar_2 != null) {
                    aVar_2.invoke();
                }
                this$0_3.dismiss();
                return;
        }
    }

    /**
     * Arguments come target first, then action code.
     */
    public ClickHandler(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
