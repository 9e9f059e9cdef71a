/*
 * Reacts to LiveData changes for three screens. On the billing screen it either shows the
 * free-trial dialog for a weekly-trial plan or moves on to onboarding. On the home screen it
 * passes three views, with flags derived from the subscription state, to k_2.d. Otherwise it sets
 * the audio share screen's progress maximum from a duration. The emitted value is read only in the
 * home and audio branches.
 */
package app.ads4;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.AdsListBindingBase;
import app.binding.AudioItemBinding;
import app.dialog.FreeTrialDialog;
import app.home.HomeFragment;
import app.ui.AppUtilsKt;
import billing2.SubscriptionState;
import billing3.BillingDeepLinkHandler;
import com.example.tiktok.screen.billing.BillingFragment;
import com.example.tiktok.screen.share.audio.ShareAudioFragment;
import com.snapmate.tiktokdownloadernowatermark.R;
import navigation.NavigationUtilsKt;

/**
 * One observer serving several screens: `type`, fixed at construction, picks the branch in
 * `onChanged`, and `owner` is cast to whatever that branch expects.
 */
public final class DispatchingCallback implements Observer<Object> {
    public final int type;
    public final Object owner;

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 2:
                {
                    // The emitted value is ignored here; the choice rests on the plan currently
                    // selected in the billing view model, and a null plan also leads to
                    // onboarding.
                    BillingFragment fragment = (BillingFragment) owner;
                    model.Plan plan = fragment.getBillingViewModel().selectedPlan.getValue();
                    if (plan != null && plan.type == model.PlanType.WEEKLY_TRIAL) {
                        BillingDeepLinkHandler handler = new BillingDeepLinkHandler(fragment);
                        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                        String name = FreeTrialDialog.class.getName();
                        // Looking up the class-name tag keeps a second dialog from being added
                        // while one with that tag is already attached.
                        if (parentFragmentManager.findFragmentByTag(name) == null) {
                            FreeTrialDialog dialog = new FreeTrialDialog();
                            dialog.setOnActionClick(handler);
                            AppUtilsKt.showDialog(parentFragmentManager, dialog, name);
                        }
                    } else {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        // Navigates only when isNavigationQueued reports false for this action, so
                        // repeated emissions do not queue the same navigation twice.
                        if (!NavigationUtilsKt.isNavigationQueued(navController,
                                R.id.action_billingFragment_to_onBoardingFragment)) {
                            navController.navigate(R.id.action_billingFragment_to_onBoardingFragment, null);
                        }
                    }
                    return;
                }
            case 3:
                {
                    HomeFragment fragment = (HomeFragment) owner;
                    SubscriptionState state = (SubscriptionState) o;
                    AdsListBindingBase binding = fragment.getBinding();
                    FrameLayout present = binding.present;
                    // present and adsGroup get true for any state other than NORMAL, while
                    // downloadMoreGroup gets true only for PREMIUM; for example NORMAL gives
                    // false, false, false and PREMIUM gives true, true, true.
                    SubscriptionState normal = SubscriptionState.NORMAL;
                    com.facebook.appevents.k_2.d(present, state != normal);
                    AdsListBindingBase adsBinding = fragment.getBinding();
                    RelativeLayout adsGroup = adsBinding.adsGroup;
                    com.facebook.appevents.k_2.d(adsGroup, state != normal);
                    AdsListBindingBase downloadBinding = fragment.getBinding();
                    RelativeLayout downloadMoreGroup = downloadBinding.downloadMoreGroup;
                    com.facebook.appevents.k_2.d(downloadMoreGroup, state == SubscriptionState.PREMIUM);
                    return;
                }
            default:
                {
                    ShareAudioFragment fragment = (ShareAudioFragment) owner;
                    // The value must be a Long; the int cast keeps only its low 32 bits, so a
                    // duration above Integer.MAX_VALUE does not survive intact.
                    Long duration = (Long) o;
                    AudioItemBinding binding = fragment.getBinding();
                    binding.progressView.setMax((int) duration.longValue());
                    return;
                }
        }
    }

    /**
     * Arguments come in the order owner then type, the reverse of the field order.
     */
    public DispatchingCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
