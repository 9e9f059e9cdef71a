/*
 * Bundles several callback interfaces in one class: each method casts the target d to the type it
 * expects, and accept and e also switch on the kind c to pick a branch. An instance therefore
 * works only for the interface and kind its target was built for; a mismatched target fails on the
 * cast. Callers pass the target and the kind through the constructor, and nothing changes them
 * later.
 */
package com.applovin.exoplayer2.e.b;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.j0_2;

import com.applovin.exoplayer2.handlers.v_2;
import com.applovin.exoplayer2.e.p_2;
import com.example.tiktok.activities.SearchBrowserActivity;
import com.example.tiktok.screen.main.MainFragment;
import com.example.tiktok.screen.share.audio.ShareAudioFragment;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import ads.AdError2;
import ads.nativevideo.NativeAdLoader2;

import ja.s;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Objects;

import execution.ExecutionListener;
import execution.ExecutionResult;

import app.binding.AudioItemBinding;
import app.binding.BrowserActivityBinding;
import databinding.MainBinding;

import app.callbacks.PendingNavigation;

import app.ads4.Callback;
import app.ads4.ImageRequest;

import app.tiktok.remover.TikRemoveTask;
import app.tiktok.remover.TikWatermarkRemover;

public final class c_2 implements com.applovin.exoplayer2.e.a_2.d_2, j0_2, ExecutionListener, s.a_2, SuccessContinuation, km.c_2 {

  /**
   * Picks the branch: 0 in accept, 3 and 1 in e, and any other value takes the default branch of
   * the method called.
   */
  public final int c;
  public final Object d;

  public c_2(Object target, int kind) {
    this.c = kind;
    this.d = target;
  }

  @Override
  public long timeUsToTargetTime(long timeUs) {
    // Works only when the target is a p_2.
    return ((p_2) d).a(timeUs);
  }

  @Override
  public void onResult(ExecutionResult it) {
    TikWatermarkRemover this$0 = (TikWatermarkRemover) d;
    lh.b_2.e(this$0, "this$0");
    Iterable<?> executes = this$0.executes;
    lh.b_2.d(executes, "executes");
    Iterator<?> it2 = executes.iterator();
    Object found;
    while (true) {
      if (!it2.hasNext()) {
        found = null;
        break;
      }
      Object next = it2.next();
      if (((TikRemoveTask) next).executionId == it.executionId) {
        found = next;
        break;
      }
    }
    TikRemoveTask task = (TikRemoveTask) found;
    if (task != null) {
      // A stored time of -1 becomes 0 instead of taking the result's time.
      if (task.time == -1) {
        task.time = 0;
      } else {
        task.time = it.time;
      }
      this$0.listener.onProgress(task);
    }
  }

  @Override
  public void accept(Object obj) {
    // Kind 0 gives the value to the image view and the callback, but only those references that
    // still hold an object; any other kind handles the ad-loading timeout.
    switch (c) {
      case 0:
        ImageRequest this$0 = (ImageRequest) d;
        Reference imageViewRef = this$0.imageView;
        if (imageViewRef != null) {
          ImageView imageView = (ImageView) imageViewRef.get();
          if (imageView != null) {
            this$0.transformer.apply(imageView, obj);
          }
        }
        Reference callbackRef = this$0.callback;
        if (callbackRef != null) {
          Callback callback = (Callback) callbackRef.get();
          if (callback != null) {
            callback.onLoaded(obj);
          }
        }
        break;

      default:
        NativeAdLoader2 this$02 = (NativeAdLoader2) d;
        // The flag is cleared first, so a second call does nothing until it is set again.
        if (this$02.loaded) {
          this$02.loaded = false;
          this$02.timeoutTask = null;
          int ignored = w2.b_2.k;
          w2.b_2.c_2.a.e(this$02.timeoutCallback);
          this$02.loadMedia();
          // A timeout is reported only if loadMedia produced no response.
          if (!this$02.hasResponse()) {
            this$02.notifyResult(AdError2.AD_TIMEOUT);
          }
        }
        break;
    }
  }

