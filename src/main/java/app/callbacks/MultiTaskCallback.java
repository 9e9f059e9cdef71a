package app.callbacks;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.lifecycle.Observer;

import com.example.tiktok.activities.SearchBrowserActivity;
import com.example.tiktok.screen.billing.BillingFragment;
import com.example.tiktok.screen.main.MainFragment;
import com.example.tiktok.screen.share.audio.ShareAudioFragment;
import com.snapmate.tiktokdownloadernowatermark.R;

import java.util.Iterator;
import java.util.List;

import appopen.ui.AdHostView;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.binding.AudioItemBinding;
import app.binding.MainNavigationBindingBase;
import app.binding.RecyclerItemBinding;
import drm.DrmListener;
import entities.Item;
import fonts.DrawableCache;
import app.util.LogUtils;
import hosting.DrmCallback;
import listeners.ListenerQueue;
import app.download4.DownloadInfo;
import payment.adapter.PaymentItemAdapter;
import model.Plan;
import model.PlanType;
import sync.TaskGuard;
import tasks.LoadTask;
import text.TextSpanUtils;

/** Multi-dispatch callback for observer, task and listener interfaces; the branch index selects the observer action. */
public final class MultiTaskCallback implements Observer, TaskGuard.AdShowCallback, ListenerQueue.EventBlocksEvent, DrmCallback {
    /**
     * The meaning of target depends on the entry point: execute expects a LoadTask, onFinished
     * expects an AdHostView, and onChanged casts by branch. invoke ignores target.
     */
    public final Object target;
    public final int branch;
    public MultiTaskCallback(Object target, int id) { this.target = target; this.branch = id; }
    /**
     * Every item returned by the store is scheduled, and the method always returns null. An empty
     * store schedules nothing.
     */
    @Override public final java.lang.Object execute() {
        Object target = this.target;
        LoadTask task = (LoadTask) target;
        for (Item item : task.store.loadItems()) {
            task.loader.schedule(item, 1);
        }
        return null;
    }
    @Override public final void onFinished() {
        Object target = this.target;
        ((AdHostView) target).close();
    }
    /**
     * value must be a DrmListener; any other type throws ClassCastException.
     */
    @Override public final void invoke(java.lang.Object value) {
        ((DrmListener) value).onDrmKeysLoaded();
    }
    @Override public final void onChanged(java.lang.Object value) {
        int id = branch;
        switch (id) {
            case 0: {
                Object target = this.target;
                Boolean progressState = (Boolean) value;
                SearchBrowserActivity this$0 = (SearchBrowserActivity) target;
                int i = SearchBrowserActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null progress state is ignored, so visibility stays as it was.
                if (progressState != null) {
                    this$0.setProgressVisible(progressState);
                }
            } break;
            case 1: {
                Object target = this.target;
                List plans = (List) value;
                BillingFragment this$0 = (BillingFragment) target;
                int i = BillingFragment.initialIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PaymentItemAdapter adapter = (PaymentItemAdapter) this$0.adapter.getValue();
                adapter.setItems(plans);
                Intrinsics.checkNotNullExpressionValue(plans, "it");
                Iterator iterator = plans.iterator();
                Plan selectedPlan = null;
                // Only the first selected plan counts; any later selected plans are ignored.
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
                // No selected plan gives -1, which reaches the default case and an empty label.
                if (planType == null) {
                    typeId = -1;
                } else {
                    // The switch map turns the enum ordinal into a case number, so the cases below
                    // do not depend on PlanType declaration order. Numbers outside 1 to 5 give an
                    // empty label.
                    int[] switchMap = BillingFragment.ProductTypeSwitchMap.$SwitchMap$plans$PlanType;
                    typeId = switchMap[planType.ordinal()];
                }
                CharSequence trialLabel;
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
                    // typeId 5 can only come from a non-null selectedPlan, so its fields can be
                    // read here. trialFormat takes trialDays, price and the period text;
                    // moneyFormat takes price and the period text.
                    case 5: {
                        String trialFormat = this$0.getString(R.string.day_free_trial_then_unit);
                        Intrinsics.checkNotNullExpressionValue(trialFormat, "getString(R.string.day_free_trial_then_unit)");
                        Typeface typeface = DrawableCache.getFont(this$0.requireContext(), R.font.bold);
                        String moneyFormat = this$0.getString(R.string.premium_money_format);
                        Intrinsics.checkNotNullExpressionValue(moneyFormat, "getString(R.string.premium_money_format)");
                        String trialText = LogUtils.format(new Object[]{selectedPlan.price, this$0.getString(selectedPlan.periodRes)}, 2, moneyFormat, "format(format, *args)");
                        String paymentFullName = LogUtils.format(new Object[]{selectedPlan.trialDays, selectedPlan.price, this$0.getString(selectedPlan.periodRes)}, 3, trialFormat, "format(format, *args)");
                        Context context = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        int colorRes = R.color.splash_text_privacy_color;
                        int color = ContextCompat.getColor(context, colorRes);
                        // The money text is passed with the full sentence, the bold typeface and
                        // the resolved color.
                        trialLabel = TextSpanUtils.buildSpan(paymentFullName, trialText, 0.0f, color, typeface, 2);
                        break;
                    }
                    default:
                        trialLabel = "";
                        break;
                }
                RecyclerItemBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                View trialView = binding.freeTrialTxt;
                Intrinsics.checkNotNullExpressionValue(trialView, "binding.freeTrialTxt");
                // An empty label makes the view INVISIBLE (4), which keeps its layout space; any
                // other label makes it VISIBLE (0). The text is still set afterwards in both
                // cases.
                int trialViewVisibility = trialLabel.length() == 0 ? 1 : 0;
                trialView.setVisibility(trialViewVisibility != 0 ? 4 : 0);
                RecyclerItemBinding binding2 = this$0.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.freeTrialTxt.setText(trialLabel);
            } break;
            case 2: {
                Object target = this.target;
                String str = (String) value;
                MainFragment this$0 = (MainFragment) target;
                int i = MainFragment.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                boolean blank = true;
                // A null or empty string is ignored. Otherwise the pager moves to page 0, and
                // setCurrentItem is called only when the pager is not already there.
                if (str != null && str.length() != 0) {
                    blank = false;
                }
                if (!blank) {
                    MainNavigationBindingBase binding = this$0.binding;
                    Intrinsics.checkNotNull(binding);
                    int current = binding.pager.getCurrentItem();
                    if (current != 0) {
                        MainNavigationBindingBase binding2 = this$0.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.pager.setCurrentItem(0);
                    }
                }
            } break;
            default: {
            ShareAudioFragment this$0 = (ShareAudioFragment) target;
            DownloadInfo info = (DownloadInfo) value;
            int i = ShareAudioFragment.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            AudioItemBinding binding = this$0.binding;
            Intrinsics.checkNotNull(binding);
            binding.setAudioItem(info);
        } break;
        }
    }
}
