/*
 * An activity drawn as a transparent full-screen dialog that offers up to three targets for a
 * background (home, lock screen, both) plus a gallery option, and hands the choice back as an
 * activity result. onCreate inflates the layout, LoadLayout binds the views and hides the three
 * target rows, and loadResolvedApps then reveals each row that has a matching app and records its
 * names. A click finishes with RESULT_OK and the names as extras, with result code 2 for the
 * gallery, or with RESULT_CANCELED for close and back.
 */
package com.melravan.planet.widget.dialog.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.R;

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
public class BackgroundPickActivity extends Activity implements
		View.OnClickListener {


	/**
	 * These row views are bound in LoadLayout; each target row starts hidden and appears only when
	 * loadResolvedApps finds a match for it.
	 */
	FrameLayout homeLayout = null;
	ImageView homeIcon = null;

	FrameLayout lockLayout = null;
	ImageView lockIcon = null;

	FrameLayout bothLayout = null;
	ImageView bothIcon = null;
	 
	FrameLayout galleryLayout = null;
   
    /**
     * Slot 0 is home, 1 is lock screen and 2 is both; a slot stays null while no matching activity
     * has been found.
     */
    private String[] packageNames = new String[3];
	private String[] appNames = new String[3];
	
	private void loadResolvedApps(){
	           
		PackageManager packageManager = this.getPackageManager();
		
		File file = null;
        
        String pathString = null;
        // The file at this path only gives the query intent a file URI with an image type;
        // querying the package manager does not open it.
        pathString = Environment.getExternalStorageDirectory().getPath()+"/melravan/"; 
        
        String filePath =  pathString + "/app" + "/app.png";
        file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        Intent learnMoreIntent = null;
        learnMoreIntent = new Intent(Intent.ACTION_ATTACH_DATA);
        learnMoreIntent.setDataAndType(uri, "image/jpeg");
        learnMoreIntent.putExtra("mimeType", "image/jpeg");
        
        // This lists every activity that declares it accepts ACTION_ATTACH_DATA with a JPEG type.
        List<ResolveInfo> ril = packageManager.queryIntentActivities(learnMoreIntent, PackageManager.GET_META_DATA);
        
        if (ril == null || ril.isEmpty())
        {
            System.out.println("Check ArrayList");
        }
        
        for(ResolveInfo ri : ril){
            
            // Entries without package data, and packages in the excludedCropAppList resource, are
            // skipped. The three name tests are separate ifs, so one activity can fill several
            // slots, and a later match overwrites the same slot.
            if (ri != null && ri.activityInfo != null && ri.activityInfo.packageName != null && !CheckPackage(getApplicationContext(), ri.activityInfo.packageName)){
            	if (ri.activityInfo.name.contains("Wallpaper") ){
            		homeLayout.setVisibility(View.VISIBLE);
            		// The drawable loaded on the next lines replaces this background, so the
            		// loaded icon is the one shown.
            		homeIcon.setBackgroundResource(ri.icon);
            		Drawable iconDrawable = ri.activityInfo.loadIcon(packageManager);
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
		System.out.println("Check ArrayList");
	}
	
	/**
	 * A linear, case-sensitive search of excludedCropAppList that returns true on the first exact
	 * match; an empty array excludes nothing.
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
		
	/**
	 * This must run after setContentView, because findViewById needs the inflated layout.
	 */
	public void LoadLayout(){
		
		// home.
		homeLayout = (FrameLayout) this.findViewById(R.id.fly_bgpick_home);
		homeLayout.setOnClickListener(this);
		homeIcon = (ImageView) this.findViewById(R.id.imv_bgpick_home_ico);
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
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		// Each target row returns its slot's package and class name under the extras "package" and
		// "appname".
		case R.id.fly_bgpick_home:
			intent.putExtra("package", packageNames[0]);
			intent.putExtra("appname", appNames[0]);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		case R.id.fly_bgpick_lock:
			intent.putExtra("package", packageNames[1]);
			intent.putExtra("appname", appNames[1]);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		case R.id.fly_bgpick_both:
			intent.putExtra("package", packageNames[2]);
			intent.putExtra("appname", appNames[2]);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		case R.id.fly_bgpick_gallary:
			// result code 2 asks the caller to open the gallery
			setResult(2);
			finish();
			break;
		case R.id.txv_bgpick_close:
			setResult(Activity.RESULT_CANCELED);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setGravity(Gravity.CENTER); 
		setContentView(R.layout.dialog_background_pick);
	 	LoadLayout();
		// The order matters: loadResolvedApps reveals rows that LoadLayout has just hidden, so
		// calling LoadLayout second would hide every row again.
		loadResolvedApps();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back acts like the close text: the activity finishes with RESULT_CANCELED and the key
		// event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(Activity.RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The window is resized to fill the screen each time the activity resumes.
		getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT,WindowManager.LayoutParams.FILL_PARENT);
	}

}
