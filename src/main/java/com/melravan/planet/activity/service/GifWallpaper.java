/*
 * Serves a live wallpaper that plays a GIF read from a file. onCreateEngine takes the path from
 * preferences, reads the whole file into memory and decodes it into a Movie and duration held by
 * the service, which every GifEngine uses. Each engine redraws in a loop through its handler. draw
 * picks the frame from elapsed time, paints it scaled to the surface and reposts itself while
 * visible. Visibility and surface callbacks start, stop and rescale that loop.
 */
package com.melravan.planet.activity.service;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Live wallpaper that plays the GIF whose path is stored under "filepath" in the
 * "melravan_livewallpaper" preferences.
 */
public class GifWallpaper extends WallpaperService {
    static final Handler mainHandler = new Handler();
    /**
     * Length in milliseconds of the decoded movie, or 0 when nothing was decoded.
     */
    private int duration;
    private Movie movie;
    private SharedPreferences preferences;
    private String filePath;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Copies the stream into a byte array 1024 bytes at a time until read returns a negative
     * count. If reading throws, the bytes gathered so far are returned.
     */
    private static byte[] readStream(InputStream inputStream) {
        byte[] bytes;

        byte[] buffer = new byte[1024];
        ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
        int line;

        try {
            while((line = inputStream.read(buffer)) >=0) {
                os.write(buffer, 0, line);
            }
        } catch (IOException e) {

        }

        bytes = os.toByteArray();
        return bytes;
    }

    @Override
    public Engine onCreateEngine() {
        FileInputStream inputStream = null;
        try {

            preferences = getApplication().getSharedPreferences("melravan_livewallpaper", MODE_PRIVATE);

            if (preferences != null) {
                filePath = preferences.getString("filepath","");
            }

            if (filePath == null) {
                throw new IOException("Unable to open filepath :: " + filePath);
            }

            try {
                // A missing file is only logged. No new movie is decoded, but an engine is still
                // returned.
                inputStream = new FileInputStream(filePath);
            } catch(FileNotFoundException e) {
                e.printStackTrace();
            }

            if (inputStream != null) {
                byte[] bytes = readStream(inputStream);
                // decodeByteArray returns null for data it cannot decode. In that case duration
                // becomes 0, and updateFrameTime then always chooses frame 0.
                movie = Movie.decodeByteArray(bytes, 0, bytes.length);
                duration = movie != null ? movie.duration() : 0;
            }
            return new GifEngine();

        } catch (IOException e) {
            // On IOException the service stops itself, and onCreateEngine returns null instead of
            // an engine.
            stopSelf();
        } finally {
            // Once opened, the stream is closed on every path, including a successful return.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * One wallpaper instance. It shares movie and duration with the service and owns its own draw
     * loop and timing.
     */
    class GifEngine extends Engine {
        private final Handler handler = new Handler();
        private final Runnable frameRunnable = new EngineDrawRunnable(this);
        private boolean visible;
        private long startTime;
        private float scaleX, scaleY;
        private int frameTime;

        public GifEngine() {
            // Starts the draw loop at construction, before any visibility callback has arrived.
            handler.post(frameRunnable);
        }

        final void draw() {
            SurfaceHolder holder = null;
            Canvas canvas = null;

            try {
                holder = getSurfaceHolder();
                updateFrameTime();
                // lockCanvas returns null when the surface cannot be drawn on. Nothing is painted
                // then, but the loop is still rescheduled below.
                canvas = holder.lockCanvas();

                // draw on canvas
                if (canvas != null) {
                    canvas.save();

                    // Uses the factors set in onSurfaceChanged. Before that call both fields are
                    // still 0.
                    canvas.scale(scaleX, scaleY);

                    if (movie != null) {
                        movie.setTime(frameTime);
                        movie.draw(canvas, 0, 0);
                    }
                    // Restoring before unlocking keeps this frame's scale from carrying over to
                    // later use of the canvas.
                    canvas.restore();
                }
                if (canvas != null) holder.unlockCanvasAndPost(canvas);

                // Drops any draw already queued, so this repost adds only one. A delay of 0
                // redraws as fast as the handler allows.
                handler.removeCallbacks(frameRunnable);
                if (visible) handler.postDelayed(frameRunnable, 0);
            } catch (Exception e) {
                // Any exception ends this frame without reposting, and a locked canvas is still
                // released.
                if (canvas != null) holder.unlockCanvasAndPost(canvas);
            }
        }

        void updateFrameTime() {
            if (frameTime == -1L) {
                frameTime = 0;
                startTime = SystemClock.uptimeMillis();
            } else {
                // Example: with duration 1000 and 2350 ms elapsed, frame 350 is drawn. A duration
                // of 0 always draws frame 0.
                frameTime = duration > 0 ? (int) ((SystemClock.uptimeMillis() - startTime) % duration) : 0;
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            wm.getDefaultDisplay();

            if (movie != null) {
                // Width and height are scaled separately, so the aspect ratio is not kept. For
                // example, a 400x300 GIF on a 1080x1920 surface gets scaleX 2.7 and scaleY 6.4.
                scaleX = (width * 1.0f) / (movie.width() * 1.0f);
                scaleY = (height * 1.0f) / (movie.height() * 1.0f);
            }

            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible stops draw from reposting, and removeCallbacks drops any frame
            // still queued.
            visible = false;
            handler.removeCallbacks(frameRunnable);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // Posting on becoming visible restarts the loop that draw stopped reposting. Hiding
            // removes the queued frame.
            if (visible) handler.post(frameRunnable);
            else handler.removeCallbacks(frameRunnable);
        }
    }
}
