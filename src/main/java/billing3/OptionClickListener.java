/*
 * Runs a click's action after casting target to the type that index expects. The actions finish
 * the host activity, run an optional action and close a dialog, pause or resume a download, or
 * close a popup and open a social page. Index 2 and values above 4 match no case, so those clicks
 * do nothing.
 */
package billing3;

import android.view.View;

import app.dialog.AdsTryAgainDialog;
import app.download4.DownloadInfo;
import app.downloads.DownloadViewHolder;
import app.media.ListItem;
import app.ui.AppUtilsKt;
import app.ui2.SettingsPopup;

import kotlin.jvm.internal.Intrinsics;

import com.example.tiktok.screen.billing.OnBoardingFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;


/**
 * index picks the target type: 0 OnBoardingFragment, 1 AdsTryAgainDialog, 3 DownloadViewHolder
 * and 4 SettingsPopup.
 */
public final class OptionClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View v) {
    switch (index) {
      case 0: {
        OnBoardingFragment onBoardingFragment = (OnBoardingFragment) target;
        int i = OnBoardingFragment.INITIAL_ITEM_INDEX;
        Intrinsics.checkNotNullParameter(onBoardingFragment, "this$0");
        // Finishes the host activity, which closes the onboarding flow with it.
        onBoardingFragment.requireActivity().finish();
      } break;
      case 1: {
        AdsTryAgainDialog adsTryAgainDialog = (AdsTryAgainDialog) target;

        int i = AdsTryAgainDialog.requestCode;
        Intrinsics.checkNotNullParameter(adsTryAgainDialog, "this$0");
        Function0<Unit> onActionClick = adsTryAgainDialog.getOnActionClick();
        if (onActionClick != null) {
          // The action runs before dismiss, and only if one was set.
          onActionClick.invoke();
        }
        adsTryAgainDialog.dismiss();
      } break;
      case 3: {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) target;
        Intrinsics.checkNotNullParameter(downloadViewHolder, "this$0");
        // If no item is bound, or the item has no download info, the click does nothing. Otherwise
        // the download info goes to the view model's pauseOrResume.
        ListItem.AudioItem audioItem = downloadViewHolder.item;
        if (audioItem != null) {
          DownloadInfo downloadInfo = audioItem.getDownloadInfo();
          if (downloadInfo != null) {
            downloadViewHolder.viewModel.pauseOrResume(downloadInfo);
          }
        }
      } break;
      case 4: {
        SettingsPopup settingsPopup = (SettingsPopup) target;
        int i = SettingsPopup.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(settingsPopup, "this$0");
        // The popup is dismissed first, then the activity it holds is used to open the page.
        settingsPopup.dismiss();
        AppUtilsKt.openRandomSocialPage(settingsPopup.activity);
      } break;
    }
  }

  public final Object target;

  public final int index;

  /**
   * index is fixed here and selects the branch of onClick for every later click.
   */
  public OptionClickListener(Object object, int index) {
    this.index = index;
    this.target = object;
  }
}
