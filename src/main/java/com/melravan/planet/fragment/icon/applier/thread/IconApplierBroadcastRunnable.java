package com.melravan.planet.fragment.icon.applier.thread;

import android.util.Log;

import com.melravan.planet.common.Const;

public class IconApplierBroadcastRunnable implements Runnable {

    IconApplierBroadcastSender sender;

    public IconApplierBroadcastRunnable(IconApplierBroadcastSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        // Drains the sender's queue one action at a time and stops early once the sender's current
        // thread is marked interrupted.
        while (!this.sender.getActionQueue().isEmpty() && !this.sender.getThread().isInterrupted()) {
            Log.d("test_icon_thread", "runnable : size - " + sender.getActionQueue().size());
            IconApplierAction action = this.sender.getActionQueue().poll();

            Log.d("test_icon_thread", "send broadcast " + action.getIntent().getAction() + " // " + action.getIntent().getStringExtra("android.intent.extra.shortcut.NAME"));
            Const.MAIN_CONTEXT.sendBroadcast(action.getIntent());

            try {
                // Spaces broadcasts 100 ms apart. Catching an interrupt here clears the flag, so
                // the loop keeps draining.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // After the loop, leftover actions are dropped and the reference is cleared, so the next
        // enqueue starts a fresh worker. This holds the sender's lock as enqueue does, and an
        // action queued after the loop's last check goes to a new worker instead.
        synchronized (this.sender) {
            if (!this.sender.getActionQueue().isEmpty() && !this.sender.getThread().isInterrupted()) {
                this.sender.setThread(new Thread(new IconApplierBroadcastRunnable(this.sender)));
                this.sender.getThread().start();
                return;
            }
            this.sender.getThread().interrupt();
            this.sender.getActionQueue().clear();
            this.sender.setThread(null);
        }
        Log.d("test_icon_thread", "end of thread - intterrupt and clear queue");
    }
}
