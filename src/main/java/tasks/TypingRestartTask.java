package tasks;

import android.os.Handler;

import app.agenda.ui.TypingAnimator;

/**
 * Runs after a loading message has been typed out: the animator starts typing the next one.
 */
public final class TypingRestartTask implements Runnable {
    public final TypingAnimator animator;
    public final int[] counter;
    public final Handler handler;
    public final int kind;

    public TypingRestartTask(TypingAnimator animator, int[] counter, Handler handler, int kind) {
        this.animator = animator;
        this.counter = counter;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A one-element array, so the increment is seen by everyone holding the same array.
        counter[0]++;
        // Reset before posting, or the next message would start where the last one ended.
        animator.charIndex = 0;
        // Posted rather than run, so typing restarts on the handler's thread after this task
        // returns.
        handler.post(animator);
    }
}
