/*
 * A stateless shared INSTANCE whose toString returns the text kotlin.Unit.
 */
package app.util;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    @Override
    public final String toString() { return "kotlin.Unit"; }
}
