/*
 * Receives the result of the theme list request for ThemeGeneralFragment. On success it puts the
 * hot item first when there is one, builds the adapter, sets it on the list with spacing and hides
 * the loading view. A failed response or a connection error hides the loading view and shows an
 * error toast.
 */
package com.melravan.planet.fragment.theme.widget.listview;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;

import java.util.List;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class ThemeListCallback implements CGWorkerCallback {
	final ThemeGeneralFragment fragment;

	ThemeListCallback(ThemeGeneralFragment fragment) {
		this.fragment = fragment;
	}

	public void showThemeList(GetThemeListDao.ResponseData param) {
		// The list from the response is changed in place, so it must support add.
		List<GetThemeListDao.ThemeInfo> agalleryInfo = param.getAgalleryInfo();

        // 데이터에 테마 핫 관련 정보가 있을 경우 리스트 0번 째에 넣음
        if (param.getThemeHotInfo() != null) {
            // Index 0 is among the first two positions, which the adapter gives the header view
            // type with a top margin.
            agalleryInfo.add(0, new GetThemeListDao.ThemeInfo(true, param.getThemeHotInfo()));
        }

        // 데이터 세팅
        fragment.listView.setAdapter(new ThemeGeneralListAdapter(fragment.getActivity(), fragment.category, agalleryInfo));
        // SpacingItemDecoration gets 15 for both of its spacing arguments.
        fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));
        // Loading 숨김
        fragment.loadingView.setVisibility(View.GONE);
	}

    /**
     * The data argument is never read here, so passing null for a connection error takes the same
     * path.
     */
    public void onThemeListFailed(GetThemeListDao.ResponseData data) {
        // Hide loading and tell the user the theme list could not be loaded.
        fragment.loadingView.setVisibility(View.GONE);
        Activity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, which can happen before the
        // response arrives. The toast is skipped then, but the loading view is still hidden.
        if (activity != null) {
            Toast.makeText(activity, R.string.message_unknown_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnectionFailed(RetrofitError e) {
        // Network errors are handled like an error response.
        onThemeListFailed(null);
    }

    @Override
    public void onReturnFailed(CGResponse returnData) {
        // The cast assumes a failed response arrives as a GetThemeListDao.ResponseData.
        onThemeListFailed((GetThemeListDao.ResponseData) returnData);
    }

    @Override
    public void onSuccess(CGResponse passData) {
        showThemeList((GetThemeListDao.ResponseData) passData);
    }
}
