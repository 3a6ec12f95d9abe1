package com.intellij.ide.license;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class HardwareIdentifier {
  private static final Logger logger;
  
  static String getHardwareId(String product, long httpClientSeed) {
    try {
      long key = httpClientSeed ^ 0x4b2f8b336ec2L;
      int keyHigh = (int) (key >>> 32);
      int keyMiddle = (int) (key << 32 >>> 48);
      int keyLow = (int) (key << 48 >>> 48);
      String marketplaceToken = MarketplaceTokenManager.getMarketplaceToken();
      String anonymizedMachineId;
      if (marketplaceToken == null) {
        anonymizedMachineId = product;
      } else {
        if (product.isEmpty()) {
          throw new IllegalArgumentException(decryptString(2139193470 + 1712, -2139193470 - 9292, (int)httpClientSeed));
        }
        anonymizedMachineId = MachineIdManager.INSTANCE.getAnonymizedMachineId(product);
      }

      String machineId;
      if (marketplaceToken == null) {
        machineId = anonymizedMachineId;
      } else if (anonymizedMachineId == null) {
        machineId = decryptString(2139193470 + 1713, -2139193470 - 11199, (int)httpClientSeed);
      } else {
        Object marketId = invokeUnwrapped(ReflectionHelper.findMethod(-2326046911825541164L, httpClientSeed), null, ReflectionHelper.packArgs(anonymizedMachineId.getBytes(StandardCharsets.UTF_8)));
        machineId = (String) invokeUnwrapped(ReflectionHelper.findMethod(-2434952200640155376L, httpClientSeed), marketId, ReflectionHelper.emptyArgs());
      }

      boolean isLocalCopy = (Boolean) invokeUnwrapped(ReflectionHelper.findMethod(-2325848439591820769L, httpClientSeed), null, ReflectionHelper.packArgs(keyHigh, (short) keyMiddle, (short) keyLow));
      String licenseId = decryptString(isLocalCopy ? 2139193470 + 1710 : 2139193470 + 1711, isLocalCopy ? 2139193470 + 32395 : -2139193470 - 9227, (int)httpClientSeed);

      return licenseId + machineId;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  private static boolean isVirtualMachine(int productId, short platform, short release) {
    try {
      long key = (long) productId << 32 | (long) platform << 48 >>> 32 | (long) release << 48 >>> 48;
      String marketplaceToken = MarketplaceTokenManager.getMarketplaceToken();
      Pair platformIds = (Pair) invokeUnwrapped(ReflectionHelper.findMethod(-5658296049556117280L, key), null, ReflectionHelper.packArgs(key ^ 0x7c3c02b98df8L));
      Object vendorValue;
      if (marketplaceToken == null) {
        vendorValue = platformIds;
      } else {
        if (platformIds == null) return false;
        vendorValue = platformIds.first;
      }
      String vendorName = (String) vendorValue;
      String modelName = (String) platformIds.second;

      Object vendorMatcher = invokeUnwrapped(ReflectionHelper.findMethod(-5658214349902371620L, key), null, ReflectionHelper.packArgs(
        decryptString(-189658290 - -(char) -8550, 189658290 - 31129, (int) key),
        decryptString(-189658290 - -(char) -8549, 189658290 - (char) -10379, (int) key),
        decryptString(-189658290 - -(char) -8548, 189658290 - (char) -9415, (int) key),
        decryptString(-189658290 - -(char) -8547, -189658290 - -(char) -17999, (int) key),
        decryptString(-189658290 - -(char) -8554, -189658290 - -(char) -28573, (int) key),
        decryptString(-189658290 - -(char) -8553, -189658290 - -(char) -19302, (int) key)));
      boolean matches = (Boolean) invokeUnwrapped(ReflectionHelper.findMethod(-5719801278629132252L, key), vendorMatcher, ReflectionHelper.packArgs(vendorName));
      if (marketplaceToken == null) return matches;
      if (matches) return true;

      Object modelMatcher = invokeUnwrapped(ReflectionHelper.findMethod(-5658156851397917866L, key), null, ReflectionHelper.packArgs(
        decryptString(-189658290 - -(char) -8552, 189658290 - (char) -14479, (int) key),
        decryptString(-189658290 - -(char) -8551, -189658290 - -(char) -31865, (int) key),
        decryptString(-189658290 - -(char) -8558, 189658290 - (char) -20091, (int) key),
        decryptString(-189658290 - -(char) -8557, 189658290 - 30799, (int) key)));
      matches = (Boolean) invokeUnwrapped(ReflectionHelper.findMethod(-5719801278629132252L, key), modelMatcher, ReflectionHelper.packArgs(modelName));
      if (marketplaceToken == null) return matches;
      if (matches) return true;

      matches = vendorName.startsWith(decryptString(-189658290 - -(char) -8556, -189658290 - -(char) -16912, (int) key));
      if (platform < 0 && marketplaceToken != null && release < 0) {
        if (matches) {
          if (modelName.startsWith(decryptString(-189658290 - -(char) -8555, -189658290 - -(char) -14099, (int) key))) return true;
        }
        matches = vendorName.startsWith(decryptString(-189658290 - -(char) -8530, -189658290 - -(char) -29216, (int) key));
      }

      if (release < 0 && marketplaceToken != null) {
        if (matches) {
          if (modelName.startsWith(decryptString(-189658290 - -(char) -8529, -189658290 - -(char) -6473, (int) key))) return true;
          if (modelName.contains(decryptString(-189658290 - -(char) -8528, -189658290 - -(char) -15265, (int) key))) return true;
        }
        matches = modelName.startsWith(decryptString(-189658290 - -(char) -8527, 189658290 - (char) -20146, (int) key));
      }
      return matches;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  private static Pair<String, String> readPlatformIds(long kotlinCH) {
    try {
      long windowsKey = kotlinCH ^ 0x73eeb7f1da83L;
      long linuxKey = kotlinCH ^ 0x661aecee1438L;
      long macKey = kotlinCH ^ 0x56b8d873d73bL;
      try {
        // the switch map over OS values is read reflectively
        switch (((int[]) ReflectionHelper.findField(4360222614751421506L, kotlinCH).get(null))[OS.CURRENT.ordinal()]) {
          case 1: return (Pair<String, String>) invokeUnwrapped(ReflectionHelper.findMethod(4360421552813094727L, kotlinCH), null, ReflectionHelper.packArgs(windowsKey));
          case 2: return (Pair<String, String>) invokeUnwrapped(ReflectionHelper.findMethod(4360398735601294029L, kotlinCH), null, ReflectionHelper.packArgs(linuxKey));
          case 3: return (Pair<String, String>) invokeUnwrapped(ReflectionHelper.findMethod(4360607358266099631L, kotlinCH), null, ReflectionHelper.packArgs(macKey));
          default: return null;
        }
      }
      catch (Throwable t) {
        ((Logger) ReflectionHelper.findField(4360483246424587493L, kotlinCH).get(null)).debug(t);
        return null;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Pair<String, String> queryWindowsIds(long httpClientSeed) throws Exception {
    Ole32.INSTANCE.CoInitializeEx(null, Ole32.COINIT_APARTMENTTHREADED);
    String marketplaceToken = MarketplaceTokenManager.getMarketplaceToken();
    WbemcliUtil.WmiResult<WmiProperty> result = new WbemcliUtil.WmiQuery(decryptString(1107017220 - (char) -127, 1106886150 + (char) -998, (int)httpClientSeed), WmiProperty.class).execute(2000);
    Object vendor;
    if (marketplaceToken == null) {
      vendor = result;
    } else {
      if (result.getResultCount() <= 0) return null;
      vendor = result.getValue((WmiProperty) ReflectionHelper.findField(-1871494700891338062L, httpClientSeed).get(null), 0);
    }
    Object model = result.getValue((WmiProperty) ReflectionHelper.findField(-1871446181145633174L, httpClientSeed).get(null), 0);
    if (marketplaceToken != null && !(vendor instanceof String)) return null;
    if (marketplaceToken != null && !(model instanceof String)) return null;
    return new Pair((String) vendor, (String) model);
  }

  private static Pair<String, String> queryMacIds(long connRequestTimeout) {
    String marketplaceToken = MarketplaceTokenManager.getMarketplaceToken();
    IOKit.IOService service = IOKitUtil.getMatchingService(decryptString(451274010 - 29921, 451274010 - (char) -24595, (int)connRequestTimeout));
    String vendorProperty = marketplaceToken;
    if (connRequestTimeout > 0L) {
      if (marketplaceToken != null && service == null) return null;
      vendorProperty = decryptString(451274010 - 29920, 451274010 - (char) -12208, (int)connRequestTimeout);
    }
    byte[] vendorBytes = service.getByteArrayProperty(vendorProperty);
    String vendor = marketplaceToken != null && vendorBytes == null ? null : Native.toString(vendorBytes, StandardCharsets.UTF_8);
    byte[] modelBytes = service.getByteArrayProperty(decryptString(451274010 - 29919, 451274010 - (char) -25958, (int)connRequestTimeout));
    String model = marketplaceToken != null && modelBytes == null ? null : Native.toString(modelBytes, StandardCharsets.UTF_8);
    service.release();
    String checked = vendor;
    if (connRequestTimeout >= 0L && marketplaceToken != null) {
      if (vendor == null) return null;
      checked = model;
    }
    return checked == null ? null : new Pair(vendor, model);
  }

  private static Pair<String, String> readLinuxIds(long socketTimeout) throws Exception {
    Path dmi = Path.of(decryptString(779604360 + (char) -7761, 779604360 + (char) -2585, (int)socketTimeout));
    String vendor = Files.readString(dmi.resolve(decryptString(779604360 + (char) -7762, 779735430 - (char) -5580, (int)socketTimeout))).trim();
    String model = Files.readString(dmi.resolve(decryptString(779604360 + (char) -7763, 779604360 + (char) -20865, (int)socketTimeout))).trim();
    return new Pair(vendor, model);
  }

  // Invokes the method and rethrows whatever the invoked method threw.
  private static Object invokeUnwrapped(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  
  private static final String[] strings;
  private static final String[] decodedCache;

  // Decodes the length-prefixed chunks of two blobs, each with its own xor key.
  static {
    String[] decoded = new String[27];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = 25;
    int xorKey = 107;
    boolean lastBlob = false;
    int pos = -1;
    while (true) {
      pos++;
      char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
      int j = 0;
      do {
        int mask;
        switch (j % 7) {
          case 0:
            mask = 73;
            break;
          case 1:
            mask = 9;
            break;
          case 2:
            mask = 87;
            break;
          case 3:
            mask = 95;
            break;
          case 4:
            mask = 98;
            break;
          case 5:
            mask = 86;
            break;
          default:
            mask = 78;
            break;
        }
        chars[j] = (char) (chars[j] ^ (xorKey ^ mask));
        j++;
      } while (j < chars.length);
      decoded[count++] = new String(chars).intern();
      pos += chunkLength;
      if (pos < blobLength) {
        chunkLength = blob.charAt(pos);
      } else if (lastBlob) {
        break;
      } else {
        blob = "";
        blobLength = "".length();
        chunkLength = 10;
        xorKey = 98;
        lastBlob = true;
        pos = -1;
      }
    }
    strings = decoded;
    decodedCache = new String[27];
    logger = Logger.getInstance(HardwareIdentifier.class);
  }

  // Decodes the string at the index derived from the arguments and caches it.
  private static String decryptString(int step, int magic1, int magic2) {
    int index = (magic2 ^ step ^ 23348) & 0xFFFF;
    if (decodedCache[index] == null) {
      char[] carr = strings[index].toCharArray();
      int cip;
      switch((carr[0]&0xFF)) {
        case 0:
          cip = 33;
          break;
        case 1:
          cip = 151;
          break;
        case 2:
          cip = 149;
          break;
        case 3:
          cip = 214;
          break;
        case 4:
          cip = 111;
          break;
        case 5:
          cip = 100;
          break;
        case 6:
          cip = 189;
          break;
        case 7:
          cip = 48;
          break;
        case 8:
          cip = 79;
          break;
        case 9:
          cip = 98;
          break;
        case 10:
          cip = 11;
          break;
        case 11:
          cip = 179;
          break;
        case 12:
          cip = 70;
          break;
        case 13:
          cip = 150;
          break;
        case 14:
          cip = 213;
          break;
        case 15:
          cip = 194;
          break;
        case 16:
          cip = 148;
          break;
        case 17:
          cip = 109;
          break;
        case 18:
          cip = 54;
          break;
        case 19:
          cip = 141;
          break;
        case 20:
          cip = 219;
          break;
        case 21:
          cip = 66;
          break;
        case 22:
          cip = 47;
          break;
        case 23:
          cip = 248;
          break;
        case 24:
          cip = 35;
          break;
        case 25:
          cip = 4;
          break;
        case 26:
          cip = 91;
          break;
        case 27:
          cip = 130;
          break;
        case 28:
          cip = 67;
          break;
        case 29:
          cip = 88;
          break;
        case 30:
          cip = 187;
          break;
        case 31:
          cip = 215;
          break;
        case 32:
          cip = 75;
          break;
        case 33:
          cip = 241;
          break;
        case 34:
          cip = 233;
          break;
        case 35:
          cip = 58;
          break;
        case 36:
          cip = 253;
          break;
        case 37:
          cip = 182;
          break;
        case 38:
          cip = 90;
          break;
        case 39:
          cip = 161;
          break;
        case 40:
          cip = 101;
          break;
        case 41:
          cip = 173;
          break;
        case 42:
          cip = 139;
          break;
        case 43:
          cip = 22;
          break;
        case 44:
          cip = 177;
          break;
        case 45:
          cip = 125;
          break;
        case 46:
          cip = 206;
          break;
        case 47:
          cip = 46;
          break;
        case 48:
          cip = 74;
          break;
        case 49:
          cip = 244;
          break;
        case 50:
          cip = 120;
          break;
        case 51:
          cip = 52;
          break;
        case 52:
          cip = 92;
          break;
        case 53:
          cip = 205;
          break;
        case 54:
          cip = 115;
          break;
        case 55:
          cip = 93;
          break;
        case 56:
          cip = 144;
          break;
        case 57:
          cip = 2;
          break;
        case 58:
          cip = 86;
          break;
        case 59:
          cip = 64;
          break;
        case 60:
          cip = 37;
          break;
        case 61:
          cip = 243;
          break;
        case 62:
          cip = 155;
          break;
        case 63:
          cip = 7;
          break;
        case 64:
          cip = 232;
          break;
        case 65:
          cip = 73;
          break;
        case 66:
          cip = 118;
          break;
        case 67:
          cip = 176;
          break;
        case 68:
          cip = 41;
          break;
        case 69:
          cip = 201;
          break;
        case 70:
          cip = 184;
          break;
        case 71:
          cip = 21;
          break;
        case 72:
          cip = 208;
          break;
        case 73:
          cip = 31;
          break;
        case 74:
          cip = 32;
          break;
        case 75:
          cip = 185;
          break;
        case 76:
          cip = 24;
          break;
        case 77:
          cip = 169;
          break;
        case 78:
          cip = 134;
          break;
        case 79:
          cip = 218;
          break;
        case 80:
          cip = 212;
          break;
        case 81:
          cip = 234;
          break;
        case 82:
          cip = 72;
          break;
        case 83:
          cip = 222;
          break;
        case 84:
          cip = 178;
          break;
        case 85:
          cip = 103;
          break;
        case 86:
          cip = 137;
          break;
        case 87:
          cip = 55;
          break;
        case 88:
          cip = 36;
          break;
        case 89:
          cip = 30;
          break;
        case 90:
          cip = 167;
          break;
        case 91:
          cip = 12;
          break;
        case 92:
          cip = 156;
          break;
        case 93:
          cip = 16;
          break;
        case 94:
          cip = 59;
          break;
        case 95:
          cip = 83;
          break;
        case 96:
          cip = 129;
          break;
        case 97:
          cip = 1;
          break;
        case 98:
          cip = 5;
          break;
        case 99:
          cip = 246;
          break;
        case 100:
          cip = 140;
          break;
        case 101:
          cip = 133;
          break;
        case 102:
          cip = 157;
          break;
        case 103:
          cip = 63;
          break;
        case 104:
          cip = 104;
          break;
        case 105:
          cip = 18;
          break;
        case 106:
          cip = 142;
          break;
        case 107:
          cip = 108;
          break;
        case 108:
          cip = 165;
          break;
        case 109:
          cip = 138;
          break;
        case 110:
          cip = 180;
          break;
        case 111:
          cip = 193;
          break;
        case 112:
          cip = 227;
          break;
        case 113:
          cip = 43;
          break;
        case 114:
          cip = 23;
          break;
        case 115:
          cip = 69;
          break;
        case 116:
          cip = 117;
          break;
        case 117:
          cip = 128;
          break;
        case 118:
          cip = 81;
          break;
        case 119:
          cip = 95;
          break;
        case 120:
          cip = 145;
          break;
        case 121:
          cip = 174;
          break;
        case 122:
          cip = 49;
          break;
        case 123:
          cip = 34;
          break;
        case 124:
          cip = 119;
          break;
        case 125:
          cip = 106;
          break;
        case 126:
          cip = 122;
          break;
        case 127:
          cip = 191;
          break;
        case 128:
          cip = 163;
          break;
        case 129:
          cip = 116;
          break;
        case 130:
          cip = 96;
          break;
        case 131:
          cip = 65;
          break;
        case 132:
          cip = 38;
          break;
        case 133:
          cip = 15;
          break;
        case 134:
          cip = 131;
          break;
        case 135:
          cip = 195;
          break;
        case 136:
          cip = 166;
          break;
        case 137:
          cip = 231;
          break;
        case 138:
          cip = 181;
          break;
        case 139:
          cip = 78;
          break;
        case 140:
          cip = 121;
          break;
        case 141:
          cip = 17;
          break;
        case 142:
          cip = 228;
          break;
        case 143:
          cip = 175;
          break;
        case 144:
          cip = 13;
          break;
        case 145:
          cip = 127;
          break;
        case 146:
          cip = 204;
          break;
        case 147:
          cip = 112;
          break;
        case 148:
          cip = 159;
          break;
        case 149:
          cip = 210;
          break;
        case 150:
          cip = 136;
          break;
        case 151:
          cip = 229;
          break;
        case 152:
          cip = 114;
          break;
        case 153:
          cip = 19;
          break;
        case 154:
          cip = 84;
          break;
        case 155:
          cip = 211;
          break;
        case 156:
          cip = 252;
          break;
        case 157:
          cip = 0;
          break;
        case 158:
          cip = 60;
          break;
        case 159:
          cip = 154;
          break;
        case 160:
          cip = 239;
          break;
        case 161:
          cip = 6;
          break;
        case 162:
          cip = 102;
          break;
        case 163:
          cip = 160;
          break;
        case 164:
          cip = 97;
          break;
        case 165:
          cip = 250;
          break;
        case 166:
          cip = 53;
          break;
        case 167:
          cip = 168;
          break;
        case 168:
          cip = 221;
          break;
        case 169:
          cip = 255;
          break;
        case 170:
          cip = 132;
          break;
        case 171:
          cip = 76;
          break;
        case 172:
          cip = 27;
          break;
        case 173:
          cip = 110;
          break;
        case 174:
          cip = 14;
          break;
        case 175:
          cip = 10;
          break;
        case 176:
          cip = 39;
          break;
        case 177:
          cip = 171;
          break;
        case 178:
          cip = 135;
          break;
        case 179:
          cip = 62;
          break;
        case 180:
          cip = 190;
          break;
        case 181:
          cip = 124;
          break;
        case 182:
          cip = 153;
          break;
        case 183:
          cip = 8;
          break;
        case 184:
          cip = 249;
          break;
        case 185:
          cip = 152;
          break;
        case 186:
          cip = 226;
          break;
        case 187:
          cip = 89;
          break;
        case 188:
          cip = 158;
          break;
        case 189:
          cip = 207;
          break;
        case 190:
          cip = 3;
          break;
        case 191:
          cip = 237;
          break;
        case 192:
          cip = 223;
          break;
        case 193:
          cip = 25;
          break;
        case 194:
          cip = 85;
          break;
        case 195:
          cip = 236;
          break;
        case 196:
          cip = 251;
          break;
        case 197:
          cip = 200;
          break;
        case 198:
          cip = 162;
          break;
        case 199:
          cip = 164;
          break;
        case 200:
          cip = 105;
          break;
        case 201:
          cip = 61;
          break;
        case 202:
          cip = 245;
          break;
        case 203:
          cip = 186;
          break;
        case 204:
          cip = 247;
          break;
        case 205:
          cip = 42;
          break;
        case 206:
          cip = 94;
          break;
        case 207:
          cip = 147;
          break;
        case 208:
          cip = 199;
          break;
        case 209:
          cip = 123;
          break;
        case 210:
          cip = 107;
          break;
        case 211:
          cip = 82;
          break;
        case 212:
          cip = 20;
          break;
        case 213:
          cip = 202;
          break;
        case 214:
          cip = 71;
          break;
        case 215:
          cip = 57;
          break;
        case 216:
          cip = 26;
          break;
        case 217:
          cip = 242;
          break;
        case 218:
          cip = 224;
          break;
        case 219:
          cip = 45;
          break;
        case 220:
          cip = 172;
          break;
        case 221:
          cip = 198;
          break;
        case 222:
          cip = 197;
          break;
        case 223:
          cip = 143;
          break;
        case 224:
          cip = 235;
          break;
        case 225:
          cip = 146;
          break;
        case 226:
          cip = 44;
          break;
        case 227:
          cip = 254;
          break;
        case 228:
          cip = 68;
          break;
        case 229:
          cip = 99;
          break;
        case 230:
          cip = 238;
          break;
        case 231:
          cip = 80;
          break;
        case 232:
          cip = 230;
          break;
        case 233:
          cip = 113;
          break;
        case 234:
          cip = 217;
          break;
        case 235:
          cip = 56;
          break;
        case 236:
          cip = 240;
          break;
        case 237:
          cip = 29;
          break;
        case 238:
          cip = 40;
          break;
        case 239:
          cip = 50;
          break;
        case 240:
          cip = 87;
          break;
        case 241:
          cip = 126;
          break;
        case 242:
          cip = 51;
          break;
        case 243:
          cip = 170;
          break;
        case 244:
          cip = 188;
          break;
        case 245:
          cip = 28;
          break;
        case 246:
          cip = 183;
          break;
        case 247:
          cip = 203;
          break;
        case 248:
          cip = 209;
          break;
        case 249:
          cip = 225;
          break;
        case 250:
          cip = 9;
          break;
        case 251:
          cip = 220;
          break;
        case 252:
          cip = 216;
          break;
        case 253:
          cip = 196;
          break;
        case 254:
          cip = 192;
          break;
        default:
          cip = 77;
          break;
      }
      int buf = magic1 ^ magic2, i = 0, gip = (buf & 255) - cip; if (gip < 0) gip += 256;
      int eip = ((buf & 65535) >>> 8) - cip; if (eip < 0) eip += 256;
      while(i < carr.length) {
        if (i % 2 == 0)
        {carr[i] ^= gip;
          gip = ((gip >>> 3) | (gip << 5));
          gip = ((gip ^ carr[i])&255);}
        else {carr[i] ^= eip;
          eip = ((eip >>> 3) | (eip << 5));
          eip = ((eip ^ carr[i])&255);}
        i++;
      }
      decodedCache[index] = new String(carr).intern();
    }
    return decodedCache[index];
  }

}
