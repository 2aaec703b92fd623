/*
 * Lets the user download, refresh or delete offline data and turn offline mode on or off, while
 * keeping the screen in step with a background download service. Two broadcast receivers are
 * registered in onCreate and unregistered in onDestroy. One carries the service state and progress
 * into mServiceState and the progress text. The other reports the result of a mode change and
 * enables the switch again. The switch reads mServiceState, so offline mode can be entered only
 * when saved data exists and no download is running.
 */
package com.melrorel.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.melrorel.component.TypefacedTextView;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.mobile.R;
import com.melrorel.services.OfflineDownloaderService;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSCompanionDetails;
import com.melrorel.ws.WSHome;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Locale;

@Deprecated
public class OfflineManagerFragment extends MapBaseFragment implements CompoundButton.OnCheckedChangeListener {
	private View mUpdateLayout;
	private View mDownloadBtn;
	private TextView mDownloadQuestion;
	private TypefacedTextView mProgress;
	private AppCompatCheckBox mOfflineCheckBox;
	private RadioGroup rg1;
	private RadioGroup rg2;
	private View view;

	// Keeps the two radio groups mutually exclusive
	private RadioGroup.OnCheckedChangeListener listener1 = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// clearCheck makes a group report -1, so ignoring -1 stops a programmatic clear from
			// clearing the partner group in turn. The partner's listener is also detached while
			// that group is cleared, then restored.
			if (checkedId != -1) {
				rg2.setOnCheckedChangeListener(null);
				rg2.clearCheck();
				rg2.setOnCheckedChangeListener(listener2);
			}
		}
	};

	private RadioGroup.OnCheckedChangeListener listener2 = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (checkedId != -1) {
				rg1.setOnCheckedChangeListener(null);
				rg1.clearCheck();
				rg1.setOnCheckedChangeListener(listener1);
			}
		}
	};

	@Override
	public boolean setExtraSpace() {

		return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());

	}

	@Override
	public String getTitle(Resources res) {
		return "OFFLINE MANAGER";
	}

	/**
	 * Changes only when mServiceReceiver gets a broadcast; onCheckedChanged reads it to decide
	 * whether offline mode may be entered.
	 */
	private OfflineDownloaderService.State mServiceState = OfflineDownloaderService.State.Stopped;

	private String TAG = "offlineManager";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Receivers live from onCreate to onDestroy, not just while the view exists. A failed
		// registration is ignored, and the screen then gets no updates of that kind.
		if (mServiceReceiver != null) {
			try {
				ContextCompat.registerReceiver(getLifecycleActivity(), mServiceReceiver, new IntentFilter("com.melrorel.services.OfflineDownloaderService.downloading"), ContextCompat.RECEIVER_NOT_EXPORTED);
			} catch (Exception e) {

			}

		}

		// Register broadcast receiver to listen offline mode on/off
		if (mOfflineReceiver != null) {
			try {
				ContextCompat.registerReceiver(getLifecycleActivity(), mOfflineReceiver, new IntentFilter("com.melrorel.untils.OfflineUtils.OFFLINE_MODE_STATUS_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
			} catch (Exception e) {

			}

		}

	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.offline_manager, container, false);

		mDownloadBtn = view.findViewById(R.id.download);

		mDownloadBtn.setOnClickListener(this);

		mDownloadQuestion = (TextView) view.findViewById(R.id.download_question);

		mUpdateLayout = view.findViewById(R.id.update_layout);

		mProgress = (TypefacedTextView) view.findViewById(R.id.progress);

		view.findViewById(R.id.update).setOnClickListener(this);

		view.findViewById(R.id.clear).setOnClickListener(this);

		// Setup offline switcher
		mOfflineCheckBox = (AppCompatCheckBox) view.findViewById(R.id.offline_switch);
		// The state is set before the listener is attached, so showing the current mode does not
		// run onCheckedChanged.
		mOfflineCheckBox.setChecked(OfflineUtils.isOffline(getContext()));
		mOfflineCheckBox.setOnCheckedChangeListener(this);

		// Shows the download or update state from the saved-data flag; a later STATE_CHANGED
		// broadcast can switch it to the progress view.
		toDownloadOrUpdate();
		// Check service state
		OfflineDownloaderService.getServiceState(getContext());

		return view;
	}

	@Override
	public void onDestroy() {
		if (mServiceReceiver != null) {
			try {
				getLifecycleActivity().unregisterReceiver(mServiceReceiver);
			} catch (Exception e) {

			}

		}
		// Unregister broadcast receiver
		if (mOfflineReceiver != null) {
			try {
				getLifecycleActivity().unregisterReceiver(mOfflineReceiver);
			} catch (Exception e) {

			}

		}
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.download:
			case R.id.update:
				// Exit offline mode
				if (OfflineUtils.isOffline(getContext())) {
					// Offline mode is left before downloading; the switch stays disabled until
					// mOfflineReceiver reports the new mode.
					OfflineUtils.exitOfflineMode(getContext(), null);
					// Disable switch until exiting complete
					mOfflineCheckBox.setEnabled(false);
				}
				// Each companion stored in Realm gets a details request and a home request. Both
				// run asynchronously, so the service is started without waiting for them.
				ArrayList<CompanionDetailRealm> companionList = new ArrayList<>(RealmManager.getRealmListAllObject(CompanionDetailRealm.class));
				for (int i = 0; i < companionList.size(); i++) {
					WSCompanionDetails companionDetails = new WSCompanionDetails(getLifecycleActivity(), companionList.get(i).getCode(), null, TAG);
					companionDetails.async();
					WSHome wsHome = new WSHome(getLifecycleActivity(), companionList.get(i).getCode());
					wsHome.async();

				}
				// Start download service
				startService();
				break;
			case R.id.clear:
				Realm mRealm = Realm.getInstance(RealmManager.getOfflineConfig());
				mRealm.executeTransaction(new Realm.Transaction() {
					@Override
					public void execute(Realm realm) {
						realm.deleteAll();
					}
				});
				mRealm.close();

				// Exit offline mode
				if (OfflineUtils.isOffline(getContext())) {
					OfflineUtils.exitOfflineMode(getContext(), null);
					// Disable switch until exiting complete
					mOfflineCheckBox.setEnabled(false);
				}

				OfflineUtils.saveHasOfflineData(getContext(), false);
				toDownloadOrUpdate();
				break;
			default:
				super.onClick(view);
				break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		// Entering needs saved data and a stopped service. On success the switch stays disabled
		// until mOfflineReceiver confirms the mode.
		if (b) {  // Enter offline mode
			if (OfflineUtils.hasOfflineData(getLifecycleActivity()) &&
					mServiceState == OfflineDownloaderService.State.Stopped) {
				OfflineUtils.enterOfflineMode(getContext(), null);
				// Disable switch until complete done
				compoundButton.setEnabled(false);
			} else {
				if (mServiceState == OfflineDownloaderService.State.Downloading) {
					// Unchecking calls this listener again with false, which exits offline mode
					// only if the app is offline, so a refused request changes nothing else.
					compoundButton.setChecked(false);

					new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
							.setTitleText("")
							.setContentText("Offline Mode data is being currently updated.")
							.setConfirmText("  Ok  ").show();
				} else {
					compoundButton.setChecked(false);
					new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
							.setTitleText("")
							.setContentText("You have to download offline data before switching to Offline Mode.")
							.setConfirmText("  Ok  ").show();
				}
			}
		} else {  // Exit offline mode
			if (OfflineUtils.isOffline(getContext())) {
				OfflineUtils.exitOfflineMode(getContext(), null);
				// Disable switch until exiting done
				compoundButton.setEnabled(false);
			}
		}
	}

	/**
	 * The question is made INVISIBLE rather than GONE, so it keeps its space in the layout.
	 */
	private void toProgress() {
		mProgress.setVisibility(View.VISIBLE);
		mUpdateLayout.setVisibility(View.GONE);
		mDownloadBtn.setVisibility(View.GONE);
		mDownloadQuestion.setVisibility(View.INVISIBLE);
		mProgress.setText("0%");
	}

	/**
	 * With saved data the update layout and update prompt are shown; without it only the download
	 * button and download prompt are shown. Progress is hidden either way.
	 */
	private void toDownloadOrUpdate() {
		if (OfflineUtils.hasOfflineData(getLifecycleActivity())) { // Has offline data


			mProgress.setVisibility(View.GONE);
			mUpdateLayout.setVisibility(View.VISIBLE);
			mDownloadBtn.setVisibility(View.GONE);
			mDownloadQuestion.setVisibility(View.VISIBLE);
			mDownloadQuestion.setText(R.string.update_data);
		} else {
			mProgress.setVisibility(View.GONE);
			mUpdateLayout.setVisibility(View.GONE);
			mDownloadBtn.setVisibility(View.VISIBLE);
			mDownloadQuestion.setVisibility(View.VISIBLE);
			mDownloadQuestion.setText(R.string.download_data);
		}
	}


	private void startService() {
		// Check WiFi connection
		if (hasWiFi()) {
			getLifecycleActivity().startService(new Intent(getLifecycleActivity(), OfflineDownloaderService.class));
		} else {
			new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
					.setTitleText("")
					.setContentText("We recommend you download this data on WiFi. Do you want to proceed?")
					.setCancelText("  No  ")
					.setConfirmText("  Yes  ")
					.setConfirmClickListener(sDialog -> {
						getLifecycleActivity().startService(new Intent(getLifecycleActivity(), OfflineDownloaderService.class));
						sDialog.dismissWithAnimation();
					})
					.show();
		}

	}

	private boolean hasWiFi() {
		ConnectivityManager connManager = (ConnectivityManager) getLifecycleActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager.getActiveNetworkInfo();
		// Only the active network is checked. No active network, or a non-WiFi one, leads to the
		// confirmation dialog.
		return mWifi != null && (mWifi.getType() == ConnectivityManager.TYPE_WIFI) && mWifi.isConnectedOrConnecting();
	}

	private BroadcastReceiver mServiceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}
			// A missing STATE extra gives null, which is treated below like Stopped.
			mServiceState = (OfflineDownloaderService.State) intent.getSerializableExtra("STATE");
			// The layout switches only on broadcasts marked STATE_CHANGED, but the percentage is
			// refreshed on every broadcast.
			if (intent.getBooleanExtra("STATE_CHANGED", false)) {
				if (mServiceState == null || mServiceState == OfflineDownloaderService.State.Stopped) {
					toDownloadOrUpdate();
				} else {
					toProgress();
				}
			}
			// A MAX of 0 shows 0% instead of dividing by zero. Otherwise the ratio is printed
			// without decimals: for example, PROGRESS 1 and MAX 3 give 33.33 and show 33%.
			if (intent.getIntExtra("MAX", 0) == 0) {
				mProgress.setText("0%");
			} else {
				mProgress.setText(String.format(Locale.US, "%.0f%%", intent.getIntExtra("PROGRESS", 0) / (float) intent.getIntExtra("MAX", Integer.MAX_VALUE) * 100));
			}
		}
	};

	// Offline mode write button state change receiver
	private BroadcastReceiver mOfflineReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Registration happens in onCreate, before the view exists, so a broadcast can arrive
			// while the switch is still null.
			if (mOfflineCheckBox == null || intent == null) return;
			mOfflineCheckBox.setChecked(intent.getBooleanExtra("IS_OFFLINE", false));
			mOfflineCheckBox.setEnabled(true);
		}
	};

}
