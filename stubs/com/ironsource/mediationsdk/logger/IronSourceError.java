/* Stand-in for IronSource (LevelPlay, the legacy 7.x/8.x static API): IronSourceError. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;
    public static final int ERROR_CODE_INIT_FAILED = 508;
    public static final int ERROR_BN_LOAD_NO_FILL = 606;
    public static final int ERROR_RV_LOAD_NO_FILL = 1058;
    public static final int ERROR_IS_LOAD_NO_FILL = 1158;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode + ", errorMessage:" + errorMessage;
    }
}
