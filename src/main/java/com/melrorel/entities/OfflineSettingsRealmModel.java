/*
 * Stores per-code offline download settings as a Realm object: five option flags plus readiness
 * and download-in-progress state, keyed by `code`. Each flag has a plain setter that only changes
 * a field on this instance, and most also have a Context overload. That overload hands this
 * object, its class and a `RealmUpdateTransaction` to `RealmUpdateManager.updateItem`, whose
 * `execute` then writes the value onto the model it is given. `getPrimaryKeyName` and
 * `getPrimaryKeyValue` implement `UpdatableRealmObject`, exposing the key of this row to that
 * update path. Parcelling keeps only the code and the ready flag.
 */
package com.melrorel.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import com.melrorel.utils.UpdatableRealmObject;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_OfflineSettingsRealmModelRealmProxyInterface;

public class OfflineSettingsRealmModel extends RealmObject implements Parcelable, UpdatableRealmObject,
        com_melrorel_entities_OfflineSettingsRealmModelRealmProxyInterface {

    /**
     * The key value returned by `getPrimaryKeyValue`; the field name must stay equal to the string
     * returned by `getPrimaryKeyName`.
     */
    @PrimaryKey
    private String code;
    /**
     * All option flags start false unless set, since no constructor touches them.
     */
    private boolean userContent;
    private boolean highRes;
    private boolean enabled;
    private boolean multimedia;
    private boolean allDreams;
    private boolean isReadyToWork;
    private boolean downloadingInProgress;

    public OfflineSettingsRealmModel() {
    }

    /**
     * Starts a record as not ready and not downloading, for example before any offline content
     * exists for this code.
     */
    public OfflineSettingsRealmModel(String code) {
        this.realmSet$code(code);
        setReadyToWork(false);
        setDownloadingInProgress(false);
    }

    /**
     * `isFullDownload` becomes the initial ready state, so passing true marks the settings usable
     * immediately.
     */
    public OfflineSettingsRealmModel(String code, boolean isFullDownload) {
        this.realmSet$code(code);
        setReadyToWork(isFullDownload);
        setDownloadingInProgress(false);
    }

    public boolean isAllDreams() {
        return realmGet$allDreams();
    }

    /**
     * Changes only this instance's field and starts no update of its own, unlike the Context
     * overload below.
     */
    public void setAllDreams(boolean allDreams) {
        this.realmSet$allDreams(allDreams);
    }

    /**
     * The parameter is final so the anonymous transaction can capture it for use when `execute`
     * runs.
     */
    public void setAllDreams(final boolean allDreams, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<OfflineSettingsRealmModel>() {
            @Override
            public void execute(Realm realm, OfflineSettingsRealmModel model) {
                // The value goes onto `model`, the instance passed to `execute`, which may be a
                // different object from `this`.
                model.realmSet$allDreams(allDreams);
                // Logs at error level with tag "status" on every applied update, as do all the
                // other transactional setters here.
                LLog.INSTANCE.e("status", "update");
            }

            // Labels the transaction; every transactional setter in this class returns this same
            // text.
            @Override
            public String toString() {
                return "DreamEntity - updating status";
            }
        });

    }

    public boolean isMultimedia() {
        return realmGet$multimedia();
    }

    public void setMultimedia(boolean multimedia) {
        this.realmSet$multimedia(multimedia);
    }

    /**
     * Same update path as `setAllDreams`, applied to the multimedia flag.
     */
    public void setMultimedia(final boolean multimedia, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<OfflineSettingsRealmModel>() {
            @Override
            public void execute(Realm realm, OfflineSettingsRealmModel model) {
                model.realmSet$multimedia(multimedia);
                LLog.INSTANCE.e("status", "update");
            }

            @Override
            public String toString() {
                return "DreamEntity - updating status";
            }
        });

    }

    public boolean isEnabled() {
        return realmGet$enabled();
    }

    public void setEnabled(boolean enabled) {
        this.realmSet$enabled(enabled);
    }

    /**
     * Same update path as `setAllDreams`, applied to the enabled flag.
     */
    public void setEnabled(final boolean enabled, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<OfflineSettingsRealmModel>() {
            @Override
            public void execute(Realm realm, OfflineSettingsRealmModel model) {
                model.realmSet$enabled(enabled);
                LLog.INSTANCE.e("status", "update");
            }

            @Override
            public String toString() {
                return "DreamEntity - updating status";
            }
        });

    }

    public boolean isHighRes() {
        return realmGet$highRes();
    }

    public void setHighRes(boolean highRes) {
        this.realmSet$highRes(highRes);
    }

    /**
     * Same update path as `setAllDreams`, applied to the high-resolution flag.
     */
    public void setHighRes(final boolean highRes, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<OfflineSettingsRealmModel>() {
            @Override
            public void execute(Realm realm, OfflineSettingsRealmModel model) {
                model.realmSet$highRes(highRes);
                LLog.INSTANCE.e("status", "update");
            }

            @Override
            public String toString() {
                return "DreamEntity - updating status";
            }
        });

    }

    public boolean isUserContent() {
        return realmGet$userContent();
    }

    public void setUserContent(boolean userContent) {
        this.realmSet$userContent(userContent);
    }

    /**
     * Same update path as `setAllDreams`, applied to the user-content flag.
     */
    public void setUserContent(final boolean userContent, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<OfflineSettingsRealmModel>() {
            @Override
            public void execute(Realm realm, OfflineSettingsRealmModel model) {
                model.realmSet$userContent(userContent);
                LLog.INSTANCE.e("status", "update");
            }

            @Override
            public String toString() {
                return "DreamEntity - updating status";
            }
        });

    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        this.realmSet$code(code);
    }

    /**
     * Reads the `isReadyToWork` field through its proxy accessor, whose name keeps the field's
     * `is` prefix.
     */
    public boolean isReadyToWork() {
        return realmGet$isReadyToWork();
    }

    public boolean isDownloadingInProgress() {
        return realmGet$downloadingInProgress();
    }

    public void setDownloadingInProgress(boolean downloadingInProgress) {
        realmSet$downloadingInProgress(downloadingInProgress);
    }

    /**
     * Same update path as the flag setters, used to record whether a download is running.
     */
    public void setDownloadingInProgress(final boolean downloadingInProgress, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<OfflineSettingsRealmModel>() {
            @Override
            public void execute(Realm realm, OfflineSettingsRealmModel model) {
                model.realmSet$downloadingInProgress(downloadingInProgress);
                LLog.INSTANCE.e("status", "update");
            }
            @Override
            public String toString() {
                return "DreamEntity - updating status";
            }
        });

    }

    /**
     * Plain field change; the constructors use this to set the initial ready state.
     */
    public void setReadyToWork(boolean readyToWork) {
        this.realmSet$isReadyToWork(readyToWork);
    }

    /**
     * Same update path as the flag setters, applied to the ready state.
     */
    public void setReadyToWork(final boolean readyToWork, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<OfflineSettingsRealmModel>() {
            @Override
            public void execute(Realm realm, OfflineSettingsRealmModel model) {
                model.realmSet$isReadyToWork(readyToWork);
                LLog.INSTANCE.e("status", "update");
            }

            @Override
            public String toString() {
                return "DreamEntity - updating status";
            }
        });

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ready flag is packed as byte 1 or 0 after the code; the Parcel constructor reads the
        // two in the same order.
        dest.writeString(this.realmGet$code());
        dest.writeByte(this.realmGet$isReadyToWork() ? (byte) 1 : (byte) 0);
    }

    /**
     * Any byte other than 0 reads back as true; all flags not written, including
     * `downloadingInProgress`, come back false.
     */
    protected OfflineSettingsRealmModel(Parcel in) {
        this.realmSet$code(in.readString());
        this.realmSet$isReadyToWork(in.readByte() != 0);
    }

    public static final Parcelable.Creator<OfflineSettingsRealmModel> CREATOR = new Parcelable.Creator<OfflineSettingsRealmModel>() {
        @Override
        public OfflineSettingsRealmModel createFromParcel(Parcel source) {
            return new OfflineSettingsRealmModel(source);
        }

        @Override
        public OfflineSettingsRealmModel[] newArray(int size) {
            return new OfflineSettingsRealmModel[size];
        }
    };

    /**
     * Returned as a literal string, so renaming the `code` field without changing this would break
     * the key lookup.
     */
    public String getPrimaryKeyName() {
        return "code";
    }

    public Object getPrimaryKeyValue() {
        return this.realmGet$code();
    }

    public boolean realmGet$userContent() {
        return this.userContent;
    }

    public void realmSet$userContent(boolean userContent) {
        this.userContent = userContent;
    }

    public boolean realmGet$highRes() {
        return this.highRes;
    }

    public void realmSet$highRes(boolean highRes) {
        this.highRes = highRes;
    }

    public boolean realmGet$enabled() {
        return this.enabled;
    }

    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean realmGet$multimedia() {
        return this.multimedia;
    }

    public void realmSet$multimedia(boolean multimedia) {
        this.multimedia = multimedia;
    }

    public boolean realmGet$allDreams() {
        return this.allDreams;
    }

    public void realmSet$allDreams(boolean allDreams) {
        this.allDreams = allDreams;
    }

    public String realmGet$code() {
        return this.code;
    }

    public void realmSet$code(String code) {
        this.code = code;
    }

    public boolean realmGet$isReadyToWork() {
        return this.isReadyToWork;
    }

    public void realmSet$isReadyToWork(boolean isReadyToWork) {
        this.isReadyToWork = isReadyToWork;
    }

    public boolean realmGet$downloadingInProgress() {
        return this.downloadingInProgress;
    }

    public void realmSet$downloadingInProgress(boolean downloadingInProgress) {
        this.downloadingInProgress = downloadingInProgress;
    }
}
