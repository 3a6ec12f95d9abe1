/*
 * Runs static checks whose work is mostly done by reflectively resolved methods: call gets a
 * Method from s.d by a long key and a seed and invokes it with an argument array from s.a, while
 * string constants come from a 26-slot table filled by the static initializer and turned into text
 * on demand by decodeString. Callers pass a long seed, or that seed split into an int and two
 * shorts, and each method XORs it with constants to derive seeds for its own calls. Most answers
 * also hinge on a flag from d.p() or d.w() that picks between returning a first result and running
 * further checks or negating it.
 */
package com.intellij.ide.w.w;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.ide.w.J;
import com.intellij.ide.w.R;
import com.intellij.ide.w.S.H;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.p.p.r;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.s;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

public final class T {
  /**
   * Set once by the static initializer to what a reflective call returns; any failure there leaves
   * the class uninitialized, so this field is never observed unset.
   */
  @NotNull
  public static final J p;
  /**
   * Raw slot contents read by the static initializer, 26 entries; decodeString reads a slot here
   * only the first time that slot is requested.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache parallel to encodedStrings: a slot stays null until decodeString first
   * computes it, after which the same interned String is returned for that slot.
   */
  private static final String[] decodedStrings;

  // Reads the encoded string table, then resolves the shared instance.
  static {
    try {
      // Base seed for the initializer; instanceSeed is derived from it by XOR, and its low 32
      // bits, (int) seed, are also passed to each decodeString call.
      long seed = 77478998366632L;
      long instanceSeed = seed ^ 0x6db50b9cd6c6L;
      String[] strings = new String[26];
      int count = 0;
      String source = "";
      int length = source.length();
      int chunkLength = 4;
      // Starts at -1 because the loop increments it before reading, so the first chunk begins at
      // index 0; after that, each chunk's length is the single character just before it.
      int offset = -1;
      int key = 92;
      boolean lastSource = false;
      while (true) {
        offset++;
        char[] chars = source.substring(offset, offset + chunkLength).toCharArray();
        int index = 0;
        do {
          int mask;
          // The mask cycles with period 7 over the position in the chunk and is XORed with the
          // block key, so with key 92 the first character is XORed with 92 ^ 75 = 23.
          switch (index % 7) {
            case 0: mask = 75; break;
            case 1: mask = 94; break;
            case 2: mask = 8; break;
            case 3: mask = 106; break;
            case 4: mask = 40; break;
            case 5: mask = 5; break;
            default: mask = 16; break;
          }
          chars[index] = (char) (chars[index] ^ (key ^ mask));
          index++;
        } while (index < chars.length);
        // Each chunk fills one slot, in source order; interning lets equal strings share one
        // instance.
        strings[count++] = new String(chars).intern();
        offset += chunkLength;
        // While characters remain, the character right after this chunk gives the next chunk's
        // length; once a source is used up, control falls through to the stop-or-switch step.
        if (offset < length) {
          chunkLength = source.charAt(offset);
          continue;
        }
        // lastSource is only set when switching to the second block, so the loop ends when the
        // second source is exhausted, after exactly two sources.
        if (lastSource) {
          break;
        }
        // The second block starts with a chunk of 24 characters and uses another key.
        source = "";
        length = source.length();
        chunkLength = 24;
        offset = -1;
        key = 69;
        lastSource = true;
      }
      // The two sources together must yield at most 26 chunks, since strings has 26 slots, and
      // every slot that decodeString is later asked for must be filled.
      encodedStrings = strings;
      decodedStrings = new String[26];
      // The argument array holds instanceSeed and two strings from the new table, so the table has
      // to be assigned before this point; any failure here propagates out of the initializer,
      // which the JVM reports as ExceptionInInitializerError for non-Error throwables.
      Object[] args = s.a(instanceSeed,
        decodeString(-2083357650 - -(char) -1857, -2083357650 - -(char) -5003, (int) seed),
        decodeString(-2083357650 - -(char) -1868, 2083357650 - (char) -18410, (int) seed));
      p = (J) call(null, args, -2634132840373826567L, seed);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Obtains a scope through a reflective call, picks one of two handler types by comparing two
   * strings case-insensitively, and hands registry and a derived seed to the chosen handler. The
   * finally block fetches the scope again and invokes a method on it with closeSeed split into
   * three parts, and it runs even when the handler call throws.
   */
  public static void p(t registry, long seed) {
    try {
      // scopeSeed, handlerSeed and closeSeed are each derived from seed by XOR, and each one is
      // passed to a different reflective call below.
      long scopeSeed = seed ^ 0x7d6d8835b755L;
      long handlerSeed = seed ^ 0x2cdf7fee13f5L;
      long closeSeed = seed ^ 0x21d44619a683L;
      // closeSeed is split into bits 32 to 63, 16 to 31 and 0 to 15, which the callee receives as
      // an int and two shorts; for example 0x1_0002_0003L splits into 1, 2 and 3.
      int closeHigh = (int) (closeSeed >>> 32);
      int closeMiddle = (int) (closeSeed << 32 >>> 48);
      int closeLow = (int) (closeSeed << 48 >>> 48);
      // The returned value is discarded here; the finally block repeats the same keyed call to get
      // the object it acts on.
      call(null, s.a(scopeSeed), 2511809683806881380L, seed);
      try {
        String expected = decodeString(1318564200 - 9054, -1318564200 - 1526, (int) seed);
        String actual = (String) call(null, s.a(decodeString(1318564200 - 9053, -1318564200 - -5607, (int) seed)),
          2396973638730278012L, seed);
        // equalsIgnoreCase returns false when actual is null, so a null result from the reflective
        // call selects X.
        Object handler = expected.equalsIgnoreCase(actual) ? new pp() : new X();
        call(handler, s.a(registry, handlerSeed), 2422565548960844219L, seed);
      } finally {
        Object scope = call(null, s.a(scopeSeed), 2511809683806881380L, seed);
        call(scope, s.a(closeHigh, (short) closeMiddle, (short) closeLow), 2496068782721350061L, seed);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns true as soon as a visible Frame turns up in Window.getWindows() while seed is
   * non-negative and the d.p() flag is zero. A non-zero flag leaves the loop on its first pass and
   * gives false, as does an empty window list.
   */
  public static boolean w(long seed) {
    Window[] windows = Window.getWindows();
    int flag = d.p();
    int index = 0;
    while (index < windows.length) {
      Window window = windows[index];
      if (seed >= 0L && flag == 0) {
        if (window instanceof Frame && window.isVisible()) {
          return true;
        }
        index++;
      }
      if (flag != 0) {
        break;
      }
    }
    return false;
  }

  /**
   * Reports whether StartupUtil.isInitialStart has completed when the d.w() flag is zero, and the
   * opposite when it is non-zero. With a positive seed, a non-zero flag and no deferred set, it
   * returns false without touching the deferred.
   */
  public static boolean p(long seed) {
    int flag = d.w();
    CompletableDeferred<?> initialStart = StartupUtil.isInitialStart;
    if (seed > 0L && flag != 0 && initialStart == null) {
      return false;
    }
    // isCompleted does not wait; it only tells whether the deferred holds a result at this moment.
    boolean completed = initialStart.isCompleted();
    if (flag == 0) {
      return completed;
    }
    return !completed;
  }

  /**
   * Checks whether entry is the very object held by the value that s.c resolves for the key, using
   * reference comparison rather than equals.
   */
  public static boolean p(@NotNull long seed, @NotNull J entry) {
    try {
      int flag = d.w();
      // A null entry is only reported, through the reflective call with code 0, when seed is
      // positive and the flag is non-zero; otherwise a null entry is simply compared against the
      // held value.
      if (seed > 0L && flag != 0 && entry == null) {
        call(null, s.a(0), 5666117673096585823L, seed);
      }
      return entry == (J) s.c(5669919642657578079L, seed).get(null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds the long seed from its three parts, rejects a null entry (code 1) and, when seedHigh
   * is positive, a null registry (code 2), then compares two strings case-insensitively. A match,
   * or a zero d.w() flag, returns that comparison directly; otherwise the answer comes from a
   * reflective check given entry, checkSeed and registry.
   */
  public static boolean E(@NotNull J entry, @NotNull int seedHigh, short seedMiddle, @NotNull t registry, short seedLow) {
    try {
      // The int supplies bits 32 to 63 and each short 16 bits below it; shifting left by 48 and
      // then right unsigned drops a negative short's sign extension. For example seedHigh 1,
      // seedMiddle 2, seedLow 3 gives 0x1_0002_0003L, and seedMiddle -1 puts 0xFFFF in bits 16 to
      // 31.
      long seed = (long) seedHigh << 32 | (long) seedMiddle << 48 >>> 32 | (long) seedLow << 48 >>> 48;
      long checkSeed = seed ^ 0x7d38eaa521bdL;
      int flag = d.w();
      if (entry == null) {
        call(null, s.a(1), 3548058720276143552L, seed);
      }
      if (seedHigh > 0 && registry == null) {
        call(null, s.a(2), 3548058720276143552L, seed);
      }
      String expected = decodeString(-1838125680 - -12570, 1838125680 - (char) -31574, (int) seed);
      String actual = (String) call(null, s.a(decodeString(-1838125680 - -12571, -1838125680 - -5551, (int) seed)),
        3594341903855351006L, seed);
      boolean matches = expected.equalsIgnoreCase(actual);
      // Order matters: when the strings match, the reflective check at the end never runs.
      if (flag == 0 || matches) {
        return matches;
      }
      return (Boolean) call(null, s.a(entry, checkSeed, registry), 3637601651801979595L, seed);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Compares entry with the registry's current value by equals, and with a zero d.w() flag that
   * comparison is the answer. With a non-zero flag and a non-negative seed, an equal value gives
   * false, and an unequal one is replaced by a second reflective check on registry whose result is
   * then negated. For example, with flag 1 and seed 5, an unequal value whose check returns true
   * gives false.
   */
  public static boolean w(@NotNull J entry, @NotNull long seed, @NotNull t registry) {
    try {
      long currentSeed = seed ^ 0x433a930e7c95L;
      long checkSeed = seed ^ 0x4c2dc29db024L;
      int flag = d.w();
      if (entry == null) {
        call(null, s.a(3), 1189022472023604349L, seed);
      }
      if (seed > 0L && registry == null) {
        call(null, s.a(4), 1189022472023604349L, seed);
      }
      boolean same = entry.equals((J) call(registry, s.a(currentSeed), 1378220588362651989L, seed));
      if (seed >= 0L && flag != 0) {
        if (same) {
          return false;
        }
        same = (Boolean) call(registry, s.a(entry, checkSeed), 1192632613980998262L, seed);
      }
      if (flag == 0) {
        return same;
      }
      return !same;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Gets a record for entry and returns the boolean of a reflective check on it. When seedLow is
   * at most zero, the record is looked up reflectively from registry with entry and recordSeed
   * split into three parts. With a positive seedHigh and a non-zero flag, a missing record gives
   * false.
   */
  public static boolean p(@NotNull J entry, @NotNull int seedHigh, short seedMiddle, short seedLow, @NotNull t registry) {
    try {
      long seed = (long) seedHigh << 32 | (long) seedMiddle << 48 >>> 32 | (long) seedLow << 48 >>> 48;
      long recordSeed = seed ^ 0x777eb0cc3f8aL;
      int recordHigh = (int) (recordSeed >>> 32);
      int recordMiddle = (int) (recordSeed << 32 >>> 48);
      int recordLow = (int) (recordSeed << 48 >>> 48);
      long checkSeed = seed ^ 0x4eccf12bc005L;
      int checkHigh = (int) (checkSeed >>> 32);
      int checkMiddle = (int) (checkSeed << 32 >>> 48);
      int checkLow = (int) (checkSeed << 48 >>> 48);
      int flag = d.w();
      // Code 5 reports a null entry and code 6 a null registry; the registry check only runs when
      // seedLow is at most zero and the flag is non-zero.
      if (entry == null) {
        call(null, s.a(5), -2928445652368245855L, seed);
      }
      Object found = registry;
      if (seedLow <= 0) {
        if (flag != 0 && registry == null) {
          call(null, s.a(6), -2928445652368245855L, seed);
        }
        found = call(registry, s.a(entry, recordHigh, (short) recordMiddle, (short) recordLow),
          -3170042839929462244L, seed);
      }
      R record = (R) found;
      int argument = flag;
      if (seedHigh > 0) {
        if (flag != 0 && record == null) {
          return false;
        }
        argument = checkHigh;
      }
      return (Boolean) call(record, s.a(argument, (short) checkMiddle, (short) checkLow), -3151687470134730940L, seed);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Picks one H result for the registry's current entry by running a chain of checks in a fixed
   * order: fetch the entry, then its record, then the record's details, then test the details one
   * after another. With a non-zero d.w() flag the chain stops at the first check that passes and
   * returns the constant bound to that step. If none passes, the value that s.c resolves for a
   * fallback key is returned.
   */
  @NotNull
  static H p(@NotNull int seedHigh, short seedMiddle, short seedLow, @NotNull t registry) {
    try {
      long seed = (long) seedHigh << 32 | (long) seedMiddle << 48 >>> 32 | (long) seedLow << 48 >>> 48;
      long currentSeed = seed ^ 0x7b3caaeceee2L;
      long recordSeed = seed ^ 0x1cea294f6a21L;
      int recordHigh = (int) (recordSeed >>> 32);
      int recordMiddle = (int) (recordSeed << 32 >>> 48);
      int recordLow = (int) (recordSeed << 48 >>> 48);
      long recordCheckSeed = seed ^ 0xcbaf99581afL;
      long detailsSeed = seed ^ 0x5cfa56ce257eL;
      long detailsCheckSeed = seed ^ 0x66b293d1e547L;
      int detailsCheckHigh = (int) (detailsCheckSeed >>> 32);
      int detailsCheckMiddle = (int) (detailsCheckSeed << 32 >>> 48);
      int detailsCheckLow = (int) (detailsCheckSeed << 48 >>> 48);
      long secondCheckSeed = seed ^ 0x59dad92a997bL;
      long thirdCheckSeed = seed ^ 0x2ccce61f0c33L;
      long fourthCheckSeed = seed ^ 0x61a25d2da489L;
      long fifthCheckSeed = seed ^ 0x75bcdc40c8daL;
      int flag = d.w();
      // Code 7 marks a null registry and is raised only when the flag is non-zero.
      if (flag != 0 && registry == null) {
        call(null, s.a(7), -9009598778829771254L, seed);
      }
      J entry = (J) call(registry, s.a(currentSeed), -9126733397562045662L, seed);
      Object found = entry;
      // Codes 8, 9 and 11 read the same constant key, so a missing entry, record or details all
      // yield one result, while each later stage has its own key.
      if (seedHigh > 0) {
        if (entry == null) {
          return constantResult(-9009464902123611234L, 8, seed);
        }
        found = call(registry, s.a(entry, recordHigh, (short) recordMiddle, (short) recordLow),
          -9103229218627995721L, seed);
      }
      R record = (R) found;
      Object next = record;
      if (seedMiddle <= 0 && flag != 0 && record == null) {
        return constantResult(-9009464902123611234L, 9, seed);
      }
      if (seedMiddle > 0 || seedHigh > 0) {
        // The flag test comes first, so with a zero flag the record check is skipped and the
        // details are fetched directly.
        if (flag != 0 && (Boolean) call(record, s.a(recordCheckSeed), -9083519279269428223L, seed)) {
          return constantResult(-9009586416111542578L, 10, seed);
        }
        next = call(record, s.a(detailsSeed), -9102769568171479761L, seed);
      }
      r details = (r) next;
      int argument = flag;
      if (seedMiddle < 0) {
        if (flag != 0 && details == null) {
          return constantResult(-9009464902123611234L, 11, seed);
        }
        argument = detailsCheckHigh;
      }
      // This first details check always runs; each block after it runs only with a non-zero flag
      // and its own seed condition, returning that block's constant on an earlier match or else
      // replacing matched with the next check.
      boolean matched = (Boolean) call(details, s.a(argument, (short) detailsCheckMiddle, (short) detailsCheckLow),
        -9047788910018228880L, seed);
      if (seedLow < 0 && flag != 0) {
        if (matched) {
          return constantResult(-9009374025963258512L, 12, seed);
        }
        matched = (Boolean) call(details, s.a(secondCheckSeed), -9047889569985428747L, seed);
      }
      if (seedHigh >= 0 && flag != 0) {
        if (matched) {
          return constantResult(-9009290793545370007L, 13, seed);
        }
        matched = (Boolean) call(details, s.a(thirdCheckSeed), -9047987284178055534L, seed);
      }
      if (seedHigh > 0 && flag != 0) {
        if (matched) {
          return constantResult(-9009228678809931785L, 14, seed);
        }
        matched = (Boolean) call(details, s.a(fourthCheckSeed), -9048542110287834916L, seed);
      }
      if ((seedHigh <= 0 || seedLow < 0) && flag != 0) {
        if (matched) {
          return constantResult(-9009098639129577354L, 15, seed);
        }
        matched = (Boolean) call(details, s.a(fifthCheckSeed), -9047866264427254982L, seed);
      }
      // matched holds whatever the last check that ran returned; with a zero flag only the first
      // details check counts.
      if (matched) {
        return constantResult(-9009126166920714784L, 16, seed);
      }
      // With no check matched, the result is whatever s.c resolves for the fallback key; a null
      // value there is only reported, with code 17, when seedMiddle is negative, and otherwise it
      // is returned as is.
      H fallback = (H) s.c(-9009403015761400242L, seed).get(null);
      if (seedMiddle < 0 && fallback == null) {
        call(null, s.a(17), -9009598778829771254L, seed);
      }
      return fallback;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Reads a result constant of the method above and reports it through the given check code when it is null.
  private static H constantResult(long fieldKey, int code, long seed) throws Throwable {
    // Callers pass codes 8 to 16, one per step of the chain, so the code tells which step's
    // constant was missing.
    H result = (H) s.c(fieldKey, seed).get(null);
    if (result == null) {
      call(null, s.a(code), -9009598778829771254L, seed);
    }
    return result;
  }

  /**
   * Reads a boolean state from the application through a reflective call whose argument array
   * comes from s.d(). A non-zero d.p() flag returns that state as is; with a zero flag a false
   * state gives true, and a true state gives whether a reflectively read count is non-zero.
   */
  public static boolean E(long seed) {
    try {
      long countSeed = seed ^ 0x2d216eeb7bf2L;
      int flag = d.p();
      Application application = ApplicationManager.getApplication();
      boolean state = (Boolean) call(application, s.d(), 5671889801907805032L, seed);
      if (flag != 0) {
        return state;
      }
      if (!state) {
        return true;
      }
      return (Integer) call(null, s.a(countSeed), 5587875425402274552L, seed) != 0;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds the seed and rejects a null entry with code 18, then makes two reflective calls with
   * a null target: the first returns a lookup object built from the split lookupSeed, and the
   * second decides the answer from checkSeed, that object and entry.
   */
  public static boolean w(@NotNull int seedHigh, short seedMiddle, short seedLow, @NotNull J entry) {
    try {
      long seed = (long) seedHigh << 32 | (long) seedMiddle << 48 >>> 32 | (long) seedLow << 48 >>> 48;
      long lookupSeed = seed ^ 0x7dd1bad2e255L;
      int lookupHigh = (int) (lookupSeed >>> 32);
      int lookupMiddle = (int) (lookupSeed << 32 >>> 48);
      int lookupLow = (int) (lookupSeed << 48 >>> 48);
      long checkSeed = seed ^ 0x351281406423L;
      if (entry == null) {
        call(null, s.a(18), -5243265441384965183L, seed);
      }
      Object lookup = call(null, s.a(lookupHigh, (short) lookupMiddle, (short) lookupLow), -5431879796826836388L, seed);
      return (Boolean) call(null, s.a(checkSeed, lookup, entry), -5231233099641976564L, seed);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Asks entry whether it is accepted, and with a zero d.w() flag that answer is returned. With a
   * non-zero flag a refusal gives false; for a non-negative seed, a null other also gives false,
   * and otherwise the result is the negation of a reflective check on other. For example, with
   * flag 1 and seed 0, an accepting entry and a check on other that returns false give true.
   */
  public static boolean p(@Nullable long seed, @Nullable com.intellij.ide.w.@NotNull o other,
      @NotNull J entry) {
    try {
      long entrySeed = seed ^ 0xc025edc472bL;
      long otherSeed = seed ^ 0x1638e11ca56dL;
      int flag = d.w();
      // Code 19 reports a null entry, and only when the flag is non-zero.
      if (flag != 0 && entry == null) {
        call(null, s.a(19), -3233838730386423838L, seed);
      }
      boolean accepted = (Boolean) call(entry, s.a(entrySeed), -3237488784878093430L, seed);
      if (flag == 0) {
        return accepted;
      }
      if (!accepted) {
        return false;
      }
      Object state = other;
      if (seed >= 0L) {
        if (other == null) {
          return false;
        }
        state = call(other, s.a(otherSeed), -3439935908886012484L, seed);
      }
      return !(Boolean) state;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Produces a display string. With a non-zero d.w() flag it takes the registry's current entry
   * and passes it through three reflective calls: the second is given a Function that asks
   * registry for an entry's name, and the third a Supplier of the application's version name. A
   * blank name gives a fixed message, a long name is shortened, and the name is then inserted into
   * a format string by a reflective formatting call.
   */
  @Nls
  @NotNull
  static String p(@NotNull long seed, @NotNull t registry) {
    try {
      long currentSeed = seed ^ 0xf0421e0e353L;
      long messageSeed = seed ^ 0x777dbfc36f46L;
      int flag = d.w();
      Object value = registry;
      if (flag != 0) {
        if (registry == null) {
          call(null, s.a(20), -8122789906599451717L, seed);
        }
        Object current = call(registry, s.a(currentSeed), -8293906015031474541L, seed);
        Object optional = call(null, s.a(current), -8355499219293306601L, seed);
        Object mapped = call(optional, s.a((Function<J, String>) entry -> {
          // The lambda uses the fixed seed 18418562303009L for its reflective call rather than the
          // seed of the enclosing call.
          try {
            return (String) call(registry, s.a(entry), 381175146600227846L, 18418562303009L);
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }), -8355426583296311656L, seed);
        // getShadowInstance is only reached if the reflective call invokes the Supplier; creating
        // the lambda reads nothing.
        value = call(mapped, s.a((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance()
          .getVersionName()), -8122697977997335089L, seed);
      }
      String name = (String) value;
      boolean blank = StringUtil.isEmptyOrSpaces(name);
      // A negative seed returns early with a string whose slot is picked by blank and flag, before
      // any of the checks below.
      if (seed < 0L) {
        return decodeString(blank ? 1 : 0, flag, (int) seed);
      }
      // For a blank or whitespace-only name, the message is formatted with an empty argument array
      // and returned, with code 21 if the result is null.
      if (flag != 0 && blank) {
        String message = (String) call(null, s.a(messageSeed,
          decodeString(-902154810 - -(char) -5359, -902154810 - -(char) -7476, (int) seed), new Object[0]),
          -8290334190856369600L, seed);
        if (message == null) {
          call(null, s.a(21), -8122789906599451717L, seed);
        }
        return message;
      }
      if (flag != 0 && seed == 0L) {
        return name;
      }
      // Names longer than 25 characters are cut to their first 24 and a suffix is appended, while
      // a name of exactly 25 is kept whole; for example a 30-character name becomes 24 characters
      // plus the suffix.
      if (flag != 0 && name.length() > 25) {
        name = name.substring(0, 24) + decodeString(-902154810 - -(char) -5360, -902023740 + -(char) -3659, (int) seed);
      }
      String format = decodeString(-902154810 - -(char) -5361, -902023740 + -(char) -12720, (int) seed);
      if (flag == 0) {
        call(null, s.a(1), -8122789906599451717L, seed);
        return format;
      }
      Object[] formatArgs = new Object[1];
      formatArgs[0] = name;
      // The name is the only format argument; code 22 marks a null result.
      String message = (String) call(null, s.a(messageSeed, format, formatArgs), -8290334190856369600L, seed);
      if (message == null) {
        call(null, s.a(22), -8122789906599451717L, seed);
      }
      return message;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the installed plugins whose descriptors have a non-null product code. With a zero
   * d.p() flag, enabled plugins are also dropped, which leaves only disabled ones; code 23 reports
   * a null list when seed is non-negative.
   */
  @NotNull
  public static @Unmodifiable List p_3(long seed) {
    try {
      List list = ContainerUtil.filter(PluginManager.getPlugins(), (IdeaPluginDescriptor descriptor) -> {
        int flag = d.p();
        // The flag is read inside the predicate, once per descriptor, so each plugin is judged by
        // the flag value at that moment.
        if (flag == 0 && descriptor.isEnabled()) {
          return false;
        }
        return descriptor.getProductCode() != null;
      });
      if (seed >= 0L && list == null) {
        call(null, s.a(23), -5987494321535270891L, seed);
      }
      return list;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds the message of a failed null check and throws it; the check code selects the message parts.
  private static void p(int code) {
    // A fixed seed, so the slot for each message part depends only on the code and the flag.
    long seed = 79024354244322L;
    int flag = d.p();
    String format;
    // Codes 8 to 17 and 21 to 23, which the methods above use for null results, select one format;
    // every other code, used above for null arguments, selects another.
    switch (code) {
      case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
      case 21: case 22: case 23:
        format = decodeString(-1250932080 + -(char) -20762, -1250932080 + -(char) -30847, (int) seed);
        break;
      default:
        format = decodeString(-1250932080 + -(char) -20761, 1250932080 + 21979, (int) seed);
        break;
    }
    // With a zero flag the array has two entries for the result codes and three for the others,
    // since result messages take no third part.
    int size = code;
    if (flag == 0) {
      switch (code) {
        case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
        case 21: case 22: case 23:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }
    Object[] args = new Object[size];
    if (flag == 0) {
      // args[0] is chosen per group: codes 2, 4, 6, 7 and 20; the result codes; 18 and 19; and
      // every remaining code each share one string.
      switch (code) {
        case 2: case 4: case 6: case 7: case 20:
          args[0] = decodeString(-1250932080 + -(char) -20764, -1250932080 + -(char) -22051, (int) seed);
          break;
        case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
        case 21: case 22: case 23:
          args[0] = decodeString(-1250932080 + -(char) -20765, -1250932080 + -(char) -23410, (int) seed);
          break;
        case 18: case 19:
          args[0] = decodeString(-1250932080 + -(char) -20766, 1250932080 + (char) -28081, (int) seed);
          break;
        default:
          args[0] = decodeString(-1250932080 + -(char) -20763, -1250932080 + -(char) -18789, (int) seed);
          break;
      }
    }
    // Without the flag each case stops at its own value; with it the following cases are applied too.
    switch (code) {
      default:
        args[1] = decodeString(-1250932080 + -(char) -20767, -1250932080 + -(char) -25771, (int) seed);
        if (flag == 0) {
          break;
        }
      case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
        args[1] = decodeString(-1250932080 + -(char) -20768, -1250932080 + -(char) -15648, (int) seed);
        if (flag == 0) {
          break;
        }
      case 21: case 22:
        args[1] = decodeString(-1250932080 + -(char) -20769, 1250932080 + (char) -24715, (int) seed);
        if (flag == 0) {
          break;
        }
      case 23:
        args[1] = decodeString(-1250932080 + -(char) -20770, -1250932080 + -(char) -31481, (int) seed);
    }
    // With a zero flag the result codes leave args[2] unset, which fits their two-entry array, and
    // every other code writes exactly one string there.
    switch (code) {
      default:
        args[2] = decodeString(-1250932080 + -(char) -20771, 1250932080 + 22497, (int) seed);
        if (flag == 0) {
          break;
        }
      case 1: case 2:
        args[2] = decodeString(-1250932080 + -(char) -20772, 1250932080 + 26051, (int) seed);
        if (flag == 0) {
          break;
        }
      case 3: case 4:
        args[2] = decodeString(-1250932080 + -(char) -20773, -1250932080 - 31170, (int) seed);
        if (flag == 0) {
          break;
        }
      case 5: case 6:
        args[2] = decodeString(-1250932080 + -(char) -20774, 1250932080 + (char) -24592, (int) seed);
        if (flag == 0) {
          break;
        }
      case 7:
        args[2] = decodeString(-1250932080 + -(char) -20775, -1250932080 + -(char) -18072, (int) seed);
        if (flag == 0) {
          break;
        }
      case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
      case 21: case 22: case 23:
        if (flag == 0) {
          break;
        }
      case 18: case 19:
        args[2] = decodeString(-1250932080 + -(char) -20776, 1250932080 + (char) -16973, (int) seed);
        if (flag == 0) {
          break;
        }
      case 20:
        args[2] = decodeString(-1250932080 + -(char) -20777, 1250932080 + (char) -32110, (int) seed);
    }
    String message = String.format(format, args);
    // Result codes throw IllegalStateException and argument codes IllegalArgumentException, so
    // this method never returns normally.
    switch (code) {
      case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
      case 21: case 22: case 23:
        throw new IllegalStateException(message);
      default:
        throw new IllegalArgumentException(message);
    }
  }

  // Decodes and caches the string in the slot selected by the arguments.
  private static String decodeString(int slotKey, int charKey, int seed) {
    // Only the low 16 bits of the mix pick the slot, and the result must fall within 0 to 25 for
    // the 26-slot arrays, so each caller's slotKey only works together with the seed it passes.
    int index = (slotKey ^ seed ^ 0xffffad42) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int offset;
      // The low byte of the slot's first character selects an offset from a fixed table that
      // covers all 256 byte values; that offset is subtracted from each key byte below.
      switch (chars[0] & 0xff) {
        case 0: offset = 201; break; case 1: offset = 38; break; case 2: offset = 72; break; case 3: offset = 30; break;
        case 4: offset = 84; break; case 5: offset = 193; break; case 6: offset = 247; break; case 7: offset = 138; break;
        case 8: offset = 67; break; case 9: offset = 184; break; case 10: offset = 80; break; case 11: offset = 117; break;
        case 12: offset = 168; break; case 13: offset = 206; break; case 14: offset = 19; break; case 15: offset = 200; break;
        case 16: offset = 9; break; case 17: offset = 152; break; case 18: offset = 230; break; case 19: offset = 1; break;
        case 20: offset = 63; break; case 21: offset = 114; break; case 22: offset = 128; break; case 23: offset = 161; break;
        case 24: offset = 223; break; case 25: offset = 144; break; case 26: offset = 147; break; case 27: offset = 77; break;
        case 28: offset = 97; break; case 29: offset = 11; break; case 30: offset = 197; break; case 31: offset = 34; break;
        case 32: offset = 48; break; case 33: offset = 62; break; case 34: offset = 12; break; case 35: offset = 109; break;
        case 36: offset = 124; break; case 37: offset = 66; break; case 38: offset = 252; break; case 39: offset = 23; break;
        case 40: offset = 129; break; case 41: offset = 174; break; case 42: offset = 216; break; case 43: offset = 149; break;
        case 44: offset = 13; break; case 45: offset = 4; break; case 46: offset = 41; break; case 47: offset = 177; break;
        case 48: offset = 219; break; case 49: offset = 146; break; case 50: offset = 172; break; case 51: offset = 3; break;
        case 52: offset = 24; break; case 53: offset = 158; break; case 54: offset = 78; break; case 55: offset = 250; break;
        case 56: offset = 37; break; case 57: offset = 170; break; case 58: offset = 18; break; case 59: offset = 59; break;
        case 60: offset = 217; break; case 61: offset = 116; break; case 62: offset = 58; break; case 63: offset = 142; break;
        case 64: offset = 186; break; case 65: offset = 141; break; case 66: offset = 104; break; case 67: offset = 22; break;
        case 68: offset = 102; break; case 69: offset = 51; break; case 70: offset = 6; break; case 71: offset = 163; break;
        case 72: offset = 176; break; case 73: offset = 45; break; case 74: offset = 180; break; case 75: offset = 195; break;
        case 76: offset = 46; break; case 77: offset = 160; break; case 78: offset = 91; break; case 79: offset = 111; break;
        case 80: offset = 237; break; case 81: offset = 120; break; case 82: offset = 153; break; case 83: offset = 98; break;
        case 84: offset = 21; break; case 85: offset = 204; break; case 86: offset = 228; break; case 87: offset = 90; break;
        case 88: offset = 236; break; case 89: offset = 178; break; case 90: offset = 188; break; case 91: offset = 251; break;
        case 92: offset = 101; break; case 93: offset = 82; break; case 94: offset = 194; break; case 95: offset = 202; break;
        case 96: offset = 150; break; case 97: offset = 215; break; case 98: offset = 148; break; case 99: offset = 85; break;
        case 100: offset = 209; break; case 101: offset = 213; break; case 102: offset = 44; break; case 103: offset = 107; break;
        case 104: offset = 173; break; case 105: offset = 93; break; case 106: offset = 14; break; case 107: offset = 242; break;
        case 108: offset = 164; break; case 109: offset = 123; break; case 110: offset = 243; break; case 111: offset = 210; break;
        case 112: offset = 167; break; case 113: offset = 15; break; case 114: offset = 25; break; case 115: offset = 7; break;
        case 116: offset = 165; break; case 117: offset = 255; break; case 118: offset = 27; break; case 119: offset = 181; break;
        case 120: offset = 183; break; case 121: offset = 17; break; case 122: offset = 131; break; case 123: offset = 190; break;
        case 124: offset = 214; break; case 125: offset = 65; break; case 126: offset = 175; break; case 127: offset = 140; break;
        case 128: offset = 79; break; case 129: offset = 5; break; case 130: offset = 16; break; case 131: offset = 196; break;
        case 132: offset = 39; break; case 133: offset = 103; break; case 134: offset = 151; break; case 135: offset = 133; break;
        case 136: offset = 130; break; case 137: offset = 33; break; case 138: offset = 211; break; case 139: offset = 249; break;
        case 140: offset = 118; break; case 141: offset = 225; break; case 142: offset = 122; break; case 143: offset = 108; break;
        case 144: offset = 55; break; case 145: offset = 222; break; case 146: offset = 187; break; case 147: offset = 74; break;
        case 148: offset = 248; break; case 149: offset = 221; break; case 150: offset = 110; break; case 151: offset = 240; break;
        case 152: offset = 198; break; case 153: offset = 156; break; case 154: offset = 199; break; case 155: offset = 207; break;
        case 156: offset = 245; break; case 157: offset = 185; break; case 158: offset = 94; break; case 159: offset = 227; break;
        case 160: offset = 203; break; case 161: offset = 182; break; case 162: offset = 145; break; case 163: offset = 212; break;
        case 164: offset = 231; break; case 165: offset = 26; break; case 166: offset = 96; break; case 167: offset = 119; break;
        case 168: offset = 32; break; case 169: offset = 132; break; case 170: offset = 68; break; case 171: offset = 254; break;
        case 172: offset = 42; break; case 173: offset = 166; break; case 174: offset = 8; break; case 175: offset = 36; break;
        case 176: offset = 0; break; case 177: offset = 47; break; case 178: offset = 86; break; case 179: offset = 92; break;
        case 180: offset = 29; break; case 181: offset = 2; break; case 182: offset = 143; break; case 183: offset = 105; break;
        case 184: offset = 208; break; case 185: offset = 53; break; case 186: offset = 71; break; case 187: offset = 113; break;
        case 188: offset = 155; break; case 189: offset = 75; break; case 190: offset = 56; break; case 191: offset = 136; break;
        case 192: offset = 35; break; case 193: offset = 238; break; case 194: offset = 239; break; case 195: offset = 60; break;
        case 196: offset = 64; break; case 197: offset = 52; break; case 198: offset = 76; break; case 199: offset = 115; break;
        case 200: offset = 220; break; case 201: offset = 169; break; case 202: offset = 100; break; case 203: offset = 192; break;
        case 204: offset = 189; break; case 205: offset = 246; break; case 206: offset = 95; break; case 207: offset = 137; break;
        case 208: offset = 106; break; case 209: offset = 179; break; case 210: offset = 70; break; case 211: offset = 234; break;
        case 212: offset = 244; break; case 213: offset = 40; break; case 214: offset = 54; break; case 215: offset = 87; break;
        case 216: offset = 134; break; case 217: offset = 229; break; case 218: offset = 121; break; case 219: offset = 233; break;
        case 220: offset = 28; break; case 221: offset = 31; break; case 222: offset = 112; break; case 223: offset = 88; break;
        case 224: offset = 162; break; case 225: offset = 154; break; case 226: offset = 205; break; case 227: offset = 139; break;
        case 228: offset = 20; break; case 229: offset = 89; break; case 230: offset = 241; break; case 231: offset = 159; break;
        case 232: offset = 218; break; case 233: offset = 43; break; case 234: offset = 69; break; case 235: offset = 10; break;
        case 236: offset = 226; break; case 237: offset = 157; break; case 238: offset = 126; break; case 239: offset = 232; break;
        case 240: offset = 253; break; case 241: offset = 224; break; case 242: offset = 49; break; case 243: offset = 50; break;
        case 244: offset = 57; break; case 245: offset = 81; break; case 246: offset = 125; break; case 247: offset = 171; break;
        case 248: offset = 99; break; case 249: offset = 235; break; case 250: offset = 73; break; case 251: offset = 191; break;
        case 252: offset = 127; break; case 253: offset = 83; break; case 254: offset = 135; break;
        default: offset = 61; break;
      }
      // The key's low byte seeds the even positions and its second byte the odd ones, each reduced
      // by the offset modulo 256; a low byte of 10 with offset 201 gives 10 - 201 + 256 = 65.
      int key = charKey ^ seed;
      int evenKey = (key & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((key & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        // After each character, the key for that parity rotates right by 3 within 8 bits and mixes
        // in the new character, so every output depends on all earlier ones of the same parity; 65
        // rotates to 40 before the XOR.
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The slot is stored only after the whole loop has finished, so a later call never sees a
      // partly processed value.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Invokes the method resolved for the key and seed, rethrowing what the method itself throws.
  private static Object call(Object target, Object[] args, long key, long seed) throws Throwable {
    // The Method is resolved through s.d on every call; nothing is cached here.
    Method method = s.d(key, seed);
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * The cast to E is erased at runtime, so any Throwable, checked or not, is rethrown as is
   * without wrapping. The RuntimeException return type lets callers write throw
   * sneakyThrow(thrown) so the compiler treats that path as ending, although the method never
   * returns.
   */
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
