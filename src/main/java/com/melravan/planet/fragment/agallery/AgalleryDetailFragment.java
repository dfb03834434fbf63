/*
 * Shows one agallery entry and lets the user like it or comment on it. onCreateView takes the
 * entry key from the arguments, finds the views and calls initListeners, which wires the clicks
 * and calls refresh(true). refresh fetches the detail through GetAgalleryDetailDao and hands it to
 * DetailCallback, which fills the package-private view fields and then attaches the like button to
 * this fragment's onClick. Liking and commenting both require a logged-in user email and show the
 * loading dialog before their request runs.
 */
package com.melravan.planet.fragment.agallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetAgalleryDetailDao;
import com.melravan.planet.api.dao.SaveAgalleryCommentDao;
import com.melravan.planet.api.dao.SaveAgalleryLikeDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.util.common.CommonUtil;

public class AgalleryDetailFragment extends RootFragment implements View.OnClickListener {

	/**
	 * Entry key sent with the detail, like and comment requests. It is set by the constructor and
	 * replaced by the "mNo" argument in onCreateView.
	 */
	private String no;
	TextView titleView;
	ImageView thumbnail;
	TextView contentView;
	TextView dateView;
	TextView tagView;
	ImageButton likeButton;
	TextView likeCountView;
	private ImageButton backButton;
	ListView commentListView;
	private FrameLayout commentShowButton;
	EditText commentEditText;
	private TextView writeCommentButton;

	int pageCount;
	int pageIndex;
	
	public AgalleryDetailFragment() {
	}
	
	/**
	 * A key given only here is lost when Android recreates the fragment through the empty
	 * constructor. newInstance also stores it in the arguments so onCreateView can restore it.
	 */
	public AgalleryDetailFragment(String no) {
		this.no = no;
	}

	/**
	 * The like button is not wired here. DetailCallback attaches it after the detail arrives, so a
	 * like can't be sent before data is bound. The final refresh(true) means each view creation
	 * fetches the entry and expands the comments.
	 */
	private void initListeners() {
		backButton.setOnClickListener(new BackButtonListener(this));
		commentShowButton.setOnClickListener(this);
		writeCommentButton.setOnClickListener(this);
		
		refresh(true);
	}

	/**
	 * Checks login before text. For example, a logged-out user gets the login toast even with text
	 * typed, and a logged-in user who typed "   " gets the text-required toast, because trimming
	 * leaves an empty string. The board name is fixed to "agallery".
	 */
	private void sendComment() {
		String userID = CommonUtil.getUserEmail(getActivity());
		if(userID==null) {
			Toast.makeText(getActivity(), getResources().getString(R.string.msg_comment_write_required_logged_in), Toast.LENGTH_SHORT).show();
			return;
		}
		String content = commentEditText.getText().toString().trim();
		if(content.length()==0) {
			Toast.makeText(getActivity(), getResources().getString(R.string.msg_comment_write_required_text), Toast.LENGTH_SHORT).show();
			return;
		}
		
		SaveAgalleryCommentDao dao = new SaveAgalleryCommentDao();
		dao.setBoardname("agallery");
		dao.setId(userID);
		dao.setNo(no);
		dao.setContent(content);
		LoadingDialog.showLoadingDialog(getActivity());
		dao.execute(new AgalleryCommentCallback(this));
	}
	/**
	 * Makes the list visible first, then sets the list height from its children's heights now that
	 * the list is shown.
	 */
	final void showComments() {
		commentListView.setVisibility(View.VISIBLE);
		CommonUtil.setListViewHeightBasedOnChildren(commentListView);
	}

	/**
	 * Stores the key under "mNo", the same name onCreateView reads back.
	 */
	public static AgalleryDetailFragment newInstance(String no) {
        AgalleryDetailFragment f = new AgalleryDetailFragment(no);

        Bundle args = new Bundle();
        args.putString("mNo", no);
        f.setArguments(args);

        return f;
    }
	/**
	 * Needs only a logged-in email. No request is sent when getUserEmail returns null.
	 */
	private void likeAgallery() {
		String userID = CommonUtil.getUserEmail(getActivity());
		if(userID==null) {
			Toast.makeText(getActivity(), getResources().getString(R.string.msg_like_required_logged_in), Toast.LENGTH_SHORT).show();
			return;
		}
		SaveAgalleryLikeDao dao = new SaveAgalleryLikeDao();
		dao.setId(userID);
		dao.setNo(no);
		LoadingDialog.showLoadingDialog(getActivity());
		dao.execute(new AgalleryLikeCallback(this));
	}
	@Override
	public void onClick(View view) {
		// Clicks are dispatched by view id. This method handles the show-comment and write-comment
		// buttons registered here and the like button registered by DetailCallback. Any other id
		// is ignored.
		switch(view.getId()) {
			case R.id.fragment_agallery_detail_btn_like: {
				likeAgallery();
				break;
			}
			case R.id.fragment_agallery_detail_comment_btn_showcomment: {
				showComments();
				break;
			}
			case R.id.fragment_agallery_detail_comment_btn_writecomment: {
				sendComment();
				break;
			}
		}
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// When arguments exist, their "mNo" value replaces any key set by the constructor.
		if (getArguments() != null) {
			no = getArguments().getString("mNo");
        }
		View fragmentView = inflater.inflate(R.layout.fragment_agallery_detail, container, false);
		
		thumbnail = (ImageView) fragmentView.findViewById(R.id.fragment_agallery_detail_imageview);
		contentView = (TextView) fragmentView.findViewById(R.id.fragment_agallery_detail_content);
		dateView = (TextView) fragmentView.findViewById(R.id.fragment_agallery_detail_date);
		tagView = (TextView) fragmentView.findViewById(R.id.fragment_agallery_detail_tag);
		likeCountView = (TextView) fragmentView.findViewById(R.id.fragment_agallery_detail_like_count);
		titleView = (TextView) fragmentView.findViewById(R.id.fragment_agallery_detail_top_navi_title);
		likeButton = (ImageButton) fragmentView.findViewById(R.id.fragment_agallery_detail_btn_like);
		backButton = (ImageButton) fragmentView.findViewById(R.id.fragment_agallery_detail_top_navi_btn_back);
		commentListView = (ListView) fragmentView.findViewById(R.id.fragment_agallery_detail_comment_listview);
		commentShowButton = (FrameLayout) fragmentView.findViewById(R.id.fragment_agallery_detail_comment_btn_showcomment);
		writeCommentButton = (TextView) fragmentView.findViewById(R.id.fragment_agallery_detail_comment_btn_writecomment);
		commentEditText = (EditText) fragmentView.findViewById(R.id.fragment_agallery_detail_comment_content);
		
		// Must run after every findViewById above, because it sets listeners on backButton and the
		// others, and its refresh leads DetailCallback to write into these fields.
		initListeners();
		
        return fragmentView;
    }

	
	/**
	 * showComments is passed to DetailCallback, which expands the comment list after binding only
	 * when it is true.
	 */
	public void refresh(boolean showComments) {
		GetAgalleryDetailDao dao = new GetAgalleryDetailDao();
		dao.setNo(no);
		LoadingDialog.showLoadingDialog(getActivity());
		dao.execute(new DetailCallback(this, showComments));
	}
}
