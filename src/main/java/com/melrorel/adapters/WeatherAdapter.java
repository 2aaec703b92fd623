/*
 * Supplies list rows for current weather from a list of WeatherRealmModel records. The unit comes
 * from the integer preference "setWeather": 0, or a missing key, means Fahrenheit; any other value
 * means Celsius, converted from the stored Fahrenheit figures. refresh_weather replaces the data
 * and rereads the unit, and setTempInfo rereads only the unit and redraws. Each row is filled by
 * setRowInfo, tagged with its record and given the shared click listener. Metric or imperial units
 * for precipitation and visibility come separately from DreamHelper.showMetric.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.melrorel.component.WeaterView;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.WeatherRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;

import java.util.ArrayList;
import java.util.Locale;

public class WeatherAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	/**
	 * Applied to every row. When it is null, this adapter attaches no click handling.
	 */
	private View.OnClickListener onClick = null;
	/**
	 * Stays null until refresh_weather is called, and getCount reports 0 until then.
	 */
	private ArrayList<WeatherRealmModel> act;
	private boolean tempInF = false;
	private final Context context;

	public WeatherAdapter(Context context, LayoutInflater inflater) {
		this.inflater = inflater;
		this.context = context;
		SharedPreferences weatherPreferences = context
				.getSharedPreferences("tbPreferencestripbucketprod",
						context.MODE_PRIVATE);

		// getInt returns 0 when the key is absent, so Fahrenheit is the default.
		int setW = weatherPreferences.getInt("setWeather", 0);
		if (setW == 0) {
			tempInF = true;
		} else
			tempInF = false;
	}

	public WeatherAdapter(Context context, LayoutInflater inflater,
						  View.OnClickListener onClick, ArrayList<LocationRealmModel> act) {
		this.inflater = inflater;
		this.onClick = onClick;
		this.context = context;

		SharedPreferences weatherPreferences = context
				.getSharedPreferences("tbPreferencestripbucketprod",
						context.MODE_PRIVATE);

		int setW = weatherPreferences.getInt("setWeather", 0);
		if (setW == 0) {
			tempInF = true;
		} else
			tempInF = false;
	}

	/**
	 * Call this after the unit preference changes so that visible rows are redrawn with the new
	 * unit.
	 */
	public void setTempInfo(){
		SharedPreferences weatherPreferences = context
				.getSharedPreferences("tbPreferencestripbucketprod",
						context.MODE_PRIVATE);

		int setW = weatherPreferences.getInt("setWeather", 0);
		if (setW == 0) {
			tempInF = true;
		} else tempInF = false;
		notifyDataSetChanged();
	}

	/**
	 * The list is kept by reference. Invalidating tells the attached list view that the previous
	 * data set is gone.
	 */
	public void refresh_weather(ArrayList<WeatherRealmModel> act) {
		this.act = act;
		SharedPreferences weatherPreferences = context
				.getSharedPreferences("tbPreferencestripbucketprod",
						context.MODE_PRIVATE);

		int setW = weatherPreferences.getInt("setWeather", 0);
		if (setW == 0) {
			tempInF = true;
		} else
			tempInF = false;
		notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		return act != null ? act.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// There is no item lookup or stable id. Listeners read the row's record from the view tag
		// set in getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as is. setRowInfo overwrites each text field so values from
			// its earlier record are replaced.
			convertView = inflater.inflate(R.layout.current_weather_row, null);
		}
		WeatherRealmModel actRow = act.get(position);
		setRowInfo(convertView, actRow);
		
		
		// Lets the shared click listener tell which record was tapped, since getItem returns null.
		convertView.setTag(actRow);
		if (onClick != null)
		convertView.setOnClickListener(onClick);
		return convertView;
		
	}

	public void setRowInfo(View convertView, WeatherRealmModel data) {

		SharedPreferences weatherPreferences = context
				.getSharedPreferences("tbPreferencestripbucketprod",
						context.MODE_PRIVATE);

		int setW = weatherPreferences.getInt("setWeather", 0);
		// The preference is reread for each row, so rows always use the current unit even if
		// setTempInfo was not called.
		tempInF = setW == 0;

		AppCompatImageView bgImage = (AppCompatImageView) convertView.findViewById(R.id.bgImage);
		bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// A non-empty photo URL is loaded by Picasso with the placeholder shown meanwhile.
		// Otherwise the placeholder is set directly.
		if (data.getPhoto() != null && !data.getPhoto().isEmpty()){
			Picasso.get().load(data.getPhoto()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(bgImage);
		}else {
			Drawable cloud_hand = context.getResources().getDrawable(
					com.melrorel.nationalparks.R.drawable.noimage160);
			bgImage.setImageDrawable(cloud_hand);
		}
		TextView nameText = (TextView) convertView.findViewById(R.id.name);
		if (data.getName().length() > 0) {
			// Only the text before the first comma is shown: "Paris, France" gives "Paris". A name
			// made only of commas splits into an empty array, which is what the length check
			// covers.
			String arr[] = data.getName().split("\\,");
			if (arr.length > 0)
				nameText.setText(arr[0]);
			else
				nameText.setText("");
		} else
			nameText.setText("");

		if (data != null) {

			TextView tempMacText = (TextView) convertView
					.findViewById(R.id.temperature_max);
			TextView tempMinText = (TextView) convertView
					.findViewById(R.id.temperature_min);

			float tempMax = 0;
			float tempMin = 0;
			if (tempInF){
				// Entry 0 of the maximum and minimum series is displayed.
				tempMax = data.getTmax(0);
				tempMin = data.getTmin(0);
			} else {
				// Fahrenheit to Celsius: 212 gives (212-32)*5/9 = 100.0, and 50 gives 10.0.
				tempMax = (data.getTmax(0)-32)*5.0f/9.0f;
				tempMin = (data.getTmin(0)-32)*5.0f/9.0f;
			}

			// One decimal place followed by the unit symbol. Both expressions pick the same unit
			// for a given tempInF.
			tempMacText.setText(String.format(Locale.getDefault(), "%.1f %s ", tempMax, (tempInF ==true ? "\u00B0F": "\u00B0C")));
			tempMinText.setText(String.format(Locale.getDefault(),"%.1f %s ", tempMin, (!tempInF ==true ? "\u00B0C": "\u00B0F")));

			((TextView) convertView.findViewById(R.id.humidity))
					.setText("Humidity: ");
			((TextView) convertView.findViewById(R.id.humidity_val))
					.setText(data.getHumidity() + "%");

			AppCompatImageView clound_img = (AppCompatImageView) convertView.findViewById(R.id.clound_img);

			// The icon resource is chosen by WeaterView from the weather code of entry 0.
			Drawable clound = ContextCompat.getDrawable(context, WeaterView.selectWeatherCode(data.getCode(0)));

			if (clound != null && clound_img != null){

				// mutate() gives this drawable its own state, so the tint below does not carry
				// over to other users of the same resource.
				clound = clound.mutate();
				clound.setBounds(0, 0, clound.getIntrinsicWidth(), clound.getIntrinsicHeight());
				Drawable finalClound = clound;
				finalClound.setColorFilter(context.getResources().getColor(R.color.weather_text), PorterDuff.Mode.SRC_ATOP);
				clound_img.setImageDrawable(finalClound);
			}


			boolean isMetric = DreamHelper.showMetric(context);
			// Precipitation is stored in millimetres. In imperial mode 50.8 becomes 2.00 Inches.
			float precip = data.getPrecip();
            // Convert mm to inches
            if(!isMetric) {
                precip = precip / 25.4f;
            }


			((TextView) convertView.findViewById(R.id.precip))
					.setText(String.format(Locale.getDefault(),"Precipitation: "));
			((TextView) convertView.findViewById(R.id.precip_val)).setText(
					String.format(Locale.getDefault(),"%.2f %s", precip, isMetric ? "mm" : "Inches"));
			// Visibility is formatted with %d, so getVisibility must return an integer type. In
			// imperial mode it is divided by km per mile: 10 becomes 6.21 miles.
			if (isMetric) {
				((TextView) convertView.findViewById(R.id.visibility)).setText(String.format(Locale.getDefault(),"Visibility: "));
				((TextView) convertView.findViewById(R.id.visibility_val))
						.setText(String.format(Locale.getDefault(),"%d km", data.getVisibility()));
			} else {
				((TextView) convertView.findViewById(R.id.visibility)).setText(String.format(Locale.getDefault(),"Visibility: "));
				((TextView) convertView.findViewById(R.id.visibility_val))
						.setText(String.format(Locale.getDefault(),"%.2f miles", data.getVisibility() / 1.6093440f));
			}
			((TextView) convertView.findViewById(R.id.wind)).setText(String.format(Locale.getDefault(),"Wind: "));
			((TextView) convertView.findViewById(R.id.wind_val))
                    .setText(String.format(Locale.getDefault(),"%d knots from %s",
                            (data.getWind_speed()),
                            data.getWind_direction()));

		}
	}
}
