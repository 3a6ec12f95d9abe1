/*
 * Renders any object as text made of its class's simple name followed by one name and value pair
 * per bean property, with a separator between pairs. Properties come from the JavaBeans
 * Introspector, minus the names in a skip set, and are cached per class. Each value is shown in
 * one of three ways: as a placeholder when its getter carries the marker annotation, as the result
 * of a per-class handle to an instance method taking a String and an Object and returning a
 * String, or else through String.valueOf. Every literal piece of output text comes from a masked
 * string table. The static initializer unpacks that table, and decodeString decodes entries lazily
 * and keeps each result. The initializer must finish filling both tables before anything calls
 * decodeString.
 */
package com.jetbrains.beans;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only static state and static methods, so both caches and the string tables are shared by
 * every caller in the class loader.
 */
public class BeanStringifier {
    /**
     * Maps each bean class to its filtered property list, filled on first use by getProperties and
     * then returned for every later call on that class.
     */
    private static final ConcurrentHashMap<Class, List<PropertyInfo>> propertyCache = new ConcurrentHashMap<>();
    /**
     * Holds only handles that were actually found. A class without the target method gets no
     * entry, so each describe call on it looks the method up again.
     */
    private static final ConcurrentHashMap<Class, MethodHandle> handleCache = new ConcurrentHashMap<>();
  /**
   * Filled once in the static initializer from six decoded table entries. isSkipped reads it when
   * properties are collected.
   */
  private static Set<String> skippedNames;
    /**
     * Holds the table entries still in masked form, one per chunk unpacked in the static
     * initializer, in unpack order. decodeString indexes into it.
     */
    private static final String[] encodedStrings;
    /**
     * Memo of decoded entries, parallel to encodedStrings. A null slot means that entry has not
     * been decoded yet.
     */
    private static final String[] decodedStrings;

  static {
    // Only the low 32 bits, taken as (int) key, are passed to decodeString when the skip set is
    // built below.
    long key = 43933405741348L;
    String[] strings = new String[10];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // The first chunk's length is fixed here. Every later chunk's length is read from the
    // character just before that chunk.
    int chunkLength = 22;
    int position = -1;
    // Each block XORs its characters with a different per-block value, combined with the cycling
    // salt below.
    int chunkKey = 99;
    boolean lastBlock = false;
    // The string table is stored as two blocks of length-prefixed, XOR-masked chunks.
    while (true) {
      // Steps past the length character, so the chunk starts one position after it. On the first
      // pass this moves position from -1 to 0.
      position++;
      // substring needs position + chunkLength to be no more than the block length, so each stored
      // length must match the packed data.
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int i = 0;
      do {
        int salt;
        // The salt cycles through seven values by character index. Characters 0 and 7 use the same
        // salt, for example.
        switch (i % 7) {
          case 0:
            salt = 78;
            break;
          case 1:
            salt = 76;
            break;
          case 2:
            salt = 57;
            break;
          case 3:
            salt = 115;
            break;
          case 4:
            salt = 68;
            break;
          case 5:
            salt = 105;
            break;
          default:
            salt = 88;
            break;
        }
        // XOR is its own inverse, so this one step undoes the masking applied when the block was
        // packed.
        chars[i] = (char) (chars[i] ^ (chunkKey ^ salt));
        i++;
      } while (i < chars.length);
      // Entries are stored in unpack order, and the array has room for ten. A block holding more
      // chunks than that would overflow it.
      strings[count++] = new String(chars).intern();
      // Advances to the next length character. If it is still inside the block, that character
      // becomes the next chunk length and the loop continues with the same block.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // A block is finished here. After the second block the loop ends, and after the first it
      // switches to the second block's settings below.
      if (lastBlock) {
        break;
      }
      // Resets every per-block setting, so the next pass starts reading the second block from its
      // beginning with its own first length and key.
      packed = "";
      packedLength = packed.length();
      chunkLength = 7;
      position = -1;
      chunkKey = 113;
      lastBlock = true;
    }
    // Must be assigned before the first decodeString call below, because decodeString reads both
    // arrays.
    encodedStrings = strings;
    // Same size as the string table, so each index that decodeString can use has its own memo
    // slot.
    decodedStrings = new String[10];
    // Built from decoded entries rather than literals, so the skip set depends on the table and
    // key above being correct. HashSet drops any duplicates.
    skippedNames = new HashSet<>(Arrays.asList(
            decodeString(185332980 - (char) -11760, 185332980 - (char) -12040, (int) key),
            decodeString(185332980 - (char) -11761, 185332980 - (char) -15753, (int) key),
            decodeString(185332980 - (char) -11762, -185332980 - -(char) -26260, (int) key),
            decodeString(185332980 - (char) -11763, -185332980 - -(char) -32535, (int) key),
            decodeString(185332980 - (char) -11764, -185332980 - -31571, (int) key),
            decodeString(185332980 - (char) -11765, 185332980 - (char) -10358, (int) key)));
  }

