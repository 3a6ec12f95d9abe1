/*
 * Builds a failure object from a license server response and keeps a string code beside its
 * message and detail. The static factory p(int, String, short, AbstractResponse, short) packs its
 * three key parts into one long and derives further keys from it with XOR constants. It obtains a
 * code from a reflective target and returns a w when a code comes back, or a plain k with the same
 * message and detail otherwise. The private p(long, AbstractResponse) reads a trial response's
 * rejection reason or a Boolean check result for a license response. Literal strings come from a
 * table that decode fills lazily, and w(int) reports bad arguments and never returns normally.
 */
package com.intellij.ide.w.E;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.jetbrains.ls.responses.TrialRejectedReason;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The int and short parameters of the members below carry a call key that selects
 * reflective targets and encoded strings.
 */
public final class w extends com.intellij.ide.w.k {
  /**
   * Code kept beside the superclass's message and detail; the constructor stores the non-null
   * value it is given unchanged.
   */
  @NotNull
  private final String s_2;
  /**
   * Thirteen raw entries filled once by the static block; decode picks one with the low 16 bits of
   * id ^ key ^ 0xffffe1e5, so every caller's id and key must mix to an index from 0 to 12.
   */
  private static final String[] encodedStrings;
  /**
   * Per-index cache for decode: an entry stays null until its first decode and then holds the
   * interned result.
   */
  private static final String[] decodedStrings;

