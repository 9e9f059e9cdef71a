package app.ads4;

import androidx.lifecycle.Observer;

import app.binding.AdsListBindingBase;
import app.binding.AudioItemBinding;
import app.ads.RewardedVerticalAd;
import app.home.HomeFragment;
import com.example.tiktok.screen.share.audio.ShareAudioFragment;
import interstitial.ad.BigImageInterstitial;

/**
 * Serves several callback interfaces in one class; kind picks the branch and fixes what type
 * target must be, so a mismatched pair fails with ClassCastException.
 */
public final class DispatchAdapter implements Observer<Object>, Runnable {

    public final int kind;

    public final Object target;

    public DispatchAdapter(Object hold, int i) {
        kind = i;
        target = hold;
    }

    @Override
    public final void onChanged(Object o) {
        // Kind 1 sets the home tab's downloads-left text, and every other value is treated as audio
        // progress with o a Long.
        switch (kind) {
            case 1: {
                HomeFragment fragment = (HomeFragment) target;
                AdsListBindingBase binding = fragment.getBinding();
                binding.countText.setText((String) o);
                break;
            }
            default: {
                ShareAudioFragment fragment = (ShareAudioFragment) target;
                AudioItemBinding binding = fragment.getBinding();
                // The Long is narrowed to int, so values above Integer.MAX_VALUE wrap.
                binding.progressBar.setProgress((int) ((Long) o).longValue());
            }
        }
    }

    @Override
    public final void run() {
        // Kind 8 targets a BigImageInterstitial (its pager's click); any other kind casts target
        // to RewardedVerticalAd.
        switch (kind) {
            case 8:
                ((BigImageInterstitial) target).clickAd();
                break;
            default:
                ((RewardedVerticalAd) target).handleAdClick();
        }
    }
}
