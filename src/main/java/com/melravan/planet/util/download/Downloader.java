/*
 * Downloads one URL into a local file chosen at construction, then runs a follow-up step that
 * depends on the type. execute opens an optional progress dialog and starts the inner AsyncTask,
 * which streams the response body to the file off the UI thread and reports byte counts. On
 * success, deliverResult either calls finishDownload at once or hands the task to an interstitial
 * listener, which calls it later. finishDownload unpacks, scans, installs or passes on the file by
 * type, then gives the file's path to the optional completion listener. For the ad, install,
 * attach and progress steps, context must be a MainActivity.
 */
package com.melravan.planet.util.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.common.Const;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.util.common.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader implements PreferenceManager.OnActivityResultListener {
    /**
     * Called at the end of finishDownload, after the type's step, with the absolute path of the
     * target file.
     */
    public static interface OnDownloadComplete {
        void onDownloadComplete(String path);
    }

    private String category;
    private int type;
    private String fileName;
    private String className;
    private String packageName;
    private Uri fileUri;
    private String themeSubject;
    /**
     * Package-visible so the ad listeners and progress runnables reach it through
     * DownloadTask.downloader; they cast it to MainActivity.
     */
    Context context;
    /**
     * Null for silent downloads, since execute creates it only when not silent; deliverResult
     * checks for null.
     */
    DownloadDialog dialog;
    /**
     * When true, execute shows no dialog and reportProgress drops every update.
     */
    private boolean silent;
    /**
     * Suppresses the success toasts in finishDownload; the failure toast in deliverResult still
     * shows.
     */
    private boolean noToast;
    /**
     * Fixed by the constructor. It is deleted on failure, on cancel, and after a type 3 archive is
     * unpacked.
     */
    private File file;
    private OnDownloadComplete listener;
    private String url;
    /**
     * When true, deliverResult bypasses every ad branch and calls finishDownload directly.
     */
    private boolean skipAds;

    /**
     * Type 1 writes to the gallery path built from the bare file name; any other type writes under
     * the category folder. listener, silent, noToast and skipAds keep their defaults of null and
     * false.
     */
    public Downloader(Context context, final String category, String fileName, int type) {
        this.context = context;
        this.type = type;
        this.category = category;
        this.fileName = fileName;

        if(type == 1){
            file = new File(DownloadStorageUtil.getGalleryFilePath(fileName));
        } else {
            file = new File(DownloadStorageUtil.getFilePath(this.context, category, fileName));
        }
    }
    
    public Downloader(Context context, final String category, String fileName, int type, OnDownloadComplete listener) {
        this.context = context;
        this.type = type;
        this.category = category;
        this.fileName = fileName;

        if(type == 1){
            file = new File(DownloadStorageUtil.getGalleryFilePath(fileName));
        } else {
            file = new File(DownloadStorageUtil.getFilePath(this.context, category, fileName));
        }
        this.listener = listener;
    }
    
    /**
     * Picks the target by type: 7 and 10 use the private file, 8 the temp file, 1 the gallery
     * path, and any other type the category folder. The next two constructors repeat this mapping.
     */
    public Downloader(Context context, final String category, String fileName, int type, OnDownloadComplete listener, boolean silent) {
        this.context = context;
        this.type = type;
        this.category = category;
        this.fileName = fileName;

        if(type == 7){
            file = DownloadStorageUtil.getPrivateFile(this.context, category, fileName);
        } else if(type == 8){
            file = DownloadStorageUtil.getTempFile(this.context, category, fileName);
        } else if(type == 1){
            file = new File(DownloadStorageUtil.getGalleryFilePath(fileName));
        } else if(type == 10){
            file = DownloadStorageUtil.getPrivateFile(this.context, category, fileName);
        } else {
            file = new File(DownloadStorageUtil.getFilePath(this.context, category, fileName));
        }
        this.listener = listener;
        this.silent = silent;
    }
    
    public Downloader(Context context, final String category, String fileName, int type, OnDownloadComplete listener, boolean silent, boolean noToast) {
        this.context = context;
        this.type = type;
        this.category = category;
        this.fileName = fileName;

        if(type == 7){
            file = DownloadStorageUtil.getPrivateFile(this.context, category, fileName);
        } else if(type == 8){
            file = DownloadStorageUtil.getTempFile(this.context, category, fileName);
        } else if(type == 1){
            file = new File(DownloadStorageUtil.getGalleryFilePath(fileName));
        } else if(type == 10){
            file = DownloadStorageUtil.getPrivateFile(this.context, category, fileName);
        } else {
            file = new File(DownloadStorageUtil.getFilePath(this.context, category, fileName));
        }
        this.listener = listener;
        this.silent = silent;
        this.noToast = noToast;
    }
    
    public Downloader(Context context, final String category, String fileName, int type, OnDownloadComplete listener, boolean silent, boolean noToast, boolean skipAds) {
        this.context = context;
        this.type = type;
        this.category = category;
        this.fileName = fileName;

        if(type == 7){
            file = DownloadStorageUtil.getPrivateFile(this.context, category, fileName);
        } else if(type == 8){
            file = DownloadStorageUtil.getTempFile(this.context, category, fileName);
        } else if(type == 1){
            file = new File(DownloadStorageUtil.getGalleryFilePath(fileName));
        } else if(type == 10){
            file = DownloadStorageUtil.getPrivateFile(this.context, category, fileName);
        } else{
            file = new File(DownloadStorageUtil.getFilePath(this.context, category, fileName));
        }
        this.listener = listener;
        this.silent = silent;
        this.noToast = noToast;
        this.skipAds = skipAds;
    }
    
    /**
     * When set, themeSubject changes where finishDownload unpacks a type 3 archive.
     */
    public Downloader(Context context, final String category, String fileName, int type, String themeSubject) {
        this.context = context;
        this.type = type;
        this.category = category;
        this.fileName = fileName;
        this.themeSubject = themeSubject;

        if(type == 1){
            file = new File(DownloadStorageUtil.getGalleryFilePath(fileName));
        } else{
            file = new File(DownloadStorageUtil.getFilePath(this.context, category, fileName));
        }
    }

    /**
     * This url is read only by type 12 in finishDownload, which opens it. The URL to fetch is
     * still the one passed to execute.
     */
    public Downloader(Context context, final String category, String fileName, int type, String themeSubject, String url) {
        this.context = context;
        this.type = type;
        this.category = category;
        this.fileName = fileName;
        this.themeSubject = themeSubject;
        this.url = url;

        if(type == 1){
            file = new File(DownloadStorageUtil.getGalleryFilePath(fileName));
        } else{
            file = new File(DownloadStorageUtil.getFilePath(this.context, category, fileName));
        }
    }

    /**
     * Type 2 uses packageName and className to address the activity that receives the image. The
     * target here is always under the category folder.
     */
    public Downloader(Context context, final String category, String fileName, String packageName, String className, int type) {
        this.context = context;
        this.type = type;
        this.packageName = packageName;
        this.className = className;
        this.category = category;
        this.fileName = fileName;
        file = new File(DownloadStorageUtil.getFilePath(this.context, category, fileName));
    }

    public Downloader(Context context, final String category, String fileName, String packageName, String className, int type, OnDownloadComplete listener) {
        this.context = context;
        this.type = type;
        this.packageName = packageName;
        this.className = className;
        this.category = category;
        this.fileName = fileName;
        file = new File(DownloadStorageUtil.getFilePath(this.context, category, fileName));
        this.listener = listener;
    }

    /**
     * Runs on the UI thread, from deliverResult or an ad listener, after the file is fully
     * written. The listener is called last for every type, including types with no case.
     */
    final void finishDownload(){
        switch(this.type){
        case 3:
            // For other categories, the archive is unpacked straight into the category folder, and
            // themeSubject goes on to Decompress when set. icon and kakaotalkprofile get a
            // subfolder per archive.
            if(!category.equals("icon") && !category.equals("kakaotalkprofile")){
                String path = String.format("%s/", DownloadStorageUtil.getDirPath(category));
                String abspath = DownloadStorageUtil.getFilePath(context, category, fileName);
                Decompress d = null;
                if(themeSubject == null){
                    d = new Decompress(abspath, path);
                } else{
                    d = new Decompress(abspath, path, themeSubject, true);
                }
                d.unzip();
                DownloadStorageUtil.scanGallery(context, path);
            } else{
                String abspath = DownloadStorageUtil.getFilePath(context, category, fileName);
                String path = null;
                Decompress d = null;
                if(themeSubject == null){
                    // Strips the last extension, e.g. "spring.zip" gives the folder "spring".
                    String realFileName = fileName.replaceFirst("[.][^.]+$", "");
                    path = String.format("%s/%s/", DownloadStorageUtil.getDirPath(category), realFileName);
                    d = new Decompress(abspath, path);
                } else{
                    // Characters other than letters, digits, Hangul syllables, dot and hyphen
                    // become underscores, e.g. "Blue Sky!" gives "Blue_Sky_". The field itself is
                    // overwritten.
                    themeSubject = themeSubject.replaceAll("[^a-zA-Z0-9가-힣.-]", "_");
                    path = String.format("%s/%s/", DownloadStorageUtil.getDirPath(category), themeSubject);
                    d = new Decompress(abspath, path);
                }
                d.unzip();
                DownloadStorageUtil.scanGallery(context, path);
            }
            if(!noToast) Toast.makeText(context, context.getString(R.string.message_activity_result_save_success), Toast.LENGTH_LONG).show();
            // The archive is removed once unpacked, so for this type the path given to the
            // listener names a deleted file.
            file.delete();
            break;
        case 1:
            DownloadStorageUtil.scanGallery(context, file.getAbsolutePath());
            if(!noToast) Toast.makeText(context, context.getString(R.string.message_activity_result_save_success), Toast.LENGTH_LONG).show();
            break;
        case 0:
            DownloadStorageUtil.scanGallery(context, file.getAbsolutePath());
            if(!noToast) Toast.makeText(context, context.getString(R.string.message_activity_result_save_success), Toast.LENGTH_LONG).show();
            break;
        case 4:
            // Opens the package installer for the downloaded file; the result returns to
            // MainActivity's activity result handling.
            if(file.exists()){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((MainActivity)context).startActivityForResult(intent, 2001);
            }
            break;
        case 6:
            // Scans the whole gifbackground folder rather than the one file, and skips the scan
            // when the folder path is null.
            String path = DownloadStorageUtil.getDirPath("gifbackground");
            if(path != null) DownloadStorageUtil.scanGallery(context, path);
            break;
        case 2:
            {
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                ComponentName cn = new ComponentName(this.packageName, this.className);
                intent.setComponent(cn);
                // deliverResult sets fileUri before this runs, so it points at the downloaded
                // file.
                intent.setDataAndType(this.fileUri, "image/jpeg");
                intent.putExtra("mimeType", "image/jpeg");
                ((MainActivity)context).startActivityForResult(intent, 2000);
            }
            break;
        case 12:
            CommonUtil.moveUrl(context, this.url);
            break;
        // There is no break, so this falls into default, which only breaks.
        case 9:
            if(!noToast) Toast.makeText(context, context.getString(R.string.message_activity_result_setting_success), Toast.LENGTH_LONG).show();
        default:
            break;
        }
        if(listener != null) listener.onDownloadComplete(file.getAbsolutePath());
    }
    
    /**
     * Each call creates a fresh task. All tasks share this object's file, dialog and fileUri, so
     * two calls on one Downloader write the same file.
     */
    public void execute(String url){
        DownloadTask task = new DownloadTask();
        if(!silent){
            dialog = new DownloadDialog(context, category);
            // 다이얼로그의 닫기(취소)는 다운로드도 취소한다
            dialog.setOnCancelListener(task);
            dialog.show();
        }
        task.execute(url);
    }

    /**
     * Progress values are (bytes read, total bytes) pairs. The result is true only for a complete
     * 200 response.
     */
    class DownloadTask extends AsyncTask<String, Long, Boolean> implements DialogInterface.OnCancelListener{
        // outer downloader, used by the progress and ad callbacks
        final Downloader downloader = Downloader.this;

        @Override
        protected Boolean doInBackground(String... params) {
            return doDownload(params);
        }

        /**
         * Returns true only for status 200 with the whole body written. Any other status, an I/O
         * error or a cancel returns false, and deliverResult or onCancelled then deletes the file.
         */
        protected Boolean doDownload(String... params) {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(params[0]).get().build();
            Call call = client.newCall(request);
            try {
                Response response = call.execute();
                if(response.code() == 200){
                    // The stream is opened only after a 200, so other statuses never create or
                    // truncate the target.
                    FileOutputStream fos = new FileOutputStream(file);
                    InputStream is = null;
                    try {
                        long read = 0;
                        long total = 0;
                        is = response.body().byteStream();
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        // contentLength is -1 when the server sends no length. The first publish
                        // starts the dialog at zero.
                        total = response.body().contentLength();
                        this.publishProgress(0L, total);
                        while((len = is.read(buffer)) != -1) {
                            read += len;
                            fos.write(buffer, 0, len);
                            this.publishProgress(read, total);
                            
                            // Checked after each 1024-byte chunk, so a cancel takes effect within
                            // one read. onCancelled removes the partial file.
                            if(isCancelled()){
                                return false;
                            }
                        }
                        fos.flush();
                        // Rejects a short body: e.g. total 5000 and read 4096 returns false. With
                        // an unknown length of -1, any size is accepted.
                        if(total >= 0 && read != total){
                            return false;
                        }
                        return true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally{
                        if(is != null) is.close();
                        if(fos != null) fos.close();
                    }
                }
                // Reached for non-200 responses and after an inner IOException; both end in false.
                response.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
        
        /**
         * With silent set, no dialog exists to update, so nothing is posted.
         */
        protected void reportProgress(Long... values){
            if(!silent){
                new ProgressPoster(this, values).run(); // on the UI thread, so the updates keep their order
            }
        }
        
        @Override
        protected void onProgressUpdate(Long... values) {
            this.reportProgress(values);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            deliverResult(result);
        }
        
        @Override
        public void onCancel(DialogInterface d) {
            // cancel(true) also interrupts the worker thread. AsyncTask then calls onCancelled
            // instead of onPostExecute, so deliverResult does not run.
            cancel(true);
        }

        @Override
        protected void onCancelled(Boolean result) {
            // 취소된 다운로드는 받던 파일을 남기지 않는다
            file.delete();
        }

        /**
         * Runs on the UI thread when the task ends without a cancel. It closes the progress dialog
         * first in every case; on success it chooses between an interstitial and an immediate
         * finishDownload.
         */
        protected void deliverResult(Boolean result){
            if(dialog != null) dialog.dismiss();
            if(!result){
                // 서버 오류, 덜 받은 파일: 파일을 지우고 실패를 알린다
                file.delete();
                // Hides the loading overlay that silent callers show before execute.
                LoadingDialog.hideLoadingDialog();
                Toast.makeText(context, context.getString(R.string.message_download_failed), Toast.LENGTH_LONG).show();
                return;
            }
            // Set before any follow-up step, since type 2 in finishDownload reads it.
            fileUri = Uri.fromFile(file);
            if(!skipAds){
                // A null ad type, or any value other than admob or tnk, finishes at once. The two
                // ad listeners call finishDownload themselves once the ad shows or fails.
                if(Const.ADS_TYPE_DOWNLOAD == null){
                    finishDownload();
                } else if(Const.ADS_TYPE_DOWNLOAD.equals("admob")){
                    ((MainActivity)context).showDownloadAds(new AdmobInterstitialListener(this));
                } else if(Const.ADS_TYPE_DOWNLOAD.equals("tnk")){
                    ((MainActivity)context).showDownloadAds(new TnkInterstitialListener(this));
                } else{
                    finishDownload();
                }
            } else{
                finishDownload();
            }
        }
    }

    /**
     * Always reports the result as not handled.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
