/*
 * A single-method callback that receives an Exception through onError.
 */
package app.encoding;

public interface ErrorCallback {
    void onError(Exception e);
}
