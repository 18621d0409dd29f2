package markers;

/**
 * Marks a set as mutable.
 */
public interface MutableSetMarker {
}
