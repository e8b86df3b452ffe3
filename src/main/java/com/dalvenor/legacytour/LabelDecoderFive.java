/*
 * Builds a nine-byte string in toString, taking each byte as the low eight bits of a constant
 * shifted right without sign. LabelDecoderThree and LabelDecoderSix list the same bytes. toString
 * first sets seed; the activity reference is only stored.
 */
package com.dalvenor.legacytour;

class LabelDecoderFive {
    int seed;

    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    LabelDecoderFive(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * @return decoded string
     */
    @Override
    public String toString() {
        seed = -672588780;

        // The (byte) cast keeps bits 0 to 7 of each shifted value and drops the rest.
        byte[] bytes = {
                (byte) (1864558683 >>> 9),
                (byte) (1639172025 >>> 24),
                (byte) (-1311365038 >>> 12),
                (byte) (2105400092 >>> 6),
                (byte) (-1503713446 >>> 20),
                (byte) (-2140248633 >>> 5),
                (byte) (249660691 >>> 17),
                (byte) (2002854304 >>> 2),
                (byte) (-672588780 >>> 6)
        };

        // Decoded with the platform default charset.
        return new String(bytes);
    }
}
