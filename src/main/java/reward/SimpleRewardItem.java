/*
 * Immutable RewardItem that returns the amount and type given to its constructor, so a fixed
 * reward can be passed to code expecting the ads SDK's RewardItem.
 */
package reward;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class SimpleRewardItem implements RewardItem {
    public final int amount;
    public final String type;

    public SimpleRewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    @Override
    public final int getAmount() {
        return amount;
    }

    @Override
    @NonNull
    public final String getType() {
        return type;
    }
}
