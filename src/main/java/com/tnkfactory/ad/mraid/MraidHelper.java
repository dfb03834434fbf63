/*
 * Loads ad HTML on its own background thread and reports to a ContentListener on the main thread.
 * The constructor starts the thread. loadContent lazily binds a worker Handler to this thread's
 * looper and posts an HtmlLoader call there. The result goes to uiHandler, bound to the main
 * looper with this as its Callback, as message 0, with arg1 set to 10 when exit is requested.
 * stopWebView stops the WebView on the main thread and then sends message 1. handleMessage
 * notifies the listener and then either clears queued work or shuts the thread down.
 */
package com.tnkfactory.ad.mraid;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

public class MraidHelper extends HandlerThread implements Handler.Callback {
    Context context;
    /**
     * Created lazily by whichever runs first, stopWebView on the caller's thread or a load on the
     * worker thread.
     */
    Handler uiHandler;
    private Handler workerHandler;
    private MraidHelper.ContentListener listener;

    public MraidHelper(Context context) {
        super("MraidHelper");
        this.context = context;
        // Started here so that getLooper() in loadContent has a looper to wait for.
        this.start();
    }

    public void cancelPendingMessages() {
        if (this.workerHandler != null) {
            // A null token removes every callback and message, including loads not yet started.
            this.workerHandler.removeCallbacksAndMessages(null);
        }
        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacksAndMessages(null);
        }
    }

    public void stopWebView(final WebView webView) {
        if (this.uiHandler == null) {
            this.uiHandler = new Handler(Looper.getMainLooper(), this);
        }
        this.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.stopLoading();
                // Sent only after stopLoading has run on the main thread, so onStop always follows
                // the stop.
                MraidHelper.this.uiHandler.sendEmptyMessage(1);
            }
        });
    }

    public void setListener(MraidHelper.ContentListener listener) {
        this.listener = listener;
    }

    public void loadContent(final String url, final String placeRequestId, final long laterTime) {
        this.loadContent(url, placeRequestId, laterTime, false);
    }

    public void loadContent(final String url, final String placeRequestId, final long laterTime, final boolean exit) {
        if (this.workerHandler == null) {
            this.workerHandler = new Handler(this.getLooper());
        }

        this.workerHandler.post(new Runnable() {
            @Override
            public void run() {
                String responseContent = HtmlLoader.loadHtml(MraidHelper.this.context, url, placeRequestId, laterTime);
                // The worker thread may be the first to need uiHandler, so it creates it here on
                // the main looper.
                if (uiHandler == null) {
                    uiHandler = new Handler(Looper.getMainLooper(), MraidHelper.this);
                }
                // 헨들러로 메시지 보내기
                uiHandler.sendMessage(Message.obtain(uiHandler, 0, exit ? 10 : 0, 0, responseContent));
            }
        });
    }

    /**
     * Clears and drops both handlers, then quits the looper. On API 18 and later quitSafely still
     * delivers messages already due. Any exception is swallowed.
     */
    public void destroy() {
        if (this.workerHandler != null) {
            this.workerHandler.removeCallbacksAndMessages(null);
            this.workerHandler = null;
        }

        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacksAndMessages(null);
            this.uiHandler = null;
        }

        try {
            if (Build.VERSION.SDK_INT >= 18) {
                this.quitSafely();
            } else {
                this.quit();
            }

            this.interrupt();
        } catch (Exception e) {
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        // 0 means content loaded and 1 means stopped. Other codes return false so Handler falls
        // back to its own handleMessage.
        switch(msg.what) {
            case 0:
                if (this.listener != null) {
                    // A null result arrives as the string "null", not as null.
                    this.listener.onContentLoaded(String.valueOf(msg.obj));
                }

                // arg1 is 10 only when loadContent was called with exit true.
                if (msg.arg1 == 10) {
                    this.destroy();
                    break;
                }

                // Drops any loads still queued on the worker and any pending UI messages.
                this.cancelPendingMessages();
                break;
            case 1:
                if (this.listener != null) {
                    this.listener.onStop();
                }

                this.cancelPendingMessages();
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * Receives onContentLoaded for each delivered result and onStop after a stopWebView call, both
     * on the main thread.
     */
    public interface ContentListener {
        void onContentLoaded(String content);

        void onStop();
    }
}
