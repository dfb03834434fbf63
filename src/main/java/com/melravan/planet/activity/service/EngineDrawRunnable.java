/*
 * Adapts GifEngine.draw to a Runnable so the engine's handler can post and cancel frame draws.
 */
package com.melravan.planet.activity.service;

class EngineDrawRunnable implements Runnable {
    final GifWallpaper.GifEngine engine;

    EngineDrawRunnable(GifWallpaper.GifEngine e) {
        engine = e;
    }

    @Override
    public void run() {
        engine.draw();
    }
}
