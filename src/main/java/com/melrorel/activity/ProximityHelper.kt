/*
 * Watches one Estimote proximity zone, tells listeners which beacon device ids are currently in
 * range, and asks the beacon web service about one of them at most every 20 seconds. init must run
 * first: it stores the application context and, once the platform requirements are met, calls
 * initProximity, which builds the observer and starts observing. Each zone change goes to
 * contextChange, which notifies listeners, records lastDevices and may start a WSBeacon request
 * whose reply returns through beaconResponse or beaconResponseError. Per-beacon report times kept
 * in a private SharedPreferences file decide whether an active beacon is rebroadcast as an Intent.
 */
package com.melrorel.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.estimote.mustard.rx_goodness.rx_requirements_wizard.Requirement
import com.estimote.mustard.rx_goodness.rx_requirements_wizard.RequirementsWizardFactory
import com.estimote.proximity_sdk.api.EstimoteCloudCredentials
import com.estimote.proximity_sdk.api.ProximityObserver
import com.estimote.proximity_sdk.api.ProximityObserverBuilder
import com.estimote.proximity_sdk.api.ProximityZone
import com.estimote.proximity_sdk.api.ProximityZoneBuilder
import com.estimote.proximity_sdk.api.ProximityZoneContext
import com.melrorel.config.Config
import com.melrorel.entities.BeaconInfoEntity
import com.melrorel.utils.LLog
import com.melrorel.ws.WSBeacon
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ProximityHelper : BeaconsBase(), WSBeacon.BeaconResponse {

    private var DEBUG = false
    private val TAG = "ProximityHelper"
    private var listener: ProximityListener? = null
    private val listeners = ArrayList<ProximityListener>()
    /**
     * Holds the ids from the latest zone change; it is replaced only after the listeners have run,
     * so during a callback it still holds the previous set.
     */
    val lastDevices = HashSet<String>()
    private val PREFNAME = ".Proximity"

    private var cloudCredentials: EstimoteCloudCredentials
    private val est_app_id = "YOUR_ESTIMOTE_APP_ID"
    private var est_app_token = "YOUR_ESTIMOTE_APP_TOKEN"
    private var context: Context? = null
    private var proximityObserver: ProximityObserver? = null
    /**
     * Wall-clock time in milliseconds before which no new WSBeacon request starts; 0 lets the next
     * zone change query at once.
     */
    private var pauseToTimeForBeacon = 0L
    private var proximityObservationHandle: ProximityObserver.Handler? = null

    private var isBlockBeacons = false

    /**
     * 86,400,000 ms is 24 hours, the period used when recording times for failed requests.
     */
    private val INTERVAL = 86400000L
    fun blockSearching(block: Boolean) {
        isBlockBeacons = block
    }

    interface ProximityListener {
        fun onDiscovered(devices: Set<String>)
    }


    /**
     * The single listener is kept apart from the list, so a listener set here and also added is
     * notified twice.
     */
    fun setProximityListener(listener: ProximityListener) {
        this.listener = listener
    }

    fun addProximityListener(listener: ProximityListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeProximityListener(listener: ProximityListener) {
        listeners.remove(listener)
    }


    init {
        cloudCredentials = EstimoteCloudCredentials(est_app_id, est_app_token)

    }


    fun init(activity: Activity) {
        context = activity.applicationContext
        // If the requirements are never fulfilled, the failure is only logged when DEBUG is set,
        // and observation never starts.
        val requirementsWizard = RequirementsWizardFactory.createEstimoteRequirementsWizardForAndroidThings()
        requirementsWizard.fulfillRequirements(activity,
                {
                    initProximity()
                },
                { requirements -> if (DEBUG) LLog.d(TAG, "Unable to start scan. Requirements not fulfilled: ${requirements.joinToString()}") },
                { throwable ->
                    if (DEBUG) LLog.d(TAG, "Error while checking requirements: ${throwable.message}")
                })
    }

    fun destroy() {
        proximityObservationHandle?.stop()
    }

    fun initProximity() {
        // Throws if init has not set context first, because this method is public and can be
        // called directly.
        val builder = ProximityObserverBuilder(context!!, cloudCredentials)
        builder.onError {
            LLog.e(TAG, "proximity observer error: $it")

        }
        builder.withBalancedPowerMode()
        proximityObserver = builder.build()

        // Only beacons carrying this tag, which is built from Config.wsCompanion, fall in the
        // zone.
        val s = "melrorel:app:${Config.wsCompanion}:1"
        val zone = ProximityZoneBuilder()
                .forTag(s)
                .inCustomRange(25.0)
                .onContextChange({ contextChange(it) })
                .build()

        // The handle is kept so that destroy can stop observing.
        proximityObservationHandle = proximityObserver!!.startObserving(zone)
    }

    private fun contextChange(beacons : Set<ProximityZoneContext>)  {
        val set = HashSet<String>()
        for (beacon in beacons) {
            set.add(beacon.deviceId)
        }
        try {
            listener?.onDiscovered(set)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each listener is called inside its own try, so one that throws does not keep the rest
        // from being notified.
        if (listeners.isNotEmpty()) {
            for (l in listeners) {
                try {
                    l.onDiscovered(set)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        lastDevices.clear()
        lastDevices.addAll(set)
        if (!isBlockBeacons && beacons.isNotEmpty()) {
            // The throttle is checked only after the listeners have run. With a query at
            // t=1,000,000 the pause lasts until 1,020,000, so a change at 1,010,000 still notifies
            // the listeners but sends no request.
            if (pauseToTimeForBeacon > System.currentTimeMillis()) {
                if (DEBUG) LLog.d(TAG, "BonBeaconsDiscovered, but to frequently")
                return
            }
            // only the first beacon is queried
            for (beacon in beacons) {
                LLog.d(TAG, "BonBeaconsDiscovered, found beacon: $beacon")
                // The pause is set before the asynchronous request starts, so zone changes that
                // arrive while it is in flight are throttled too.
                pauseToTimeForBeacon = System.currentTimeMillis() + 20000//20 seconds
                WSBeacon(context, beacon.deviceId, this).async()
                break
            }
        } else {
            if (DEBUG)
                LLog.d(TAG, "onBeaconsDiscovered - beacons blocked or no beacons")
        }
    }

    override fun beaconResponseError(device_id: String) {
        if (DEBUG)
            LLog.d("ProximityHelper", "beaconResponseError")
        // Clearing the pause lets the next zone change retry straight away instead of waiting out
        // the 20 seconds.
        pauseToTimeForBeacon = 0
        updateBeaconInterval(device_id)
    }

    override fun beaconResponse(device_id: String, b: BeaconInfoEntity) {
        // Inactive beacons, and active ones whose frequency window is still closed, produce no
        // broadcast, and the 20-second pause stays in place.
        if (b.isActive_beacon) {
            if (updateBeaconInterval(b)) {
                val intent = Intent(foundedDreamFromBeacon)
                intent.putExtra("beacon", b)
                context!!.sendBroadcast(intent)

            }
        }
    }

    /**
     * Keyed by the device id from the zone, not by the MAC that the other overload uses.
     */
    private fun updateBeaconInterval(device_id: String) {
        if (context == null) return
        val settings = context!!.getSharedPreferences(PREFNAME, Context.MODE_PRIVATE)
        val last_time = settings.getLong(device_id, 0)
        // Overwrites the stored time only when it is older than 24 hours; a missing entry reads as
        // 0, so the first call always writes the current time.
        if (last_time + INTERVAL < System.currentTimeMillis()) {
            settings.edit().putLong(device_id, System.currentTimeMillis()).apply()
        }
    }

    // Returns true when the beacon may be reported again: 1 = once, 2 = hourly, 3 = daily, 4 = weekly, 5 = monthly
    private fun updateBeaconInterval(beacon: BeaconInfoEntity?): Boolean {
        if (beacon == null) return false
        if (context == null) return false
        val settings = context!!.getSharedPreferences(PREFNAME, Context.MODE_PRIVATE)
        val last_time = settings.getLong(beacon.mac, 0)
        when (beacon.frequency) {
            // Frequency 0 never reports. Any value outside 0 to 5 is refused by the else branch.
            0 -> return false
            // Once a time is stored, this case falls through to the final return false, so the
            // beacon never reports again.
            1 -> if (settings.getLong(beacon.mac, 0) == 0L) {
                settings.edit().putLong(beacon.mac, System.currentTimeMillis()).apply()
                return true
            }
            2 -> {
                if (last_time == 0L) {
                    settings.edit().putLong(beacon.mac, System.currentTimeMillis()).apply()
                    return true
                }
                // The check is strict: a gap of exactly one hour still refuses.
                if (System.currentTimeMillis() - last_time > TimeUnit.HOURS.toMillis(1)) {
                    settings.edit().putLong(beacon.mac, System.currentTimeMillis()).apply()
                    return true
                }
            }
            3 -> {
                if (last_time == 0L) {
                    settings.edit().putLong(beacon.mac, System.currentTimeMillis()).apply()
                    return true
                }
                if (System.currentTimeMillis() - last_time > TimeUnit.DAYS.toMillis(1)) {
                    settings.edit().putLong(beacon.mac, System.currentTimeMillis()).apply()
                    return true
                }
            }
            4 -> {
                if (last_time == 0L) {
                    settings.edit().putLong(beacon.mac, System.currentTimeMillis()).apply()
                    return true
                }
                if (System.currentTimeMillis() - last_time > TimeUnit.DAYS.toMillis(7)) {
                    settings.edit().putLong(beacon.mac, System.currentTimeMillis()).apply()
                    return true
                }
            }
            5 -> {
                if (last_time == 0L) {
                    settings.edit().putLong(beacon.mac, System.currentTimeMillis()).apply()
                    return true
                } else {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = last_time
                    // Calendar clamps the day when the month is shorter. A last report on January
                    // 31 therefore opens the window again after February 28 or 29, at the same
                    // time of day.
                    calendar.add(Calendar.MONTH, 1)
                    val month = calendar.timeInMillis
                    if (System.currentTimeMillis() > month) {
                        settings.edit().putLong(beacon.mac, System.currentTimeMillis()).apply()
                        return true
                    }
                }
            }
            else -> return false
        }
        return false
    }
}
