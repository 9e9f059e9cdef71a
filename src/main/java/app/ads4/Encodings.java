package app.ads4;

/**
 * Charset the offline HTML pages are decoded with.
 */
public final class Encodings {
    public static String charsetName() {
        return "UTF-8";
    }
}
