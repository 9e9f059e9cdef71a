package app.rewarded;

public final class RewardItem2 {
    @th.b_2("identify")
    private String identifier;
    @th.b_2("title")
    private String title;

    /**
     * AdSourceSelectListener reads this for the entry the user picked.
     */
    public final String getIdentifier() {
        return identifier;
    }

    public final String getTitle() {
        return title;
    }
}
