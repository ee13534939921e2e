/*
 * A NullPointerException subtype that adds no fields or constructors.
 */
package app.util;

public final class NullValueException extends NullPointerException {
}
