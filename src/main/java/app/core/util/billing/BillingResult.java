/*
 * Carries a billing response code and message; 0 means success, and any other code, including
 * BillingClient's negative local codes, means failure.
 */
package app.core.util.billing;

public class BillingResult {

    private final int responseCode;
    private final String message;

    public BillingResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public boolean isSuccess() {
        return responseCode == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return message + " (response " + responseCode + ")";
    }
}
