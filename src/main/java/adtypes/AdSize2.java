package adtypes;

/**
 * Banner size asked of the networks, in dp.
 */
public enum AdSize2 {
    BANNER(320, 50);

    /** The size a banner view asks for unless told otherwise. */
    public static final AdSize2 DEFAULT = BANNER;

    public final int width;
    public final int height;

    AdSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
