/*
 * Presents the keys of a BuilderMap as a mutable Set: size, lookup, iteration, add, remove and
 * clear all go straight to the backing map, so the set and the map always share one state. The
 * bulk operations first call checkIsMutable on the map and then reuse the inherited
 * element-by-element loops. build() calls the map's build and then returns either this set or,
 * when it has no elements, the shared EMPTY set.
 */
package app.collections;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableSet;

public final class BuilderSet extends AbstractMutableSet implements Set, Serializable, KMutableSet {

    public static final Companion COMPANION = new Companion(null);
    public static final BuilderSet EMPTY = new BuilderSet(BuilderMap.COMPANION.emptyBuilder());
    public final BuilderMap backing;


    public BuilderSet(BuilderMap backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public boolean add(Object element) {
        // The result of addKey decides the Set contract's return value: zero or more gives true,
        // and any negative result gives false.
        return (backing.addKey(element) >= 0);
    }

    @Override
    public boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The check runs before the inherited loop, so it also runs when elements is empty and add
        // would never be called.
        backing.checkIsMutable();
        return super.addAll(elements);
    }

    @Override
    public int getSize() {
        return backing.size();
    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsKey(element);
    }

    public final Set build() {
        backing.build();
        // A builder that ended up with no elements hands back the shared EMPTY instance instead of
        // itself, so callers cannot rely on getting the same object they built.
        return size() > 0 ? this : EMPTY;
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return backing.keysIterator();
    }

    @Override
    public boolean remove(Object element) {
        return backing.removeKey(element);
    }

    @Override
    public boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable();
        return super.retainAll(elements);
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    public BuilderSet() {
        this(new BuilderMap());
    }
}
