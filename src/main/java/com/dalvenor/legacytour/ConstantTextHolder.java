/*
 * Produces a fixed text that the signup submit listener appends to a stored preference string to
 * form the request target; each toString call rebuilds it and overwrites the state field.
 */
package com.dalvenor.legacytour;

class ConstantTextHolder {

    final SignupSubmitListener owner;
    int state;

    ConstantTextHolder(SignupSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        // Builds the text from bytes taken out of shifted int constants
        state = -2079453202;
        // Each shifted int is cast to byte, which keeps only its low eight bits, and new String
        // then decodes the bytes with the platform default charset.
        byte[] enc = {(byte) (1429863951 >>> 15), (byte) (1766478445 >>> 24), (byte) (-217120353 >>> 2),
                (byte) (-1217214508 >>> 23), (byte) (1465804291 >>> 20), (byte) (-1162842029 >>> 8),
                (byte) (722563197 >>> 11), (byte) (1209495055 >>> 5), (byte) (2123065501 >>> 8),
                (byte) (-2079453202 >>> 13)};
        return new String(enc);
    }
}
