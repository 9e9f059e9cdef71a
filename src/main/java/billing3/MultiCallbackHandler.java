package billing3;

import android.util.Log;
import android.view.Display;

import androidx.lifecycle.j0_2;

import ads.rewarded.callback.BillingDataSource;
import ads.rewarded.callback.ClientReadyCoroutine;
import ads.rewarded.callback.LoadState;
import ads.rewarded.callback.TryAgainCoroutine;

import app.ads.RewardedHorizontalAd;
import app.binding.PremiumSectionBinding;
import app.binding.VideoAdBaseBinding;
import app.download.image.ImageFragment;

import chooseimage.IdObserver;
import campaigns.CampaignProto;
import kotlin.jvm.internal.Intrinsics;

import com.applovin.exoplayer2.d.i0_2;
import com.applovin.exoplayer2.g1_2;
import com.applovin.exoplayer2.m.p_2;
import com.example.tiktok.screen.share.video.ShareVideoFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import coroutines.CoroutineUtils;
import enums.EnumUtil;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import media.Contract;
import media.ExoPlayerWrapper;
import mediaanalytics.DrmListener;
import mediautil.ListenerRegistry;
import mediautil.Log2;
import mediavideo.StateViewHolder;
import messaging.CampaignCallback;
import messaging.ImpressionStorage;
import messaging.MessageStreamManager;
import rxactions.Action;
import rxfunctional.FunctionHelpers;
import rxfunctions.Function;
import rxfuse.ObservableFusible;
import rxmaybe.MaybeMapping;
import rxmaybe.MaybeToObservable;
import rxmaybe.SingleFilterToMaybe;
import rxobservable.ObservableContains;
import rxobservable.ObservableMapping;
import rxsingle.DefaultValueSingle;
import rxsingle.SingleErrorFallback;
import rxsingle.SingleFromSource;
import rxsingle.SingleOnSuccess;
import rxtypes.MaybeStream;
import rxtypes.ObservableStream;
import taskutil.TaskUtils;

/**
 * The type of target depends on which interface method runs. For e and invoke it also depends on
 * index. A mismatch throws ClassCastException.
 */
public final class MultiCallbackHandler implements j0_2, Contract.Callback, ListenerRegistry.EventCallback, StateViewHolder.DisplayHelper.Listener, Continuation, Function, Action {

  @Override
  public final Object apply(Object obj) {
    MessageStreamManager holder = (MessageStreamManager) target;
    CampaignProto it = (CampaignProto) obj;

    Objects.requireNonNull(holder);
    // Test campaigns are returned as-is, without the impression lookup.
    if (it.isTestCampaign()) {
      return MaybeStream.just(it);
    }

    ImpressionStorage purchaseUseCase = holder.impressionStorage;
    Objects.requireNonNull(purchaseUseCase);
    // Payload case 1 takes the id from the primary payload. Any other case takes it from the
    // experiment payload.
    String id = EnumUtil.sameOrdinal(it.getPayloadCase(), 1) ? it.getPrimaryPayload().getCampaignId() : it.getExperimentPayload().getCampaignId();

    MaybeStream impressions = purchaseUseCase.loadImpressions();
    i0_2 impressionsMapper = i0_2.h;
    Objects.requireNonNull(impressions);
    MaybeMapping mapped = new MaybeMapping<>(impressions, impressionsMapper);
    g1_2 iterableMapper = g1_2.e;
    // Fuses directly when the Maybe supports it, and otherwise wraps it as an Observable.
    ObservableStream items = ((Object) mapped instanceof ObservableFusible
            ? ((ObservableFusible) (Object) mapped).fuseToObservable()
            : new MaybeToObservable<>(mapped)).flatMapIterable(iterableMapper);
    p_2 idMapper = p_2.h;
    ObservableMapping ids = new ObservableMapping<>(items, idMapper);
    // check whether the campaign id is among the stored ones, falling back to false on error
    Objects.requireNonNull(id, "element is null");
    FunctionHelpers.EqualsPredicate isSameId = new FunctionHelpers.EqualsPredicate<>(id);
    ObservableContains contains = new ObservableContains<>(ids, isSameId);
    SingleFromSource containsSingle = new SingleFromSource<>(contains);
    Objects.requireNonNull(Boolean.FALSE, "value is null");
    DefaultValueSingle fallbackSingle = new DefaultValueSingle<>();
    FunctionHelpers.JustValue fallback = new FunctionHelpers.JustValue<>(fallbackSingle);
    SingleErrorFallback safeContains = new SingleErrorFallback<>(containsSingle, fallback);
    CampaignCallback campaignCallback = new CampaignCallback(it);
    SingleOnSuccess checked = new SingleOnSuccess<>(safeContains, campaignCallback);
    com.applovin.exoplayer2.l0_2 resultFilter = com.applovin.exoplayer2.l0_2.l;
    SingleFilterToMaybe filtered = new SingleFilterToMaybe<>(checked, resultFilter);
    IdObserver resultMapper = new IdObserver(it, 6);
    return new MaybeMapping<>(filtered, resultMapper);
  }

