/*
 * Starts up the ad system through a content provider that holds no data. Android calls attachInfo
 * when it creates the provider, before Application.onCreate, and this override creates the global
 * AdManager there with the given context. Every query and change method returns null or 0 without
 * doing anything.
 */
package com.garterix.ads.mediation.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ads.manager.AdManager;
public class MediationAdInitProvider extends ContentProvider {

    @Override
    public final void attachInfo(Context context, ProviderInfo info) {
        // The superclass call runs first so the provider's context and info are set before
        // AdManager is built.
        super.attachInfo(context, info);
        //create globalInstance
        AdManager.instance = new AdManager(context);
    }

    @Override
    public final boolean onCreate() {
        // AdManager has already been created in attachInfo, so nothing else is set up here.
        return false;
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

}
