package ads.callback;

/**
 * Whoever an in-house ad request reports to; each format's listener extends it.
 */
public interface AdRequestListener {
}
