/*
 * Shows a full-width policy dialog pinned to the bottom of the screen over a half-dimmed window
 * with a transparent background. It wires its close and policy texts to click listeners, each
 * built with this dialog and a numeric code.
 */
package inhouse;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.snapmate.tiktokdownloadernowatermark.R;

import app.callbacks.ButtonClickListener;

import recommend.AdsFailedCloseClickListener;

public final class InHousePolicyDialog extends Dialog {

    public InHousePolicyDialog(@NonNull Context context) {
        super(context, R.style.InHousePolicyDialogTheme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inhouse_ads_policy_dialog);

        // Set after setContentView: WRAP_CONTENT lets the layout choose the height, and the
        // transparent background leaves only the layout's own drawing visible.
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0.5F);

        //region Find views
        AppCompatTextView closeTxt = findViewById(R.id.close_txt);
        AppCompatTextView policyTxt = findViewById(R.id.policy_txt);
        //endregion

        if(closeTxt != null){
            // The listener is attached only when the view exists, so a layout lacking either text
            // still opens, and the same guard covers policyTxt below.
            closeTxt.setOnClickListener(new AdsFailedCloseClickListener(this, 6));
        }

        if(policyTxt != null){
            policyTxt.setOnClickListener(new ButtonClickListener(this, 5));
        }


    }

    public static final int DEFAULT_CODE = 0;

}
