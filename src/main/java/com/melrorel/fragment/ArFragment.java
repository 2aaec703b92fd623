/*
 * Builds the AR instruction screen: the layout shows a raw GIF and a start button tagged with the
 * entity passed to newInstance. Pressing start shows the shared progress view and asks the hosting
 * ARActivity to load AR. When the fragment resumes, that progress view is hidden again if it is
 * still visible.
 */
package com.melrorel.fragment;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrorel.activity.ARActivity;
import com.melrorel.component.PlayGifView;
import com.melrorel.entities.realm.ArRealmObject;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;

public class ArFragment extends BaseFragment {
	private View content;
	private ArRealmObject entity;
	private PlayGifView image_full;



	public ArFragment() {
	}

	/**
	 * The entity is stored as a Serializable under "entity"; createContentView reads it back from
	 * the arguments, so it is still there when the fragment is re-created.
	 */
	public static ArFragment newInstance(ArRealmObject articleRealmModel) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("entity", articleRealmModel);
		ArFragment arFragment = new ArFragment();
		arFragment.setArguments(bundle);
		return arFragment;
	}

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
	protected int getTopPaddingFragment() {
		return 0;
	}

	@Override
	public String getTitle(Resources resources) {
		return "";
	}

	@SuppressLint("InflateParams")
	@Override
	public View createContentView(LayoutInflater inflater,
	                                 ViewGroup container, Bundle savedInstanceState) {
		content = inflater.inflate(R.layout.ar_fragment, null);
		FragmentHelper.analytic(this, "ar.instructions.screen");

		int image_id = -1;
		String pkgName = inflater.getContext().getPackageName();
		// getIdentifier returns 0 when no raw resource named ar_full exists, so the check below
		// leaves the view's own image in place in that case.
		image_id = inflater.getContext().getResources().getIdentifier("ar_full", "raw", pkgName);
		Bundle bundle = getArguments();
		if (bundle != null && bundle.containsKey("entity")) {
			entity = (ArRealmObject) bundle.getSerializable("entity");

		}
		image_full = (PlayGifView) content.findViewById(R.id.gif_full);
		if (image_id > 0) {
			image_full.setImageResource(image_id);
		}

		image_full.setVisibility(View.VISIBLE);

		// The entity rides along as the button tag; it stays null when no "entity" argument was
		// supplied.
		content.findViewById(R.id.startButton).setTag(entity);
		content.findViewById(R.id.startButton).setOnClickListener(this);
		ColorGraphicHelper.tintViewBgInMainColor(content.findViewById(R.id.startButton));

		return content;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.startButton:
			// The progress view is shown before the call, and the cast requires the host activity
			// to be an ARActivity.
			FragmentHelper.getProgressVisible(this);
			((ARActivity)getLifecycleActivity()).loadAR();
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try{
			// Hides the progress view that onClick showed, once the fragment resumes with it still
			// visible.
			View progress = FragmentHelper.getProgress(this);
			if(progress != null && progress.getVisibility() == View.VISIBLE){
				progress.setVisibility(View.GONE);
			}
		}catch(NullPointerException e){
			e.printStackTrace();
		}
	}
}
