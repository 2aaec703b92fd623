/*
 * Fills the address text view from the dream's first location and records whether any address text
 * was set. It builds street lines and a comma-joined region line, and the location's show flag
 * hides every part except Address1. The single Address field is used only when both built parts
 * are empty. Callers read the result through ShowLeftSite.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.melrorel.activity.BaseActivity;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

public class Address {
	private boolean showLeft;
	public Address(Context context, View detailsView, DreamEntity dreamObject, Fragment fragment, Boolean locationsTypeBoolean){
		TypefacedTextView locationTv = detailsView.findViewById(R.id.address);
		locationTv.setLayoutParams(new LinearLayout.LayoutParams((int) (BaseActivity.screen_width * 0.5), LinearLayout.LayoutParams.WRAP_CONTENT));
		// Every read below uses get(0), so the dream needs at least one location or an
		// IndexOutOfBoundsException is thrown.
		StringBuilder address = new StringBuilder();
		/*
		 * Street lines come from Address1 and Address2, with Address as the fallback
		 */
		if (dreamObject.getLocations(context).get(0).getAddress1() != null && dreamObject.getLocations(context).get(0).getAddress1().length() > 0) {
			address.append(dreamObject.getLocations(context).get(0).getAddress1());
		}
		// Unlike Address1, Address2 is dropped when the show flag is off.
		if (dreamObject.getLocations(context).get(0).isShow_location() && dreamObject.getLocations(context).get(0).getAddress2() != null && dreamObject.getLocations(context).get(0).getAddress2().length() > 0) {

			if (address.length() > 0) {
				address.append("\n");
			}
			address.append(dreamObject.getLocations(context).get(0).getAddress2());
		}


		// A separator goes only between non-empty parts; city Paris, no state, country France and
		// zip 75001 give "Paris, France, 75001".
		StringBuilder address2 = new StringBuilder();
		if (dreamObject.getLocations(context).get(0).isShow_location() && dreamObject.getLocations(context).get(0).getCity() != null && dreamObject.getLocations(context).get(0).getCity().length() > 0) {
			address2.append(dreamObject.getLocations(context).get(0).getCity());
		}

		if (dreamObject.getLocations(context).get(0).isShow_location() && dreamObject.getLocations(context).get(0).getState() != null && dreamObject.getLocations(context).get(0).getState().length() > 0) {
			if (address2.length() > 0) {
				address2.append(", ");
			}
			address2.append(dreamObject.getLocations(context).get(0).getState());
		}


		if (dreamObject.getLocations(context).get(0).isShow_location() && dreamObject.getLocations(context).get(0).getCountry() != null && dreamObject.getLocations(context).get(0).getCountry().length() > 0) {
			if (address2.length() > 0) {
				address2.append(", ");
			}
			address2.append(dreamObject.getLocations(context).get(0).getCountry());
		}

		if (dreamObject.getLocations(context).get(0).isShow_location() && dreamObject.getLocations(context).get(0).getZipCode() != null && dreamObject.getLocations(context).get(0).getZipCode().length() > 0) {
			if (address2.length() > 0) {
				address2.append(", ");
			}
			address2.append(dreamObject.getLocations(context).get(0).getZipCode());
		}
		// The view becomes visible even when none of the branches below sets its text.
		locationTv.setVisibility(View.VISIBLE);

		if (address.length() > 0) {
			// When both exist, the street and region lines are joined by a newline.
			locationTv.setText(address.toString() + (address2.length() > 0 ? "\n" + address2.toString() : ""));
			locationsTypeBoolean = true;
			LLog.INSTANCE.e("2", "2");
		} else if (address2.length() > 0) {
			locationTv.setText(address2.toString());
			locationsTypeBoolean = true;
			LLog.INSTANCE.e("3", "3");
		} else if (dreamObject.getLocations(context).get(0).isShow_location() && dreamObject.getLocations(context).get(0).getAddress() != null && dreamObject.getLocations(context).get(0).getAddress().length() > 0) {
			locationTv.setText(dreamObject.getLocations(context).get(0).getAddress());
			locationsTypeBoolean = true;
			LLog.INSTANCE.e("4", "4");
		}
		// showLeft is true when text was set, otherwise it takes the value passed in, and a null
		// argument then throws NullPointerException on unboxing. Assigning the parameter never
		// changes the caller's Boolean.
		showLeft = locationsTypeBoolean;
	}

	public Boolean ShowLeftSite(){
		return showLeft;
	}

}
