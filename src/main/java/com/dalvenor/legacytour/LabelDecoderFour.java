/*
 * Builds a twelve-byte string in toString, taking each byte as the low eight bits of a constant
 * shifted right without sign. toString first sets seed to the constant the last byte comes from;
 * the activity reference is only stored.
 */
package com.dalvenor.legacytour;

class LabelDecoderFour {
    int seed;

    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    LabelDecoderFour(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * @return decoded string
     */
    @Override
    public String toString() {
        seed = 832139368;

        // The (byte) cast keeps bits 0 to 7 of each shifted value.
        byte[] bytes = {
                (byte) (1300883381 >>> 21),
                (byte) (-268314795 >>> 4),
                (byte) (1687804130 >>> 24),
                (byte) (1862485331 >>> 24),
                (byte) (1266723676 >>> 3),
                (byte) (-1784984717 >>> 11),
                (byte) (1371030069 >>> 18),
                (byte) (630619503 >>> 12),
                (byte) (884550628 >>> 18),
                (byte) (867063232 >>> 2),
                (byte) (1790657585 >>> 11),
                (byte) (832139368 >>> 8)
        };

        // Decoded with the platform default charset, so the result depends on the bytes forming
        // valid text in it.
        return new String(bytes);
    }
}
