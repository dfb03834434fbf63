/*
 * Sends shortcut install and uninstall broadcasts one at a time through a single shared queue,
 * which one background worker thread drains. addIcon and removeIcon wrap their arguments in
 * actions and enqueue them. enqueue starts a worker whenever none is running or the current one is
 * interrupted. The worker reads the queue and the thread through the getters and clears the thread
 * reference when it finishes, so the next enqueue starts a new one.
 */
package com.melravan.planet.fragment.icon.applier.thread;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.melravan.planet.util.common.domain.AppInfo;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class IconApplierBroadcastSender {
    private Thread thread = null;
    /**
     * Holds at most 100 pending actions; add throws IllegalStateException when the queue is full.
     */
    private Queue<IconApplierAction> actionQueue = new ArrayBlockingQueue<IconApplierAction>(100);

    private static IconApplierBroadcastSender instance;

    private synchronized void enqueue(IconApplierAction action) {
        this.actionQueue.add(action);

        Log.d("test_icon_thread", "=========================================================");
        Log.d("test_icon_thread", "add new work : " + action.getClass());

        if (this.thread == null || this.thread.isInterrupted()) {
            Log.d("test_icon_thread", "new thread run");
            this.thread = new Thread(new IconApplierBroadcastRunnable(this));
            this.thread.start();
        }
    }

    public static IconApplierBroadcastSender getInstance() {
        if (instance == null) {
            instance = new IconApplierBroadcastSender();
        }
        return instance;
    }

    public void addIcon(AppInfo appInfo, Bitmap appIcon) {
        // Null arguments are dropped silently and nothing is enqueued.
        if (appInfo != null && appIcon != null) {
            Log.d("test_icon_thread", "addIcon : " + appInfo + " with bitmap");
            enqueue(new IconApplierInstallIntent(appInfo, appIcon));
        }
    }

    public Queue<IconApplierAction> getActionQueue() {
        return actionQueue;
    }

    public Thread getThread() {
        return thread;
    }

    public void removeIcon(Intent intent, AppInfo appInfo) {
        if (intent != null && appInfo != null) {
            enqueue(new IconApplierUninstallIntent(intent, appInfo));
        }
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }
}
