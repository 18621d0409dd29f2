/*
 * Keeps its keys in a LinkedHashMap beside a read-only flag. Reads such as containsKey, size and
 * keysIterator work before and after build(). Once the flag is set, addKey, removeKey, clear and
 * the iterator's remove throw UnsupportedOperationException.
 */
package app.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * An insertion-ordered map that build() freezes. BuilderSet keeps its elements as the keys. Every
 * change goes through checkIsMutable(), so a built map refuses them all.
 */
public final class BuilderMap {

    public static final Companion COMPANION = new Companion();
    /**
     * Insertion-ordered keys; addKey always stores null as the value, so only the key set carries
     * data.
     */
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
    /**
     * Set by build() and never cleared, so freezing is one-way.
     */
    private boolean isReadOnly;

    /**
     * Returns the new key's position when it is inserted, and -1 when the key was already there.
     */
    public int addKey(Object key) {
        checkIsMutable();
        if (entries.containsKey(key)) {
            return -1;
        }
        entries.put(key, null);
        // A new key goes to the end of insertion order, so its position is size minus one: with a
        // and b present, adding c returns 2.
        return entries.size() - 1;
    }

    public boolean removeKey(Object key) {
        checkIsMutable();
        if (!entries.containsKey(key)) {
            return false;
        }
        entries.remove(key);
        return true;
    }

    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    public Iterator keysIterator() {
        Iterator<Object> keys = entries.keySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return keys.hasNext();
            }

            @Override
            public Object next() {
                return keys.next();
            }

            @Override
            public void remove() {
                // Removal through the iterator is checked as well, so a built map can be iterated
                // but not shrunk this way.
                checkIsMutable();
                keys.remove();
            }
        };
    }

    public int size() {
        return entries.size();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public void clear() {
        checkIsMutable();
        entries.clear();
    }

    public void build() {
        isReadOnly = true;
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Companion {
        /**
         * An empty map that is already built.
         */
        public BuilderMap emptyBuilder() {
            BuilderMap empty = new BuilderMap();
            empty.build();
            return empty;
        }
    }
}
