package com.galleno.net.net.event;

/**
 * Posted on EventBus when configs loading, a login or a register has ended; message is the
 * backend's reason on failure.
 */
public class AutoLoginEvent {
    private final boolean success;
    /**
     * From loadConfigs this is always null, whatever the outcome.
     */
    private final String message;

    public AutoLoginEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
