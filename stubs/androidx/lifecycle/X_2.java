// Stand-in for a shrunk AndroidX ViewModelStore named by the carried androidx.activity.h.
package androidx.lifecycle;

public class X_2 {
}
