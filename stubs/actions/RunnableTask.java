// Stand-in for the shrunk AndroidX task that the carried androidx.lifecycle.B_2 posts.
package actions;

public interface RunnableTask extends Runnable {
}
