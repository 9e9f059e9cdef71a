package items;

/**
 * One preview image of an app wall row; keyword is its URL.
 */
public final class KeywordItem {
    public final String keyword;

    public KeywordItem(String keyword) {
        this.keyword = keyword;
    }
}
