/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree): CodedError,
 * the base of the SDK's errors: a code and a message (app.rewarded.AdError extends it). */
package errors;

import fenreria.core.AdError;

public class CodedError implements AdError {
    public final int code;
    public final String message;

    public CodedError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getErrorCode() {
        return code;
    }

    @Override
    public String getErrorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "code: " + code + ", message: " + message;
    }
}