  @Override
  public Object apply(Object obj) {
    s this$0 = (s) d;
    Cursor cursor = (Cursor) obj;
    y9.b_2 cursorMapper = s.h;
    Objects.requireNonNull(this$0);
    while (cursor.moveToNext()) {
      int id = cursor.getInt(0);
      String status = cursor.getString(1);
      this$0.b(id, fa.c_2.a_2.MAX_RETRIES_REACHED, status);
    }
    return null;
  }

  @Override
  public void e(Object obj) {
    switch (c) {
      case 3:
        MainFragment this$0 = (MainFragment) d;
        PendingNavigation it = (PendingNavigation) obj;
        lh.b_2.e(this$0, "this$0");
        if (it != null) {
          // Both navigation types select page 1; a null value is ignored and any other type
          // throws.
          if (it instanceof PendingNavigation.GotoVideoTab || it instanceof PendingNavigation.GotoAudioTab) {
            MainBinding binding = this$0.binding;
            lh.b_2.b(binding);
            binding.pager.setCurrentItem(1);
          } else {
            throw new IllegalArgumentException("Can't handle notification action");
          }
        }
        break;

      case 1:
        SearchBrowserActivity this$02 = (SearchBrowserActivity) d;
        dn.h_2 pair = (dn.h_2) obj;
        lh.b_2.e(this$02, "this$0");
        BrowserActivityBinding binding2 = this$02.binding;
        if (binding2 != null) {
          // Field c of the pair is read as the URL and field d as the query.
          String url = pair != null ? (String) pair.c : null;
          String query = pair != null ? (String) pair.d : null;
          View webView = binding2.webView;
          lh.b_2.d(webView, "webView");
          // Visibility 0 only when the URL is non-empty, otherwise 4; the empty layout gets the
          // opposite condition.
          webView.setVisibility(!(url != null && url.length() != 0) ? 4 : 0);
          View root = binding2.layoutEmpty.i;
          lh.b_2.d(root, "layoutEmpty.root");
          com.facebook.appevents.k_2.f(root, url == null || url.length() == 0);
          binding2.searchEditText.setText(query);
          if (url != null && url.length() != 0) {
            binding2.webView.loadUrl(url);
          }
        } else {
          lh.b_2.j("binding");
          throw null;
        }
        break;

      default:
        ShareAudioFragment this$03 = (ShareAudioFragment) d;
        Boolean isFound = (Boolean) obj;
        lh.b_2.e(this$03, "this$0");
        AudioItemBinding binding3 = this$03.binding;
        lh.b_2.b(binding3);
        ProgressBar progressBar = binding3.progressBar;
        lh.b_2.d(progressBar, "binding.progressBar");
        lh.b_2.d(isFound, "it");
        com.facebook.appevents.k_2.f(progressBar, isFound);
        AudioItemBinding binding4 = this$03.binding;
        lh.b_2.b(binding4);
        ConstraintLayout constraintLayout = binding4.parentLayout;
        lh.b_2.d(constraintLayout, "binding.parentLayout");
        // The progress bar and the parent layout always get opposite values.
        com.facebook.appevents.k_2.f(constraintLayout, !isFound);
        break;
    }
  }

  @Override
  public Task then(Object obj) {
    qh.a_2 this$0 = (qh.a_2) d;
    Void it = (Void) obj;
    // The input is ignored; both tasks start here, whenAllComplete waits for each to finish
    // whether it succeeds or fails, and the continuation then runs on executor c with both tasks.
    Task firstTask = this$0.d.b();
    Task task = this$0.e.b();
    return Tasks.whenAllComplete(firstTask, task).continueWithTask(this$0.c, new v_2(this$0, firstTask, task, 2));
  }
}
