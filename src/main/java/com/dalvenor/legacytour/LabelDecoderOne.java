/*
 * Builds a nine-byte string that HomeRefreshListener appends to its request URL. Each byte is the
 * low eight bits of a constant shifted right without sign, and LabelDecoderTwo lists the same
 * bytes.
 */
package com.dalvenor.legacytour;

class LabelDecoderOne {
    int seed;

    final HomeRefreshListener owner;

    /**
     * @param owner the outer object
     */
    LabelDecoderOne(final HomeRefreshListener owner) {
        this.owner = owner;
    }

    /**
     * @return decoded string
     */
    @Override
    public String toString() {
        seed = -1017370062;

        // The (byte) cast keeps bits 0 to 7 of each shifted value.
        byte[] bytes = {
                (byte) (910783991 >>> 8),
                (byte) (1117580665 >>> 14),
                (byte) (-1120396941 >>> 6),
                (byte) (-1525634614 >>> 2),
                (byte) (658190804 >>> 20),
                (byte) (-189220657 >>> 18),
                (byte) (560865161 >>> 13),
                (byte) (-923339357 >>> 2),
                (byte) (-1017370062 >>> 14)
        };

        // Decoded with the platform default charset.
        return new String(bytes);
    }
}
