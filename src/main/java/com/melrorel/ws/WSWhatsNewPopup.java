/*
 * Fetches the "what's new" popup, saves it to the online Realm and hands it to the listener; an
 * empty reply or an error gives the listener null.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.WhatsNewPopupEntity;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

public class WSWhatsNewPopup extends WSBaseNew {

    private WSWHatsNewPopupInterface listener;

    public WSWhatsNewPopup(Context context, WSWHatsNewPopupInterface listener) {
        super(context, "whats_new_popup", getCompanionForBeacon(""));
        this.listener = listener;
    }

    @Override
    protected void deserializeResponse() {
        // length() counts the object's keys, so a reply object with no keys is treated as having
        // no popup.
        if (jsonResponse.length() > 0) {
            final WhatsNewPopupEntity whatsNews = new WhatsNewPopupEntity(jsonResponse);
            LLog.INSTANCE.e("deserializeResponse", "whatnew");
            Realm realm = null;
            try {
                // Saving is best effort: a Realm failure is only logged and the entity is still
                // delivered, while finally closes the instance either way.
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
                realm.executeTransaction(realm1 -> realm1.insertOrUpdate(whatsNews));
            } catch (Exception ex) {
                LLog.INSTANCE.e("crashonsave", ex.toString());
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            if (this.listener != null) {
                this.listener.wsWhatsNew(whatsNews);
            }

        } else {
            if (listener != null) {
                listener.wsWhatsNew(null);
            }
        }
    }

    @Override
    protected void deserializeError() {
        LLog.INSTANCE.e("deserializeError", "whatnew");
        if (listener != null) {
            listener.wsWhatsNew(null);
        }
    }

    public interface WSWHatsNewPopupInterface {
        void wsWhatsNew(WhatsNewPopupEntity entity);
    }
}
