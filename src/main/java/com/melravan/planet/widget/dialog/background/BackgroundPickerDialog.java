/*
 * A picker dialog that shows the same layout as BackgroundPickActivity but passes the choice
 * straight to a BackgroundDetailFragment.OnDialogCloseListener. onCreate dims what lies behind the
 * window and inflates the layout. LoadLayout binds the views, hides the three target rows and then
 * calls loadResolvedApps, which reveals the rows whose activity class names match and stores their
 * package and class names. A click sends the chosen slot's names or the gallery request to the
 * listener and dismisses the dialog.
 */
package com.melravan.planet.widget.dialog.background;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.fragment.background.BackgroundDetailFragment;

import java.io.File;
import java.util.List;

/**
 * Class that pick background dialog let user to choose which application will use chosen
 * Background to.
 * 
 * we are supporting three application at a time, and you can choose to apply applications to.
 * 
 * 1. Home's wallpaper 
 * 2. Lock screen
 * 3. Both. 
 * 
 * 4. Gallery. 
 */
public class BackgroundPickerDialog extends Dialog implements
		View.OnClickListener {

	/**
	 * The listener receives every result except close; onClick calls it without a null check.
	 */
	private BackgroundDetailFragment.OnDialogCloseListener listener;
	private Context context;
	FrameLayout homeLayout = null;
	ImageView homeIcon = null;

	FrameLayout lockLayout = null;
	ImageView lockIcon = null;

	FrameLayout bothLayout = null;
	ImageView bothIcon = null;
	 
	FrameLayout galleryLayout = null;
   
    /**
     * Slot 0 is home, 1 is lock screen and 2 is both; a slot stays null until loadResolvedApps
     * finds a matching activity.
     */
    private String[] packageNames = new String[3];
	private String[] appNames = new String[3];


	public BackgroundPickerDialog(Context context,
			BackgroundDetailFragment.OnDialogCloseListener listener) {
		// With the translucent no-title theme, the dimmed screen behind the dialog shows through
		// around the content.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.context = context;
		this.listener = listener;
	}

	private void loadResolvedApps(){
	           
		PackageManager packageManager = context.getPackageManager();
		
		File file = null;
        
        String pathString = null;
        // The file here is only used to build a file URI for the query intent; it is never opened.
        pathString = Environment.getExternalStorageDirectory().getPath()+"/melravan/"; 
        
        String filePath =  pathString + "/app" + "/app.png";
        file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        Intent learnMoreIntent = null;
        learnMoreIntent = new Intent(Intent.ACTION_ATTACH_DATA);
        learnMoreIntent.setDataAndType(uri, "image/jpeg");
        learnMoreIntent.putExtra("mimeType", "image/jpeg");
        
        // GET_META_DATA makes the package manager include each activity's meta-data in the
        // results.
        List<ResolveInfo> ril = packageManager.queryIntentActivities(learnMoreIntent, PackageManager.GET_META_DATA);
        
        if (ril == null || ril.isEmpty())
        {
            System.out.println("Check ArrayList");
        }
        
        for(ResolveInfo ri : ril){
            
            // Entries missing package data, or listed in excludedCropAppList, are skipped. The
            // name tests do not exclude each other, so one activity can fill several slots, and
            // the last match wins each slot.
            if (ri != null && ri.activityInfo != null && ri.activityInfo.packageName != null && !CheckPackage(context, ri.activityInfo.packageName)){
            	if (ri.activityInfo.name.contains("Wallpaper") ){
            		homeLayout.setVisibility(View.VISIBLE);
            		homeIcon.setBackgroundResource(ri.icon);
            		Drawable iconDrawable = ri.activityInfo.loadIcon(packageManager);
            		// This loaded drawable replaces the background set from ri.icon two lines
            		// above.
            		homeIcon.setBackgroundDrawable(iconDrawable);

            		packageNames[0] = ri.activityInfo.packageName;
					appNames[0] = ri.activityInfo.name;
				}

            	if (ri.activityInfo.name.contains("LockScreen")){
            		lockLayout.setVisibility(View.VISIBLE);
            		Drawable iconDrawable = ri.activityInfo.loadIcon(packageManager);
            		lockIcon.setBackgroundDrawable(iconDrawable);
            		packageNames[1] = ri.activityInfo.packageName;
					appNames[1] = ri.activityInfo.name;
            		
				}
            	if (ri.activityInfo.name.contains("BothScreen")){
            		bothLayout.setVisibility(View.VISIBLE);
            		Drawable iconDrawable = ri.activityInfo.loadIcon(packageManager);
            		bothIcon.setBackgroundDrawable(iconDrawable);
            		packageNames[2] = ri.activityInfo.packageName;
					appNames[2] = ri.activityInfo.name;
			   }
          }
        }
	}
	
	/**
	 * Returns true only when packageName exactly equals an entry of excludedCropAppList, stopping
	 * at the first match.
	 */
	public boolean CheckPackage(Context context, String packageName){
		boolean returnValue = false;
		String[] array = context.getResources().getStringArray(R.array.excludedCropAppList);
		
        for(int i=0;i<array.length;i++){
            if(packageName.equals(array[i])){
            	returnValue = true;
				break;
			}
        }
		return returnValue;
	}
		
	public void LoadLayout(){
		
		// home.
		homeLayout = (FrameLayout) this.findViewById(R.id.fly_bgpick_home);
		homeLayout.setOnClickListener(this);
		homeIcon = (ImageView) this.findViewById(R.id.imv_bgpick_home_ico);
		// The row stays hidden until loadResolvedApps finds an activity whose class name contains
		// "Wallpaper"; the lock and both rows below wait the same way for "LockScreen" and
		// "BothScreen".
		homeLayout.setVisibility(View.GONE);
		
		// Lock // TODO: For what reasons we set this as GONE..?
		lockLayout = (FrameLayout) this.findViewById(R.id.fly_bgpick_lock);
		lockLayout.setOnClickListener(this);
		lockIcon = (ImageView) this.findViewById(R.id.imv_bgpick_lock_ico);
		lockLayout.setVisibility(View.GONE);
		
		// both // TODO: For what reasons we set this as GONE..?
		bothLayout = (FrameLayout) this.findViewById(R.id.fly_bgpick_both);
		bothLayout.setOnClickListener(this);
		bothIcon = (ImageView) this.findViewById(R.id.imv_bgpick_both_ico);
		bothLayout.setVisibility(View.GONE);
		
		// gallery
		galleryLayout = (FrameLayout) this.findViewById(R.id.fly_bgpick_gallary);
		galleryLayout.setOnClickListener(this);
		
		TextView close = (TextView) this.findViewById(R.id.txv_bgpick_close);
		close.setOnClickListener(this);
		
		/*
		 * Once all UI elements has been loaded, do the logic to load which applications has been 
		 * selected to be done.
		 */
		loadResolvedApps();
	}

	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.fly_bgpick_home:
			// The slot's package and class name reach the listener before the dialog closes; the
			// close text only dismisses, so the listener gets no call for it.
			listener.onDialogResult(packageNames[0], appNames[0]);
			dismiss();
			break;
		case R.id.fly_bgpick_lock:
			listener.onDialogResult(packageNames[1], appNames[1]);
			dismiss();
			break;
		case R.id.fly_bgpick_both:
			listener.onDialogResult(packageNames[2], appNames[2]);
			dismiss();
			break;
		case R.id.fly_bgpick_gallary:
			listener.onDialogResultSetGallery();
			dismiss();
			break;
		case R.id.txv_bgpick_close:
			dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		
		// The 0.8 dim applies only because FLAG_DIM_BEHIND is set above.
		lpWindow.dimAmount = 0.8f;
		
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.dialog_background_pick);
	 	// LoadLayout both binds and fills the views, so it has to follow setContentView.
	 	LoadLayout();
		
	}

}
