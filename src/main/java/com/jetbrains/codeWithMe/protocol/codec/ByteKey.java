/*
 * Wraps a byte array whose element 0 gives the number of unused low bits in its last element, and
 * provides hex text, a hash and an equality test that ignore those bits. The constructors check
 * that count before storing the array. Most operations resolve a field or method through
 * ReflectionHelper from a numeric id plus a 48-bit key built from an int, a short and a short,
 * then call it and unwrap InvocationTargetException so the target's own exception surfaces.
 * Exception messages come from decodeString, which decodes on first use the strings the static
 * initializer prepared. Most members read RuntimeFlags.value() first, and the checks described
 * below run on the branch where it returns null.
 */
package com.jetbrains.codeWithMe.protocol.codec;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Abstract base class for key values backed by a byte array.
 * The first byte indicates how many low bits of the final byte should be cleared.
 */
public abstract class ByteKey extends KeyValue implements HexEncodable, Keyed {
    /**
     * Sixteen uppercase hexadecimal digits indexed by a nibble value from 0 to 15; the static
     * initializer assigns this last.
     */
    private static final char[] HEX_DIGITS;
    /**
     * Encoded message entries filled once by the static initializer; decodeString decodes an entry
     * only the first time its index is asked for.
     */
    private static final String[] encodedStrings;
    /**
     * Memo of decoded messages with the same eight slots as encodedStrings; a null slot means that
     * entry has not been decoded yet.
     */
    private static final String[] stringCache;

    /**
     * Built in the static initializer from this class, the count 3 and a key formed by XOR of two
     * constants.
     */
    static final FieldFactory FACTORY;

    /**
     * Element 0 is read as the count of unused low bits in the last element; hashCode and
     * contentEquals clear that many bits of the last element on their main paths, so arrays that
     * differ only in those bits hash and compare alike.
     */
    byte[] bytes;