  public final void onDefaultDisplayChanged(Display display) {
    StateViewHolder holder = (StateViewHolder) target;
    Objects.requireNonNull(holder);
    if (display != null) {
      // the offset is 80% of the display's refresh period
      holder.vsyncOffsetNs = (holder.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
    } else {
      Log2.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
      // Without a display, both fields get the same fixed negative value instead of a measured
      // period.
      holder.vsyncDurationNs = -9223372036854775807L;
      holder.vsyncOffsetNs = -9223372036854775807L;
    }
  }

  @Override
  public final void e(Object obj) {
    switch (index) {
      case 0: {
        BillingViewModel billingViewModel = (BillingViewModel) target;
        LoadState loadState = (LoadState) obj;
        Intrinsics.checkNotNullParameter(billingViewModel, "this$0");
        // Acts only while state.d() is LoadState.Error and only once per view model. initialized
        // is set below after the first retry.
        if ( billingViewModel.state.d() != LoadState.Error || billingViewModel.initialized) return;

        BillingDataSource billingDataSource = billingViewModel.repository.dataSource;
        // The branch taken when c() is true logs "isReady" and calls onClientReady before
        // launching the coroutine.
        if (billingDataSource.getBillingClient().c()) {
          Log.d("BillingTag", "tryAgain: isReady");
          billingDataSource.onClientReady();
          CoroutineUtils.launch(billingDataSource.scope, null, 0, new ClientReadyCoroutine(billingDataSource, null), 3);
        } else {
          CoroutineUtils.launch(billingDataSource.scope, null, 0, new TryAgainCoroutine(billingDataSource, null), 3);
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
        // An empty subscriptionId marks the user as not premium. For example, "" has length 0, so
        // this gives false.
        binding2.setIsPremium(shareVideoFragment.getViewModel().subscriptionId.length() > 0);
      } break;
    }
  }

  @Override
  public final void invoke(Object obj) {
    switch (index) {
      // Index 4 forwards target as the cue list. Every other index fires onDrmKeysRestored and
      // ignores target.
      case 4: {
        ((ExoPlayerWrapper.Editor) obj).onCues((List) target);
      } break;
      default: {
        ((DrmListener) obj).onDrmKeysRestored();
      } break;
    }
  }

  @Override
  public final Object then(Task task) {
    TaskCompletionSource source = (TaskCompletionSource) target;
    ExecutorService executor = TaskUtils.executor;
    if (task.isSuccessful()) {
      // trySet leaves a source that is already completed unchanged instead of throwing.
      source.trySetResult(task.getResult());
    } else {
      Exception exception = task.getException();
      // A failed task is expected to carry an exception. A null one throws NullPointerException
      // here.
      Objects.requireNonNull(exception);
      source.trySetException(exception);
    }
    return null;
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
