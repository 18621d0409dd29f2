package collections;

import java.util.AbstractSet;

/**
 * A mutable set whose size comes from getSize().
 */
public abstract class MutableSetBase<E> extends AbstractSet<E> {

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
