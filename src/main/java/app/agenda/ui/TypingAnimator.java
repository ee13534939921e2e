/*
 * Runnable that types the current loading message into the dialog's text view, one character every
 * 50 ms, by reposting itself on the handler. The message index lives in the shared counter array.
 * After a message is fully shown, it waits 800 ms and hands off to TypingRestartTask with kind 4.
 * It stops once the index runs past the last message.
 */
package app.agenda.ui;

import android.os.Handler;

import tasks.TypingRestartTask;

public final class TypingAnimator implements Runnable {
    /**
     * How many characters of the current message are shown; starts at 0.
     */
    public int charIndex;
    public final int[] counter;
    public final Handler handler;
    public final LoadingDialog owner;

    public TypingAnimator(LoadingDialog loadingDialog, int[] counter, Handler handler) {
        this.owner = loadingDialog;
        this.counter = counter;
        this.handler = handler;
        this.charIndex = 0;
    }

    @Override
    public final void run() {
        int[] counter = this.counter;
        int index = counter[0];
        LoadingDialog loadingDialog = this.owner;
        String[] messages = loadingDialog.messages;
        if (index >= messages.length) {
            return;
        }
        String message = messages[index];
        // The <= includes the full length, so a 5-character message takes 6 ticks, from empty to
        // whole, about 300 ms in all.
        if (this.charIndex <= message.length()) {
            // Reveal the message one character at a time
            loadingDialog.messageView.setText(message.substring(0, this.charIndex));
            this.charIndex++;
            this.handler.postDelayed(this, 50L);
        } else {
            this.handler.postDelayed(new TypingRestartTask(this, counter, this.handler, 4), 800L);
        }
    }
}
