// Stand-in for Realm's Android-native database (io.realm): an in-memory replacement of the app-facing API.
// Its core cannot load on a desktop JVM; here each configuration name opens one store in memory.
package io.realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance per thread and configuration name, counted: each getInstance must be closed once,
 * and the instance is closed when the count reaches 0. Writes need a transaction; queries return
 * the stored objects themselves, so changes made to them inside a transaction stay.
 */
public class Realm implements Closeable {
    private static final ThreadLocal<Map<RealmStore, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);

    final RealmStore store;
    private int count;
    private List<Runnable> undo;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        Realm realm = INSTANCES.get().computeIfAbsent(RealmStore.forName(configuration.getRealmFileName()), Realm::new);
        realm.count++;
        return realm;
    }

    public boolean isClosed() {
        return count == 0;
    }

    @Override
    public void close() {
        if (count == 0 || --count > 0) return;
        cancelTransaction();
        INSTANCES.get().remove(store);
        store.closed(this);
    }

    /** This thread's instance of the store, or null when it is closed. */
    static Realm current(RealmStore store) {
        return INSTANCES.get().get(store);
    }

    void checkOpen() {
        if (count == 0) throw new IllegalStateException("This Realm instance has already been closed");
    }

    List<Runnable> checkInTransaction() {
        checkOpen();
        if (undo == null) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        return undo;
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        if (undo != null) throw new IllegalStateException("The Realm is already in a write transaction");
        store.writeLock.lock();
        undo = new ArrayList<>();
    }

    public void commitTransaction() {
        checkInTransaction();
        undo = null;
        store.writeLock.unlock();
        store.notifyListeners();
    }

    /** Rolls back the writes of the open transaction; without one it does nothing. */
    public void cancelTransaction() {
        if (undo == null) return;
        synchronized (store) {
            for (int i = undo.size() - 1; i >= 0; i--) undo.get(i).run();
        }
        undo = null;
        store.writeLock.unlock();
    }

    /** Commits when the transaction returns; any exception cancels it and is rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
    }

    /** Runs at once on the calling thread; a failure is rolled back and printed, not thrown. */
    public void executeTransactionAsync(Transaction transaction) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // ---- writes ----

    private <E> E put(E object, boolean update, Map<Object, Object> done) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        return store.put(object, update, checkInTransaction(), done);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return put(object, true, RealmStore.identityMap());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        Map<Object, Object> done = RealmStore.identityMap();
        for (E object : objects) stored.add(put(object, true, done));
        return stored;
    }

    public void insertOrUpdate(RealmModel object) {
        put(object, true, RealmStore.identityMap());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        Map<Object, Object> done = RealmStore.identityMap();
        for (RealmModel object : objects) put(object, true, done);
    }

    /** Throws RealmPrimaryKeyConstraintException when a primary key is already stored. */
    public void insert(Collection<? extends RealmModel> objects) {
        Map<Object, Object> done = RealmStore.identityMap();
        for (RealmModel object : objects) put(object, false, done);
    }

    /**
     * Keys of the JSON object are field names. Fields the JSON leaves out keep their stored
     * values when the primary key already exists.
     */
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        checkInTransaction();
        E object = RealmStore.newInstance(clazz);
        fromJson(object, json);
        Field pk = RealmStore.primaryKey(clazz);
        Object stored = pk == null ? null : store.findByKey(clazz, RealmStore.get(pk, object));
        if (stored != null) {
            object = clazz.cast(RealmStore.detach(stored, RealmStore.identityMap()));
            fromJson(object, json);
        }
        return copyToRealmOrUpdate(object);
    }

    private static void fromJson(Object object, JSONObject json) {
        for (Field f : RealmStore.fields(object.getClass()).values()) {
            if (!json.has(f.getName())) continue;
            Object v = json.opt(f.getName());
            Class<?> t = f.getType();
            if (v == JSONObject.NULL) v = null;
            if (v instanceof Number) {
                Number n = (Number) v;
                if (t == int.class || t == Integer.class) v = n.intValue();
                else if (t == long.class || t == Long.class) v = n.longValue();
                else if (t == double.class || t == Double.class) v = n.doubleValue();
                else if (t == float.class || t == Float.class) v = n.floatValue();
            }
            if (t == String.class && v != null) v = v.toString();
            if (v == null ? !t.isPrimitive() : t.isPrimitive() || t.isInstance(v)) RealmStore.set(f, object, v);
        }
    }

    public void deleteAll() {
        store.clear(checkInTransaction());
    }

    // ---- reads ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** An unmanaged deep copy of a stored object. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (!store.owns(object)) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        return RealmStore.detach(object, RealmStore.identityMap());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        if (objects == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = RealmStore.identityMap();
        for (E object : objects) {
            if (!store.owns(object)) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            copies.add(RealmStore.detach(object, done));
        }
        return copies;
    }

    /**
     * Writes the store as JSON: one array of rows per class; a link is written as the linked
     * row's primary key (or its position in its class when it has none).
     */
    public void writeCopyTo(File destination) {
        checkOpen();
        if (destination.exists()) throw new io.realm.internal.IOException("File already exists: " + destination, null);
        try (Writer out = new FileWriter(destination)) {
            Map<Class<?>, List<Object>> all = store.allRows();
            JSONObject dump = new JSONObject();
            for (Map.Entry<Class<?>, List<Object>> table : all.entrySet()) {
                JSONArray rows = new JSONArray();
                for (Object row : table.getValue()) {
                    JSONObject json = new JSONObject();
                    for (Field f : RealmStore.fields(row.getClass()).values()) {
                        Object v = RealmStore.get(f, row);
                        if (v instanceof List) {
                            JSONArray items = new JSONArray();
                            for (Object e : (List<?>) v) items.put(ref(e, all));
                            v = items;
                        }
                        json.put(f.getName(), ref(v, all));
                    }
                    rows.put(json);
                }
                dump.put(table.getKey().getName(), rows);
            }
            out.write(dump.toString());
        } catch (java.io.IOException | JSONException e) {
            throw new io.realm.internal.IOException(e.getMessage(), e);
        }
    }

    private static Object ref(Object v, Map<Class<?>, List<Object>> all) {
        if (!(v instanceof RealmModel)) return v instanceof byte[] ? ((byte[]) v).length + " bytes" : (v == null ? JSONObject.NULL : v);
        Field pk = RealmStore.primaryKey(v.getClass());
        if (pk != null) return RealmStore.get(pk, v);
        List<Object> rows = all.get(v.getClass());
        return rows == null ? JSONObject.NULL : RealmStore.indexOf(rows, v);
    }
}
