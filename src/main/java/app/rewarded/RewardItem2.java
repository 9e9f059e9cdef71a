/*
 * Reward entry filled by Gson. The JSON key identify maps to identifier and title maps to title;
 * either stays null when its key is absent.
 */
package app.rewarded;

public final class RewardItem2 {
    @com.google.gson.annotations.SerializedName("identify")
    private String identifier;
    @com.google.gson.annotations.SerializedName("title")
    private String title;

    public final String getIdentifier() {
        return identifier;
    }

    public final String getTitle() {
        return title;
    }
}
