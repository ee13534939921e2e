/*
 * An unchecked exception offering the four usual constructor forms: none, message, message with
 * cause, and cause alone.
 */
package app.util;

public final class AppException extends RuntimeException {
    public AppException() { }
    public AppException(String msg) { super(msg); }
    public AppException(String msg, Throwable cause) { super(msg, cause); }
    public AppException(Throwable cause) { super(cause); }
}
