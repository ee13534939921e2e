// Stand-in for a shrunk AndroidX back handler invoked by the carried androidx.activity.u_2.
package base;

public interface ActivityDelegate {
    void handleBackInvoked();
}
