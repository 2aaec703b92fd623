/*
 * Feeds a RecyclerView with one forecast cell per WeatherRealmModel record. refresh swaps in a new
 * list and rebinds everything. onCreateViewHolder always builds a CellViewHolder, and its bind
 * method fills the cell. bind rereads the "setWeather" preference each time (0 or missing means
 * Fahrenheit, anything else Celsius). It fills the same fields as the current-weather row, then
 * hands the record to the WeaterView and starts its animation.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.WeaterView;
import com.melrorel.entities.realm.WeatherRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;

import java.util.ArrayList;
import java.util.Locale;

public class WeatherForecastAdapter extends RecyclerView.Adapter{

    private LayoutInflater inflater;

    private ArrayList<WeatherRealmModel> data;

    /**
     * Written by every bind call and shared by all holders, since CellViewHolder is an inner
     * class.
     */
    private boolean tempInF = false;

    /**
     * Needed for the unit preference, resources, drawables and the metric setting in bind.
     */
    private Context context = null;

    public WeatherForecastAdapter(LayoutInflater inflater, Context context) {
        this.inflater = inflater;
        this.context = context;
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds every visible cell.
     */
    public void refresh(ArrayList<WeatherRealmModel > data) {

        this.data = data;

        notifyDataSetChanged();
    }

    public WeatherRealmModel getItem(int position) {
        // Positions at or past the end return null. With a null list the count is 0, so the list
        // is never touched.
        return position < getItemCount() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView attaches the view itself. The parent is
            // used only for layout parameters.
            return new CellViewHolder(inflater.inflate(R.layout.weather_forecast_cell, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        WeatherRealmModel element = getItem(position);

            // The cast holds because onCreateViewHolder creates only CellViewHolder.
            CellViewHolder cellViewHolder = (CellViewHolder) holder;

            cellViewHolder.bind(element);

    }

    @Override
    public int getItemViewType(int position) {
            // There is a single view type, given as the layout id.
            return R.layout.weather_forecast_cell;
    }

    /**
     * Non-static so that bind can reach the adapter's context and tempInF.
     */
    private class CellViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView name = null;
        private AppCompatTextView tempMax = null;
        private AppCompatTextView tempMin = null;
        private AppCompatTextView humidity = null;
        private AppCompatTextView humidity_val = null;
        private AppCompatImageView cloud = null;

        private AppCompatTextView  preciptxt = null;
        private WeaterView  weaterView = null;

        private AppCompatTextView precip_val= null;
        private AppCompatTextView visibility= null;
        private AppCompatTextView visibility_val= null;
        private AppCompatTextView wind = null;
        private AppCompatTextView wind_val = null;

        public CellViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused on every bind.
            name = (AppCompatTextView)itemView.findViewById(R.id.name);

            tempMax= (AppCompatTextView) itemView.findViewById(R.id.temperature_max);
            tempMin= (AppCompatTextView) itemView.findViewById(R.id.temperature_min);

            humidity= (AppCompatTextView) itemView.findViewById(R.id.humidity);
            humidity_val= (AppCompatTextView) itemView.findViewById(R.id.humidity_val);

            cloud= (AppCompatImageView) itemView.findViewById(R.id.clound_img);

            preciptxt= (AppCompatTextView) itemView.findViewById(R.id.precip);
            weaterView = (WeaterView) itemView.findViewById(R.id.weaterView);
            precip_val= (AppCompatTextView) itemView.findViewById(R.id.precip_val);

            visibility= (AppCompatTextView) itemView.findViewById(R.id.visibility);
            visibility_val= (AppCompatTextView) itemView.findViewById(R.id.visibility_val);

            wind = (AppCompatTextView)itemView.findViewById(R.id.wind);
            wind_val = (AppCompatTextView)itemView.findViewById(R.id.wind_val);



        }

        void bind(WeatherRealmModel data){

            SharedPreferences weatherPreferences = context
                    .getSharedPreferences("tbPreferencestripbucketprod",
                            context.MODE_PRIVATE);

            int setW = weatherPreferences.getInt("setWeather", 0);
            // getInt returns 0 for a missing key, so Fahrenheit is the default.
            tempInF = setW == 0;

            if (data.getName().length() > 0) {
                // Only the part before the first comma is shown: "Paris, France" gives "Paris". A
                // name of only commas splits into an empty array, which sets "".
                String arr[] = data.getName().split("\\,");
                if (arr.length > 0)
                    name.setText(arr[0]);
                else
                    name.setText("");
            } else
                name.setText("");

            if (data != null) {


                float tempMaxVal = 0;
                float tempMinVal = 0;
                if (tempInF){
                    tempMaxVal = data.getTmax(0);
                    tempMinVal = data.getTmin(0);
                } else {
                    // Stored values are treated as Fahrenheit: 32 gives 0.0 and 212 gives 100.0.
                    tempMaxVal = (data.getTmax(0)-32)*5.0f/9.0f;
                    tempMinVal = (data.getTmin(0)-32)*5.0f/9.0f;
                }

                tempMax.setText(String.format(Locale.getDefault(), "%.1f %s ", tempMaxVal, (tempInF ==true ? "\u00B0F": "\u00B0C")));
                tempMin.setText(String.format(Locale.getDefault(),"%.1f %s ", tempMinVal, (!tempInF ==true ? "\u00B0C": "\u00B0F")));

                humidity.setText("Humidity: ");
                humidity_val.setText(data.getHumidity() + "%");

                // The icon is chosen from the weather code of entry 0 in the record.
                Drawable clound = ContextCompat.getDrawable(context, WeaterView.selectWeatherCode(data.getCode(0)));

                if (clound != null && cloud != null){

                    // mutate() keeps the tint from spreading to other drawables loaded from the
                    // same resource.
                    clound = clound.mutate();
                    clound.setBounds(0, 0, clound.getIntrinsicWidth(), clound.getIntrinsicHeight());
                    Drawable finalClound = clound;
                    finalClound.setColorFilter(context.getResources().getColor(R.color.weather_text), PorterDuff.Mode.SRC_ATOP);
                    cloud.setImageDrawable(finalClound);
                }

                boolean isMetric = DreamHelper.showMetric(context);
                float precip = data.getPrecip();
                // Convert mm to inches
                if(!isMetric) {
                    // Millimetres to inches: 25.4 becomes 1.00 Inches.
                    precip = precip / 25.4f;
                }

                preciptxt.setText(String.format(Locale.getDefault(),"Precipitation: "));
                precip_val.setText(
                        String.format(Locale.getDefault(),"%.2f %s", precip, isMetric ? "mm" : "Inches"));
                if (isMetric) {
                    visibility.setText(String.format(Locale.getDefault(),"Visibility: "));
                    visibility_val
                            .setText(String.format(Locale.getDefault(),"%d km", data.getVisibility()));
                } else {
                    visibility.setText(String.format(Locale.getDefault(),"Visibility: "));
                    // Kilometres to miles: 16 becomes 9.94 miles. The metric branch formats
                    // visibility with %d, so it must be an integer type.
                    visibility_val
                            .setText(String.format(Locale.getDefault(),"%.2f miles", data.getVisibility() / 1.6093440f));
                }
                wind.setText(String.format(Locale.getDefault(),"Wind: "));
                // Wind stays in knots in both unit systems.
                wind_val.setText(String.format(Locale.getDefault(),"%d knots from %s",
                        (data.getWind_speed()),
                        data.getWind_direction()));
                // The whole record goes to WeaterView, and its animation is restarted with 200 on
                // every bind, including binds of recycled cells.
                weaterView.setWeater(data);
                weaterView.startAnimation(200);


            }
        }

    }






}
