/*
 * Builds a fixed string from a constant byte array each time toString is called; the history
 * activity passed in is only stored.
 */
package com.dalvenor.legacytour;

class ActivityKeyBuilder {
    int seed;

    final ShakibHistoryActivity activity;

    ActivityKeyBuilder(ShakibHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {

        seed = 1198451424;

        // Assembles the string from encoded byte values
        byte[] key = {(byte) (-220957053 >>> 4), (byte) (-315204268 >>> 21), (byte) (-508036377 >>> 1), (byte) (-777090811 >>> 13), (byte) (1190416384 >>> 20), (byte) (-1450203701 >>> 2), (byte) (-869204507 >>> 2), (byte) (366572213 >>> 11), (byte) (901886985 >>> 18), (byte) (852506841 >>> 17), (byte) (1198451424 >>> 1)};

        // Each (byte) cast keeps the low eight bits of its shifted int. new String(byte[]) reads
        // them with the platform default charset.
        return new String(key);
    }
}
