/*
 * Handles a click according to index. 0 closes the billing screen and 1 dismisses the
 * get-more-count dialog. Any other value collects a cancellation reason and device details from
 * the reason dialog, opens an email chooser with them, then dismisses that dialog. fragment must
 * have the type that index expects, or the cast throws ClassCastException.
 */
package billing3;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.binding.FilterSearchBinding;
import app.dialog.GetMoreCountDialog;
import app.util.TlsVersions;

import kotlin.jvm.internal.Intrinsics;

import com.example.tiktok.screen.billing.BillingFragment;
import com.example.tiktok.screen.dialog.subscription.reason.ReasonDialog;
import com.snapmate.tiktokdownloadernowatermark.R;

import java.util.Arrays;

public final class ClickHandler implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                BillingFragment billingFragment = (BillingFragment) fragment;

                int i = BillingFragment.INITIAL_ITEM_INDEX;
                // Throws if the fragment is null before the close handler runs.
                Intrinsics.checkNotNullParameter(billingFragment, "this$0");
                billingFragment.onCloseClicked();
            } break;
            case 1: {
                GetMoreCountDialog getMoreCountDialog = (GetMoreCountDialog) fragment;

                int i = GetMoreCountDialog.requestCode;
                Intrinsics.checkNotNullParameter(getMoreCountDialog, "this$0");
                getMoreCountDialog.dismiss();
            } break;
            default: {
                ReasonDialog reasonDialog = (ReasonDialog) fragment;
                int i = ReasonDialog.noReason;
                Intrinsics.checkNotNullParameter(reasonDialog, "this$0");
                // Binds the dialog's root view on each click instead of keeping a binding.
                // requireView throws if the dialog has no view.
                FilterSearchBinding binding = FilterSearchBinding.bind(reasonDialog.requireView());
                Intrinsics.checkNotNull(binding);
                String value = String.valueOf(binding.editText.getText());
                FilterSearchBinding binding2 = binding;
                Intrinsics.checkNotNull(binding2);
                int checkedRadioButtonId = binding2.radioGroup.getCheckedRadioButtonId();// get selected radio button from radioGroup
                FilterSearchBinding binding3 = binding;
                Intrinsics.checkNotNull(binding3);
                RadioButton radioButton = (RadioButton) binding3.getRoot().findViewById(checkedRadioButtonId);// find the radiobutton by returned id
                String content = radioButton.getText().toString();
                String model = Build.MODEL;
                // The country name comes from the configuration locale and is shown in the
                // device's default language.
                String country = reasonDialog.requireContext().getResources().getConfiguration().locale.getDisplayCountry();
                int sdk = Build.VERSION.SDK_INT;
                // The body starts with a separator line, then one "Label : value" line each for
                // model, locale country, Android SDK level and app version. The chosen reason and
                // the typed description follow. For example, SDK 33 yields the line "Android :
                // 33".
                StringBuilder builder = TlsVersions.concat5("\n\n-----------------------------\n", "Model : ", model, "\n", "Locale : ");
                builder.append(country);
                builder.append("\n");
                builder.append("Android : ");
                builder.append(sdk);
                builder.append("\n").append("Version : ").append("1.4.5").append("\n");
                builder.append("Cancellation reason: ").append(content).append("\n").append("Description: ");
                builder.append(value);
                Context context = reasonDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String sb = builder.toString();
                Intrinsics.checkNotNullExpressionValue(sb, "builder.toString()");
                // Single recipient passed as the EMAIL extra, which takes a string array.
                String str = "support@mailbox.example";
                // Any exception while building the subject or starting the chooser shows the toast
                // instead. dismiss() still runs after either path.
                try {
                    String string = context.getString(R.string.cancel_subscription_from_app);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cancel_subscription_from_app)");
                    Object[] args = new Object[] {context.getString(R.string.app_name)};
                    // The subject is the string resource with the app name filled into its format
                    // placeholder.
                    String format = String.format(string, Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    Intent build = new Intent("android.intent.action.SEND");
                    // The message/rfc822 type steers the chooser toward apps that handle email
                    // messages.
                    build.setType("message/rfc822");
                    build.putExtra("android.intent.extra.EMAIL", new String[]{str});
                    build.putExtra("android.intent.extra.SUBJECT", format);
                    build.putExtra("android.intent.extra.TEXT", sb);
                    context.startActivity(Intent.createChooser(build, context.getString(R.string.send_mail)));
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.there_are_no_email_clients_installed), Toast.LENGTH_SHORT).show();
                }
                reasonDialog.dismiss();
            } break;
        }
    }
    public final int index;
    public final Fragment fragment;
      /**
       * index picks the branch for good. Both fields are final, so each handler is tied to one
       * action and one fragment.
       */
      public ClickHandler(Fragment fragment, int index) {
          this.index = index;
        this.fragment = fragment;
    }

}
