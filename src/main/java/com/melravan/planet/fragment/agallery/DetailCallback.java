/*
 * Receives the agallery detail request's outcome. On success it fills the fragment's views,
 * registers ImageLayoutListener to load the picture after layout, and wires the like button. The
 * loading dialog is hidden on every path: bind, returned failure and connection failure.
 */
package com.melravan.planet.fragment.agallery;

import com.melravan.planet.api.dao.GetAgalleryDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.agallery.widget.listview.AgalleryDetailCommentListAdapter;
import com.melravan.planet.util.common.CommonUtil;

import retrofit.RetrofitError;

class DetailCallback implements CGWorkerCallback {
	
	final AgalleryDetailFragment fragment;
	private final boolean showComments;

	DetailCallback(AgalleryDetailFragment detailFragment, boolean showComments) {
		this.fragment = detailFragment;
		this.showComments = showComments;
	}

	/**
	 * The comment adapter is replaced on each call, so a refresh after liking or commenting shows
	 * the latest comments.
	 */
	public void bindDetail(GetAgalleryDetailDao.ResponseData result) {
		
		fragment.titleView.setText(result.getName());
		
		// the image is loaded once the view has been laid out
		fragment.thumbnail.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(this, result));

		fragment.likeButton.setOnClickListener(fragment);
		
		fragment.likeCountView.setText(result.getLike());
		fragment.contentView.setText(result.getContent());
		fragment.dateView.setText(result.getDate());
		fragment.tagView.setText(result.getTag());
		fragment.commentListView.setAdapter(new AgalleryDetailCommentListAdapter(fragment.getActivity(), 0, result.getComment()));
		if(showComments) {
			fragment.showComments();
		}
		// Runs whether or not showComments is true, so the height is set even while the list stays
		// hidden.
		CommonUtil.setListViewHeightBasedOnChildren(fragment.commentListView);
		LoadingDialog.hideLoadingDialog();
	}

	public void onDetailFailed(GetAgalleryDetailDao.ResponseData result) {
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onConnectionFailed(RetrofitError error) {
		LoadingDialog.hideLoadingDialog();
	}

	/**
	 * Expects the DAO to return GetAgalleryDetailDao.ResponseData. Any other CGResponse type makes
	 * this cast throw.
	 */
	@Override
	public void onReturnFailed(CGResponse result) {
		onDetailFailed((GetAgalleryDetailDao.ResponseData)result);
	}

	@Override
	public void onSuccess(CGResponse result) {
		bindDetail((GetAgalleryDetailDao.ResponseData)result);
	}
}
