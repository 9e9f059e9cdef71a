package app.callbacks;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.Observer;

import com.example.tiktok.activities.VideoPlayerActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.snapmate.tiktokdownloadernowatermark.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.actions.ChooseCatchImageAction;
import app.binding.TutorialBaseBinding;
import app.binding.VideoPlayerBaseBinding;
import androidx.core.content.ContextCompat;
import config.AppConfig;
import fenreria.core.CoreUtils;
import app.player.detail.PlayerDetailFragment;
import dialogs.DialogUtils;
import display.ImpressionHandler;
import display.ImpressionTask;
import display.ListenerRegistry;
import drm.DrmCallback;
import events.EventFlags;
import events.ListenerHub;
import executors.AppExecutors;
import app.home.HomeFragment;
import interstitial.ad.FullImageInterstitial;
import listeners.ListenerRunnable;
import app.media.CatchImageItem;
import meta.Metadata;
import model.BannerMessage;
import model.CardMessage;
import model.ImageOnlyMessage;
import model.InAppMessage;
import model.ModalMessage;
import androidx.navigation.NavController;
import playback.DrmListener;
import player.PlayerCore;
import player.PlayerState;
import app.ui2.SettingsPopup;
import prefs.AppPrefs;
import tasks.Action;
import text.StringSearch;
import androidx.navigation.fragment.NavHostFragment;
import viewmodel.LoadTask;
import viewmodel.PlayerViewModel;

/**
 * One object serves several callback interfaces. kind picks the branch and target is cast to
 * whatever that branch expects, so a kind paired with the wrong target type throws
 * ClassCastException.
 */
public final class MultiCallback2 implements Observer, ListenerHub.Listener, ListenerHub.EventCallback, Continuation, Action, DrmCallback {
        public final int kind;
        public final Object target;

        public MultiCallback2(Object obj, int i) {
            this.kind = i;
            this.target = obj;
        } 

