/*
 * Shared integer constants: a default index of 1 and an insertion-ordered set holding 7, then 20.
 */
package app.constants;

import java.util.LinkedHashSet;

import kotlin.collections.MapsKt;

// Public class with static constants
public abstract class IntSetConstants {

    public static final int DEFAULT_INDEX;

    public static final LinkedHashSet SIZES;

    static {
        DEFAULT_INDEX = 1;
        Integer[] sizes = new Integer[]{7, 20};
        // mapCapacity(2) sizes the set so that both entries fit without rehashing.
        LinkedHashSet sizeSet = new LinkedHashSet(MapsKt.mapCapacity(2));
        for (int i = 0; i < 2; i++) {
            sizeSet.add(sizes[i]);
        }
        SIZES = sizeSet;
    }
}
