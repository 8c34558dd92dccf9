/*
 * Checks by JUnit what Utils.createParameters returns for each parameter of a constructor, using
 * nested types whose constructors cover many parameter kinds. The shared defaults array is built
 * from Types, and the tests read it by parameter index. Numbers, chars and booleans depend on
 * their position; other types get fixed values, empty containers, a first enum constant or a
 * no-arg instance.
 */
package net.obvolor.testdatabuilder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import org.junit.Test;

public class UtilsTest {
    enum Color { RED, GREEN }

    enum Empty {}

    record Sample(String name, long id, Color color) {}

    static class Types {
        /**
         * Parameter order matters: tests read the defaults by index, so int a yields 0, long b
         * yields 1L, double c yields 2.0 and char d yields (char) 3.
         */
        Types(int a, long b, double c, char d, boolean e, boolean f, String g, Timestamp h, Date i,
                Iterable<?> j, Integer[] k, StringBuilder l, Color m, float n, short o, byte p,
                Integer q, Long r, Double s, Character t, Boolean u) {}
    }

    static class WithEmpty {
        WithEmpty(Empty e) {}
    }

    static class WithInterface {
        WithInterface(Runnable r) {}
    }

    /**
     * JUnit 4 makes a new test instance per test method, so each test gets its own defaults array.
     */
    private final Object[] defaults = parameters(Types.class);

    private static Object[] parameters(Class<?> type) {
        // Each nested type here declares exactly one constructor, so index 0 is that constructor.
        return Utils.createParameters(type.getDeclaredConstructors()[0]);
    }

    @Test
    public void buildsAnObjectFromDefaults() throws Exception {
        Constructor<?> constructor = Sample.class.getDeclaredConstructors()[0];
        // String name at index 0 gets "default", long id at index 1 gets 1L, and Color gets RED,
        // its first constant.
        assertEquals(new Sample("default", 1L, Color.RED),
                constructor.newInstance(Utils.createParameters(constructor)));
    }

    @Test
    public void seedsNumbersCharsAndBooleansWithPosition() {
        assertArrayEquals(
                new Object[] {0, 1, 2.0, (char) 3, true, false}, Arrays.copyOf(defaults, 6));
        assertArrayEquals(
                new Object[] {13f, (short) 14, (byte) 15, 16, 17L, 18.0, (char) 19, true},
                Arrays.copyOfRange(defaults, 13, 21));
    }

    @Test
    public void givesFixedValuesAndEmptyContainers() {
        assertEquals("default", defaults[6]);
        assertEquals(new Timestamp(0L), defaults[7]);
        assertEquals(new Date(0L), defaults[8]);
        assertFalse(((Iterable<?>) defaults[9]).iterator().hasNext());
        assertEquals(0, ((Integer[]) defaults[10]).length);
    }

    @Test
    public void picksTheFirstEnumConstant() {
        assertEquals(Color.RED, defaults[12]);
        // Empty has no constants, so there is no first one to pick.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> parameters(WithEmpty.class));
    }

    @Test
    public void usesTheNoArgConstructorOtherwise() {
        assertEquals(StringBuilder.class, defaults[11].getClass());
        RuntimeException e =
                assertThrows(RuntimeException.class, () -> parameters(WithInterface.class));
        // Runnable is an interface, and the reflective failure arrives wrapped in a
        // RuntimeException.
        assertTrue(e.getCause() instanceof InstantiationException);
    }
}
