/*
 * Onboarding screen with three switches, for notifications, Bluetooth and location, that show and
 * change the device's state. Taps reach changeChecked, which opens a system settings screen or
 * asks MainActivity to act. The real state is read back in onResume, onActivityResult and the
 * Bluetooth broadcast receiver. Each refresh goes through setIcon, which marks the switch selected
 * and calls dispatchAll. Once every shown option is selected, or the skip button is pressed,
 * goNext runs once and moves on.
 */
package com.melrorel.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationManagerCompat;

import com.melrorel.activity.MainActivity;
import com.melrorel.component.switchbutton.SwitchButton;
import com.melrorel.config.Companions;
import com.melrorel.config.Target;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;

public class PermissionFragment extends BaseFragment implements MainActivity.AskLocationPermissionInterface {

    /**
     * Request code that onActivityResult matches to know the notification settings screen has
     * returned.
     */
    private static final int NOTIFICATION_SWITCH_CODE = 8235;
    /**
     * A true flag makes dispatchAll count that option as done, so a hidden row does not block
     * moving on.
     */
    private boolean hideNotification = false, hideBluetooth = false, hideLocation = false;
    private SwitchButton notificationStatus, bluetoothStatus, locationStatus;
    private AppCompatImageView logo;

    @Override
    public void onResume() {
        super.onResume();
        if (getLifecycleActivity() != null) {
            // Registered here and unregistered in onPause, so Bluetooth changes update the switch
            // only while the screen is in front; the calls must stay paired, because
            // unregisterReceiver throws for a receiver that is not registered.
            getLifecycleActivity().registerReceiver(mReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            // Only the selected flag is synced here; the notification switch's checked state is
            // re-read in onActivityResult. Via dispatchAll this may already call goNext.
            setIcon(notificationStatus, notificationStatus.isChecked());
            // The argument is ignored by enableLocation, which re-reads isOnLocation itself.
            enableLocation(getLifecycleActivity() instanceof MainActivity && ((MainActivity) getLifecycleActivity()).checkgps());

            changeBluetoothView(getLifecycleActivity() instanceof MainActivity && ((MainActivity) getLifecycleActivity()).isBluetoothOn());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().unregisterReceiver(mReceiver);
        }
    }

    @Override
    public String getTitle(Resources r) {
        return "";
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.permission_fragment, container, false);

        // Hiding the row also sets hideBluetooth so dispatchAll does not wait on a switch the user
        // cannot see.
        if (!Target.showBluetoothOption()) {
            v.findViewById(R.id.bluetooth_info).setVisibility(View.GONE);
            hideBluetooth = true;
        }
        View view = v.findViewById(R.id.notification_info);
        notificationStatus = v.findViewById(R.id.notification_state);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            hideNotification = false;
            // The starting state comes from NotificationManagerCompat, the same check
            // onActivityResult uses later.
            if (isNotoficationEnabled()) {
                notificationStatus.setChecked(true);
            } else {
                notificationStatus.setChecked(false);
            }
        }

