package com.ixtevik.dserlife.utils;

/**
 * Hex formatting of raw frames.
 */
public final class HexTools {

    private HexTools() {
    }

    /** Two upper-case hex digits per byte, e.g. {0x01, (byte) 0xF4} -> "01F4". */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
