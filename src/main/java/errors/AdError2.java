package errors;

/**
 * Error of the mediation layer: a load or show failure, carried as its message.
 */
public class AdError2 {
    public final String message;

    public AdError2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
