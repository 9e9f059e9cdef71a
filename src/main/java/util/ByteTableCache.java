package util;

/**
 * The shared instance ByteTable creates on first use.
 */
public class ByteTableCache {
    public static ByteTableCache instance;
}
