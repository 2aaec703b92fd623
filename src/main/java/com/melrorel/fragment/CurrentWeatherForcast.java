/*
 * Shows one weather record as a background photo above a one-item vertical list. The record comes
 * from the "weather" argument when present; otherwise a current-weather request is started and its
 * callback fills the same view. Both paths end in preperView, which uses the view and adapter
 * fields that createContentView sets first. The cf button opens the preferences page on top.
 */
package com.melrorel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.adapters.WeatherForecastAdapter;
import com.melrorel.entities.realm.WeatherRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSCurrentWeather;

import java.util.ArrayList;

public class CurrentWeatherForcast extends BaseFragment implements View.OnClickListener, WSCurrentWeather.wsCurrentWeather {
    private RecyclerView recyclerView;
    private WeatherForecastAdapter adapter;
    private View view;
    private boolean tempInF;

    /**
     * Stores the record under the "weather" key, which createContentView checks to choose between
     * rendering it directly and fetching from the web service.
     */
    public static CurrentWeatherForcast newInstance(WeatherRealmModel model) {

        CurrentWeatherForcast pageFragment = new CurrentWeatherForcast();
        Bundle arguments = new Bundle();
        arguments.putParcelable("weather", model);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because preperView later looks up bgImage in it, including when the
        // response arrives after this method has returned.
        view = inflater.inflate(R.layout.current_weather_forecast, container, false);
        recyclerView = view.findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));


        // The adapter must exist before either branch below, since preperView calls
        // adapter.refresh.
        recyclerView.setAdapter(adapter = new WeatherForecastAdapter(inflater, getContext()));

        // With no arguments or no "weather" key, current weather is fetched with a progress
        // indicator; otherwise the passed record is shown at once.
        if (getArguments() == null || !getArguments().containsKey("weather")) {
            new WSCurrentWeather(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
        } else {
            preperView((WeatherRealmModel) getArguments().getParcelable("weather"));
        }
        return view;
    }

    private void preperView(WeatherRealmModel weather) {

        // True when the stored "setWeather" int is 0, which is also the result when the key has
        // never been saved, because 0 is the default.
        tempInF = getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).getInt("setWeather", 0) == 0;
        AppCompatImageView bgImage = view.findViewById(R.id.bgImage);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A non-empty photo URL is loaded by Picasso with noimage160 shown while it loads; a null
        // or empty URL sets noimage160 directly.
        if (weather.getPhoto() != null && !weather.getPhoto().isEmpty()) {
            Picasso.get().load(weather.getPhoto()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(bgImage);
        } else {
            bgImage.setImageDrawable(getContext().getResources().getDrawable(com.melrorel.nationalparks.R.drawable.noimage160));
        }
        // The adapter takes a list, so the single record is wrapped in a one-element list.
        ArrayList<WeatherRealmModel> list = new ArrayList<>();
        list.add(weather);
        adapter.refresh(list);
        setRowInfo(view, weather);

    }

    private void setRowInfo(View view, WeatherRealmModel weatherRealmModel) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class handles its own clicks first; only the cf id opens the preferences page
        // here.
        if (v.getId() == R.id.cf) {
            FragmentHelper.addPage(this, new PreferencesFragment());
        }
    }

    @Override
    public int[] getExtraImgButtonIds() {
        return new int[]{R.id.cf};
    }

    @Override
    public void wsCurrentWeatherResp(final ArrayList<WeatherRealmModel> weatherArray) {
        // Views are touched, so the work is posted to the UI thread; a null or empty response
        // leaves the screen unchanged, and only the first record is shown.
        getLifecycleActivity().runOnUiThread(() -> {
            if (weatherArray != null && weatherArray.size() > 0) {
                preperView(weatherArray.get(0));
            }
        });
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }
}