  // Unpacks the table of encoded strings.
  static {
    // Each pass of the loop below adds one entry, so the two packed parts together must hold
    // thirteen chunks to fill this array exactly.
    String[] strings = new String[13];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    // The first chunk's length is fixed here; every later chunk is preceded by one char giving its
    // own length, which the offset++ at the top of the loop steps over.
    char chunkLength = '\u001e';
    int offset = -1;
    int key = 107;
    boolean secondPart = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int pos = 0;
      do {
        int mask;
        // The mask cycles with period 7 over the chunk position, and positions 5 and 6 share the
        // value 14; each char is XORed with key ^ mask, so the same position decodes differently
        // in the two parts, whose keys are 107 and 115.
        switch (pos % 7) {
          case 0:
            mask = 59;
            break;
          case 1:
            mask = 116;
            break;
          case 2:
            mask = 20;
            break;
          case 3:
            mask = 11;
            break;
          case 4:
            mask = 71;
            break;
          case 5:
            mask = 14;
            break;
          default:
            mask = 14;
            break;
        }
        chars[pos] = (char) (chars[pos] ^ (key ^ mask));
        pos++;
      } while (pos < chars.length);
      strings[count++] = new String(chars).intern();
      // When the offset reaches the end of the current part, the loop switches once to the second
      // part with its own first-chunk length and key, and it stops after that part is spent.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (secondPart) {
        break;
      }
      packed = "";
      packedLength = ""
          .length();
      chunkLength = '\u0011';
      offset = -1;
      key = 115;
      secondPart = true;
    }
    encodedStrings = strings;
    // Sized like the raw table so both arrays share decode's index.
    decodedStrings = new String[13];
  }

  public w(int keyHigh, short keyMid,
           @NlsContexts.DetailedDescription @NotNull String message,
           @NlsContexts.DetailedDescription @Nullable String detail,
           short keyLow, @NotNull String code) {
    // checkArguments runs while the superclass call's arguments are evaluated, so a null message
    // or code is reported before the superclass sees them. The three key parts are packed into one
    // long and XORed with a constant for the superclass.
    super(checkArguments(message, code), detail,
          ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x65a31f3ccf53L);
    this.s_2 = code;
  }

  // Reports null arguments before the superclass constructor runs.
  private static String checkArguments(String message, String code) {
    if (message == null) {
      w(0);
    }
    if (code == null) {
      w(1);
    }
    return message;
  }

  @NotNull
  public String s(int keyHigh, short keyMid, short keyLow) {
    try {
      // Packs the parts as keyHigh in bits 32-63, keyMid in bits 16-31 and keyLow in bits 0-15;
      // the shift left by 48 then unsigned right shift drops sign extension, so keyHigh 1, keyMid
      // -1 and keyLow 3 give 0x1_FFFF_0003.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // The value is read reflectively from this instance through the accessor that s.c returns
      // for this id and key.
      String code = (String) com.jetbrains.codeWithMe.model.s.c(8678711400686341593L, key).get(this);
      if (code == null) {
        // When the read value is null, a static target is invoked with the argument array built
        // from 2; if it returns, the null is returned as is.
        Object[] args = com.jetbrains.codeWithMe.model.s.a(2);
        Method method = com.jetbrains.codeWithMe.model.s.d(8678620876252972505L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          // The target's own exception is rethrown so callers see it instead of the reflective
          // wrapper; the outer catch passes it on through rethrow$ without declaring it.
          throw e.getTargetException();
        }
      }
      return code;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @NlsContexts.DetailedDescription
  @Nullable
  public String E(int keyHigh, short keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // The detail key is this key XORed with a constant, split back into 32-, 16- and 16-bit
      // parts so the target receives the same three-part form as this method.
      long detailKey = key ^ 0x4e92765fe6d1L;
      Object[] args = com.jetbrains.codeWithMe.model.s.a((int) (detailKey >>> 32), (short) (int) (detailKey << 32 >>> 48),
                                                         (short) (int) (detailKey << 48 >>> 48));
      Method method = com.jetbrains.codeWithMe.model.s.d(-6552577580760392212L, key);
      try {
        // The detail comes from an instance target invoked on this, and its String result is
        // returned unchanged.
        return (String) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @NotNull
  public static com.intellij.ide.w.k p(int keyHigh,
                                       @NlsContexts.DetailedDescription @NotNull String message,
                                       short keyMid, @NotNull AbstractResponse response, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // Three keys are derived from one packed key: one is passed with the response to the code
      // lookup, one is split for a new w, and one goes to the fallback k.
      long statusKey = key ^ 0x34c7d83370bbL;
      long resultKey = key ^ 0x5513d2d9ef91L;
      // Unpacks as the packing does in reverse: with resultKey 0x1_FFFF_0003 this gives 1, 0xFFFF
      // (-1 once cast to short) and 3.
      int resultKeyHigh = (int) (resultKey >>> 32);
      int resultKeyMid = (int) (resultKey << 32 >>> 48);
      int resultKeyLow = (int) (resultKey << 48 >>> 48);
      long fallbackKey = key ^ 0x30b0cde520c2L;
      String flag = r.w();
      // A null message invokes a static target with the argument array built from 3 before the
      // response is read.
      if (message == null) {
        Object[] args = com.jetbrains.codeWithMe.model.s.a(3);
        Method method = com.jetbrains.codeWithMe.model.s.d(4315219313342826059L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // A null response is reported this way only when keyHigh is positive and r.w() is non-null.
      if (keyHigh > 0 && flag != null && response == null) {
        Object[] args = com.jetbrains.codeWithMe.model.s.a(4);
        Method method = com.jetbrains.codeWithMe.model.s.d(4315219313342826059L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String statusMessage = response.getMessage();
      // With r.w() non-null, a response message that is empty or only whitespace, such as "  ",
      // becomes a null detail; otherwise the message is used as it stands.
      if (flag != null) {
        statusMessage = StringUtil.isEmptyOrSpaces(statusMessage) ? null : response.getMessage();
      }
      // The code comes from a static target given the status key and the response, so a non-null
      // result is what chooses w over k below.
      Object[] args = com.jetbrains.codeWithMe.model.s.a(statusKey, response);
      Method method = com.jetbrains.codeWithMe.model.s.d(4322744145514081831L, key);
      String code;
      try {
        code = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (code != null) {
        // The w gets the split result key, the caller's message and the filtered detail, and
        // stores the code next to them.
        return new w(resultKeyHigh, (short) resultKeyMid, message, statusMessage, (short) resultKeyLow, code);
      }
      return new com.intellij.ide.w.k(message, statusMessage, fallbackKey);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Nullable
  private static String p(long key, @NotNull AbstractResponse response) {
    try {
      // This derived key travels with a license response to the Boolean check further down.
      long checkKey = key ^ 0x5259b7adb3daL;
      String flag = r.w();
      if (flag != null && response == null) {
        Object[] args = com.jetbrains.codeWithMe.model.s.a(5);
        Method method = com.jetbrains.codeWithMe.model.s.d(5429522411869910768L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // selector starts as 1 for a trial response and 0 otherwise, and is then reused as the
      // license-check result and finally as decode's id.
      int selector = response instanceof ObtainTrialResponse ? 1 : 0;
      // With a positive key and r.w() non-null, a trial response returns its rejection reason's
      // enum name, or null when there is no reason; any other response sets selector to whether it
      // is an ObtainLicenseResponse.
      if (key > 0L && flag != null) {
        if (selector != 0) {
          ObtainTrialResponse trialResponse = (ObtainTrialResponse) response;
          Object[] args = com.jetbrains.codeWithMe.model.s.d();
          Method method = com.jetbrains.codeWithMe.model.s.d(5424074229117437697L, key);
          TrialRejectedReason reason;
          try {
            reason = (TrialRejectedReason) method.invoke(trialResponse, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (reason == null) {
            return null;
          }
          return reason.name();
        }
        selector = response instanceof ObtainLicenseResponse ? 1 : 0;
      }
      // With r.w() non-null, a response that is not a license response yields null; otherwise a
      // static target given the response and the check key returns a Boolean that replaces
      // selector.
      if (flag != null) {
        if (selector == 0) {
          return null;
        }
        Object[] args = com.jetbrains.codeWithMe.model.s.a((ObtainLicenseResponse) response, checkKey);
        Method method = com.jetbrains.codeWithMe.model.s.d(5424302824728617204L, key);
        try {
          selector = ((Boolean) method.invoke(null, args)).booleanValue() ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // With a key of zero or more, a zero selector returns null and a non-zero one becomes
      // 1032433203; with a negative key the raw selector is passed to decode as the id.
      if (key >= 0L) {
        if (selector == 0) {
          return null;
        }
        selector = 1032438390 - 5187;
      }
      // The salt is 1032443527 and the key's low 32 bits complete the decode inputs, so the
      // returned string depends on the key as well as on selector.
      return decode(selector, 1032438390 + 5137, (int) key);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static boolean p(ObtainLicenseResponse response, long key) {
    try {
      try {
        // Three reflective calls are chained: a static target given a decoded string yields a
        // receiver, an instance target on it given the response message yields a state, and a
        // no-argument target on that state yields the Boolean result.
        Object[] args = com.jetbrains.codeWithMe.model.s.a(decode(-1977322020 - 22516, -1977322020 - 23652, (int) key));
        Method method = com.jetbrains.codeWithMe.model.s.d(-539517102424940312L, key);
        Object receiver;
        try {
          receiver = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] messageArgs = com.jetbrains.codeWithMe.model.s.a(response.getMessage());
        Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-127746239034201679L, key);
        Object state;
        try {
          state = messageMethod.invoke(receiver, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] resultArgs = com.jetbrains.codeWithMe.model.s.d();
        Method resultMethod = com.jetbrains.codeWithMe.model.s.d(-127683297598668976L, key);
        try {
          // A null Boolean fails on unboxing inside the inner try, so it ends in the logged path
          // and false like any other failure.
          return (Boolean) resultMethod.invoke(state, resultArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Throwable e) {
        ((Logger) com.jetbrains.codeWithMe.model.s.c(-148466249368619414L, key).get(null)).error(e);
        // Any throwable from the chain is logged as an error with a Logger read reflectively from
        // a static field, and the check reports false instead of propagating.
        return false;
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Reports a null argument or result; index 2 is the result of s(int, short, short).
  private static void w(int index) {
    long key = 60317535266101L;
    String flag = r.w();
    String format;
    // Index 2 has its own format string; every other index shares one.
    if (index == 2) {
      format = decode(985384260 + (char) -16497, -985515330 - -(char) -5531, (int) key);
    } else {
      format = decode(985384260 + (char) -16498, -985384260 + -(char) -15784, (int) key);
    }
    // With r.w() null the array gets index elements; otherwise it holds 2 for index 2 and 3 for
    // every other index.
    int size;
    if (flag == null) {
      size = index;
    } else {
      size = index == 2 ? 2 : 3;
    }
    Object[] args = new Object[size];
    // With r.w() non-null, args[0] is set by index: 1, 2, 4 or 5 have their own strings, and 0 and
    // 3 share the default one.
    if (flag != null) {
      switch (index) {
        case 1:
          args[0] = decode(985384260 + (char) -16495, 985384260 + (char) -14964, (int) key);
          break;
        case 2:
          args[0] = decode(985384260 + (char) -16494, -985515330 - -(char) -12692, (int) key);
          break;
        case 4:
        case 5:
          args[0] = decode(985384260 + (char) -16493, 985384260 + (char) -12087, (int) key);
          break;
        default:
          args[0] = decode(985384260 + (char) -16496, -985515330 - -(char) -7107, (int) key);
          break;
      }
    }
    // With r.w() non-null, the default branch keeps its value; with it null, control falls into
    // case 2, which overwrites args[1].
    switch (index) {
      default:
        args[1] = decode(985384260 + (char) -16492, 985384260 + (char) -11733, (int) key);
        if (flag != null) {
          break;
        }
        // fall through
      case 2:
        args[1] = decode(985384260 + (char) -16491, 985515330 - (char) -1270, (int) key);
    }
    // With r.w() non-null: 0, 1 and 5 take the default value, 3 and 4 take the case 3 and 4 value,
    // 5 takes the case 5 value, and 2 stops at its break, leaving its two-element array unfilled
    // past index 1.
    switch (index) {
      default:
        args[2] = decode(985384260 + (char) -16490, -985515330 - -(char) -10516, (int) key);
        if (flag != null) {
          break;
        }
        // fall through
      case 2:
        if (flag != null) {
          break;
        }
        // fall through
      case 3:
      case 4:
        args[2] = decode(985384260 + (char) -16489, 985515330 - (char) -14016, (int) key);
        if (flag != null) {
          break;
        }
        // fall through
      case 5:
        args[2] = decode(985384260 + (char) -16488, 985515330 - (char) -2153, (int) key);
    }
    // Index 2 reports a bad result with IllegalStateException; every other index reports a bad
    // argument with IllegalArgumentException.
    String message = String.format(format, args);
    RuntimeException exception;
    if (index == 2) {
      exception = new IllegalStateException(message);
    } else {
      exception = new IllegalArgumentException(message);
    }
    throw exception;
  }

  // Decodes the string with the given id once and caches it.
  private static String decode(int id, int salt, int key) {
    // The XOR with the key and a constant, masked to 16 bits, selects a table slot; for example,
    // an id equal to key ^ 0xffffe1e5 maps to slot 0.
    int index = (id ^ key ^ 0xffffe1e5) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int offset;
      // The low byte of the entry's first char picks an offset from a fixed 256-case table, and
      // that offset is subtracted from both starting keys.
      switch (chars[0] & 0xff) {
        case 0: offset = 20; break;
        case 1: offset = 46; break;
        case 2: offset = 13; break;
        case 3: offset = 55; break;
        case 4: offset = 19; break;
        case 5: offset = 18; break;
        case 6: offset = 214; break;
        case 7: offset = 94; break;
        case 8: offset = 104; break;
        case 9: offset = 151; break;
        case 10: offset = 27; break;
        case 11: offset = 6; break;
        case 12: offset = 26; break;
        case 13: offset = 51; break;
        case 14: offset = 203; break;
        case 15: offset = 124; break;
        case 16: offset = 168; break;
        case 17: offset = 194; break;
        case 18: offset = 230; break;
        case 19: offset = 65; break;
        case 20: offset = 183; break;
        case 21: offset = 82; break;
        case 22: offset = 134; break;
        case 23: offset = 139; break;
        case 24: offset = 238; break;
        case 25: offset = 189; break;
        case 26: offset = 216; break;
        case 27: offset = 41; break;
        case 28: offset = 111; break;
        case 29: offset = 64; break;
        case 30: offset = 118; break;
        case 31: offset = 222; break;
        case 32: offset = 236; break;
        case 33: offset = 191; break;
        case 34: offset = 91; break;
        case 35: offset = 145; break;
        case 36: offset = 122; break;
        case 37: offset = 107; break;
        case 38: offset = 96; break;
        case 39: offset = 115; break;
        case 40: offset = 248; break;
        case 41: offset = 85; break;
        case 42: offset = 108; break;
        case 43: offset = 251; break;
        case 44: offset = 218; break;
        case 45: offset = 101; break;
        case 46: offset = 52; break;
        case 47: offset = 89; break;
        case 48: offset = 226; break;
        case 49: offset = 161; break;
        case 50: offset = 241; break;
        case 51: offset = 207; break;
        case 52: offset = 150; break;
        case 53: offset = 210; break;
        case 54: offset = 188; break;
        case 55: offset = 242; break;
        case 56: offset = 249; break;
        case 57: offset = 37; break;
        case 58: offset = 61; break;
        case 59: offset = 87; break;
        case 60: offset = 156; break;
        case 61: offset = 47; break;
        case 62: offset = 232; break;
        case 63: offset = 190; break;
        case 64: offset = 76; break;
        case 65: offset = 209; break;
        case 66: offset = 117; break;
        case 67: offset = 105; break;
        case 68: offset = 202; break;
        case 69: offset = 154; break;
        case 70: offset = 127; break;
        case 71: offset = 170; break;
        case 72: offset = 68; break;
        case 73: offset = 246; break;
        case 74: offset = 193; break;
        case 75: offset = 86; break;
        case 76: offset = 128; break;
        case 77: offset = 42; break;
        case 78: offset = 66; break;
        case 79: offset = 39; break;
        case 80: offset = 174; break;
        case 81: offset = 247; break;
        case 82: offset = 149; break;
        case 83: offset = 45; break;
        case 84: offset = 196; break;
        case 85: offset = 185; break;
        case 86: offset = 132; break;
        case 87: offset = 187; break;
        case 88: offset = 12; break;
        case 89: offset = 148; break;
        case 90: offset = 25; break;
        case 91: offset = 146; break;
        case 92: offset = 211; break;
        case 93: offset = 4; break;
        case 94: offset = 213; break;
        case 95: offset = 204; break;
        case 96: offset = 233; break;
        case 97: offset = 81; break;
        case 98: offset = 71; break;
        case 99: offset = 184; break;
        case 100: offset = 228; break;
        case 101: offset = 147; break;
        case 102: offset = 58; break;
        case 103: offset = 59; break;
        case 104: offset = 182; break;
        case 105: offset = 245; break;
        case 106: offset = 67; break;
        case 107: offset = 10; break;
        case 108: offset = 155; break;
        case 109: offset = 95; break;
        case 110: offset = 141; break;
        case 111: offset = 49; break;
        case 112: offset = 250; break;
        case 113: offset = 102; break;
        case 114: offset = 153; break;
        case 115: offset = 200; break;
        case 116: offset = 142; break;
        case 117: offset = 28; break;
        case 118: offset = 133; break;
        case 119: offset = 74; break;
        case 120: offset = 252; break;
        case 121: offset = 93; break;
        case 122: offset = 240; break;
        case 123: offset = 30; break;
        case 124: offset = 224; break;
        case 125: offset = 1; break;
        case 126: offset = 31; break;
        case 127: offset = 116; break;
        case 128: offset = 129; break;
        case 129: offset = 208; break;
        case 130: offset = 130; break;
        case 131: offset = 181; break;
        case 132: offset = 15; break;
        case 133: offset = 7; break;
        case 134: offset = 23; break;
        case 135: offset = 138; break;
        case 136: offset = 237; break;
        case 137: offset = 32; break;
        case 138: offset = 69; break;
        case 139: offset = 50; break;
        case 140: offset = 63; break;
        case 141: offset = 92; break;
        case 142: offset = 173; break;
        case 143: offset = 152; break;
        case 144: offset = 100; break;
        case 145: offset = 14; break;
        case 146: offset = 231; break;
        case 147: offset = 5; break;
        case 148: offset = 73; break;
        case 149: offset = 244; break;
        case 150: offset = 21; break;
        case 151: offset = 171; break;
        case 152: offset = 90; break;
        case 153: offset = 136; break;
        case 154: offset = 99; break;
        case 155: offset = 70; break;
        case 156: offset = 29; break;
        case 157: offset = 176; break;
        case 158: offset = 217; break;
        case 159: offset = 158; break;
        case 160: offset = 125; break;
        case 161: offset = 175; break;
        case 162: offset = 235; break;
        case 163: offset = 54; break;
        case 164: offset = 167; break;
        case 165: offset = 43; break;
        case 166: offset = 180; break;
        case 167: offset = 178; break;
        case 168: offset = 38; break;
        case 169: offset = 3; break;
        case 170: offset = 57; break;
        case 171: offset = 165; break;
        case 172: offset = 106; break;
        case 173: offset = 119; break;
        case 174: offset = 84; break;
        case 175: offset = 48; break;
        case 176: offset = 22; break;
        case 177: offset = 255; break;
        case 178: offset = 254; break;
        case 179: offset = 243; break;
        case 180: offset = 177; break;
        case 181: offset = 220; break;
        case 182: offset = 110; break;
        case 183: offset = 103; break;
        case 184: offset = 44; break;
        case 185: offset = 120; break;
        case 186: offset = 35; break;
        case 187: offset = 24; break;
        case 188: offset = 135; break;
        case 189: offset = 159; break;
        case 190: offset = 229; break;
        case 191: offset = 160; break;
        case 192: offset = 72; break;
        case 193: offset = 206; break;
        case 194: offset = 143; break;
        case 195: offset = 227; break;
        case 196: offset = 56; break;
        case 197: offset = 239; break;
        case 198: offset = 9; break;
        case 199: offset = 163; break;
        case 200: offset = 60; break;
        case 201: offset = 172; break;
        case 202: offset = 166; break;
        case 203: offset = 121; break;
        case 204: offset = 75; break;
        case 205: offset = 40; break;
        case 206: offset = 113; break;
        case 207: offset = 234; break;
        case 208: offset = 192; break;
        case 209: offset = 53; break;
        case 210: offset = 36; break;
        case 211: offset = 11; break;
        case 212: offset = 164; break;
        case 213: offset = 212; break;
        case 214: offset = 221; break;
        case 215: offset = 169; break;
        case 216: offset = 98; break;
        case 217: offset = 77; break;
        case 218: offset = 195; break;
        case 219: offset = 109; break;
        case 220: offset = 16; break;
        case 221: offset = 144; break;
        case 222: offset = 97; break;
        case 223: offset = 215; break;
        case 224: offset = 201; break;
        case 225: offset = 62; break;
        case 226: offset = 80; break;
        case 227: offset = 162; break;
        case 228: offset = 17; break;
        case 229: offset = 126; break;
        case 230: offset = 179; break;
        case 231: offset = 8; break;
        case 232: offset = 79; break;
        case 233: offset = 112; break;
        case 234: offset = 157; break;
        case 235: offset = 34; break;
        case 236: offset = 253; break;
        case 237: offset = 225; break;
        case 238: offset = 123; break;
        case 239: offset = 78; break;
        case 240: offset = 114; break;
        case 241: offset = 197; break;
        case 242: offset = 205; break;
        case 243: offset = 83; break;
        case 244: offset = 198; break;
        case 245: offset = 137; break;
        case 246: offset = 33; break;
        case 247: offset = 199; break;
        case 248: offset = 131; break;
        case 249: offset = 0; break;
        case 250: offset = 2; break;
        case 251: offset = 88; break;
        case 252: offset = 223; break;
        case 253: offset = 219; break;
        case 254: offset = 140; break;
        default: offset = 186; break;
      }
      int mixed = salt ^ key;
      // Each starting key is one byte of salt ^ key minus the offset, wrapped into 0-255; a low
      // byte of 16 with offset 20 gives -4, which becomes 252.
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys; after each char, its key is rotated
      // right by 3 within 8 bits and XORed with the decoded char, so a key of 0x01 becomes 0x20
      // before the XOR.
      for (int pos = 0; pos < chars.length; pos++) {
        if (pos % 2 == 0) {
          chars[pos] = (char) (chars[pos] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (chars[pos] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // The result is interned and cached, so later calls with the same slot return the same
      // instance without decoding again.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast lets a checked throwable leave without a throws clause; the
    // RuntimeException return type lets callers write throw rethrow$(...) so no return is needed
    // after it.
    throw (T) thrown;
  }
}
