/*
 * Binds a status row for a catch attempt: build hands the item's state to the data-binding layout
 * and wires its no-data, error-link and network buttons to the same retry.
 */
package com.example.tiktok.screen.home.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.databinding.HomeStateItemBinding;
import com.example.tiktok.screen.BaseCatcherViewModel;

import model.CatchResult;

public final class StateItemViewHolder extends RecyclerView.ViewHolder {
	public static final Companion Companion = new Companion();
	private final HomeStateItemBinding viewBinding;
	private final BaseCatcherViewModel baseViewModel;

	public StateItemViewHolder(HomeStateItemBinding viewBinding, BaseCatcherViewModel baseViewModel) {
		super(viewBinding.getRoot());
		this.viewBinding = viewBinding;
		this.baseViewModel = baseViewModel;
	}

	/**
	 * Reads the input text from the shared view model at click time, so a retry uses whatever text
	 * is current then rather than the text at bind time.
	 */
	private final void catchLink() {
		BaseCatcherViewModel viewModel = this.baseViewModel;
		BaseCatcherViewModel source = this.baseViewModel;
		viewModel.catch_(source.getInputText());
	}

	public final void build(CatchResult.LoadingItem stateItem) {
		HomeStateItemBinding binding = this.viewBinding;
		binding.setState(stateItem.state);
		// Every state button retries catching the current input link
		binding.nodataBtn.setOnClickListener(view -> catchLink());
		binding.errorLinkBtn.setOnClickListener(view -> catchLink());
		binding.networkBtn.setOnClickListener(view -> catchLink());
	}

	public static final class Companion {
		private Companion() {
		}
	}
}
