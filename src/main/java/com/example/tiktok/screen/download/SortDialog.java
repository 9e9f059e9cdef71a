/*
 * Shows a bottom-sheet dialog with three sort buttons for title, time and duration. It pre-checks
 * the button that matches the stored sort preference, then reports the tapped choice to the
 * supplied callback as a SortType and closes. onCreate inflates the binding and must run before
 * initViews, initOnClick or onClick, because each of them fails with an uninitialized-property
 * error while binding is null. onAttachedToWindow stretches the window to the full display width
 * and gives it a transparent background.
 */
package com.example.tiktok.screen.download;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.example.tiktok.databinding.SortDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.snapmate.tiktokdownloadernowatermark.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import preferences.SortPreferences;

import app.ui.ClickListenerKt;

public final class SortDialog extends BottomSheetDialog implements android.view.View.OnClickListener {

    /**
     * Assigned only in onCreate. Until then it is null, and every reader below turns that into an
     * uninitialized-property exception.
     */
    private SortDialogBinding binding;

    /**
     * Receives the chosen SortType. It is called at most once per click, just before dismiss.
     */
    private final Function1<SortType, Unit> listener;

    public SortDialog(Context context, Function1<? super SortType, Unit> listener) {
        super(context, R.style.ShareBottomSheetDialogTheme);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");

        // The cast only narrows the wildcard type, and the dialog passes nothing but SortType
        // values into it.
        this.listener = (Function1<SortType, Unit>) listener;
    }

    private final void initOnClick() {
        SortDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // These three IDs are the only ones onClick matches, so a button added here also needs a
        // matching branch there.
        android.view.View[] views = {(View) binding.sortTitleBtn,
                (View) binding.sortTimeBtn,
                (View) binding.sortDurationBtn};

        // Hands this dialog, as the click handler, to the helper together with the three buttons.
        ClickListenerKt.setOnClickListeners((View.OnClickListener) this, views);
    }

    private final void initViews() {
        SortDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The stored value is compared as an exact, case-sensitive string. If the preference holds
        // none of "title", "time" or "duration", or is null, all three buttons stay unchecked. The
        // preference is read anew for each button.
        binding.sortTitleBtn.setChecked(isSortType(SortPreferences.getSortType(), "title"));
        binding.sortTimeBtn.setChecked(isSortType(SortPreferences.getSortType(), "time"));
        binding.sortDurationBtn.setChecked(isSortType(SortPreferences.getSortType(), "duration"));
    }

    private final boolean isSortType(String current, String type) {
        return Intrinsics.areEqual(current, type);
    }

    public final Function1<SortType, Unit> getListener() {
        return listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // Full display width in pixels. Paired with -1 (match parent) for the height below, the
        // window covers the whole screen.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;

        // Colour 0 is fully transparent, so only the sheet layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(width, -1);
    }

    @Override
    public void onClick(View view) {
        // A null view yields a null ID that matches no branch, so no callback fires and the dialog
        // stays open.
        Integer clickedId = view != null ? Integer.valueOf(view.getId()) : null;

        SortDialogBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int titleBtnId = titleBinding.sortTitleBtn.getId();
        // Branches are tried in title, time, duration order. The first ID match invokes the
        // listener, dismisses the dialog and returns, so at most one SortType is reported per
        // click.
        if (clickedId != null && titleBtnId == clickedId.intValue()) {
            listener.invoke(SortType.TITLE);
            dismiss();
            return;
        }

        SortDialogBinding timeBinding = this.binding;

        if (timeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int timeBtnId = timeBinding.sortTimeBtn.getId();
        if (clickedId != null && timeBtnId == clickedId.intValue()) {

            listener.invoke(SortType.TIME);
            dismiss();
            return;
        }

        SortDialogBinding durationBinding = this.binding;
        if (durationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        int durationBtnId = durationBinding.sortDurationBtn.getId();
        // An ID that matches none of the three buttons leaves the dialog open with no callback.
        if (clickedId != null && durationBtnId == clickedId.intValue()) {
            listener.invoke(SortType.DURATION);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SortDialogBinding binding = SortDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        setContentView(binding.getRoot());
        // Both initViews and initOnClick read binding, so they must come after its assignment.
        initViews();
        initOnClick();
    }
}