        @Override
        public final void onChanged(Object obj) {
            // Kinds 0 to 2 have their own branches. Every other kind, including 6, falls to the
            // SettingsPopup branch.
            switch(kind) {
                case 0:
                    VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity)target;
                    List list = (List)obj;
                    int i = VideoPlayerActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                    // A null or empty list leaves nothing to play, so the activity closes instead
                    // of showing an empty pager.
                    if (list == null || list.isEmpty()) {
                        videoPlayerActivity.finish();
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    TutorialBaseBinding tutorialBaseBinding = videoPlayerActivity.binding;
                    if (tutorialBaseBinding != null) {
                        List<String> entries = AppConfig.ENTRIES;
                        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
                        if (sharedPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        // The tutorial shows only on the first player open, and only when there is
                        // something to swipe to. For example, a single video never triggers it,
                        // even on first open. A missing preference counts as a first open.
                        boolean z = sharedPreferences.getBoolean("IS_FIRST_TIME_OPEN_PLAYER", true) && list.size() > 1;
                        MotionLayout motionLayout = tutorialBaseBinding.tutorial.root;
                        Intrinsics.checkNotNullExpressionValue(motionLayout, "tutorialMotion.root");
                        com.facebook.appevents.k_2.f(motionLayout, z);
                        if (z) {
                            // Touch on the tutorial layout is disabled while it animates. A repeat
                            // count of -1 is ValueAnimator.INFINITE, so this code starts a 1500 ms
                            // loop that it never stops.
                            tutorialBaseBinding.tutorial.root.setEnabled(false);
                            ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(1500);
                            duration.addUpdateListener(new AnimatorUpdater(tutorialBaseBinding, 0));
                            duration.setRepeatCount(-1);
                            duration.start();
                        }
                        PlayerViewModel loadPresented = (PlayerViewModel)videoPlayerActivity.adapter.getValue();
                        Objects.requireNonNull(loadPresented);
                        // The id is bumped before the load starts, so each LoadTask is handed a
                        // distinct id, e.g. 3 then 4 for two quick updates.
                        int i2 = loadPresented.requestId + 1;
                        loadPresented.requestId = i2;
                        ArrayList arrayList = loadPresented.items;
                        // Loading runs on a new thread. The view model's items list and the
                        // incoming list are both passed by reference.
                        new Thread(new LoadTask(arrayList, list, loadPresented, i2)).start();
                        TutorialBaseBinding tutorialBaseBinding2 = videoPlayerActivity.binding;
                        if (tutorialBaseBinding2 != null) {
                            View viewPager2 = tutorialBaseBinding2.viewPager;
                            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPager");
                            // The scroll is posted to the pager's queue with a 50 ms delay rather
                            // than run during this callback.
                            viewPager2.postDelayed(new ScrollToVideoRunnable(videoPlayerActivity), 50);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                case 1:
                    HomeFragment homeFragment = (HomeFragment)target;
                    CatchImageItem catchImageItem = (CatchImageItem)obj;
                    Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                    // A null item is ignored and no navigation happens.
                    if (catchImageItem == null) return;
                    NavController navController = NavHostFragment.findNavController(homeFragment);
                    String str = catchImageItem.getJsonImages();
                    String str2 = catchImageItem.getJsonAudio();
                    Intrinsics.checkNotNullParameter(str, "images");
                    Intrinsics.checkNotNullParameter(str2, "audio");
                    CoreUtils.enqueueIfAbsent(navController, new ChooseCatchImageAction(str, str2));
                    return;
                case 2:
                    PlayerDetailFragment playerDetailFragment = (PlayerDetailFragment)target;
                    String str3 = (String)obj;
                    PlayerDetailFragment.Companion companion = PlayerDetailFragment.Companion;
                    Intrinsics.checkNotNullParameter(playerDetailFragment, "this$0");
                    if (str3 == null) return;
                    VideoPlayerBaseBinding videoPlayerBaseBinding = playerDetailFragment.binding;
                    Intrinsics.checkNotNull(videoPlayerBaseBinding);
                    TextView textView = videoPlayerBaseBinding.userNameTxt;
                    // Locale.ENGLISH keeps the formatting independent of the device locale.
                    Locale locale = Locale.ENGLISH;
                    String string = playerDetailFragment.getResources().getString(R.string.user_name_format);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.user_name_format)");
                    String format = String.format(locale, string, Arrays.copyOf(new Object[]{str3}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
                    textView.setText(format);
                    return;
                default:
                    SettingsPopup settingsPopup = (SettingsPopup)target;
                    Integer num = (Integer)obj;
                    int i4 = SettingsPopup.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(settingsPopup, "this$0");
                    TextView textView2 = settingsPopup.binding.downloadsLeftText;
                    SpannableStringBuilder spannableStringBuilder;
                    // In the unlimited case num is never read, so a null count is tolerated. The
                    // limited branch throws on null.
                    if (settingsPopup.config.unlimited) {
                        Context context = settingsPopup.activity;
                        String string2 = context.getString(R.string.unlimited);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.unlimited)");
                        Locale locale2 = Locale.ENGLISH;
                        String string3 = context.getString(R.string.form_downloads_enjoy);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.form_downloads_enjoy)");
                        String format2 = String.format(locale2, string3, Arrays.copyOf(new Object[]{string2}, 1));
                        Intrinsics.checkNotNullExpressionValue(format2, "format(locale, format, *args)");
                        // Only the inserted text is coloured. The span starts at its first match
                        // in the formatted string and covers its length.
                        int indexOf$default = StringSearch.indexOf$default(format2, string2, 0, false, 6);
                        int length = string2.length() + indexOf$default;
                        spannableStringBuilder = new SpannableStringBuilder(format2);
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at
                        // either edge is not coloured.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.setting_count_color)), indexOf$default, length, 33);
                    } else {
                        Context context2 = settingsPopup.activity;
                        Intrinsics.checkNotNullExpressionValue(num, "it");
                        String valueOf = String.valueOf(num.intValue());
                        Locale locale3 = Locale.ENGLISH;
                        String string4 = context2.getString(R.string.you_have_number_download_left);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.you_have_number_download_left)");
                        String format3 = String.format(locale3, string4, Arrays.copyOf(new Object[]{valueOf}, 1));
                        Intrinsics.checkNotNullExpressionValue(format3, "format(locale, format, *args)");
                        // For example, a count of 12 found at index 9 gives a span from 9 to 11.
                        int indexOf$default2 = StringSearch.indexOf$default(format3, valueOf, 0, false, 6);
                        int length2 = valueOf.length() + indexOf$default2;
                        spannableStringBuilder = new SpannableStringBuilder(format3);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context2, R.color.setting_count_color)), indexOf$default2, length2, 33);
                    }
                    textView2.setText(spannableStringBuilder);
                    return;
            }
        }

        @Override
        public final void perform() {
            ((FullImageInterstitial) this.target).clickAd();
        }

        @Override
        public final void onIterationFinished(Object obj, EventFlags flags) {
            PlayerCore playerCore = (PlayerCore) this.target;
            PlayerState.Listener listener = (PlayerState.Listener) obj;
            PlayerState state = playerCore.state;
            listener.onEvents(new PlayerState.Events(flags));
        }

        @Override
        public final Object then(Task task) {
            // Each finished task counts the latch down once, whether it succeeded or failed. The
            // continuation's result is always null.
            CountDownLatch countDownLatch = (CountDownLatch)this.target;
            ExecutorService executorService = AppExecutors.executor;
            countDownLatch.countDown();
            return null;
        }

        @Override
        public final void invoke(Object obj) {
            // Kind 6 delivers target as Metadata to a player listener. Any other kind treats obj
            // as a DrmListener and ignores target.
            int i = kind;
            if (i != 6) {
                ((DrmListener)obj).onComplete();
            } else {
                ((PlayerState.Listener)obj).onMetadata((Metadata)target);
            }
        }

        // Logs the impression (unless it is a test message), then notifies every registered listener.
        @Override
        public final void run() {
            ImpressionTask impressionTask = (ImpressionTask)this.target;
            ImpressionHandler impressionHandler = impressionTask.handler;
            InAppMessage inAppMessage = impressionTask.message;
            Objects.requireNonNull(impressionHandler);
            // Test messages skip the installation-id lookup and impression tracking, but listeners
            // are still notified below.
            if (!inAppMessage.campaign.isTestMessage) {
                impressionHandler.installations.getId().addOnSuccessListener(new com.applovin.exoplayer2.a.q0_2(impressionHandler, inAppMessage));
                boolean z = false;
                boolean suppressed;
                switch (inAppMessage.messageType) {
                    case CARD:
                        CardMessage cardMessage = (CardMessage) inAppMessage;
                        // A card counts as a conversion only when neither its primary nor its
                        // secondary action is suppressed.
                        boolean z1 = !impressionHandler.isSuppressed(cardMessage.primaryAction);
                        boolean z2 = !impressionHandler.isSuppressed(cardMessage.secondaryAction);
                        if (z1 && z2) {
                            z = true;
                        }
                        break;
                    case MODAL:
                        suppressed = impressionHandler.isSuppressed(((ModalMessage) inAppMessage).action);
                        z = !suppressed;
                        break;
                    case BANNER:
                        suppressed = impressionHandler.isSuppressed(((BannerMessage) inAppMessage).action);
                        z = !suppressed;
                        break;
                    case IMAGE_ONLY:
                        suppressed = impressionHandler.isSuppressed(((ImageOnlyMessage) inAppMessage).action);
                        z = !suppressed;
                        break;
                    default:
                        // An unrecognised type is still tracked, with the conversion flag left
                        // false.
                        DialogUtils.log("Unable to determine if impression should be counted as conversion.");
                        break;
                }
                impressionHandler.trackEvent(inAppMessage, "fiam_impression", z);
            }
            // Each listener gets its own task on the shared executor, so listeners may run
            // concurrently and finish in any order.
            for (ListenerRegistry.Record record : (Collection<ListenerRegistry.Record>) impressionHandler.listenerRegistry.listeners.values()) {
                ThreadPoolExecutor executor = ListenerRegistry.executor;
                Objects.requireNonNull(record);
                executor.execute(new ListenerRunnable(record, inAppMessage, 1));
            }
        }
    }
