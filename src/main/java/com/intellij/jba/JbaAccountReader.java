package com.intellij.jba;

import com.intellij.ide.license.ClientContext;
import com.intellij.ide.license.AbstractAssetResponse;
import com.intellij.ide.license.AssetBundle;
import com.intellij.ide.license.Converter;
import com.intellij.ide.license.assets.LicenseHolder;
import com.intellij.ide.connection.Channel;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.beans.ConfigItem;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JbaAccountReader {
  private static boolean initialized;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // Decodes the two packed string tables into segments; each segment's length is stored before it.
  static {
    String[] strings = new String[23];
    int count = 0;
    setInitialized(false);
    String data = "";
    int dataLength = "".length();
    char segmentLength = '\u0006';
    int position = -1;
    int key = 53;
    boolean secondTable = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: {
            mask = 71;
            break;
          }
          case 1: {
            mask = 87;
            break;
          }
          case 2: {
            mask = 108;
            break;
          }
          case 3: {
            mask = 111;
            break;
          }
          case 4: {
            mask = 98;
            break;
          }
          case 5: {
            mask = 88;
            break;
          }
          default: {
            mask = 101;
          }
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += segmentLength) < dataLength) {
        segmentLength = data.charAt(position);
        continue;
      }
      if (secondTable) {
        break;
      }
      secondTable = true;
      data = "";
      dataLength = "".length();
      segmentLength = '\u001e';
      position = -1;
      key = 100;
    }
    encryptedStrings = strings;
    decryptedStrings = new String[23];
  }

  public static void setInitialized(boolean initialized) {
    JbaAccountReader.initialized = initialized;
  }

  public static boolean isInitialized() {
    return initialized;
  }

  public static boolean isUninitialized() {
    boolean initialized = JbaAccountReader.isInitialized();
    try {
      if (!initialized) return true;
      return false;
    }
    catch (IllegalStateException exception) {
      throw passThrough(exception);
    }
  }

  private static IllegalStateException passThrough(IllegalStateException exception) {
    return exception;
  }

  // Decrypts the table entry selected by the keys once and caches the result.
  private static String decryptString(int indexKey, int cipherKey, int seed) {
    int index = (indexKey ^ seed ^ 0x1761) & 0xffff;
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: {
          offset = 31;
          break;
        }
        case 1: {
          offset = 139;
          break;
        }
        case 2: {
          offset = 154;
          break;
        }
        case 3: {
          offset = 105;
          break;
        }
        case 4: {
          offset = 111;
          break;
        }
        case 5: {
          offset = 0;
          break;
        }
        case 6: {
          offset = 77;
          break;
        }
        case 7: {
          offset = 16;
          break;
        }
        case 8: {
          offset = 92;
          break;
        }
        case 9: {
          offset = 98;
          break;
        }
        case 10: {
          offset = 96;
          break;
        }
        case 11: {
          offset = 50;
          break;
        }
        case 12: {
          offset = 66;
          break;
        }
        case 13: {
          offset = 199;
          break;
        }
        case 14: {
          offset = 59;
          break;
        }
        case 15: {
          offset = 145;
          break;
        }
        case 16: {
          offset = 34;
          break;
        }
        case 17: {
          offset = 212;
          break;
        }
        case 18: {
          offset = 236;
          break;
        }
        case 19: {
          offset = 24;
          break;
        }
        case 20: {
          offset = 58;
          break;
        }
        case 21: {
          offset = 35;
          break;
        }
        case 22: {
          offset = 204;
          break;
        }
        case 23: {
          offset = 89;
          break;
        }
        case 24: {
          offset = 94;
          break;
        }
        case 25: {
          offset = 10;
          break;
        }
        case 26: {
          offset = 107;
          break;
        }
        case 27: {
          offset = 14;
          break;
        }
        case 28: {
          offset = 215;
          break;
        }
        case 29: {
          offset = 233;
          break;
        }
        case 30: {
          offset = 213;
          break;
        }
        case 31: {
          offset = 11;
          break;
        }
        case 32: {
          offset = 53;
          break;
        }
        case 33: {
          offset = 3;
          break;
        }
        case 34: {
          offset = 150;
          break;
        }
        case 35: {
          offset = 186;
          break;
        }
        case 36: {
          offset = 76;
          break;
        }
        case 37: {
          offset = 231;
          break;
        }
        case 38: {
          offset = 242;
          break;
        }
        case 39: {
          offset = 167;
          break;
        }
        case 40: {
          offset = 162;
          break;
        }
        case 41: {
          offset = 45;
          break;
        }
        case 42: {
          offset = 62;
          break;
        }
        case 43: {
          offset = 176;
          break;
        }
        case 44: {
          offset = 203;
          break;
        }
        case 45: {
          offset = 200;
          break;
        }
        case 46: {
          offset = 183;
          break;
        }
        case 47: {
          offset = 100;
          break;
        }
        case 48: {
          offset = 25;
          break;
        }
        case 49: {
          offset = 47;
          break;
        }
        case 50: {
          offset = 174;
          break;
        }
        case 51: {
          offset = 237;
          break;
        }
        case 52: {
          offset = 245;
          break;
        }
        case 53: {
          offset = 80;
          break;
        }
        case 54: {
          offset = 143;
          break;
        }
        case 55: {
          offset = 219;
          break;
        }
        case 56: {
          offset = 160;
          break;
        }
        case 57: {
          offset = 85;
          break;
        }
        case 58: {
          offset = 189;
          break;
        }
        case 59: {
          offset = 175;
          break;
        }
        case 60: {
          offset = 78;
          break;
        }
        case 61: {
          offset = 41;
          break;
        }
        case 62: {
          offset = 157;
          break;
        }
        case 63: {
          offset = 163;
          break;
        }
        case 64: {
          offset = 225;
          break;
        }
        case 65: {
          offset = 44;
          break;
        }
        case 66: {
          offset = 103;
          break;
        }
        case 67: {
          offset = 26;
          break;
        }
        case 68: {
          offset = 129;
          break;
        }
        case 69: {
          offset = 253;
          break;
        }
        case 70: {
          offset = 21;
          break;
        }
        case 71: {
          offset = 5;
          break;
        }
        case 72: {
          offset = 184;
          break;
        }
        case 73: {
          offset = 112;
          break;
        }
        case 74: {
          offset = 251;
          break;
        }
        case 75: {
          offset = 54;
          break;
        }
        case 76: {
          offset = 122;
          break;
        }
        case 77: {
          offset = 127;
          break;
        }
        case 78: {
          offset = 57;
          break;
        }
        case 79: {
          offset = 224;
          break;
        }
        case 80: {
          offset = 205;
          break;
        }
        case 81: {
          offset = 48;
          break;
        }
        case 82: {
          offset = 108;
          break;
        }
        case 83: {
          offset = 166;
          break;
        }
        case 84: {
          offset = 27;
          break;
        }
        case 85: {
          offset = 170;
          break;
        }
        case 86: {
          offset = 86;
          break;
        }
        case 87: {
          offset = 148;
          break;
        }
        case 88: {
          offset = 156;
          break;
        }
        case 89: {
          offset = 238;
          break;
        }
        case 90: {
          offset = 15;
          break;
        }
        case 91: {
          offset = 178;
          break;
        }
        case 92: {
          offset = 250;
          break;
        }
        case 93: {
          offset = 61;
          break;
        }
        case 94: {
          offset = 144;
          break;
        }
        case 95: {
          offset = 118;
          break;
        }
        case 96: {
          offset = 38;
          break;
        }
        case 97: {
          offset = 134;
          break;
        }
        case 98: {
          offset = 36;
          break;
        }
        case 99: {
          offset = 39;
          break;
        }
        case 100: {
          offset = 125;
          break;
        }
        case 101: {
          offset = 102;
          break;
        }
        case 102: {
          offset = 32;
          break;
        }
        case 103: {
          offset = 187;
          break;
        }
        case 104: {
          offset = 206;
          break;
        }
        case 105: {
          offset = 131;
          break;
        }
        case 106: {
          offset = 248;
          break;
        }
        case 107: {
          offset = 99;
          break;
        }
        case 108: {
          offset = 193;
          break;
        }
        case 109: {
          offset = 17;
          break;
        }
        case 110: {
          offset = 153;
          break;
        }
        case 111: {
          offset = 72;
          break;
        }
        case 112: {
          offset = 246;
          break;
        }
        case 113: {
          offset = 63;
          break;
        }
        case 114: {
          offset = 216;
          break;
        }
        case 115: {
          offset = 114;
          break;
        }
        case 116: {
          offset = 6;
          break;
        }
        case 117: {
          offset = 182;
          break;
        }
        case 118: {
          offset = 208;
          break;
        }
        case 119: {
          offset = 95;
          break;
        }
        case 120: {
          offset = 130;
          break;
        }
        case 121: {
          offset = 22;
          break;
        }
        case 122: {
          offset = 19;
          break;
        }
        case 123: {
          offset = 133;
          break;
        }
        case 124: {
          offset = 191;
          break;
        }
        case 125: {
          offset = 151;
          break;
        }
        case 126: {
          offset = 195;
          break;
        }
        case 127: {
          offset = 60;
          break;
        }
        case 128: {
          offset = 185;
          break;
        }
        case 129: {
          offset = 201;
          break;
        }
        case 130: {
          offset = 247;
          break;
        }
        case 131: {
          offset = 142;
          break;
        }
        case 132: {
          offset = 13;
          break;
        }
        case 133: {
          offset = 211;
          break;
        }
        case 134: {
          offset = 42;
          break;
        }
        case 135: {
          offset = 101;
          break;
        }
        case 136: {
          offset = 49;
          break;
        }
        case 137: {
          offset = 227;
          break;
        }
        case 138: {
          offset = 69;
          break;
        }
        case 139: {
          offset = 240;
          break;
        }
        case 140: {
          offset = 179;
          break;
        }
        case 141: {
          offset = 159;
          break;
        }
        case 142: {
          offset = 97;
          break;
        }
        case 143: {
          offset = 75;
          break;
        }
        case 144: {
          offset = 88;
          break;
        }
        case 145: {
          offset = 244;
          break;
        }
        case 146: {
          offset = 126;
          break;
        }
        case 147: {
          offset = 116;
          break;
        }
        case 148: {
          offset = 43;
          break;
        }
        case 149: {
          offset = 4;
          break;
        }
        case 150: {
          offset = 243;
          break;
        }
        case 151: {
          offset = 177;
          break;
        }
        case 152: {
          offset = 165;
          break;
        }
        case 153: {
          offset = 64;
          break;
        }
        case 154: {
          offset = 161;
          break;
        }
        case 155: {
          offset = 202;
          break;
        }
        case 156: {
          offset = 210;
          break;
        }
        case 157: {
          offset = 104;
          break;
        }
        case 158: {
          offset = 152;
          break;
        }
        case 159: {
          offset = 33;
          break;
        }
        case 160: {
          offset = 147;
          break;
        }
        case 161: {
          offset = 124;
          break;
        }
        case 162: {
          offset = 149;
          break;
        }
        case 163: {
          offset = 230;
          break;
        }
        case 164: {
          offset = 169;
          break;
        }
        case 165: {
          offset = 171;
          break;
        }
        case 166: {
          offset = 209;
          break;
        }
        case 167: {
          offset = 255;
          break;
        }
        case 168: {
          offset = 207;
          break;
        }
        case 169: {
          offset = 173;
          break;
        }
        case 170: {
          offset = 79;
          break;
        }
        case 171: {
          offset = 87;
          break;
        }
        case 172: {
          offset = 137;
          break;
        }
        case 173: {
          offset = 198;
          break;
        }
        case 174: {
          offset = 56;
          break;
        }
        case 175: {
          offset = 121;
          break;
        }
        case 176: {
          offset = 128;
          break;
        }
        case 177: {
          offset = 2;
          break;
        }
        case 178: {
          offset = 119;
          break;
        }
        case 179: {
          offset = 9;
          break;
        }
        case 180: {
          offset = 141;
          break;
        }
        case 181: {
          offset = 40;
          break;
        }
        case 182: {
          offset = 234;
          break;
        }
        case 183: {
          offset = 190;
          break;
        }
        case 184: {
          offset = 140;
          break;
        }
        case 185: {
          offset = 180;
          break;
        }
        case 186: {
          offset = 138;
          break;
        }
        case 187: {
          offset = 81;
          break;
        }
        case 188: {
          offset = 117;
          break;
        }
        case 189: {
          offset = 90;
          break;
        }
        case 190: {
          offset = 192;
          break;
        }
        case 191: {
          offset = 67;
          break;
        }
        case 192: {
          offset = 239;
          break;
        }
        case 193: {
          offset = 228;
          break;
        }
        case 194: {
          offset = 158;
          break;
        }
        case 195: {
          offset = 65;
          break;
        }
        case 196: {
          offset = 73;
          break;
        }
        case 197: {
          offset = 172;
          break;
        }
        case 198: {
          offset = 110;
          break;
        }
        case 199: {
          offset = 229;
          break;
        }
        case 200: {
          offset = 82;
          break;
        }
        case 201: {
          offset = 181;
          break;
        }
        case 202: {
          offset = 123;
          break;
        }
        case 203: {
          offset = 113;
          break;
        }
        case 204: {
          offset = 12;
          break;
        }
        case 205: {
          offset = 18;
          break;
        }
        case 206: {
          offset = 146;
          break;
        }
        case 207: {
          offset = 46;
          break;
        }
        case 208: {
          offset = 218;
          break;
        }
        case 209: {
          offset = 223;
          break;
        }
        case 210: {
          offset = 132;
          break;
        }
        case 211: {
          offset = 115;
          break;
        }
        case 212: {
          offset = 7;
          break;
        }
        case 213: {
          offset = 241;
          break;
        }
        case 214: {
          offset = 226;
          break;
        }
        case 215: {
          offset = 168;
          break;
        }
        case 216: {
          offset = 1;
          break;
        }
        case 217: {
          offset = 106;
          break;
        }
        case 218: {
          offset = 221;
          break;
        }
        case 219: {
          offset = 8;
          break;
        }
        case 220: {
          offset = 29;
          break;
        }
        case 221: {
          offset = 188;
          break;
        }
        case 222: {
          offset = 109;
          break;
        }
        case 223: {
          offset = 74;
          break;
        }
        case 224: {
          offset = 20;
          break;
        }
        case 225: {
          offset = 164;
          break;
        }
        case 226: {
          offset = 249;
          break;
        }
        case 227: {
          offset = 120;
          break;
        }
        case 228: {
          offset = 23;
          break;
        }
        case 229: {
          offset = 52;
          break;
        }
        case 230: {
          offset = 155;
          break;
        }
        case 231: {
          offset = 135;
          break;
        }
        case 232: {
          offset = 235;
          break;
        }
        case 233: {
          offset = 196;
          break;
        }
        case 234: {
          offset = 28;
          break;
        }
        case 235: {
          offset = 71;
          break;
        }
        case 236: {
          offset = 51;
          break;
        }
        case 237: {
          offset = 83;
          break;
        }
        case 238: {
          offset = 194;
          break;
        }
        case 239: {
          offset = 254;
          break;
        }
        case 240: {
          offset = 232;
          break;
        }
        case 241: {
          offset = 136;
          break;
        }
        case 242: {
          offset = 197;
          break;
        }
        case 243: {
          offset = 93;
          break;
        }
        case 244: {
          offset = 222;
          break;
        }
        case 245: {
          offset = 252;
          break;
        }
        case 246: {
          offset = 217;
          break;
        }
        case 247: {
          offset = 91;
          break;
        }
        case 248: {
          offset = 220;
          break;
        }
        case 249: {
          offset = 30;
          break;
        }
        case 250: {
          offset = 84;
          break;
        }
        case 251: {
          offset = 68;
          break;
        }
        case 252: {
          offset = 55;
          break;
        }
        case 253: {
          offset = 70;
          break;
        }
        case 254: {
          offset = 214;
          break;
        }
        default: {
          offset = 37;
        }
      }
      int combined = cipherKey ^ seed;
      int evenKey = (combined & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  @Nullable
  public static JBAccountInfoService.JBAData readAccountInfo(@Nullable long key, @Nullable Channel session) {
    try {
      long secondKey = key ^ 0x3e41d9b1ea15L;
      int secondKeyHigh = (int) (secondKey >>> 32);
      int secondKeyMiddle = (int) (secondKey << 32 >>> 48);
      int secondKeyLow = (int) (secondKey << 48 >>> 48);
      long thirdKey = key ^ 0xba38d8e12cdL;
      long fourthKey = key ^ 0x39d3ab529c3dL;
      boolean uninitialized = JbaAccountReader.isUninitialized();
      if (uninitialized && session == null) {
        return null;
      }
      Object[] arguments = ReflectionHelper.noArguments();
      Method method = ReflectionHelper.resolveMethod(488400106905238559L, key);
      String firstValue;
      try {
        firstValue = (String) method.invoke(session, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (firstValue == null) {
        return null;
      }
      arguments = ReflectionHelper.args(secondKeyHigh, (short) secondKeyMiddle, (short) secondKeyLow);
      method = ReflectionHelper.resolveMethod(501472675020190928L, key);
      String secondValue;
      try {
        secondValue = (String) method.invoke(session, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(thirdKey);
      method = ReflectionHelper.resolveMethod(421718285211418152L, key);
      String thirdValue;
      try {
        thirdValue = (String) method.invoke(session, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(fourthKey);
      method = ReflectionHelper.resolveMethod(466579094769467517L, key);
      String fourthValue;
      try {
        fourthValue = (String) method.invoke(session, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new JBAccountInfoService.JBAData(firstValue, secondValue, thirdValue, fourthValue);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.LicenseListResult.LicenseList readLicenseList(@NotNull LicenseHolder licenseHolder, long version) {
    try {
      // with a negative key the holder itself is taken as the asset list
      Object assets = licenseHolder;
      if (version >= 0L) {
        Object[] arguments = ReflectionHelper.noArguments();
        Method method = ReflectionHelper.resolveMethod(-3370527346559779765L, version);
        try {
          assets = method.invoke(licenseHolder, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      @SuppressWarnings("unchecked")
      List<AbstractAssetResponse> list = (List<AbstractAssetResponse>) assets;
      List<JBAccountInfoService.JbaLicense> licenses = ContainerUtil.map(list, asset -> {
        try {
          long key = 70778934160691L;
          Object[] arguments = ReflectionHelper.args(asset, key ^ 0xaea6489867cL);
          Method method = ReflectionHelper.resolveMethod(7566372085502894920L, key);
          try {
            return (JBAccountInfoService.JbaLicense) method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      return new JBAccountInfoService.LicenseListResult.LicenseList(licenses);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.JbaLicense readLicense(@NotNull AbstractAssetResponse response, long randomNumber) {
    try {
      long firstKey = randomNumber ^ 0x557f8f19c2b1L;
      long secondKey = randomNumber ^ 0x4f8296571fedL;
      long kindKey = randomNumber ^ 0x16cc6d388cf9L;
      long licenseeTypeKey = randomNumber ^ 0x272e5e5c48dbL;
      long packKey = randomNumber ^ 0x71cc1cb81f00L;
      long thirdKey = randomNumber ^ 0x76095baf76e8L;
      long dateKey = randomNumber ^ 0x7049f7db4351L;
      int dateKeyHigh = (int) (dateKey >>> 32);
      int dateKeyMiddle = (int) (dateKey << 32 >>> 48);
      int dateKeyLow = (int) (dateKey << 48 >>> 48);
      int uninitialized = JbaAccountReader.isUninitialized() ? 1 : 0;
      Object[] arguments = ReflectionHelper.args(firstKey);
      Method method = ReflectionHelper.resolveMethod(-1524386240522010656L, randomNumber);
      String firstValue;
      try {
        firstValue = (String) method.invoke(response, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(secondKey);
      method = ReflectionHelper.resolveMethod(-1630772279083700552L, randomNumber);
      String secondValue;
      try {
        secondValue = (String) method.invoke(response, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(kindKey, response);
      method = ReflectionHelper.resolveMethod(-1197858086269032748L, randomNumber);
      JBAccountInfoService.LicenseKind licenseKind;
      try {
        licenseKind = (JBAccountInfoService.LicenseKind) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(response, licenseeTypeKey);
      method = ReflectionHelper.resolveMethod(-1197925671558802163L, randomNumber);
      JBAccountInfoService.LicenseeType licenseeType;
      try {
        licenseeType = (JBAccountInfoService.LicenseeType) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(response, packKey);
      method = ReflectionHelper.resolveMethod(-1197692205101355751L, randomNumber);
      JBAccountInfoService.LicensePack licensePack;
      try {
        licensePack = (JBAccountInfoService.LicensePack) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(thirdKey);
      method = ReflectionHelper.resolveMethod(-1574644913473606527L, randomNumber);
      String thirdValue;
      try {
        thirdValue = (String) method.invoke(response, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(dateKeyHigh, (short) dateKeyMiddle, (short) dateKeyLow);
      method = ReflectionHelper.resolveMethod(-1574838802299778028L, randomNumber);
      Date date;
      try {
        date = (Date) method.invoke(response, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Instant instant;
      if (uninitialized != 0 && date == null) {
        instant = Instant.MAX;
      } else {
        instant = date.toInstant();
      }
      JBAccountInfoService.JbaLicense jbaLicense = new JBAccountInfoService.JbaLicense(firstValue, secondValue, licenseKind, licenseeType, licensePack, thirdValue, instant);
      int size = uninitialized;
      if (randomNumber >= 0L) {
        if (size != 0) {
          return jbaLicense;
        }
        size = 3;
      }
      ClientContext.process(new String[size]);
      return jbaLicense;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicensePack readLicensePack(@NotNull AbstractAssetResponse response, long accountId) {
    try {
      long firstKey = accountId ^ 0x19114a8398b6L;
      int firstKeyHigh = (int) (firstKey >>> 32);
      int firstKeyMiddle = (int) (firstKey << 32 >>> 48);
      int firstKeyLow = (int) (firstKey << 48 >>> 48);
      long secondKey = accountId ^ 0x668e3492d2ffL;
      int secondKeyHigh = (int) (secondKey >>> 32);
      int secondKeyMiddle = (int) (secondKey << 32 >>> 48);
      int secondKeyLow = (int) (secondKey << 48 >>> 48);
      long thirdKey = accountId ^ 0x1cfa641e11f0L;
      boolean uninitialized = JbaAccountReader.isUninitialized();
      Object[] arguments = ReflectionHelper.args(firstKeyHigh, (short) firstKeyMiddle, (short) firstKeyLow);
      Method method = ReflectionHelper.resolveMethod(-1117164590017062562L, accountId);
      boolean matches;
      try {
        matches = (Boolean) method.invoke(response, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (accountId > 0L && uninitialized) {
        if (matches) {
          return JBAccountInfoService.LicensePack.ALL_PRODUCTS_PACK;
        }
        arguments = ReflectionHelper.args(secondKeyHigh, (short) secondKeyMiddle, (short) secondKeyLow);
        method = ReflectionHelper.resolveMethod(-1117066628686804320L, accountId);
        try {
          matches = (Boolean) method.invoke(response, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (uninitialized) {
        if (matches) {
          return JBAccountInfoService.LicensePack.DOTULTIMATE;
        }
        arguments = ReflectionHelper.args(thirdKey);
        method = ReflectionHelper.resolveMethod(-1117032298795890258L, accountId);
        try {
          matches = (Boolean) method.invoke(response, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (matches && (accountId <= 0L || uninitialized)) {
        return JBAccountInfoService.LicensePack.STUDENT;
      }
      return JBAccountInfoService.LicensePack.NONE;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseeType readLicenseeType(@NotNull AbstractAssetResponse response, long licenseNumber) {
    try {
      long firstKey = licenseNumber ^ 0x71be626350ffL;
      int firstKeyHigh = (int) (firstKey >>> 32);
      int firstKeyMiddle = (int) (firstKey << 32 >>> 48);
      int firstKeyLow = (int) (firstKey << 48 >>> 48);
      long secondKey = licenseNumber ^ 0x6699580a873dL;
      long thirdKey = licenseNumber ^ 0x7287d967eb6eL;
      long fourthKey = licenseNumber ^ 0x618996f6c6f3L;
      int fourthKeyHigh = (int) (fourthKey >>> 32);
      int fourthKeyMiddle = (int) (fourthKey << 32 >>> 48);
      int fourthKeyLow = (int) (fourthKey << 48 >>> 48);
      long fifthKey = licenseNumber ^ 0x5ee1dc0dbacfL;
      boolean uninitialized = JbaAccountReader.isUninitialized();
      Object[] arguments = ReflectionHelper.args(firstKeyHigh, (short) firstKeyMiddle, (short) firstKeyLow);
      Method method = ReflectionHelper.resolveMethod(-6366779424619714620L, licenseNumber);
      boolean matches;
      try {
        matches = (Boolean) method.invoke(response, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (licenseNumber > 0L && uninitialized) {
        if (matches) {
          return JBAccountInfoService.LicenseeType.COMPANY;
        }
        arguments = ReflectionHelper.args(secondKey);
        method = ReflectionHelper.resolveMethod(-6366550689269883325L, licenseNumber);
        try {
          matches = (Boolean) method.invoke(response, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (matches) {
          return JBAccountInfoService.LicenseeType.INDIVIDUAL;
        }
        arguments = ReflectionHelper.args(thirdKey);
        method = ReflectionHelper.resolveMethod(-6366624718251597778L, licenseNumber);
        try {
          matches = (Boolean) method.invoke(response, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (matches) {
          return JBAccountInfoService.LicenseeType.INDIVIDUAL;
        }
        arguments = ReflectionHelper.args(fourthKeyHigh, (short) fourthKeyMiddle, (short) fourthKeyLow);
        method = ReflectionHelper.resolveMethod(-6366435113081949062L, licenseNumber);
        try {
          matches = (Boolean) method.invoke(response, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (uninitialized) {
        if (matches) {
          return JBAccountInfoService.LicenseeType.STUDENT;
        }
        arguments = ReflectionHelper.args(fifthKey);
        method = ReflectionHelper.resolveMethod(-6366495654095673190L, licenseNumber);
        try {
          matches = (Boolean) method.invoke(response, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (matches && (licenseNumber <= 0L || uninitialized)) {
        return JBAccountInfoService.LicenseeType.CLASSROOM;
      }
      return JBAccountInfoService.LicenseeType.UNKNOWN;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseKind readLicenseKind(@NotNull long id, @NotNull AbstractAssetResponse response) {
    try {
      long bundleKey = id ^ 0x714e538667bL;
      long converterKey = id ^ 0x5db820e1ba3L;
      boolean initialized = JbaAccountReader.isInitialized();
      String licenseString;
      if (initialized || response instanceof AssetBundle) {
        AssetBundle bundle = (AssetBundle) response;
        Object[] arguments = ReflectionHelper.args(bundleKey);
        Method method = ReflectionHelper.resolveMethod(7412830522114678947L, id);
        Object value;
        try {
          value = method.invoke(bundle, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        arguments = ReflectionHelper.args(converterKey, new Converter());
        method = ReflectionHelper.resolveMethod(7411939578604209352L, id);
        Object converted;
        try {
          converted = method.invoke(value, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        licenseString = String.valueOf(converted);
      } else {
        licenseString = "";
      }
      boolean startsWith = licenseString.startsWith(decryptString(-2004191370 - -(char) -1695, 2004191370 - (char) -6235, (int) id));
      if (id > 0L && !initialized) {
        if (startsWith) {
          return JBAccountInfoService.LicenseKind.TRIAL;
        }
        startsWith = licenseString.startsWith(decryptString(-2004191370 - -(char) -1696, 2004191370 - (char) -4099, (int) id));
      }
      if (startsWith) {
        return JBAccountInfoService.LicenseKind.FREE;
      }
      return JBAccountInfoService.LicenseKind.STANDARD;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.JbaServiceConfiguration readServiceConfiguration(long key) throws IOException {
    try {
      long firstKey = key ^ 0x6d4ac31b317bL;
      long secondKey = key ^ 0x6aa05230d550L;
      int secondKeyHigh = (int) (secondKey >>> 32);
      int secondKeyMiddle = (int) (secondKey << 32 >>> 48);
      int secondKeyLow = (int) (secondKey << 48 >>> 48);
      long thirdKey = key ^ 0x7ff996a201a6L;
      long configKey = key ^ 0x23ce6041c51fL;
      long providersKey = key ^ 0x48a88bd2cea9L;
      Object[] arguments = ReflectionHelper.args(firstKey);
      Method method = ReflectionHelper.resolveMethod(-3487205038387033408L, key);
      String firstValue;
      try {
        firstValue = (String) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(secondKeyHigh, (short) secondKeyMiddle, (short) secondKeyLow);
      method = ReflectionHelper.resolveMethod(-3632681959818840246L, key);
      String secondValue;
      try {
        secondValue = (String) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(thirdKey);
      method = ReflectionHelper.resolveMethod(-4025103278976718525L, key);
      String thirdValue;
      try {
        thirdValue = (String) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(configKey);
      method = ReflectionHelper.resolveMethod(-3549842374610815113L, key);
      Object config;
      try {
        config = method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(providersKey);
      method = ReflectionHelper.resolveMethod(-3518303859690524585L, key);
      List<ConfigItem> items;
      try {
        @SuppressWarnings("unchecked")
        List<ConfigItem> result = (List<ConfigItem>) method.invoke(config, arguments);
        items = result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      List<JBAccountInfoService.JbaOAuthProvider> providers = ContainerUtil.map(items, configItem -> readOAuthProvider(configItem));
      return new JBAccountInfoService.JbaServiceConfiguration(firstValue, secondValue, thirdValue, providers);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.JbaOAuthProvider readOAuthProvider(@NotNull ConfigItem configItem) {
    try {
      long key = 72570661104314L;
      long firstKey = key ^ 0x6b4e2f6714caL;
      long secondKey = key ^ 0x705554a00dc8L;
      long thirdKey = key ^ 0x1d0bff6c9c63L;
      int thirdKeyHigh = (int) (thirdKey >>> 32);
      int thirdKeyMiddle = (int) (thirdKey << 32 >>> 48);
      int thirdKeyLow = (int) (thirdKey << 48 >>> 48);
      long fourthKey = key ^ 0x20dde59f7e8aL;
      Object[] arguments = ReflectionHelper.args(firstKey);
      Method method = ReflectionHelper.resolveMethod(-1449174675615903379L, key);
      String firstValue;
      try {
        firstValue = (String) method.invoke(configItem, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(secondKey);
      method = ReflectionHelper.resolveMethod(-1644138382470905402L, key);
      String secondValue;
      try {
        secondValue = (String) method.invoke(configItem, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(thirdKeyHigh, (short) thirdKeyMiddle, (short) thirdKeyLow);
      method = ReflectionHelper.resolveMethod(-1644013985528935154L, key);
      String thirdValue;
      try {
        thirdValue = (String) method.invoke(configItem, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = ReflectionHelper.args(fourthKey);
      method = ReflectionHelper.resolveMethod(-1644181101927947341L, key);
      String fourthValue;
      try {
        fourthValue = (String) method.invoke(configItem, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new JBAccountInfoService.JbaOAuthProvider(firstValue, secondValue, thirdValue, fourthValue);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  private static String readConfigValue(long key) {
    try {
      long valueKey = key ^ 0x705483e85f6eL;
      int valueKeyHigh = (int) (valueKey >>> 32);
      int valueKeyMiddle = (int) (valueKey << 32 >>> 48);
      int valueKeyLow = (int) (valueKey << 48 >>> 48);
      try {
        Object[] arguments = ReflectionHelper.args(valueKeyHigh, (short) valueKeyMiddle, (short) valueKeyLow);
        Method method = ReflectionHelper.resolveMethod(-3920256495901199193L, key);
        try {
          return (String) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (IOException ignored) {
        return null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void notifyAuthStateChanged(@Nullable JBAccountInfoService.JBAData data, long key) {
    boolean uninitialized = JbaAccountReader.isUninitialized();
    Application application = ApplicationManager.getApplication();
    Object listener = application;
    if (uninitialized) {
      if (application == null) {
        return;
      }
      listener = application.getMessageBus().syncPublisher(JBAccountInfoService.AuthStateListener.TOPIC);
    }
    ((JBAccountInfoService.AuthStateListener) listener).authStateChanged(data);
  }

  @NotNull
  public static ClientContext resolveSession(long key) {
    try {
      long checkKey = key ^ 0x8a4d712a5c3L;
      long contextKey = key ^ 0x6cf3c91fd394L;
      int contextKeyHigh = (int) (contextKey >>> 32);
      int contextKeyMiddle = (int) (contextKey << 32 >>> 48);
      int contextKeyLow = (int) (contextKey << 48 >>> 48);
      Object[] arguments = ReflectionHelper.args(checkKey);
      Method method = ReflectionHelper.resolveMethod(-8776029993664538769L, key);
      boolean available;
      try {
        available = (Boolean) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!available) {
        throw new IllegalStateException(decryptString(-517857570 + -(char) -29803, -517857570 + -(char) -27989, (int) key));
      }
      arguments = ReflectionHelper.args(contextKeyHigh, (short) contextKeyMiddle, (short) contextKeyLow);
      method = ReflectionHelper.resolveMethod(-8836336003216129123L, key);
      try {
        return (ClientContext) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void validateName(@NotNull int keyHigh, short keyMiddle, @NotNull String name, short keyLow) {
    long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    boolean initialized = JbaAccountReader.isInitialized();
    char[] chars = name.toCharArray();
    int index = 0;
    while (index < chars.length) {
      char c = chars[index];
      if (keyMiddle > 0 && !initialized) {
        if (!(c == '_' || Character.isLetterOrDigit(c))) {
          throw new IllegalArgumentException(decryptString(72743850 - (char) -28722, -72743850 - -(char) -27332, (int) key) + name);
        }
        index++;
      }
      if (initialized) {
        break;
      }
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
