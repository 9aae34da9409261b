package com.galleno.net.net;

/**
 * A backend reply: success, the backend's message and the parsed data (null when success is false).
 */
public class DataResponse<T> {
    private final boolean success;
    private final String message;
    private final T data;

    public DataResponse(boolean success, String message, T data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The backend's message, or the exception text on a failed request, which may be null.
     */
    public String getMessage() {
        return message;
    }

    /**
     * May be null even on success when the reply has no data.
     */
    public T getData() {
        return data;
    }
}
