// Stand-in for a shrunk AndroidX Fragment class named by the carried androidx.activity.e_2.
package androidx.fragment.app;

public class F {
}