    /**
     * Checks unusedBits against data, then stores whatever array a reflectively resolved static
     * method builds from data and unusedBits. The three key parts are packed high to low:
     * keyHigh=1, keyMid=2, keyLow=3 gives 0x0000_0001_0002_0003.
     */
    ByteKey(int keyHigh, short keyMid, byte[] data, short keyLow, int unusedBits) {
        // the three key parts are packed into one 48-bit key
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        // The key passed along with the arguments is the packed key XOR a fixed constant, so
        // callee and caller must agree on that constant.
        long argsKey = key ^ 0x434f2b6641c4L;
        String flag = RuntimeFlags.value();
        try {
            // A null array is reported with a decoded message only when the flag is null;
            // otherwise data.length below fails with the JVM's own NullPointerException.
            if (flag == null && data == null) {
                throw new NullPointerException(decodeString(-988267800 - -8720, -988267800 - 3798, (int) key));
            }
            int length;
            invoke:
            {
                String guard;
                rangeCheck:
                {
                    lengthKnown:
                    {
                        length = data.length;
                        if (flag != null) {
                            break lengthKnown;
                        }
                        // Empty data has no final byte to pad, so unusedBits must be 0; for
                        // example data of length 0 with unusedBits 3 throws at the next check,
                        // unless keyHigh is negative.
                        if (length == 0) {
                            length = unusedBits;
                            guard = flag;
                            if (keyHigh < 0) {
                                break rangeCheck;
                            }
                            if (length != 0) {
                                throw new IllegalArgumentException(decodeString(-988267800 - -8721, 988267800 + 4803,
                                        (int) key));
                            }
                        }
                        length = unusedBits;
                    }
                    // A negative keyMid jumps past the upper-bound check, leaving only the lower
                    // bound below.
                    if (keyMid < 0) {
                        break invoke;
                    }
                    guard = flag;
                }
                if (guard != null) {
                    break invoke;
                }
                // A byte has eight bits, so at most seven can be unused; unusedBits 8 with data
                // {0x12} throws here.
                if (length > 7) {
                    throw new IllegalArgumentException(decodeString(-988267800 - -8722, -988267800 - 1925, (int) key));
                }
                length = unusedBits;
            }
            // The lower bound applies on every path that reaches it, so unusedBits -1 always
            // throws.
            if (length < 0) {
                throw new IllegalArgumentException(decodeString(-988267800 - -8722, -988267800 - 1925, (int) key));
            }
            // The byte cast keeps only the low eight bits of unusedBits, which the checks above
            // have already limited on the main path.
            Object[] args = ReflectionHelper.buildArgs(data, (byte) unusedBits, argsKey);
            Method method = ReflectionHelper.findMethod(-5530604279860120307L, key);
            byte[] masked;
            try {
                // A null receiver means the resolved method must be static; its byte[] result, not
                // data itself, becomes this key's array.
                masked = (byte[]) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Rethrows the exception raised inside the called method instead of the reflective
                // wrapper.
                throw e.getTargetException();
            }
            bytes = masked;
        } catch (Throwable t) {
            // Checked exceptions escape without a throws clause by way of sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * Stores data as given, with no copy, after optional checks; trusted=false skips every check.
     */
    ByteKey(long key, byte[] data, boolean trusted) {
        String flag = RuntimeFlags.value();
        // Both the checks and the assignment happen only when the flag is null.
        if (flag == null) {
            if (trusted) {
                if (null == data) {
                    throw new NullPointerException(decodeString(293727870 + (char) -30195, -293727870 - 10509, (int) key));
                }
                int unusedBits = data.length;
                // A positive key means element 0 holds the unused-bit count, so the array needs at
                // least one element and the count is read from it.
                if (key > 0L) {
                    if (unusedBits < 1) {
                        throw new IllegalArgumentException(decodeString(293727870 + (char) -30194, 293727870 + 17083,
                                (int) key));
                    }
                    // Masking with 255 reads the count as 0 to 255 rather than a signed byte, so a
                    // stored value of 0x88 becomes 136 and fails the upper bound.
                    unusedBits = data[0] & 255;
                }
                if (unusedBits > 0) {
                    int value = data.length;
                    int limit = 2;
                    // With a non-zero count the array needs a content byte after element 0 and the
                    // count must not exceed 7: {3, 0xAB, 0xF8} passes, {2} fails the length test,
                    // {8, 0} fails the bound.
                    if (key > 0L) {
                        if (value < limit) {
                            throw new IllegalArgumentException(decodeString(293727870 + (char) -30193,
                                    293727870 + 29483, (int) key));
                        }
                        value = unusedBits;
                        limit = 7;
                    }
                    if (value > limit) {
                        throw new IllegalArgumentException(decodeString(293727870 + (char) -30192, -293727870 - 25360,
                                (int) key));
                    }
                }
            }
            this.bytes = data;
        }
    }

    /**
     * Builds "#" followed by two hex digits per byte of the raw array returned by a reflectively
     * called method on this object. An IOException from that call is wrapped in a
     * KeyDecodeException.
     */
    @Override
    public String toHexString(int keyHigh, short keyMid, short keyLow) throws IllegalAccessException {
        try {
            // Packs the three parts the same way as the first constructor, so the same inputs
            // always select the same method.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long argsKey = key ^ 0x4dec3a4d9d3cL;
            // Splits argsKey back into an int and two shorts, the inverse of the packing above:
            // 0x0000_0001_0002_0003 yields 1, 2 and 3.
            int argsHigh = (int) (argsKey >>> 32);
            int argsMid = (int) (argsKey << 32 >>> 48);
            int argsLow = (int) (argsKey << 48 >>> 48);
            // A separate key is derived for the error so the exception carries a value distinct
            // from the lookup key.
            long errorKey = key ^ 0x47d774385879L;
            String flag = RuntimeFlags.value();
            byte[] raw;
            try {
                Object[] args = ReflectionHelper.buildArgs(argsHigh, (short) argsMid, (short) argsLow);
                Method method = ReflectionHelper.findMethod(334631635814362170L, key);
                try {
                    raw = (byte[]) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (IOException e) {
                // The decoded message is joined to the IOException's own message, and the
                // IOException stays attached as the cause.
                throw new KeyDecodeException(errorKey,
                        decodeString(907921890 + 8578, -907921890 - 9957, (int) key) + e.getMessage(), e);
            }
            // The capacity fits exactly the '#' plus two characters per byte, so the buffer never
            // grows.
            StringBuffer buffer = new StringBuffer(1 + raw.length * 2);
            buffer.append('#');
            int index = 0;
            scan:
            while (index != raw.length) {
                byte value = raw[index];
                // The high nibble is masked after the unsigned shift because the byte is
                // sign-extended: (byte) 0xF1 is -15, and -15 >>> 4 & 0xf gives 15.
                buffer.append(((char[]) ReflectionHelper.findField(334568089525157863L, key).get(null))[value >>> 4 & 0xf]);
                while (true) {
                    // The low nibble is appended and the index advanced only when keyMid is not
                    // positive; with the flag null, {0x0A, (byte) 0xF1} then yields "#0AF1" using
                    // a 0-F table.
                    if (keyMid <= 0) {
                        buffer.append(((char[]) ReflectionHelper.findField(334568089525157863L, key).get(null))[value & 0xf]);
                        if (flag != null) {
                            break scan;
                        }
                        index++;
                    }
                    if (flag == null) {
                        continue scan;
                    }
                }
            }
            return buffer.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Delegates to a reflectively resolved instance method, using a fixed key whose XOR with a
     * constant supplies the int and two shorts that method takes.
     */
    @Override
    public String toString() {
        try {
            // The key is fixed here rather than passed in, so every call resolves the same method.
            long key = 28503512407391L;
            long argsKey = key ^ 0x44b7b4595c8aL;
            Object[] args = ReflectionHelper.buildArgs((int) (argsKey >>> 32), (short) (int) (argsKey << 32 >>> 48),
                    (short) (int) (argsKey << 48 >>> 48));
            Method method = ReflectionHelper.findMethod(6353784589458446749L, key);
            try {
                return (String) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Hashes all bytes before the last through a reflectively resolved static method, then mixes
     * in the last byte with its unused low bits cleared.
     */
    @Override
    public int hashCode() {
        try {
            long key = 4410821013922L;
            long argsKey = key ^ 0x5480950b09bfL;
            String flag = RuntimeFlags.value();
            // The array is looked up through ReflectionHelper by id and key on each access rather
            // than read directly.
            int bits = ((byte[]) ReflectionHelper.findField(8417348435094181608L, key).get(this)).length;
            int mask = 2;
            if (flag == null) {
                // With the flag null, arrays shorter than two elements, which hold no content
                // byte, all hash to 1.
                if (bits < mask) {
                    return 1;
                }
                // The count comes from element 0, and the mask of 255 below turns the signed byte
                // into 0 to 255.
                bits = ((byte[]) ReflectionHelper.findField(8417348435094181608L, key).get(this))[0];
                mask = 255;
            }
            int unusedBits = bits & mask;
            int last = ((byte[]) ReflectionHelper.findField(8417348435094181608L, key).get(this)).length - 1;
            // The shift builds a mask that clears the unused bits: with count 3, 255 << 3 is
            // 0x7F8, and a last byte 0xFF becomes 0xF8, so bytes differing only in those three
            // bits hash alike.
            byte maskedLast = (byte) (((byte[]) ReflectionHelper.findField(8417348435094181608L, key).get(this))[last]
                    & 255 << unusedBits);
            // The range passed is 0 to last, which stops at the final byte, so only the masked
            // copy of that byte reaches the hash.
            Object[] args = ReflectionHelper.buildArgs(argsKey,
                    (byte[]) ReflectionHelper.findField(8417348435094181608L, key).get(this), 0, last);
            Method method = ReflectionHelper.findMethod(8417388016643014143L, key);
            int hash;
            try {
                hash = (Integer) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Multiplying by 257 spreads the range hash before the masked byte, sign-extended as
            // an int, is XORed in.
            return hash * 257 ^ maskedLast;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Compares this key's array with another ByteKey's array byte by byte, treating the last byte
     * specially by ignoring its unused low bits. The key picks the path and both arrays are
     * fetched through ReflectionHelper.
     */
    @Override
    boolean contentEquals(long key, KeyValue other) {
        try {
            String flag = RuntimeFlags.value();
            // A non-ByteKey never matches when the flag is null, which also keeps the cast below
            // from failing.
            if (flag == null && !(other instanceof ByteKey)) {
                return false;
            }
            ByteKey that = (ByteKey) other;
            // Both arrays are read through the same resolved field, so `that` must be a ByteKey
            // for the field access to succeed.
            byte[] mine = (byte[]) ReflectionHelper.findField(-7753106208691292577L, key).get(this);
            byte[] theirs = (byte[]) ReflectionHelper.findField(-7753106208691292577L, key).get(that);
            int length = mine.length;
            int left = theirs.length;
            int right = length;
            if (flag == null) {
                // With a positive key, arrays of different length never match.
                if (key > 0L) {
                    if (left != right) {
                        return false;
                    }
                    left = length;
                    right = 1;
                }
                // On the positive-key path the arrays have the same length here, and a length of 1
                // means only the count byte, which equals true without reading the bytes.
                if (left == right) {
                    return true;
                }
                left = length;
                right = 1;
            }
            // Every index below last is compared whole, including element 0, so both keys must
            // declare the same unused-bit count.
            int last = left - right;
            int index = 0;
            scan:
            while (true) {
                byte current = 0;
                int expected = 0;
                boolean tail;
                // Bytes before the last are compared exactly, and the first mismatch returns
                // false.
                if (index < last) {
                    current = mine[index];
                    if (flag != null) {
                        return (current & 1) != 0;
                    }
                    expected = theirs[index];
                    tail = false;
                } else {
                    tail = true;
                }
                while (true) {
                    masked:
                    {
                        if (!tail) {
                            if (flag != null) {
                                break masked;
                            }
                            if (current != expected) {
                                return false;
                            }
                            index++;
                            continue scan;
                        }
                        // compare the final byte with its unused low bits cleared
                        index = mine[0] & 0xff;
                        current = mine[last];
                        expected = 255;
                        if (key <= 0L) {
                            tail = false;
                            continue;
                        }
                        // Builds the mask from this array's count, so a count of 3 gives 0x7F8.
                        expected <<= index;
                    }
                    // Both last bytes get the same mask: 0xF9 and 0xFE both become 0xF8 with count
                    // 3, so {3, 0x12, 0xF9} equals {3, 0x12, 0xFE}.
                    byte maskedMine = (byte) (current & expected);
                    byte maskedTheirs = (byte) (theirs[last] & 255 << index);
                    byte result = maskedMine;
                    if (flag == null) {
                        // With the flag null the boolean is encoded as bit 0, which the return
                        // then reads back.
                        result = result == maskedTheirs ? (byte) 1 : (byte) 0;
                    }
                    return (result & 1) != 0;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a ByteArrayKey over the same array reference, passing false for the trust flag and
     * this key XOR a constant.
     */
    @Override
    KeyValue detach(long key) {
        try {
            return new ByteArrayKey(key ^ 0x3bbd550a910L,
                    (byte[]) ReflectionHelper.findField(80918948338393895L, key).get(this), false);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a ShiftedByteKey from this key's array and the int and two shorts unpacked from key
     * XOR a constant, passing false as the last argument.
     */
    @Override
    KeyValue toAlternate(long key) {
        try {
            // The unpacking mirrors the 48-bit packing used by the first constructor: high 32
            // bits, then two 16-bit parts.
            long argsKey = key ^ 0x3bdcacbc76d5L;
            return new ShiftedByteKey((int) (argsKey >>> 32), (short) (int) (argsKey << 32 >>> 48),
                    (byte[]) ReflectionHelper.findField(9136144360680496370L, key).get(this),
                    (short) (int) (argsKey << 48 >>> 48), false);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the message for an index derived from first and third, decoding it once and caching
     * it. The decoded index must fall in 0 to 7, since both arrays hold eight entries.
     */
    private static String decodeString(int first, int second, int third) {
        // Only the low 16 bits of first XOR third XOR a constant select the entry, so callers pass
        // values tuned to land on the intended slot.
        int index = (first ^ third ^ 0xffffeab6) & 0xffff;
        if (stringCache[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int seed;
            // The entry's first character, limited to its low byte, selects a seed from a 256-case
            // table; values past 254 take the default.
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 81;
                    break;
                case 1:
                    seed = 223;
                    break;
                case 2:
                    seed = 76;
                    break;
                case 3:
                    seed = 154;
                    break;
                case 4:
                    seed = 172;
                    break;
                case 5:
                    seed = 209;
                    break;
                case 6:
                    seed = 153;
                    break;
                case 7:
                    seed = 98;
                    break;
                case 8:
                    seed = 219;
                    break;
                case 9:
                    seed = 37;
                    break;
                case 10:
                    seed = 28;
                    break;
                case 11:
                    seed = 79;
                    break;
                case 12:
                    seed = 44;
                    break;
                case 13:
                    seed = 32;
                    break;
                case 14:
                    seed = 63;
                    break;
                case 15:
                    seed = 170;
                    break;
                case 16:
                    seed = 180;
                    break;
                case 17:
                    seed = 85;
                    break;
                case 18:
                    seed = 4;
                    break;
                case 19:
                    seed = 167;
                    break;
                case 20:
                    seed = 0;
                    break;
                case 21:
                    seed = 94;
                    break;
                case 22:
                    seed = 192;
                    break;
                case 23:
                    seed = 116;
                    break;
                case 24:
                    seed = 67;
                    break;
                case 25:
                    seed = 78;
                    break;
                case 26:
                    seed = 160;
                    break;
                case 27:
                    seed = 152;
                    break;
                case 28:
                    seed = 212;
                    break;
                case 29:
                    seed = 95;
                    break;
                case 30:
                    seed = 48;
                    break;
                case 31:
                    seed = 30;
                    break;
                case 32:
                    seed = 251;
                    break;
                case 33:
                    seed = 196;
                    break;
                case 34:
                    seed = 215;
                    break;
                case 35:
                    seed = 130;
                    break;
                case 36:
                    seed = 54;
                    break;
                case 37:
                    seed = 144;
                    break;
                case 38:
                    seed = 113;
                    break;
                case 39:
                    seed = 243;
                    break;
                case 40:
                    seed = 231;
                    break;
                case 41:
                    seed = 214;
                    break;
                case 42:
                    seed = 100;
                    break;
                case 43:
                    seed = 138;
                    break;
                case 44:
                    seed = 182;
                    break;
                case 45:
                    seed = 49;
                    break;
                case 46:
                    seed = 245;
                    break;
                case 47:
                    seed = 126;
                    break;
                case 48:
                    seed = 147;
                    break;
                case 49:
                    seed = 151;
                    break;
                case 50:
                    seed = 6;
                    break;
                case 51:
                    seed = 61;
                    break;
                case 52:
                    seed = 169;
                    break;
                case 53:
                    seed = 255;
                    break;
                case 54:
                    seed = 73;
                    break;
                case 55:
                    seed = 162;
                    break;
                case 56:
                    seed = 158;
                    break;
                case 57:
                    seed = 2;
                    break;
                case 58:
                    seed = 19;
                    break;
                case 59:
                    seed = 176;
                    break;
                case 60:
                    seed = 105;
                    break;
                case 61:
                    seed = 159;
                    break;
                case 62:
                    seed = 133;
                    break;
                case 63:
                    seed = 72;
                    break;
                case 64:
                    seed = 178;
                    break;
                case 65:
                    seed = 91;
                    break;
                case 66:
                    seed = 9;
                    break;
                case 67:
                    seed = 164;
                    break;
                case 68:
                    seed = 107;
                    break;
                case 69:
                    seed = 87;
                    break;
                case 70:
                    seed = 247;
                    break;
                case 71:
                    seed = 88;
                    break;
                case 72:
                    seed = 106;
                    break;
                case 73:
                    seed = 46;
                    break;
                case 74:
                    seed = 206;
                    break;
                case 75:
                    seed = 115;
                    break;
                case 76:
                    seed = 211;
                    break;
                case 77:
                    seed = 104;
                    break;
                case 78:
                    seed = 220;
                    break;
                case 79:
                    seed = 249;
                    break;
                case 80:
                    seed = 60;
                    break;
                case 81:
                    seed = 177;
                    break;
                case 82:
                    seed = 111;
                    break;
                case 83:
                    seed = 13;
                    break;
                case 84:
                    seed = 3;
                    break;
                case 85:
                    seed = 136;
                    break;
                case 86:
                    seed = 75;
                    break;
                case 87:
                    seed = 145;
                    break;
                case 88:
                    seed = 90;
                    break;
                case 89:
                    seed = 140;
                    break;
                case 90:
                    seed = 128;
                    break;
                case 91:
                    seed = 27;
                    break;
                case 92:
                    seed = 203;
                    break;
                case 93:
                    seed = 190;
                    break;
                case 94:
                    seed = 139;
                    break;
                case 95:
                    seed = 228;
                    break;
                case 96:
                    seed = 131;
                    break;
                case 97:
                    seed = 248;
                    break;
                case 98:
                    seed = 77;
                    break;
                case 99:
                    seed = 31;
                    break;
                case 100:
                    seed = 208;
                    break;
                case 101:
                    seed = 240;
                    break;
                case 102:
                    seed = 21;
                    break;
                case 103:
                    seed = 82;
                    break;
                case 104:
                    seed = 103;
                    break;
                case 105:
                    seed = 56;
                    break;
                case 106:
                    seed = 150;
                    break;
                case 107:
                    seed = 210;
                    break;
                case 108:
                    seed = 142;
                    break;
                case 109:
                    seed = 246;
                    break;
                case 110:
                    seed = 218;
                    break;
                case 111:
                    seed = 186;
                    break;
                case 112:
                    seed = 101;
                    break;
                case 113:
                    seed = 163;
                    break;
                case 114:
                    seed = 74;
                    break;
                case 115:
                    seed = 47;
                    break;
                case 116:
                    seed = 226;
                    break;
                case 117:
                    seed = 71;
                    break;
                case 118:
                    seed = 221;
                    break;
                case 119:
                    seed = 141;
                    break;
                case 120:
                    seed = 93;
                    break;
                case 121:
                    seed = 230;
                    break;
                case 122:
                    seed = 66;
                    break;
                case 123:
                    seed = 23;
                    break;
                case 124:
                    seed = 168;
                    break;
                case 125:
                    seed = 179;
                    break;
                case 126:
                    seed = 205;
                    break;
                case 127:
                    seed = 195;
                    break;
                case 128:
                    seed = 184;
                    break;
                case 129:
                    seed = 65;
                    break;
                case 130:
                    seed = 244;
                    break;
                case 131:
                    seed = 183;
                    break;
                case 132:
                    seed = 26;
                    break;
                case 133:
                    seed = 165;
                    break;
                case 134:
                    seed = 29;
                    break;
                case 135:
                    seed = 225;
                    break;
                case 136:
                    seed = 57;
                    break;
                case 137:
                    seed = 52;
                    break;
                case 138:
                    seed = 64;
                    break;
                case 139:
                    seed = 224;
                    break;
                case 140:
                    seed = 193;
                    break;
                case 141:
                    seed = 96;
                    break;
                case 142:
                    seed = 15;
                    break;
                case 143:
                    seed = 110;
                    break;
                case 144:
                    seed = 135;
                    break;
                case 145:
                    seed = 149;
                    break;
                case 146:
                    seed = 199;
                    break;
                case 147:
                    seed = 132;
                    break;
                case 148:
                    seed = 197;
                    break;
                case 149:
                    seed = 108;
                    break;
                case 150:
                    seed = 157;
                    break;
                case 151:
                    seed = 92;
                    break;
                case 152:
                    seed = 16;
                    break;
                case 153:
                    seed = 238;
                    break;
                case 154:
                    seed = 122;
                    break;
                case 155:
                    seed = 213;
                    break;
                case 156:
                    seed = 118;
                    break;
                case 157:
                    seed = 227;
                    break;
                case 158:
                    seed = 181;
                    break;
                case 159:
                    seed = 11;
                    break;
                case 160:
                    seed = 7;
                    break;
                case 161:
                    seed = 123;
                    break;
                case 162:
                    seed = 171;
                    break;
                case 163:
                    seed = 124;
                    break;
                case 164:
                    seed = 35;
                    break;
                case 165:
                    seed = 188;
                    break;
                case 166:
                    seed = 12;
                    break;
                case 167:
                    seed = 146;
                    break;
                case 168:
                    seed = 114;
                    break;
                case 169:
                    seed = 201;
                    break;
                case 170:
                    seed = 18;
                    break;
                case 171:
                    seed = 236;
                    break;
                case 172:
                    seed = 216;
                    break;
                case 173:
                    seed = 36;
                    break;
                case 174:
                    seed = 229;
                    break;
                case 175:
                    seed = 58;
                    break;
                case 176:
                    seed = 217;
                    break;
                case 177:
                    seed = 80;
                    break;
                case 178:
                    seed = 143;
                    break;
                case 179:
                    seed = 121;
                    break;
                case 180:
                    seed = 173;
                    break;
                case 181:
                    seed = 102;
                    break;
                case 182:
                    seed = 232;
                    break;
                case 183:
                    seed = 120;
                    break;
                case 184:
                    seed = 40;
                    break;
                case 185:
                    seed = 148;
                    break;
                case 186:
                    seed = 10;
                    break;
                case 187:
                    seed = 34;
                    break;
                case 188:
                    seed = 252;
                    break;
                case 189:
                    seed = 62;
                    break;
                case 190:
                    seed = 24;
                    break;
                case 191:
                    seed = 50;
                    break;
                case 192:
                    seed = 83;
                    break;
                case 193:
                    seed = 89;
                    break;
                case 194:
                    seed = 86;
                    break;
                case 195:
                    seed = 202;
                    break;
                case 196:
                    seed = 194;
                    break;
                case 197:
                    seed = 253;
                    break;
                case 198:
                    seed = 175;
                    break;
                case 199:
                    seed = 39;
                    break;
                case 200:
                    seed = 25;
                    break;
                case 201:
                    seed = 17;
                    break;
                case 202:
                    seed = 33;
                    break;
                case 203:
                    seed = 233;
                    break;
                case 204:
                    seed = 1;
                    break;
                case 205:
                    seed = 112;
                    break;
                case 206:
                    seed = 222;
                    break;
                case 207:
                    seed = 42;
                    break;
                case 208:
                    seed = 99;
                    break;
                case 209:
                    seed = 237;
                    break;
                case 210:
                    seed = 22;
                    break;
                case 211:
                    seed = 198;
                    break;
                case 212:
                    seed = 185;
                    break;
                case 213:
                    seed = 117;
                    break;
                case 214:
                    seed = 43;
                    break;
                case 215:
                    seed = 55;
                    break;
                case 216:
                    seed = 166;
                    break;
                case 217:
                    seed = 38;
                    break;
                case 218:
                    seed = 200;
                    break;
                case 219:
                    seed = 242;
                    break;
                case 220:
                    seed = 125;
                    break;
                case 221:
                    seed = 156;
                    break;
                case 222:
                    seed = 241;
                    break;
                case 223:
                    seed = 239;
                    break;
                case 224:
                    seed = 204;
                    break;
                case 225:
                    seed = 129;
                    break;
                case 226:
                    seed = 14;
                    break;
                case 227:
                    seed = 254;
                    break;
                case 228:
                    seed = 84;
                    break;
                case 229:
                    seed = 207;
                    break;
                case 230:
                    seed = 174;
                    break;
                case 231:
                    seed = 127;
                    break;
                case 232:
                    seed = 191;
                    break;
                case 233:
                    seed = 250;
                    break;
                case 234:
                    seed = 41;
                    break;
                case 235:
                    seed = 97;
                    break;
                case 236:
                    seed = 134;
                    break;
                case 237:
                    seed = 68;
                    break;
                case 238:
                    seed = 69;
                    break;
                case 239:
                    seed = 155;
                    break;
                case 240:
                    seed = 51;
                    break;
                case 241:
                    seed = 8;
                    break;
                case 242:
                    seed = 59;
                    break;
                case 243:
                    seed = 70;
                    break;
                case 244:
                    seed = 45;
                    break;
                case 245:
                    seed = 234;
                    break;
                case 246:
                    seed = 109;
                    break;
                case 247:
                    seed = 53;
                    break;
                case 248:
                    seed = 161;
                    break;
                case 249:
                    seed = 187;
                    break;
                case 250:
                    seed = 119;
                    break;
                case 251:
                    seed = 137;
                    break;
                case 252:
                    seed = 235;
                    break;
                case 253:
                    seed = 20;
                    break;
                case 254:
                    seed = 5;
                    break;
                default:
                    seed = 189;
                    break;
            }

            // second XOR third gives two starting key bytes: the low byte for even positions and
            // the next byte for odd positions.
            int mixed = second ^ third;
            // Each key byte is reduced by the seed modulo 256: a low byte 16 with seed 32 gives
            // -16, corrected to 240.
            int evenKey = (mixed & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate keys, so neighbouring characters never share one
            // key stream.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // The key rotates right by three within eight bits and then absorbs the
                    // decoded character: a key of 1 rotates to 0x20 before the XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interning means repeated calls for one index return the identical String object.
            stringCache[index] = new String(chars).intern();
        }
        return stringCache[index];
    }

    /**
     * The unchecked cast lets any Throwable, including checked ones, escape as if unchecked. It
     * never returns, and the RuntimeException return type lets callers write "throw
     * sneakyThrow(t)" so the compiler sees that branch ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Computed before the loop because FACTORY needs it at the end of initialization.
        long factoryKey = 0x4d780dd52b94L ^ 0x7d30b0190916L;
        String[] decoded = new String[8];
        int count = 0;
        String blob = "";
        int blobLength = ""
                .length();
        // The first chunk's length is given here, and each later length is the character just
        // after the previous chunk.
        int chunkLength = '\u0015';
        int position = -1;
        int key = 93;
        boolean secondBlob = false;
        // the encoded strings are stored as length-prefixed chunks in two blobs
        while (true) {
            // Stepping past the length character puts position on the chunk's first character;
            // starting at -1 makes the first step land on 0.
            position++;
            char[] chars = blob.substring(position, position + chunkLength).toCharArray();
            int j = 0;
            do {
                int salt;
                // The salt cycles every seven characters and is combined with the per-blob key, so
                // the same input character decodes differently at different positions.
                switch (j % 7) {
                    case 0:
                        salt = 122;
                        break;
                    case 1:
                        salt = 119;
                        break;
                    case 2:
                        salt = 94;
                        break;
                    case 3:
                        salt = 104;
                        break;
                    case 4:
                        salt = 104;
                        break;
                    case 5:
                        salt = 71;
                        break;
                    default:
                        salt = 72;
                        break;
                }
                // Each character is XORed with key XOR salt, and the do-while handles at least one
                // character per chunk.
                chars[j] = (char) (chars[j] ^ (key ^ salt));
            } while (++j < chars.length);
            // Results are stored in reading order, so an entry's index is its position across both
            // blobs.
            decoded[count++] = new String(chars).intern();
            // After a chunk the position lands on the next length character; reaching the blob's
            // end ends this blob instead.
            if ((position += chunkLength) < blobLength) {
                chunkLength = blob.charAt(position);
                continue;
            }
            // A second pass swaps in the other blob, its first chunk length and a new key;
            // finishing that pass leaves the loop.
            if (secondBlob) {
                break;
            }
            blob = "";
            blobLength = ""
                    .length();
            chunkLength = '0';
            position = -1;
            key = 102;
            secondBlob = true;
        }
        // Later decoding by decodeString works from these entries, not from the blobs.
        encodedStrings = decoded;
        stringCache = new String[8];
        FACTORY = new ReflectiveFactory(ByteKey.class, 3, factoryKey);
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }
}
