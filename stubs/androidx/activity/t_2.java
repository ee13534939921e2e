// Stand-in for a shrunk AndroidX back callback invoked by the carried androidx.activity.u_2.
package androidx.activity;

public interface t_2 {
    void invoke();
}
