/*
 * Observes LiveData for two screens, chosen by branch. For id 1, a billing screen's plan list is
 * submitted to its adapter, and the first selected plan decides the promotional text shown below
 * it. Any other id binds the received DownloadInfo to a share-audio screen's binding. Both the
 * target and the value are cast on each change, so the observer must be attached to LiveData of
 * the matching type.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.example.tiktok.screen.billing.BillingFragment;
import com.example.tiktok.screen.share.audio.ShareAudioFragment;
import com.snapmate.tiktokdownloadernowatermark.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.binding.AudioItemBinding;
import app.binding.RecyclerItemBinding;
import app.download4.DownloadInfo;
import app.text.TextSpanUtils;
import app.util.LogUtils;
import payment.adapter.PaymentItemAdapter;
import model.Plan;
import model.PlanType;

/** Multi-dispatch LiveData observer; the branch index selects the observer action. */
public final class MultiTaskCallback implements Observer {
    /**
     * onChanged casts target by branch.
     */
    public final Object target;
    public final int branch;
    public MultiTaskCallback(Object target, int id) { this.target = target; this.branch = id; }
    @Override public final void onChanged(java.lang.Object value) {
        int id = branch;
        switch (id) {
            case 1: {
                Object target = this.target;
                List plans = (List) value;
                BillingFragment this$0 = (BillingFragment) target;
                int i = BillingFragment.INITIAL_ITEM_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The adapter receives the full list before the label is worked out, so the list
                // updates even when no plan is selected.
                PaymentItemAdapter adapter = (PaymentItemAdapter) this$0.adapter.getValue();
                adapter.submitList(plans);
                Intrinsics.checkNotNullExpressionValue(plans, "it");
                // Only the first plan with selected set counts; later selected plans are ignored,
                // and with none selectedPlan stays null.
                Iterator iterator = plans.iterator();
                Plan selectedPlan = null;
                while (iterator.hasNext()) {
                    Plan plan = (Plan) iterator.next();
                    if (plan.selected) {
                        selectedPlan = plan;
                        break;
                    }
                }
                PlanType planType = null;
                if (selectedPlan != null) {
                    planType = selectedPlan.type;
                }
                int typeId;
                // With no selected plan, typeId is -1 and the label falls to the empty default.
                if (planType == null) {
                    typeId = -1;
                } else {
                    // The plan type gives the case number, so the cases below do not depend on
                    // PlanType declaration order.
                    switch (planType) {
                        case LIFETIME: case LIFETIME_SALE: typeId = 1; break;
                        case MONTHLY: case MONTHLY_SALE: typeId = 2; break;
                        case NO_ADS: case NO_ADS_SALE: typeId = 3; break;
                        case WEEKLY: case WEEKLY_SALE: typeId = 4; break;
                        case WEEKLY_TRIAL: typeId = 5; break;
                        default: typeId = -1; break;
                    }
                }
                CharSequence trialLabel;
                // Example: a selected MONTHLY_SALE plan maps to 2 and shows the
                // unlock-all-features string, while WEEKLY_TRIAL maps to 5, the only case that
                // builds formatted, styled text.
                switch (typeId) {
                    case 1:
                        trialLabel = this$0.getString(R.string.become_a_lifetime_vip_member);
                        Intrinsics.checkNotNullExpressionValue(trialLabel, "getString(R.string.become_a_lifetime_vip_member)");
                        break;
                    case 2:
                        trialLabel = this$0.getString(R.string.unlock_all_premium_features);
                        Intrinsics.checkNotNullExpressionValue(trialLabel, "getString(R.string.unlock_all_premium_features)");
                        break;
                    case 3:
                        trialLabel = this$0.getString(R.string.ad_free_version_is_available_for_you);
                        Intrinsics.checkNotNullExpressionValue(trialLabel, "getString(R.string.ad_fr\u2026ion_is_available_for_you)");
                        break;
                    case 4:
                        trialLabel = this$0.getString(R.string.join_in_premium_in_days);
                        Intrinsics.checkNotNullExpressionValue(trialLabel, "getString(R.string.join_in_premium_in_days)");
                        break;
                    // selectedPlan is non-null here, because only a selected plan's type can map
                    // to 5.
                    case 5: {
                        String trialFormat = this$0.getString(R.string.day_free_trial_then_unit);
                        Intrinsics.checkNotNullExpressionValue(trialFormat, "getString(R.string.day_free_trial_then_unit)");
                        Typeface typeface = ResourcesCompat.getFont(this$0.requireContext(), R.font.bold);
                        String moneyFormat = this$0.getString(R.string.premium_money_format);
                        Intrinsics.checkNotNullExpressionValue(moneyFormat, "getString(R.string.premium_money_format)");
                        // trialText fills the money format with 2 arguments, the price and the
                        // period name; paymentFullName fills the trial format with 3 arguments,
                        // the trial days, price and period. highlight then receives the full text,
                        // the part to mark, 1f, the colour and the bold typeface.
                        String trialText = LogUtils.format(new Object[]{selectedPlan.getPrice(), this$0.getString(selectedPlan.getPeriodRes())}, 2, moneyFormat, "format(format, *args)");
                        String paymentFullName = LogUtils.format(new Object[]{selectedPlan.getTrialDays(), selectedPlan.getPrice(), this$0.getString(selectedPlan.getPeriodRes())}, 3, trialFormat, "format(format, *args)");
                        Context context = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        int colorRes = R.color.splash_text_privacy_color;
                        int color = ContextCompat.getColor(context, colorRes);
                        trialLabel = TextSpanUtils.highlight(paymentFullName, trialText, 1f, color, typeface);
                        break;
                    }
                    default:
                        trialLabel = "";
                        break;
                }
                RecyclerItemBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                View trialView = binding.size;
                Intrinsics.checkNotNullExpressionValue(trialView, "binding.freeTrialTxt");
                // An empty label gives 1, so the view's visibility is set to 4; any text gives 0,
                // and the visibility is set to 0.
                int trialViewVisibility = trialLabel.length() == 0 ? 1 : 0;
                trialView.setVisibility(trialViewVisibility != 0 ? 4 : 0);
                RecyclerItemBinding binding2 = this$0.binding;
                Intrinsics.checkNotNull(binding2);
                // The text is set even when it is empty, so a previous label never lingers.
                binding2.size.setText(trialLabel);
            } break;
            default: {
            // Any id other than 1 lands here, including 0. The value is cast to DownloadInfo and
            // handed to the binding as its audio item.
            ShareAudioFragment this$0 = (ShareAudioFragment) target;
            DownloadInfo info = (DownloadInfo) value;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            AudioItemBinding binding = this$0.getBinding();
            Intrinsics.checkNotNull(binding);
            binding.setAudioItem(info);
        } break;
        }
    }
}
