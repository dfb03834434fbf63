/*
 * Builds the framed preview after the base bitmap loads: it stacks the resized image, a
 * translucent black shade and a bottom resource on a 1080x1920 canvas, scales the result to
 * previewImage's height and clears a circle in it. It then downloads the GIF at the captured url
 * and gives GifDownloadCompleteListener the circle's scaled size and top edge so the GIF sits over
 * the hole. The start and failure callbacks only print to standard output.
 */
package com.melravan.planet.fragment.theme;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.util.download.Downloader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

class ProfileImageLoadingListener implements ImageLoadingListener {
    final KakaoProfileGifDetailCallback callback;
    /**
     * URL of the GIF downloaded after compositing, not the image being loaded by this listener.
     */
    private final String url;

    ProfileImageLoadingListener(KakaoProfileGifDetailCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        System.out.println(imageUri);

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        System.out.println(imageUri);
        System.out.println(failReason.getCause());
        // The cause may be null, for example for a decoding failure.
        if (failReason.getCause() != null) {
            System.out.println(failReason.getCause().getMessage());
        }

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        Bitmap bottomBitmap = BitmapFactory.decodeResource(callback.fragment.getResources(), R.drawable.kakaoprofile_bottom);
        bottomBitmap = CommonUtil.resizeBitmap(bottomBitmap, 1080);


        Bitmap mergeBase = Bitmap.createBitmap(1080, 1920, bottomBitmap.getConfig());
        Bitmap overlayImage = CommonUtil.resizeBitmap(loadedImage, 1080);
        // The shade covers the top 1290 rows, ending exactly where the bottom image is drawn at
        // y=1290.
        Bitmap overlay = Bitmap.createBitmap(1080, 1290, bottomBitmap.getConfig());

        Canvas overlayCanvas = new Canvas(overlay);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);

        p.setColor(Color.BLACK);
        p.setAlpha(60);

        // On the empty overlay bitmap DST_OVER simply fills it, giving uniform black at alpha 60
        // of 255, about 24% opacity.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

        overlayCanvas.drawRect(0, 0, overlay.getWidth(), overlay.getHeight(), p);

        Canvas mergeCanvas = new Canvas(mergeBase);
        mergeCanvas.drawBitmap(overlayImage, 0, 0, null);
        mergeCanvas.drawBitmap(overlay, 0, 0, null);

        mergeCanvas.drawBitmap(bottomBitmap, 0, 1290, null);

		/* 보패스를 중앙에 배치시키기 위해 이미지 스케일을 찾음 */
        float bofaceImgScale = callback.fragment.previewImage.getHeight() / 1920.0f;

        // Example: a 960-px-tall preview gives scale 0.5, so the image becomes 540x960 and the
        // circle 150x150, with top edge 525, centre y 525+75=600 and centre x 270.
        int scaledEntireImageWidth = (int) Math.ceil(1080 * bofaceImgScale);
        int scaledEntireImageHeight = (int) Math.ceil(1920 * bofaceImgScale);
        int scaledCircleImageWidth = (int) Math.ceil(300 * bofaceImgScale);
        int scaledCircleImageHeight = (int) Math.ceil(300 * bofaceImgScale);
        // This value is the circle's top edge on the y axis; it becomes the GIF view's top margin.
        int circleCroppingOffsetX = (int) (1050 * bofaceImgScale);
        int circleCroppingOffsetY = (int) (1050 * bofaceImgScale) + (scaledCircleImageHeight / 2);
        int circleCenterX = scaledEntireImageWidth / 2;


        // Needs previewImage laid out: a height of 0 gives scale 0 and zero sizes, which
        // createScaledBitmap rejects with an exception.
        Bitmap finalImg = Bitmap.createScaledBitmap(mergeBase, scaledEntireImageWidth, scaledEntireImageHeight, false);
        int x = scaledCircleImageWidth / 2;
        int y = scaledCircleImageHeight / 2;

        // punch a transparent circle where the GIF will be shown
        int radius = Math.min(x, y);
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.WHITE);
        // CLEAR makes the circle's pixels fully transparent whatever the colour, so with the
        // transparent background set below, whatever lies behind previewImage shows through.
        circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Canvas circleCanvas = new Canvas(finalImg);
        circleCanvas.drawCircle(circleCenterX, circleCroppingOffsetY, radius, circlePaint);

        callback.fragment.previewImage.setBackgroundColor(0x00000000);
        callback.fragment.previewImage.setImageBitmap(finalImg);

        // The saved file is named after the last path segment of the URL.
        Downloader downloader2 =
                new Downloader(callback.fragment.getActivity(), "kakaotalkprofile",
                        new File(url).getName(), 7,
                        new GifDownloadCompleteListener(this, scaledCircleImageWidth, scaledCircleImageHeight, circleCroppingOffsetX), true, true, true);
        downloader2.execute(url);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
