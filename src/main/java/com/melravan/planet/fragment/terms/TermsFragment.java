/*
 * Shows one terms document chosen by an integer type. onCreateView reads the type from the
 * arguments, picks a layout, binds the views and calls initView. initView sets the title, wires
 * the back button and starts a GetTermsDao request. TermsContentCallback then writes the fetched
 * content into the package-visible contentText and hides the loading dialog shown here.
 */
package com.melravan.planet.fragment.terms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetTermsDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;

/**
 * 약관 리스트 Fragment 클래스.
 */
public class TermsFragment extends RootFragment {

    private ImageButton backButton;

    private TextView titleText;
    TextView contentText;

    private int type;

    public TermsFragment() {
        super();

    }

    /**
     * The type stored here is replaced in onCreateView whenever arguments exist. The "type" entry
     * put in by newInstance is therefore what survives the system re-creating the fragment through
     * the no-argument constructor.
     */
    public TermsFragment(int type) {
        super();
        this.type = type;
    }

    /**
     * Returns the new instance
     * 
     * @return TermsFragment the fragment
     */
    public static TermsFragment newInstance(int contentType) {
        TermsFragment fragment = new TermsFragment(contentType);

        Bundle args = new Bundle();
        args.putInt("type", contentType);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 약관 리스트를 세팅한다.
     */
    public void initView() {

        // Types 1 to 4 each pick a title string. Any other value leaves the title as the layout
        // defines it, but the request below is still sent with that type.
        switch (type) {
        case 1: // 서비스 이용약관
            this.titleText.setText(getResources().getString(R.string.fragment_terms_terms_title));
            break;
        case 2: // 개인정보취급방침
            this.titleText.setText(getResources().getString(R.string.fragment_terms_privacy_title));
            break;
        case 3: // 이메일 무단 수집 거부
            this.titleText.setText(getResources().getString(R.string.fragment_terms_email_denied_title));
            break;
        case 4:
            this.titleText.setText(getResources().getString(R.string.fragment_terms_apply_title));
            break;
        }

        // 네비게이션 바의 백버튼을 세팅한다.
        backButton.setOnClickListener(new TermsBackClickListener(this));

        GetTermsDao dao = new GetTermsDao();

        dao.setTermstype(type);
        LoadingDialog.showLoadingDialog(getActivity());
        dao.execute(new TermsContentCallback(this));

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            // 넘어온 type을 세팅한다. (1 : 이용약관,2:개인정보취급방침
            this.type = getArguments().getInt("type");
        }

        View rootView = null;

        // Type 4 uses its own layout. That layout must still hold the title, back button and
        // content ids looked up below, because initView uses them without null checks.
        if (this.type == 4) {
            rootView = inflater.inflate(R.layout.fragment_terms_apply, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_terms, container, false);
        }

        // 타이틀 텍스트를 세팅한다.
        this.titleText = (TextView) rootView.findViewById(R.id.fragment_terms_top_navi_title);
        // 백버튼을 세팅한다.
        this.backButton = (ImageButton) rootView.findViewById(R.id.fragment_terms_top_navi_btn_back);

        this.contentText = (TextView) rootView.findViewById(R.id.fragment_terms_content);

        // initView must run after the lookups above, since it dereferences titleText and
        // backButton directly.
        initView();

        return rootView;
    }
}
