package com.evvirio.sjr.util;

/**
 * <p>
 * 描述：Base64编码
 */
public class Base64Codec {

    /**
     * 编码Table
     */
    public static final byte[] encodeTable = new byte[64];

    /**
     * 解码Table
     */
    public static final byte[] decodeTable = new byte[255];


    static {
        // Every byte value starts at -1, so only the 64 alphabet characters map to a digit; encode
        // never reads decodeTable.
        for (int i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }

        // Fill in all values in decodeTable that should decode.
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) ((i - 'a') + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) ((i - '0') + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        // Fill in all values for encodeTable: A-Z, a-z, 0-9, '+', '/'.
        int j = 0;
        for (int i = 0; i <= 'Z' - 'A'; i++) {
            encodeTable[j++] = (byte) (i + 'A');
        }
        for (int i = 0; i <= 'z' - 'a'; i++) {
            encodeTable[j++] = (byte) (i + 'a');
        }
        for (int i = 0; i <= '9' - '0'; i++) {
            encodeTable[j++] = (byte) (i + '0');
        }
        encodeTable[j++] = '+';
        encodeTable[j] = '/';
    }

    /**
     * 编码函数
     *
     * @param source 需要编码 Byte数组类型
     * @return 编码后的 Byte数组类型
     */
    public static byte[] encode(byte[] source) {
        // Work out whether we're going to have any padding characters in the
        // output, so we know how big to make the output array.
        int padding = 0;
        if (source.length % 3 == 0) {
            padding = 0;
        } else if (source.length % 3 == 1) {
            padding = 2;
        } else {
            padding = 1;
        }
        byte[] input = new byte[source.length + padding];
        // input.length is always a multiple of 3, so every 3 bytes become 4 characters: 4 source
        // bytes pad to 6 and give 8.
        byte[] output = new byte[input.length * 8 / 6];
        System.arraycopy(source, 0, input, 0, source.length);

        // Loop through the input, taking 3 bytes at a time, and create 4 bytes
        // which are base 64 digits in the 'output' array.
        int padlen = 0;
        // The zero bytes added as padding let the last group read i + 1 and i + 2 inside the
        // array; an empty source gives an empty output.
        for (int i = 0; i < source.length; i += 3) {
            // Masking undoes sign extension, so a byte of -1 contributes 0xff rather than a run of
            // high one bits.
            int j = ((((int) input[i]) << 16) & 0x00ff0000)
                    | ((((int) input[i + 1]) << 8) & 0x0000ff00)
                    | (((int) input[i + 2]) & 0x000000ff);
            // Each character takes 6 bits of the 24-bit group, e.g. "Man" (0x4D616E) gives "TWFu".
            output[i * 4 / 3] = encodeTable[(j >>> 18) & 0x3f];
            output[i * 4 / 3 + 1] = encodeTable[(j >>> 12) & 0x3f];
            output[i * 4 / 3 + 2] = encodeTable[(j >>> 6) & 0x3f];
            output[i * 4 / 3 + 3] = encodeTable[j & 0x3f];
        }

        // Add padding.
        for (int i = source.length; i < input.length; i++) {
            // The padding zero bytes encoded as 'A'; one '=' overwrites the tail for each of them.
            output[output.length - 1 - padlen] = '=';
            padlen++;
        }
        return output;
    }
}
