/*
 * Shows a tutorial row that collapses and expands when its root is tapped, keeping a flag in
 * shared preferences under TUTORIAL_EXPAND. build makes a TutorialExpander over the body container
 * and arrow icon from the stored flag, and onClick saves the expander's flag and then flips it.
 * build must run before the first tap, because onClick uses the expander that build creates.
 */
package com.example.tiktok.screen.home.adapter.holder;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.databinding.HomeTutorialItemBinding;
import com.snapmate.tiktokdownloadernowatermark.R;

import prefs.AppPrefs;

import tutorial.TutorialExpander;

public final class TutorialViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	public static final Companion Companion = new Companion();
	private TutorialExpander tutorialView;
	private final HomeTutorialItemBinding binding;

	public TutorialViewHolder(HomeTutorialItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
		binding.getRoot().setOnClickListener(this);
	}

	public final void build() {
		HomeTutorialItemBinding bin = this.binding;
		SharedPreferences preferences = AppPrefs.sharedPreferences;
		// With no stored value the flag defaults to true.
		TutorialExpander expander = new TutorialExpander(bin.expandCt, bin.expandIv, preferences.getBoolean("TUTORIAL_EXPAND", true));
		this.tutorialView = expander;

		View body = bin.expandCt;
		if (expander.expanded) {
			AppCompatImageView icon = expander.icon;
			icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), R.drawable.home_narrow_icon));
			expander.toggle();
			// After either branch the flag holds the opposite of the stored value: stored true
			// leaves expanded false, and the else branch turns stored false into true.
			expander.expanded = false;
		} else {
			AppCompatImageView icon = expander.icon;
			icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), R.drawable.home_expand_icon));
			// Height 0 plus requestLayout hides the body directly, without calling toggle.
			body.getLayoutParams().height = 0;
			body.requestLayout();
			expander.expanded = true;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(this.binding.getRoot())) {
			TutorialExpander expander = this.tutorialView;
			boolean isExpand = expander.expanded;
			SharedPreferences preferences = AppPrefs.sharedPreferences;
			// The value saved is the flag before this tap flips it.
			preferences.edit().putBoolean("TUTORIAL_EXPAND", isExpand).apply();
			expander = this.tutorialView;
			boolean wasExpanded = expander.expanded;
			expander.toggle();
			expander.expanded = !wasExpanded;
		}

	}

	public static final class Companion {
		private Companion() {
		}
	}
}
