/*
 * Full-screen host for in-house ads. startInHouseAd packs the ad data, session id, view type, ad
 * type name and an optional title into intent extras and launches the activity. onCreate reads the
 * extras back, turns the type name into a typeId, uses it to pick a layout enum, and builds an
 * AdBase controller that then receives the lifecycle calls. A failure to launch or to build the
 * controller goes to reportError, which notifies the session's listener and removes it. The
 * activity finishes whenever no controller was built.
 */
package com.garterix.inhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.snapmate.tiktokdownloadernowatermark.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.openad.AdType;
import appwall.AppWallAdType;
import core.AdBase;
import core.AdCallbackRegistry;
import ads.request.AppResult;
import ads.types.AdTypes;
import layouttype.AdLayoutType;
import layouttype.RewardedLayoutType;

public class InHouseAdActivity extends AppCompatActivity {

    public AdBase controller;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept null on every failure path, so those paths end in finish() below.
        AdBase controller = null;
        Bundle bundle = getIntent().getExtras();
        // When the intent has no extras, no error is reported and the activity just finishes.
        if (bundle != null) {
            List<AppResult> dataList = bundle.getParcelableArrayList("adDataList");
            int sessionId = bundle.getInt("sessionId");
            String viewType = bundle.getString("viewType");
            String adType = bundle.getString("adType");
            String title = bundle.getString("AD_KEY_TITLE", getString(R.string.inhouse_more_app_from_us));
            int typeId = AdTypes.typeId(adType);
            // getInt returns 0 for a missing key, so a session id of 0 is treated as missing data.
            if (dataList != null && !dataList.isEmpty() && sessionId != 0 && viewType != null) {
                try {
                    // Type ids 3, 4 and 5 build from the first data entry only. Type id 6 uses the
                    // whole list and the title. Any other id is reported as an error.
                    switch (typeId - 1) {
                        case 2:
                            controller = AdLayoutType.valueOf(viewType).createAd(InHouseAdActivity.this, sessionId, dataList.get(0));
                            break;
                        case 3:
                            controller = RewardedLayoutType.valueOf(viewType).createAd(InHouseAdActivity.this, sessionId, dataList.get(0));
                            break;
                        case 4:
                            controller = AdType.valueOf(viewType).createAd(InHouseAdActivity.this, sessionId, dataList.get(0));
                            break;
                        case 5:
                            controller = AppWallAdType.valueOf(viewType).createAd(InHouseAdActivity.this, sessionId, dataList, title);
                            break;
                        default:
                            reportError(sessionId, "Can't find controller for this data!");
                    }
                } catch (Exception e) {
                    reportError(sessionId, "Can't create controller : " + e.getMessage());
                }
            } else {
                reportError(sessionId, "Activity start with some data loose!");
            }
        }
        this.controller = controller;
        if (this.controller == null) {
            finish();
        } else {
            this.controller.create(savedInstanceState);
        }
    }

    /**
     * Convenience wrapper for a single ad, with no title, so the default string is used.
     */
    public static void startInHouseAdWithAd(Activity activity, int typeId, int sessionId, AppResult data, String viewType) {
        startInHouseAd(activity, typeId, sessionId, Collections.singletonList(data), viewType, null);
    }

    public static void startInHouseAd(Activity activity, int typeId, int sessionId, List<AppResult> dataList, String viewType, @Nullable String title) {
        Bundle bundle = new Bundle();
        // putParcelableArrayList takes an ArrayList, so the list is copied into one.
        bundle.putParcelableArrayList("adDataList", new ArrayList<>(dataList));
        bundle.putInt("sessionId", sessionId);
        bundle.putString("viewType", viewType);
        bundle.putString("adType", AdTypes.typeName(typeId));
        if (title != null) {
            bundle.putString("AD_KEY_TITLE", title.trim());
        }
        Intent intent = new Intent(activity, InHouseAdActivity.class);
        // NEW_TASK lets the activity start even when the caller's context is not in a task of its
        // own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            reportError(sessionId, "Can't start activity error : " + e.getMessage());
        }
    }

    public static void reportError(int sessionId, String error) {
        // The listener is notified first and then removed, so a session reports a failure only
        // once through this path.
        AdCallbackRegistry.getInstance().getListener(sessionId).onAdFailed(error);
        AdCallbackRegistry.getInstance().remove(sessionId);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so onAdOpened can fire again after
        // the activity returns from the background.
        if (controller != null && controller.eventListener != null) {
            controller.eventListener.onAdOpened();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (controller != null) {
            controller.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (controller != null) {
            controller.resume();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // The controller is destroyed before the superclass tears down the activity.
        if (controller != null) {
            controller.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored unless the controller enables it.
        if (controller != null && controller.backPressEnabled) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
