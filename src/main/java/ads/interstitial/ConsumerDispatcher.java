/*
 * Handles a pushed value according to the type fixed at construction. Type 0 treats the target as
 * an InterstitialAdLoader and the value as a timer tick. Type 1 stores a State in a StateHolder.
 * Any other type wraps a Selection in a ValueSource on a SelectionHolder.
 */
package ads.interstitial;

import holders.SelectionHolder;
import holders.StateHolder;

import flow.ValueSource;

import functions.ValueConsumer;

import model.Selection;
import model.State;

import java.util.Objects;

import app.rewarded.AdError2;

import fenreria.core.AdsInitializer;

public final class ConsumerDispatcher implements ValueConsumer {
   public final int type;
   public final Object target;

   public ConsumerDispatcher(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch (this.type) {
         case 0: {
            // load timeout fired
            InterstitialAdLoader adLoader = (InterstitialAdLoader) this.target;
            Long ticks = (Long) value;
            // Acts only while a load is pending, so a tick that arrives after the load has ended
            // does nothing. It clears the loading flag and the timeout handle, detaches the
            // loader's init and fetch callbacks so they are not called for this load again, and
            // reports AD_TIMEOUT unless an ad has already arrived.
            if (adLoader.loading) {
               adLoader.loading = false;
               adLoader.timeoutTask = null;
               int initFlag = AdsInitializer.initFlag;
               AdsInitializer.InstanceHolder.INSTANCE.removeCallback(adLoader.initCallback);
               InterstitialAdManager.InstanceHolder.INSTANCE.cancelLoad(adLoader.placementId, adLoader.loadCallback);
               if (!adLoader.isAdLoaded()) {
                  adLoader.reportLoadFailure(AdError2.AD_TIMEOUT);
               }
            }
            return;
         }
         case 1:
            ((StateHolder) this.target).state = (State) value;
            return;
         default: {
            SelectionHolder holder = (SelectionHolder) this.target;
            Selection selection = (Selection) value;
            Selection empty = SelectionHolder.EMPTY;
            Objects.requireNonNull(holder);
            holder.selection = ValueSource.of(selection);
            return;
         }
      }
   }
}
