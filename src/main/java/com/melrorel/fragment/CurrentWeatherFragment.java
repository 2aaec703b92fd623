/*
 * Loads current weather, for all locations or for one dreamId, and shows it either as a list or as
 * a single detail view. If the response holds exactly one record, the host MainActivity opens a
 * CurrentWeatherForcast page for it; otherwise the list adapter receives every record. Tapping a
 * list row stores that record in location and pushes a forecast page for it. The location and
 * can_move_back fields track whether the detail panel covers the hidden list: onBack fades the
 * list back in, and refresh redraws from the cached weatherArray.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.WeatherAdapter;
import com.melrorel.component.WeaterView;
import com.melrorel.entities.realm.WeatherRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSCurrentWeather;

import java.util.ArrayList;

public class CurrentWeatherFragment extends BaseFragment implements WSCurrentWeather.wsCurrentWeather, View.OnClickListener {

    private ListView list;
    private WeatherAdapter adapter;
    private View forecastView, currentWeatherRow;
    private ArrayList<WeatherRealmModel> weatherArray;
    private WeatherRealmModel location;
    /**
     * The back press is consumed only while this flag is true, meaning the detail panel is
     * covering the list.
     */
    private boolean can_move_back = false;
    private ImageView cf;
    /**
     * Zero means no specific id, and createContentView then sends the request without one.
     */
    private int dreamId=0;


    public static CurrentWeatherFragment newInstance(int dreamId) {

        Bundle args = new Bundle();
        args.putInt("id",dreamId);
        CurrentWeatherFragment fragment = new CurrentWeatherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "id" key yields 0 from getInt, so dreamId keeps its no-id meaning.
        if(getArguments() != null){
            dreamId = getArguments().getInt("id");
        }
    }

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getString(R.string.menu_weather);
    }

    @Override
    public void refresh() {
        // Does nothing until a response has set weatherArray and createContentView has created the
        // adapter.
        if (weatherArray != null && adapter != null) {
            // If the detail panel is open for a stored location, it is redrawn before the list or
            // single view is rebuilt from the cached array.
            if (can_move_back && location != null) {
                setForecastView(location);
            }
            adapter.setTempInfo();
            setWeatherView(weatherArray);
        }
    }

    @Override
    public boolean onBack() {
        if (can_move_back) {

            // Reverses setForecastView: the list fades in over 300 ms and becomes visible,
            // location is cleared, and true consumes the press; false lets the caller handle back.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(300);
            list.startAnimation(fadeIn);
            list.setVisibility(View.VISIBLE);
            location = null;
            can_move_back = false;
            return true;
        }
        return false;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.current_weather, container, false);
        list = view.findViewById(R.id.weather_list);
        forecastView = view.findViewById(R.id.current_weather_view);
        currentWeatherRow = forecastView.findViewById(R.id.current_weather_row);
        list.setAdapter(adapter = new WeatherAdapter(getLifecycleActivity(), inflater, this, null));
        // A nonzero dreamId requests weather for that id; otherwise the general request is used.
        if (dreamId!=0) {
            new WSCurrentWeather(getLifecycleActivity(),dreamId, this).async(FragmentHelper.getNewProgress(this));
        } else {
            new WSCurrentWeather(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cf) {
            FragmentHelper.addPage(this, new PreferencesFragment());
        } else if (v.getId() == R.id.current_weather_row) {
            // The tapped row's tag is read as its record and kept in location before that record's
            // forecast page is opened.
            location = (WeatherRealmModel) v.getTag();
            addPage(CurrentWeatherForcast.newInstance(location));
        }
    }

    private void setForecastView(WeatherRealmModel location) {
        FragmentHelper.analytic(this, "weather.details.screen");
        forecastView.setVisibility(View.VISIBLE);
        TextView name = forecastView.findViewById(R.id.name);
        // Only the text before the first comma is shown; for example "Springfield, IL" becomes
        // "Springfield", and an empty name gives empty text.
        if (name != null && location.getName().length() > 0) {
            String[] nameParts = location.getName().split("\\,");
            if (nameParts != null && nameParts.length > 0) {
                name.setText(nameParts[0]);
            } else {
                name.setText("");
            }
        } else {
            name.setText("");
        }
        WeaterView weaterView = forecastView.findViewById(R.id.weaterView);
        weaterView.setWeater(location);
        weaterView.startAnimation(200);
        forecastView.requestLayout();
        adapter.setRowInfo(forecastView, location);
        // The list fades out over 300 ms and is then set to GONE, so the forecast panel stands
        // alone.
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0.0f);
        fadeOut.setDuration(300);
        list.startAnimation(fadeOut);
        list.setVisibility(View.GONE);
    }

    private void setWeatherView(ArrayList<WeatherRealmModel> weatherArray) {
        // A single record goes straight to the detail panel, and can_move_back stays false because
        // there is no list to return to; otherwise the adapter is filled and the list screen is
        // logged.
        if (weatherArray.size() == 1) {
            setForecastView(weatherArray.get(0));
            can_move_back = false;
        } else if (adapter != null) {
            FragmentHelper.analytic(this, "weather.screen");
            adapter.refresh_weather(weatherArray);
        }

    }

    @Override
    public void wsCurrentWeatherResp(final ArrayList<WeatherRealmModel> weatherArray) {
        // The array is cached even when no activity is attached, so a later refresh can still draw
        // it.
        this.weatherArray = weatherArray;
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                // With exactly one record, a forecast page is opened through MainActivity instead
                // of the in-place panel; this cast requires the host activity to be MainActivity.
                if (weatherArray.size() == 1) {
                    ((MainActivity) getLifecycleActivity()).addPageForForecastOnly(CurrentWeatherForcast.newInstance(weatherArray.get(0)),true);
                } else {
                    setWeatherView(weatherArray);
                }
            });
        }
    }

    @Override
    public int[] getExtraImgButtonIds() {
        return new int[]{R.id.cf};
    }
}
