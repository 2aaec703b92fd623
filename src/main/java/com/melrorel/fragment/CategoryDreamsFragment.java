/*
 * Lists the dreams of one category with paging, pull-to-refresh, search results and region
 * filters, and passes the shown dreams to the map as pins. Region tags arrive in
 * responseWSCategoryDetails and are built in addAppRegion; tapping a tag re-requests the
 * category's dreams for that region through WSCategoryDreams. responseWSCategoryDreams merges
 * pages into the adapter and tracks in prevDataFromRealm whether the last list came from Realm.
 * That way an empty network answer does not wipe cached rows, and a paged one does not duplicate
 * them. Check-off and add-to-list answers update the status of the matching row in place.
 */
package com.melrorel.fragment;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrorel.adapters.NewCategoryListAdapter;
import com.melrorel.component.LoadMoreListView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.AppRegionRealmModel;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RemoveDreamFromList;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSCategoryDetails;
import com.melrorel.ws.WSCategoryDreams;
import com.melrorel.ws.WSRemoveFromList;
import com.melrorel.ws.WSSearch;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import needle.Needle;

@Deprecated
public class CategoryDreamsFragment extends FragmentWithGlobeIcon implements 
WSCategoryDreams.WSCategoryDreamsRespones,
        WSCategoryDetails.WSCategoryDetailsResp,
        WSAutoCheckOff.WSAutoCheckOffResponse, WSAutoAddToList.WSAutoAddToListResponse, WSSearch.WSSearchRespones, WSRemoveFromList.WSRemoveFromListResponse,
        ChangeDreamStatusInterface, RemoveDreamFromList {

	private LoadMoreListView list;
	private View content;
	private View no_result;
	DreamEntity dream;
	private NewCategoryListAdapter adapter;
	/**
	 * Size of the last list delivered; it is compared with wantCount to decide whether more pages
	 * exist.
	 */
	private int itemCount = 1;
	/**
	 * Requested page size, passed to WSCategoryDreams.
	 */
	private int wantCount = 0;
	private String filterMain = null;
	private View see_all;
	private EditText search;
	private String filterSearch = null;
	private View catView;
	private boolean firstClick = true;
	private View view;
	private CompanionDetailRealm companionDetail;
	private View lastSelected;
	private int categoryId;
	private SwipeRefreshLayout swipe;
	/**
	 * Selected region id: -1 until the region tags are built, and 0 for the "All" tag.
	 */
	private int regionID = -1;
	/**
	 * True when the list currently shown came from Realm; tapping a region tag resets it.
	 */
	private boolean prevDataFromRealm;


	public static CategoryDreamsFragment newInstance(int id, String name) {
		Bundle args = new Bundle();
		args.putInt("id", id);
		args.putString("name", name);
		CategoryDreamsFragment fragment = new CategoryDreamsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public String getTitle(Resources resources) {
		// The title falls back from the "name" argument to the Realm category name for "id", and
		// then to the generic category header.
		if(getArguments() != null && getArguments().containsKey("name")){
			return getArguments().getString("name");
		}else if(getArguments() != null && getArguments().containsKey("id")){
			CategoryRealmModel entity = RealmManager.getSingleObject(getArguments().getInt("id"), CategoryRealmModel.class);
			if (entity!=null&&entity.getName()!=null) return entity.getName();
		}
		return getLifecycleActivity().getString(R.string.cat_header);
	}

	@Override
	public void refresh() {
		super.refresh();
		if (adapter != null){
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean setExtraSpace() {
		return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
	}

	@Override
	protected java.util.List<Integer> getObjectIdsForMap() {
		// Collects the id of every adapter item, in adapter order, for the map. Without an adapter
		// or items, the base class decides.
		if (adapter != null && adapter.getAllItems() != null) {
			List<DreamEntity> allDreamsFromList = adapter.getAllItems();
			List<Integer> allDreamIdsFromList = new ArrayList<>();
			for (DreamEntity dream: allDreamsFromList) {
				allDreamIdsFromList.add(dream.getId());
			}
			return allDreamIdsFromList;
		}
		return super.getObjectIdsForMap();
	}

	@SuppressLint("InflateParams")
	@Override
    public View createContentView(LayoutInflater inflater,
	                                 ViewGroup container, Bundle savedInstanceState) {
		return content;
	}

	@Override
	public void autoCheckOffResponse(final boolean success, final String message, final boolean auto, final DreamEntity dream) {
		if (getLifecycleActivity() != null) {
		getLifecycleActivity().runOnUiThread(() -> {
			// On success, every row whose id equals the checked-off dream's id gets status 1. A
			// null dream matches nothing, and the list is only redrawn.
			if (success) {
				for (int i = 0; i < adapter.getTab().size(); i++) {
					if (adapter.getTab().get(i) != null) {
						if (dream != null && adapter.getTab().get(i).getId() == dream.getId()) {
							adapter.getTab().get(i).setStatus(getLifecycleActivity(), 1);

						}
					}
					adapter.notifyDataSetChanged();
				}
			} else {
				// On failure, an error dialog shows the service message, or a generic text when
				// that message is null.
				new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
						.setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message)
						.setTitleText("")
						.show();
			}
		});
		}
	}

	@Override
	public void autoAddToListResponse(final boolean success, final String message, final DreamEntity dream) {
		if (getLifecycleActivity() != null) {
			getLifecycleActivity().runOnUiThread(() -> {
			if (success) {
				if (adapter != null && adapter.getTab() != null) {
					for (int i = 0; i < adapter.getTab().size(); i++) {
						if (adapter.getTab().get(i) != null) {
							// falls back to the stored dream when the response carries none
							int targetId = dream != null ? dream.getId() : (this.dream != null ? this.dream.getId() : -1);
							if (adapter.getTab().get(i).getId() == targetId) {
								// Status 5 is set on each row that matches the target id, and the
								// list is redrawn after each match.
								adapter.getTab().get(i).setStatus(getLifecycleActivity(), 5);
								adapter.notifyDataSetChanged();
							}
						}
					}
				}
			} else {
				new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
						.setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message)
						.setTitleText("")
						.show();
			}
			});
		}
	}


    private void loadDataFromRealm(ArrayList<DreamEntity> entityArrayList){
		// Logs the item count, then replaces the adapter contents and pins the same list on the
		// map.
		LLog.INSTANCE.e("loadDataFromRealm", entityArrayList.size() + "a");
		adapter.refresh(entityArrayList);
		// Clustering is requested only when the companion's map_clustering list contains 10.
		setPinForMap(entityArrayList, null, Companions.getCompanion().getMap_clustering().contains(10), true);
    }

	@Override
	public void responseWSCategoryDreams(final ArrayList<DreamEntity> entity, final int min, boolean fromRealm) {
		// Once cached Realm data is shown, a null or empty answer is ignored so the cached list
		// stays visible.
		if(prevDataFromRealm && (entity == null || entity.size() == 0)){
			return;
		}
        if (getLifecycleActivity() != null) {
        	Needle.onMainThread().execute(() -> {
				no_result.setVisibility(View.GONE);
				clear();
				// min > 0 marks a load-more page. It is appended only when neither the shown list
				// nor this answer came from Realm, so cached rows are not duplicated. min 0
				// replaces the whole list and ends the swipe refresh.
				if (min > 0) {
					if(!prevDataFromRealm && !fromRealm) {
						itemCount = adapter.add(entity);
					}
					list.onLoadMoreComplete();
				} else {
					itemCount = adapter.refresh(entity);
					swipe.setRefreshing(false);
				}

				// Recorded after merging, so the next answer is judged against this one.
				prevDataFromRealm = fromRealm;
				// A full page means more may follow. With wantCount 20, an itemCount of 20 keeps
				// load-more on and shows see_all; 13 turns load-more off and hides see_all.
				list.setMoreResult(itemCount == wantCount);
				see_all.setVisibility(itemCount != wantCount ? View.GONE
						: View.VISIBLE);
				// Map pins come from this answer's list alone, appended pages included.
				setPinForMap(entity, null, Companions.getCompanion().getMap_clustering().contains(10), true);
			});
        }
	}

	@Override
	public void responseWSCategoryDreamsError() {
	}

	@Override
	public void responseWSSearch(final ArrayList<DreamEntity> entity) {
		if (getLifecycleActivity() != null) {
			getLifecycleActivity().runOnUiThread(() -> {
			// Search results replace the list and turn off load-more; the empty view shows when
			// nothing matched.
			list.setMoreResult(false);
			adapter.refresh(entity);
			if(entity.size() == 0){
				no_result.setVisibility(View.VISIBLE);
			}else{
				no_result.setVisibility(View.GONE);
			}
			});
		}
	}

	@Override
	public void responseWSSearchError() {
		if (getLifecycleActivity() != null) {
			getLifecycleActivity().runOnUiThread(() -> {
			// A failed search also turns off load-more and shows the empty view.
			list.setMoreResult(false);
			no_result.setVisibility(View.VISIBLE);
			});
		}
	}

	private void addAppRegion(ArrayList<AppRegionRealmModel> list) {
		FlowLayout fl = (FlowLayout) content.findViewById(R.id.contener);
		// Old tags are removed first, so a null or empty list leaves the container blank.
		fl.removeAllViews();
		if (list == null || list.size() == 0)
			return;
		// Sorted by ascending order, so the entry with the lowest order comes first.
		Collections.sort(list, (lhs, rhs) -> lhs.getOrder() > rhs.getOrder() ? 1 : -1);
		for (int i = 0; i < list.size(); i++) {
			TextView tv = new TextView(getLifecycleActivity());
			Drawable drawable = ContextCompat.getDrawable(getLifecycleActivity(),
					R.drawable.tagbutton).mutate();
			tv.setBackground(drawable);
			tv.setGravity(Gravity.CENTER);
			tv.setPadding(30, 10, 30, 10);
			tv.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.beans_grey));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			tv.setText(list.get(i).getName());
			tv.setTag(list.get(i).getId());
			tv.setOnClickListener(v -> {
				// Clearing the flag makes the next category answer apply even when it is empty.
				prevDataFromRealm = false;
				ContextCompat.getDrawable(getLifecycleActivity(),
						R.drawable.tagbutton).mutate();
				// The previously selected tag drops to half opacity and the tapped one goes to
				// full opacity.
				lastSelected.setAlpha(0.5f);

				ContextCompat.getDrawable(getLifecycleActivity(),
						R.drawable.tagbutton).mutate();
				v.setAlpha(1f);

				int tag = (Integer) v.getTag();
				lastSelected = v;
				// Tag 0 requests the first page with wantCount and filterMain; any other id uses
				// the region-specific request.
				if(tag == 0){
					regionID = 0;
					new WSCategoryDreams(getLifecycleActivity(), categoryId,0, wantCount, filterMain,
							this).async(FragmentHelper.getNewProgress(CategoryDreamsFragment.this));
				}else{
					regionID = tag;
					new WSCategoryDreams(getLifecycleActivity(), categoryId,
							tag, this).async(FragmentHelper.getNewProgress(CategoryDreamsFragment.this));
				}
			});
			// The tag with id 0 starts selected and becomes lastSelected; every other tag starts
			// dimmed.
			if (list.get(i).getId() == 0) {
				tv.setAlpha(1f);
				regionID = 0;
				lastSelected = tv;
			} else {
				tv.setAlpha(0.5f);
			}
			FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Margins of 2 dp on each side space the tags out in the flow layout.
			params.setMarginStart(convertDpToPx(2));
			params.setMarginEnd(convertDpToPx(2));
			fl.addView(tv, params);
		}
	}

	@Override
	public void responseWSCategoryDetails(final ArrayList<AppRegionRealmModel> entity) {
		if (getLifecycleActivity() != null) {
			getLifecycleActivity().runOnUiThread(() -> {
			// A null or empty region list leaves the existing tags untouched.
			if (entity != null && entity.size() > 0) {
				FlowLayout fl = (FlowLayout) content.findViewById(R.id.contener);
				if(fl != null){
					fl.removeAllViews();
				}

				for (int i = 0; i < entity.size(); i++) {
					// Each order is shifted up by one, so orders 0, 1 and 2 become 1, 2 and 3 and
					// sort after the "All" entry built with zeros below.
					entity.get(i).setOrder(entity.get(i).getOrder() + 1);
				}
				entity.add(new AppRegionRealmModel(0, "All", 0));
				addAppRegion(entity);
			}
			});
		}
	}

	@Override
	public void updateWS() {
		callWS();
	}

	public void callWS() {
	}

	@Override
	public void onDreamChange(DreamEntity dream) {

	}

	@Override
	public void removeDreamFromList(DreamEntity dream){
		// Sends the removal and immediately re-requests the first page. The two requests run
		// asynchronously, neither waits for the other, and each has its own progress view.
		new WSRemoveFromList(getLifecycleActivity(), dream.getId(), this, "categories.list.screen").async(FragmentHelper.getNewProgress(this));
		new WSCategoryDreams(getLifecycleActivity(), categoryId,0, wantCount, filterMain,
				this).async(FragmentHelper.getNewProgress(CategoryDreamsFragment.this));
	}

	@Override
	public void removeFromListResponse(boolean success, String error, DreamEntity dream) {
	}
}
