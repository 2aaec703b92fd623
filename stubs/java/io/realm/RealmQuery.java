// Stand-in for Realm's Android-native database (io.realm): an in-memory replacement of the app-facing API.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Conditions on one model class, all of which a row must meet. A field name may be a path through
 * links and lists ("position.map_id", "tagsList.id"): through a list, a row matches when any
 * element does. A condition on a missing field or on a field of another type throws
 * IllegalArgumentException at once. Integer widths compare by value.
 */
public class RealmQuery<E> {
    final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    RealmQuery<E> copy() {
        RealmQuery<E> copy = new RealmQuery<>(realm, clazz);
        copy.conditions.addAll(conditions);
        copy.sortField = sortField;
        copy.sortOrder = sortOrder;
        return copy;
    }

    // ---- field paths ----

    private static final List<Class<?>> INTEGRAL = Arrays.asList(int.class, long.class, short.class, byte.class,
            Integer.class, Long.class, Short.class, Byte.class);
    private static final List<Class<?>> DECIMAL = Arrays.asList(double.class, float.class, Double.class, Float.class);

    /** The type at the end of the path; an element type for a list. */
    private Class<?> typeOf(String path) {
        Class<?> c = clazz, type = null;
        for (String name : path.split("\\.")) {
            Field f = c == null ? null : RealmStore.fields(c).get(name);
            if (f == null) throw new IllegalArgumentException("Invalid query: field '" + path + "' not found in class '" + clazz.getSimpleName() + "'.");
            type = RealmList.class.isAssignableFrom(f.getType()) ? RealmStore.elementType(f) : f.getType();
            c = RealmModel.class.isAssignableFrom(type) ? type : null;
        }
        return type;
    }

    /** Every value the path reaches from the row. */
    static void values(Object row, String[] path, int i, List<Object> out) {
        Field f = RealmStore.fields(row.getClass()).get(path[i]);
        Object v = f == null ? null : RealmStore.get(f, row);
        if (v instanceof List) {
            for (Object e : (List<?>) v) {
                if (i == path.length - 1) out.add(e);
                else if (e != null) values(e, path, i + 1, out);
            }
        } else if (i == path.length - 1) {
            out.add(v);
        } else if (v != null) {
            values(v, path, i + 1, out);
        }
    }

    private RealmQuery<E> where(String path, List<Class<?>> types, Predicate<Object> test) {
        Class<?> type = typeOf(path);
        if (!types.contains(type))
            throw new IllegalArgumentException("Field '" + path + "' of type " + type.getSimpleName() + " does not fit this condition.");
        String[] steps = path.split("\\.");
        conditions.add(row -> {
            List<Object> found = new ArrayList<>();
            values(row, steps, 0, found);
            for (Object v : found) if (test.test(v)) return true;
            return false;
        });
        return this;
    }

    private static boolean sameNumber(Object v, Number n) {
        return n == null ? v == null : v != null && ((Number) v).longValue() == n.longValue();
    }

    private static List<Class<?>> numbers() {
        List<Class<?>> all = new ArrayList<>(INTEGRAL);
        all.addAll(DECIMAL);
        return all;
    }

    // ---- conditions ----

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, Collections.singletonList(String.class), v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, INTEGRAL, v -> sameNumber(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, INTEGRAL, v -> sameNumber(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, Arrays.asList(boolean.class, Boolean.class), v -> Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        List<String> list = Arrays.asList(values);
        return where(fieldName, Collections.singletonList(String.class), list::contains);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        if (values == null || values.length == 0) throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        return where(fieldName, INTEGRAL, v -> {
            for (Integer n : values) if (sameNumber(v, n)) return true;
            return false;
        });
    }

    /** Case-sensitive substring. */
    public RealmQuery<E> contains(String fieldName, String value) {
        return where(fieldName, Collections.singletonList(String.class), v -> v != null && ((String) v).contains(value));
    }

    /** '*' matches any run of characters and '?' one character. */
    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (String part : value.split("((?<=[*?])|(?=[*?]))"))
            regex.append(part.equals("*") ? ".*" : part.equals("?") ? "." : Pattern.quote(part));
        Pattern pattern = Pattern.compile(regex.toString(),
                casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL : Pattern.DOTALL);
        return where(fieldName, Collections.singletonList(String.class), v -> v != null && pattern.matcher((String) v).matches());
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return where(fieldName, numbers(), v -> v != null && ((Number) v).doubleValue() >= value);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return where(fieldName, numbers(), v -> v != null && ((Number) v).doubleValue() <= value);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, long from, long to) {
        return where(fieldName, numbers(), v -> v != null && ((Number) v).doubleValue() >= from && ((Number) v).doubleValue() <= to);
    }

    /** Conditions are joined by "and" anyway. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Class<?> type = typeOf(fieldName);
        if (!numbers().contains(type) && type != String.class && type != boolean.class && type != Boolean.class)
            throw new IllegalArgumentException("Field '" + fieldName + "' cannot be sorted.");
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    // ---- results ----

    @SuppressWarnings("unchecked")
    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (Object row : realm.store.rows(clazz)) {
            boolean ok = true;
            for (Predicate<Object> c : conditions) ok = ok && c.test(row);
            if (ok) rows.add((E) row);
        }
        return sortField == null ? rows : sorted(rows, sortField, sortOrder);
    }

    /** Stable sort on one field's value; nulls come first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> List<T> sorted(List<T> rows, String fieldName, Sort sortOrder) {
        String[] steps = fieldName.split("\\.");
        Comparator<T> order = Comparator.comparing(row -> {
            List<Object> found = new ArrayList<>();
            values(row, steps, 0, found);
            return found.isEmpty() ? null : (Comparable) found.get(0);
        }, Comparator.nullsFirst(Comparator.naturalOrder()));
        rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        return rows;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        // The rows are found once, when the results are made. Realm's own results on a looper
        // thread update after each commit. These stay as first found unless a change listener is
        // attached or their own deleteAllFromRealm empties them.
        return new RealmResults<>(this);
    }

    /** The first row found, or null. */
    public E findFirst() {
        realm.checkOpen();
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        realm.checkOpen();
        return run().size();
    }
}
