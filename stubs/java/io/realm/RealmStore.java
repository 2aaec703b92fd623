// Stand-in for Realm's Android-native database (io.realm): an in-memory replacement of the app-facing API.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The rows of one configuration name. Each table holds the stored (managed) instances themselves,
 * in insertion order, and an index by primary key. Writes record undo steps so that a cancelled
 * transaction is rolled back; listeners are checked after each commit.
 */
final class RealmStore {
    private static final Map<Object, Map<String, RealmStore>> STORES = new WeakHashMap<>();
    private static final Object NO_APPLICATION = new Object();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();
    private static final Object NULL_KEY = new Object();

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    private final List<Watch> watches = new ArrayList<>();

    private static final class Table {
        final List<Object> rows = new ArrayList<>();
        final Map<Object, Object> byKey = new HashMap<>();
    }

    /**
     * A listener on a managed object or on live results, with what it last saw. It lasts until the
     * Realm instance it was added through is closed.
     */
    private static final class Watch {
        final Object target, listener;
        final Realm owner;
        final Handler handler;
        Object seen;

        Watch(Object target, Object listener, Realm owner, Object seen) {
            this.target = target;
            this.listener = listener;
            this.owner = owner;
            this.seen = seen;
            Looper looper = Looper.myLooper();
            handler = looper == null ? null : new Handler(looper);
        }
    }

    /**
     * Realm keeps its files in the application's files directory, so the stores belong to the
     * running application: a new one (as each Robolectric test makes) starts with empty stores.
     */
    static RealmStore forName(String name) {
        Object application;
        try {
            application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            application = null;
        }
        synchronized (STORES) {
            return STORES.computeIfAbsent(application == null ? NO_APPLICATION : application, a -> new HashMap<>())
                    .computeIfAbsent(name, n -> new RealmStore());
        }
    }

    // ---- model metadata ----

