package fenreria.core;

import androidx.appcompat.widget.AppCompatEditText;

import ads.adapter.IronSourceRewardedAdapter;
import app.player.PlayerControls;
import errors.AdError2;
import mediation.IronSourceRewardedManager;
import ui.ViewFactory;

/**
 * One Runnable for several unrelated deferred actions, chosen by kind and applied to target;
 * target's type must match kind, or the cast throws ClassCastException.
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AdsInitializer instance = (AdsInitializer) target;

                // The init callback runs first and at most once, because it is cleared right
                // after.
                if (instance.callback != null) {
                    instance.callback.onInitialized();
                    instance.callback = null;
                }
                // Looping over a copy lets each listener be removed during the loop, and lets
                // listeners call removeCallback without a ConcurrentModificationException.
                SdkInitListener[] listeners = instance.pendingCallbacks.toArray(new SdkInitListener[]{});
                for (final SdkInitListener l : listeners) {
                    l.onInitialized();
                    instance.pendingCallbacks.remove(l);
                }
                break;
            case 1:
                AppCompatEditText editText = (AppCompatEditText) target;

                editText.clearFocus();
                break;
            case 2:
                PlayerControls controls = (PlayerControls) target;

                // Hides the controls only while playback runs and they are showing, so paused
                // playback keeps them on screen.
                if (controls.isPlaying() && controls.controlsVisible) {
                    controls.setControlsVisible(false);
                }
                break;
            case 3:
                ViewFactory factory = (ViewFactory) target;

                factory.ready = true;
                break;
            default:
                // Any kind other than 0 to 3, including unexpected values, treats target as the
                // rewarded manager.
                IronSourceRewardedManager manager = (IronSourceRewardedManager) target;

                // Holds the manager lock while walking adapters. Null entries are skipped, and
                // each adapter whose callback is still on gets an error.
                synchronized (manager) {
                    for (int i = 0; i < manager.adapters.size(); i++) {
                        IronSourceRewardedAdapter adapter = manager.adapters.get(i);

                        if (adapter != null) {
                            if (!adapter.callbackDisabled) {
                                adapter.loader.onError(new AdError2("No Rewarded Ad found!"));
                            }
                        }
                    }
                }
                break;
        }

    }
}
