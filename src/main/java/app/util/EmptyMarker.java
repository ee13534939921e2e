/*
 * A stateless marker object shared through its INSTANCE field.
 */
package app.util;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
