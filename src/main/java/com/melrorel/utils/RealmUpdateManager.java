/*
 * Applies a caller-supplied Realm transaction to an object, using the offline or online Realm
 * configuration as OfflineUtils reports. The transaction first runs on the object as given. When
 * that object is not managed by Realm and implements UpdatableRealmObject, the stored row with the
 * same primary key is looked up and the same transaction runs again on that managed copy. Each
 * call opens its own Realm and closes it before returning.
 */
package com.melrorel.utils;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmObject;

//transaction.object type must be same as your class!
public class RealmUpdateManager {

    public static <T extends RealmObject> void updateItem(Context context, T object,
                                                          Class<? extends T> clazz, RealmUpdateTransaction<T> transaction) {
        // Any null argument makes the call a silent no-op.
        if (transaction == null || object == null || clazz == null) return;

        Realm realm = Realm.getInstance(OfflineUtils.isOffline(context) ?
                RealmManager.getOfflineConfig() :
                RealmManager.getOnlineConfig()
        );
        try {
            // This package-private field is what RealmUpdateTransaction.execute reads, so it must
            // be set before each executeTransaction.
            transaction.object = object;
            realm.executeTransaction(transaction);

            if (!object.isManaged() && object instanceof UpdatableRealmObject) {
                Object primaryKeyValue = ((UpdatableRealmObject) object).getPrimaryKeyValue();
                String primaryKeyName = ((UpdatableRealmObject) object).getPrimaryKeyName();
                RealmObject value = null;
                if (primaryKeyValue instanceof String) {
                    value = realm.where(clazz).equalTo(primaryKeyName, (String) primaryKeyValue).findFirst();
                } else if (primaryKeyValue instanceof Integer) {
                    value = realm.where(clazz).equalTo(primaryKeyName, (Integer) primaryKeyValue).findFirst();
                } else if (primaryKeyValue instanceof Long) {
                    value = realm.where(clazz).equalTo(primaryKeyName, (Long) primaryKeyValue).findFirst();
                } else {
                    // A key that is neither String, Integer nor Long falls back to the first stored row
                    // of clazz, whatever its key.
                    value = realm.where(clazz).findFirst();
                }

                if (value != null) {
                    transaction.object = (T) value;
                    realm.executeTransaction(transaction);
                }
            } else if (!object.isManaged()) {
                // This exception is caught by the handler below and only printed, so callers never
                // see it.
                throw new IllegalArgumentException("Object must implement UpdatableRealmObject");
            }
        } catch (Exception err) {
            err.printStackTrace();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

}
