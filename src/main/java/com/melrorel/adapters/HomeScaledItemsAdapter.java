/*
 * Feeds a CustomListView with one row per CompanionItems entry, each row showing a center-cropped
 * photo and a title. refresh supplies both the item list and the HomeEntity, and getView reads
 * these shared fields on every bind. Row 0 shows its title in a separate header label with a
 * tagline when the HomeEntity has a non-empty tag line. Every other row places the bottom title
 * view according to the HomeEntity's text location code and transparency flag. A stored home font
 * is applied when one is set, and the title text size is fixed at 21sp.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.activity.MyApplication;
import com.melrorel.component.CustomListView;
import com.melrorel.component.ResourceExtImageView;
import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.CompanionItems;
import com.melrorel.entities.HomeEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RemoteFontUtils;

import java.util.List;

public class HomeScaledItemsAdapter extends CustomListView.ListBaseAdapter {
	/**
	 * Null until refresh is first called; getCount then reports 0, so getView is not asked for any
	 * row.
	 */
	private List<CompanionItems> mData;
	private Context mContext;
	/**
	 * Supplies the tag line, the transparency flag and the text location code; it is set together
	 * with mData in refresh.
	 */
	private HomeEntity mHomeEntity;
	
	public HomeScaledItemsAdapter(Context ctx){
		this.mContext = ctx;
	}
	
	/**
	 * Keeps both references as given, with no copy, then asks the list to rebind every visible
	 * row.
	 */
	public void refresh(List<CompanionItems> data, HomeEntity homeEntity){
		this.mData = data;
		this.mHomeEntity = homeEntity;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		// Items are not exposed here; click handlers can read the CompanionItems from the row tag
		// that getView sets.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates hs_cell_new only when there is no recycled row. Recycled rows keep the
		// visibility from their previous position, which is why both branches below set the label
		// visibilities explicitly.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.hs_cell_new, parent, false);
		}

		CompanionItems item = mData.get(position);
		
		ResourceExtImageView iv = (ResourceExtImageView) convertView.findViewById(com.facebook.R.id.image);
		// The photo fills the cell and is cropped rather than letterboxed.
		iv.resizeAfterLoading(RESOURCE_RESIZE.CENTER_CROP );
		// Rows without a photo show the bundled placeholder directly. With a photo URL, the
		// placeholder is registered as the default image before the remote load starts.
		if(item.getPhoto() != null){
			iv.setDefaultImage( 0, com.melrorel.nationalparks.R.drawable.noimage160);
			if(item.getPhoto() != null){
				iv.setImageUrl(item.getPhoto());
			}else
				iv.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
		}		
		else
			iv.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
		
		TextView tv;
		// Header case, only at position 0 and only with a non-empty tag line. The bottom title is
		// blanked so the text appears once, and tv points at titleLabel so the font and size below
		// go to it.
		if(position == 0 && mHomeEntity != null && mHomeEntity.getTag_line() != null && mHomeEntity.getTag_line().length() > 0){
			tv = (TextView) convertView.findViewById(R.id.titleLabel);
			TextView tagnline = (TextView) convertView.findViewById(R.id.tagline);
			tv.setVisibility(View.VISIBLE);
			tagnline.setVisibility(View.VISIBLE);
			((TextView) convertView.findViewById(com.facebook.R.id.title)).setText("");

			tv.setText(item.getTitle());
		}else{
			LLog.INSTANCE.e("title", item.getTitle());
			// All other rows hide the header label and tagline and style the bottom title view
			// instead.
			tv = (TextView) convertView.findViewById(com.facebook.R.id.title);
			convertView.findViewById(R.id.tagline).setVisibility(View.GONE);
			convertView.findViewById(R.id.titleLabel).setVisibility(View.GONE);


			// With transparency only on the text row, the title gets its own background color and
			// the home_cell_alpha overlay is hidden.
			if(mHomeEntity.isTransparency_on_text_row_only())
			{
				tv.setBackgroundColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.bg_home_text_flag));
				convertView.findViewById(R.id.home_cell_alpha).setVisibility(View.GONE);
			}
			// New params on each bind keep rules from a recycled row's earlier position from
			// carrying over. Codes 0–3 center the view, 4–6 pin it to the bottom and 7–9 to the
			// top. Gravity then places the text inside the full-width view; for example, code 5
			// gives bottom, start-aligned text. Codes outside 0–9 leave the params and gravity as
			// they were.
			RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			switch (mHomeEntity.getHome_text_location()) {
				case 0:
					rp.addRule(RelativeLayout.CENTER_IN_PARENT);
					tv.setLayoutParams(rp);
					tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

					break;
				case 1:
					rp.addRule(RelativeLayout.CENTER_IN_PARENT);
					tv.setLayoutParams(rp);
					tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					break;
				case 2:
					rp.addRule(RelativeLayout.CENTER_IN_PARENT);
					tv.setLayoutParams(rp);
					tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
					break;
				case 3:
					rp.addRule(RelativeLayout.CENTER_IN_PARENT);
					tv.setLayoutParams(rp);
					tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
					break;
				case 4:
					rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					tv.setLayoutParams(rp);
					tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
					break;
				case 5:
					rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					tv.setLayoutParams(rp);
					tv.setGravity(Gravity.START | Gravity.BOTTOM);
					break;
				case 6:
					rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					tv.setLayoutParams(rp);
					tv.setGravity(Gravity.END | Gravity.BOTTOM);
					break;
				case 7:
					rp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					tv.setLayoutParams(rp);
					tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
					break;
				case 8:
					rp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					tv.setLayoutParams(rp);
					tv.setGravity(Gravity.START | Gravity.TOP);
					break;
				case 9:
					rp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					tv.setLayoutParams(rp);
					tv.setGravity(Gravity.END);
					break;
				default:
					break;
			}


			tv.setText(item.getTitle());
		}
		// Applies the font to whichever view tv refers to, but only when stored companion data
		// exists and its home font id is positive.
		CompanionDetailRealm persistedData = Companions.getOrLoad(mContext);
		if (persistedData != null && persistedData.getHome_font() > 0) {
			RemoteFontUtils.setRemoteFont(tv, persistedData.getHome_font());
		}

		// The tag holds the bound item for click handlers.
		convertView.setTag(item);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
		return convertView;
	}

	/**
	 * Rows are not resized while the list scrolls.
	 */
	@Override
	public void resizeItem(View convertView, int position, int dist) {
	}

}
