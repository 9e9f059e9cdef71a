package app.callbacks;

import android.database.Cursor;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.tiktok.activities.MainActivity;
import com.example.tiktok.screen.dialog.subscription.month.SaleMonthDialog;
import com.example.tiktok.screen.images.ChooseCatchImageFragment;
import com.snapmate.tiktokdownloadernowatermark.R;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import adbase.AdBase;
import ads.callback.AdEventListener;
import ads.callback.NativeAdLoadListener;
import ads.request.AppResult;
import ads.appwall.AppWallPlainAds;
import app.download.viewmodel.AudioFragment;
import kotlin.jvm.internal.Intrinsics;
import app.binding.AudioItemBaseBinding;
import app.binding.BigSaleBindingBase;
import app.binding.ListBinding;
import app.ui.dialogs.RateDialog;
import app.util.LogUtils;
import listeners.ListenerQueue;
import mapping.CursorMapper;
import app.download4.DownloadInfo;
import persistence.EventStore;
import player.Constants;
import player.Contract;
import player.Presenter;
import app.ads3.AdPreferences;
import store.AppStoreHelper;
import text.TextSpanUtils;
import bo.ArrayIterators;
import kotlin.Pair;

/** Multi-dispatch callback for several listener interfaces; the branch index selects the observer action. */
public final class MultiCallback implements Observer, EventStore.BinderExecutor, ListenerQueue.EventBlocksEvent, NativeAdLoadListener {
    /**
     * The meaning of target depends on the entry point: apply expects a Map, onAdLoaded expects an
     * AppWallPlainAds, invoke expects a Presenter, and onChanged casts by branch.
     */
    public final Object target;
    public final int branch;
    public MultiCallback(Object target, int id) { this.target = target; this.branch = id; }
    /** Groups the cursor rows into sets of records keyed by the id in column 0. */
    @Override public final java.lang.Object apply(java.lang.Object obj) {
        // The map is filled in place and the method always returns null. Reading starts after the
        // cursor's current position, and the cursor is left open. Keys are boxed Long values, so
        // later lookups must use Long. For example, rows (5,a,b), (5,c,d), (7,e,f) give key 5 a
        // two-record set and key 7 a one-record set.
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        CursorMapper mapper = EventStore.DEFAULT_MAPPER;
        while (cursor.moveToNext()) {
            long currentId = cursor.getLong(0);
            Set items = (Set) map.get(currentId);
            if (items == null) {
                items = new HashSet<>();
                map.put(currentId, items);
            }
            String firstValue = cursor.getString(1);
            String secondValue = cursor.getString(2);
            EventStore.ItemRecord itemRecord = new EventStore.ItemRecord(firstValue, secondValue);
            items.add(itemRecord);
        }
        return null;
    }
    /**
     * The event listener is told about the click before the store is opened, and only if it is
     * set.
     */
    @Override public final void onAdLoaded(AppResult adData) {
        AdBase this$0 = (AppWallPlainAds) this.target;
        AdEventListener eventListener = this$0.eventListener;
        if (eventListener != null) {
            eventListener.onAdClicked();
        }
        String clickUrl = adData.clickUrl;
        String packageName = adData.packageName;
        AppStoreHelper.openStore(this$0.activity, clickUrl, packageName);
    }

