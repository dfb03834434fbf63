/*
 * Lists the apps that can receive an image through an attach-data intent, minus packages on an
 * exclusion list, followed by a fixed save-to-gallery entry, and lets the user pick one. The list
 * is built in the constructor, so it reflects the apps installed when the dialog is created, not
 * when it is shown. onCreate fills a full-screen list whose item clicks and cancel clicks are
 * handled by separate listener classes given this dialog, and results reach the caller through
 * OnDialogCloseListener.
 */
package com.melravan.planet.widget.dialog.background;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.widget.dialog.background.domain.AppResolveInfo;
import com.melravan.planet.widget.dialog.background.widget.listview.AppSelectListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppSelectDialog extends Dialog {
    OnDialogCloseListener closeListener;
    private Context context = null;

    ArrayList<AppResolveInfo> resolveInfos;

    /**
     * Returns true for a null or empty list and false otherwise.
     */
    public static boolean checkIsEmpty(List<ResolveInfo> resolveInfos) {
        boolean empty = false;
        if ((resolveInfos == null) || (resolveInfos.isEmpty()))
            empty = true;
        return empty;
    }
    

    public AppSelectDialog(Context context, int theme, OnDialogCloseListener closeListener) {
        super(context, theme);
        this.context = context;
        this.resolveInfos = getAvailResolve(this.context, context.getPackageManager());
        if (this.resolveInfos == null)
        {
            this.resolveInfos = new ArrayList<>();
        }

        // The gallery entry is appended after the query results, so it is always the last row and
        // is present even when no app matches.
        this.resolveInfos.add(new AppResolveInfo(AppResolveInfo.TYPE_SAVE_GALLERY, context.getString(R.string.dialog_message_save_to_gallery)));
        this.closeListener = closeListener;
    }

    /**
     * Matches by substring, so an entry such as crop would exclude com.example.cropper as well as
     * a package named exactly crop; the first match ends the scan.
     */
    private static boolean isExcludedApp(Context context, String targetPackageName)
    {
        boolean excluded = false;
        String[] excludedAppList = context.getResources().getStringArray(R.array.excludedCropAppList);
        int app_len = excludedAppList.length;
        int i = 0;
        while (true) {
            if (i >= app_len) {
                return excluded;
            }
            String excludedName = excludedAppList[i];
            if (targetPackageName.contains(excludedName)) {
                excluded = true;
                break;
            }
            i++;
        }
        return excluded;
    }
    
    public static ArrayList<AppResolveInfo> getAvailResolve(final Context context, PackageManager manager)
    {
        ArrayList<AppResolveInfo> arrayList = new ArrayList<AppResolveInfo>();
        Intent attachDataIntent = new Intent(Intent.ACTION_ATTACH_DATA);
        // The file only gives the query a jpeg data URI to match against; it is not read and need
        // not exist.
        attachDataIntent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/1.jpg")), "image/jpeg");
        attachDataIntent.putExtra("mimeType", "image/jpeg");
        List<ResolveInfo> list = manager.queryIntentActivities(attachDataIntent, 128);

        if ((list == null) || (list.isEmpty())) {
            return arrayList;
        }

        for (ResolveInfo resolveInfo : list) {
            // Entries without activity info or a package name are dropped before the exclusion
            // check, so the adapter never receives them.
            if ((resolveInfo != null) && (resolveInfo.activityInfo != null))
                if ((resolveInfo.activityInfo.packageName != null) && (!isExcludedApp(context, resolveInfo.activityInfo.packageName)))
                    arrayList.add(new AppResolveInfo(AppResolveInfo.TYPE_SELECT_APP, resolveInfo));
        }

        return arrayList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_applist);

        TextView upperBarTextView = (TextView)findViewById(R.id.appListDialog_upperBarTextView);
        upperBarTextView.setText(context.getString(R.string.dialog_message_setting_to));

        ListView appListView = (ListView)findViewById(R.id.appListDialog_appListView);
        appListView.setAdapter(new AppSelectListAdapter(getContext(), 0, resolveInfos));
        appListView.setOnItemClickListener(new AppSelectItemClickListener(this));

        TextView cancelButton = (TextView)findViewById(R.id.appListDialog_cancelButton);
        cancelButton.setOnClickListener(new AppSelectCloseClickListener(this));

        getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
    }

    /**
     * Two results: one carries a package name and an activity name, and the other takes no
     * arguments.
     */
    public interface OnDialogCloseListener {
        void onDialogResult(String packageName, String activityName);
        void onDialogResultSetGallery();
    }
}
