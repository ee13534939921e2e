// Stand-in for the shrunk AndroidX LifecycleEventObserver that the carried
// app.results.ActivityResultObserver implements.
package androidx.lifecycle;

public interface r_2 {
    void a(t_2 source, m_2 event);
}
