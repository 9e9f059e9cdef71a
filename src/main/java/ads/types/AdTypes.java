package ads.types;

/**
 * The in-house ad formats. An id is the format's place in NAMES plus one; its name is the
 * "adsType" of an ad request and the "adType" extra InHouseAdActivity reads back.
 */
public final class AdTypes {

    public static final int BANNER = 1;
    public static final int NATIVE = 2;
    public static final int INTERSTITIAL = 3;
    public static final int REWARDED = 4;
    public static final int APP_OPEN = 5;
    public static final int APP_WALL = 6;

    private static final String[] NAMES = {"BANNER", "NATIVE", "INTERSTITIAL", "REWARDED", "APP_OPEN", "APP_WALL"};

    private AdTypes() {
    }

    public static String typeName(int typeId) {
        return NAMES[typeId - 1];
    }

    /** The id of a name; 0 for a name that is none. */
    public static int typeId(String typeName) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(typeName)) {
                return i + 1;
            }
        }
        return 0;
    }
}
