package ads.callback;

/**
 * Full screen show ad callback
 */
public interface ShowResultCallback {

    void onDone();
}
