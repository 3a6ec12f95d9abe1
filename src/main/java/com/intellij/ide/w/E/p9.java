package com.intellij.ide.w.E;

import com.intellij.ide.w.k;
import com.intellij.p.p.w;
import com.jetbrains.codeWithMe.model.s;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public final class p9 extends w implements X {

  private @NotNull final String E;

  private @NotNull final String w;

  private @NotNull final Date r_2;

  private @NotNull final Date s_2;

  private final pW S;

  private static final String[] b;

  private static final String[] c;

  // Unpacks the encoded string table; entries are decrypted lazily by a(int, int, int).
  static {
    String[] decoded = new String[14];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0006';
    int offset = -1;
    int seed = 106;
    boolean secondBlock = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int pos = 0;
      do {
        int mask = switch (pos % 7) {
          case 0 -> 82;
          case 1 -> 107;
          case 2 -> 12;
          case 3 -> 64;
          case 4 -> 41;
          case 5 -> 88;
          default -> 100;
        };
        chars[pos] = (char) (chars[pos] ^ (seed ^ mask));
        pos++;
      } while (pos < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (secondBlock) {
        b = decoded;
        c = new String[14];
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0015';
      offset = -1;
      seed = 122;
      secondBlock = true;
    }
  }


  public p9(@NotNull String productCode,
            @NotNull String user,
            @NotNull long licenseKey,
            @NotNull Date issueDate,
            Date expirationDate) throws k {
    try {
      long modelKey = licenseKey ^ 0x5f21d0631828L;
      long queryKey = licenseKey ^ 0x450389170cccL;
      long errorKey = licenseKey ^ 0x5b666eb66f71L;
      long lookupKey = licenseKey ^ 0x5194a38db586L;
      long charKey = licenseKey ^ 0xf9ad9a7bcd2L;
      long blockKey = licenseKey ^ 0x280e20053638L;
      int blockHigh = (int) (blockKey >>> 32);
      int blockMid = (int) (blockKey << 32 >>> 48);
      int blockLow = (int) (blockKey << 48 >>> 48);
      long passwordKey = licenseKey ^ 0xf3f10d63e55L;
      long verifyKey = licenseKey ^ 0x186c81a82dc6L;
      int verifyHigh = (int) (verifyKey >>> 32);
      int verifyMid = (int) (verifyKey << 32 >>> 48);
      int verifyLow = (int) (verifyKey << 48 >>> 48);
      String flowMarker = r.w();

      E = productCode;
      w = user;
      this.s_2 = issueDate;
      this.r_2 = expirationDate;

      Object[] seedArgs = s.d();
      Method seedMethod = s.d(8171845779474881711L, licenseKey);
      long seed;
      try {
        seed = (Long) seedMethod.invoke(null, seedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Random random = new Random(seed);
      Object[] flagArgs = s.d();
      Method flagMethod = s.d(8351602914083889643L, licenseKey);
      int randomFlag;
      try {
        randomFlag = ((Boolean) flagMethod.invoke(random, flagArgs)) ? 1 : 0;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      int rejected = randomFlag;
      if (licenseKey >= 0L && flowMarker != null && rejected != 0) {
        Object[] factoryArgs = s.a(null, new Class[]{}, s.c(8329750507971617551L, licenseKey).get(null));
        Method factoryMethod = s.d(8218179783730997061L, licenseKey);
        Object factory;
        try {
          factory = factoryMethod.invoke(null, factoryArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Function function = Function.class.cast(factory);
        Object[] applyArgs = s.a(productCode);
        Method applyMethod = s.d(8155578068129182056L, licenseKey);
        Object converted;
        try {
          converted = applyMethod.invoke(function, applyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        pW convertedModel = new pW(converted, modelKey);
        Object[] queryArgs = s.a(queryKey, new pP());
        Method queryMethod = s.d(8192961548491543463L, licenseKey);
        Object answer;
        try {
          answer = queryMethod.invoke(convertedModel, queryArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        rejected = Boolean.TRUE.equals(answer) ? 1 : 0;
      }
      if (rejected != 0) {
        throw new k(errorKey, "");
      }

      pW model = new pW(productCode, modelKey);
      Object[] queryArgs = s.a(queryKey, new pP());
      Method queryMethod = s.d(8192961548491543463L, licenseKey);
      Object state;
      try {
        state = queryMethod.invoke(model, queryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flowMarker != null) {
        if (state != Boolean.TRUE) {
          throw new k(errorKey, "");
        }
        Object[] contentArgs = s.a(queryKey, new l());
        Method contentMethod = s.d(8192961548491543463L, licenseKey);
        try {
          state = contentMethod.invoke(model, contentArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] lookupArgs = s.a(String.valueOf(state), lookupKey);
      Method lookupMethod = s.d(8329798448445299321L, licenseKey);
      Object lookup;
      try {
        lookup = lookupMethod.invoke(null, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] charArgs = s.a(charKey, lookup);
      Method charMethod = s.d(8329892078750879153L, licenseKey);
      char expectedChar;
      try {
        expectedChar = (Character) charMethod.invoke(null, charArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      int check = "".charAt(0);
      if (licenseKey > 0L && flowMarker != null) {
        if (check != expectedChar) {
          // Full verification of the signed license payload.
          int secondCheck = "".charAt(0);
          if (secondCheck != expectedChar) {
            throw new k(errorKey, "");
          }
          Object[] markerArgs = s.a(queryKey, new wx());
          Method markerMethod = s.d(8192961548491543463L, licenseKey);
          Object marker;
          try {
            marker = markerMethod.invoke(model, markerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!Boolean.TRUE.equals(marker)) {
            throw new k(errorKey, "");
          }
          Object[] dataArgs = s.a(queryKey, new W());
          Method dataMethod = s.d(8192961548491543463L, licenseKey);
          Object data;
          try {
            data = dataMethod.invoke(model, dataArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          String text = String.valueOf(data);
          if (!text.startsWith(a(2087551890 + 12367, 2087551890 + 4184, (int) licenseKey))) {
            throw new k(errorKey, "");
          }
          int separator = text.indexOf(58, a(2087551890 + 12366, 2087551890 + 13606, (int) licenseKey).length());
          if (separator <= a(2087551890 + 12366, 2087551890 + 13606, (int) licenseKey).length()) {
            throw new k(errorKey, "");
          }
          Object[] decoderArgs = s.d();
          Method decoderMethod = s.d(8329921768756241614L, licenseKey);
          Object decoder;
          try {
            decoder = decoderMethod.invoke(null, decoderArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] decodeArgs = s.a(text.substring(a(2087551890 + 12366, 2087551890 + 13606, (int) licenseKey).length(), separator)
                  .getBytes(StandardCharsets.UTF_8));
          Method decodeMethod = s.d(8170883492901286723L, licenseKey);
          byte[] decoded;
          try {
            decoded = (byte[]) decodeMethod.invoke(decoder, decodeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          wy block = new wy(blockHigh, (short) blockMid, this, decoded, (short) blockLow);
          Object[] passwordArgs = s.a(passwordKey);
          Method passwordMethod = s.d(8329433107463901369L, licenseKey);
          String password;
          try {
            password = (String) passwordMethod.invoke(null, passwordArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] verifyArgs = s.a(verifyHigh, block, (short) verifyMid, (short) verifyLow,
                  password.getBytes(StandardCharsets.UTF_8));
          Method verifyMethod = s.d(8329494055203273838L, licenseKey);
          boolean valid;
          try {
            valid = (Boolean) verifyMethod.invoke(null, verifyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (licenseKey >= 0L && !valid) {
            throw new k(errorKey, "");
          }
        }
        check = randomFlag;
      }

      if (flowMarker == null || check == 0) {
        if (flowMarker != null) {
          Object[] factoryArgs = s.a(null, new Class[]{}, s.c(8329750507971617551L, licenseKey).get(null));
          Method factoryMethod = s.d(8218179783730997061L, licenseKey);
          Object factory;
          try {
            factory = factoryMethod.invoke(null, factoryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Function function = Function.class.cast(factory);
          Object[] applyArgs = s.a(productCode);
          Method applyMethod = s.d(8155578068129182056L, licenseKey);
          Object converted;
          try {
            converted = applyMethod.invoke(function, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          pW convertedModel = new pW(converted, modelKey);
          Object[] convertedArgs = s.a(queryKey, new pP());
          Method convertedMethod = s.d(8192961548491543463L, licenseKey);
          Object answer;
          try {
            answer = convertedMethod.invoke(convertedModel, convertedArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          check = Boolean.TRUE.equals(answer) ? 1 : 0;
        }
        if (check != 0) {
          throw new k(errorKey, "");
        }
      }
      S = model;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }


  @Override
  public @NotNull String r(long key) {
    try {
      return (String) s.c(-4886615876061639819L, key).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public @NotNull pW p_4(long key) {
    try {
      return (pW) s.c(183762502065340726L, key).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public @NotNull String w_3(long key) {
    try {
      return (String) s.c(-494326541455648780L, key).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public @NotNull Date p(int high, short middle, short low) {
    try {
      long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      return (Date) s.c(-9090553705572368589L, key).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean p(long key) {
    try {
      Object[] args = s.a(key ^ 0x21afb9324bc0L, true);
      Method method = s.d(-3325473059206000756L, key);
      try {
        return (Boolean) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean p(long key, boolean enabled) {
    try {
      long textKey = key ^ 0xb61a5d3633aL;
      long recordKey = key ^ 0x1e9950a40492L;
      int recordHigh = (int) (recordKey >>> 32);
      int recordMid = (int) (recordKey << 32 >>> 48);
      int recordLow = (int) (recordKey << 48 >>> 48);
      long checkKey = key ^ 0x290996f3e54fL;
      String flowMarker = r.w();
      Object checker = s.c(-7342010045789251167L, key).get(this);
      Object[] textArgs = s.a(textKey);
      Method textMethod = s.d(-7342989159344192495L, key);
      String text;
      try {
        text = (String) textMethod.invoke(this, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArgs = s.a(checkKey,
              new ps(text, (Date) s.c(-7342066432595696385L, key).get(this),
                      (Date) s.c(-7343070113680878749L, key).get(this), recordHigh, (short) recordMid,
                      enabled, (short) recordLow));
      Method checkMethod = s.d(-7480387632013166044L, key);
      Object result;
      try {
        result = checkMethod.invoke(checker, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean eq = Boolean.TRUE.equals(result);
      if (flowMarker != null) {
        eq = !eq;
      }
      return eq;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public Date w(int high, short middle, short low) {
    try {
      long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      long textKey = key ^ 0x41362bcd527eL;
      long holderKey = key ^ 0x2273d5d8e972L;
      long parseKey = key ^ 0x635e18edd40bL;
      Object parser = s.c(-6097950221902288667L, key).get(this);
      Object[] textArgs = s.a(textKey);
      Method textMethod = s.d(-6098933738205285035L, key);
      String text;
      try {
        text = (String) textMethod.invoke(this, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] parseArgs = s.a(parseKey, new pR(text, holderKey));
      Method parseMethod = s.d(-6236331807009207456L, key);
      Object result;
      try {
        result = parseMethod.invoke(parser, parseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Date) result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public String E_3(long key) {
    try {
      Object[] args = s.a(key ^ 0xd1ce7f2b69dL);
      Method method = s.d(-6997741033230597615L, key);
      try {
        return (String) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Called reflectively by the feature checks below.
  private char p_7(int high, short middle, short low) {
    try {
      long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      long modelKey = key ^ 0x7bc2a7c368fdL;
      long queryKey = key ^ 0x790dc0f51525L;
      long lookupKey = key ^ 0x6d9aea6fac6fL;
      long charKey = key ^ 0x7f6eee80ababL;
      Object[] modelArgs = s.a(modelKey);
      Method modelMethod = s.d(7652854869844945379L, key);
      Object model;
      try {
        model = modelMethod.invoke(this, modelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] queryArgs = s.a(queryKey, new l());
      Method queryMethod = s.d(7519325897479408206L, key);
      Object content;
      try {
        content = queryMethod.invoke(model, queryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] lookupArgs = s.a(String.valueOf(content), lookupKey);
      Method lookupMethod = s.d(7669735168970359696L, key);
      Object lookup;
      try {
        lookup = lookupMethod.invoke(null, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] charArgs = s.a(lookup, charKey);
      Method charMethod = s.d(7670355671021468285L, key);
      try {
        return (Character) charMethod.invoke(null, charArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean E(int high, short middle, short low) {
    try {
      long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      long charKey = key ^ 0x2cbde7690c57L;
      int charHigh = (int) (charKey >>> 32);
      int charMid = (int) (charKey << 32 >>> 48);
      int charLow = (int) (charKey << 48 >>> 48);
      String flowMarker = r.w();
      Object[] args = s.a(charHigh, (short) charMid, (short) charLow);
      Method method = s.d(7359815472005323697L, key);
      char value;
      try {
        value = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flowMarker != null) {
        value = value == 'E' ? '\u0001' : '\0';
      }
      return (value & 1) != 0;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean k(long key) {
    try {
      long charKey = key ^ 0x3fb3a8f821caL;
      int charHigh = (int) (charKey >>> 32);
      int charMid = (int) (charKey << 32 >>> 48);
      int charLow = (int) (charKey << 48 >>> 48);
      String flowMarker = r.w();
      Object[] args = s.a(charHigh, (short) charMid, (short) charLow);
      Method method = s.d(5457872519914337836L, key);
      char value;
      try {
        value = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flowMarker != null) {
        value = value == 'F' ? '\u0001' : '\0';
      }
      return (value & 1) != 0;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean r_3(long key) {
    try {
      long queryKey = key ^ 0x7a304b5bf4ccL;
      Object model = s.c(-8387774009444808670L, key).get(this);
      Object[] args = s.a(queryKey, new wc());
      Method method = s.d(-8524469476307424345L, key);
      Object result;
      try {
        result = method.invoke(model, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return Boolean.TRUE.equals(result);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean S(long key) {
    try {
      long charKey = key ^ 0x2bad29954d99L;
      int charHigh = (int) (charKey >>> 32);
      int charMid = (int) (charKey << 32 >>> 48);
      int charLow = (int) (charKey << 48 >>> 48);
      String flowMarker = r.w();
      Object[] args = s.a(charHigh, (short) charMid, (short) charLow);
      Method method = s.d(2877050558222523007L, key);
      char value;
      try {
        value = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flowMarker != null) {
        value = value == 'P' ? '\u0001' : '\0';
      }
      return (value & 1) != 0;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean s(long key) {
    try {
      long charKey = key ^ 0x13d5ad92706bL;
      int charHigh = (int) (charKey >>> 32);
      int charMid = (int) (charKey << 32 >>> 48);
      int charLow = (int) (charKey << 48 >>> 48);
      String flowMarker = r.w();
      Object[] args = s.a(charHigh, (short) charMid, (short) charLow);
      Method method = s.d(1882344415380793229L, key);
      char value;
      try {
        value = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flowMarker != null) {
        value = value == 'L' ? '\u0001' : '\0';
      }
      return (value & 1) != 0;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean w(long key) {
    try {
      long charKey = key ^ 0x66c392a7e523L;
      int charHigh = (int) (charKey >>> 32);
      int charMid = (int) (charKey << 32 >>> 48);
      int charLow = (int) (charKey << 48 >>> 48);
      String flowMarker = r.w();
      Object[] args = s.a(charHigh, (short) charMid, (short) charLow);
      Method method = s.d(-8117989755980614971L, key);
      char value;
      try {
        value = (Character) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flowMarker != null) {
        value = value == 'O' ? '\u0001' : '\0';
      }
      return (value & 1) != 0;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public int p_6(long key) {
    return 0;
  }

  @Override
  public Date E(long key) {
    try {
      long contentKey = key ^ 0x48d1ada6a3efL;
      long parseKey = key ^ 0x1dd80f94ebc9L;
      String flowMarker = r.w();
      Object source = s.c(-2541278017822089471L, key).get(this);
      Object[] contentArgs = s.a(contentKey, new l());
      Method contentMethod = s.d(-2409369945114379132L, key);
      Object content;
      try {
        content = contentMethod.invoke(source, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] parseArgs = s.a(parseKey, String.valueOf(content));
      Method parseMethod = s.d(-2542018862892404968L, key);
      Date date;
      try {
        date = (Date) parseMethod.invoke(null, parseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flowMarker == null) {
        return date;
      }
      return date != null ? date : new Date();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Decrypts the string in the given table slot once and caches it.
  private static String a(int id, int seed, int key) {
    int index = (id ^ key ^ 0xffffc338) & 0xffff;
    if (c[index] == null) {
      char[] chars = b[index].toCharArray();
      int offset = switch (chars[0] & 0xff) {
        case 0 -> 46;
        case 1 -> 60;
        case 2 -> 72;
        case 3 -> 179;
        case 4 -> 197;
        case 5 -> 252;
        case 6 -> 5;
        case 7 -> 61;
        case 8 -> 4;
        case 9 -> 96;
        case 10 -> 99;
        case 11 -> 129;
        case 12 -> 156;
        case 13 -> 161;
        case 14 -> 119;
        case 15 -> 200;
        case 16 -> 66;
        case 17 -> 38;
        case 18 -> 163;
        case 19 -> 68;
        case 20 -> 37;
        case 21 -> 220;
        case 22 -> 62;
        case 23 -> 76;
        case 24 -> 79;
        case 25 -> 20;
        case 26 -> 246;
        case 27 -> 187;
        case 28 -> 175;
        case 29 -> 36;
        case 30 -> 248;
        case 31 -> 184;
        case 32 -> 237;
        case 33 -> 194;
        case 34 -> 154;
        case 35 -> 115;
        case 36 -> 204;
        case 37 -> 208;
        case 38 -> 158;
        case 39 -> 143;
        case 40 -> 149;
        case 41 -> 255;
        case 42 -> 225;
        case 43 -> 52;
        case 44 -> 45;
        case 45 -> 136;
        case 46 -> 157;
        case 47 -> 169;
        case 48 -> 105;
        case 49 -> 254;
        case 50 -> 172;
        case 51 -> 140;
        case 52 -> 2;
        case 53 -> 247;
        case 54 -> 74;
        case 55 -> 15;
        case 56 -> 217;
        case 57 -> 118;
        case 58 -> 121;
        case 59 -> 125;
        case 60 -> 213;
        case 61 -> 83;
        case 62 -> 27;
        case 63 -> 190;
        case 64 -> 233;
        case 65 -> 35;
        case 66 -> 146;
        case 67 -> 138;
        case 68 -> 49;
        case 69 -> 63;
        case 70 -> 243;
        case 71 -> 211;
        case 72 -> 203;
        case 73 -> 176;
        case 74 -> 3;
        case 75 -> 231;
        case 76 -> 188;
        case 77 -> 112;
        case 78 -> 25;
        case 79 -> 12;
        case 80 -> 16;
        case 81 -> 216;
        case 82 -> 168;
        case 83 -> 196;
        case 84 -> 64;
        case 85 -> 180;
        case 86 -> 178;
        case 87 -> 19;
        case 88 -> 8;
        case 89 -> 67;
        case 90 -> 137;
        case 91 -> 193;
        case 92 -> 177;
        case 93 -> 186;
        case 94 -> 164;
        case 95 -> 189;
        case 96 -> 56;
        case 97 -> 58;
        case 98 -> 50;
        case 99 -> 92;
        case 100 -> 85;
        case 101 -> 181;
        case 102 -> 242;
        case 103 -> 81;
        case 104 -> 239;
        case 105 -> 241;
        case 106 -> 214;
        case 107 -> 191;
        case 108 -> 207;
        case 109 -> 51;
        case 110 -> 166;
        case 111 -> 128;
        case 112 -> 7;
        case 113 -> 55;
        case 114 -> 134;
        case 115 -> 111;
        case 116 -> 145;
        case 117 -> 235;
        case 118 -> 249;
        case 119 -> 28;
        case 120 -> 127;
        case 121 -> 167;
        case 122 -> 11;
        case 123 -> 117;
        case 124 -> 132;
        case 125 -> 152;
        case 126 -> 110;
        case 127 -> 93;
        case 128 -> 94;
        case 129 -> 238;
        case 130 -> 198;
        case 131 -> 26;
        case 132 -> 106;
        case 133 -> 30;
        case 134 -> 219;
        case 135 -> 245;
        case 136 -> 244;
        case 137 -> 31;
        case 138 -> 234;
        case 139 -> 229;
        case 140 -> 135;
        case 141 -> 124;
        case 142 -> 22;
        case 143 -> 0;
        case 144 -> 109;
        case 145 -> 230;
        case 146 -> 141;
        case 147 -> 120;
        case 148 -> 150;
        case 149 -> 69;
        case 150 -> 144;
        case 151 -> 192;
        case 152 -> 44;
        case 153 -> 48;
        case 154 -> 102;
        case 155 -> 91;
        case 156 -> 29;
        case 157 -> 199;
        case 158 -> 201;
        case 159 -> 224;
        case 160 -> 210;
        case 161 -> 174;
        case 162 -> 87;
        case 163 -> 54;
        case 164 -> 17;
        case 165 -> 103;
        case 166 -> 182;
        case 167 -> 251;
        case 168 -> 104;
        case 169 -> 209;
        case 170 -> 65;
        case 171 -> 1;
        case 172 -> 97;
        case 173 -> 218;
        case 174 -> 41;
        case 175 -> 202;
        case 176 -> 40;
        case 177 -> 223;
        case 178 -> 70;
        case 179 -> 42;
        case 180 -> 6;
        case 181 -> 84;
        case 182 -> 108;
        case 183 -> 98;
        case 184 -> 53;
        case 185 -> 250;
        case 186 -> 43;
        case 187 -> 116;
        case 188 -> 71;
        case 189 -> 221;
        case 190 -> 205;
        case 191 -> 162;
        case 192 -> 240;
        case 193 -> 173;
        case 194 -> 159;
        case 195 -> 9;
        case 196 -> 86;
        case 197 -> 107;
        case 198 -> 222;
        case 199 -> 10;
        case 200 -> 206;
        case 201 -> 78;
        case 202 -> 47;
        case 203 -> 151;
        case 204 -> 14;
        case 205 -> 80;
        case 206 -> 228;
        case 207 -> 183;
        case 208 -> 39;
        case 209 -> 32;
        case 210 -> 122;
        case 211 -> 185;
        case 212 -> 24;
        case 213 -> 171;
        case 214 -> 126;
        case 215 -> 23;
        case 216 -> 33;
        case 217 -> 139;
        case 218 -> 75;
        case 219 -> 89;
        case 220 -> 77;
        case 221 -> 215;
        case 222 -> 165;
        case 223 -> 153;
        case 224 -> 18;
        case 225 -> 82;
        case 226 -> 57;
        case 227 -> 226;
        case 228 -> 123;
        case 229 -> 13;
        case 230 -> 236;
        case 231 -> 34;
        case 232 -> 21;
        case 233 -> 227;
        case 234 -> 253;
        case 235 -> 90;
        case 236 -> 59;
        case 237 -> 133;
        case 238 -> 142;
        case 239 -> 212;
        case 240 -> 232;
        case 241 -> 147;
        case 242 -> 155;
        case 243 -> 95;
        case 244 -> 170;
        case 245 -> 114;
        case 246 -> 148;
        case 247 -> 88;
        case 248 -> 100;
        case 249 -> 113;
        case 250 -> 130;
        case 251 -> 73;
        case 252 -> 101;
        case 253 -> 131;
        case 254 -> 160;
        default -> 195;
      };
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        if (pos % 2 == 0) {
          chars[pos] = (char) (chars[pos] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (chars[pos] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      c[index] = new String(chars).intern();
    }
    return c[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
