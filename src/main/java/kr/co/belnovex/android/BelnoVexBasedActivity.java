package kr.co.belnovex.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * 푸시서비스에 필요한 Activity입니다.
 * @see #onCreate(Bundle)
 * @see #onDestroy()
 */
public class BelnoVexBasedActivity extends Activity {

    // GCM BelnoVexManager
    private GCMBelnoVexManager belnoVexManager = null;

    /**
     * Activity가 생성될 때...
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The manager is fetched before the base Activity setup runs.
        belnoVexManager = GCMBelnoVexManager.getInstance(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Activity가 종료될 때 stopApp을 호출한다.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(belnoVexManager == null){
            belnoVexManager = GCMBelnoVexManager.getInstance(this);
        }

        // stopApp runs on every destroy of this activity, whatever the reason.
        belnoVexManager.stopApp();
    }
}
