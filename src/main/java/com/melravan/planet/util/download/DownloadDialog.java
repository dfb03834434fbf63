/*
 * Shows a translucent, title-less dialog with a percentage label and a progress bar, which a
 * caller advances through updateProgress, plus close and help buttons. The category given at
 * construction decides whether the help button is shown. For "sticker", compared ignoring case,
 * the help button and its divider are hidden and no help click listener is attached. Close cancels
 * the dialog. Help looks up an advice board number for the category, then either shows a toast
 * saying none exists or opens that board in the main activity.
 */
package com.melravan.planet.util.download;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.common.Const;
import com.melravan.planet.fragment.board.BoardDetailFragment;

/**
 * 파일을 다운로드 하면서, 프로그레스를 표시하는 다이얼로그
 * 
 */
public class DownloadDialog extends Dialog implements android.view.View.OnClickListener
{
	/**
	 * Dialog context
	 */
	private Context		context			= null;

	/**
	 * Must be non-null, since onCreate calls equalsIgnoreCase on it.
	 */
	private String		category		= null;
	/**
	 * 다운로드 데이터의 퍼센트를 표시하는 텍스트뷰
	 */
	private TextView	percentText		= null;

	/**
	 * 다운로드 프로그래스 프로그래스바
	 */
	private ProgressBar	progressBar		= null;

	public DownloadDialog(Context context, String category)
	{
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.context = context;
		this.category = category;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.txv_down_close:
			{
				this.cancel();
				break;
			}
			case R.id.txv_down_help:
			{
				// A null result means no help board exists for this category.
				String board_no = Const.getAdviceNoByCategory(this.category);
				if (board_no == null)
				{
					Toast.makeText(this.context, this.context.getString(R.string.message_not_found_help), Toast.LENGTH_SHORT).show();
				}
				else
				{
					((MainActivity) this.context).showBoardDetailFragment(BoardDetailFragment.TYPE_ADVICE, board_no);
					// The dialog closes only after help is opened. The cast above requires a
					// MainActivity context. Dismissed, not cancelled: the download goes on.
					this.dismiss();
				}
				break;
			}

			default:
				break;
		}
	}

	/**
	 * Called when the dialog is starting.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_downloading);
		this.percentText = (TextView) this.findViewById(R.id.txv_down_percent);

		if (this.category.equalsIgnoreCase("sticker"))
		{
			this.findViewById(R.id.txv_down_help).setVisibility(View.GONE);
			this.findViewById(R.id.txv_down_help_divider).setVisibility(View.GONE);
		}
		else
		{
			TextView txvDownHelp = (TextView) this.findViewById(R.id.txv_down_help);
			txvDownHelp.setOnClickListener(this);
		}

		TextView txvDownClose = (TextView) this.findViewById(R.id.txv_down_close);
		txvDownClose.setOnClickListener(this);

		this.progressBar = (ProgressBar) this.findViewById(R.id.imv_down_bar);
	}

	/**
	 * 다운로드 퍼센트를 업데이트
	 * 
	 * @param percent
	 */
	public void updateProgress(int percent)
	{
		// Both views are looked up in onCreate and stay null until then, so this must run after
		// the dialog is created. The label shows the bare number, for example 42 gives "42" with
		// no percent sign.
		this.percentText.setText(String.format("%s", percent));
		this.progressBar.setProgress(percent);
	}

}
