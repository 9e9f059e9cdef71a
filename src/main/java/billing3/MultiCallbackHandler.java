package billing3;

import android.util.Log;

import androidx.lifecycle.Observer;

import ads.rewarded.callback.BillingDataSource;
import ads.rewarded.callback.BillingDataSourceKt;
import ads.rewarded.callback.LoadState;
import ads.rewarded.callback.TryAgainCoroutine;

import app.ads.RewardedHorizontalAd;
import app.binding.PremiumSectionBinding;
import app.binding.VideoAdBaseBinding;
import app.download.image.ImageFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import com.example.tiktok.screen.share.video.ShareVideoFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The type of target depends on which interface method runs. For onChanged it also depends on
 * index. A mismatch throws ClassCastException.
 */
public final class MultiCallbackHandler implements Observer, Runnable {

  @Override
  public final void onChanged(Object obj) {
    switch (index) {
      case 0: {
        BillingViewModel billingViewModel = (BillingViewModel) target;
        LoadState loadState = (LoadState) obj;
        Intrinsics.checkNotNullParameter(billingViewModel, "this$0");
        // Acts only while state.getValue() is LoadState.Error and only once per view model. initialized
        // is set below after the first retry.
        if ( billingViewModel.getState().getValue() != LoadState.Error || billingViewModel.initialized) return;

        BillingDataSource billingDataSource = billingViewModel.getRepository().getDataSource();
        // The branch taken when isReady() is true logs "isReady" and calls onServiceConnected
        // before launching the coroutine.
        if (billingDataSource.getBillingClient().isReady()) {
          Log.d("BillingTag", "tryAgain: isReady");
          billingDataSource.onServiceConnected();
          BuildersKt.launch(billingDataSource.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BillingDataSourceKt.onConnected(billingDataSource, continuation));
        } else {
          BuildersKt.launch(billingDataSource.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TryAgainCoroutine(billingDataSource).run(continuation));
        }
        billingViewModel.initialized = true;
      } break;
      case 1: {
        ImageFragment imageFragment = (ImageFragment) target;
        Boolean status = (Boolean) obj;

        int i = ImageFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(imageFragment, "this$0");
        PremiumSectionBinding binding = imageFragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.setPremium(status);
      } break;
      default: {
        ShareVideoFragment shareVideoFragment = (ShareVideoFragment) target;
        Boolean status = (Boolean) obj;

        int i = ShareVideoFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(shareVideoFragment, "this$0");
        VideoAdBaseBinding binding = shareVideoFragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.setIsFree(status);
        VideoAdBaseBinding binding2 = shareVideoFragment.binding;
        Intrinsics.checkNotNull(binding2);
        // An empty TikTok package name (app not installed) hides the share-to-TikTok row.
        binding2.setIsPremium(shareVideoFragment.getViewModel().getTiktokPackageName().length() > 0);
      } break;
    }
  }

  public MultiCallbackHandler(Object target, int index) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void run() {
    // Used only with a RewardedHorizontalAd target.
    RewardedHorizontalAd horizontalAd = (RewardedHorizontalAd) target;
    horizontalAd.handleAdClick();
  }

  public final Object target;

  public final int index;

}
