/*
 * CancellationException that carries an integer code; it sets no message, so getMessage returns
 * null.
 */
package app.work;

import java.util.concurrent.CancellationException;

public final class WorkerCancellationException extends CancellationException {
    public final int code;

    public WorkerCancellationException(int code) {
        this.code = code;
    }
}
