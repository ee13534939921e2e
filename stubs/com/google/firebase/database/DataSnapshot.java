// Stand-in for the Realtime Database's DataSnapshot (see FirebaseDatabase), with the conversion
// between the app's beans and the stored tree: a bean is stored by its getters and rebuilt through
// its setters, and children it has no setter for are left out.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Converts between the stored tree and the app's beans through public getters and setters alone,
 * where the real client also maps public fields and honours its annotations; lists are not stored
 * as arrays, unlike the real client.
 */
public class DataSnapshot {
    private final String key;
    private final Object value;
    private final String orderBy;

    DataSnapshot(String key, Object value, String orderBy) {
        this.key = key;
        this.value = value;
        this.orderBy = orderBy;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    /** The children in key order, or by the value of the ordering child (null first, then
     * booleans, numbers, strings, objects; equal values keep key order). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue(), null));
            }
        }
        if (orderBy != null) {
            children.sort(Comparator.comparing(child -> child.childValue(orderBy), DataSnapshot::compareValues));
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        return type.cast(convert(value, type));
    }

    private Object childValue(String name) {
        return value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        int byRank = Integer.compare(rank(a), rank(b));
        if (byRank != 0 || a == null || a instanceof Map) {
            return byRank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = new TreeMap<>();
        ((Map<?, ?>) value).forEach((k, v) -> map.put((String) k, copy(v)));
        return map;
    }

    /** The tree form of a value: Strings, Booleans and Numbers as they are, Maps and beans as Maps
     * without null children; an empty object is no value. */
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number) {
            return value;
        }
        Map<String, Object> map = new TreeMap<>();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    putStored(map, (String) entry.getKey(), entry.getValue());
                }
            } else {
                for (Method method : value.getClass().getMethods()) {
                    String name = method.getName();
                    int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (prefix > 0 && name.length() > prefix && method.getParameterCount() == 0
                            && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class) {
                        putStored(map, property(name, prefix), method.invoke(value));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No se puede guardar " + value.getClass().getName(), e);
        }
        return map.isEmpty() ? null : map;
    }

    private static void putStored(Map<String, Object> map, String name, Object value) {
        Object stored = toStored(value);
        if (stored != null) {
            map.put(name, stored);
        }
    }

    private static String property(String accessor, int prefix) {
        return Character.toLowerCase(accessor.charAt(prefix)) + accessor.substring(prefix + 1);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || type == Object.class) {
            return value;
        }
        if (type == String.class || type == Boolean.class || type == boolean.class) {
            return value;
        }
        // Only int and double targets are converted here, so asking for a long, Long or float
        // throws in this stub, where the real client converts to them; failed conversions throw
        // IllegalArgumentException instead of the real client's DatabaseException.
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
        }
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("No se puede convertir " + value + " a " + type.getName());
        }
        try {
            Object bean = type.getDeclaredConstructor().newInstance();
            Map<?, ?> map = (Map<?, ?>) value;
            for (Method method : type.getMethods()) {
                String name = method.getName();
                if (name.startsWith("set") && name.length() > 3 && method.getParameterCount() == 1) {
                    Object child = map.get(property(name, 3));
                    if (child != null) {
                        method.invoke(bean, convert(child, method.getParameterTypes()[0]));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No se puede convertir a " + type.getName(), e);
        }
    }
}
