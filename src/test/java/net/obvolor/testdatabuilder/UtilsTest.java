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

    static class Sample {
        final String name;
        final long id;
        final Color color;

        Sample(String name, long id, Color color) {
            this.name = name;
            this.id = id;
            this.color = color;
        }
    }

    static class Types {
        Types(int a, long b, double c, char d, boolean e, boolean f, String g, Timestamp h, Date i,
                Iterable<?> j, Integer[] k, StringBuilder l, Color m) {}
    }

    static class WithEmpty {
        WithEmpty(Empty e) {}
    }

    static class WithInterface {
        WithInterface(Runnable r) {}
    }

    private final Object[] defaults = parameters(Types.class);

    private static Object[] parameters(Class<?> type) {
        return Utils.createParameters(type.getDeclaredConstructors()[0]);
    }

    @Test
    public void buildsAnObjectFromDefaults() throws Exception {
        Constructor<?> constructor = Sample.class.getDeclaredConstructors()[0];
        Sample sample = (Sample) constructor.newInstance(Utils.createParameters(constructor));
        assertEquals("default", sample.name);
        assertEquals(1L, sample.id);
        assertEquals(Color.RED, sample.color);
    }

    @Test
    public void seedsNumbersCharsAndBooleansWithPosition() {
        assertArrayEquals(
                new Object[] {0, 1, 2.0, (char) 3, true, false}, Arrays.copyOf(defaults, 6));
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
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> parameters(WithEmpty.class));
    }

    @Test
    public void usesTheNoArgConstructorOtherwise() {
        assertEquals(StringBuilder.class, defaults[11].getClass());
        RuntimeException e =
                assertThrows(RuntimeException.class, () -> parameters(WithInterface.class));
        assertTrue(e.getCause() instanceof InstantiationException);
    }
}
