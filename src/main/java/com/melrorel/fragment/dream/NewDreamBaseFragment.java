/*
 * Holds the shared state and lifecycle handling for a dream detail screen built on
 * MapBaseFragment. That state is the loaded DreamEntity, the detail list adapter, the top image
 * carousel with its page dots, and a listener for photo results. setImageView fills the carousel
 * from the dream's main image and its photo entries, and shows an add-photo prompt when the main
 * photo is a placeholder. onPause releases the audio row's player and rebinds that row, and
 * onResume asks the row to bring its player back. onActivityResult sends pick and capture results
 * to the ImageListener given through setImageInterface.
 */
package com.melrorel.fragment.dream;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrorel.adapters.ImageScrollTopDreamAdapter;
import com.melrorel.adapters.commonviewadapter.DreamViewFragmentAdapter;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.AudioPlayerItemViewHolder;
import com.melrorel.component.PagerProgressDots;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.fragment.ImageListener;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.AppPlayer;
import com.melrorel.utils.LLog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashSet;

public class NewDreamBaseFragment extends MapBaseFragment implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {
	/**
	 * Detail list adapter. The lifecycle methods treat a getAudioPlayerPosition value above -1 as
	 * the position of the audio player row.
	 */
	protected DreamViewFragmentAdapter viewAdapter;
	protected View rateLine;
	protected PagerProgressDots progressDotsFriends;
	protected AppCompatTextView nameHeader;

	protected int dreamObjectID;


	protected DreamEntity dreamObject;
	protected RecyclerView viewRecycler;
	/**
	 * Layout manager of the top image carousel, used with snapHelperImage to find the snapped
	 * page.
	 */
	protected LinearLayoutManager mLayoutManager;
	protected ImageScrollTopDreamAdapter topImageAdapter;
	protected RecyclerView topImageRecycler;
	protected AppBarLayout toolbar;
	protected CollapsingToolbarLayout collapsingToolbarLayout;
	/**
	 * Click handler for the add-first-photo prompt; the prompt is wired only when this is
	 * non-null.
	 */
	protected View.OnClickListener actionItenClick;
	protected SnapHelper snapHelperImage;
	protected Realm realm;

	protected AppPlayer appPlayer;
	protected AppCompatTextView addFirstPhoto;
	protected Handler dataHanlder;
	protected CompanionDetailRealm companionDetail;
	protected View mainView;

	protected ImageListener imageListener;


	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// No content view is created at this level.
		return null;
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {

	}

	@Override
	public void onMapLoaded() {

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The dream's id is saved under DREAM_KEY; nothing is saved when no dream is loaded.
		if(outState!=null && dreamObject!=null){
			outState.putInt("DREAM_KEY", dreamObject.getId());
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			if (viewAdapter != null && viewAdapter.getAudioPlayerPosition() > -1) {
				// If the row is not laid out, the holder is null, and a holder of another type
				// fails the cast; either exception is caught and logged instead of crashing.
				AudioPlayerItemViewHolder vh = (AudioPlayerItemViewHolder) viewRecycler.findViewHolderForLayoutPosition(viewAdapter.getAudioPlayerPosition());
				vh.bringPlayerBack();
			}
		} catch (Exception e) {
			LLog.INSTANCE.e("dreamOnResume", e.toString());
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// The player is released on pause; its row is bound again, which makes a new player.
			if (viewAdapter != null && viewAdapter.getAudioPlayerPosition() > -1) {
				AudioPlayerItemViewHolder vh = (AudioPlayerItemViewHolder) viewRecycler.findViewHolderForLayoutPosition(viewAdapter.getAudioPlayerPosition());
				vh.killThePlayer();
				viewAdapter.notifyItemChanged(viewAdapter.getAudioPlayerPosition());
			}
		} catch (Exception e) {
			LLog.INSTANCE.e("dreamOnPause", e.toString());
		}


	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

	}