    /** Persisted fields by name: not static, not transient, not @Ignore. */
    static Map<String, Field> fields(Class<?> c) {
        synchronized (FIELDS) {
            Map<String, Field> m = FIELDS.get(c);
            if (m == null) {
                m = new LinkedHashMap<>();
                for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass())
                    for (Field f : k.getDeclaredFields()) {
                        int mod = f.getModifiers();
                        if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Ignore.class) || f.isSynthetic())
                            continue;
                        f.setAccessible(true);
                        m.putIfAbsent(f.getName(), f);
                    }
                FIELDS.put(c, m);
            }
            return m;
        }
    }

    static Field primaryKey(Class<?> c) {
        for (Field f : fields(c).values()) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    /** The element class of a RealmList field. */
    static Class<?> elementType(Field f) {
        return (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> c) {
        try {
            Constructor<E> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + c.getName(), e);
        }
    }

    /** Integral keys compare by value whatever their width. */
    private static Object key(Object v) {
        if (v == null) return NULL_KEY;
        return v instanceof Number ? (Object) ((Number) v).longValue() : v;
    }

    private static Object[] values(Object o) {
        List<Object> out = new ArrayList<>();
        for (Field f : fields(o.getClass()).values()) {
            Object v = get(f, o);
            out.add(v instanceof List ? new ArrayList<>((List<?>) v) : v);
        }
        return out.toArray();
    }

    private static void restore(Object o, Object[] values) {
        int i = 0;
        for (Field f : fields(o.getClass()).values()) {
            Object v = values[i++];
            set(f, o, v instanceof ArrayList && RealmList.class.isAssignableFrom(f.getType()) ? new RealmList<>((List<?>) v, elementType(f)) : v);
        }
    }

    // ---- rows ----

    private Table table(Class<?> c) {
        return tables.computeIfAbsent(c, k -> new Table());
    }

    boolean owns(Object o) {
        return o instanceof RealmObject && ((RealmObject) o).store == this;
    }

    synchronized Object findByKey(Class<?> c, Object pk) {
        return table(c).byKey.get(key(pk));
    }

    /**
     * Copies an unmanaged object (and what it links to) into the store and returns the stored
     * instance. A row with the same primary key is updated in place when update is set, else it is
     * an error. Linked objects without a primary key are always added as new rows.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E put(E obj, boolean update, List<Runnable> undo, Map<Object, Object> done) {
        if (obj == null || owns(obj)) return obj;
        Object prior = done.get(obj);
        if (prior != null) return (E) prior;
        Class<?> c = obj.getClass();
        Table t = table(c);
        Field pk = primaryKey(c);
        Object key = pk == null ? null : key(get(pk, obj));
        Object target = key == null ? null : t.byKey.get(key);
        if (target != null) {
            if (!update) throw new RealmPrimaryKeyConstraintException(
                    "Primary key value already exists: " + get(pk, obj) + " in " + c.getSimpleName());
            Object stored = target;
            Object[] old = values(stored);
            undo.add(() -> restore(stored, old));
        } else {
            Object added = target = newInstance(c);
            t.rows.add(added);
            if (key != null) t.byKey.put(key, added);
            if (added instanceof RealmObject) ((RealmObject) added).store = this;
            undo.add(() -> remove(added, new ArrayList<>()));
        }
        done.put(obj, target);
        for (Field f : fields(c).values()) {
            Object v = get(f, obj);
            if (v instanceof RealmModel) {
                v = put(v, update, undo, done);
            } else if (RealmList.class.isAssignableFrom(f.getType())) {
                // A stored object's list is never null: empty until items are added.
                RealmList<Object> copy = new RealmList<>(new ArrayList<>(), elementType(f));
                if (v != null) for (Object e : (RealmList<?>) v) copy.add(e instanceof RealmModel ? put(e, update, undo, done) : e);
                v = copy;
            }
            set(f, target, v);
        }
        return (E) target;
    }

    @SuppressWarnings("unchecked")
    synchronized void remove(Object o, List<Runnable> undo) {
        if (!owns(o)) return;
        // As in Realm, a deleted object leaves every list that held it, and links to it read null.
        for (Table other : tables.values()) {
            if (other.rows.isEmpty()) continue;
            for (Field f : fields(other.rows.get(0).getClass()).values()) {
                boolean isList = RealmList.class.isAssignableFrom(f.getType());
                if (!(isList ? elementType(f) : f.getType()).isInstance(o)) continue;
                for (Object row : other.rows) {
                    Object v = get(f, row);
                    if (v == o) {
                        set(f, row, null);
                        undo.add(() -> set(f, row, o));
                    } else if (isList && v != null) {
                        List<Object> list = (List<Object>) v;
                        for (int i = list.size() - 1; i >= 0; i--)
                            if (list.get(i) == o) {
                                list.remove(i);
                                int at = i;
                                undo.add(() -> list.add(at, o));
                            }
                    }
                }
            }
        }
        drop(o, undo);
    }

    /** Takes the row out of its table. */
    private void drop(Object o, List<Runnable> undo) {
        Table t = table(o.getClass());
        int index = indexOf(t.rows, o);
        t.rows.remove(index);
        Field pk = primaryKey(o.getClass());
        Object key = pk == null ? null : key(get(pk, o));
        if (key != null) t.byKey.remove(key);
        ((RealmObject) o).store = null;
        undo.add(() -> {
            t.rows.add(index, o);
            if (key != null) t.byKey.put(key, o);
            ((RealmObject) o).store = this;
        });
    }

    /** By identity: models may define equals. */
    static int indexOf(List<Object> rows, Object o) {
        for (int i = 0; i < rows.size(); i++) if (rows.get(i) == o) return i;
        return -1;
    }

    synchronized void clear(List<Runnable> undo) {
        for (Table t : new ArrayList<>(tables.values()))
            for (Object o : new ArrayList<>(t.rows)) drop(o, undo);
    }

    synchronized List<Object> rows(Class<?> c) {
        return new ArrayList<>(table(c).rows);
    }

    synchronized Map<Class<?>, List<Object>> allRows() {
        Map<Class<?>, List<Object>> m = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, Table> e : tables.entrySet()) m.put(e.getKey(), new ArrayList<>(e.getValue().rows));
        return m;
    }

    /** An unmanaged deep copy; links shared in the original are shared in the copy. */
    @SuppressWarnings("unchecked")
    static <E> E detach(E obj, Map<Object, Object> done) {
        if (obj == null) return null;
        Object prior = done.get(obj);
        if (prior != null) return (E) prior;
        E copy = (E) newInstance(obj.getClass());
        done.put(obj, copy);
        for (Field f : fields(obj.getClass()).values()) {
            Object v = get(f, obj);
            if (v instanceof RealmModel) {
                v = detach(v, done);
            } else if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<?>) v) list.add(e instanceof RealmModel ? detach(e, done) : e);
                v = list;
            }
            set(f, copy, v);
        }
        return copy;
    }

    static Map<Object, Object> identityMap() {
        return new IdentityHashMap<>();
    }

    // ---- listeners ----

    private Object snapshot(Object target) {
        if (target instanceof RealmResults) {
            RealmResults<?> results = (RealmResults<?>) target;
            results.refresh();
            List<Object> seen = new ArrayList<>();
            for (Object row : results) {
                seen.add(System.identityHashCode(row));
                seen.add(java.util.Arrays.asList(values(row)));
            }
            return seen;
        }
        return owns(target) ? java.util.Arrays.asList(values(target)) : null;
    }

    synchronized void watch(Object target, Object listener, Realm owner) {
        owner.checkOpen();
        watches.add(new Watch(target, listener, owner, snapshot(target)));
    }

    synchronized void unwatch(Object target, Object listener) {
        watches.removeIf(w -> w.target == target && (listener == null || w.listener == listener));
    }

    synchronized void closed(Realm owner) {
        watches.removeIf(w -> w.owner == owner);
    }

    /** After a commit: every listener whose object or results changed is called on its looper. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void notifyListeners() {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            for (Watch w : watches) {
                Object now = snapshot(w.target);
                if (now == null || Objects.equals(now, w.seen)) continue;
                w.seen = now;
                Runnable call;
                if (w.listener instanceof RealmChangeListener) {
                    call = () -> ((RealmChangeListener) w.listener).onChange(w.target);
                } else if (w.listener instanceof RealmObjectChangeListener) {
                    call = () -> ((RealmObjectChangeListener) w.listener).onChange((RealmModel) w.target, new ObjectChangeSet() { });
                } else {
                    call = () -> ((OrderedRealmCollectionChangeListener) w.listener).onChange(w.target, new OrderedCollectionChangeSet() { });
                }
                calls.add(w.handler == null ? call : () -> w.handler.post(call));
            }
        }
        for (Runnable r : calls) r.run();
    }
}