    @Override public final void onChanged(java.lang.Object value) {
        int id = branch;
        switch (id) {
            case 0: {
                Object target = this.target;
                DownloadInfo downloadInfo = (DownloadInfo) value;
                MainActivity this$0 = (MainActivity) target;
                int i = MainActivity.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String videoId = downloadInfo.id;
                Intrinsics.checkNotNullParameter(videoId, "videoId");
                AdPreferences instance = AdPreferences.instance;
                Intrinsics.checkNotNull(instance);
                // The loaded flag is cleared before the rate dialog is shown, so one set of the
                // flag produces one dialog. AdPreferences.instance must be non-null here.
                boolean isLoaded = instance.loaded;
                if (isLoaded) {
                    AdPreferences instance2 = AdPreferences.instance;
                    Intrinsics.checkNotNull(instance2);
                    instance2.loaded = false;
                    new RateDialog(this$0, videoId).show();
                }
            } break;
            case 1: {
                Object target = this.target;
                Long time = (Long) value;
                SaleMonthDialog this$0 = (SaleMonthDialog) target;
                SaleMonthDialog.Companion companion = SaleMonthDialog.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(time, "time");
                long milli = time.longValue();
                // When isAtLeastOneDay holds, the three fields show days, hours and minutes.
                // Otherwise each field shifts down one unit, to hours, minutes and seconds.
                boolean isOverOneDay = ArrayIterators.isAtLeastOneDay(milli);
                Pair dayPair = isOverOneDay ? new Pair<>(ArrayIterators.formatDays(milli), this$0.getString(R.string.days)) : new Pair<>(ArrayIterators.formatHours(milli), this$0.getString(R.string.hours_dialog));
                Pair dayObj = isOverOneDay ? new Pair<>(ArrayIterators.formatHours(milli), this$0.getString(R.string.hours_dialog)) : new Pair<>(ArrayIterators.formatMinutes(milli), this$0.getString(R.string.mins));
                Pair minuteObj = isOverOneDay ? new Pair<>(ArrayIterators.formatMinutes(milli), this$0.getString(R.string.mins)) : new Pair<>(ArrayIterators.formatSeconds(milli), this$0.getString(R.string.secs));
                // The largest unit goes to priceUnitTxt, the middle unit to afterTimeTxt, and the
                // smallest to cancelAnytimeTxt.
                BigSaleBindingBase binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                TextView textView = binding.priceUnitTxt;
                int formatRes = R.string.unit_format;
                String format = this$0.getString(formatRes);
                Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.unit_format)");
                // unit_format takes two arguments in this order: the number text, then the unit
                // label. The number text is also passed to buildSpan with the formatted string.
                String formattedText = LogUtils.format(new Object[]{dayPair.getFirst(), dayPair.getSecond()}, 2, format, "format(format, *args)");
                Object firstObj = dayPair.getFirst();
                CharSequence span = TextSpanUtils.buildSpan(formattedText, (String) firstObj, 1.125f, 0, null, 12);
                textView.setText(span);
                BigSaleBindingBase binding1 = this$0.binding;
                Intrinsics.checkNotNull(binding1);
                TextView textView1 = binding1.afterTimeTxt;
                String format2 = this$0.getString(formatRes);
                Intrinsics.checkNotNullExpressionValue(format2, "getString(R.string.unit_format)");
                String dayText = LogUtils.format(new Object[]{dayObj.getFirst(), dayObj.getSecond()}, 2, format2, "format(format, *args)");
                span = TextSpanUtils.buildSpan(dayText, (String) dayObj.getFirst(), 1.125f, 0, null, 12);
                textView1.setText(span);
                BigSaleBindingBase binding2 = this$0.binding;
                Intrinsics.checkNotNull(binding2);
                TextView textView2 = binding2.cancelAnytimeTxt;
                String format3 = this$0.getString(formatRes);
                Intrinsics.checkNotNullExpressionValue(format3, "getString(R.string.unit_format)");
                String minuteText = LogUtils.format(new Object[]{minuteObj.getFirst(), minuteObj.getSecond()}, 2, format3, "format(format, *args)");
                span = TextSpanUtils.buildSpan(minuteText, (String) minuteObj.getFirst(), 1.125f, 0, null, 12);
                textView2.setText(span);
            } break;
            case 2: {
                Object target = this.target;
                Boolean isPlaying = (Boolean) value;
                AudioFragment this$0 = (AudioFragment) target;
                int i = AudioFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ListBinding binding3 = this$0.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.setLoadingState(isPlaying);
            } break;
            default: {
                Object target = this.target;
                Long time = (Long) value;
                ChooseCatchImageFragment this$0 = (ChooseCatchImageFragment) target;
                int i = ChooseCatchImageFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AudioItemBaseBinding binding4 = this$0.binding;
                Intrinsics.checkNotNull(binding4);
                // time is narrowed from long to int, so values above Integer.MAX_VALUE wrap. A
                // null time throws when unboxed.
                int maxValue = (int) time.longValue();
                binding4.progressView.setMax(maxValue);
            } break;
        }
    }
    @Override public final void invoke(java.lang.Object value) {
        Object target = this.target;
        Contract.EditorBuilder editor = (Contract.EditorBuilder) value;
        Presenter this$0 = (Presenter) target;
        int defaultMode = Constants.DEFAULT_MODE;
        boolean isShowing = this$0.isShowing;
        // The editor is refreshed first, and then the presenter's current showing state is
        // applied.
        editor.refresh();
        editor.setShowing(this$0.isShowing);
    }
}
