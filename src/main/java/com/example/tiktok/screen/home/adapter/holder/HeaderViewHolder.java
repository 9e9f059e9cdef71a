/*
 * Drives the link input header of the home list: the text field, the paste and download buttons,
 * and a spinning progress icon. Each edit is pushed to the view model's input text, and catching
 * reads the link back from the view model rather than from the field. build wires the text
 * watcher, resets and then applies the catching state, syncs the field from the view model and
 * attaches the button clicks. While catching, the input and buttons are disabled and the progress
 * icon spins in place of the download icon.
 */
package com.example.tiktok.screen.home.adapter.holder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.databinding.HomeHeaderItemBinding;
import com.example.tiktok.screen.BaseCatcherViewModel;
import com.snapmate.tiktokdownloadernowatermark.R;

import utils.ImageBinder;
import utils.StatusTextFormatter;

import clicklisteners.EditorActionListener;

import catchmodel.CatchResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static final Companion Companion = new Companion(null);

    private final HomeHeaderItemBinding binding;
    private final BaseCatcherViewModel baseViewModel;
    /**
     * Started by setVisibilityView while catching and cancelled otherwise; the constructor is the
     * only place that assigns it.
     */
    private ObjectAnimator rotateAnimator;
    /**
     * Kept so that a rebind can remove the previous watcher before adding a new one; without this,
     * each build would stack another watcher and send every edit several times.
     */
    private TextWatcher linkWatcher;

    private final void initEditText() {
        final HomeHeaderItemBinding headerBinding = binding;
        // Action id 6 is the same one handleEditorAction accepts, so the keyboard's action key
        // submits the link.
        binding.linkEdt.setImeOptions(6);
        TextView linkEdt = headerBinding.linkEdt;
        Intrinsics.checkNotNullExpressionValue(linkEdt, "linkEdt");
        if (linkWatcher != null) {
            linkEdt.removeTextChangedListener(linkWatcher);
        }
        linkEdt.addTextChangedListener(linkWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Every change is written back to the view model as a plain string, including
                // changes made by setText in updateText or by paste.
                baseViewModel.updateInputText(String.valueOf(binding.linkEdt.getText()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        binding.linkEdt.setOnEditorActionListener(new EditorActionListener(this));
    }

    private static final boolean handleEditorAction(HeaderViewHolder headerViewHolder, TextView v, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(headerViewHolder, "this$0");
        boolean handled = false;
        // Only action id 6 starts a catch and is reported as handled; other actions return false
        // and keep their default handling.
        if (actionId == 6) {
            headerViewHolder.catchLink();
            handled = true;
        }

        return handled;
    }

    // Entry point used by the editor action listener
    public static boolean onLinkEditorAction(HeaderViewHolder holder, TextView view, int actionId, KeyEvent event) {
        return handleEditorAction(holder, view, actionId, event);
    }

    private final void onClick() {
        final HomeHeaderItemBinding headerBinding = this.binding;
        headerBinding.pasteBtn.setOnClickListener(this);
        headerBinding.downloadBtn.setOnClickListener(this);
    }

    /**
     * Shows exactly one of the download icon and the progress icon. The return value is Unit when
     * an animator was started or cancelled, and null when there is none.
     */
    private final kotlin.Unit setVisibilityView(boolean isCatching) {
        final HomeHeaderItemBinding headerBinding = binding;
        AppCompatImageView downloadIv = headerBinding.downloadIv;
        Intrinsics.checkNotNullExpressionValue(downloadIv, "downloadIv");
        ImageBinder.setVisible(downloadIv, !isCatching);
        AppCompatImageView progress = headerBinding.progress;
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        ImageBinder.setVisible(progress, isCatching);
        kotlin.Unit result = null;
        if (isCatching) {
            ObjectAnimator objectAnimator = this.rotateAnimator;
            if (objectAnimator == null) {
            } else {
                objectAnimator.start();
                result = kotlin.Unit.INSTANCE;
            }
        } else {
            ObjectAnimator objectAnimator2 = this.rotateAnimator;
            if (objectAnimator2 == null) {
            } else {
                objectAnimator2.cancel();
                result = kotlin.Unit.INSTANCE;
            }
        }

        return result;
    }

    public final void build(CatchResult.AdHeaderItem chItem) {
        Intrinsics.checkNotNullParameter(chItem, "header");
        initEditText();
        // The icons are first reset to not catching, and then updateState applies the header's
        // real flag, so a reused holder is reset before the flag is applied.
        setVisibilityView(false);
        updateState(chItem.catching);
        updateText();
        onClick();
    }

    public final void updateState(boolean catching) {
        HomeHeaderItemBinding homeHeaderItemBinding = this.binding;
        setVisibilityView(catching);
        binding.pasteBtn.setEnabled(!catching);
        binding.downloadBtn.setEnabled(!catching);
        binding.linkEdt.setEnabled(!catching);
    }

    public final void updateText() {
        // The field is rewritten only when it differs from the view model's text, because
        // rewriting on every bind would reset the cursor and set off the watcher again. For
        // example, a field holding "abc" while the view model holds an empty string is cleared and
        // loses focus.
        if (!Intrinsics.areEqual(this.baseViewModel.getInputText(), String.valueOf(this.binding.linkEdt.getText()))) {
            binding.linkEdt.setText(this.baseViewModel.getInputText());
            binding.linkEdt.clearFocus();
        }

    }

    private final void catchLink() {
        binding.linkEdt.clearFocus();
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        View downloadBtn = binding.downloadBtn;
        Intrinsics.checkNotNullExpressionValue(downloadBtn, "binding.downloadBtn");
        StatusTextFormatter.hideKeyboard(context, downloadBtn);
        // The link comes from the view model, which the watcher keeps in step with the field; an
        // empty string shows a toast and no catch starts.
        String termText = baseViewModel.getInputText();
        boolean isInvalid = termText.length() == 0;
        if (isInvalid) {
            Toast.makeText(binding.getRoot().getContext(),
                    binding.getRoot().getContext().getString(R.string.please_do_not_leave_the_link_blank),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        baseViewModel.catch_(termText);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (Intrinsics.areEqual(v, binding.pasteBtn)) {
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            CharSequence clipboardText = StatusTextFormatter.getClipboardText(context);
            // A null or empty clipboard ends the click without catching, so paste never submits an
            // empty link.
            boolean isInvalid = (clipboardText == null) || clipboardText.length() == 0;
            if (isInvalid) {
                return;
            }

            // setText runs the watcher, so the pasted text reaches the view model before catchLink
            // reads it.
            binding.linkEdt.setText(clipboardText);
        } else if (!Intrinsics.areEqual(v, binding.downloadBtn)) {
            // Clicks from views other than paste or download end here; a download click falls
            // through to catchLink with the current text.
            return;
        }

        catchLink();
    }

    public HeaderViewHolder(HomeHeaderItemBinding binding, BaseCatcherViewModel baseViewModel) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(baseViewModel, "baseViewModel");
        this.binding = binding;
        this.baseViewModel = baseViewModel;
        // One full turn of the progress icon every 600 ms, repeated forever at constant speed,
        // makes the catching spinner.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.progress, "rotation", new float[]{0.0F, 360.0F});
        objectAnimator.setDuration(600L);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator = objectAnimator;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
