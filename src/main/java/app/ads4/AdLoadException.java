/*
 * Wraps a numeric error code in an IOException. The code is matched against the ErrorCode
 * constants, and UNKNOWN is used when nothing matches. The message is built from that constant's
 * description plus an optional detail text.
 */
package app.ads4;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * IOException carrying an error code and an optional detail message.
 */
public final class AdLoadException extends IOException
{
    @NonNull
    public final ErrorCode errorCode;
    public final String message;

    public AdLoadException(int errorCode, String source)
    {
        ErrorCode found = null;

        for (ErrorCode code : ErrorCode.values())
        {
            if (code.code == errorCode)
            {
                found = code;
                break;
            }
        }

        // When no constant matches, UNKNOWN is chosen and the raw number is written into it.
        if (found == null)
        {
            found = ErrorCode.UNKNOWN;
            found.code = errorCode;
        }

        this.errorCode = found;

        this.message = source;
    }

    @Override
    public final String getMessage()
    {
        // For example, with detail "timeout" the result is the description followed by ":
        // timeout"; with a null detail it is only the description.
        if (message == null) return errorCode.describe();
        return errorCode.describe() + ": " + message;
    }
}
