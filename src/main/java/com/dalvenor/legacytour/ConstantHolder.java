/*
 * Keeps a join-activity reference and an int field that only toString writes. On every call,
 * toString stores a fixed number in that field and returns a nine-byte string decoded with the
 * platform default charset.
 */
package com.dalvenor.legacytour;

class ConstantHolder {

    int value;
    final ShakibJoinActivity activity;

    ConstantHolder(ShakibJoinActivity activity) {
        this.activity = activity;
    }

    // Builds the text from bytes taken out of shifted integers.
    @Override
    public String toString() {
        // Any earlier value in the field is overwritten each time. The stored number is the same
        // one shifted for the last byte.
        value = -1017370062;
        return new String(new byte[]{
                        (byte) (910783991 >>> 8),
                        (byte) (1117580665 >>> 14),
                        (byte) (-1120396941 >>> 6),
                        (byte) (-1525634614 >>> 2),
                        (byte) (658190804 >>> 20),
                        (byte) (-189220657 >>> 18),
                        (byte) (560865161 >>> 13),
                        (byte) (-923339357 >>> 2),
                        (byte) (-1017370062 >>> 14)
        });
    }
}
