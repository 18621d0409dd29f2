package runtime;

/**
 * Only tells one constructor from another; never instantiated.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
