package androidx.activity;

/**
 * App helper kept under the name its callers use (not an AndroidX class).
 */
public final class m_2 {
    private m_2() {
    }

    /** The two joined as text. */
    public static String c(String first, Object second) {
        return first + second;
    }
}
