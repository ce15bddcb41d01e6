// Stand-in for the Play billing helper's result type: no billing service here, so every result
// the stand-in IabHelper makes is a failure.
package com.evrovo.dailywaterreminder.ads.util;

public class IabResult {
    private final boolean success;
    private final String message;

    public IabResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFailure() {
        return !success;
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
