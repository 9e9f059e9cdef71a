/*
 * Turns rewarded-video state codes 1 to 5 into fixed names, in a strict version and a lenient
 * version. It also has a helper that appends two counts with their labels.
 */
package state;

/**
 * Maps rewarded video state codes to readable names.
 */
public final class RvStateNames {

    /**
     * Returns a name only for a known state; throws otherwise.
     */
    public static String getStateName(int state) {
        // Unknown codes, such as 0 or 6, reach throw null, which raises a NullPointerException.
        if (state == RewardedVideoManagerState_INITIATING) {
            return RewardedVideoManagerStateName_INITIATING;
        }
        if (state == RewardedVideoManagerState_AUCTION_IN_PROGRESS) {
            return RewardedVideoManagerStateName_AUCTION_IN_PROGRESS;
        }
        if (state == RewardedVideoManagerState_NOT_LOADED) {
            return RewardedVideoManagerStateName_NOT_LOADED;
        }
        if (state == RewardedVideoManagerState_LOADING_SMASHES) {
            return RewardedVideoManagerStateName_LOADING_SMASHES;
        }
        if (state != RewardedVideoManagerState_READY_TO_SHOW) {
            throw null;
        }
        return RewardedVideoManagerStateName_READY_TO_SHOW;
    }

    /**
     * Returns a name for a known state; returns the text {@code "null"} otherwise.
     */
    public static String getStateNameOrNull(int state) {
        // Unknown codes return the four-letter string "null", not a null reference. For example, 9
        // gives "null", and 5 gives "RV_STATE_READY_TO_SHOW".
        if (state == RewardedVideoManagerState_INITIATING) {
            return RewardedVideoManagerStateName_INITIATING;
        }
        if (state == RewardedVideoManagerState_AUCTION_IN_PROGRESS) {
            return RewardedVideoManagerStateName_AUCTION_IN_PROGRESS;
        }
        if (state == RewardedVideoManagerState_NOT_LOADED) {
            return RewardedVideoManagerStateName_NOT_LOADED;
        }
        if (state == RewardedVideoManagerState_LOADING_SMASHES) {
            return RewardedVideoManagerStateName_LOADING_SMASHES;
        }
        if (state == RewardedVideoManagerState_READY_TO_SHOW) {
            return RewardedVideoManagerStateName_READY_TO_SHOW;
        }

        return "null";
    }

    /**
     * Appends in argument order with no separators. For example, (2, " of ", 5, " ready") appends
     * "2 of 5 ready".
     */
    public static void appendFields(StringBuilder sb, int readyCount, String readyLabel, int totalCount, String totalLabel) {
        sb.append(readyCount);
        sb.append(readyLabel);
        sb.append(totalCount);
        sb.append(totalLabel);
    }

    /**
     * Codes run contiguously from 1 to 5, and both lookups test them in this order.
     */
    private static final int RewardedVideoManagerState_INITIATING = 1;
    private static final int RewardedVideoManagerState_AUCTION_IN_PROGRESS = 2;
    private static final int RewardedVideoManagerState_NOT_LOADED = 3;
    private static final int RewardedVideoManagerState_LOADING_SMASHES = 4;
    private static final int RewardedVideoManagerState_READY_TO_SHOW = 5;

    private static final String RewardedVideoManagerStateName_INITIATING = "RV_STATE_INITIATING";
    private static final String RewardedVideoManagerStateName_AUCTION_IN_PROGRESS = "RV_STATE_AUCTION_IN_PROGRESS";
    private static final String RewardedVideoManagerStateName_NOT_LOADED = "RV_STATE_NOT_LOADED";
    private static final String RewardedVideoManagerStateName_LOADING_SMASHES = "RV_STATE_LOADING_SMASHES";
    private static final String RewardedVideoManagerStateName_READY_TO_SHOW = "RV_STATE_READY_TO_SHOW";
}
