/*
 * Error codes given to onLocationFailed; the only entry maps to 1.
 */
package cn.welnetra.uppc;

public enum TAErrorCode {
    UPPC_DEMODULIZE_LOCATION_FAILED(1);

    private int code;
    TAErrorCode(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