        logo = v.findViewById(R.id.logo);
        logo.setColorFilter(getFirstColor());
        locationStatus = v.findViewById(R.id.location_state);
        bluetoothStatus = v.findViewById(R.id.bluetooth_state);
        // Starting values are set before any listener is attached, so filling the switches here
        // does not run changeChecked.
        bluetoothStatus.setChecked(getLifecycleActivity() instanceof MainActivity && ((MainActivity) getLifecycleActivity()).isBluetoothOn());
        locationStatus.setChecked(isOnLocation(), false);
        // All three listeners route to changeChecked, which picks the action from the button's
        // view id.
        bluetoothStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            changeChecked(buttonView, isChecked);
        });
        locationStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            changeChecked(buttonView, isChecked);
        });
        notificationStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            changeChecked(buttonView, isChecked);
        });
        // The skip button is optional in the layout; its clicks arrive in onClick.
        if (v.findViewById(R.id.permission_skip_btn) != null) {
            v.findViewById(R.id.permission_skip_btn).setOnClickListener(this);
        }
        return v;
    }

    /**
     * Reads v.isChecked() rather than the isChecked argument. A notification toggle in either
     * direction opens the settings screen, since the app cannot change that setting itself.
     */
    public void changeChecked(CompoundButton v, boolean isChecked) {
        switch (v.getId()) {
            case R.id.notification_state:
                // notifications can only be toggled from the system settings screen
                turnOnNotification();
                break;
            case R.id.location_state:
                // Turning location on hands this fragment to MainActivity as its
                // AskLocationPermissionInterface, which is how enableLocation can be called back.
                if (v.isChecked()) {
                    turnOnLocation();
                } else {
                    // Location cannot be switched off from the app, so the system location
                    // settings open instead; the switch is corrected in onResume on return.
                    turnOffLocation();
                }
                break;
            case R.id.bluetooth_state:
                if (v.isChecked()) {
                    turnBluetoothOn();
                } else {
                    turnBluetoothOff();
                }
                break;
        }
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skip calls goNext whatever the switches show.
            case R.id.permission_skip_btn:
                goNext();
                break;
        }
    }

    @Override
    public void enableLocation(boolean enable) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                boolean isEnable = isOnLocation();
                // The switch is only touched when it differs, but setIcon always runs, so
                // dispatchAll is rechecked on each call.
                if (locationStatus.isChecked() != isEnable) {
                    locationStatus.setChecked(isEnable, false);
                }
                setIcon(locationStatus, isEnable);
            });
        }
    }

    /**
     * dispatchAll checks the selected flag set here, not the checked state, so an option counts as
     * done only after a refresh from real device state.
     */
    private void setIcon(View iv, boolean state) {
        if (iv != null) {
            iv.setSelected(state);
        }
        dispatchAll();
    }

    private void turnOnNotification() {
        // On Android 8 and later the public app notification settings action is used with the
        // package extra. Older versions target the settings app's notification activity by class
        // name. Both return through onActivityResult with NOTIFICATION_SWITCH_CODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("android.provider.extra.APP_PACKAGE", getLifecycleActivity().getPackageName());
            intent.putExtra("app_uid", getLifecycleActivity().getApplicationInfo().uid);
            startActivityForResult(intent, NOTIFICATION_SWITCH_CODE);
            //go to app settings (OS 8+)

        } else {
            Intent intent = new Intent();
            intent.setClassName("com.android.settings", "com.android.settings.Settings$AppNotificationSettingsActivity");
            intent.putExtra("app_package", getLifecycleActivity().getPackageName());
            intent.putExtra("app_uid", getLifecycleActivity().getApplicationInfo().uid);
            startActivityForResult(intent, NOTIFICATION_SWITCH_CODE);
        }
    }

    private void turnOffNotification() {
    }

    /**
     * A MainActivity host handles the request. Otherwise the default BluetoothAdapter is enabled
     * directly, and only if it is off.
     */
    private void turnBluetoothOn() {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).turnOnBT();
        } else {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }
        }
    }

    private void turnBluetoothOff() {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).turnOffBT();
        } else {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.disable();
            }
        }
    }

    /**
     * Shared by onResume and the broadcast receiver so both update the switch and the selected
     * flag the same way.
     */
    private void changeBluetoothView(boolean isEnable) {
        if (bluetoothStatus.isChecked() != isEnable) {
            bluetoothStatus.setChecked(isEnable, false);
        }
        setIcon(bluetoothStatus, isEnable);

    }

    /**
     * True only when the host is MainActivity, its GPS check passes, and its permission check
     * passes.
     */
    boolean isOnLocation() {
        return getLifecycleActivity() instanceof MainActivity && ((MainActivity) getLifecycleActivity()).checkgps() && ((MainActivity) getLifecycleActivity()).checkPermission("PermissionFragment");
    }

    private void turnOnLocation() {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).checkLocationPermission(this);
        }
    }

    private void turnOffLocation() {
        startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    public boolean isNotoficationEnabled() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getContext());
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * Example: Bluetooth hidden, notifications selected and location not yet selected means
     * nothing happens. Once location becomes selected, goNext runs.
     */
    private void dispatchAll() {
        if ((hideNotification || notificationStatus.isSelected())
                && (hideBluetooth || bluetoothStatus.isSelected())
                && (hideLocation || locationStatus.isSelected())) {
            goNext();
        }
    }

    /**
     * Guards goNext, because dispatchAll may fire on every later refresh and the skip button can
     * also be pressed.
     */
    private boolean done = false;

    private void goNext() {
        if (done)
            return;
        done = true;
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences(
                "tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showPref", false);
        // apply writes in the background; the flag is cleared before navigating so later launches
        // can skip this screen.
        editor.apply();

        // Goes home directly if the join screen was already shown, the user is logged in, or login
        // is hidden; otherwise it opens the join screen, which is created to continue to home.
        if (preferences.getBoolean("shownJoin", false) || TBSession.getInstance(getLifecycleActivity()).isLoggedIn() || Companions.isHideTBLogin())
            FragmentHelper.goToHomeScreen(getLifecycleActivity());
        else
            setPage(JoinNowFragment.newInstanceAndGoHomeScreen());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NOTIFICATION_SWITCH_CODE) {
            notificationStatus.setChecked(isNotoficationEnabled(), false);
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // The extra defaults to ERROR. Only STATE_OFF and STATE_ON update the view, so the
                // turning-on and turning-off states leave the switch alone.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        changeBluetoothView(false);
                        break;

                    case BluetoothAdapter.STATE_ON:
                        changeBluetoothView(true);
                        break;
                }
            }
        }
    };
}
