/*
 * Shows a theme's details with a preview player, and routes each button to a separate listener
 * class that shares this dialog's package-visible fields. The preview's name is the last path
 * segment of the theme's file URL. The play, save and setting listeners all reuse that name, so
 * the play button finds a preview downloaded once. Playback state lives in mediaPlayer and
 * needsPrepare, and progressUpdater repaints the seek bar every 100 ms until it is removed on
 * pause, completion, seeking or dismiss.
 */
package com.melravan.planet.util.download;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.Const;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.board.BoardDetailFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class NotificationDownloadDialog extends Dialog implements MediaPlayer.OnCompletionListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener{
    GetThemeListDao.ThemeInfo themeInfo;
    private ImageView profileImage;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private TextView titleText;
    private TextView categoryText;
    private TextView artistText;
    private TextView saveText;
    private TextView setNotificationText;
    private TextView manualText;
    private TextView closeText;
    private TextView morningCallText;
    private ImageButton favoriteButton;
    ImageButton playButton;
    /**
     * Mirrors whether the theme is in the favorites database; updateFavoriteButton refreshes it.
     */
    boolean favorite;
    Context context;
    String category;
    private View divider;
    /**
     * Created in the constructor, released and nulled in dismiss, and recreated in onStart. It is
     * null only between dismiss and the next start.
     */
    MediaPlayer mediaPlayer;
    /**
     * True until a data source has been set and prepared. PlayButtonListener clears it, and
     * onStart sets it again for a new player.
     */
    boolean needsPrepare = true;
    SeekBar progressBar;
    Handler handler = new Handler();
    /**
     * Reposts itself every 100 ms once posted; only removeCallbacks on handler stops it.
     */
    Runnable progressUpdater = new PlaybackTicker(this);
    
    public NotificationDownloadDialog(Context context, String category, GetThemeListDao.ThemeInfo themeInfo) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.category = category;
        this.themeInfo = themeInfo;
        mediaPlayer = new MediaPlayer();
    }
    
    /**
     * Needs onCreate to have run, since it sets the favorite button's background.
     */
    final void updateFavoriteButton(){
        if(DatabaseManager.getInstance().isExistFavorite(this.themeInfo.getNo())){
            this.favorite = true;
            favoriteButton.setBackgroundResource(R.drawable.btn_favorite_p);
        } else{
            this.favorite = false;
            favoriteButton.setBackgroundResource(R.drawable.btn_favorite_n);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        // Removes the ticker before the player is released, so no queued tick reads a released
        // player.
        handler.removeCallbacks(progressUpdater);
        if(mediaPlayer != null){
            if(mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Replaces a player released by an earlier dismiss. The new player needs a data source
        // again, hence needsPrepare.
        if(mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            needsPrepare = true;
        }
    }
    
    /**
     * Works in whole seconds, e.g. 45,500 ms of 180,000 ms gives 45/180, which is 25. A total
     * under 1000 ms gives 0 seconds; the division then yields 0 for a zero position and
     * Integer.MAX_VALUE for a positive one.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration){
        Double percentage = (double) 0;

        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // calculating percentage
        percentage =(((double)currentSeconds)/totalSeconds)*100;

        // return percentage
        return percentage.intValue();
    }
    
    @Override
    public void onClick(View view) {
        // Handles only the close and help ids; any other view falls through.
        switch (view.getId()) {
            case R.id.txv_down_close:
                this.cancel();
                break;
            case R.id.txv_down_help:
                // A category with no advice number shows a toast and keeps the dialog open.
                // Otherwise the board detail opens and the dialog is cancelled, which also
                // dismisses it and releases the player.
                String no = Const.getAdviceNoByCategory(this.category);
                if(no == null){
                    Toast.makeText(context, context.getString(R.string.message_not_found_help), Toast.LENGTH_SHORT).show();
                } else{
                    ((MainActivity)this.context).showBoardDetailFragment(BoardDetailFragment.TYPE_ADVICE, no);
                    this.cancel();
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stops the ticker and restores the play icon; the bar stays at its last value.
        handler.removeCallbacks(progressUpdater);
        playButton.setBackgroundResource(R.drawable.notification_btn_play);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notification_downloading);

        profileImage = (ImageView)this.findViewById(R.id.dialog_notification_download_profile_image);
        favoriteButton = (ImageButton)this.findViewById(R.id.dialog_notification_download_favorite);
        titleText = (TextView)this.findViewById(R.id.dialog_notification_download_title);
        categoryText = (TextView)this.findViewById(R.id.dialog_notification_download_category);
        artistText = (TextView)this.findViewById(R.id.dialog_notification_download_artist);
        playButton = (ImageButton)this.findViewById(R.id.dialog_notification_download_btn_play);
        setNotificationText = (TextView)this.findViewById(R.id.dialog_notification_download_set_notification);
        divider = this.findViewById(R.id.dialog_notification_download_set_notification_divider);
        morningCallText = (TextView)this.findViewById(R.id.dialog_notification_download_set_morningcall);
        saveText = (TextView)this.findViewById(R.id.dialog_notification_download_save);
        closeText = (TextView)this.findViewById(R.id.dialog_notification_download_close);
        manualText = (TextView)this.findViewById(R.id.dialog_notification_download_manual);
        progressBar = (SeekBar)this.findViewById(R.id.dialog_notification_download_progress);

        progressBar.setThumb(null);

        this.titleText.setText(themeInfo.getDialogsubject());
        this.categoryText.setText(themeInfo.getDialogcategory());
        this.artistText.setText(themeInfo.getName());
        
        // Only the notification category keeps the set-notification button, its divider and the
        // category label.
        if(!category.equals("notification")){
            setNotificationText.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            categoryText.setVisibility(View.GONE);
        }
        
        imageLoader.displayImage(themeInfo.getProfileimgurl(), profileImage, ImageLoaderConfigurations.getCircleOptions());
        
        // The preview lives at the private file for the theme's category. That is the same target
        // that PlayButtonListener's type 7 download writes to.
        String name = new File(themeInfo.getFile()).getName();
        File privateFile = DownloadStorageUtil.getPrivateFile(context, themeInfo.getCategory(), name);

        this.playButton.setOnClickListener(new PlayButtonListener(this, privateFile, name));
        
        this.setNotificationText.setOnClickListener(new MorningCallListener(this, name));
        this.morningCallText.setOnClickListener(new DownloadStartListener(this, name));
        this.closeText.setOnClickListener(new CancelClickListener(this));
        this.manualText.setOnClickListener(new AdviceClickListener(this));
        this.saveText.setOnClickListener(new DownloadClickListener(this, name));
        
        this.updateFavoriteButton();
        this.favoriteButton.setOnClickListener(new FavoriteToggleListener(this));
        this.progressBar.setOnSeekBarChangeListener(this);
        
        // Registered here for the player built in the constructor; onStart registers it on
        // replacement players.
        this.mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the ticker during a drag so it does not overwrite the dragged position.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the chosen percentage and restarts the ticker, even when the player is paused.
        handler.removeCallbacks(progressUpdater);
        int totalDuration = mediaPlayer.getDuration();
        int currentPosition = progressToTimer(seekBar.getProgress(), totalDuration);

        // forward or backward to certain seconds
        mediaPlayer.seekTo(currentPosition);

        // update timer progress again
        updateProgressBar();
    }
    
    /**
     * Truncates to whole seconds, e.g. progress 25 with 180,000 ms gives 180 s, then 45 s, then
     * 45,000 ms.
     */
    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        totalDuration = totalDuration / 1000;
        currentDuration = (int) (((double)progress) / 100 * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }

    /**
     * Removes any pending tick first, so repeated calls never leave two tickers running.
     */
    public void updateProgressBar() {
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100);        
    }
}
