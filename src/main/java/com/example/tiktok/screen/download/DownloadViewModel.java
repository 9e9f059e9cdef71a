/*
 * Holds the download screen's empty-list event and current sort type. The sort type starts from
 * the saved preference, and each change is saved under the "SORT_BY" key.
 */
package com.example.tiktok.screen.download;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.lifecycle2.SingleLiveEvent;

import pg.j_2;

import prefs.AppContextHolder;
import prefs.AppPrefs;

import sorting.SortTypes;

public class DownloadViewModel extends ViewModel {
    private final SingleLiveEvent<Boolean> _emptyList = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> emptyList = this._emptyList;
    /**
     * The initial sort type is read once, when the view model is built, from the saved setting in
     * the application context.
     */
    private final MutableLiveData<SortType> _sortType = new MutableLiveData<>(SortTypes.getSavedSortType(AppContextHolder.get()));
    private final LiveData<SortType> sortType = this._sortType;

    public final SingleLiveEvent<Boolean> getEmptyList() {
        return this.emptyList;
    }

    public final LiveData<SortType> getSortType() {
        return this.sortType;
    }

    public final void setSortType(SortType sortType2) {
        j_2.e(sortType2, "type");
        // The new type is compared with the saved type, not with the LiveData value. Choosing the
        // type already saved emits nothing and writes nothing. Choosing a different one publishes
        // it and then stores its value string.
        if (sortType2 != SortTypes.getSavedSortType(AppContextHolder.get())) {
            this._sortType.setValue(sortType2);
            String str = sortType2.value;
            j_2.e("SORT_BY", "key");
            j_2.e(str, "value");
            SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
            // When AppPrefs.sharedPreferences is not set, the throw raises a NullPointerException;
            // the LiveData has already been updated by then.
            if (sharedPreferences != null) {
                sharedPreferences.edit().putString("SORT_BY", str).apply();
            } else {
                j_2.l("sharedPreferences");
                throw null;
            }
        }
    }

    /**
     * Sends whether a tab's list is empty; DownloadFragment expands the app bar on true.
     */
    public final void setStatusListInsideTab(boolean z) {
        this._emptyList.setValue(Boolean.valueOf(z));
    }
}
