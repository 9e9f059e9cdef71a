/*
 * Builds the search screen's view model for a ViewModelProvider, handing it the application object
 * that the factory holds.
 */
package com.example.tiktok.screen.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.tiktok.BaseApplication;

public final class SearchViewModelFactory implements ViewModelProvider.Factory {
    private final BaseApplication application;

    public SearchViewModelFactory(BaseApplication application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel.class gets a
        // SearchViewModel too; any unrelated class falls through to the exception.
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(application);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    public final BaseApplication getApplication() {
        return application;
    }
}
