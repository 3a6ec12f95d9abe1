package com.intellij.ide.w.S;

import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.jetbrains.codeWithMe.model.s;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class E {
  private static final AtomicInteger counter;
  private final long sessionKey;
  private final int salt;
  private volatile p pendingRequest;
  private volatile w currentWidget;
  private static int controlFlag;
  private static final String[] encodedStrings;
  private static final String[] decodedCache;

  // Fills the encoded string table used by decodeString.
  static {
    String[] strings = new String[15];
    int stored = 0;
    String packed = "";
    int packedLength = ""
      .length();
    setControlFlag(0);
    char chunkLength = '*';
    int offset = -1;
    chunks:
    while (true) {
      int mask = 36;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int length = chars.length;
        int position = 0;
        boolean checkEnd = length > 1;
        while (true) {
          if (checkEnd) {
            if (length <= position) {
              String value = new String(chars).intern();
              switch (stage) {
                case 0:
                  strings[stored++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  encodedStrings = strings;
                  decodedCache = new String[15];
                  counter = new AtomicInteger(0);
                  break chunks;
                default:
                  strings[stored++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue chunks;
                  }
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u000f';
                  offset = -1;
                  break;
              }
              mask = 13;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            checkEnd = false;
            continue;
          }
          int target = position;
          int xorKey = mask;
          while (true) {
            int step = switch (position % 7) {
              case 0 -> 13;
              case 1 -> 58;
              case 2 -> 112;
              case 3 -> 113;
              case 4 -> 79;
              case 5 -> 86;
              default -> 35;
            };
            chars[target] = (char) (chars[target] ^ (xorKey ^ step));
            position++;
            if (mask != 0) {
              checkEnd = true;
              break;
            }
            xorKey = mask;
            target = mask;
          }
        }
      }
    }
  }

  E() {
    try {
      long key = 76769707921263L;
      Object[] startArgs = s.d();
      Method startMethod = s.d(-8161753811428344243L, key);
      long startTime;
      try {
        startTime = (Long) startMethod.invoke(null, startArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      sessionKey = startTime;
      Object sequence = s.c(-8249777918494827282L, key).get(null);
      Object[] nextArgs = s.d();
      Method nextMethod = s.d(-8249987646245962128L, key);
      int next;
      try {
        next = (Integer) nextMethod.invoke(sequence, nextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      salt = next;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // Wraps the log call in a Runnable and passes it on; the key arrives split into an int and two shorts.
  private static void logEvent(VarargEventId id, int keyHigh, List pairs, short keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] args = s.a((Runnable) () -> id.log(pairs), key ^ 0x409cc8984304L);
      Method method = s.d(7738920712457018096L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @NotNull
  private f arg_useFactory(long key) {
    try {
      long fieldKey = key ^ 0x73b9c390f496L;
      try {
        f data = new f();
        Object[] saltArgs = s.a(s.c(5824449555557000712L, key).get(null), fieldKey,
          Integer.valueOf(s.c(5825173843637777686L, key).getInt(this)));
        Method saltMethod = s.d(5823840280659051667L, key);
        Object withSalt;
        try {
          withSalt = saltMethod.invoke(data, saltArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        EventField durationField = (EventField) s.c(5825261441353140934L, key).get(null);
        Object[] timeArgs = s.d();
        Method timeMethod = s.d(6047698719415378715L, key);
        long now;
        try {
          now = (Long) timeMethod.invoke(null, timeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] durationArgs = s.a(durationField, fieldKey,
          Long.valueOf(now - s.c(5825340718590854066L, key).getLong(this)));
        Method durationMethod = s.d(5823840280659051667L, key);
        f result;
        try {
          result = (f) durationMethod.invoke(withSalt, durationArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && result == null) {
          Object[] failArgs = s.a(0);
          Method failMethod = s.d(5825295020352294167L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void flushEvent(int keyHigh, short keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] args = s.a(key ^ 0x7a4a52add502L);
      Method method = s.d(-8701724718767471032L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logThreeFlags(long key, boolean flag1, boolean flag2, boolean flag3) {
    try {
      long createKey = key ^ 0x40ce6553de7bL;
      long fieldKey = key ^ 0x3377a6c32aedL;
      long buildKey = key ^ 0x2c6bedacb786L;
      long logKey = key ^ 0x32de69b3e544L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-8166925387333678981L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flag1Args = s.a(s.c(-8165846412163805235L, key).get(null), fieldKey, Boolean.valueOf(flag1));
      Method flag1Method = s.d(-8166944568469054744L, key);
      Object withFlag1;
      try {
        withFlag1 = flag1Method.invoke(data, flag1Args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flag2Args = s.a(s.c(-8165796536042981472L, key).get(null), fieldKey, Boolean.valueOf(flag2));
      Method flag2Method = s.d(-8166944568469054744L, key);
      Object withFlag2;
      try {
        withFlag2 = flag2Method.invoke(withFlag1, flag2Args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flag3Args = s.a(s.c(-8165681753977363153L, key).get(null), fieldKey, Boolean.valueOf(flag3));
      Method flag3Method = s.d(-8166944568469054744L, key);
      Object withFlag3;
      try {
        withFlag3 = flag3Method.invoke(withFlag2, flag3Args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-8166855200146352865L, key);
      List pairs;
      try {
        pairs = (List) buildMethod.invoke(withFlag3, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(s.c(-8165602726204903693L, key).get(null), logKeyHigh, pairs, (short) logKeyMid,
        (short) logKeyLow);
      Method logMethod = s.d(-8166716520015077534L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logTwoFlags(boolean flag1, boolean flag2, long key) {
    try {
      long createKey = key ^ 0x1c1dd3871578L;
      long fieldKey = key ^ 0x6fa41017e1eeL;
      long buildKey = key ^ 0x70b85b787c85L;
      long logKey = key ^ 0x6e0ddf672e47L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(5019856014133920632L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flag1Args = s.a(s.c(5022388474310717840L, key).get(null), fieldKey, Boolean.valueOf(flag1));
      Method flag1Method = s.d(5019952264162071019L, key);
      Object withFlag1;
      try {
        withFlag1 = flag1Method.invoke(data, flag1Args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flag2Args = s.a(s.c(5022585994441356671L, key).get(null), fieldKey, Boolean.valueOf(flag2));
      Method flag2Method = s.d(5019952264162071019L, key);
      Object withFlag2;
      try {
        withFlag2 = flag2Method.invoke(withFlag1, flag2Args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(5020067334441491996L, key);
      List pairs;
      try {
        pairs = (List) buildMethod.invoke(withFlag2, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(s.c(5022524533069320554L, key).get(null), logKeyHigh, pairs, (short) logKeyMid,
        (short) logKeyLow);
      Method logMethod = s.d(5020003180582999137L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logRecord(long key) {
    try {
      long createKey = key ^ 0x22c7c2e8c2a0L;
      long buildKey = key ^ 0x4e624a17ab5dL;
      long logKey = key ^ 0x50d7ce08f99fL;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object eventId = s.c(-7895067045326888317L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-7894209088599337824L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-7893998162937738812L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(data, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-7894075047079001159L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logCount(long key) {
    try {
      long createKey = key ^ 0x2fd62666249aL;
      long buildKey = key ^ 0x4373ae994d67L;
      long logKey = key ^ 0x5dc62a861fa5L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object eventId = s.c(8382824398110060761L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(8378999579008217754L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(8379210368287535102L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(data, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(8379107087142757763L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logMetric(long key) {
    try {
      long createKey = key ^ 0xd1217cbf7e2L;
      long buildKey = key ^ 0x61b79f349e1fL;
      long logKey = key ^ 0x7f021b2bccddL;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object eventId = s.c(-6400290954951855089L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-6399600239597887006L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-6399388934331057018L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(data, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-6399417964080662789L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logSample(long key) {
    try {
      long createKey = key ^ 0x4303b88ba0abL;
      long buildKey = key ^ 0x2fa63074c956L;
      long logKey = key ^ 0x3113b46b9b94L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object eventId = s.c(-1124482582912236129L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-1118788898185333077L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-1118718194268116017L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(data, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-1118584487572692558L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logWithoutSet(boolean flag1, boolean flag2, long key) {
    try {
      long forwardKey = key ^ 0x89a14a6d83L;
      Object[] forwardArgs = s.a((int) (forwardKey >>> 32), flag1, (short) (int) (forwardKey << 32 >>> 48), flag2,
        null, (short) (int) (forwardKey << 48 >>> 48));
      Method forwardMethod = s.d(-8656620393298359217L, key);
      try {
        forwardMethod.invoke(this, forwardArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logWithSet(int keyHigh, boolean flag1, @Nullable short keyMid, boolean flag2, @Nullable Set options,
                         short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long createKey = key ^ 0x454732a1ba9fL;
      long fieldKey = key ^ 0x36fef1314e09L;
      long buildKey = key ^ 0x29e2ba5ed362L;
      long logKey = key ^ 0x37573e4181a0L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      int state = y.p();
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-1563517456668349281L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flag1Args = s.a(s.c(-1562873886662185974L, key).get(null), fieldKey, Boolean.valueOf(flag1));
      Method flag1Method = s.d(-1563546602505044468L, key);
      Object withFlag1;
      try {
        withFlag1 = flag1Method.invoke(data, flag1Args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flag2Args = s.a(s.c(-1562778824760114143L, key).get(null), fieldKey, Boolean.valueOf(flag2));
      Method flag2Method = s.d(-1563546602505044468L, key);
      f withFlag2;
      try {
        withFlag2 = (f) flag2Method.invoke(withFlag1, flag2Args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object eventId;
      resolved:
      {
        useDefaultEvent:
        {
          try {
            if (state == 0) {
              return;
            }
            eventId = options;
            if (keyMid > 0) {
              break resolved;
            }
            if (eventId == null) {
              break useDefaultEvent;
            }
          } catch (IllegalStateException e) {
            throw passThrough(e);
          }
          try {
            Object option1Field = s.c(-1563837103917014306L, key).get(null);
            Object[] option1Lookup = s.a(s.c(-1564372880435275869L, key).get(null));
            Method option1Contains = s.d(-1539150948835525490L, key);
            boolean hasOption1;
            try {
              hasOption1 = (Boolean) option1Contains.invoke(options, option1Lookup);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] option1Pair = s.a(option1Field, fieldKey, Boolean.valueOf(hasOption1));
            Method option1Add = s.d(-1563546602505044468L, key);
            try {
              option1Add.invoke(withFlag2, option1Pair);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object option2Field = s.c(-1563757829373798156L, key).get(null);
            Object[] option2Lookup = s.a(s.c(-1564354193081215329L, key).get(null));
            Method option2Contains = s.d(-1539150948835525490L, key);
            boolean hasOption2;
            try {
              hasOption2 = (Boolean) option2Contains.invoke(options, option2Lookup);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] option2Pair = s.a(option2Field, fieldKey, Boolean.valueOf(hasOption2));
            Method option2Add = s.d(-1563546602505044468L, key);
            try {
              option2Add.invoke(withFlag2, option2Pair);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object option3Field = s.c(-1563712830281636018L, key).get(null);
            Object[] option3Lookup = s.a(s.c(-1564228892517108827L, key).get(null));
            Method option3Contains = s.d(-1539150948835525490L, key);
            boolean hasOption3;
            try {
              hasOption3 = (Boolean) option3Contains.invoke(options, option3Lookup);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] option3Pair = s.a(option3Field, fieldKey, Boolean.valueOf(hasOption3));
            Method option3Add = s.d(-1563546602505044468L, key);
            try {
              option3Add.invoke(withFlag2, option3Pair);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object option4Field = s.c(-1563639538279232532L, key).get(null);
            Object[] option4Lookup = s.a(s.c(-1564171060342121775L, key).get(null));
            Method option4Contains = s.d(-1539150948835525490L, key);
            boolean hasOption4;
            try {
              hasOption4 = (Boolean) option4Contains.invoke(options, option4Lookup);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] option4Pair = s.a(option4Field, fieldKey, Boolean.valueOf(hasOption4));
            Method option4Add = s.d(-1563546602505044468L, key);
            try {
              option4Add.invoke(withFlag2, option4Pair);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            throw passThrough(e);
          }
        }
        eventId = s.c(-1564140263295635374L, key).get(null);
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-1563446168438181381L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(withFlag2, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-1563317443905078394L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logSingleFlag(long key, boolean flag) {
    try {
      long createKey = key ^ 0x4cea3b073c30L;
      long fieldKey = key ^ 0x3f53f897c8a6L;
      long buildKey = key ^ 0x204fb3f855cdL;
      long logKey = key ^ 0x3efa37e7070fL;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(7845917635929680432L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = s.a(s.c(7846987815148645766L, key).get(null), fieldKey, Boolean.valueOf(flag));
      Method flagMethod = s.d(7845872031761201315L, key);
      Object withFlag;
      try {
        withFlag = flagMethod.invoke(data, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(7845987790040692564L, key);
      List pairs;
      try {
        pairs = (List) buildMethod.invoke(withFlag, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(s.c(7852360428536722351L, key).get(null), logKeyHigh, pairs, (short) logKeyMid,
        (short) logKeyLow);
      Method logMethod = s.d(7846100391266303273L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logSourceKind(@NotNull r source, @Nullable k kind, long key) {
    try {
      long createKey = key ^ 0x192dc3cae925L;
      long fieldKey = key ^ 0x6a94005a1db3L;
      long buildKey = key ^ 0x75884b3580d8L;
      long logKey = key ^ 0x6b3dcf2ad21aL;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      try {
        if (source == null) {
          Object[] failArgs = s.a(1);
          Method failMethod = s.d(-5047827265166400462L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      Object eventId = s.c(-5048700708923775720L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-5046537082927677659L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = s.a(s.c(-5049613126898217137L, key).get(null), fieldKey, source);
      Method sourceMethod = s.d(-5046434235301122634L, key);
      Object withSource;
      try {
        withSource = sourceMethod.invoke(data, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] kindArgs = s.a(s.c(-5049187595247016952L, key).get(null), fieldKey, kind);
      Method kindMethod = s.d(-5046434235301122634L, key);
      Object withKind;
      try {
        withKind = kindMethod.invoke(withSource, kindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-5046325624652651967L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(withKind, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-5046380707539654596L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logRequest(@NotNull long key, @NotNull r source) {
    try {
      long createKey = key ^ 0x5bd50b5a9c93L;
      long fieldKey = key ^ 0x286cc8ca6805L;
      long buildKey = key ^ 0x377083a5f56eL;
      long logKey = key ^ 0x29c507baa7acL;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      try {
        if (source == null) {
          Object[] failArgs = s.a(2);
          Method failMethod = s.d(-3727642248294575740L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      Object eventId = s.c(-3721813791443619500L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-3728598161882477933L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = s.a(s.c(-3721546256359261447L, key).get(null), fieldKey, source);
      Method sourceMethod = s.d(-3728641618038630400L, key);
      Object withSource;
      try {
        withSource = sourceMethod.invoke(data, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-3728528126428260361L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(withSource, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-3728446663717118582L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logOtherSourceKind(@NotNull int keyHigh, @Nullable short keyMid, short keyLow, @NotNull r source,
                                 @Nullable k kind) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long createKey = key ^ 0x1500a8eb84faL;
      long fieldKey = key ^ 0x66b96b7b706cL;
      long buildKey = key ^ 0x79a52014ed07L;
      long logKey = key ^ 0x6710a40bbfc5L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      try {
        if (source == null) {
          Object[] failArgs = s.a(3);
          Method failMethod = s.d(-3157709478483670547L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      Object eventId = s.c(-3156805190505313253L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-3159251569273007366L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = s.a(s.c(-3156135276498886000L, key).get(null), fieldKey, source);
      Method sourceMethod = s.d(-3159140028632743831L, key);
      Object withSource;
      try {
        withSource = sourceMethod.invoke(data, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] kindArgs = s.a(s.c(-3156281652966110761L, key).get(null), fieldKey, kind);
      Method kindMethod = s.d(-3159140028632743831L, key);
      Object withKind;
      try {
        withKind = kindMethod.invoke(withSource, kindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-3159040144523014242L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(withKind, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-3159086749144611357L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logFullEvent(@Nullable FusInputEvent event, @Nullable k kind, @NotNull long key, @NotNull r source) {
    try {
      long createKey = key ^ 0x5b61797d974cL;
      long fieldKey = key ^ 0x28d8baed63daL;
      long buildKey = key ^ 0x37c4f182feb1L;
      long logKey = key ^ 0x2971759dac73L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      try {
        if (source == null) {
          Object[] failArgs = s.a(4);
          Method failMethod = s.d(-4063441395383346597L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      Object eventId = s.c(-4070968500766980598L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-4062709696124616372L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] inputArgs = s.a(s.c(-4069289500778646346L, key).get(null), fieldKey, event);
      Method inputMethod = s.d(-4062752087665617953L, key);
      Object withInput;
      try {
        withInput = inputMethod.invoke(data, inputArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] kindArgs = s.a(s.c(-4069867652023494047L, key).get(null), fieldKey, kind);
      Method kindMethod = s.d(-4062752087665617953L, key);
      Object withKind;
      try {
        withKind = kindMethod.invoke(withInput, kindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = s.a(s.c(-4069730338457095898L, key).get(null), fieldKey, source);
      Method sourceMethod = s.d(-4062752087665617953L, key);
      Object withSource;
      try {
        withSource = sourceMethod.invoke(withKind, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-4062638461774472152L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(withSource, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-4062557789338102187L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void touchPendingRequest(long key) {
    try {
      long callKey = key ^ 0x4b514ecb6446L;
      int state = y.p();
      p request;
      read:
      {
        try {
          request = (p) s.c(5433775406605637052L, key).get(this);
          if (state == 0) {
            break read;
          }
          if (request == null) {
            return;
          }
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
        try {
          request = (p) s.c(5433775406605637052L, key).get(this);
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
      }
      Object[] callArgs = s.a(callKey);
      Method callMethod = s.d(5432704348372715163L, key);
      try {
        callMethod.invoke(request, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void startPendingRequest(@NotNull r source, @Nullable k kind, @Nullable String text, @Nullable long key,
                                  @Nullable FusInputEvent event) {
    try {
      long requestKey = key ^ 0x5c23032b600aL;
      long createKey = key ^ 0x73c48f939d85L;
      long fieldKey = key ^ 0x7d4c036913L;
      long buildKey = key ^ 0x1f61076cf478L;
      long logKey = key ^ 0x1d48373a6baL;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      int state = y.w();
      try {
        if (source == null) {
          Object[] failArgs = s.a(5);
          Method failMethod = s.d(-3651599949027553134L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      p request = new p(requestKey, this, source, kind, text, event);
      s.c(-3654487529080613988L, key).set(this, request);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-3650321792299758715L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] kindArgs = s.a(s.c(-3653047896180830040L, key).get(null), fieldKey, kind);
      Method kindMethod = s.d(-3650418025123227370L, key);
      Object withKind;
      try {
        withKind = kindMethod.invoke(data, kindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] textArgs = s.a(s.c(-3654597788886404487L, key).get(null), fieldKey, text);
      Method textMethod = s.d(-3650418025123227370L, key);
      Object withText;
      try {
        withText = textMethod.invoke(withKind, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] inputArgs = s.a(s.c(-3652469430145597825L, key).get(null), fieldKey, event);
      Method inputMethod = s.d(-3650418025123227370L, key);
      Object withInput;
      try {
        withInput = inputMethod.invoke(withText, inputArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = s.a(s.c(-3653473230254212113L, key).get(null), fieldKey, source);
      Method sourceMethod = s.d(-3650418025123227370L, key);
      Object withSource;
      try {
        withSource = sourceMethod.invoke(withInput, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-3650251619381422367L, key);
      List pairs;
      try {
        pairs = (List) buildMethod.invoke(withSource, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        Object[] logArgs = s.a(s.c(-3654392963540682551L, key).get(null), logKeyHigh, pairs, (short) logKeyMid,
          (short) logKeyLow);
        Method logMethod = s.d(-3650222941952566116L, key);
        try {
          logMethod.invoke(null, logArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && com.intellij.ide.w.o.p() == null) {
          state++;
          y.p(state);
        }
        return;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void notifyWidgetFlag(boolean flag, long key) {
    try {
      long callKey = key ^ 0x1f3fa78b085fL;
      int state = y.p();
      notifying:
      {
        try {
          if (state == 0) {
            break notifying;
          }
          if ((p) s.c(-6108863642064030228L, key).get(this) == null) {
            break notifying;
          }
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
        try {
          Object request = s.c(-6108863642064030228L, key).get(this);
          Object[] callArgs = s.a(flag, callKey);
          Method callMethod = s.d(-6109897294903460012L, key);
          try {
            callMethod.invoke(request, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
      }
      s.c(-6108863642064030228L, key).set(this, null);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void touchWidget(long key) {
    try {
      long callKey = key ^ 0x6b38e45624cdL;
      int state = y.w();
      w widget;
      read:
      {
        try {
          widget = (w) s.c(1922312959485621759L, key).get(this);
          if (state != 0) {
            break read;
          }
          if (widget == null) {
            return;
          }
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
        try {
          widget = (w) s.c(1922312959485621759L, key).get(this);
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
      }
      Object[] callArgs = s.a(callKey);
      Method callMethod = s.d(1922399390415396601L, key);
      try {
        callMethod.invoke(widget, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void updateWidget(long key, boolean flag) {
    try {
      long callKey = key ^ 0x4cbc3451e233L;
      int state = y.w();
      w widget;
      read:
      {
        try {
          widget = (w) s.c(-1471728216643746623L, key).get(this);
          if (state != 0) {
            break read;
          }
          if (widget == null) {
            return;
          }
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
        try {
          widget = (w) s.c(-1471728216643746623L, key).get(this);
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
      }
      Object[] callArgs = s.a(flag, callKey);
      Method callMethod = s.d(-1471591487517554535L, key);
      try {
        callMethod.invoke(widget, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void refreshWidget(int keyHigh, short keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long callKey = key ^ 0x2a34b218ce21L;
      int state = y.w();
      w widget;
      read:
      {
        try {
          widget = (w) s.c(-8527549635200702726L, key).get(this);
          if (state != 0) {
            break read;
          }
          if (widget == null) {
            return;
          }
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
        try {
          widget = (w) s.c(-8527549635200702726L, key).get(this);
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
      }
      Object[] callArgs = s.a(callKey);
      Method callMethod = s.d(-8526630503395027114L, key);
      try {
        callMethod.invoke(widget, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void recordWidget(int keyHigh, short keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long widgetKey = key ^ 0x1d52ebb8cb4aL;
      w widget = new w((int) (widgetKey >>> 32), this, (short) (int) (widgetKey << 32 >>> 48),
        (short) (int) (widgetKey << 48 >>> 48));
      s.c(-3512200035048497136L, key).set(this, widget);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logFlagPair(long key, boolean flag) {
    try {
      long callKey = key ^ 0x97ba7208891L;
      int callKeyHigh = (int) (callKey >>> 32);
      int callKeyMid = (int) (callKey << 32 >>> 48);
      int callKeyLow = (int) (callKey << 48 >>> 48);
      int state = y.p();
      notifying:
      {
        try {
          if (state == 0) {
            break notifying;
          }
          if ((w) s.c(797141000082302018L, key).get(this) == null) {
            break notifying;
          }
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
        try {
          Object widget = s.c(797141000082302018L, key).get(this);
          Object[] callArgs = s.a(flag, callKeyHigh, (short) callKeyMid, (short) callKeyLow);
          Method callMethod = s.d(798041155182097001L, key);
          try {
            callMethod.invoke(widget, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
      }
      s.c(797141000082302018L, key).set(this, null);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logModeOption(long key, @NotNull boolean flag, @NotNull r source, @NotNull @Nullable H mode,
                            @Nullable i option) {
    try {
      long createKey = key ^ 0x7fed6c2b848cL;
      long fieldKey = key ^ 0xc54afbb701aL;
      long buildKey = key ^ 0x1348e4d4ed71L;
      long logKey = key ^ 0xdfd60cbbfb3L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      try {
        if (source == null) {
          Object[] failArgs = s.a(6);
          Method failMethod = s.d(-3144668021871031909L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      Object eventId;
      resolved:
      {
        try {
          eventId = mode;
          if (key < 0L) {
            break resolved;
          }
          if (eventId == null) {
            Object[] failArgs = s.a(7);
            Method failMethod = s.d(-3144668021871031909L, key);
            try {
              failMethod.invoke(null, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
        eventId = s.c(-3151325065149349145L, key).get(null);
      }
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-3143935291696147828L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = s.a(s.c(-3145154312998726342L, key).get(null), fieldKey, Boolean.valueOf(flag));
      Method flagMethod = s.d(-3144057844095991777L, key);
      Object withFlag;
      try {
        withFlag = flagMethod.invoke(data, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = s.a(s.c(-3151027298791824666L, key).get(null), fieldKey, source);
      Method sourceMethod = s.d(-3144057844095991777L, key);
      Object withSource;
      try {
        withSource = sourceMethod.invoke(withFlag, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] modeArgs = s.a(s.c(-3150901838661952870L, key).get(null), fieldKey, mode);
      Method modeMethod = s.d(-3144057844095991777L, key);
      Object withMode;
      try {
        withMode = modeMethod.invoke(withSource, modeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] optionArgs = s.a(s.c(-3150843201078809295L, key).get(null), fieldKey, option);
      Method optionMethod = s.d(-3144057844095991777L, key);
      Object withOption;
      try {
        withOption = optionMethod.invoke(withMode, optionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-3143865121986457624L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(withOption, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-3143862480647256683L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logSourceFlag(boolean flag, @NotNull r source, long key) {
    try {
      long createKey = key ^ 0x26bbf53a3488L;
      long fieldKey = key ^ 0x550236aac01eL;
      long buildKey = key ^ 0x4a1e7dc55d75L;
      long logKey = key ^ 0x54abf9da0fb7L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      try {
        if (source == null) {
          Object[] failArgs = s.a(8);
          Method failMethod = s.d(7232706573981284767L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      Object eventId = s.c(7223828596617417511L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(7231134847777022600L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = s.a(s.c(7232345072862094654L, key).get(null), fieldKey, Boolean.valueOf(flag));
      Method flagMethod = s.d(7231172806358167579L, key);
      Object withFlag;
      try {
        withFlag = flagMethod.invoke(data, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = s.a(s.c(7224077315844985570L, key).get(null), fieldKey, source);
      Method sourceMethod = s.d(7231172806358167579L, key);
      Object withSource;
      try {
        withSource = sourceMethod.invoke(withFlag, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(7231345050365493228L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(withSource, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(7231260297708058001L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logModeFlag(boolean flag, H mode, long key) {
    try {
      long createKey = key ^ 0x5136347d125dL;
      long fieldKey = key ^ 0x228ff7ede6cbL;
      long buildKey = key ^ 0x3d93bc827ba0L;
      long logKey = key ^ 0x2326389d2962L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(4796141571772089437L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = s.a(s.c(4794930676538983403L, key).get(null), fieldKey, Boolean.valueOf(flag));
      Method flagMethod = s.d(4796121221868967630L, key);
      Object withFlag;
      try {
        withFlag = flagMethod.invoke(data, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] modeArgs = s.a(s.c(4797619634607705163L, key).get(null), fieldKey, mode);
      Method modeMethod = s.d(4796121221868967630L, key);
      f withMode;
      try {
        withMode = (f) modeMethod.invoke(withFlag, modeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object eventId = s.c(4797917196696310364L, key).get(null);
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(4796212172849371449L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(withMode, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(4796315325010350916L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logModeKindFlag(boolean flag, H mode, @Nullable k kind, long key) {
    try {
      long createKey = key ^ 0xfd3d7dbbb1aL;
      long fieldKey = key ^ 0x7c6a144b4f8cL;
      long buildKey = key ^ 0x63765f24d2e7L;
      long logKey = key ^ 0x7dc3db3b8025L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-1456897175730311910L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = s.a(s.c(-1455688599921202516L, key).get(null), fieldKey, Boolean.valueOf(flag));
      Method flagMethod = s.d(-1456808708325441655L, key);
      Object withFlag;
      try {
        withFlag = flagMethod.invoke(data, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] modeArgs = s.a(s.c(-1453590353350367988L, key).get(null), fieldKey, mode);
      Method modeMethod = s.d(-1456808708325441655L, key);
      Object withMode;
      try {
        withMode = modeMethod.invoke(withFlag, modeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] kindArgs = s.a(s.c(-1453897023052876233L, key).get(null), fieldKey, kind);
      Method kindMethod = s.d(-1456808708325441655L, key);
      f withKind;
      try {
        withKind = (f) kindMethod.invoke(withMode, kindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object eventId = s.c(-1454251979035122549L, key).get(null);
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-1456686422366752642L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(withKind, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-1456719291819247101L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logMarker(long key) {
    try {
      long createKey = key ^ 0x6506f16cc8d0L;
      long buildKey = key ^ 0x9a37993a12dL;
      long logKey = key ^ 0x1716fd8cf3efL;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object eventId = s.c(-7485462242251745378L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-7493315324303614256L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-7493244587901287500L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(data, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-7493185690946975287L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logKeyed(@Nullable k kind, long key) {
    try {
      long createKey = key ^ 0x8c7b2f8e24cL;
      long fieldKey = key ^ 0x7b7e716816daL;
      long buildKey = key ^ 0x64623a078bb1L;
      long logKey = key ^ 0x7ad7be18d973L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object eventId = s.c(-5584366110351064434L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-5576009767980075956L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] kindArgs = s.a(s.c(-5583127321171447967L, key).get(null), fieldKey, kind);
      Method kindMethod = s.d(-5575905872918108449L, key);
      Object withKind;
      try {
        withKind = kindMethod.invoke(data, kindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-5575798841781606104L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(withKind, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-5575818551320321195L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logDeferred(long key) {
    try {
      long createKey = key ^ 0x68da27d3132cL;
      long buildKey = key ^ 0x47faf2c7ad1L;
      long logKey = key ^ 0x1aca2b332813L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object eventId = s.c(4891670981818029262L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(4899468571867579692L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(4899538589353334856L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(data, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(4899589342914089525L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logYield2(long key) {
    try {
      long createKey = key ^ 0xadcc1ec5d3dL;
      long buildKey = key ^ 0x6679491334c0L;
      long logKey = key ^ 0x78cccd0c6602L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object eventId = s.c(1005302662902656204L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(1004033009070164797L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(1004243780213544537L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(data, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(1004219749939305508L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logNotice(long key) {
    try {
      long createKey = key ^ 0x114810f9dbd8L;
      long buildKey = key ^ 0x7ded9806b225L;
      long logKey = key ^ 0x63581c19e0e7L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object eventId = s.c(-8423581383395065155L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-8427904893176427048L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-8427692917865082692L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(data, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-8427731207432316223L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logOpen(long key) {
    try {
      long createKey = key ^ 0x4fc4f017a223L;
      long buildKey = key ^ 0x236178e8cbdeL;
      long logKey = key ^ 0x3dd4fcf7991cL;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object eventId = s.c(-945105190395113843L, key).get(null);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-940883247231978461L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-940813077786531513L, key);
      Object pairs;
      try {
        pairs = buildMethod.invoke(data, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(eventId, logKeyHigh, pairs, (short) logKeyMid, (short) logKeyLow);
      Method logMethod = s.d(-940705235386784966L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void logObject(o target, long key) {
    try {
      long createKey = key ^ 0x5b3c8f60b82L;
      long fieldKey = key ^ 0x760a0b66ff14L;
      long buildKey = key ^ 0x69164009627fL;
      long logKey = key ^ 0x77a3c41630bdL;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(6579765501419756930L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] targetArgs = s.a(s.c(6579415029501973616L, key).get(null), fieldKey, target);
      Method targetMethod = s.d(6579875959728328465L, key);
      Object withTarget;
      try {
        withTarget = targetMethod.invoke(data, targetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(6579975705325224166L, key);
      List pairs;
      try {
        pairs = (List) buildMethod.invoke(withTarget, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(s.c(6579397348145122998L, key).get(null), logKeyHigh, pairs, (short) logKeyMid,
        (short) logKeyLow);
      Method logMethod = s.d(6579965650872699547L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public void resetKeyed(@Nullable k kind, long key) {
    try {
      long createKey = key ^ 0x151b7f04b0fcL;
      long fieldKey = key ^ 0x66a2bc94446aL;
      long buildKey = key ^ 0x79bef7fbd901L;
      long logKey = key ^ 0x670b73e48bc3L;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      Object[] createArgs = s.a(createKey);
      Method createMethod = s.d(-2292871570201499908L, key);
      Object data;
      try {
        data = createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] kindArgs = s.a(s.c(-2291027549721952815L, key).get(null), fieldKey, kind);
      Method kindMethod = s.d(-2292759944340966289L, key);
      Object withKind;
      try {
        withKind = kindMethod.invoke(data, kindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = s.a(buildKey);
      Method buildMethod = s.d(-2292660268432426088L, key);
      List pairs;
      try {
        pairs = (List) buildMethod.invoke(withKind, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = s.a(s.c(-2292297963900054720L, key).get(null), logKeyHigh, pairs, (short) logKeyMid,
        (short) logKeyLow);
      Method logMethod = s.d(-2292706813059485211L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // Builds and throws the exception for a null argument (1..8) or a null result (other values).
  private static void failWithMessage(int index) {
    long key = 18752427717669L;
    int flag = y.w();
    String format;
    chosen:
    {
      try {
        switch (index) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
            break;
          default:
            format = decodeString(-600431670 + -(char) -14913, -600431670 + -(char) -19300, (int) key);
            break chosen;
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      format = decodeString(-600431670 + -(char) -14912, -600431670 + -(char) -22823, (int) key);
    }
    int size;
    sized:
    {
      try {
        size = index;
        if (flag != 0) {
          break sized;
        }
        switch (size) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
            size = 3;
            break sized;
          default:
            break;
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      size = 2;
    }
    Object[] args;
    try {
      args = new Object[size];
      if (flag == 0) {
        switch (index) {
          default:
            args[0] = decodeString(-600431670 + -(char) -14911, 600562740 - (char) -8377, (int) key);
            if (flag == 0) {
              break;
            }
          case 1:
          case 4:
          case 5:
          case 6:
          case 8:
            args[0] = decodeString(-600431670 + -(char) -14910, 600562740 - (char) -6383, (int) key);
            if (flag == 0) {
              break;
            }
          case 2:
          case 3:
            args[0] = decodeString(-600431670 + -(char) -14917, 600562740 - (char) -7188, (int) key);
            if (flag == 0) {
              break;
            }
          case 7:
            args[0] = decodeString(-600431670 + -(char) -14916, 600431670 + (char) -12152, (int) key);
        }
      }
    } catch (IllegalStateException e) {
      throw passThrough(e);
    }
    try {
      switch (index) {
        default:
          args[1] = decodeString(-600431670 + -(char) -14915, -600562740 - -(char) -8696, (int) key);
          if (flag == 0) {
            break;
          }
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
          args[1] = decodeString(-600431670 + -(char) -14914, 600431670 + (char) -1753, (int) key);
      }
    } catch (IllegalStateException e) {
      throw passThrough(e);
    }
    try {
      switch (index) {
        default:
          if (flag == 0) {
            break;
          }
        case 1:
          args[2] = decodeString(-600431670 + -(char) -14905, 600431670 + (char) -15247, (int) key);
          if (flag == 0) {
            break;
          }
        case 2:
          args[2] = decodeString(-600431670 + -(char) -14904, -600431670 + -(char) -3832, (int) key);
          if (flag == 0) {
            break;
          }
        case 3:
          args[2] = decodeString(-600431670 + -(char) -14903, 600431670 + (char) -21121, (int) key);
          if (flag == 0) {
            break;
          }
        case 4:
          args[2] = decodeString(-600431670 + -(char) -14902, -600562740 - -(char) -3864, (int) key);
          if (flag == 0) {
            break;
          }
        case 5:
          args[2] = decodeString(-600431670 + -(char) -14909, -600431670 + -(char) -6515, (int) key);
          if (flag == 0) {
            break;
          }
        case 6:
        case 7:
          args[2] = decodeString(-600431670 + -(char) -14908, -600431670 + -(char) -19575, (int) key);
          if (flag == 0) {
            break;
          }
        case 8:
          args[2] = decodeString(-600431670 + -(char) -14907, -600431670 + -(char) -8325, (int) key);
      }
    } catch (IllegalStateException e) {
      throw passThrough(e);
    }
    RuntimeException failure;
    try {
      String message = String.format(format, args);
      switch (index) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
          failure = new IllegalArgumentException(message);
          break;
        default:
          failure = new IllegalStateException(message);
          break;
      }
    } catch (IllegalStateException e) {
      throw passThrough(e);
    }
    throw failure;
  }

  public static void setControlFlag(int value) {
    controlFlag = value;
  }

  public static int getControlFlag() {
    return controlFlag;
  }

  public static int controlFlagValue() {
    int flag = getControlFlag();
    try {
      if (flag == 0) {
        return 24;
      }
      return 0;
    } catch (IllegalStateException e) {
      throw passThrough(e);
    }
  }

  private static IllegalStateException passThrough(IllegalStateException e) {
    return e;
  }

  // Decodes one entry of the string table and caches the result.
  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffffaa2e) & 0xffff;
    if (decodedCache[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift = switch (chars[0] & 0xff) {
        case 0 -> 200;
        case 1 -> 98;
        case 2 -> 80;
        case 3 -> 253;
        case 4 -> 210;
        case 5 -> 153;
        case 6 -> 69;
        case 7 -> 178;
        case 8 -> 218;
        case 9 -> 143;
        case 10 -> 184;
        case 11 -> 24;
        case 12 -> 140;
        case 13 -> 87;
        case 14 -> 90;
        case 15 -> 248;
        case 16 -> 245;
        case 17 -> 84;
        case 18 -> 15;
        case 19 -> 20;
        case 20 -> 127;
        case 21 -> 165;
        case 22 -> 151;
        case 23 -> 255;
        case 24 -> 214;
        case 25 -> 65;
        case 26 -> 137;
        case 27 -> 112;
        case 28 -> 229;
        case 29 -> 159;
        case 30 -> 145;
        case 31 -> 83;
        case 32 -> 50;
        case 33 -> 12;
        case 34 -> 216;
        case 35 -> 118;
        case 36 -> 182;
        case 37 -> 135;
        case 38 -> 167;
        case 39 -> 203;
        case 40 -> 66;
        case 41 -> 86;
        case 42 -> 154;
        case 43 -> 196;
        case 44 -> 100;
        case 45 -> 254;
        case 46 -> 190;
        case 47 -> 53;
        case 48 -> 251;
        case 49 -> 157;
        case 50 -> 34;
        case 51 -> 175;
        case 52 -> 132;
        case 53 -> 26;
        case 54 -> 241;
        case 55 -> 168;
        case 56 -> 119;
        case 57 -> 128;
        case 58 -> 3;
        case 59 -> 2;
        case 60 -> 249;
        case 61 -> 115;
        case 62 -> 105;
        case 63 -> 236;
        case 64 -> 4;
        case 65 -> 108;
        case 66 -> 61;
        case 67 -> 88;
        case 68 -> 109;
        case 69 -> 82;
        case 70 -> 202;
        case 71 -> 35;
        case 72 -> 102;
        case 73 -> 7;
        case 74 -> 130;
        case 75 -> 78;
        case 76 -> 67;
        case 77 -> 59;
        case 78 -> 146;
        case 79 -> 194;
        case 80 -> 111;
        case 81 -> 166;
        case 82 -> 95;
        case 83 -> 227;
        case 84 -> 74;
        case 85 -> 42;
        case 86 -> 23;
        case 87 -> 246;
        case 88 -> 189;
        case 89 -> 237;
        case 90 -> 201;
        case 91 -> 161;
        case 92 -> 19;
        case 93 -> 103;
        case 94 -> 186;
        case 95 -> 142;
        case 96 -> 179;
        case 97 -> 18;
        case 98 -> 73;
        case 99 -> 16;
        case 100 -> 188;
        case 101 -> 138;
        case 102 -> 234;
        case 103 -> 129;
        case 104 -> 147;
        case 105 -> 139;
        case 106 -> 48;
        case 107 -> 121;
        case 108 -> 10;
        case 109 -> 39;
        case 110 -> 85;
        case 111 -> 231;
        case 112 -> 223;
        case 113 -> 173;
        case 114 -> 207;
        case 115 -> 226;
        case 116 -> 49;
        case 117 -> 247;
        case 118 -> 17;
        case 119 -> 195;
        case 120 -> 211;
        case 121 -> 149;
        case 122 -> 228;
        case 123 -> 91;
        case 124 -> 206;
        case 125 -> 71;
        case 126 -> 1;
        case 127 -> 81;
        case 128 -> 40;
        case 129 -> 212;
        case 130 -> 162;
        case 131 -> 27;
        case 132 -> 136;
        case 133 -> 148;
        case 134 -> 58;
        case 135 -> 174;
        case 136 -> 6;
        case 137 -> 68;
        case 138 -> 230;
        case 139 -> 13;
        case 140 -> 238;
        case 141 -> 213;
        case 142 -> 60;
        case 143 -> 164;
        case 144 -> 240;
        case 145 -> 25;
        case 146 -> 120;
        case 147 -> 110;
        case 148 -> 75;
        case 149 -> 89;
        case 150 -> 114;
        case 151 -> 54;
        case 152 -> 198;
        case 153 -> 197;
        case 154 -> 37;
        case 155 -> 41;
        case 156 -> 239;
        case 157 -> 51;
        case 158 -> 47;
        case 159 -> 104;
        case 160 -> 107;
        case 161 -> 94;
        case 162 -> 191;
        case 163 -> 116;
        case 164 -> 252;
        case 165 -> 56;
        case 166 -> 126;
        case 167 -> 44;
        case 168 -> 106;
        case 169 -> 169;
        case 170 -> 158;
        case 171 -> 43;
        case 172 -> 93;
        case 173 -> 209;
        case 174 -> 185;
        case 175 -> 134;
        case 176 -> 176;
        case 177 -> 233;
        case 178 -> 63;
        case 179 -> 219;
        case 180 -> 92;
        case 181 -> 113;
        case 182 -> 5;
        case 183 -> 225;
        case 184 -> 156;
        case 185 -> 123;
        case 186 -> 29;
        case 187 -> 45;
        case 188 -> 235;
        case 189 -> 232;
        case 190 -> 163;
        case 191 -> 222;
        case 192 -> 36;
        case 193 -> 62;
        case 194 -> 224;
        case 195 -> 55;
        case 196 -> 57;
        case 197 -> 250;
        case 198 -> 170;
        case 199 -> 33;
        case 200 -> 79;
        case 201 -> 141;
        case 202 -> 31;
        case 203 -> 193;
        case 204 -> 217;
        case 205 -> 77;
        case 206 -> 70;
        case 207 -> 124;
        case 208 -> 72;
        case 209 -> 199;
        case 210 -> 155;
        case 211 -> 172;
        case 212 -> 97;
        case 213 -> 30;
        case 214 -> 117;
        case 215 -> 243;
        case 216 -> 99;
        case 217 -> 14;
        case 218 -> 180;
        case 219 -> 220;
        case 220 -> 181;
        case 221 -> 160;
        case 222 -> 28;
        case 223 -> 22;
        case 224 -> 205;
        case 225 -> 52;
        case 226 -> 183;
        case 227 -> 177;
        case 228 -> 21;
        case 229 -> 0;
        case 230 -> 242;
        case 231 -> 133;
        case 232 -> 76;
        case 233 -> 221;
        case 234 -> 38;
        case 235 -> 125;
        case 236 -> 8;
        case 237 -> 150;
        case 238 -> 46;
        case 239 -> 204;
        case 240 -> 64;
        case 241 -> 131;
        case 242 -> 192;
        case 243 -> 11;
        case 244 -> 171;
        case 245 -> 215;
        case 246 -> 144;
        case 247 -> 96;
        case 248 -> 32;
        case 249 -> 101;
        case 250 -> 9;
        case 251 -> 244;
        case 252 -> 152;
        case 253 -> 187;
        case 254 -> 122;
        default -> 208;
      };
      int mixed;
      int evenKey = ((mixed = seed ^ key) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        char c = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      decodedCache[slot] = new String(chars).intern();
    }
    return decodedCache[slot];
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
