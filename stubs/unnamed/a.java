// Stand-in for the second decoder of the app's hidden strings, which is not part of this source.
// It decodes nothing: every call gives back its argument unchanged.
package unnamed;

public final class a {
    private a() {
    }

    public static String a(String value) {
        return value;
    }
}
