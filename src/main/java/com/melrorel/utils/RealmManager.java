/*
 * Static helpers run every read and write against two Realm database files: one opened through
 * getOnlineConfig and one through getOfflineConfig. Most methods open their own Realm instance,
 * run a query or transaction, and close the instance in a finally block, so no instance stays open
 * between calls. Reads usually detach results with copyFromRealm before that close, so callers get
 * plain objects that outlive the Realm. Exceptions inside the try become an empty list, zero, null
 * or false, or are only logged. A failure to open the Realm happens before the try, so it reaches
 * the caller. Id lists are unpacked into arrays for in() filters, while the nearby search computes
 * and filters distances in memory after querying.
 */
package com.melrorel.utils;

import android.content.Context;
import android.location.Location;

import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.DreamListForCountry;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Has no fields and only static methods; all state lives in the Realm files named by the two
 * configuration methods.
 */
public class RealmManager {
    /**
     * Counts every row of the model in the online store. Any exception inside the query is
     * reported as 0, so the caller cannot tell a failure from an empty table.
     */
    public static <T extends RealmObject> long getCountItems(Class<T> model) {
        // getInstance sits outside the try, so a failure to open the file propagates to the caller
        // instead of becoming 0; the same layout repeats in the other helpers.
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            // The count is evaluated before the finally block runs, so closing the Realm
            // afterwards does not affect the returned number.
            return realm.where(model).count();
        } catch (Exception ex) {
            return 0;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }
    /**
     * Counts rows whose sortKey field equals sortValue exactly; despite the parameter names,
     * nothing is sorted. If the query rejects the field name, it throws and the result is 0.
     */
    public static <T extends RealmObject> long getCountItems(String sortKey, String sortValue, Class<T> model) {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            return realm.where(model).equalTo(sortKey, sortValue).count();
        } catch (Exception ex) {
            return 0;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }
    /**
     * Returns all rows of the model from the online store as a detached RealmList. The copy must
     * be taken before the finally block closes the Realm, because managed RealmResults cannot be
     * read once their Realm is closed.
     */
    public static <T extends RealmObject> RealmList<T> getRealmListAllObject(Class<T> model) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            RealmResults<T> list = realm.where(model).findAll();
            items = new RealmList<>();
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            // Any failure yields a fresh empty list, never null, so callers can iterate the result
            // without a null check.
            return new RealmList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Exact match on a numeric field. The overloads with this name differ by value type, by a list
     * of search strings, or by returning pins.
     */
    public static <T extends RealmObject> RealmList<T> getRealmListWithParametrs(Class<T> model, String fieldName, int val) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            RealmResults<T> list = realm.where(model).equalTo(fieldName, val).findAll();
            items = new RealmList<>();
            LLog.INSTANCE.e("items", list.size() + "");
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<T>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Reads from the online store, not the offline one, and selects companions whose
     * downloaded_to_offline flag is true; the result is a detached copy.
     */
    public static RealmList<CompanionDetailRealm> getRealmListOfCompanionsReadyToOffline() {
        RealmList<CompanionDetailRealm> items = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            RealmResults<CompanionDetailRealm> list = realm.where(CompanionDetailRealm.class).equalTo("downloaded_to_offline", true).findAll();
            items = new RealmList<>();
            LLog.INSTANCE.e("items", list.size() + "");
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<CompanionDetailRealm>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Exact, case-sensitive match of a string field against val, following Realm's default string
     * comparison.
     */
    public static <T extends RealmObject> RealmList<T> getRealmListWithParametrs(Class<T> model, String fieldName, String val) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            RealmResults<T> list = realm.where(model).equalTo(fieldName, val).findAll();
            items = new RealmList<>();
            LLog.INSTANCE.e("items", list.size() + "");
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<T>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Selects rows whose fieldName value equals any string carried by searchItems. For example,
     * items holding "a" and "b" match rows whose field is "a" or "b".
     */
    public static <T extends RealmObject> RealmList<T> getRealmListWithParametrs(Class<T> model, RealmList<RealmStrObject> searchItems, String fieldName) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            // Returning from inside the try still runs the finally block, so the Realm opened just
            // above is closed on this path too.
            if (searchItems == null || searchItems.size() == 0) return new RealmList<>();

            // in() takes an array, so the obStr of each wrapper is copied out in list order.
            String[] strIds = new String[searchItems.size()];
            for (int i = 0; i < searchItems.size(); i++) {
                strIds[i] = searchItems.get(i).getObStr();
            }

            // Each matching row is returned once, however many times its value appears in
            // searchItems, and the order comes from the store rather than from the input.
            RealmResults<T> list = realm.where(model).in(fieldName, strIds).findAll();
            items = new RealmList<>();
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Looks up one PinRealmModel per search string through its searchableItem field and returns
     * the found pins in an ArrayList.
     */
    public static ArrayList<PinRealmModel> getRealmListWithParametrs(RealmList<RealmStrObject> searchItems, String fieldName) {
        ArrayList<PinRealmModel> items = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            // A null or empty searchItems list returns an empty list without running any lookup.
            if (searchItems == null || searchItems.size() == 0) return new ArrayList<>();

            String[] strIds = new String[searchItems.size()];
            ArrayList<PinRealmModel> list = new ArrayList<>();
            for (int i = 0; i < searchItems.size(); i++) {
                strIds[i] = searchItems.get(i).getObStr();
                // findFirst gives null for an unmatched searchable item, and such items are
                // skipped. Result order follows searchItems, unlike the
                // in() queries elsewhere.
                PinRealmModel pin = realm.where(PinRealmModel.class).equalTo("searchableItem", searchItems.get(i).getObStr()).findFirst();
                if (pin != null)
                    list.add(pin);
            }

            // Logs each found pin; the loop has no effect on the returned list.
            for (int i = 0; i < list.size(); i++) {
                LLog.INSTANCE.e("pinslist", list.get(i).toString());
            }

            items = list;
        } catch (Exception ex) {
            return new ArrayList<PinRealmModel>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Same as the searchItems variant, but always matches against the field named "id", using
     * string ids.
     */
    public static <T extends RealmObject> RealmList<T> getRealmListObjectWithStringIDs(Class<T> model, RealmList<RealmStrObject> ids) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            if (ids == null || ids.size() == 0) return new RealmList<>();

            String[] strIds = new String[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                strIds[i] = ids.get(i).getObStr();
            }

            RealmResults<T> list = realm.where(model).in("id", strIds).findAll();
            items = new RealmList<>();
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<T>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }
    /**
     * Fetches online rows whose integer "id" equals any obInt value in ids. Null or empty ids give
     * an empty list.
     */
    public static <T extends RealmObject> RealmList<T> getRealmListObject(Class<T> model, RealmList<RealmIntObject> ids) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            if (ids == null || ids.size() == 0) return new RealmList<>();

            // in() on an integer field takes a boxed Integer array, so each obInt is boxed while
            // being copied.
            Integer[] intIds = new Integer[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                intIds[i] = ids.get(i).getObInt();
            }

            RealmResults<T> list = realm.where(model).in("id", intIds).findAll();
            items = new RealmList<>();
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<T>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * The int parameter exists because RealmList<Integer> and RealmList<RealmIntObject> erase to
     * the same type. Without a third parameter, this overload would clash with the one above; its
     * value is never read.
     */
    public static <T extends RealmObject> RealmList<T> getRealmListObject(Class<T> model, RealmList<Integer> ids, int unused) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            if (ids == null || ids.size() == 0) return new RealmList<>();

            Integer[] intIds = new Integer[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                intIds[i] = ids.get(i);
            }

            RealmResults<T> list = realm.where(model).in("id", intIds).findAll();
            items = new RealmList<>();
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<T>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Matches through the tagsList link. A row qualifies when at least one of its linked tags has
     * an id in the list, and it is returned once even if several tags match.
     */
    public static <T extends RealmObject> RealmList<T> getTrailsWithTags(Class<T> model, RealmList<RealmIntObject> ids) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            if (ids == null || ids.size() == 0) return new RealmList<>();

            Integer[] intIds = new Integer[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                intIds[i] = ids.get(i).getObInt();
            }

            RealmResults<T> list = realm.where(model).in("tagsList.id", intIds).findAll();
            items = new RealmList<>();
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<T>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Deletes every online row whose idKey equals id, not just the first, inside one transaction.
     */
    public static <T extends RealmObject> boolean removeRecord(final Class<T> model, final String idKey, final String id) {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            // executeTransaction commits when execute returns and cancels the transaction when it
            // throws. The exception then reaches the catch below, which turns it into false.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The execute parameter shadows the outer realm variable, so the query runs on
                    // the instance handed to the transaction.
                    RealmResults<T> rows = realm.where(model).equalTo(idKey, id).findAll();
                    rows.deleteAllFromRealm();
                }
            });
        } catch (Exception ex) {
            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        // True means the transaction committed, even if no row matched and nothing was deleted.
        return true;
    }
    /**
     * Same as the string overload, for numeric keys compared as long.
     */
    public static <T extends RealmObject> boolean removeRecord(final Class<T> model, final String idKey, final long id) {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<T> rows = realm.where(model).equalTo(idKey, id).findAll();
                    rows.deleteAllFromRealm();
                }
            });
        } catch (Exception ex) {
            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return true;
    }

    /**
     * Empties one model's table in the offline store only. Other models and the online store are
     * left untouched.
     */
    public static <T extends RealmObject> boolean clearOfflineRealm(final Class<T> model) {
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<T> rows = realm.where(model).findAll();
                    rows.deleteAllFromRealm();
                }
            });
        } catch (Exception ex) {
            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return true;
    }

    /**
     * Deletes every row of the model from the offline store in one transaction; returns false if
     * that transaction throws, true otherwise.
     */
    public static <T extends RealmObject> boolean clearOfflineRealmAndStorage(final Class<T> model, Context context) {
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<T> rows = realm.where(model).findAll();
                    rows.deleteAllFromRealm();
                }
            });
        } catch (Exception ex) {
            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return true;
    }

    /**
     * Returns a detached copy of whichever row the unfiltered query yields first, or null when any
     * step throws.
     */
    public static <T extends RealmObject> T getSingleObject(Class<T> model) {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {

            return realm.copyFromRealm(realm.where(model).findFirst());
        } catch (Exception ex) {
            return null;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Finds the online row with the given int "id" and returns a detached copy, or null on any
     * exception.
     */
    public static <T extends RealmObject> T getSingleObject(int objId, Class<T> model) {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {

            RealmObject obj = realm.where(model).equalTo("id", objId).findFirst();
            // Runs the same filter a second time only to log how many rows share this id.
            LLog.INSTANCE.e("size", realm.where(model).equalTo("id", objId).findAll().size());
            // obj is typed as RealmObject, so copyFromRealm returns RealmObject and needs an
            // unchecked cast back to T.
            return (T) realm.copyFromRealm(obj);
        } catch (Exception ex) {
            return null;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }
    /**
     * Same lookup as the int overload, but compares "id" against a long value.
     */
    public static <T extends RealmObject> T getSingleObject(long objId, Class<T> model) {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            RealmObject obj = realm.where(model).equalTo("id", objId).findFirst();
            LLog.INSTANCE.e("size", realm.where(model).equalTo("id", objId).findAll().size());
            return (T) realm.copyFromRealm(obj);
        } catch (Exception ex) {
            return null;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Looks up the first online row whose named string field equals objId, returning a detached
     * copy or null on any exception.
     */
    public static <T extends RealmObject> T getSingleObject(String keyName, String objId, Class<T> model) {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            return realm.copyFromRealm(realm.where(model).equalTo(keyName, objId).findFirst());
        } catch (Exception ex) {
            return null;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Integer-key variant of the lookup above for a caller-chosen field name.
     */
    public static <T extends RealmObject> T getSingleObject(String keyName, int objId, Class<T> model) {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            return realm.copyFromRealm(realm.where(model).equalTo(keyName, objId).findFirst());
        } catch (Exception ex) {
            return null;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Writes one object to the online store with insertOrUpdate, so a row with the same primary
     * key is overwritten. Failures are only logged, so the caller cannot detect them.
     */
    public static <T extends RealmObject> void insertRecordinRealm(T item) {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(item);
                }
            });
        } catch (Exception ex) {
            LLog.INSTANCE.e("insertRecordinRealm", ex.toString());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Writes the whole list in a single transaction, so either every element is stored or, if one
     * fails, none are.
     */
    public static <T extends RealmObject> void insertRecordinRealm(final ArrayList<T> list) {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(list);
                }
            });
        } catch (Exception ex) {
            LLog.INSTANCE.e("insertRecordinRealm", ex.toString());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }
    /**
     * With insertNew true, rows are written with insertOrUpdate and existing keys are overwritten.
     * With false, plain insert is used.
     */
    public static <T extends RealmObject> void insertRecordinRealm(final ArrayList<T> list, boolean insertNew) {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            if (insertNew) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(list);
                    }
                });
            } else {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // A failing insert aborts the transaction, so none of the list is written;
                        // the exception is only logged.
                        realm.insert(list);
                    }
                });
            }

        } catch (Exception ex) {
            LLog.INSTANCE.e("insertRecordinRealm", ex.toString());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Offline-store counterpart of the list insert. Java picks the RealmList overload below for
     * RealmList arguments, but both behave the same.
     */
    public static <T extends RealmObject> void insertRecordinForOfflineRealm(final List<T> list) {
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(list);
                }
            });
        } catch (Exception ex) {
            LLog.INSTANCE.e("insertRecordinRealm", ex.toString());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    public static <T extends RealmObject> void insertRecordinForOfflineRealm(final RealmList<T> list) {
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(list);
                }
            });
        } catch (Exception ex) {
            LLog.INSTANCE.e("insertRecordinRealm", ex.toString());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Writes a single object to the offline store with insertOrUpdate; errors are logged, not
     * returned.
     */
    public static <T extends RealmObject> void insertRecordForOfflineRealm(final T item) {
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(item);
                }
            });
        } catch (Exception ex) {
            LLog.INSTANCE.e("insertRecordinRealm", ex.toString());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Returns a detached copy of the first row of the model in the offline store, or null on any
     * exception.
     */
    public static <T extends RealmObject> T getSingleObjectFromOffline(Class<T> model) {
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {

            return realm.copyFromRealm(realm.where(model).findFirst());
        } catch (Exception ex) {
            return null;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Converts the RealmIntObject wrappers to plain integers and delegates to the List overload. A
     * null or empty input goes through the same overload, which returns an empty list.
     */
    public static ArrayList<NewTrailRealmModel> getOfflineTrailItems(RealmList<RealmIntObject> ids) {
        try {
            if (ids == null || ids.size() == 0)
                return getOfflineTrailItems(new ArrayList<Integer>());
            else {
                List<Integer> idList = new ArrayList<>();
                for (int i = 0; i < ids.size(); i++) {
                    idList.add(ids.get(i).getObInt());
                }
                return getOfflineTrailItems(idList);
            }
        } catch (Exception ex) {
            // This catch only covers the conversion; the delegate has its own handling.
            return new ArrayList<>();
        }
    }

    /**
     * Reads offline trails whose "id" is in ids and returns a detached ArrayList whose order
     * follows the store, not ids.
     */
    public static ArrayList<NewTrailRealmModel> getOfflineTrailItems(List<Integer> ids) {
        ArrayList<NewTrailRealmModel> mDreamList = null;
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            // The early return still closes the Realm through the finally block.
            if (ids == null || ids.size() == 0) return new ArrayList<>();
            Integer[] strIds = new Integer[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                strIds[i] = ids.get(i);
            }
            RealmResults<NewTrailRealmModel> list = realm.where(NewTrailRealmModel.class).in("id", strIds).findAll();
            LLog.INSTANCE.e("items", list.size() + "");
            if (list != null)
                mDreamList = new ArrayList<NewTrailRealmModel>(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new ArrayList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mDreamList;
    }
    /**
     * Wrapper for dream ids: unpacks each obInt and delegates to the List overload that queries
     * the offline store.
     */
    public static ArrayList<DreamEntity> getOfflineDreamItems(RealmList<RealmIntObject> ids) {
        try {
            if (ids == null || ids.size() == 0)
                return getOfflineDreamItems(new ArrayList<Integer>());
            else {
                List<Integer> idList = new ArrayList<>();
                for (int i = 0; i < ids.size(); i++) {
                    idList.add(ids.get(i).getObInt());
                }
                return getOfflineDreamItems(idList);
            }
        } catch (Exception ex) {
            return new ArrayList<>();
        }
    }

    /**
     * Selects offline dreams with pendingStatus of 3 or more; for example, status 2 is left out
     * while 3 and 5 are kept.
     */
    public static ArrayList<DreamEntity> getAllWantToDoDreamItemsForOffline() {
        ArrayList<DreamEntity> mDreamList = null;
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            RealmResults<DreamEntity> result = realm.where(DreamEntity.class).greaterThanOrEqualTo("pendingStatus", 3).findAll();
            if (result != null) {
                mDreamList = new ArrayList<DreamEntity>(realm.copyFromRealm(result));
            }
        } catch (Exception ex) {
            return new ArrayList<DreamEntity>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mDreamList;
    }
    /**
     * Selects offline dreams whose pendingStatus is exactly 1.
     */
    public static ArrayList<DreamEntity> getCheckedOffDreamItemsForOffline() {
        ArrayList<DreamEntity> mDreamList = null;
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            RealmResults<DreamEntity> rows = realm.where(DreamEntity.class).equalTo("pendingStatus", 1).findAll();
            if (rows != null) {
                mDreamList = new ArrayList<DreamEntity>(realm.copyFromRealm(rows));
            }
        } catch (Exception ex) {
            return new ArrayList<DreamEntity>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mDreamList;
    }
    /**
     * Reads offline dreams whose "id" is in ids. An empty or null list returns an empty ArrayList
     * before querying.
     */
    public static ArrayList<DreamEntity> getOfflineDreamItems(List<Integer> ids) {
        ArrayList<DreamEntity> mDreamList = null;
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            if (ids == null || ids.size() == 0) return new ArrayList<>();
            Integer[] strIds = new Integer[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                strIds[i] = ids.get(i);
            }
            RealmResults<DreamEntity> list = realm.where(DreamEntity.class).in("id", strIds).findAll();
            LLog.INSTANCE.e("items", list.size() + "");
            if (list != null)
                mDreamList = new ArrayList<DreamEntity>(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new ArrayList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mDreamList;
    }

    /**
     * Returns every offline row of the model as a detached RealmList, or an empty list on failure.
     */
    public static <T extends RealmObject> RealmList<T> getOfflineRealmListAllObject(Class<T> model) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            RealmResults<T> list = realm.where(model).findAll();
            items = new RealmList<>();
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Offline counterpart of the searchItems in() query. It matches fieldName against any obStr
     * value, and an empty input gives an empty list.
     */
    public static <T extends RealmObject> RealmList<T> getOfflineRealmListWithParametrs(Class<T> model, RealmList<RealmStrObject> searchItems, String fieldName) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            if (searchItems == null || searchItems.size() == 0) return new RealmList<>();

            String[] strIds = new String[searchItems.size()];
            for (int i = 0; i < searchItems.size(); i++) {
                strIds[i] = searchItems.get(i).getObStr();
            }

            RealmResults<T> list = realm.where(model).in(fieldName, strIds).findAll();
            items = new RealmList<>();
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Finds the first offline row whose named string field equals objId. Failures are logged and
     * yield null.
     */
    public static <T extends RealmObject> T getSingleObjectForOffline(String keyName, String objId, Class<T> model) {
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            return realm.copyFromRealm(realm.where(model).equalTo(keyName, objId).findFirst());
        } catch (Exception ex) {
            LLog.INSTANCE.e("getSingleObjectForOffline", ex.toString());
            return null;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }
    /**
     * Requires both an exact "id" match and a "code" field containing userCompanion as a
     * substring. For example, "ab" matches a code of "xaby", since contains uses Realm's default
     * case-sensitive comparison.
     */
    public static <T extends RealmObject> T getSingleObjectForOfflineWithCompanionParams(int objId, String userCompanion, Class<T> model) {
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            return realm.copyFromRealm(realm.where(model).equalTo("id", objId).contains("code", userCompanion).findFirst());
        } catch (Exception ex) {
            LLog.INSTANCE.e("getSingleObjectForOffline", ex.toString());
            return null;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Offline lookup by a caller-chosen integer field; returns a detached copy or null after
     * logging the exception.
     */
    public static <T extends RealmObject> T getSingleObjectForOffline(String keyName, int objId, Class<T> model) {
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            return realm.copyFromRealm(realm.where(model).equalTo(keyName, objId).findFirst());
        } catch (Exception ex) {
            LLog.INSTANCE.e("getSingleObjectForOffline", ex.toString());
            return null;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Fetches offline rows whose integer "id" is among the obInt values of ids, returning an empty
     * list for null, empty or failing input.
     */
    public static <T extends RealmObject> RealmList<T> getRealmListObjectOffline(Class<T> model, RealmList<RealmIntObject> ids) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            if (ids == null || ids.size() == 0) return new RealmList<>();

            Integer[] intIds = new Integer[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                intIds[i] = ids.get(i).getObInt();
            }

            RealmResults<T> list = realm.where(model).in("id", intIds).findAll();
            items = new RealmList<>();
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }
    /**
     * Returns a detached offline row by int "id" after logging the match count, or null on any
     * exception.
     */
    public static <T extends RealmObject> T getSingleOfflineObject(int objId, Class<T> model) {
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            RealmObject obj = realm.where(model).equalTo("id", objId).findFirst();
            LLog.INSTANCE.e("size", realm.where(model).equalTo("id", objId).findAll().size());
            return (T) realm.copyFromRealm(obj);
        } catch (Exception ex) {
            return null;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Performs the same offline int-id lookup as getRealmListObjectOffline, with the same
     * empty-list rules.
     */
    public static <T extends RealmObject> RealmList<T> getRealmListOfflineObject(Class<T> model, RealmList<RealmIntObject> ids) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            if (ids == null || ids.size() == 0) return new RealmList<>();

            Integer[] intIds = new Integer[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                intIds[i] = ids.get(i).getObInt();
            }

            RealmResults<T> list = realm.where(model).in("id", intIds).findAll();
            items = new RealmList<>();
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Substring match rather than equality: with sortValue "ab", a field value "cabd" matches. The
     * comparison uses Realm's default case sensitivity.
     */
    public static <T extends RealmObject> RealmList<T> getRealmListOfflineObject(Class<T> model, String sortKey, String sortValue) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            RealmResults<T> list = realm.where(model).contains(sortKey, sortValue).findAll();
            items = new RealmList<>();
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Wraps sortValue in "*" wildcards for like() and ignores case, so "lake" matches "Blue LAKE
     * Trail". Wildcard characters inside sortValue are not escaped and act as wildcards too.
     */
    public static <T extends RealmObject> RealmList<T> queryRealmListOfflineObject(Class<T> model, String sortKey, String sortValue) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            RealmResults<T> list = realm.where(model).like(sortKey, "*" + sortValue + "*", Case.INSENSITIVE).findAll();
            items = new RealmList<>();
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Exact numeric match on fieldName in the offline store, returned as a detached RealmList.
     */
    public static <T extends RealmObject> RealmList<T> getRealmListWithParametrsOffline(Class<T> model, String fieldName, int val) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            RealmResults<T> list = realm.where(model).equalTo(fieldName, val).findAll();
            items = new RealmList<>();
            LLog.INSTANCE.e("items", list.size() + "");
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<T>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Opens the online configuration despite its name; apart from that, it follows the same int-id
     * lookup as getRealmListObjectOffline.
     */
    public static <T extends RealmObject> RealmList<T> getRealmListObjectFromOffline(Class<T> model, RealmList<RealmIntObject> ids) {
        RealmList<T> items = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            if (ids == null || ids.size() == 0) return new RealmList<>();

            Integer[] intIds = new Integer[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                intIds[i] = ids.get(i).getObInt();
            }

            RealmResults<T> list = realm.where(model).in("id", intIds).findAll();
            items = new RealmList<>();
            if (list != null)
                items.addAll(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new RealmList<T>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return items;
    }

    /**
     * Each call builds a fresh configuration with the same settings, so every offline helper opens
     * the same "offline.realm" file. When the schema no longer matches, the file is deleted and
     * recreated empty instead of migrated.
     */
    public static RealmConfiguration getOfflineConfig() {
        return new RealmConfiguration.Builder()
                .name("offline.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    /**
     * Names the online file. Like the offline one, it drops all stored data whenever a migration
     * would be needed.
     */
    public static RealmConfiguration getOnlineConfig() {
        return new RealmConfiguration.Builder()
                .name("online.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    /**
     * Unpacks RealmIntObject ids and delegates to the List overload, which reads dreams from the
     * online store.
     */
    public static ArrayList<DreamEntity> getDreamItems(RealmList<RealmIntObject> ids) {
        try {
            if (ids == null || ids.size() == 0)
                return getDreamItems(new ArrayList<Integer>());
            else {
                List<Integer> idList = new ArrayList<>();
                for (int i = 0; i < ids.size(); i++) {
                    idList.add(ids.get(i).getObInt());
                }
                return getDreamItems(idList);
            }
        } catch (Exception ex) {
            return new ArrayList<>();
        }
    }

    /**
     * Reads online dreams whose "id" is in ids. Null or empty ids return an empty list, and the
     * result order follows the store.
     */
    public static ArrayList<DreamEntity> getDreamItems(List<Integer> ids) {
        ArrayList<DreamEntity> mDreamList = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            if (ids == null || ids.size() == 0) return new ArrayList<>();
            Integer[] strIds = new Integer[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                strIds[i] = ids.get(i);
            }
            RealmResults<DreamEntity> list = realm.where(DreamEntity.class).in("id", strIds).findAll();
            LLog.INSTANCE.e("items", list.size() + "");
            if (list != null)
                mDreamList = new ArrayList<DreamEntity>(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new ArrayList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mDreamList;
    }
    /**
     * Returns the current companion's dreams, newest first by approved_date. A dream qualifies
     * when its companion field contains Config.wsCompanion as a substring.
     */
    public static ArrayList<DreamEntity> getNewestDreams() {
        ArrayList<DreamEntity> mDreamList = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            LLog.INSTANCE.e("getDreamItems", Config.wsCompanion);
            // Here sort is applied on the query before findAll, unlike the helpers below that sort
            // the finished results; both give a sorted list.
            RealmResults<DreamEntity> list = realm.where(DreamEntity.class).contains("companion", Config.wsCompanion).sort("approved_date", Sort.DESCENDING).findAll();
            if (list != null) mDreamList = new ArrayList<DreamEntity>(realm.copyFromRealm(list));
        } catch (Exception ex) {
            LLog.INSTANCE.e("flyG", ex.toString());
            return new ArrayList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mDreamList;
    }

    /**
     * Selects online dreams with pendingStatus of at least 1 whose review flag is true.
     */
    public static ArrayList<DreamEntity> getMyNotReviewedDreamsDreamItems() {
        ArrayList<DreamEntity> mDreamList = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            RealmResults<DreamEntity> result = realm.where(DreamEntity.class).greaterThanOrEqualTo("pendingStatus", 1).equalTo("review", true).findAll();
            if (result != null) {
                mDreamList = new ArrayList<DreamEntity>(realm.copyFromRealm(result));
            }
        } catch (Exception ex) {
            return new ArrayList<DreamEntity>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mDreamList;
    }
    /**
     * Selects every online dream with pendingStatus of 1 or more, regardless of review.
     */
    public static ArrayList<DreamEntity> getAllMyDreamsDreamItems() {
        ArrayList<DreamEntity> mDreamList = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            RealmResults<DreamEntity> result = realm.where(DreamEntity.class).greaterThanOrEqualTo("pendingStatus", 1).findAll();
            if (result != null) {
                mDreamList = new ArrayList<DreamEntity>(realm.copyFromRealm(result));
            }
        } catch (Exception ex) {
            return new ArrayList<DreamEntity>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mDreamList;
    }

    /**
     * Online dreams with pendingStatus exactly 1. Its filter must stay in step with
     * countCheckedOffDreamItems so the list and the count agree.
     */
    public static ArrayList<DreamEntity> getCheckedOffDreamItems() {
        ArrayList<DreamEntity> mDreamList = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            RealmResults<DreamEntity> rows = realm.where(DreamEntity.class).equalTo("pendingStatus", 1).findAll();
            if (rows != null) {
                mDreamList = new ArrayList<DreamEntity>(realm.copyFromRealm(rows));
            }
        } catch (Exception ex) {
            return new ArrayList<DreamEntity>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mDreamList;
    }

    /**
     * Counts the same rows getCheckedOffDreamItems returns, without copying them; returns 0 on
     * failure.
     */
    public static long countCheckedOffDreamItems() {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            return realm.where(DreamEntity.class).equalTo("pendingStatus", 1).count();
        } catch (Exception ex) {
            return 0;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * between includes both bounds, so statuses 2, 3 and 4 are returned and 1 or 5 are not.
     */
    public static ArrayList<DreamEntity> getToDoDreamItems() {
        ArrayList<DreamEntity> mDreamList = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            RealmResults<DreamEntity> rows = realm.where(DreamEntity.class).between("pendingStatus", 2, 4).findAll();
            if (rows != null) {
                mDreamList = new ArrayList<DreamEntity>(realm.copyFromRealm(rows));
            }
        } catch (Exception ex) {
            return new ArrayList<DreamEntity>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mDreamList;
    }

    /**
     * Counts with the same inclusive 2 to 4 range as getToDoDreamItems.
     */
    public static long countToDoDreamItems() {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            return realm.where(DreamEntity.class).between("pendingStatus", 2, 4).count();
        } catch (Exception ex) {
            return 0;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Returns dreams whose companion field contains sortValue and whose hotel_flag is true.
     */
    public static ArrayList<DreamEntity> getLodgingItem(String sortValue) {

        ArrayList<DreamEntity> mDream = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            RealmResults<DreamEntity> result = realm.where(DreamEntity.class).contains("companion", sortValue)
                    .equalTo("hotel_flag", true).findAll();
            if (result != null) {
                mDream = new ArrayList<DreamEntity>(realm.copyFromRealm(result));
            }
        } catch (Exception ex) {
            return new ArrayList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mDream;
    }

    /**
     * Looks up the country's stored list of dream ids, then fetches and copies each dream one by
     * one. The result order follows that id list.
     */
    public static ArrayList<DreamEntity> getDreamForCountry(int countryId) {
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            // The country record is copied first so its id list can still be read after each
            // nested copy.
            DreamListForCountry mList = realm.copyFromRealm(realm.where(DreamListForCountry.class).equalTo("countryId", countryId).findFirst());
            ArrayList<DreamEntity> mArr = new ArrayList<>();
            for (int i = 0; i < mList.getDreamsIdArr().size(); i++) {
                // Each id runs a separate query. If any lookup or copy throws, the catch discards
                // the partial list and returns an empty one.
                DreamEntity res = realm.copyFromRealm(realm.where(DreamEntity.class).equalTo("id", mList.getDreamsIdArr().get(i).getObInt()).findFirst());
                mArr.add(res);
            }
            // Returning inside the try is fine because every element is already detached when the
            // finally block closes the Realm.
            return mArr;
        } catch (Exception ex) {
            LLog.INSTANCE.e("getDreamForCountry", ex.toString());
            return new ArrayList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * A parent of 0 selects categories whose idMultiCompanion contains the current companion code.
     * Any other value selects the children of that parent. Both paths sort by "order" ascending.
     */
    public static ArrayList<CategoryRealmModel> getCategoriesFromRealmByParent(int parent) {
        ArrayList<CategoryRealmModel> mCategories = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            LLog.INSTANCE.e("companin", Config.wsCompanion);
            if (parent == 0) {
                RealmResults<CategoryRealmModel> result = realm.where(CategoryRealmModel.class).contains("idMultiCompanion", Config.wsCompanion).sort("order").findAll();
                if (result != null) {
                    mCategories = new ArrayList<CategoryRealmModel>(realm.copyFromRealm(result));
                }
            } else {
                RealmResults<CategoryRealmModel> result = realm.where(CategoryRealmModel.class).equalTo("parent", parent).sort("order").findAll();
                if (result != null) {
                    mCategories = new ArrayList<CategoryRealmModel>(realm.copyFromRealm(result));
                }
            }
        } catch (Exception ex) {
            LLog.INSTANCE.e("CFromRealmByParent", ex.toString());
            return new ArrayList<CategoryRealmModel>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mCategories;
    }

    /**
     * Collects the categories used by dreams near the device that belong to the current companion.
     */
    public static ArrayList<CategoryRealmModel> getCategoriesForNearbyFromRealm(Location lastKnownLocation) {

        ArrayList<CategoryRealmModel> categories = null;

        Realm realm = Realm.getInstance(getOnlineConfig());
        try {

            // Passing null category ids requests every visible companion dream within the nearby
            // distance. This call opens and closes its own Realm instance while this one stays
            // open.
            ArrayList<DreamEntity> dreams = getDreamForWhatsNearby(Config.wsCompanion, null, lastKnownLocation);
            RealmList<RealmIntObject> catArray = new RealmList<>();

            // A HashSet merges the category wrappers of all dreams; duplicates collapse only as
            // far as RealmIntObject's equality allows.
            Set<RealmIntObject> realmSet = new HashSet<>();

            for (int i = 0; i < dreams.size(); i++) {
                if (dreams.get(i).getCategories() != null && dreams.get(i).getCategories().size() > 0) {
                    realmSet.addAll(dreams.get(i).getCategories());
                }
            }

            catArray.addAll(realmSet);

            // The set's iteration order decides the array order, which does not matter for the
            // in() filter below.
            Integer[] intArrForCat = new Integer[catArray.size()];
            for (int i = 0; i < catArray.size(); i++) {
                intArrForCat[i] = catArray.get(i).getObInt();
            }

            // A category must both appear in the collected ids and have a companion field
            // containing Config.wsCompanion.
            RealmResults<CategoryRealmModel> result = realm.where(CategoryRealmModel.class).in("id", intArrForCat).contains("companion", Config.wsCompanion).findAll();
            if (result != null) {
                categories = new ArrayList<CategoryRealmModel>(realm.copyFromRealm(result));
            } else {
                categories = new ArrayList<>();
            }

            return categories;
        } catch (Exception ex) {
            return new ArrayList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Returns dreams whose companion field contains value and whose food_flag is true; failures
     * are logged and give an empty list.
     */
    public static ArrayList<DreamEntity> getFoodItems(String value) {
        ArrayList<DreamEntity> mFood = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            RealmResults<DreamEntity> result = realm.where(DreamEntity.class).contains("companion", value)
                    .equalTo("food_flag", true).findAll();
            if (result != null) {
                mFood = new ArrayList<DreamEntity>(realm.copyFromRealm(result));
            }
        } catch (Exception ex) {
            LLog.INSTANCE.e("getFoodItems", ex.toString());
            return new ArrayList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mFood;
    }

    /**
     * Picks the sort by substring tests on key, checked in order: "order", then "asc", then
     * "desc". So "order_desc" sorts by order, and "ascending" sorts by name A to Z.
     */
    public static ArrayList<DreamEntity> getDreamMostPopularItems(String trip, String key) {
        // Starting from an empty list means a key matching no branch returns an empty list rather
        // than null.
        ArrayList<DreamEntity> mDream = new ArrayList<>();
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            if (key.contains("order")) {
                // findAll() returns all of the companion's dreams first; sort then orders that
                // result without changing which rows are included.
                RealmResults<DreamEntity> list = realm.where(DreamEntity.class).contains("companion", trip).findAll().sort("order", Sort.ASCENDING);
                LLog.INSTANCE.e("dreamlistsize", list.size() + "");
                if (list != null)
                    mDream = new ArrayList<DreamEntity>(realm.copyFromRealm(list));
            } else if (key.contains("asc")) {
                RealmResults<DreamEntity> list = realm.where(DreamEntity.class).contains("companion", trip).findAll().sort("partial_short_name", Sort.ASCENDING);
                LLog.INSTANCE.e("dreamlistsize", list.size() + "");
                if (list != null)
                    mDream = new ArrayList<DreamEntity>(realm.copyFromRealm(list));
            } else if (key.contains("desc")) {
                RealmResults<DreamEntity> list = realm.where(DreamEntity.class).contains("companion", trip).findAll().sort("partial_short_name", Sort.DESCENDING);
                LLog.INSTANCE.e("dreamlistsize", list.size() + "");
                if (list != null)
                    mDream = new ArrayList<DreamEntity>(realm.copyFromRealm(list));
            }
        } catch (Exception ex) {
            return new ArrayList<DreamEntity>();
        } finally {
            // Closes without the isClosed check used elsewhere; this block is reached only after
            // getInstance has succeeded.
            realm.close();
        }

        return mDream;
    }

    /**
     * Offline copy of getDreamMostPopularItems, with the same key precedence and the same empty
     * result for an unmatched key.
     */
    public static ArrayList<DreamEntity> getDreamMostPopularItemsOffline(String tripCode, String sortKey) {
        ArrayList<DreamEntity> mDream = new ArrayList<>();
        Realm realm = Realm.getInstance(getOfflineConfig());
        try {
            if (sortKey.contains("order")) {
                RealmResults<DreamEntity> list = realm.where(DreamEntity.class).contains("companion", tripCode).findAll().sort("order", Sort.ASCENDING);
                LLog.INSTANCE.e("dreamlistsize", list.size() + "");
                if (list != null)
                    mDream = new ArrayList<DreamEntity>(realm.copyFromRealm(list));
            } else if (sortKey.contains("asc")) {
                RealmResults<DreamEntity> list = realm.where(DreamEntity.class).contains("companion", tripCode).findAll().sort("partial_short_name", Sort.ASCENDING);
                LLog.INSTANCE.e("dreamlistsize", list.size() + "");
                if (list != null)
                    mDream = new ArrayList<DreamEntity>(realm.copyFromRealm(list));
            } else if (sortKey.contains("desc")) {
                RealmResults<DreamEntity> list = realm.where(DreamEntity.class).contains("companion", tripCode).findAll().sort("partial_short_name", Sort.DESCENDING);
                LLog.INSTANCE.e("dreamlistsize", list.size() + "");
                if (list != null)
                    mDream = new ArrayList<DreamEntity>(realm.copyFromRealm(list));
            }
        } catch (Exception ex) {
            return new ArrayList<DreamEntity>();
        } finally {
            realm.close();
        }

        return mDream;

    }

    /**
     * Case-sensitive substring search on partial_short_name within the companion's dreams, ordered
     * by "order" ascending. For example, "Park" matches "Central Park" but not "park".
     */
    public static ArrayList<DreamEntity> searchForDream(String searchQuery, String trip) {
        ArrayList<DreamEntity> mDream = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            RealmResults<DreamEntity> list = realm.where(DreamEntity.class).contains("companion", trip).contains("partial_short_name", searchQuery).findAll().sort("order", Sort.ASCENDING);
            LLog.INSTANCE.e("dreamlistsize", list.size() + "");
            if (list != null)
                mDream = new ArrayList<DreamEntity>(realm.copyFromRealm(list));

        } catch (Exception ex) {
            return new ArrayList<DreamEntity>();
        } finally {
            realm.close();
        }

        return mDream;

    }

    /**
     * Returns visible dreams of tripCode sorted by distance from deviceLoc and cut at the
     * companion's nearby distance. A null categoryIds means all categories; otherwise a dream must
     * be in one of the listed categories.
     */
    public static ArrayList<DreamEntity> getDreamForWhatsNearby(String tripCode, List<Integer> categoryIds, Location deviceLoc) {

        ArrayList<DreamEntity> dreamEntities = null;

        Realm realm = Realm.getInstance(getOnlineConfig());
        try {

            if (categoryIds == null) {
                // A dream is left out if hide_on_main_maps is true or if the linked
                // detailed_fields hide_on_nearby is true.
                RealmResults<DreamEntity> list = realm.where(DreamEntity.class).contains("companion", tripCode).equalTo("hide_on_main_maps", false).equalTo("detailed_fields.hide_on_nearby", false).findAll();
                if (list != null)
                    dreamEntities = new ArrayList<DreamEntity>(realm.copyFromRealm(list));
                else
                    dreamEntities = new ArrayList<>();


                // When nothing matches, control falls through. The category branch is skipped for
                // null ids, and the method ends at the empty return below.
                if (dreamEntities.size() > 0) {
                    for (int i = 0; i < dreamEntities.size(); i++) {
                        // Only the first location of a dream is measured. Dreams without locations
                        // keep whatever distance value they already carry.
                        if (dreamEntities.get(i).getLocations(null) != null && dreamEntities.get(i).getLocations(null).size() > 0) {
                            Location current = new Location("dream");
                            current.setLatitude(dreamEntities.get(i).getLocations(null).get(0).getLat());
                            current.setLongitude(dreamEntities.get(i).getLocations(null).get(0).getLon());
                            // distanceTo gives metres along the earth's surface, so the stored
                            // distance and the zoom limit are compared in metres.
                            dreamEntities.get(i).setDistance_to_user_loc(current.distanceTo(deviceLoc));
                        }
                    }
                    // Sorting happens before filtering, and the filter keeps that order, so the
                    // returned list runs nearest first.
                    Collections.sort(dreamEntities, new Comparator<DreamEntity>() {
                        @Override
                        public int compare(DreamEntity dreamEntity, DreamEntity dreamEntity2) {
                            return Double.compare(dreamEntity.getDistance_to_user_loc(), dreamEntity2.getDistance_to_user_loc());
                        }
                    });

                    ArrayList<DreamEntity> finalDreams = new ArrayList<>();
                    CompanionDetailRealm companionDetailRealm = Companions.getCompanion();
                    for (DreamEntity d : dreamEntities) {
                        // Strictly less than the limit: with a limit of 1000 and distances 120,
                        // 800, 1000 and 3000, only the first two are kept.
                        if (d.getDistance_to_user_loc() < companionDetailRealm.getNearby_zoom_distance()) {
                            finalDreams.add(d);
                        }
                    }

                    return finalDreams;
                }
            }

            // A non-null but empty categoryIds skips this branch as well and returns an empty
            // list.
            if (categoryIds != null && categoryIds.size() > 0) {

                Integer[] catIds = new Integer[categoryIds.size()];
                for (int i = 0; i < categoryIds.size(); i++) {
                    catIds[i] = categoryIds.get(i);
                }

                // The categories.obInt link condition accepts a dream when any one of its category
                // wrappers holds one of the requested ids.
                RealmResults<DreamEntity> list = realm.where(DreamEntity.class).contains("companion", tripCode).equalTo("hide_on_main_maps", false).equalTo("detailed_fields.hide_on_nearby", false).in("categories.obInt", catIds).findAll();
                if (list != null)
                    dreamEntities = new ArrayList<DreamEntity>(realm.copyFromRealm(list));
                else
                    dreamEntities = new ArrayList<>();

                if (dreamEntities.size() > 0) {
                    for (int i = 0; i < dreamEntities.size(); i++) {
                        if (dreamEntities.get(i).getLocations(null) != null && dreamEntities.get(i).getLocations(null).size() > 0) {
                            Location current = new Location("dream");
                            current.setLatitude(dreamEntities.get(i).getLocations(null).get(0).getLat());
                            current.setLongitude(dreamEntities.get(i).getLocations(null).get(0).getLon());
                            dreamEntities.get(i).setDistance_to_user_loc(current.distanceTo(deviceLoc));
                        }
                    }
                    Collections.sort(dreamEntities, new Comparator<DreamEntity>() {
                        @Override
                        public int compare(DreamEntity dreamEntity, DreamEntity dreamEntity2) {
                            return Double.compare(dreamEntity.getDistance_to_user_loc(), dreamEntity2.getDistance_to_user_loc());
                        }
                    });

                    ArrayList<DreamEntity> finalDreams = new ArrayList<>();
                    CompanionDetailRealm companionDetailRealm = Companions.getCompanion();
                    for (DreamEntity d : dreamEntities) {
                        if (d.getDistance_to_user_loc() < companionDetailRealm.getNearby_zoom_distance()) {
                            finalDreams.add(d);
                        }
                    }

                    return finalDreams;
                }
            }


            // Reached when the query matched nothing or no category filter applied; the caller
            // always gets a list, never null.
            return new ArrayList<>();

        } catch (Exception ex) {
            return new ArrayList<>();
        } finally {
            realm.close();
        }
    }

    /**
     * Keeps only events lying wholly inside the window. With a window of 100 to 200, an event from
     * 150 to 250 is excluded because its end_date exceeds 200.
     */
    public static ArrayList<EventRealmModel> getEventItemsByTime(long startDate, long endDate) {
        ArrayList<EventRealmModel> mEvent = null;
        Realm realm = Realm.getInstance(getOnlineConfig());
        try {
            RealmResults<EventRealmModel> list = realm.where(EventRealmModel.class).greaterThanOrEqualTo("start_date", startDate).lessThanOrEqualTo("end_date", endDate).findAll();
            if (list != null)
                mEvent = new ArrayList<EventRealmModel>(realm.copyFromRealm(list));
        } catch (Exception ex) {
            return new ArrayList<>();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return mEvent;
    }
}
