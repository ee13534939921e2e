// Stand-in for the shrunk AndroidX LifecycleOwner named by the carried app.results pieces.
package androidx.lifecycle;

public interface t_2 {
}
