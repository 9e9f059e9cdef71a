package billing3;

import android.content.res.TypedArray;
import android.view.View;

import app.dialog.AdsTryAgainDialog;
import app.download4.DownloadInfo;
import app.downloads.DownloadViewHolder;
import app.media.ListItem;
import app.ui.AppUtilsKt;
import app.ui2.SettingsPopup;

import kotlin.jvm.internal.Intrinsics;

import com.example.tiktok.screen.billing.OnBoardingFragment;
import com.example.tiktok.screen.dialog.subscription.weekly.SaleWeeklyDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import sheets.SheetDialog;

/**
 * index picks the target type: 0 OnBoardingFragment, 1 AdsTryAgainDialog, 2 SaleWeeklyDialog, 3
 * DownloadViewHolder, 4 SettingsPopup, and any other value SheetDialog.
 */
public final class OptionClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View v) {
    switch (index) {
      case 0: {
        OnBoardingFragment onBoardingFragment = (OnBoardingFragment) target;
        int i = OnBoardingFragment.INITIAL_ITEM_INDEX;
        Intrinsics.checkNotNullParameter(onBoardingFragment, "this$0");
        onBoardingFragment.requireActivity().finish();
      } break;
      case 1: {
        AdsTryAgainDialog adsTryAgainDialog = (AdsTryAgainDialog) target;

        int i = AdsTryAgainDialog.requestCode;
        Intrinsics.checkNotNullParameter(adsTryAgainDialog, "this$0");
        Function0<Unit> onActionClick = adsTryAgainDialog.onActionClick;
        if (onActionClick != null) {
          // The action runs before dismiss, and only if one was set.
          onActionClick.invoke();
        }
        adsTryAgainDialog.dismiss();
      } break;
      case 2: {
        SaleWeeklyDialog saleWeeklyDialog = (SaleWeeklyDialog) target;
        SaleWeeklyDialog.Companion companion = SaleWeeklyDialog.Companion;
        Intrinsics.checkNotNullParameter(saleWeeklyDialog, "this$0");
        Function1 booleanCallback = saleWeeklyDialog.resultCallback;
        if (booleanCallback != null) {
          // Reports false before dismiss runs. A null callback is skipped.
          booleanCallback.invoke(false);
        }
        saleWeeklyDialog.dismiss();
      } break;
      case 3: {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) target;
        DownloadViewHolder.Companion companion = DownloadViewHolder.companion;
        Intrinsics.checkNotNullParameter(downloadViewHolder, "this$0");
        ListItem.AudioListItem audioItem = downloadViewHolder.item;
        // With no item or no download info, the click does nothing.
        if (audioItem != null) {
          DownloadInfo downloadInfo = audioItem.downloadInfo;
          if (downloadInfo != null) {
            downloadViewHolder.viewModel.handleDownload(downloadInfo);
          }
        }
      } break;
      case 4: {
        SettingsPopup settingsPopup = (SettingsPopup) target;
        int i = SettingsPopup.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(settingsPopup, "this$0");
        // The popup is dismissed before the social page opens.
        settingsPopup.dismiss();
        AppUtilsKt.openRandomSocialPage(settingsPopup.activity);
      } break;
      default: {
        SheetDialog sheetDialog = (SheetDialog) target;
        int flag = SheetDialog.DEFAULT_THEME;
        Intrinsics.checkNotNullParameter(sheetDialog, "this$0");
        // Clicks on a dialog that is not cancelable or not showing are ignored.
        if (sheetDialog.cancelable && sheetDialog.isShowing()) {
          // read the theme's windowCloseOnTouchOutside only once
          if (!sheetDialog.closeOnTouchOutsideSet) {
            TypedArray obtainStyledAttributes = sheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026ndowCloseOnTouchOutside))");
            // Defaults to true when the theme does not set the attribute.
            sheetDialog.closeOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
            // A TypedArray must not be used after recycle. The value was already copied into
            // closeOnTouchOutside.
            obtainStyledAttributes.recycle();
            sheetDialog.closeOnTouchOutsideSet = true;
          }
          if (sheetDialog.closeOnTouchOutside) {
            sheetDialog.cancel();
          }
        }
      } break;
    }
  }

  public final Object target;

  public final int index;

  public OptionClickListener(Object object, int index) {
    this.index = index;
    this.target = object;
  }
}