    /**
     * Looked up by exact, case-sensitive property name. A null name returns false because HashSet
     * allows null lookups.
     */
    public static boolean isSkipped(String name) {
        return skippedNames.contains(name);
    }

    /**
     * The key is cast to int and used for every decodeString call here. A different key selects
     * other table slots or yields other characters, and it can cause an index out of range.
     */
    public static String describe(Object bean, long key) {
        StringBuilder sb = new StringBuilder();
        // A null bean throws NullPointerException here, before any output is built.
        Class<?> beanClass = bean.getClass();

        sb.append(beanClass.getSimpleName()).append("");

        // Uses the cached list, so the properties are introspected only on the first describe call
        // for each class.
        List<PropertyInfo> properties = getProperties(beanClass);
        boolean first = true;
        for (PropertyInfo property : properties) {
            try {
                String propertyName = property.getName();
                Method getter = property.getReadMethod();
                // Write-only properties have no getter and are left out of the output without a
                // separator.
                if (getter == null) continue;
                // The getter runs even when it is marked below, so its side effects and exceptions
                // happen whatever text is finally shown.
                Object value = getter.invoke(bean);

                // The annotation is read from the getter method only, not from a field or setter.
                Annotation marker = getter.getAnnotation(IgnoreMarker.class);
                String stringValue;
                if (marker != null) {
                    // marked properties show a fixed placeholder instead of their value
                    String text = value == null ? "" : value.toString();
                    // A null value or an empty string stays empty. Any other value is replaced by
                    // a decoded placeholder, so its real content never reaches the output.
                    stringValue = text.isEmpty()
                            ? ""
                            : decodeString(790614240 - (char) -31060, 790614240 - (char) -29738, (int) key);
                } else {
                    // Looked up once per property, but after the first success the lookup is
                    // served from handleCache.
                    MethodHandle methodHandle = findMethodHandle(beanClass, key);
                    if (methodHandle != null) {
                        // bindTo supplies the bean as the receiver, so the handle is then called
                        // with the property name and the raw value. Its String result is used as
                        // is.
                        stringValue = (String) methodHandle.bindTo(bean)
                                .invokeWithArguments(Arrays.asList(propertyName, value));
                    } else {
                        // The fallback when the class has no such method. A null value renders as
                        // the text null.
                        stringValue = String.valueOf(value);
                    }
                }

                // The separator is added only before the second and later pairs. A property that
                // fails before this point adds neither a separator nor a pair.
                if (!first) sb.append(decodeString(790614240 - (char) -31063, 790614240 - 22571, (int) key));
                // Cleared only after a pair is actually appended, so a skipped or failed first
                // property does not cause a leading separator.
                first = false;
                // Writes the name, then a decoded delimiter, then the value text.
                sb.append(propertyName)
                        .append(decodeString(790614240 - (char) -31062, -790614240 - -(char) -29655, (int) key))
                        .append(stringValue).append("");

            } catch (ReflectiveOperationException e) {
                // A failing getter, which arrives as InvocationTargetException, or a failed
                // reflective call is logged here. Only that property is left out, and describe
                // goes on with the rest.
                e.printStackTrace();
            } catch (Throwable e) {
                // Catches anything else, including exceptions thrown by the custom method through
                // the handle. They end the whole describe call wrapped in a RuntimeException.
                throw new RuntimeException(e);
            }
        }

        sb.append("");
        return sb.toString();
    }

    /**
     * Returns the shared cached list itself. A caller that changes it changes what every later
     * describe call sees for that class.
     */
    public static List getProperties(Class beanClass)  {
      // A plain get followed by a put, not an atomic compute. Two threads arriving first may both
      // collect the list, and the later put replaces the earlier one.
      List<PropertyInfo> props = propertyCache.get(beanClass);
      // A null result here always means the class was never cached, because collectProperties
      // never returns null.
      if (props == null) {
        props = collectProperties(beanClass);
        propertyCache.put(beanClass, props);
      }

      return props;
    }

