/*
 * Shows a themed exit confirmation dialog with room for a native ad. The constructor inflates the
 * layout and wires the cancel and confirm buttons to onClick, and setAdVisible switches the ad
 * area on or off once an ad has loaded or failed. Button taps dismiss the dialog first and then
 * notify the listener if one is set.
 */
package ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class ExitAdDialog extends Dialog implements View.OnClickListener {
    public final Context context;
    /**
     * Optional; when null, the buttons still dismiss the dialog.
     */
    public ExitAdDialogListener listener;
    /**
     * ExitNativeAdListener clears this container and puts the rendered ad into it.
     */
    public final FrameLayout adContainer;

    public ExitAdDialog(@NonNull Context activity) {
        super(activity, R.style.DialogExitNativeAdTheme);
        context = activity;
        setContentView(R.layout.dialog_exit_native_ad);
        // Dismissal by an outside touch goes through the Dialog itself, not onClick, so neither
        // listener method runs for it.
        setCanceledOnTouchOutside(true);

        TextView title = findViewById(R.id.ad_matrix_dialog_exit_with_ad_title);
        TextView cancel = findViewById(R.id.ad_matrix_dialog_exit_with_ad_cancel);
        TextView confirm = findViewById(R.id.ad_matrix_dialog_exit_with_ad_confirm);

        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        adContainer = findViewById(R.id.ad_matrix_dialog_ad_container);
    }

    /**
     * When flag is true the container is shown and the loading view hidden; when false only the ad
     * layout and the two chain views are hidden and the loading view keeps its state.
     */
    public static void setAdVisible(ExitAdDialog dialog, boolean flag) {
        int visibility = flag ? View.VISIBLE : View.GONE;
        if(flag) {
            dialog.findViewById(R.id.ad_matrix_dialog_ad_container).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.ad_matrix_dialog_ad_loading).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.ad_matrix_dialog_ad_layout).setVisibility(visibility);
        dialog.findViewById(R.id.ad_matrix_dialog_chain_1).setVisibility(visibility);
        dialog.findViewById(R.id.ad_matrix_dialog_chain_2).setVisibility(visibility);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (null != window) {
            // Applied once a window exists so the dialog spans the full width while its height
            // follows its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.ad_matrix_dialog_root_view) {
            dismiss();
        } else if (v.getId() == R.id.ad_matrix_dialog_exit_with_ad_cancel) {
            // The dialog is already dismissed by the time the listener is called.
            dismiss();
            if (this.listener != null) {
                listener.onCancel();
            }
        } else if (v.getId() == R.id.ad_matrix_dialog_exit_with_ad_confirm) {
            dismiss();
            if (this.listener != null) {
                listener.onConfirm();
            }
        }
    }

    public interface ExitAdDialogListener {
        void onConfirm();

        void onCancel();
    }
}
