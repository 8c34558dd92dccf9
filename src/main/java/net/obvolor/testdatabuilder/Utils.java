/*
 * Builds argument arrays so a constructor can be called reflectively without caller-supplied
 * values. createParameters asks createDefault for one value per parameter type, passing the
 * parameter's index. Most primitive, boxed, boolean and char values derive from that index, so
 * parameters of the same type receive different values.
 */
package net.obvolor.testdatabuilder;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.sql.Date;
import java.sql.Timestamp;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.UUID;

class Utils {

    /**
     * Values follow parameter declaration order, e.g. (int, String, boolean) yields {0, "default",
     * true}.
     */
    public static Object[] createParameters(Constructor constructor) {
        Class[] paramTypes = constructor.getParameterTypes();
        Object[] parameters = new Object[paramTypes.length];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = createDefault(paramTypes[i], i);
        }
        return parameters;
    }

    /**
     * Tests run in order and the first exact class match wins, so subclasses of listed types fall
     * through to the no-arg constructor path.
     */
    private static Object createDefault(Class type, int position) {
        if (type.equals(int.class) || type.equals(long.class) || type.equals(Integer.class)) {
            return position;
        }
        if (type.equals(Long.class)) {
            return Long.valueOf(position);
        }
        if (type.equals(double.class) || type.equals(Double.class)) {
            return Double.valueOf(position);
        }
        if (type.equals(float.class) || type.equals(Float.class)) {
            return Float.valueOf(position);
        }
        if (type.equals(short.class) || type.equals(Short.class)) {
            return (short) position;
        }
        if (type.equals(byte.class) || type.equals(Byte.class)) {
            return (byte) position;
        }
        if (type.equals(char.class) || type.equals(Character.class)) {
            return Character.valueOf((char) position);
        }
        if (type.equals(String.class)) {
            return "default";
        }
        if (type.equals(Timestamp.class)) {
            return new Timestamp(0L);
        }
        if (type.equals(Date.class)) {
            return new Date(0L);
        }
        // The time and UUID values differ on every call, unlike the fixed epoch-zero Timestamp and
        // Date above.
        if (type.equals(OffsetDateTime.class)) {
            return OffsetDateTime.now();
        }
        if (type.equals(ZonedDateTime.class)) {
            return ZonedDateTime.now();
        }
        if (type.equals(Instant.class)) {
            return Instant.now();
        }
        if (type.equals(UUID.class)) {
            return UUID.randomUUID();
        }
        if (type.isEnum()) {
            // EnumSet iterates in ordinal order, so this is the first declared constant.
            return EnumSet.allOf(type).toArray()[0];
        }
        if (type.equals(Iterable.class)) {
            return Arrays.asList();
        }
        if (type.equals(Boolean.TYPE) || type.equals(Boolean.class)) {
            // Even positions give true and odd positions give false.
            return (position % 2 == 0);
        }
        if (type.isArray()) {
            return Array.newInstance(type.getComponentType(), 0);
        }
        // Any other type needs an accessible no-arg constructor, and any failure is rethrown
        // unchecked.
        try {
            return type.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
