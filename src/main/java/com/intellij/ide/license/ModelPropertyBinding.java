/*
 * Collects string values for an array of descriptors as key/value pairs arrive and hands them back
 * through getValues once a boolean flag has been raised. applyProperty is the filling path: it
 * sets the flag when a reflectively invoked test on a held object accepts the value, and it writes
 * the value into each slot whose descriptor accepts the key. acquire, release, hasReferences and
 * dispose raise or lower integer counters held in the object, and dispose can also empty every
 * slot. Literals compared against come from decryptString, which decodes entries of a table built
 * in the static initializer and caches them. Every method funnels failures through rethrow, so
 * checked exceptions escape without being declared.
 */
package com.intellij.ide.license;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.jetbrains.codeWithMe.model.ReflectionHelper;

import org.jetbrains.annotations.Nullable;

// Own fields are read and written through ReflectionHelper, using field ids combined with the caller's key.
class ModelPropertyBinding implements JsonHandler {
  /**
   * Descriptors assigned as given; this class keeps no copy of the array it was passed.
   */
  final ClassContext[] properties;
  final ClassContext productCode;
  /**
   * Slot array whose length is fixed when the object is built; entries start as null and later
   * hold values or are reset to null.
   */
  private final Object[] values;
  /**
   * These three fields have no direct reads or writes in the code here; any access goes through
   * the id-based lookups in the methods below.
   */
  private int pendingCount;
  private int refCount;
  private boolean released;

