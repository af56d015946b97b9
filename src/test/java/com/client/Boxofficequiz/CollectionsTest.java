/*
 * Two JUnit tests that call app.util.collections.a_2.a with a list alone and with a list plus a
 * target array, and assert on the arrays returned.
 */
package com.client.Boxofficequiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The two public collection-to-array calls of app.util.collections.a_2.
 */
public class CollectionsTest {

    @Test
    public void copiesElementsAndSharesTheEmptyArray() {
        List<Object> list = Arrays.asList("a", "b", "c");
        assertArrayEquals(new Object[]{"a", "b", "c"}, app.util.collections.a_2.a(list));
        // The test expects the same array instance back for an empty list and for an empty set.
        assertSame(app.util.collections.a_2.a(Collections.emptyList()), app.util.collections.a_2.a(Collections.emptySet()));
    }

    @Test
    public void reusesALargeEnoughArrayAndMarksItsNextSlot() {
        Object[] target = {"x", "x", "x", "x"};
        Object[] result = app.util.collections.a_2.a(Arrays.asList("a", "b"), target);
        assertSame(target, result);
        // Four slots for two elements: the assertion expects index 2 to be set to null and index 3
        // to keep "x".
        assertArrayEquals(new Object[]{"a", "b", null, "x"}, result);

        Object[] small = new String[1];
        Object[] grown = app.util.collections.a_2.a(Arrays.asList("a", "b"), small);
        // With a one-slot String[] and two elements, the test expects a new array of the same
        // runtime type.
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new Object[]{"a", "b"}, grown);
    }
}