	protected void setImageView() {


		// This branch needs a non-empty photo and video list; the later branches handle a missing
		// dream or a dream that has only a main image.
		if (dreamObject != null && dreamObject.getPhotoAndVideoArray(getContext()) != null && dreamObject.getPhotoAndVideoArray(getContext()).size() > 0) {

			ArrayList<String> imagesList = new ArrayList<>();

			HashSet<String> hs = new HashSet<String>();

			// The main image counts toward the three-url limit unless it is a placeholder. The set
			// drops duplicates, so a photo equal to the main image adds nothing.
			if (dreamObject.getImage(getContext()) != null && dreamObject.getImage(getContext()).length() > 0 && !dreamObject.isMainPhotoIsPlaceHolder()) {
				hs.add(dreamObject.getImage(getContext()));
			}


			// collect at most three distinct photo urls
			for (int i = 0; i < dreamObject.getPhotoAndVideoArray(getContext()).size(); i++) {
				// Only entries of type photo, in any letter case, are taken; videos are skipped.
				if (dreamObject.getPhotoAndVideoArray(getContext()).get(i).getType().equalsIgnoreCase("photo")) {
					hs.add(dreamObject.getPhotoAndVideoArray(getContext()).get(i).getFeatureUrl(getContext()));
					if (hs.size() == 3) {
						break;
					}
				}

			}
			// List order follows HashSet iteration, not insertion order, so the main image need
			// not come first.
			imagesList = new ArrayList<String>(hs);
			if (imagesList.size() > 0) {

				// Dots start at page 0 with one dot per url, so three urls give three dots.
				progressDotsFriends.setPosAndCount(0, imagesList.size());

				topImageAdapter.refresh(imagesList);
				topImageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
					@Override
					public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
						super.onScrolled(recyclerView, dx, dy);

					}

					@Override
					public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
						super.onScrollStateChanged(recyclerView, newState);
						// Once scrolling settles, the adapter position of the snapped view moves
						// the dots.
						if (newState == RecyclerView.SCROLL_STATE_IDLE) {
							View centerView = snapHelperImage.findSnapView(mLayoutManager);
							int pos = mLayoutManager.getPosition(centerView);
							progressDotsFriends.setPosition(pos);
						}
					}
				});

			} else if (dreamObject.getImage(getContext()) != null && dreamObject.getImage(getContext()).length() > 0) {
				imagesList.add(dreamObject.getImage(getContext()));
				topImageAdapter.refresh(imagesList);
			} else {
				imagesList.add(dreamObject.getImage(getContext()));
				topImageAdapter.refresh();
			}


		} else if (dreamObject == null) {
			// No dream is loaded yet, so there is nothing to show.
			return;
		} else if (dreamObject.getImage(getContext()) != null && dreamObject.getImage(getContext()).length() > 0) {
			ArrayList<String> imagesList = new ArrayList<>();
			imagesList.add(dreamObject.getImage(getContext()));
			if (dreamObject.isMainPhotoIsPlaceHolder() && actionItenClick != null) {
				addFirstPhoto.setTag(R.id.dream_details_action_add_photo);
				addFirstPhoto.setOnClickListener(actionItenClick);
				addFirstPhoto.setVisibility(View.VISIBLE);
			}
			topImageAdapter.refresh(imagesList);
		} else {

			ArrayList<String> imagesList = new ArrayList<>();
			imagesList.add(dreamObject.getImage(getContext()));
			if (dreamObject.isMainPhotoIsPlaceHolder() && actionItenClick != null) {
				addFirstPhoto.setTag(R.id.dream_details_action_add_photo);
				addFirstPhoto.setOnClickListener(actionItenClick);
				addFirstPhoto.setVisibility(View.VISIBLE);
			}
			topImageAdapter.refresh();

		}


		LLog.INSTANCE.e("getPhotoAndVideoArray", "isnull");
	}

	/**
	 * Sets the receiver for photo results in onActivityResult, replacing any earlier one.
	 */
	public void setImageInterface(ImageListener imageListener) {
		this.imageListener = imageListener;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 3385 forwards the Uri from the returned intent to onPhotoPicked. Request 3386
		// only signals onPhotoTaken and reads no data.
		if(requestCode==3385 && resultCode==Activity.RESULT_OK){
			if (data == null) {
				return;
			}
			Uri fileUri = data.getData();

			if(imageListener!=null)imageListener.onPhotoPicked(fileUri);

		}else if(requestCode == 3386 && resultCode == Activity.RESULT_OK){
			if(imageListener!=null)imageListener.onPhotoTaken();
		}else {
			// Any other request code, or a result other than OK, goes to the superclass.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