  /**
   * The key c is combined with each field id to find the field to read, so the same key must be
   * the one the lookups expect.
   */
  ModelPropertyBinding(ClassContext[] properties, long c, ClassContext productCode) {
    try {
      this.properties = properties;
      this.productCode = productCode;
      // Slot count equals the length of a ClassContext[] field read through the key, which is why
      // the two reference fields are assigned on the lines before this read.
      values = new Object[((ClassContext[]) ReflectionHelper.field(3222618641546006932L, c).get(this)).length];
    }
    catch (Throwable thrown) {
      // rethrow never returns; writing throw here only tells the compiler that the constructor
      // ends at this point, so the final fields need no other assignment.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns null while the flag read first is false; otherwise a one-slot array yields its element
   * and any other length, including zero, yields the array reference itself.
   */
  Object getValues(long c) {
    try {
      // The flag checked here is raised in applyProperty when the invoked test accepts a value;
      // until then callers see null even if slots are filled.
      boolean matched = ReflectionHelper.field(584070530021420800L, c).getBoolean(this);
      if (!matched) {
        return null;
      }
      // a single value is returned unwrapped
      if (((Object[]) ReflectionHelper.field(584328927558459845L, c).get(this)).length == 1) {
        return ((Object[]) ReflectionHelper.field(584328927558459845L, c).get(this))[0];
      }
      // An empty slot array comes back as an empty array, not null, so null means only that the
      // flag is false or that a single slot holds null.
      return (Object[]) ReflectionHelper.field(584328927558459845L, c).get(this);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean applyProperty(String key, String value, long c) {
    try {
      // Both guards return early with no effect: one int field must be exactly 1 and the key
      // non-null, and a second int field must be exactly 2.
      if (ReflectionHelper.field(1335848036645237923L, c).getInt(this) != 1 || key == null) {
        return true;
      }
      if (ReflectionHelper.field(1337071949140838619L, c).getInt(this) != 2) {
        return true;
      }
      // When the key equals the decoded literal, the value is first passed to a method invoked on
      // a held object, and only a true result raises the flag.
      if (key.equals(decryptString(864144510 - 22459, -864144510 - -(char) -27976, (int) c))) {
        Object target = ReflectionHelper.field(1337109729641423594L, c).get(this);
        // The argument array for the invoke call is built from the value here, whereas the slot
        // loop below builds it from the key.
        Object[] kk = ReflectionHelper.arguments(value);
        // The same method id is looked up here and in the slot loop, so one test method is applied
        // both to the held object and to each descriptor.
        Method method = ReflectionHelper.method(1539170936951078625L, c);
        boolean accepted;
        try {
          accepted = ((Boolean) method.invoke(target, kk)).booleanValue();
        }
        catch (InvocationTargetException ex) {
          // Unwrapping makes the invoked method's own exception reach the outer catch and rethrow,
          // instead of the reflection wrapper.
          throw ex.getTargetException();
        }
        if (accepted) {
          ReflectionHelper.field(1335690873814349202L, c).setBoolean(this, true);
        }
      }

      // store the value in every slot whose property accepts the key
      for (int i = 0; i < ((ClassContext[]) ReflectionHelper.field(1335640313645035428L, c).get(this)).length; i++) {
        // Both the loop bound and the descriptor are re-read through the lookup on each pass.
        // Example: with descriptors A, B, C where A and C accept key "k", slots 0 and 2 receive
        // the value and slot 1 keeps its previous content.
        ClassContext r = ((ClassContext[]) ReflectionHelper.field(1335640313645035428L, c).get(this))[i];
        // A later call with the same key overwrites those slots, and several descriptors may take
        // the same value at once.
        Object[] kk = ReflectionHelper.arguments(key);
        Method method = ReflectionHelper.method(1539170936951078625L, c);
        boolean accepted;
        try {
          accepted = ((Boolean) method.invoke(r, kk)).booleanValue();
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (accepted) {
          ((Object[]) ReflectionHelper.field(1335791011016178519L, c).get(this))[i] = value;
        }
      }

      return true;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean acquire(String name, long c) {
    try {
      if (!decryptString(1229567670 + (char) -23338, 1229567670 + 23656, (int) c).equals(name)) return false;
      // Example: a counter at 0 becomes 1 and the method returns true; there is no upper limit, so
      // int overflow is possible after enough calls.
      int count = ReflectionHelper.field(4451678202744495085L, c).getInt(this) + 1;
      ReflectionHelper.field(4451678202744495085L, c).setInt(this, count);
      return true;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean release(int i, short keyMiddle, short keyLow, String name) {
    try {
      // The int i fills bits 32 to 63, and each short is shifted left 48 and then unsigned-shifted
      // right, which drops its sign extension. Example: i = 1, keyMiddle = -1, keyLow = 2 gives
      // 0x00000001FFFF0002L, and (int) c is then 0xFFFF0002.
      long c = 0L |
               ((long) i) << 32 |
               ((long) keyMiddle) << 48 >>> 32 |
               ((long) keyLow) << 48 >>> 48;
      // A non-matching name returns true with no change, which differs from acquire's false on
      // mismatch.
      if (!decryptString(539090910 - (char) -28445, -539090910 - -(char) -15576, (int) c).equals(name)) return true;
      // No floor is enforced, so release calls that outnumber matching acquire calls drive the
      // counter below zero.
      int count = ReflectionHelper.field(2932922039016902297L, c).getInt(this) - 1;
      ReflectionHelper.field(2932922039016902297L, c).setInt(this, count);
      return true;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean hasReferences(long c, String name) {
    try {
      int count = ReflectionHelper.field(5542889622680016569L, c).getInt(this) + 1;
      ReflectionHelper.field(5542889622680016569L, c).setInt(this, count);
      if (name != null) {
        return false;
      }
      // A second int field above 1 makes the answer false regardless of the count just raised.
      if (ReflectionHelper.field(5542688496533318337L, c).getInt(this) > 1) {
        return false;
      }
      // Reads the counter again after the increment. Example: starting at 0, the first and second
      // calls return true and the third, at 3, returns false.
      return ReflectionHelper.field(5542889622680016569L, c).getInt(this) <= 2;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean dispose(@Nullable String name, long c) {
    try {
      // The decrement in finally also runs when the body throws; if the decrement's own lookup
      // throws, that exception replaces the earlier one.
      try {
        if (name == null
            && ReflectionHelper.field(2902203607275163244L, c).getInt(this) == 1
            && ReflectionHelper.field(2900717975595643412L, c).getInt(this) == 2) {
          if (ReflectionHelper.field(2902011124603244381L, c).getBoolean(this)) {
            return false;
          }
          // Every slot is set to null while the array itself stays in place, so its length is
          // unchanged and later applyProperty calls can refill it.
          for (int i = 0; i < ((Object[]) ReflectionHelper.field(2902286986836263320L, c).get(this)).length; i++) {
            ((Object[]) ReflectionHelper.field(2902286986836263320L, c).get(this))[i] = null;
          }
        }
        // True is also returned when the guard fails and nothing was cleared; only the boolean
        // check above yields false.
        return true;
      }
      finally {
        // the counter is decremented on every exit
        int count = ReflectionHelper.field(2900717975595643412L, c).getInt(this) - 1;
        ReflectionHelper.field(2900717975595643412L, c).setInt(this, count);
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes the string at the slot selected by val and val3, caching the result.
  private static String decryptString(int val, int val2, int val3) {
    int i, k, l, m;
    String value;
    // The index keeps 16 bits of the mixed arguments, but both tables hold three entries, so
    // callers must pass arguments that combine to 0, 1 or 2, or the array access throws.
    i = (val ^ val3 ^ 0x62c9) & 0xFFFF;
    int shiftVal1, shiftVal2;
    // The cached entry is checked first; decoding happens once per slot and later calls return the
    // stored string.
    if ((value = decryptedStrings[i]) == null) {
      char[] cArray = encryptedStrings[i].toCharArray();
      // The low 8 bits of the stored string's first character choose a starting offset k; only 255
      // reaches the default branch, since the mask limits the range to 0 to 255.
      switch ((int) ((cArray)[0]) & 0xFF) {
        case 0:
          k = 172;
          break;
        case 1:
          k = 144;
          break;
        case 2:
          k = 219;
          break;
        case 3:
          k = 230;
          break;
        case 4:
          k = 51;
          break;
        case 5:
          k = 159;
          break;
        case 6:
          k = 222;
          break;
        case 7:
          k = 55;
          break;
        case 8:
          k = 229;
          break;
        case 9:
          k = 139;
          break;
        case 10:
          k = 186;
          break;
        case 11:
          k = 156;
          break;
        case 12:
          k = 39;
          break;
        case 13:
          k = 244;
          break;
        case 14:
          k = 184;
          break;
        case 15:
          k = 40;
          break;
        case 16:
          k = 239;
          break;
        case 17:
          k = 162;
          break;
        case 18:
          k = 115;
          break;
        case 19:
          k = 95;
          break;
        case 20:
          k = 74;
          break;
        case 21:
          k = 62;
          break;
        case 22:
          k = 181;
          break;
        case 23:
          k = 88;
          break;
        case 24:
          k = 158;
          break;
        case 25:
          k = 78;
          break;
        case 26:
          k = 228;
          break;
        case 27:
          k = 89;
          break;
        case 28:
          k = 160;
          break;
        case 29:
          k = 20;
          break;
        case 30:
          k = 52;
          break;
        case 31:
          k = 143;
          break;
        case 32:
          k = 236;
          break;
        case 33:
          k = 121;
          break;
        case 34:
          k = 221;
          break;
        case 35:
          k = 234;
          break;
        case 36:
          k = 86;
          break;
        case 37:
          k = 208;
          break;
        case 38:
          k = 169;
          break;
        case 39:
          k = 254;
          break;
        case 40:
          k = 42;
          break;
        case 41:
          k = 15;
          break;
        case 42:
          k = 188;
          break;
        case 43:
          k = 225;
          break;
        case 44:
          k = 33;
          break;
        case 45:
          k = 155;
          break;
        case 46:
          k = 224;
          break;
        case 47:
          k = 136;
          break;
        case 48:
          k = 176;
          break;
        case 49:
          k = 163;
          break;
        case 50:
          k = 190;
          break;
        case 51:
          k = 209;
          break;
        case 52:
          k = 226;
          break;
        case 53:
          k = 250;
          break;
        case 54:
          k = 49;
          break;
        case 55:
          k = 192;
          break;
        case 56:
          k = 125;
          break;
        case 57:
          k = 4;
          break;
        case 58:
          k = 151;
          break;
        case 59:
          k = 241;
          break;
        case 60:
          k = 203;
          break;
        case 61:
          k = 161;
          break;
        case 62:
          k = 103;
          break;
        case 63:
          k = 240;
          break;
        case 64:
          k = 10;
          break;
        case 65:
          k = 65;
          break;
        case 66:
          k = 19;
          break;
        case 67:
          k = 5;
          break;
        case 68:
          k = 238;
          break;
        case 69:
          k = 53;
          break;
        case 70:
          k = 38;
          break;
        case 71:
          k = 175;
          break;
        case 72:
          k = 245;
          break;
        case 73:
          k = 2;
          break;
        case 74:
          k = 231;
          break;
        case 75:
          k = 193;
          break;
        case 76:
          k = 213;
          break;
        case 77:
          k = 150;
          break;
        case 78:
          k = 207;
          break;
        case 79:
          k = 28;
          break;
        case 80:
          k = 206;
          break;
        case 81:
          k = 58;
          break;
        case 82:
          k = 140;
          break;
        case 83:
          k = 24;
          break;
        case 84:
          k = 130;
          break;
        case 85:
          k = 118;
          break;
        case 86:
          k = 166;
          break;
        case 87:
          k = 94;
          break;
        case 88:
          k = 72;
          break;
        case 89:
          k = 126;
          break;
        case 90:
          k = 217;
          break;
        case 91:
          k = 134;
          break;
        case 92:
          k = 73;
          break;
        case 93:
          k = 54;
          break;
        case 94:
          k = 7;
          break;
        case 95:
          k = 122;
          break;
        case 96:
          k = 198;
          break;
        case 97:
          k = 237;
          break;
        case 98:
          k = 76;
          break;
        case 99:
          k = 11;
          break;
        case 100:
          k = 227;
          break;
        case 101:
          k = 178;
          break;
        case 102:
          k = 22;
          break;
        case 103:
          k = 199;
          break;
        case 104:
          k = 23;
          break;
        case 105:
          k = 168;
          break;
        case 106:
          k = 204;
          break;
        case 107:
          k = 145;
          break;
        case 108:
          k = 127;
          break;
        case 109:
          k = 59;
          break;
        case 110:
          k = 18;
          break;
        case 111:
          k = 45;
          break;
        case 112:
          k = 249;
          break;
        case 113:
          k = 57;
          break;
        case 114:
          k = 251;
          break;
        case 115:
          k = 131;
          break;
        case 116:
          k = 102;
          break;
        case 117:
          k = 117;
          break;
        case 118:
          k = 164;
          break;
        case 119:
          k = 83;
          break;
        case 120:
          k = 246;
          break;
        case 121:
          k = 128;
          break;
        case 122:
          k = 21;
          break;
        case 123:
          k = 124;
          break;
        case 124:
          k = 177;
          break;
        case 125:
          k = 235;
          break;
        case 126:
          k = 119;
          break;
        case 127:
          k = 1;
          break;
        case 128:
          k = 46;
          break;
        case 129:
          k = 154;
          break;
        case 130:
          k = 211;
          break;
        case 131:
          k = 252;
          break;
        case 132:
          k = 90;
          break;
        case 133:
          k = 36;
          break;
        case 134:
          k = 27;
          break;
        case 135:
          k = 37;
          break;
        case 136:
          k = 253;
          break;
        case 137:
          k = 75;
          break;
        case 138:
          k = 85;
          break;
        case 139:
          k = 214;
          break;
        case 140:
          k = 191;
          break;
        case 141:
          k = 100;
          break;
        case 142:
          k = 182;
          break;
        case 143:
          k = 82;
          break;
        case 144:
          k = 170;
          break;
        case 145:
          k = 29;
          break;
        case 146:
          k = 137;
          break;
        case 147:
          k = 3;
          break;
        case 148:
          k = 205;
          break;
        case 149:
          k = 98;
          break;
        case 150:
          k = 14;
          break;
        case 151:
          k = 147;
          break;
        case 152:
          k = 16;
          break;
        case 153:
          k = 141;
          break;
        case 154:
          k = 8;
          break;
        case 155:
          k = 6;
          break;
        case 156:
          k = 111;
          break;
        case 157:
          k = 70;
          break;
        case 158:
          k = 99;
          break;
        case 159:
          k = 47;
          break;
        case 160:
          k = 30;
          break;
        case 161:
          k = 56;
          break;
        case 162:
          k = 200;
          break;
        case 163:
          k = 174;
          break;
        case 164:
          k = 194;
          break;
        case 165:
          k = 105;
          break;
        case 166:
          k = 220;
          break;
        case 167:
          k = 247;
          break;
        case 168:
          k = 101;
          break;
        case 169:
          k = 142;
          break;
        case 170:
          k = 81;
          break;
        case 171:
          k = 50;
          break;
        case 172:
          k = 77;
          break;
        case 173:
          k = 171;
          break;
        case 174:
          k = 167;
          break;
        case 175:
          k = 135;
          break;
        case 176:
          k = 108;
          break;
        case 177:
          k = 35;
          break;
        case 178:
          k = 109;
          break;
        case 179:
          k = 34;
          break;
        case 180:
          k = 63;
          break;
        case 181:
          k = 123;
          break;
        case 182:
          k = 12;
          break;
        case 183:
          k = 66;
          break;
        case 184:
          k = 173;
          break;
        case 185:
          k = 104;
          break;
        case 186:
          k = 80;
          break;
        case 187:
          k = 87;
          break;
        case 188:
          k = 202;
          break;
        case 189:
          k = 113;
          break;
        case 190:
          k = 212;
          break;
        case 191:
          k = 179;
          break;
        case 192:
          k = 138;
          break;
        case 193:
          k = 26;
          break;
        case 194:
          k = 110;
          break;
        case 195:
          k = 157;
          break;
        case 196:
          k = 93;
          break;
        case 197:
          k = 13;
          break;
        case 198:
          k = 41;
          break;
        case 199:
          k = 106;
          break;
        case 200:
          k = 242;
          break;
        case 201:
          k = 255;
          break;
        case 202:
          k = 64;
          break;
        case 203:
          k = 183;
          break;
        case 204:
          k = 215;
          break;
        case 205:
          k = 96;
          break;
        case 206:
          k = 133;
          break;
        case 207:
          k = 201;
          break;
        case 208:
          k = 43;
          break;
        case 209:
          k = 149;
          break;
        case 210:
          k = 153;
          break;
        case 211:
          k = 223;
          break;
        case 212:
          k = 148;
          break;
        case 213:
          k = 243;
          break;
        case 214:
          k = 9;
          break;
        case 215:
          k = 116;
          break;
        case 216:
          k = 107;
          break;
        case 217:
          k = 233;
          break;
        case 218:
          k = 114;
          break;
        case 219:
          k = 196;
          break;
        case 220:
          k = 185;
          break;
        case 221:
          k = 132;
          break;
        case 222:
          k = 92;
          break;
        case 223:
          k = 97;
          break;
        case 224:
          k = 232;
          break;
        case 225:
          k = 189;
          break;
        case 226:
          k = 165;
          break;
        case 227:
          k = 218;
          break;
        case 228:
          k = 180;
          break;
        case 229:
          k = 17;
          break;
        case 230:
          k = 32;
          break;
        case 231:
          k = 120;
          break;
        case 232:
          k = 112;
          break;
        case 233:
          k = 197;
          break;
        case 234:
          k = 25;
          break;
        case 235:
          k = 69;
          break;
        case 236:
          k = 187;
          break;
        case 237:
          k = 84;
          break;
        case 238:
          k = 248;
          break;
        case 239:
          k = 195;
          break;
        case 240:
          k = 31;
          break;
        case 241:
          k = 146;
          break;
        case 242:
          k = 216;
          break;
        case 243:
          k = 0;
          break;
        case 244:
          k = 48;
          break;
        case 245:
          k = 152;
          break;
        case 246:
          k = 79;
          break;
        case 247:
          k = 61;
          break;
        case 248:
          k = 210;
          break;
        case 249:
          k = 68;
          break;
        case 250:
          k = 44;
          break;
        case 251:
          k = 91;
          break;
        case 252:
          k = 71;
          break;
        case 253:
          k = 60;
          break;
        case 254:
          k = 67;
          break;
        default:
          k = 129;
      }
      // Two one-byte keys are taken from the low and high bytes of the low 16 bits of val2 XOR
      // val3, and k is subtracted from each.
      m = val2 ^ val3;
      shiftVal1 = ((m & 0xff) - k);
      // Subtraction wraps into 0 to 255. Example: a byte of 10 with k = 30 gives -20, corrected to
      // 236.
      if (shiftVal1 < 0) {
        shiftVal1 = (shiftVal1 + 0x100);
      }
      shiftVal2 = (((m & 0xFFFF) >>> 8) - k);
      if (shiftVal2 < 0) {
        shiftVal2 = (shiftVal2 + 0x100);
      }
      // Even positions use the first key and odd positions the second, starting at position 0, so
      // the character that chose k is decoded too.
      for (l = 0; l < cArray.length; l++) {
        if ((l % 2) == 0) {
          cArray[l] = ((char) ((cArray[l]) ^ (shiftVal1)));
          // The key is rotated right by 3 within 8 bits and XORed with the character just decoded,
          // so each output depends on all earlier ones of the same parity.
          shiftVal1 = ((shiftVal1 >>> 3 | shiftVal1 << 5) ^ cArray[l]) & 0xff;
          continue;
        }
        cArray[l] = ((char) ((cArray[l]) ^ (shiftVal2)));
        shiftVal2 = ((shiftVal2 >>> 3 | shiftVal2 << 5) ^ cArray[l]) & 0xff;
      }
      // Interning makes equal decoded literals the same String instance; two threads reaching an
      // empty slot together may both decode it and store equal results.
      value = new String(cArray).intern();
      decryptedStrings[i] = value;
    }
    return value;
  }

  /**
   * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, propagates
   * unchanged. The RuntimeException return type exists only so callers can write throw
   * rethrow(thrown).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Lazily filled cache, indexed in step with encryptedStrings.
   */
  private static final String[] decryptedStrings;
  /**
   * Holds the unmasked chunks produced by the static initializer; decryptString reads them and
   * never writes them.
   */
  private static final String[] encryptedStrings;

  // Splits the packed table into length-prefixed chunks and unmasks each one.
  static {
    // The three-entry array caps the number of chunks; a table yielding a fourth chunk would
    // overflow it.
    String[] s = new String[3];
    int index = 0;
    String str = "";
    int length = "".length();
    // The first chunk's length comes from this initial value, and each later length is read from
    // the table itself.
    char c = 4;
    int position = -1;
    while (true) {
      position += 1;
      // Position is advanced past the length character before slicing. Example: the first chunk
      // covers positions 0 to 3, position then becomes 4, the length character is read there, and
      // the next chunk starts at 5.
      char[] cArray = str.substring(position, position + c).toCharArray();
      // The seed is the same for every character and every chunk; only the mask changes.
      int seed = 53;
      int i = 0;
      do {
        int mask;
        // The mask cycles through seven fixed characters by position within the chunk, restarting
        // at each chunk.
        switch (i % 7) {
          case 0: {
            mask = '-';
            break;
          }
          case 1: {
            mask = 'F';
            break;
          }
          case 2: {
            mask = 'V';
            break;
          }
          case 3: {
            mask = 'f';
            break;
          }
          case 4: {
            mask = '\\';
            break;
          }
          case 5: {
            mask = 'i';
            break;
          }
          default: {
            mask = '\n';
            break;
          }
        }
        cArray[i] = (char) (cArray[i] ^ (seed ^ mask));
        // The do-while touches index 0 before it checks the length, so a chunk of length zero
        // would throw.
        i++;
      } while (i < cArray.length);
      String decoded = new String(cArray).intern();
      s[index++] = decoded;
      position += c;
      // Reaching or passing the table's end stops the loop before a length character is read
      // beyond it.
      if (position >= length) break;
      c = str.charAt(position);
    }
    encryptedStrings = s;
    // The cache has the same size as the chunk table, so any index valid in one is valid in the
    // other.
    decryptedStrings = new String[3];
  }
}
