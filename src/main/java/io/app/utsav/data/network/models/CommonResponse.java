package io.app.utsav.data.network.models;

/**
 * Envelope fields every response carries. success is the text "1" when the call worked; message
 * is shown to the user when it did not. status, statusCode and error are only copied.
 */
public class CommonResponse {

    /**
     * Held as text, so the check is a string comparison with "1", not a number or boolean test.
     */
    private String success;
    private String message;
    private String status;
    private String statusCode;
    private String error;

    /**
     * Every field stays null until set, so a missing envelope field reads as null rather than
     * empty text.
     */
    public CommonResponse() {
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
