/*
 * Receives GCM pushes and turns each one into a single notification. A push with a melravan_push
 * extra is shown directly, after an optional image load through GcmImageLoadListener. Any other
 * push goes through the BelnoVex manager, and its callbacks run through PushDataListener,
 * AttachedImageListener and PushBitmapListener before ending in showNotification. Those listeners
 * read the package-visible fields below, so onMessage must fill them before starting the chain.
 */
package com.melravan.planet.common.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.SaveGcmRegistrationDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.CommonUtil;
import com.google.android.gcm.GCMBaseIntentService;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLDecoder;

import kr.co.belnovex.android.GCMConstants;
import kr.co.belnovex.android.GCMBelnoVexManager;

public class GCMIntentService extends GCMBaseIntentService {

    /**
     * Every notification is posted under this one id, so a new push replaces the notification
     * still shown instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager notificationManager;

    /**
     * Set only from data.code in the BelnoVex path. It is sent as push_message_id when the
     * notification has no link.
     */
    private String messageId = "";

    /**
     * These fields hold the latest push. The listeners read image, messageTag, pushMode and
     * belnoVexManager from here when their callbacks run, but they copy message when each listener
     * is built.
     */
    String message = "";
    String image = "";
    String messageTag = "";
    GCMBelnoVexManager belnoVexManager;
    String pushMode;

    @Override
    protected void onError(Context context, String errorId) {
    }

    @Override
    protected void onMessage(Context context, Intent intent) {

        if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {

            try {
                // A melravan_push extra marks the app's own payload. Anything else is handled as a
                // BelnoVex message with data.* keys.
                if (intent.getStringExtra("melravan_push") != null) {
                    this.message = intent.getStringExtra("message");
                    this.image = intent.getStringExtra("img");
                    String link = intent.getStringExtra("link");
                    // Without a message nothing is shown. Without an image the notification is
                    // posted at once; with one it waits for the image load.
                    if (this.message != null) {
                        if (this.image == null) {
                            showNotification(this.message, null, link);
                        } else {
                            ImageLoader imageLoader = ImageLoader.getInstance();
                            // The image loader is a shared singleton. It is set up here on first
                            // use, with the app cache directory, before loadImage is called.
                            if (!imageLoader.isInited()) {
                                ImageLoader.getInstance().init(
                                        ImageLoaderConfigurations.getDefaultOptions(getApplicationContext(), getCacheDir()));
                            }
                            imageLoader.loadImage(this.image, ImageLoaderConfigurations.getDefaultCacheOptions(), new GcmImageLoadListener(this,
                                    link));
                        }
                    }
                } else {
                    // data.code is kept as messageId. It is used to look up the receive code, and
                    // that code's PT value becomes pushMode.
                    this.messageId = intent.getStringExtra("data.code");
                    this.message = intent.getStringExtra("data.message");
                    this.image = intent.getStringExtra("data.img");
                    this.messageTag = intent.getStringExtra("data.msgTag");
                    this.belnoVexManager = GCMBelnoVexManager.getInstance(this);
                    // A null or blank message is left as it is. Any other message is URL-decoded
                    // as UTF-8 and then passed through the manager's getText.
                    if (this.message != null && !this.message.trim().equals("")) {
                        this.message = this.belnoVexManager.getText(URLDecoder.decode(this.message, "UTF-8"));
                    }
                    this.pushMode = this.belnoVexManager.getReceiveCode(messageId).optString("PT");
                    // The PushDataListener copies the decoded message now, so this push's text is
                    // shown even if a later push overwrites the field.
                    this.belnoVexManager.getPushContent(messageTag, this.pushMode, new PushDataListener(this));
                }
            } catch (Exception e) {
                // Any exception, such as a bad URL encoding, is printed and the push is dropped
                // without a notification.
                e.printStackTrace();
            }
        }
    }

    void showNotification(String message, Bitmap bitmap, String link) {
        // The is_received_push setting defaults to true, so pushes are shown until the user turns
        // them off. When it is false, nothing is posted.
        boolean bIsRecivePush = getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("is_received_push", true);
        if (bIsRecivePush) {
            this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // With a bitmap, the image is shown large with the message as its summary. Without
            // one, the full message is shown as expanded text.
            NotificationCompat.Style style = null;
            if (bitmap != null) {
                NotificationCompat.BigPictureStyle bs = new NotificationCompat.BigPictureStyle();
                bs.bigPicture(bitmap);
                bs.setSummaryText(message);
                style = bs;
            } else {
                NotificationCompat.BigTextStyle bs = new NotificationCompat.BigTextStyle();
                bs.bigText(message);
                style = bs;
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.icon_newapp_72_notification).setContentTitle(getString(R.string.app_name)).setStyle(style)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setAutoCancel(true).setContentText(message);

            if (link == null) {
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("push_message_id", this.messageId);
                bundle.putString("push_message_mode", this.pushMode);
                intent.putExtras(bundle);
                // With request code 0, an existing matching PendingIntent is reused. Like the link
                // branch, FLAG_UPDATE_CURRENT is passed, so its extras are replaced.
                PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pi);
            } else {
                // With a link, the link becomes the intent data, and messageTag rather than
                // messageId is sent as push_message_id.
                Intent intent = new Intent(this, MainActivity.class).setData(Uri.parse(link));
                Bundle bundle = new Bundle();
                bundle.putString("push_message_id", this.messageTag);
                bundle.putString("push_message_mode", this.pushMode);
                intent.putExtras(bundle);
                PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pi);
            }

            // 고정 ID를 사용하여 Notification을 전송합니다.
            Notification notification = builder.build();
            this.notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    // 단말이 GCM 서버에 수신용 ID 얻었을때 호출됨.
    @Override
    protected void onRegistered(final Context context, final String registeredId) {
        // The token is given to BelnoVex first and then sent to the server along with the device
        // id and language.
        GCMConstants.setProjectToken(getApplicationContext(), registeredId);

        // The registration is saved with the device id and language code, and RegistrationCallback
        // receives the outcome.
        SaveGcmRegistrationDao dao = new SaveGcmRegistrationDao();
        dao.setDevice_id(CommonUtil.getDeviceId(context));
        dao.setLanguage(CommonUtil.getLanguageCode(context));
        dao.setRegistration_id(registeredId);
        dao.execute(new RegistrationCallback(this));
    }

    // 단말이 GCM 서버에 등록 해지 되었을때 호출됨.
    @Override
    protected void onUnregistered(final Context context, final String registrationId) {
        // 별다른 처리 없음.
    }

}
