/*
 * Stand-in for Realm's io.realm.RealmQuery (see stubs/java/io/realm/Realm.java).
 */
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Conditions on one class's fields, joined by and() (the default), or(), not() and groups, then
 * sort() and distinct() in the order given, run over the Realm's objects by findAll/findFirst.
 */
public class RealmQuery<E> {
    private static final Object AND = new Object();
    private static final Object OR = new Object();
    private static final Object NOT = new Object();
    private static final Object BEGIN = new Object();
    private static final Object END = new Object();

    private final Realm realm;
    private final RealmSchema.Table table;
    /** Conditions (Predicate) and the operators above, in the order they were given. */
    private final List<Object> tokens = new ArrayList<>();
    private final List<Object[]> descriptors = new ArrayList<>();
    private int position;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.table = realm.getSchema().table(clazz);
    }

    private Object value(Object object, String fieldName) {
        try {
            return table.column(fieldName).field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        table.column(fieldName);
        tokens.add((Predicate<Object>) object -> test.test(value(object, fieldName)));
        return this;
    }

    private static boolean same(Object a, Object b, Case casing) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (a instanceof String && b instanceof String && casing == Case.INSENSITIVE) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            boolean decimal = a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float;
            return decimal ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
                    : Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static String fold(String text, Case casing) {
        // Folding uses full Unicode lower-casing, so letters outside the Latin ranges also match
        // regardless of case, unlike Realm, whose case-insensitive matching covers Latin letters
        // only.
        return casing == Case.INSENSITIVE ? text.toLowerCase(Locale.ROOT) : text;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return condition(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return condition(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    private RealmQuery<E> anyOf(String fieldName, Object[] values) {
        return condition(fieldName, v -> {
            for (Object value : values) {
                if (same(v, value, Case.SENSITIVE)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return condition(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, double from, double to) {
        return condition(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return condition(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return condition(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return condition(fieldName, v -> v instanceof String && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return condition(fieldName, v -> v instanceof String && fold((String) v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> and() {
        tokens.add(AND);
        return this;
    }

    public RealmQuery<E> or() {
        tokens.add(OR);
        return this;
    }

    public RealmQuery<E> not() {
        tokens.add(NOT);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        tokens.add(BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        tokens.add(END);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        table.column(fieldName);
        descriptors.add(new Object[]{"sort", fieldName});
        return this;
    }

    public RealmQuery<E> distinct(String firstFieldName, String... remainingFieldNames) {
        List<String> names = new ArrayList<>();
        names.add(firstFieldName);
        names.addAll(java.util.Arrays.asList(remainingFieldNames));
        for (String name : names) {
            table.column(name);
        }
        descriptors.add(new Object[]{"distinct", names});
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        Predicate<Object> filter = parse();
        List<E> found = new ArrayList<>();
        for (RealmModel object : realm.objects(table.clazz)) {
            if (filter.test(object)) {
                found.add((E) object);
            }
        }
        for (Object[] descriptor : descriptors) {
            if (descriptor[0].equals("sort")) {
                String fieldName = (String) descriptor[1];
                found.sort(Comparator.comparing(o -> value(o, fieldName), RealmQuery::compare));
            } else {
                List<String> names = (List<String>) descriptor[1];
                Set<List<Object>> seen = new LinkedHashSet<>();
                List<E> distinct = new ArrayList<>();
                for (E object : found) {
                    List<Object> key = new ArrayList<>();
                    for (String name : names) {
                        key.add(value(object, name));
                    }
                    if (seen.add(key)) {
                        distinct.add(object);
                    }
                }
                found = distinct;
            }
        }
        // The results are a list worked out once, at this call, and never change afterwards,
        // unlike Realm's RealmResults, which update themselves when the data changes.
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    // expression := term (OR term)* ; term := factor ([AND] factor)* ; factor := NOT factor | BEGIN expression END | condition
    private Predicate<Object> parse() {
        position = 0;
        if (tokens.isEmpty()) {
            return object -> true;
        }
        Predicate<Object> expression = expression();
        if (position != tokens.size()) {
            throw new UnsupportedOperationException("Malformed query: unexpected " + describe(tokens.get(position)));
        }
        return expression;
    }

    private Predicate<Object> expression() {
        Predicate<Object> result = term();
        while (position < tokens.size() && tokens.get(position) == OR) {
            position++;
            result = result.or(term());
        }
        return result;
    }

    private Predicate<Object> term() {
        Predicate<Object> result = factor();
        while (position < tokens.size() && tokens.get(position) != OR && tokens.get(position) != END) {
            if (tokens.get(position) == AND) {
                position++;
            }
            result = result.and(factor());
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private Predicate<Object> factor() {
        if (position >= tokens.size()) {
            throw new UnsupportedOperationException("Malformed query: missing condition");
        }
        Object token = tokens.get(position++);
        if (token == NOT) {
            return factor().negate();
        }
        if (token == BEGIN) {
            Predicate<Object> group = expression();
            if (position >= tokens.size() || tokens.get(position) != END) {
                throw new UnsupportedOperationException("Malformed query: group not closed");
            }
            position++;
            return group;
        }
        if (token instanceof Predicate) {
            return (Predicate<Object>) token;
        }
        throw new UnsupportedOperationException("Malformed query: unexpected " + describe(token));
    }

    private static String describe(Object token) {
        return token == AND ? "and()" : token == OR ? "or()" : token == NOT ? "not()"
                : token == BEGIN ? "beginGroup()" : token == END ? "endGroup()" : Objects.toString(token);
    }
}
