/*
 * Collects up to four optional components from a provider when constructed, then offers operations
 * that each return a CompletableFuture whose work is wrapped in a ThrowableComputable. Most public
 * methods read a mode from d and check that a value they need is non-null. On a miss they log an
 * error and return the future that a static reflective call builds from a new l. Otherwise they
 * hand their computable, with a key derived by XOR, to a Method resolved through s.d. Every step
 * gets its own key derived from the caller's key, and reflective failures are unwrapped to their
 * cause and rethrown unchecked.
 */
package com.intellij.ide.w.w;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.w.E.EP;
import com.intellij.ide.w.E.pT;
import com.intellij.ide.w.E.pX;
import com.intellij.ide.w.E.pt;
import com.intellij.ide.w.E.w5;
import com.intellij.ide.w.E.wK;
import com.intellij.ide.w.E.wW;
import com.intellij.ide.w.E.wx;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.ThrowableComputable;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class pZ {
  /**
   * Class logger, assigned as the last step of the static initializer.
   */
  private static final Logger s_2;

  /**
   * Application-wide executor from AppExecutorUtil rather than a constructor argument; nothing in
   * this class shuts it down.
   */
  @NotNull private final ExecutorService y;
  /**
   * Kept exactly as passed; the provider is queried once during construction to fill the four
   * nullable component fields below.
   */
  @NotNull private final com.intellij.ide.w.p.g S;
  @NotNull private final t E;
  @NotNull private final com.intellij.ide.w.J w;
  /**
   * First collected component that is a pX, or null when the provider returned none; when several
   * match, ContainerUtil.find keeps the first.
   */
  @Nullable private final pX f;
  /**
   * Same rule for pt: first match in the collection, or null.
   */
  @Nullable private final pt k;
  /**
   * Same rule for wW: first match in the collection, or null.
   */
  @Nullable private final wW p;
  /**
   * Same rule for pT: first match in the collection, or null.
   */
  @Nullable private final pT r;

  /**
   * Filled once by the static initializer; entries are passed through a() before use rather than
   * read directly.
   */
  private static final String[] a;
  /**
   * Lazy cache parallel to a: slot i stays null until a() first transforms entry i, then holds the
   * interned result for every later call.
   */
  private static final String[] b;

  // Decodes the packed string table.
  static {
    // Exactly 18 slots, matching b; the loop stores one string per chunk, so the packed sources
    // together must yield 18 chunks or the array index overflows.
    String[] decoded = new String[18];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // The first chunk's length is fixed by this initial value ('0', i.e. 48 chars); every later
    // chunk is preceded by one char whose code gives its length, and offset starts at -1 so the
    // pre-increment skips that prefix.
    char chunkLength = '0';
    int offset = -1;
    nextChunk:
    while (true) {
      // Key for chunks of the first source; continue nextChunk re-enters here, so each of those
      // chunks restarts at 90.
      int key = 90;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int phase = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        boolean checkEnd = charCount > 1;
        // The first character is transformed before the bound is tested; every later round stops
        // once index reaches charCount.
        while (!checkEnd || index < charCount) {
          int mix;
          // Position i is XORed with key ^ mix, where mix cycles through seven constants by i % 7;
          // e.g. with key 90 at position 7, mix is 41 again, so the char is XORed with 90 ^ 41 =
          // 115.
          switch (index % 7) {
            case 0:
              mix = 41;
              break;
            case 1:
              mix = 101;
              break;
            case 2:
              mix = 84;
              break;
            case 3:
              mix = 31;
              break;
            case 4:
              mix = 52;
              break;
            case 5:
              mix = 34;
              break;
            default:
              mix = 18;
              break;
          }
          chars[index] = (char) (chars[index] ^ (key ^ mix));
          index++;
          checkEnd = true;
        }
        // Interned so equal results share one instance; count advances once per chunk, whichever
        // source it came from.
        decoded[count++] = new String(chars).intern();
        offset += chunkLength;
        // Phase 0 marks the second source: reaching its end finishes the initializer, otherwise
        // the prefix char at offset gives the next chunk length.
        if (phase == 0) {
          if (offset >= dataLength) {
            break nextChunk;
          }
          chunkLength = data.charAt(offset);
        }
        else {
          // Still in the first source: more data means another prefixed chunk, decoded with key 90
          // again via continue nextChunk.
          if (offset < dataLength) {
            chunkLength = data.charAt(offset);
            continue nextChunk;
          }
          data = "";
          dataLength = "".length();
          chunkLength = '\u0010';
          offset = -1;
        }
        // Chunks of the second source use key 99; control returns to the top of the inner loop, so
        // key is not reset to 90.
        key = 99;
        offset++;
        chunk = data.substring(offset, offset + chunkLength);
        phase = 0;
      }
    }
    // Published only after every chunk is decoded, and class-initialization rules keep a() from
    // running before this point.
    a = decoded;
    b = new String[18];
    s_2 = Logger.getInstance(pZ.class);
  }

  /**
   * Stores the collaborators and fills the four component fields from one reflective call on the
   * provider. Only key ^ 0x20a7d3ba2b54L is passed to that call; the raw key is what s.d receives
   * alongside the lookup id.
   */
  public pZ(@NotNull com.intellij.ide.w.p.g service, @NotNull t provider, @NotNull com.intellij.ide.w.J context, long key) {
    try {
      long collectKey = key ^ 0x20a7d3ba2b54L;
      y = AppExecutorUtil.getAppExecutorService();
      S = service;
      E = provider;
      this.w = context;
      // Arguments are built from the context and the derived key; the provider itself is the
      // receiver of the invoke below.
      Object[] collectArgs = com.jetbrains.codeWithMe.model.s.a(context, collectKey);
      Method collect = com.jetbrains.codeWithMe.model.s.d(-2803277018103465867L, key);
      Collection components;
      try {
        // The result must be a Collection, or the cast throws ClassCastException, which the outer
        // catch rethrows as is.
        components = (Collection) collect.invoke(provider, collectArgs);
      }
      catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so callers see the provider's own exception instead of
        // InvocationTargetException; the same unwrap follows every invoke in this class.
        throw e.getTargetException();
      }
      // Each find scans the same collection; an element of none of the four types is ignored, and
      // one that is an instance of several types lands in each matching field.
      k = (pt) ContainerUtil.find(components, component -> component instanceof pt);
      f = (pX) ContainerUtil.find(components, component -> component instanceof pX);
      p = (wW) ContainerUtil.find(components, component -> component instanceof wW);
      r = (pT) ContainerUtil.find(components, component -> component instanceof pT);
    }
    catch (Throwable thrown) {
      // Lets any throwable, checked or not, leave the constructor without a throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Reassembles a 48-bit key from three parts, then runs an acceptance check, a state comparison
   * and finally submits a request built from items. A failed check returns a future built from an
   * IllegalStateException; a missing value logs an error and returns the l-based fallback.
   */
  public CompletableFuture p(int keyHigh, short keyMid, short keyLow, List items) {
    try {
      // keyHigh fills bits 32 and up, keyMid bits 16-31 and keyLow bits 0-15; the <<48 >>> shifts
      // strip the sign extension of negative shorts. For keyHigh 1, keyMid 2, keyLow 3 the key is
      // 0x100020003, and keyMid -1 puts 0xFFFF in the middle field rather than ones everywhere.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // Each sub-key is a fixed XOR of the reassembled key, so all of them change whenever any of
      // the three parts changes.
      long messageKey = key ^ 0x6291a05d94dcL;
      long stateKey = key ^ 0x1f63c8e3e7bcL;
      // Splits stateKey back into bits 32-63, 16-31 and 0-15, the same int/short/short shape the
      // public overloads here accept; stateKey 0x100020003 gives 1, 2 and 3.
      int stateHigh = (int) (stateKey >>> 32);
      int stateMid = (int) (stateKey << 32 >>> 48);
      int stateLow = (int) (stateKey << 48 >>> 48);
      long channelKey = key ^ 0x8e4216889e2L;
      long requestKey = key ^ 0x73d09d440e92L;
      long submitKey = key ^ 0x12ce3a0f82ccL;
      // Any mode other than 0 skips every check below and goes straight to the fallback at the end
      // of the method.
      int mode = d.p();
      if (mode == 0) {
        Object accepted = (pX) com.jetbrains.codeWithMe.model.s.c(8411905534976471882L, key).get(this);
        // With a negative keyMid the value read above is used as it is; otherwise it must be
        // non-null, and is then replaced by the accept call's result on items.
        if (keyMid < 0 || accepted != null) {
          if (keyMid >= 0) {
            Object[] acceptArgs = com.jetbrains.codeWithMe.model.s.a(a(-710530470 - 23758, 710530470 + 28329, (int) key));
            Method accept = com.jetbrains.codeWithMe.model.s.d(8380118058279406839L, key);
            try {
              // The receiver is items, so the decision depends on the list passed in; the result
              // must be a Boolean for the unboxing below.
              accepted = accept.invoke(items, acceptArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // Unboxing: a null here throws NullPointerException, which the outer catch rethrows.
          boolean supported = (Boolean) accepted;
          // Rejected input does not throw to the caller; it returns the future that a static call
          // builds from an IllegalStateException whose message comes from messageKey and a table
          // string.
          if (!supported) {
            Object[] messageArgs = com.jetbrains.codeWithMe.model.s.a(messageKey,
                    a(-710530470 - 23755, 710530470 + 30087, (int) key), new Object[0]);
            Method messageLookup = com.jetbrains.codeWithMe.model.s.d(8604343786960974298L, key);
            String message;
            try {
              // Static invocation with a null receiver, passing an empty Object[] as the trailing
              // argument.
              message = (String) messageLookup.invoke(null, messageArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] failedArgs = com.jetbrains.codeWithMe.model.s.a(new IllegalStateException(message));
            Method failed = com.jetbrains.codeWithMe.model.s.d(8403477291323152683L, key);
            try {
              return (CompletableFuture) failed.invoke(null, failedArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // The value read through this id is the receiver of the state call, which takes stateKey
          // split into three parts.
          Object licensing = com.jetbrains.codeWithMe.model.s.c(8412618185786611893L, key).get(this);
          Object[] stateArgs = com.jetbrains.codeWithMe.model.s.a(stateHigh, (short) stateMid, (short) stateLow);
          Method stateLookup = com.jetbrains.codeWithMe.model.s.d(8612457588609738727L, key);
          com.intellij.ide.consent.E state;
          try {
            state = (com.intellij.ide.consent.E) stateLookup.invoke(licensing, stateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Compared by reference with a static value, so only that exact instance passes; any
          // other instance takes the second error path with its own message.
          if (state != (com.intellij.ide.consent.E) com.jetbrains.codeWithMe.model.s.c(8598267099959214475L, key).get(null)) {
            Object[] messageArgs = com.jetbrains.codeWithMe.model.s.a(messageKey,
                    a(-710530470 - 23756, 710530470 + 24293, (int) key), new Object[0]);
            Method messageLookup = com.jetbrains.codeWithMe.model.s.d(8604343786960974298L, key);
            String message;
            try {
              message = (String) messageLookup.invoke(null, messageArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] failedArgs = com.jetbrains.codeWithMe.model.s.a(new IllegalStateException(message));
            Method failed = com.jetbrains.codeWithMe.model.s.d(8403477291323152683L, key);
            try {
              return (CompletableFuture) failed.invoke(null, failedArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // Read through the same id as the state receiver above; the channel comes from it via
          // channelKey.
          Object owner = com.jetbrains.codeWithMe.model.s.c(8412618185786611893L, key).get(this);
          Object[] channelArgs = com.jetbrains.codeWithMe.model.s.a(channelKey);
          Method channelLookup = com.jetbrains.codeWithMe.model.s.d(8605381943540453029L, key);
          V channel;
          try {
            channel = (V) channelLookup.invoke(owner, channelArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The request bundles the channel, requestKey, a static wK value and the caller's items;
          // it is built here, before submission, so the computable only captures it.
          w5 request = new w5(channel, requestKey,
                  (wK) com.jetbrains.codeWithMe.model.s.c(8612685841590870299L, key).get(null), items);
          // The computable registers the request on a value read from this, then returns the
          // result of a reflective call on this. It uses its own fixed taskKey, independent of the
          // caller's key.
          Object[] submitArgs = com.jetbrains.codeWithMe.model.s.a((ThrowableComputable) () -> {
            long taskKey = 27126616305141L;
            long registerKey = taskKey ^ 0x3a8d9275b12aL;
            long resultKey = taskKey ^ 0x38b31242c623L;
            Object target = com.jetbrains.codeWithMe.model.s.c(3405570535640557748L, taskKey).get(this);
            Object[] registerArgs = com.jetbrains.codeWithMe.model.s.a(registerKey, request);
            Method register = com.jetbrains.codeWithMe.model.s.d(3198642602737227179L, taskKey);
            try {
              register.invoke(target, registerArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] resultArgs = com.jetbrains.codeWithMe.model.s.a(
                    com.jetbrains.codeWithMe.model.s.c(3405570535640557748L, taskKey).get(this), resultKey);
            Method resultLookup = com.jetbrains.codeWithMe.model.s.d(3404898671714947485L, taskKey);
            try {
              return (com.intellij.p.p.r) resultLookup.invoke(this, resultArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }, submitKey);
          // All checks above run on the caller's thread; the future from this submission call is
          // returned unchanged.
          Method submit = com.jetbrains.codeWithMe.model.s.d(8412167551357026688L, key);
          try {
            return (CompletableFuture) submit.invoke(this, submitArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        ((Logger) com.jetbrains.codeWithMe.model.s.c(8412012662998861018L, key).get(null))
                .error(new IllegalStateException(a(-710530470 - 23757, 710530470 + 28798, (int) key)));
      }
      // Reached when mode is not 0, or after logging the missing-value error; these paths return a
      // future rather than throwing from this method.
      Object[] fallbackArgs = com.jetbrains.codeWithMe.model.s.a(new l());
      Method fallback = com.jetbrains.codeWithMe.model.s.d(8403477291323152683L, key);
      try {
        return (CompletableFuture) fallback.invoke(null, fallbackArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Copies a value from one read to a write on the same object inside a submitted computable, then
   * returns the outcome. With a non-zero d.w() mode and no pt value, it logs an error and returns
   * the fallback instead.
   */
  public CompletableFuture E(long key) {
    try {
      long submitKey = key ^ 0x1b6b8a90382aL;
      int mode = d.w();
      // The gate is the reverse of the d.p() methods: here a mode of 0 skips the null check and
      // goes straight to submission.
      if (mode != 0 && (pt) com.jetbrains.codeWithMe.model.s.c(-3577991540005676447L, key).get(this) == null) {
        ((Logger) com.jetbrains.codeWithMe.model.s.c(-3577140858648183236L, key).get(null))
                .error(new IllegalStateException(a(1698273990 + (char) -9047, -1698273990 + -(char) -21351, (int) key)));
        Object[] fallbackArgs = com.jetbrains.codeWithMe.model.s.a(new l());
        Method fallback = com.jetbrains.codeWithMe.model.s.d(-3568768766219164723L, key);
        try {
          return (CompletableFuture) fallback.invoke(null, fallbackArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Steps run in a fixed order: read, write, fetch outcome, notify. The outcome is fetched
      // before notify, and if notify throws, the computable fails instead of returning it.
      Object[] submitArgs = com.jetbrains.codeWithMe.model.s.a((ThrowableComputable) () -> {
        long taskKey = 65070887973337L;
        long sourceKey = taskKey ^ 0x693c243549eeL;
        // Same bit layout as the public overloads: bits 32-63, 16-31 and 0-15 of the derived key.
        int sourceHigh = (int) (sourceKey >>> 32);
        int sourceMid = (int) (sourceKey << 32 >>> 48);
        int sourceLow = (int) (sourceKey << 48 >>> 48);
        long updateKey = taskKey ^ 0x6bfa03b32a63L;
        int updateHigh = (int) (updateKey >>> 32);
        int updateMid = (int) (updateKey << 32 >>> 48);
        int updateLow = (int) (updateKey << 48 >>> 48);
        long resultKey = taskKey ^ 0x1b36853f5a0fL;
        long notifyKey = taskKey ^ 0x53894864ba92L;
        // Both receivers come from the same id, so the read and the write address whatever that id
        // yields, read twice.
        Object target = com.jetbrains.codeWithMe.model.s.c(-5517944900601534635L, taskKey).get(this);
        Object source = com.jetbrains.codeWithMe.model.s.c(-5517944900601534635L, taskKey).get(this);
        Object[] readArgs = com.jetbrains.codeWithMe.model.s.a(sourceHigh, (short) sourceMid, (short) sourceLow);
        Method read = com.jetbrains.codeWithMe.model.s.d(-5743612126531623773L, taskKey);
        Object value;
        try {
          value = read.invoke(source, readArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The value read above is passed first, followed by updateKey split into three parts.
        Object[] writeArgs = com.jetbrains.codeWithMe.model.s.a(value, updateHigh, (short) updateMid, (short) updateLow);
        Method write = com.jetbrains.codeWithMe.model.s.d(-5739803997820386117L, taskKey);
        try {
          write.invoke(target, writeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] resultArgs = com.jetbrains.codeWithMe.model.s.a(
                com.jetbrains.codeWithMe.model.s.c(-5517944900601534635L, taskKey).get(this), resultKey);
        Method resultLookup = com.jetbrains.codeWithMe.model.s.d(-5517891644294607439L, taskKey);
        com.intellij.p.p.r outcome;
        try {
          outcome = (com.intellij.p.p.r) resultLookup.invoke(this, resultArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Notify receives notifyKey and a fresh read through the same id, after the outcome is
        // already known.
        Object[] notifyArgs = com.jetbrains.codeWithMe.model.s.a(notifyKey,
                com.jetbrains.codeWithMe.model.s.c(-5517944900601534635L, taskKey).get(this));
        Method notifyCall = com.jetbrains.codeWithMe.model.s.d(-5517443427450338500L, taskKey);
        try {
          notifyCall.invoke(this, notifyArgs);
          return outcome;
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }, submitKey);
      Method submit = com.jetbrains.codeWithMe.model.s.d(-3578096210765169818L, key);
      try {
        return (CompletableFuture) submit.invoke(this, submitArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a three-stage chain from entry: map each element to a state, keep states whose
   * attribute check returns Boolean.TRUE, and open a browser for each kept one. The Function,
   * Predicate and Consumer are passed to successive reflective calls, each on the previous call's
   * result.
   */
  private void p(long key, pt entry) {
    try {
      Object[] sourceArgs = com.jetbrains.codeWithMe.model.s.a(entry);
      Method source = com.jetbrains.codeWithMe.model.s.d(779469656056498125L, key);
      Object stream;
      try {
        // Static call that turns entry into the object the later stages are invoked on.
        stream = source.invoke(null, sourceArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each element's state comes from a reflective call with no caller-supplied arguments.
      Object[] mapArgs = com.jetbrains.codeWithMe.model.s.a((Function<pt, com.intellij.p.p.r>) current -> {
        try {
          long mapKey = 39265103663508L;
          Object[] stateArgs = com.jetbrains.codeWithMe.model.s.d();
          Method stateLookup = com.jetbrains.codeWithMe.model.s.d(5771966375335360908L, mapKey);
          try {
            return (com.intellij.p.p.r) stateLookup.invoke(current, stateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          // A lambda cannot throw checked exceptions through Function, so rethrow carries them out
          // unchecked; the same applies to the Predicate and Consumer below.
          throw rethrow(thrown);
        }
      });
      Method map = com.jetbrains.codeWithMe.model.s.d(779679043746134082L, key);
      Object mapped;
      try {
        mapped = map.invoke(stream, mapArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] filterArgs = com.jetbrains.codeWithMe.model.s.a((Predicate<com.intellij.p.p.r>) state -> {
        try {
          long filterKey = 71474805105725L;
          long attributesKey = filterKey ^ 0x1a6cebed65f0L;
          long checkKey = filterKey ^ 0x18a38cdb1828L;
          int flag = d.w();
          // With a non-zero flag, states that are not X are dropped before the cast below.
          if (flag != 0 && !(state instanceof com.intellij.ide.w.E.X)) {
            return false;
          }
          com.intellij.ide.w.E.X x = (com.intellij.ide.w.E.X) state;
          Object[] attributesArgs = com.jetbrains.codeWithMe.model.s.a(attributesKey);
          Method attributesLookup = com.jetbrains.codeWithMe.model.s.d(7301662578076590888L, filterKey);
          Object attributes;
          try {
            attributes = attributesLookup.invoke(x, attributesArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] valueArgs = com.jetbrains.codeWithMe.model.s.a(checkKey, new wx());
          Method valueLookup = com.jetbrains.codeWithMe.model.s.d(7302413892234889027L, filterKey);
          Object value;
          try {
            value = valueLookup.invoke(attributes, valueArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Only a Boolean equal to TRUE keeps the state; null, FALSE or any non-Boolean value
          // filters it out.
          return Boolean.TRUE.equals(value);
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method filter = com.jetbrains.codeWithMe.model.s.d(779246891557517142L, key);
      Object filtered;
      try {
        filtered = filter.invoke(mapped, filterArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The address is built from entry and a value read from this, never from the state argument,
      // so every kept state yields the same address unless those sources change between calls.
      Object[] browseArgs = com.jetbrains.codeWithMe.model.s.a((Consumer<com.intellij.p.p.r>) state -> {
        try {
          long browseKey = 90316566972437L;
          // One derived key per lookup; the triples below use the same bit layout as the public
          // three-part overloads.
          long counterKey = browseKey ^ 0x7f8a232c9424L;
          long numberKey = browseKey ^ 0x5e0297273d57L;
          long baseKey = browseKey ^ 0x414758b58aa9L;
          long builderKey = browseKey ^ 0x112c5eda1fabL;
          int builderHigh = (int) (builderKey >>> 32);
          int builderMid = (int) (builderKey << 32 >>> 48);
          int builderLow = (int) (builderKey << 48 >>> 48);
          long firstStepKey = browseKey ^ 0x7c1884be302bL;
          int firstStepHigh = (int) (firstStepKey >>> 32);
          int firstStepMid = (int) (firstStepKey << 32 >>> 48);
          int firstStepLow = (int) (firstStepKey << 48 >>> 48);
          long secondStepKey = browseKey ^ 0x2ecd6f16e447L;
          int secondStepHigh = (int) (secondStepKey >>> 32);
          int secondStepMid = (int) (secondStepKey << 32 >>> 48);
          int secondStepLow = (int) (secondStepKey << 48 >>> 48);
          long buildKey = browseKey ^ 0x14f06fd51733L;
          int buildHigh = (int) (buildKey >>> 32);
          int buildMid = (int) (buildKey << 32 >>> 48);
          int buildLow = (int) (buildKey << 48 >>> 48);
          int flag = d.w();
          Object[] counterArgs = com.jetbrains.codeWithMe.model.s.a(counterKey);
          Method counterLookup = com.jetbrains.codeWithMe.model.s.d(5303764029631589276L, browseKey);
          Object counter;
          try {
            // The counter is read from entry, the method argument captured by this lambda.
            counter = counterLookup.invoke(entry, counterArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] numberArgs = com.jetbrains.codeWithMe.model.s.a(numberKey);
          Method numberLookup = com.jetbrains.codeWithMe.model.s.d(5303739698210884714L, browseKey);
          int number;
          try {
            // Unboxed as Integer and turned into decimal text; e.g. 42 becomes "42", which is
            // passed to the build step.
            number = (Integer) numberLookup.invoke(counter, numberArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          String numberText = Integer.toString(number);
          // The base string comes from a value read from this, via baseKey.
          Object settings = com.jetbrains.codeWithMe.model.s.c(5378298112433694156L, browseKey).get(this);
          Object[] baseArgs = com.jetbrains.codeWithMe.model.s.a(baseKey);
          Method baseLookup = com.jetbrains.codeWithMe.model.s.d(5303570165008526327L, browseKey);
          String base;
          try {
            base = (String) baseLookup.invoke(settings, baseArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] builderArgs = com.jetbrains.codeWithMe.model.s.a(builderHigh, (short) builderMid, (short) builderLow);
          Method builderLookup = com.jetbrains.codeWithMe.model.s.d(5287361096222183330L, browseKey);
          Object builder;
          try {
            // Static call starts the chain; each of the two following steps returns the receiver
            // for the next.
            builder = builderLookup.invoke(null, builderArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] firstStepArgs = com.jetbrains.codeWithMe.model.s.a(firstStepHigh, (short) firstStepMid, (short) firstStepLow);
          Method firstStep = com.jetbrains.codeWithMe.model.s.d(5287268530744258346L, browseKey);
          Object configured;
          try {
            configured = firstStep.invoke(builder, firstStepArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] secondStepArgs = com.jetbrains.codeWithMe.model.s.a(secondStepHigh, (short) secondStepMid, (short) secondStepLow);
          Method secondStep = com.jetbrains.codeWithMe.model.s.d(5287392544337960588L, browseKey);
          Object prepared;
          try {
            prepared = secondStep.invoke(configured, secondStepArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Build receives base, the number text and a trailing null, with buildKey's three parts
          // interleaved; its String result is the address handed to BrowserUtil.
          Object[] buildArgs = com.jetbrains.codeWithMe.model.s.a(base, buildHigh, (short) buildMid, numberText, (short) buildLow, null);
          Method build = com.jetbrains.codeWithMe.model.s.d(5297721946267785791L, browseKey);
          String url;
          try {
            url = (String) build.invoke(prepared, buildArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A null address is skipped only when the flag is non-zero.
          if (flag != 0 && url == null) {
            return;
          }
          // BrowserUtil.browse opens the address in the user's default browser.
          BrowserUtil.browse(url);
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method forEach = com.jetbrains.codeWithMe.model.s.d(779607613033942867L, key);
      try {
        // The Consumer goes to the final stage; this method returns as soon as that call returns.
        forEach.invoke(filtered, browseArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Submits a request built from items without the acceptance and state checks of the
   * four-argument overload. It proceeds only when d.p() gives 0 and the pX value is present; a
   * missing value logs an error, and any other mode returns the fallback.
   */
  public CompletableFuture w(List items, long key) {
    try {
      long channelKey = key ^ 0x22f2778888aL;
      long requestKey = key ^ 0x791b9b540ffaL;
      long submitKey = key ^ 0x18053c1f83a4L;
      int mode = d.p();
      if (mode == 0) {
        if ((pX) com.jetbrains.codeWithMe.model.s.c(8490724897993667106L, key).get(this) != null) {
          Object owner = com.jetbrains.codeWithMe.model.s.c(8491419862061373917L, key).get(this);
          Object[] channelArgs = com.jetbrains.codeWithMe.model.s.a(channelKey);
          Method channelLookup = com.jetbrains.codeWithMe.model.s.d(8504062200411459533L, key);
          V channel;
          try {
            channel = (V) channelLookup.invoke(owner, channelArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Same request shape as the four-argument overload: channel, requestKey, a static wK
          // value and items.
          w5 request = new w5(channel, requestKey,
                  (wK) com.jetbrains.codeWithMe.model.s.c(8569590582280299173L, key).get(null), items);
          // Register-then-result, the same shape as the other request computable but with its own
          // taskKey and lookup ids.
          Object[] submitArgs = com.jetbrains.codeWithMe.model.s.a((ThrowableComputable) () -> {
            long taskKey = 41687840677969L;
            long registerKey = taskKey ^ 0x7cc4ecefc8eL;
            long resultKey = taskKey ^ 0x5f2cef98b87L;
            Object target = com.jetbrains.codeWithMe.model.s.c(7126727719418537232L, taskKey).get(this);
            Object[] registerArgs = com.jetbrains.codeWithMe.model.s.a(registerKey, request);
            Method register = com.jetbrains.codeWithMe.model.s.d(7045848364833708047L, taskKey);
            try {
              register.invoke(target, registerArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] resultArgs = com.jetbrains.codeWithMe.model.s.a(
                    com.jetbrains.codeWithMe.model.s.c(7126727719418537232L, taskKey).get(this), resultKey);
            Method resultLookup = com.jetbrains.codeWithMe.model.s.d(7125992088235121721L, taskKey);
            try {
              return (com.intellij.p.p.r) resultLookup.invoke(this, resultArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }, submitKey);
          Method submit = com.jetbrains.codeWithMe.model.s.d(8490990754072887528L, key);
          try {
            return (CompletableFuture) submit.invoke(this, submitArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        ((Logger) com.jetbrains.codeWithMe.model.s.c(8490818264940840370L, key).get(null))
                .error(new IllegalStateException(a(-743035830 - 24425, 743035830 + 12153, (int) key)));
      }
      Object[] fallbackArgs = com.jetbrains.codeWithMe.model.s.a(new l());
      Method fallback = com.jetbrains.codeWithMe.model.s.d(8500312135114479683L, key);
      try {
        return (CompletableFuture) fallback.invoke(null, fallbackArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Stores entry inside a submitted computable and returns the stored result as a pE future. The
   * work runs only for a negative keyLow; within it, mode 0 with no pX value logs and returns the
   * fallback.
   */
  public CompletableFuture p(@NotNull int keyHigh, short keyMid, short keyLow, @NotNull com.intellij.ide.w.E.pE entry) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long submitKey = key ^ 0x52a06bdc030fL;
      int mode = d.p();
      Object result = this;
      // keyLow is the low 16 bits of the key, so the branch is taken exactly when bit 15 of the
      // reassembled key is set; e.g. keyLow -1 puts 0xFFFF there.
      if (keyLow < 0) {
        if (mode == 0 && (pX) com.jetbrains.codeWithMe.model.s.c(-757071023715011959L, key).get(this) == null) {
          ((Logger) com.jetbrains.codeWithMe.model.s.c(-757105442237119207L, key).get(null))
                  .error(new IllegalStateException(a(-2072609910 - 12096, 2072609910 - 242, (int) key)));
          Object[] fallbackArgs = com.jetbrains.codeWithMe.model.s.a(new l());
          Method fallback = com.jetbrains.codeWithMe.model.s.d(-766625149591791384L, key);
          try {
            return (CompletableFuture) fallback.invoke(null, fallbackArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] submitArgs = com.jetbrains.codeWithMe.model.s.a((ThrowableComputable) () -> {
          long taskKey = 151176656934L;
          long storeKey = taskKey ^ 0x35bfcebd4649L;
          long resultKey = taskKey ^ 0x203bc8c253f0L;
          // entry and storeKey go to a value read from this; the result then comes from a
          // reflective call on this, with a fresh read through the same id.
          Object store = com.jetbrains.codeWithMe.model.s.c(-5003467493295719065L, taskKey).get(this);
          Object[] storeArgs = com.jetbrains.codeWithMe.model.s.a(entry, storeKey);
          Method storeCall = com.jetbrains.codeWithMe.model.s.d(-5098056362492313001L, taskKey);
          try {
            storeCall.invoke(store, storeArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] resultArgs = com.jetbrains.codeWithMe.model.s.a(
                  com.jetbrains.codeWithMe.model.s.c(-5003467493295719065L, taskKey).get(this), resultKey);
          Method resultLookup = com.jetbrains.codeWithMe.model.s.d(-5002450502814514098L, taskKey);
          Object outcome;
          try {
            outcome = resultLookup.invoke(this, resultArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Cast to pE; a result of another type throws ClassCastException inside the computable.
          return (com.intellij.ide.w.E.pE) outcome;
        }, submitKey);
        Method submit = com.jetbrains.codeWithMe.model.s.d(-757372472190861245L, key);
        try {
          result = submit.invoke(this, submitArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (CompletableFuture) result;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Passes trimmed text to a value read from this inside a submitted computable, checks the state
   * that follows and, if unconfirmed, waits up to 5000 ms for a poll before returning the result.
   * The work runs only for a non-negative key; within it, mode 0 with no pt value logs and returns
   * the fallback.
   */
  public CompletableFuture p(@NotNull String text, long key) {
    try {
      long submitKey = key ^ 0x57d81848e4f0L;
      int mode = d.p();
      Object result = this;
      // Taken for every key >= 0, zero included.
      if (key >= 0L) {
        if (mode == 0 && (pt) com.jetbrains.codeWithMe.model.s.c(1333671412183008955L, key).get(this) == null) {
          ((Logger) com.jetbrains.codeWithMe.model.s.c(1333415017938543334L, key).get(null))
                  .error(new IllegalStateException(a(-136181730 - -(char) -23657, 136181730 - (char) -27801, (int) key)));
          Object[] fallbackArgs = com.jetbrains.codeWithMe.model.s.a(new l());
          Method fallback = com.jetbrains.codeWithMe.model.s.d(1343025985018642199L, key);
          try {
            return (CompletableFuture) fallback.invoke(null, fallbackArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] submitArgs = com.jetbrains.codeWithMe.model.s.a((ThrowableComputable) () -> {
          long taskKey = 110366045435003L;
          long promptKey = taskKey ^ 0x34b4e4746fc1L;
          int promptHigh = (int) (promptKey >>> 32);
          int promptMid = (int) (promptKey << 32 >>> 48);
          int promptLow = (int) (promptKey << 48 >>> 48);
          long attributesKey = taskKey ^ 0x3f0df55df5b6L;
          long checkKey = taskKey ^ 0x3dc2926b886eL;
          long waitKey = taskKey ^ 0x7dda88bb00bcL;
          long resultKey = taskKey ^ 0x447862f81fadL;
          int flag = d.w();
          Object session = com.jetbrains.codeWithMe.model.s.c(-662577699475102985L, taskKey).get(this);
          // text.trim() drops leading and trailing whitespace, so an all-blank text becomes empty;
          // a null text throws NullPointerException here, inside the computable.
          Object[] promptArgs = com.jetbrains.codeWithMe.model.s.a(text.trim(), promptHigh, (short) promptMid, (short) promptLow);
          Method prompt = com.jetbrains.codeWithMe.model.s.d(-722192349806214887L, taskKey);
          try {
            prompt.invoke(session, promptArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Stays null unless the wait yields a k instance; any throwable inside the block below
          // leaves it null.
          com.intellij.ide.w.k failure = null;
          try {
            Object current = com.jetbrains.codeWithMe.model.s.c(-662577699475102985L, taskKey).get(this);
            Object[] stateArgs = com.jetbrains.codeWithMe.model.s.d();
            Method stateLookup = com.jetbrains.codeWithMe.model.s.d(-723563309860889501L, taskKey);
            com.intellij.p.p.r state;
            try {
              state = (com.intellij.p.p.r) stateLookup.invoke(current, stateArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object outcome = state;
            boolean confirmed = false;
            // Confirmation needs a non-zero flag, an X state and an attribute value equal to
            // Boolean.TRUE; every other case runs the poll path.
            if (flag != 0) {
              if (state instanceof com.intellij.ide.w.E.X) {
                com.intellij.ide.w.E.X x = (com.intellij.ide.w.E.X) state;
                Object[] attributesArgs = com.jetbrains.codeWithMe.model.s.a(attributesKey);
                Method attributesLookup = com.jetbrains.codeWithMe.model.s.d(-787406401064127634L, taskKey);
                Object attributes;
                try {
                  attributes = attributesLookup.invoke(x, attributesArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] valueArgs = com.jetbrains.codeWithMe.model.s.a(checkKey, new wx());
                Method valueLookup = com.jetbrains.codeWithMe.model.s.d(-787769432964770043L, taskKey);
                Object value;
                try {
                  value = valueLookup.invoke(attributes, valueArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                confirmed = Boolean.TRUE.equals(value);
              }
              if (!confirmed) {
                // The poll returns null on success and returns a caught k as its value instead of
                // throwing, so the bounded wait below can hand it back as outcome.
                Object[] waitArgs = com.jetbrains.codeWithMe.model.s.a((ThrowableComputable) () -> {
                  long waitTaskKey = 116929677171650L;
                  long pollKey = waitTaskKey ^ 0x7e96fa1e6f8dL;
                  int pollHigh = (int) (pollKey >>> 32);
                  int pollMid = (int) (pollKey << 32 >>> 48);
                  int pollLow = (int) (pollKey << 48 >>> 48);
                  try {
                    Object poller = com.jetbrains.codeWithMe.model.s.c(1834938876083375438L, waitTaskKey).get(this);
                    Object[] pollArgs = com.jetbrains.codeWithMe.model.s.a(pollHigh, (short) pollMid, (short) pollLow);
                    Method poll = com.jetbrains.codeWithMe.model.s.d(1835883673968966966L, waitTaskKey);
                    try {
                      poll.invoke(poller, pollArgs);
                      return null;
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  catch (com.intellij.ide.w.k caught) {
                    return caught;
                  }
                }, waitKey);
                Method schedule = com.jetbrains.codeWithMe.model.s.d(-662474699980110864L, taskKey);
                Object future;
                try {
                  future = schedule.invoke(this, waitArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // Bounded at 5000 milliseconds, i.e. five seconds; any throwable from the wait
                // falls into the catch below and leaves failure null.
                Object[] timeoutArgs = com.jetbrains.codeWithMe.model.s.a(5000L, TimeUnit.MILLISECONDS);
                Method await = com.jetbrains.codeWithMe.model.s.d(-662120039482521688L, taskKey);
                try {
                  outcome = await.invoke(future, timeoutArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            // When unconfirmed, outcome is the state itself or the wait's result; null and k
            // values cast cleanly, and any other value's ClassCastException is swallowed below.
            if (!confirmed) {
              failure = (com.intellij.ide.w.k) outcome;
            }
          }
          catch (Throwable ignored) {
            // Any failure while checking the state leaves no recorded failure.
          }
          // A failure recorded from the poll is thrown out of the computable instead of a result
          // being returned.
          if (flag == 0 || failure != null) {
            throw failure;
          }
          // Reached with a confirmed state or a clean poll; the result comes from a reflective
          // call on this.
          Object[] resultArgs = com.jetbrains.codeWithMe.model.s.a(
                  com.jetbrains.codeWithMe.model.s.c(-662577699475102985L, taskKey).get(this), resultKey);
          Method resultLookup = com.jetbrains.codeWithMe.model.s.d(-662348526516303853L, taskKey);
          try {
            return (com.intellij.p.p.r) resultLookup.invoke(this, resultArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }, submitKey);
        Method submit = com.jetbrains.codeWithMe.model.s.d(1333699665848395708L, key);
        try {
          result = submit.invoke(this, submitArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (CompletableFuture) result;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Fetches a list inside a submitted computable while holding a token: acquire, send a new w5
   * request, read the list, then release the token. With a non-zero d.w() mode and no pX value it
   * logs and returns the fallback.
   */
  public CompletableFuture p(long key) {
    try {
      long submitKey = key ^ 0x12901c074332L;
      int mode = d.w();
      if (mode != 0 && (pX) com.jetbrains.codeWithMe.model.s.c(-5385434503422217548L, key).get(this) == null) {
        ((Logger) com.jetbrains.codeWithMe.model.s.c(-5385328045413743324L, key).get(null))
                .error(new IllegalStateException(a(-206697390 + -(char) -37, 206697390 + (char) -12277, (int) key)));
        Object[] fallbackArgs = com.jetbrains.codeWithMe.model.s.a(new l());
        Method fallback = com.jetbrains.codeWithMe.model.s.d(-5376974369871882027L, key);
        try {
          return (CompletableFuture) fallback.invoke(null, fallbackArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] submitArgs = com.jetbrains.codeWithMe.model.s.a((ThrowableComputable) () -> {
        long taskKey = 135818678501355L;
        long acquireKey = taskKey ^ 0x3f9309f5440bL;
        long channelKey = taskKey ^ 0x7816cb270002L;
        long requestKey = taskKey ^ 0x2420d9b68e67L;
        long sendKey = taskKey ^ 0x59a0ba346334L;
        long listKey = taskKey ^ 0x1f4e597f3cceL;
        int listHigh = (int) (listKey >>> 32);
        int listMid = (int) (listKey << 32 >>> 48);
        int listLow = (int) (listKey << 48 >>> 48);
        long releaseKey = taskKey ^ 0x4e1a3c7c0184L;
        Object session = com.jetbrains.codeWithMe.model.s.c(-189881848579114326L, taskKey).get(this);
        Object[] acquireArgs = com.jetbrains.codeWithMe.model.s.a(acquireKey);
        Method acquire = com.jetbrains.codeWithMe.model.s.d(-115300126721611099L, taskKey);
        com.intellij.ide.w.E.pE token;
        try {
          // Acquired before the try, so the finally releases only a token that was actually
          // obtained; if acquire throws, no release happens.
          token = (com.intellij.ide.w.E.pE) acquire.invoke(session, acquireArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        List items;
        try {
          try {
            Object sender = com.jetbrains.codeWithMe.model.s.c(-189881848579114326L, taskKey).get(this);
            Object owner = com.jetbrains.codeWithMe.model.s.c(-189169489894256299L, taskKey).get(this);
            Object[] channelArgs = com.jetbrains.codeWithMe.model.s.a(channelKey);
            Method channelLookup = com.jetbrains.codeWithMe.model.s.d(-104702394259634363L, taskKey);
            V channel;
            try {
              channel = (V) channelLookup.invoke(owner, channelArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // This w5 carries only the channel and requestKey, with no items.
            Object[] sendArgs = com.jetbrains.codeWithMe.model.s.a(sendKey, new w5(channel, requestKey));
            Method send = com.jetbrains.codeWithMe.model.s.d(-108720065501427787L, taskKey);
            try {
              send.invoke(sender, sendArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object reader = com.jetbrains.codeWithMe.model.s.c(-189881848579114326L, taskKey).get(this);
            Object[] listArgs = com.jetbrains.codeWithMe.model.s.a(listHigh, (short) listMid, (short) listLow);
            Method listLookup = com.jetbrains.codeWithMe.model.s.d(-104782273674573666L, taskKey);
            try {
              items = (List) listLookup.invoke(reader, listArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (com.intellij.ide.w.y unavailable) {
            // A y failure from the send or the read is treated as no data: items becomes the
            // result of a static call with no caller-supplied arguments. Other throwables pass
            // through after the finally runs.
            Object[] emptyArgs = com.jetbrains.codeWithMe.model.s.d();
            Method empty = com.jetbrains.codeWithMe.model.s.d(-115090297834327801L, taskKey);
            try {
              items = (List) empty.invoke(null, emptyArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        finally {
          // Runs on success, after a y failure and after any other throwable, passing the acquired
          // token back with releaseKey.
          Object releaser = com.jetbrains.codeWithMe.model.s.c(-189881848579114326L, taskKey).get(this);
          Object[] releaseArgs = com.jetbrains.codeWithMe.model.s.a(token, releaseKey);
          Method release = com.jetbrains.codeWithMe.model.s.d(-104309455629810278L, taskKey);
          try {
            release.invoke(releaser, releaseArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Either the fetched list or the fallback list; the token has already been released by
        // this point.
        return items;
      }, submitKey);
      Method submit = com.jetbrains.codeWithMe.model.s.d(-5386299039782485890L, key);
      try {
        return (CompletableFuture) submit.invoke(this, submitArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Passes an EP built from termId and a callback inside a submitted computable and returns the pq
   * result, resetting the receiver first and closing it on failure. The work runs only for a
   * negative keyMid; within it, mode 0 with no wW value logs and returns the fallback.
   */
  public CompletableFuture p(@NotNull int keyHigh, @NotNull @Nullable String termId, @Nullable Runnable runnable, short keyMid,
                             short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long submitKey = key ^ 0x7a56fe6efb8dL;
      int mode = d.p();
      Object result = this;
      // keyMid holds bits 16-31 of the key; e.g. keyMid -2 puts 0xFFFE there and takes this
      // branch.
      if (keyMid < 0) {
        if (mode == 0 && (wW) com.jetbrains.codeWithMe.model.s.c(1007968628522840065L, key).get(this) == null) {
          ((Logger) com.jetbrains.codeWithMe.model.s.c(1007698464148290971L, key).get(null))
                  .error(new IllegalStateException(a(298053180 + (char) -14708, -298053180 + -(char) -26946, (int) key)));
          Object[] fallbackArgs = com.jetbrains.codeWithMe.model.s.a(new l());
          Method fallback = com.jetbrains.codeWithMe.model.s.d(999322523797659754L, key);
          try {
            return (CompletableFuture) fallback.invoke(null, fallbackArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] submitArgs = com.jetbrains.codeWithMe.model.s.a((ThrowableComputable) () -> {
          long taskKey = 36621201637604L;
          long resetKey = taskKey ^ 0x30f2af9d0577L;
          long promptKey = taskKey ^ 0x5d2263b90e1bL;
          long showKey = taskKey ^ 0x273a10624f02L;
          long resultKey = taskKey ^ 0x15673a1eb32L;
          long checkKey = taskKey ^ 0x360567098762L;
          int checkHigh = (int) (checkKey >>> 32);
          int checkMid = (int) (checkKey << 32 >>> 48);
          int checkLow = (int) (checkKey << 48 >>> 48);
          long detailKey = taskKey ^ 0xc8bf647b47fL;
          int detailHigh = (int) (detailKey >>> 32);
          int detailMid = (int) (detailKey << 32 >>> 48);
          int detailLow = (int) (detailKey << 48 >>> 48);
          long closeKey = taskKey ^ 0x7ab22bd57cd6L;
          int closeHigh = (int) (closeKey >>> 32);
          int closeMid = (int) (closeKey << 32 >>> 48);
          int closeLow = (int) (closeKey << 48 >>> 48);
          int flag = d.w();
          try {
            Object dialogs = com.jetbrains.codeWithMe.model.s.c(167552940177588143L, taskKey).get(this);
            Object[] resetArgs = com.jetbrains.codeWithMe.model.s.a(resetKey);
            Method reset = com.jetbrains.codeWithMe.model.s.d(104597457877696990L, taskKey);
            try {
              // Reset runs before show on a value read through the same id, so the two calls
              // always happen in that order.
              reset.invoke(dialogs, resetArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object presenter = com.jetbrains.codeWithMe.model.s.c(167552940177588143L, taskKey).get(this);
            // EP bundles promptKey, termId and a callback; the callback does nothing for a null
            // answer, and with a non-zero flag also skips a null runnable.
            Object[] showArgs = com.jetbrains.codeWithMe.model.s.a(new EP(promptKey, termId,
                    (Consumer<com.intellij.ide.w.E.j>) answer -> {
              try {
                int answerFlag = d.w();
                if (answer == null) {
                  return;
                }
                if (answerFlag != 0 && runnable == null) {
                  return;
                }
                runnable.run();
              }
              catch (Throwable thrown) {
                throw rethrow(thrown);
              }
            }), showKey);
            Method show = com.jetbrains.codeWithMe.model.s.d(104682814088882495L, taskKey);
            try {
              show.invoke(presenter, showArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] resultArgs = com.jetbrains.codeWithMe.model.s.a(
                    com.jetbrains.codeWithMe.model.s.c(167552940177588143L, taskKey).get(this), resultKey);
            Method resultLookup = com.jetbrains.codeWithMe.model.s.d(167082509285719180L, taskKey);
            Object outcome;
            try {
              outcome = resultLookup.invoke(this, resultArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Cast to pq; a mismatch throws inside the try and reaches the generic catch below,
            // which closes before rethrowing.
            return (com.intellij.ide.w.E.pq) outcome;
          }
          catch (com.intellij.ide.w.f failure) {
            // For an f failure, close is decided from the failure itself: the check result, or
            // when that is false, whether the detail text is null. With a zero flag nothing is
            // closed and the failure is rethrown unchanged.
            if (flag != 0) {
              Object[] checkArgs = com.jetbrains.codeWithMe.model.s.a(checkHigh, (short) checkMid, (short) checkLow);
              Method check = com.jetbrains.codeWithMe.model.s.d(102652812049099761L, taskKey);
              boolean close;
              try {
                close = (Boolean) check.invoke(failure, checkArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!close) {
                Object[] detailArgs = com.jetbrains.codeWithMe.model.s.a(detailHigh, (short) detailMid, (short) detailLow);
                Method detailLookup = com.jetbrains.codeWithMe.model.s.d(102690263302820361L, taskKey);
                String detail;
                try {
                  detail = (String) detailLookup.invoke(failure, detailArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                close = detail == null;
              }
              if (close) {
                Object closer = com.jetbrains.codeWithMe.model.s.c(167552940177588143L, taskKey).get(this);
                Object[] closeArgs = com.jetbrains.codeWithMe.model.s.a(closeHigh, (short) closeMid, (short) closeLow);
                Method closeCall = com.jetbrains.codeWithMe.model.s.d(102803001518992585L, taskKey);
                try {
                  closeCall.invoke(closer, closeArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            // Rethrown in every case; a throwable raised inside this handler does not reach the
            // sibling catch below.
            throw failure;
          }
          catch (Throwable error) {
            // Every other throwable closes unconditionally before being rethrown, so the f case is
            // the only one that can skip the close call.
            Object closer = com.jetbrains.codeWithMe.model.s.c(167552940177588143L, taskKey).get(this);
            Object[] closeArgs = com.jetbrains.codeWithMe.model.s.a(closeHigh, (short) closeMid, (short) closeLow);
            Method closeCall = com.jetbrains.codeWithMe.model.s.d(102803001518992585L, taskKey);
            try {
              closeCall.invoke(closer, closeArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw error;
          }
        }, submitKey);
        Method submit = com.jetbrains.codeWithMe.model.s.d(1008645003025938625L, key);
        try {
          result = submit.invoke(this, submitArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (CompletableFuture) result;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Submits a computable that only returns the result of one reflective call on this; with mode 0
   * and no pT value it logs and returns the fallback.
   */
  public CompletableFuture w(long key) {
    try {
      long submitKey = key ^ 0x6ad8e9a9ce08L;
      int mode = d.p();
      if (mode == 0 && (pT) com.jetbrains.codeWithMe.model.s.c(4069168386246525348L, key).get(this) == null) {
        ((Logger) com.jetbrains.codeWithMe.model.s.c(4069284717885966366L, key).get(null))
                .error(new IllegalStateException(a(100923900 - 30896, -100923900 - -14203, (int) key)));
        Object[] fallbackArgs = com.jetbrains.codeWithMe.model.s.a(new l());
        Method fallback = com.jetbrains.codeWithMe.model.s.d(4060942862303794671L, key);
        try {
          return (CompletableFuture) fallback.invoke(null, fallbackArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] submitArgs = com.jetbrains.codeWithMe.model.s.a((ThrowableComputable) () -> {
        long taskKey = 90529362485253L;
        // The result key is the fixed taskKey XOR a constant, so it does not depend on the
        // caller's key.
        Object[] resultArgs = com.jetbrains.codeWithMe.model.s.a(
                com.jetbrains.codeWithMe.model.s.c(2500261002352483182L, taskKey).get(this), taskKey ^ 0x724ef868cbd3L);
        Method resultLookup = com.jetbrains.codeWithMe.model.s.d(2499756937121291373L, taskKey);
        try {
          return (com.intellij.p.p.r) resultLookup.invoke(this, resultArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }, submitKey);
      Method submit = com.jetbrains.codeWithMe.model.s.d(4069703508311559492L, key);
      try {
        return (CompletableFuture) submit.invoke(this, submitArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Registers component with a value read from this, reads a response back with a three-part key,
   * and for positive keys maps that response to an r. Returns null when the flag is non-zero and
   * no response came back.
   */
  @Nullable
  private com.intellij.p.p.r p(com.intellij.ide.w.T component, long key) throws Exception {
    try {
      long registerKey = key ^ 0x77dbe67aac10L;
      long lookupKey = key ^ 0x56526d9101d7L;
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupMid = (int) (lookupKey << 32 >>> 48);
      int lookupLow = (int) (lookupKey << 48 >>> 48);
      long resultKey = key ^ 0x164212104e88L;
      Object registry = com.jetbrains.codeWithMe.model.s.c(-1630102733650382356L, key).get(this);
      Object[] registerArgs = com.jetbrains.codeWithMe.model.s.a(
              com.jetbrains.codeWithMe.model.s.c(-1630022003334248945L, key).get(this), component, registerKey);
      Method register = com.jetbrains.codeWithMe.model.s.d(-1562756732695219928L, key);
      try {
        // Registration takes a second value read from this, the component and registerKey; the
        // lookup below reads from the same two values after this call completes.
        register.invoke(registry, registerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int mode = d.w();
      Object lookupOwner = com.jetbrains.codeWithMe.model.s.c(-1630102733650382356L, key).get(this);
      Object[] lookupArgs = com.jetbrains.codeWithMe.model.s.a(
              com.jetbrains.codeWithMe.model.s.c(-1630022003334248945L, key).get(this), lookupHigh, (short) lookupMid,
              (short) lookupLow);
      Method lookup = com.jetbrains.codeWithMe.model.s.d(-1559195475047424959L, key);
      com.intellij.ide.w.R response;
      try {
        response = (com.intellij.ide.w.R) lookup.invoke(lookupOwner, lookupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object result = response;
      // Only positive keys run the mapping step; zero and negative keys skip it.
      if (key > 0L) {
        if (mode != 0 && response == null) {
          return null;
        }
        Object[] resultArgs = com.jetbrains.codeWithMe.model.s.a(resultKey);
        Method resultLookup = com.jetbrains.codeWithMe.model.s.d(-1559866193417255207L, key);
        try {
          result = resultLookup.invoke(response, resultArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (com.intellij.p.p.r) result;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Creates a fresh CompletableFuture, hands a Runnable to the value read through this id, and
   * returns the future; the Runnable later finishes it with the computable's value or its failure.
   */
  private CompletableFuture p(ThrowableComputable computable, long key) {
    try {
      CompletableFuture future = new CompletableFuture<>();
      Object executor = com.jetbrains.codeWithMe.model.s.c(-688221524128699609L, key).get(this);
      // Failures of the computable go to the future through the two catches below instead of
      // escaping the Runnable.
      Object[] executeArgs = com.jetbrains.codeWithMe.model.s.a((Runnable) () -> {
        try {
          long taskKey = 116745190425035L;
          long reportKey = taskKey ^ 0x5d3b10922b92L;
          try {
            // compute() runs first; its value, which may be null, is passed to the completing call
            // on the future.
            Object[] completeArgs = com.jetbrains.codeWithMe.model.s.a(computable.compute());
            Method complete = com.jetbrains.codeWithMe.model.s.d(-4583846655794342578L, taskKey);
            try {
              complete.invoke(future, completeArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (com.intellij.ide.w.i handled) {
            // An i failure is reported through a value read from this before it goes to the
            // future, so it is the only kind that triggers the report call.
            Object reporter = com.jetbrains.codeWithMe.model.s.c(-4359485594858033291L, taskKey).get(this);
            Object[] reportArgs = com.jetbrains.codeWithMe.model.s.a(reportKey);
            Method report = com.jetbrains.codeWithMe.model.s.d(-4586847102122151721L, taskKey);
            try {
              report.invoke(reporter, reportArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(handled);
            Method fail = com.jetbrains.codeWithMe.model.s.d(-4361511574129611173L, taskKey);
            try {
              fail.invoke(future, failArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable error) {
            // Any other throwable, including one raised by the completing call above, goes to the
            // future without a report.
            Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(error);
            Method fail = com.jetbrains.codeWithMe.model.s.d(-4361511574129611173L, taskKey);
            try {
              fail.invoke(future, failArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method execute = com.jetbrains.codeWithMe.model.s.d(-751494085939128052L, key);
      try {
        execute.invoke(executor, executeArgs);
        // The future may be returned before the Runnable has run, so callers must not assume the
        // work is done.
        return future;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes a table entry on first use and caches it.
  private static String a(int id, int salt, int key) {
    // Selects the slot from id and key: their XOR with 0xffffbb86, masked to 16 bits, must land in
    // 0-17. E.g. if id ^ key has low bits 0xbb83, the index is 0xbb83 ^ 0xbb86 = 5.
    int index = (id ^ key ^ 0xffffbb86) & 0xffff;
    // Each slot is cached by index alone, so a later call for the same slot returns the cached
    // string even when salt differs.
    if (b[index] == null) {
      char[] chars = a[index].toCharArray();
      int seed;
      // The low byte of the first stored char picks a seed through a fixed 256-way mapping; 255
      // falls to the default branch.
      switch (chars[0] & 0xff) {
        case 0: seed = 69; break;
        case 1: seed = 154; break;
        case 2: seed = 208; break;
        case 3: seed = 92; break;
        case 4: seed = 223; break;
        case 5: seed = 83; break;
        case 6: seed = 53; break;
        case 7: seed = 237; break;
        case 8: seed = 194; break;
        case 9: seed = 138; break;
        case 10: seed = 169; break;
        case 11: seed = 98; break;
        case 12: seed = 116; break;
        case 13: seed = 115; break;
        case 14: seed = 25; break;
        case 15: seed = 71; break;
        case 16: seed = 48; break;
        case 17: seed = 247; break;
        case 18: seed = 23; break;
        case 19: seed = 191; break;
        case 20: seed = 132; break;
        case 21: seed = 12; break;
        case 22: seed = 52; break;
        case 23: seed = 162; break;
        case 24: seed = 50; break;
        case 25: seed = 158; break;
        case 26: seed = 248; break;
        case 27: seed = 38; break;
        case 28: seed = 196; break;
        case 29: seed = 84; break;
        case 30: seed = 85; break;
        case 31: seed = 119; break;
        case 32: seed = 204; break;
        case 33: seed = 150; break;
        case 34: seed = 228; break;
        case 35: seed = 201; break;
        case 36: seed = 127; break;
        case 37: seed = 47; break;
        case 38: seed = 125; break;
        case 39: seed = 10; break;
        case 40: seed = 37; break;
        case 41: seed = 35; break;
        case 42: seed = 1; break;
        case 43: seed = 72; break;
        case 44: seed = 113; break;
        case 45: seed = 117; break;
        case 46: seed = 118; break;
        case 47: seed = 123; break;
        case 48: seed = 49; break;
        case 49: seed = 252; break;
        case 50: seed = 136; break;
        case 51: seed = 55; break;
        case 52: seed = 239; break;
        case 53: seed = 79; break;
        case 54: seed = 241; break;
        case 55: seed = 59; break;
        case 56: seed = 18; break;
        case 57: seed = 73; break;
        case 58: seed = 255; break;
        case 59: seed = 245; break;
        case 60: seed = 146; break;
        case 61: seed = 58; break;
        case 62: seed = 91; break;
        case 63: seed = 61; break;
        case 64: seed = 43; break;
        case 65: seed = 40; break;
        case 66: seed = 44; break;
        case 67: seed = 90; break;
        case 68: seed = 148; break;
        case 69: seed = 236; break;
        case 70: seed = 22; break;
        case 71: seed = 19; break;
        case 72: seed = 75; break;
        case 73: seed = 78; break;
        case 74: seed = 199; break;
        case 75: seed = 109; break;
        case 76: seed = 16; break;
        case 77: seed = 9; break;
        case 78: seed = 188; break;
        case 79: seed = 5; break;
        case 80: seed = 152; break;
        case 81: seed = 17; break;
        case 82: seed = 180; break;
        case 83: seed = 14; break;
        case 84: seed = 141; break;
        case 85: seed = 56; break;
        case 86: seed = 101; break;
        case 87: seed = 203; break;
        case 88: seed = 222; break;
        case 89: seed = 26; break;
        case 90: seed = 156; break;
        case 91: seed = 202; break;
        case 92: seed = 230; break;
        case 93: seed = 87; break;
        case 94: seed = 221; break;
        case 95: seed = 81; break;
        case 96: seed = 70; break;
        case 97: seed = 33; break;
        case 98: seed = 39; break;
        case 99: seed = 161; break;
        case 100: seed = 179; break;
        case 101: seed = 20; break;
        case 102: seed = 88; break;
        case 103: seed = 218; break;
        case 104: seed = 219; break;
        case 105: seed = 114; break;
        case 106: seed = 95; break;
        case 107: seed = 165; break;
        case 108: seed = 166; break;
        case 109: seed = 213; break;
        case 110: seed = 176; break;
        case 111: seed = 205; break;
        case 112: seed = 139; break;
        case 113: seed = 173; break;
        case 114: seed = 145; break;
        case 115: seed = 100; break;
        case 116: seed = 133; break;
        case 117: seed = 74; break;
        case 118: seed = 185; break;
        case 119: seed = 3; break;
        case 120: seed = 105; break;
        case 121: seed = 66; break;
        case 122: seed = 249; break;
        case 123: seed = 182; break;
        case 124: seed = 233; break;
        case 125: seed = 193; break;
        case 126: seed = 135; break;
        case 127: seed = 206; break;
        case 128: seed = 187; break;
        case 129: seed = 120; break;
        case 130: seed = 183; break;
        case 131: seed = 65; break;
        case 132: seed = 46; break;
        case 133: seed = 240; break;
        case 134: seed = 130; break;
        case 135: seed = 184; break;
        case 136: seed = 243; break;
        case 137: seed = 13; break;
        case 138: seed = 11; break;
        case 139: seed = 134; break;
        case 140: seed = 0; break;
        case 141: seed = 140; break;
        case 142: seed = 42; break;
        case 143: seed = 27; break;
        case 144: seed = 178; break;
        case 145: seed = 210; break;
        case 146: seed = 174; break;
        case 147: seed = 242; break;
        case 148: seed = 220; break;
        case 149: seed = 186; break;
        case 150: seed = 212; break;
        case 151: seed = 34; break;
        case 152: seed = 93; break;
        case 153: seed = 64; break;
        case 154: seed = 126; break;
        case 155: seed = 57; break;
        case 156: seed = 209; break;
        case 157: seed = 103; break;
        case 158: seed = 62; break;
        case 159: seed = 142; break;
        case 160: seed = 207; break;
        case 161: seed = 131; break;
        case 162: seed = 164; break;
        case 163: seed = 7; break;
        case 164: seed = 147; break;
        case 165: seed = 238; break;
        case 166: seed = 175; break;
        case 167: seed = 2; break;
        case 168: seed = 137; break;
        case 169: seed = 94; break;
        case 170: seed = 128; break;
        case 171: seed = 24; break;
        case 172: seed = 195; break;
        case 173: seed = 235; break;
        case 174: seed = 153; break;
        case 175: seed = 108; break;
        case 176: seed = 82; break;
        case 177: seed = 189; break;
        case 178: seed = 89; break;
        case 179: seed = 80; break;
        case 180: seed = 28; break;
        case 181: seed = 110; break;
        case 182: seed = 96; break;
        case 183: seed = 124; break;
        case 184: seed = 15; break;
        case 185: seed = 36; break;
        case 186: seed = 149; break;
        case 187: seed = 254; break;
        case 188: seed = 215; break;
        case 189: seed = 190; break;
        case 190: seed = 151; break;
        case 191: seed = 155; break;
        case 192: seed = 172; break;
        case 193: seed = 54; break;
        case 194: seed = 177; break;
        case 195: seed = 246; break;
        case 196: seed = 244; break;
        case 197: seed = 6; break;
        case 198: seed = 170; break;
        case 199: seed = 45; break;
        case 200: seed = 192; break;
        case 201: seed = 200; break;
        case 202: seed = 163; break;
        case 203: seed = 216; break;
        case 204: seed = 122; break;
        case 205: seed = 229; break;
        case 206: seed = 217; break;
        case 207: seed = 144; break;
        case 208: seed = 159; break;
        case 209: seed = 232; break;
        case 210: seed = 31; break;
        case 211: seed = 181; break;
        case 212: seed = 8; break;
        case 213: seed = 224; break;
        case 214: seed = 160; break;
        case 215: seed = 211; break;
        case 216: seed = 143; break;
        case 217: seed = 29; break;
        case 218: seed = 214; break;
        case 219: seed = 68; break;
        case 220: seed = 111; break;
        case 221: seed = 63; break;
        case 222: seed = 251; break;
        case 223: seed = 129; break;
        case 224: seed = 32; break;
        case 225: seed = 102; break;
        case 226: seed = 121; break;
        case 227: seed = 231; break;
        case 228: seed = 225; break;
        case 229: seed = 250; break;
        case 230: seed = 157; break;
        case 231: seed = 76; break;
        case 232: seed = 99; break;
        case 233: seed = 168; break;
        case 234: seed = 86; break;
        case 235: seed = 41; break;
        case 236: seed = 104; break;
        case 237: seed = 30; break;
        case 238: seed = 234; break;
        case 239: seed = 227; break;
        case 240: seed = 226; break;
        case 241: seed = 198; break;
        case 242: seed = 112; break;
        case 243: seed = 106; break;
        case 244: seed = 97; break;
        case 245: seed = 21; break;
        case 246: seed = 60; break;
        case 247: seed = 253; break;
        case 248: seed = 4; break;
        case 249: seed = 51; break;
        case 250: seed = 167; break;
        case 251: seed = 77; break;
        case 252: seed = 107; break;
        case 253: seed = 197; break;
        case 254: seed = 171; break;
        default: seed = 67; break;
      }
      // Salt and key combine into a mask: its low byte feeds even positions and its second byte
      // odd positions, each minus the seed modulo 256. E.g. a low byte of 5 with seed 16 gives 5 -
      // 16 = -11, corrected to 245.
      int mask = salt ^ key;
      int evenKey = (mask & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mask & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Two running keys alternate by position parity; after each char, that parity's key is
      // rotated right by three bits within a byte and XORed with the char just produced.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          // Feeds back the transformed char, so a change at one position alters every later key of
          // the same parity. E.g. key 16 rotates to 2, and with a result char of 65 becomes 2 ^ 65
          // = 67.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        }
        else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interned before caching, so every caller of the same slot shares one instance.
      b[index] = new String(chars).intern();
    }
    return b[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each throw rethrow(...) site, and erasure makes this
    // cast unchecked, so checked throwables pass through undeclared. The method never returns
    // normally; the declared return type only lets callers write throw in front of the call.
    throw (T) thrown;
  }
}
