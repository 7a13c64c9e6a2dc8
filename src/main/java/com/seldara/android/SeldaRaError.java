package com.seldara.android;

/**
 * An error reported by the SDK, such as the reason the offer wall failed.
 */
public final class SeldaRaError {
    private final String message;

    private SeldaRaError(String message) {
        this.message = message;
    }

    public static SeldaRaError create(String message) {
        return new SeldaRaError(message);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "SeldaRaError: " + message;
    }
}
