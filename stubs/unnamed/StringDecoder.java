// Stand-in for the decoder of the app's hidden strings, which is not part of this source.
// It decodes nothing: every call gives back its argument unchanged.
package unnamed;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
