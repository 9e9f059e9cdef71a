/*
 * Observer whose onChanged either opens the image chooser from the home screen when a catch item
 * arrives, or rewrites the settings popup's downloads-left label with a highlighted value. For
 * kind 1 the item's JSON images and audio strings are packed into a ChooseCatchImageAction and
 * handed, with the home fragment's NavController, to CoreUtils.enqueueIfAbsent. For other kinds
 * the label shows the unlimited wording for premium users and the emitted remaining count for
 * everyone else.
 */
package app.callbacks;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.snapmate.tiktokdownloadernowatermark.R;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.actions.ChooseCatchImageAction;
import androidx.core.content.ContextCompat;
import fenreria.core.CoreUtils;
import app.home.HomeFragment;
import app.media.CatchImageItem;
import androidx.navigation.NavController;
import app.ui2.SettingsPopup;
import androidx.navigation.fragment.NavHostFragment;

/**
 * One observer serves several screens. kind picks the branch and target is cast to whatever that
 * branch expects, so a kind paired with the wrong target type throws ClassCastException.
 */
public final class MultiCallback2 implements Observer {
        public final int kind;
        public final Object target;

        /**
         * Arguments come as target then kind, the reverse of the field order.
         */
        public MultiCallback2(Object obj, int i) {
            this.kind = i;
            this.target = obj;
        } 

        @Override
        public final void onChanged(Object obj) {
            // Kind 1 has its own branch. Every other kind falls to the SettingsPopup branch.
            switch(kind) {
                case 1:
                    HomeFragment homeFragment = (HomeFragment)target;
                    CatchImageItem catchImageItem = (CatchImageItem)obj;
                    Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                    // A null item is ignored, so no navigation happens.
                    if (catchImageItem == null) return;
                    NavController navController = NavHostFragment.findNavController(homeFragment);
                    String str = catchImageItem.getJsonImages();
                    String str2 = catchImageItem.getJsonAudio();
                    // Both JSON strings must be non-null, because a null one makes the Kotlin
                    // check throw.
                    Intrinsics.checkNotNullParameter(str, "images");
                    Intrinsics.checkNotNullParameter(str2, "audio");
                    CoreUtils.enqueueIfAbsent(navController, new ChooseCatchImageAction(str, str2));
                    return;
                default:
                    SettingsPopup settingsPopup = (SettingsPopup)target;
                    Integer num = (Integer)obj;
                    int i4 = SettingsPopup.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(settingsPopup, "this$0");
                    TextView textView2 = settingsPopup.binding.downloadLeftButton;
                    SpannableStringBuilder spannableStringBuilder;
                    // Premium status is read from the session at each emission, so for premium
                    // users the emitted count is not used at all.
                    if (settingsPopup.userSession.isPremium()) {
                        Context context = settingsPopup.activity;
                        String string2 = context.getString(R.string.unlimited);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.unlimited)");
                        Locale locale2 = Locale.ENGLISH;
                        String string3 = context.getString(R.string.form_downloads_enjoy);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.form_downloads_enjoy)");
                        // Formatting with Locale.ENGLISH keeps the output independent of the
                        // device locale.
                        String format2 = String.format(locale2, string3, Arrays.copyOf(new Object[]{string2}, 1));
                        Intrinsics.checkNotNullExpressionValue(format2, "format(locale, format, *args)");
                        // The coloured span covers the first occurrence of the inserted word in
                        // the formatted sentence, so the format resource must produce that word.
                        int indexOf$default = format2.indexOf(string2);
                        int length = string2.length() + indexOf$default;
                        spannableStringBuilder = new SpannableStringBuilder(format2);
                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                        // the span is not coloured.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.setting_count_color)), indexOf$default, length, 33);
                    } else {
                        Context context2 = settingsPopup.activity;
                        // Only this branch requires a non-null count, and a null emission throws
                        // here.
                        Intrinsics.checkNotNullExpressionValue(num, "it");
                        String valueOf = String.valueOf(num.intValue());
                        Locale locale3 = Locale.ENGLISH;
                        String string4 = context2.getString(R.string.you_have_number_download_left);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.you_have_number_download_left)");
                        String format3 = String.format(locale3, string4, Arrays.copyOf(new Object[]{valueOf}, 1));
                        Intrinsics.checkNotNullExpressionValue(format3, "format(locale, format, *args)");
                        // For example, if the sentence were "You have 5 downloads left", valueOf
                        // is "5", the index is 9 and the end is 10, so only the digit is coloured.
                        int indexOf$default2 = format3.indexOf(valueOf);
                        int length2 = valueOf.length() + indexOf$default2;
                        spannableStringBuilder = new SpannableStringBuilder(format3);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context2, R.color.setting_count_color)), indexOf$default2, length2, 33);
                    }
                    textView2.setText(spannableStringBuilder);
                    return;
            }
        }
    }
