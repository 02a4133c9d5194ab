package org.solnovex.core;

/**
 * A step failed to load its data.
 */
public class ExtractConnectionException extends RuntimeException {

    public ExtractConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
