/*
 * Full-screen dialog that shows a theme's background image in a GIF-capable image view inside a
 * horizontal scroll view, with a tip overlay. The image loading itself is done by
 * BackgroundDetailLoadRunnable, which receives this dialog and can reach its package-visible
 * fields.
 */
package com.melravan.planet.widget.dialog.background;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.nostra13.universalimageloader.core.ImageLoader;

import pl.droidsonroids.gif.GifImageView;

public class BackgroundDetailDialog extends Dialog {
    GifImageView imageView;
    boolean loaded = false;
    int position = 0;
    final ImageLoader imageLoader = ImageLoader.getInstance();

    Context context;
    HorizontalScrollView imageWrapper;
    GetThemeDetailDao.ResponseData themeDetail;
    RelativeLayout tipView;

    public BackgroundDetailDialog(Context context, int theme, GetThemeDetailDao.ResponseData themeDetail) {
        super(context, theme);
        this.themeDetail = themeDetail;
        this.context = context;
        // Set in the constructor, before onCreate inflates the content, so the dialog window hides
        // the status bar from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_background_detail_dialog);
        imageWrapper = (HorizontalScrollView)findViewById(R.id.fragment_background_detail_dialog_imageview_wrapper);
        tipView = (RelativeLayout)findViewById(R.id.fragment_background_detail_dialog_tip);
        imageView = (GifImageView)findViewById(R.id.fragment_background_detail_dialog_imageview);
        // Posting defers loading to the UI message queue, so it runs after onCreate returns and
        // the view is attached.
        this.imageView.post(new BackgroundDetailLoadRunnable(this));

        getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
    }
}
