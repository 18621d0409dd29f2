/*
 * Checks BuilderSet as an insertion-ordered set: adding, refusing duplicates, removing, retaining
 * and iterating. It then checks that every mutator, and the iterator's remove, fails after
 * build().
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class BuilderSetTest {

    @Test
    public void addsRefusesDuplicatesRemovesAndIteratesInOrder() {
        BuilderSet set = new BuilderSet();
        assertTrue(set.add("a"));
        assertTrue(set.add("b"));
        assertFalse(set.add("a"));
        // addAll reports true when at least one element is new: c is added while b is already
        // there.
        assertTrue(set.addAll(List.of("c", "b")));
        assertTrue(set.remove("b"));
        assertFalse(set.remove("b"));
        // Copying into a list checks the order: a stays first and c follows, since b was removed.
        assertEquals(List.of("a", "c"), new ArrayList<Object>(set));
        assertTrue(set.retainAll(List.of("c")));
        assertEquals(Set.of("c"), set);
    }

    @Test
    public void buildFreezesTheSetAndAnEmptyResultIsTheSharedEmpty() {
        BuilderSet set = new BuilderSet();
        set.add("a");
        assertSame(set, set.build());
        assertThrows(UnsupportedOperationException.class, () -> set.add("b"));
        // An empty addAll still throws, so the refusal does not depend on whether anything would
        // change.
        assertThrows(UnsupportedOperationException.class, () -> set.addAll(List.of()));
        assertThrows(UnsupportedOperationException.class, () -> set.remove("a"));
        assertThrows(UnsupportedOperationException.class, () -> set.removeAll(List.of()));
        assertThrows(UnsupportedOperationException.class, set::clear);
        Iterator<?> iterator = set.iterator();
        iterator.next();
        assertThrows(UnsupportedOperationException.class, iterator::remove);
        assertEquals(Set.of("a"), set);

        // Building an empty set returns the shared EMPTY instance instead of the set itself.
        assertSame(BuilderSet.EMPTY, new BuilderSet().build());
        assertThrows(NullPointerException.class, () -> new BuilderSet(null));
    }
}
