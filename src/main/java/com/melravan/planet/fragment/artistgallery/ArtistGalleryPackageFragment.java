/*
 * Shows an artist's packages in a TwoWayView grid. onCreateView reads the designer id from the
 * arguments, inflates the layout, binds the grid and calls initView, which requests list type 2
 * with no category set. ArtistGalleryPackageCallback then fills the grid. Without a designer id,
 * the fragment shows a toast, pops itself and returns no view.
 */
package com.melravan.planet.fragment.artistgallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.util.common.CommonUtil;

import org.lucasr.twowayview.TwoWayView;

public class ArtistGalleryPackageFragment extends RootFragment {
	private String designerId;
	@SuppressWarnings("rawtypes")
	TwoWayView gridView;

	/**
	 * Needed for system recreation; the designer id comes back from the arguments bundle.
	 */
	public ArtistGalleryPackageFragment() {
	}

	public ArtistGalleryPackageFragment(String designerId) {
		this.designerId = designerId;
	}

	public static ArtistGalleryPackageFragment newInstance(String designerId) {
		ArtistGalleryPackageFragment fragment = new ArtistGalleryPackageFragment(
				designerId);
		Bundle args = new Bundle();
		args.putString("designerId", designerId);
		fragment.setArguments(args);
		return fragment;
	}

	public void initView() {
		GetArtistGalleryDetailDao dao = new GetArtistGalleryDetailDao();
		// List type 2 is sent without a category, unlike the other detail requests in this
		// package.
		dao.setListtype(2);
		dao.setDesigner(designerId);
		dao.setLanguage(CommonUtil.getLanguageCode(getActivity()));
		dao.execute(new ArtistGalleryPackageCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (getArguments() != null) {
			designerId = getArguments().getString("designerId");
		}

		View view = null;
		// A null id leaves the method returning a null view, with the fragment removed from the
		// back stack.
		if (designerId == null) {
			Toast.makeText(getActivity(),
					getActivity().getString(R.string.message_not_found_data),
					Toast.LENGTH_SHORT).show();
			getFragmentManager().popBackStack();
		} else {
			view = inflater.inflate(R.layout.fragment_artist_gallery_package,
					container, false);

			gridView = (TwoWayView) view
					.findViewById(R.id.fragment_artist_gallery_package_gridview);

			// Runs only after gridView is bound, because the callback writes the adapter into it.
			initView();
		}

		return view;
	}

}
