/*
 * Binds the comment list on the detail screen; each row shows one comment's name, date and
 * content. The same list is handed to ArrayAdapter, so the row count comes from it while getView
 * reads items from the stored reference. Rows are disabled, so they display text but cannot be
 * selected.
 */
package com.melravan.planet.fragment.agallery.widget.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetAgalleryDetailDao;

import java.util.List;

/**
 * 어플리케이션 - 작가갤러리
 * 
 * 보유콤보의 리스트정보를 보유한다.
 * 
 * @see com.melravan.planet.fragment.agallery
 * 
 */
public class AgalleryDetailCommentListAdapter extends
		ArrayAdapter<GetAgalleryDetailDao.AgalleryCommentInfo> {

	private Context context;
	private List<GetAgalleryDetailDao.AgalleryCommentInfo> comments;
	private LayoutInflater inflater;

	public AgalleryDetailCommentListAdapter(
			Context context, int resource,
			List<GetAgalleryDetailDao.AgalleryCommentInfo> comments) {
		super(context, 0, comments);

		this.context = context;
		this.comments = comments;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	@SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh row is inflated on every call instead of reusing convertView, which is why the
		// ViewHolder lint check is suppressed. Passing parent with false gives the row the list's
		// layout parameters without attaching it.
		View v = this.inflater.inflate(
				R.layout.fragment_agallery_detail_comment_listitem, parent,
				false);

		GetAgalleryDetailDao.AgalleryCommentInfo agalleryCommentInfo = comments.get(position);

		// 사용자이름
		TextView name = (TextView) v
				.findViewById(R.id.fragment_agallery_detail_comment_listitem_uname);
		// 날자
		TextView date = (TextView) v
				.findViewById(R.id.fragment_agallery_detail_comment_listitem_date);
		// 내용
		TextView content = (TextView) v
				.findViewById(R.id.fragment_agallery_detail_comment_listitem_content);
		name.setText(agalleryCommentInfo.getName());
		date.setText(agalleryCommentInfo.getDate());
		content.setText(agalleryCommentInfo.getContent());

		return v;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

}