    /**
     * Wraps any failure, such as an IntrospectionException, in a RuntimeException, so
     * getProperties and describe see it unchecked.
     */
    private static List collectProperties(Class beanClass) {
        try {
        List<PropertyInfo> props = new ArrayList<>();

        // Introspector includes inherited properties, so names from superclasses also appear, in
        // the order the descriptors come back.
        PropertyDescriptor[] descs = Introspector.getBeanInfo(beanClass).getPropertyDescriptors();
        for (PropertyDescriptor d : descs) {
            String name = d.getName();
            // Filtering happens before caching, so a skipped name is never seen by describe for
            // that class.
            if (!isSkipped(name)) {
                // Stores the name, type, getter and setter. describe uses only the name and the
                // getter.
                props.add(new PropertyInfo(name, d.getPropertyType(), d.getReadMethod(), d.getWriteMethod()));
            }
        }

        return props;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Declares checked exceptions, but both are caught inside. A failed lookup gives null, and
     * describe treats null as "use String.valueOf".
     */
    private static @Nullable MethodHandle findMethodHandle(Class beanClass, long key) throws NoSuchMethodException, IllegalAccessException {
        // A hit returns the cached handle without decoding the method name again.
        MethodHandle methodHandle = handleCache.get(beanClass);
        if (methodHandle == null) {
            try {
                // The lookup has this class's access rights, so only methods that BeanStringifier
                // may access can be found.
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String methodName = decodeString(-1225635570 + -(char) -24115, 1225635570 + (char) -19065, (int) key);
                // The target must take a String and an Object and return a String. A method of the
                // same name with any other signature is not found.
                MethodType methodType = MethodType.methodType(String.class, String.class, Object.class);
                // findVirtual also finds inherited instance methods. A static method with this
                // name and type makes it throw, which ends in the null path below.
                methodHandle = lookup.findVirtual(beanClass, methodName, methodType);
                // Only successful lookups are cached, so a class without the method is looked up
                // again on every call.
                handleCache.put(beanClass, methodHandle);
            } catch (ReflectiveOperationException e) {
                // Failure is not remembered, which keeps the lookup retried on later calls.
                methodHandle = null;
            }
        }
        return methodHandle;
    }

    /**
     * Returns its argument unchanged, without wrapping, logging or throwing it.
     */
    private static Exception passThrough(Exception e) {
        return e;
    }

    /**
     * Maps id and key to a table slot, decodes that slot once with a key stream built from seed
     * and key, and returns the same interned string on every later call for that slot.
     */
    private static String decodeString(int id, int seed, int key) {
        int index;
        // The index is (id ^ key ^ 9156) kept to its low 16 bits. It must land in 0 to 9, or the
        // array access throws ArrayIndexOutOfBoundsException.
        if (decodedStrings[index = (id ^ key ^ 9156) & 65535] == null) {
            // Works on a copy of the characters, so encodedStrings keeps its masked form and is
            // not decoded twice.
            char[] chars = encodedStrings[index].toCharArray();
            int shift;
            int mask;

            // The low byte of the first masked character picks one of 256 offsets. Values 0 to 254
            // have their own case, and 255 falls to the default.
            switch (chars[0] & 255) {
                case 0:
                    shift = 121;
                    break;
                case 1:
                    shift = 124;
                    break;
                case 2:
                    shift = 47;
                    break;
                case 3:
                    shift = 69;
                    break;
                case 4:
                    shift = 224;
                    break;
                case 5:
                    shift = 33;
                    break;
                case 6:
                    shift = 156;
                    break;
                case 7:
                    shift = 35;
                    break;
                case 8:
                    shift = 102;
                    break;
                case 9:
                    shift = 133;
                    break;
                case 10:
                    shift = 82;
                    break;
                case 11:
                    shift = 52;
                    break;
                case 12:
                    shift = 134;
                    break;
                case 13:
                    shift = 217;
                    break;
                case 14:
                    shift = 177;
                    break;
                case 15:
                    shift = 48;
                    break;
                case 16:
                    shift = 19;
                    break;
                case 17:
                    shift = 172;
                    break;
                case 18:
                    shift = 220;
                    break;
                case 19:
                    shift = 168;
                    break;
                case 20:
                    shift = 89;
                    break;
                case 21:
                    shift = 158;
                    break;
                case 22:
                    shift = 32;
                    break;
                case 23:
                    shift = 37;
                    break;
                case 24:
                    shift = 252;
                    break;
                case 25:
                    shift = 14;
                    break;
                case 26:
                    shift = 178;
                    break;
                case 27:
                    shift = 42;
                    break;
                case 28:
                    shift = 130;
                    break;
                case 29:
                    shift = 20;
                    break;
                case 30:
                    shift = 146;
                    break;
                case 31:
                    shift = 94;
                    break;
                case 32:
                    shift = 132;
                    break;
                case 33:
                    shift = 79;
                    break;
                case 34:
                    shift = 115;
                    break;
                case 35:
                    shift = 206;
                    break;
                case 36:
                    shift = 123;
                    break;
                case 37:
                    shift = 92;
                    break;
                case 38:
                    shift = 139;
                    break;
                case 39:
                    shift = 241;
                    break;
                case 40:
                    shift = 90;
                    break;
                case 41:
                    shift = 221;
                    break;
                case 42:
                    shift = 85;
                    break;
                case 43:
                    shift = 175;
                    break;
                case 44:
                    shift = 29;
                    break;
                case 45:
                    shift = 203;
                    break;
                case 46:
                    shift = 58;
                    break;
                case 47:
                    shift = 13;
                    break;
                case 48:
                    shift = 197;
                    break;
                case 49:
                    shift = 21;
                    break;
                case 50:
                    shift = 55;
                    break;
                case 51:
                    shift = 78;
                    break;
                case 52:
                    shift = 7;
                    break;
                case 53:
                    shift = 25;
                    break;
                case 54:
                    shift = 253;
                    break;
                case 55:
                    shift = 195;
                    break;
                case 56:
                    shift = 162;
                    break;
                case 57:
                    shift = 80;
                    break;
                case 58:
                    shift = 171;
                    break;
                case 59:
                    shift = 95;
                    break;
                case 60:
                    shift = 194;
                    break;
                case 61:
                    shift = 219;
                    break;
                case 62:
                    shift = 12;
                    break;
                case 63:
                    shift = 173;
                    break;
                case 64:
                    shift = 45;
                    break;
                case 65:
                    shift = 127;
                    break;
                case 66:
                    shift = 181;
                    break;
                case 67:
                    shift = 122;
                    break;
                case 68:
                    shift = 46;
                    break;
                case 69:
                    shift = 143;
                    break;
                case 70:
                    shift = 182;
                    break;
                case 71:
                    shift = 53;
                    break;
                case 72:
                    shift = 176;
                    break;
                case 73:
                    shift = 88;
                    break;
                case 74:
                    shift = 166;
                    break;
                case 75:
                    shift = 160;
                    break;
                case 76:
                    shift = 151;
                    break;
                case 77:
                    shift = 142;
                    break;
                case 78:
                    shift = 144;
                    break;
                case 79:
                    shift = 50;
                    break;
                case 80:
                    shift = 107;
                    break;
                case 81:
                    shift = 104;
                    break;
                case 82:
                    shift = 41;
                    break;
                case 83:
                    shift = 108;
                    break;
                case 84:
                    shift = 188;
                    break;
                case 85:
                    shift = 125;
                    break;
                case 86:
                    shift = 59;
                    break;
                case 87:
                    shift = 136;
                    break;
                case 88:
                    shift = 232;
                    break;
                case 89:
                    shift = 26;
                    break;
                case 90:
                    shift = 71;
                    break;
                case 91:
                    shift = 239;
                    break;
                case 92:
                    shift = 202;
                    break;
                case 93:
                    shift = 184;
                    break;
                case 94:
                    shift = 245;
                    break;
                case 95:
                    shift = 149;
                    break;
                case 96:
                    shift = 250;
                    break;
                case 97:
                    shift = 236;
                    break;
                case 98:
                    shift = 2;
                    break;
                case 99:
                    shift = 126;
                    break;
                case 100:
                    shift = 67;
                    break;
                case 101:
                    shift = 101;
                    break;
                case 102:
                    shift = 18;
                    break;
                case 103:
                    shift = 27;
                    break;
                case 104:
                    shift = 99;
                    break;
                case 105:
                    shift = 49;
                    break;
                case 106:
                    shift = 38;
                    break;
                case 107:
                    shift = 249;
                    break;
                case 108:
                    shift = 240;
                    break;
                case 109:
                    shift = 246;
                    break;
                case 110:
                    shift = 193;
                    break;
                case 111:
                    shift = 1;
                    break;
                case 112:
                    shift = 100;
                    break;
                case 113:
                    shift = 106;
                    break;
                case 114:
                    shift = 30;
                    break;
                case 115:
                    shift = 248;
                    break;
                case 116:
                    shift = 170;
                    break;
                case 117:
                    shift = 76;
                    break;
                case 118:
                    shift = 147;
                    break;
                case 119:
                    shift = 60;
                    break;
                case 120:
                    shift = 39;
                    break;
                case 121:
                    shift = 222;
                    break;
                case 122:
                    shift = 204;
                    break;
                case 123:
                    shift = 36;
                    break;
                case 124:
                    shift = 66;
                    break;
                case 125:
                    shift = 63;
                    break;
                case 126:
                    shift = 61;
                    break;
                case 127:
                    shift = 164;
                    break;
                case 128:
                    shift = 186;
                    break;
                case 129:
                    shift = 244;
                    break;
                case 130:
                    shift = 23;
                    break;
                case 131:
                    shift = 157;
                    break;
                case 132:
                    shift = 145;
                    break;
                case 133:
                    shift = 169;
                    break;
                case 134:
                    shift = 159;
                    break;
                case 135:
                    shift = 9;
                    break;
                case 136:
                    shift = 183;
                    break;
                case 137:
                    shift = 11;
                    break;
                case 138:
                    shift = 190;
                    break;
                case 139:
                    shift = 179;
                    break;
                case 140:
                    shift = 150;
                    break;
                case 141:
                    shift = 77;
                    break;
                case 142:
                    shift = 153;
                    break;
                case 143:
                    shift = 54;
                    break;
                case 144:
                    shift = 70;
                    break;
                case 145:
                    shift = 56;
                    break;
                case 146:
                    shift = 65;
                    break;
                case 147:
                    shift = 255;
                    break;
                case 148:
                    shift = 87;
                    break;
                case 149:
                    shift = 174;
                    break;
                case 150:
                    shift = 112;
                    break;
                case 151:
                    shift = 154;
                    break;
                case 152:
                    shift = 213;
                    break;
                case 153:
                    shift = 86;
                    break;
                case 154:
                    shift = 207;
                    break;
                case 155:
                    shift = 17;
                    break;
                case 156:
                    shift = 117;
                    break;
                case 157:
                    shift = 98;
                    break;
                case 158:
                    shift = 5;
                    break;
                case 159:
                    shift = 4;
                    break;
                case 160:
                    shift = 208;
                    break;
                case 161:
                    shift = 118;
                    break;
                case 162:
                    shift = 233;
                    break;
                case 163:
                    shift = 40;
                    break;
                case 164:
                    shift = 216;
                    break;
                case 165:
                    shift = 81;
                    break;
                case 166:
                    shift = 129;
                    break;
                case 167:
                    shift = 91;
                    break;
                case 168:
                    shift = 231;
                    break;
                case 169:
                    shift = 138;
                    break;
                case 170:
                    shift = 131;
                    break;
                case 171:
                    shift = 185;
                    break;
                case 172:
                    shift = 10;
                    break;
                case 173:
                    shift = 238;
                    break;
                case 174:
                    shift = 75;
                    break;
                case 175:
                    shift = 62;
                    break;
                case 176:
                    shift = 120;
                    break;
                case 177:
                    shift = 83;
                    break;
                case 178:
                    shift = 200;
                    break;
                case 179:
                    shift = 234;
                    break;
                case 180:
                    shift = 223;
                    break;
                case 181:
                    shift = 24;
                    break;
                case 182:
                    shift = 205;
                    break;
                case 183:
                    shift = 227;
                    break;
                case 184:
                    shift = 229;
                    break;
                case 185:
                    shift = 93;
                    break;
                case 186:
                    shift = 103;
                    break;
                case 187:
                    shift = 64;
                    break;
                case 188:
                    shift = 209;
                    break;
                case 189:
                    shift = 226;
                    break;
                case 190:
                    shift = 84;
                    break;
                case 191:
                    shift = 187;
                    break;
                case 192:
                    shift = 165;
                    break;
                case 193:
                    shift = 97;
                    break;
                case 194:
                    shift = 199;
                    break;
                case 195:
                    shift = 214;
                    break;
                case 196:
                    shift = 113;
                    break;
                case 197:
                    shift = 235;
                    break;
                case 198:
                    shift = 74;
                    break;
                case 199:
                    shift = 43;
                    break;
                case 200:
                    shift = 114;
                    break;
                case 201:
                    shift = 51;
                    break;
                case 202:
                    shift = 140;
                    break;
                case 203:
                    shift = 152;
                    break;
                case 204:
                    shift = 243;
                    break;
                case 205:
                    shift = 198;
                    break;
                case 206:
                    shift = 73;
                    break;
                case 207:
                    shift = 210;
                    break;
                case 208:
                    shift = 212;
                    break;
                case 209:
                    shift = 242;
                    break;
                case 210:
                    shift = 116;
                    break;
                case 211:
                    shift = 110;
                    break;
                case 212:
                    shift = 72;
                    break;
                case 213:
                    shift = 201;
                    break;
                case 214:
                    shift = 57;
                    break;
                case 215:
                    shift = 28;
                    break;
                case 216:
                    shift = 22;
                    break;
                case 217:
                    shift = 34;
                    break;
                case 218:
                    shift = 148;
                    break;
                case 219:
                    shift = 111;
                    break;
                case 220:
                    shift = 247;
                    break;
                case 221:
                    shift = 215;
                    break;
                case 222:
                    shift = 196;
                    break;
                case 223:
                    shift = 31;
                    break;
                case 224:
                    shift = 44;
                    break;
                case 225:
                    shift = 105;
                    break;
                case 226:
                    shift = 192;
                    break;
                case 227:
                    shift = 189;
                    break;
                case 228:
                    shift = 109;
                    break;
                case 229:
                    shift = 128;
                    break;
                case 230:
                    shift = 237;
                    break;
                case 231:
                    shift = 135;
                    break;
                case 232:
                    shift = 254;
                    break;
                case 233:
                    shift = 15;
                    break;
                case 234:
                    shift = 225;
                    break;
                case 235:
                    shift = 191;
                    break;
                case 236:
                    shift = 161;
                    break;
                case 237:
                    shift = 16;
                    break;
                case 238:
                    shift = 230;
                    break;
                case 239:
                    shift = 180;
                    break;
                case 240:
                    shift = 251;
                    break;
                case 241:
                    shift = 218;
                    break;
                case 242:
                    shift = 141;
                    break;
                case 243:
                    shift = 137;
                    break;
                case 244:
                    shift = 211;
                    break;
                case 245:
                    shift = 3;
                    break;
                case 246:
                    shift = 0;
                    break;
                case 247:
                    shift = 228;
                    break;
                case 248:
                    shift = 8;
                    break;
                case 249:
                    shift = 167;
                    break;
                case 250:
                    shift = 68;
                    break;
                case 251:
                    shift = 119;
                    break;
                case 252:
                    shift = 96;
                    break;
                case 253:
                    shift = 163;
                    break;
                case 254:
                    shift = 6;
                    break;
                default:
                    shift = 155;
            }

            // The chosen offset is subtracted from both starting keys below.
            int offset = shift;
            // mask = seed ^ key. Its low byte minus the offset starts the key for even positions.
            // For example, a low byte of 10 and an offset of 33 give -23, which wraps to 233.
            int evenKey = ((mask = seed ^ key) & 255) - offset;
            // Adding 256 once is enough, because both the byte and the offset lie in 0 to 255, so
            // the difference is never below -255.
            if (evenKey < 0) {
                evenKey += 256;
            }

            // Takes bits 8 to 15 of the mask as the starting key for odd positions, wrapped into 0
            // to 255 the same way.
            int oddKey = ((mask & '\uffff') >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Even and odd positions use separate keys, so characters 0, 2, 4… and 1, 3, 5… each
            // form their own chain.
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    // XOR with a key below 256 changes only the low byte of each character. Higher
                    // bits pass through unchanged.
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // The key rotates right by 3 within a byte and is mixed with the just-decoded
                    // character. For example, a key of 1 becomes 32 before the XOR. Each later key
                    // therefore depends on the text already decoded.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
                } else {
                    // Same step for odd positions, using the key chain started from the mask's
                    // second byte.
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
                }
            }

            // Slots are written without locking. Threads racing on the same slot compute equal
            // strings, and intern makes them the same instance.
            decodedStrings[index] = (new String(chars)).intern();
        }

        // Later calls with the same slot return this stored value, even if they pass a different
        // seed.
        return decodedStrings[index];
    }

}
