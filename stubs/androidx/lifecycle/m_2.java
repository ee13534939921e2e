// Stand-in for the shrunk AndroidX Lifecycle.Event named by the carried app.results pieces.
package androidx.lifecycle;

public enum m_2 {
    ON_START, ON_STOP, ON_DESTROY
}
