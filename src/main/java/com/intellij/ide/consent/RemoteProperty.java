/*
 * Keeps one named property backed by a reply service and tells two listener collections when its
 * state changes. setName cancels an unfinished earlier task, sends the name as a query, starts a
 * task from the result and stores it. refresh does the same cancellation, takes a fresh state from
 * a static call and hands it to a method on this object with true, while applyState hands over the
 * caller's state with false. Each public method takes a long key, reaches its fields and methods
 * through s with constants mixed with that key, and derives a new key for each callee. User text
 * comes from IdeBundle messages whose keys are decoded from a packed string table, and
 * failWithMessage builds the exceptions for null arguments and results from the same table.
 */
package com.intellij.ide.consent;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.connection.Channel;
import com.intellij.ide.license.PropertyState;
import com.intellij.ide.license.QueryResult;
import com.intellij.ide.license.ReplyResult;
import com.intellij.ide.license.ServiceException;
import com.jetbrains.codeWithMe.model.s;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Members are reached through the helper s: c(...) yields a field, d(...) a method and a(...) the
// argument array of a call; the long keys select the member.
public class RemoteProperty extends AbstractRemoteProperty {

  /**
   * Never null once construction finishes: requireReply runs inside the super call and throws for
   * a null reply before any field here is assigned.
   */
  @NotNull
  private final ReplyResult<Channel> reply;

  private final boolean autoSave;

  @Nullable
  private final String displayName;

  private boolean initialized;

  private Future<?> pendingTask;
  /**
   * Encoded entries filled by the static block, 18 slots, indexed by the slot number decryptString
   * computes from its arguments.
   */
  private static final String[] ENCRYPTED_STRINGS;
  /**
   * Decoded strings cached per slot; a null entry means that slot has not been decoded yet, so
   * each entry is decoded at most once per successful fill.
   */
  private static final String[] DECRYPTED_STRINGS;

  // Decodes the packed string table.
  static {
    // Room for 18 entries; count grows by one per decoded chunk across both passes, so the two
    // packed sources together must hold no more than 18 chunks.
    String[] table = new String[18];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '$';
    // Starts at -1 because the loop increments position before reading, which also steps over the
    // length char that sits just before each later chunk.
    int position = -1;
    // Pass seed, combined with a per-index mask, so the first pass XORs index 0 with 22 ^ 60 = 42
    // and the second pass with 28 ^ 60 = 32.
    int seed = 22;
    int phase = -1;
    while (true) {
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      char[] chars = chunk.toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles with period 7 over the character index within a chunk, so index 7 uses
        // the same key as index 0, index 8 the same as index 1, and so on.
        switch (index % 7) {
          case 0:
            mask = 60;
            break;
          case 1:
            mask = 102;
            break;
          case 2:
            mask = 81;
            break;
          case 3:
            mask = 73;
            break;
          case 4:
            mask = 122;
            break;
          case 5:
            mask = 125;
            break;
          default:
            mask = 93;
            break;
        }
        // XOR with the same key reverses the encoding, so running this twice on a chunk would
        // restore its encoded form.
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      // Interning makes equal decoded entries share one String instance.
      table[count++] = new String(chars).intern();
      position += chunkLength;
      // While the source has more chars, the char at the new position is the next chunk's length
      // and the loop reads that chunk next.
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // phase starts at -1, so the first time a source runs out the block resets to a second
      // source with seed 28; the second exhaustion, with phase 0, ends the loop.
      if (phase == 0) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0011';
      position = -1;
      seed = 28;
      phase = 0;
    }
    // The decoded chunks stay as the encoded input for decryptString, which applies a second,
    // per-slot decoding on demand.
    ENCRYPTED_STRINGS = table;
    // Same size as the encoded table so a slot number indexes both arrays.
    DECRYPTED_STRINGS = new String[18];
  }

  /**
   * The reply check runs before the superclass constructor because it sits inside the super
   * argument list; delegate is passed through unchanged when the check passes.
   */
  public RemoteProperty(RemoteSessionProxy delegate, @NotNull ReplyResult reply, boolean autoSave, @Nullable String displayName, long key) {
    super(requireReply(reply, delegate));
    this.reply = reply;
    this.autoSave = autoSave;
    this.displayName = displayName;
  }

  /**
   * failWithMessage always ends by throwing, so a null reply never reaches the return; reason 0
   * selects the IllegalArgumentException path with three format arguments when FlowFlags.get() is
   * null.
   */
  private static RemoteSessionProxy requireReply(ReplyResult reply, RemoteSessionProxy delegate) {
    if (reply == null) {
      failWithMessage(0);
    }
    return delegate;
  }

  /**
   * Reads a field value through s and calls a method on it with a key derived from the incoming
   * one; the returned String is passed back as is and may be null.
   */
  @Nullable
  public String getLabel(long key) {
    try {
      // Each call site XORs the incoming key with its own constant, so the callee sees a different
      // key; here the low 16 bits of callKey are the low 16 bits of key XOR 0x42b5.
      long callKey = key ^ 0x758842d08bb5L;
      Object target = s.c(1392885915434379521L, key).get(this);
      Object[] args = s.a(callKey);
      Method method = s.d(1381248879952092761L, key);
      try {
        return (String) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * A null state first leads to a static call given the number 1; the state is then passed to a
   * method on this object with false as the second argument, where refresh passes true.
   */
  @Override
  protected void applyState(@NotNull long key, @NotNull PropertyState state) {
    try {
      // Derived key for the forwarding call below; it differs from the key used by refresh's
      // forwarding call because each XOR constant differs.
      long callKey = key ^ 0x45bb8a93a9bcL;
      if (state == null) {
        Object[] args = s.a(1);
        Method method = s.d(-6501688606886077987L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = s.a(state, false, callKey);
      Method method = s.d(-6501940231486401715L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Runs a check on the state; while FlowFlags.get() is null, a false check first notifies the
   * StateListener collection with a new event, then the PropertyListener collection is told the
   * state, and for positive key the check runs again; once it reports false a boolean field is set
   * true and the PropertyListener collection is told the silently flag.
   */
  private void notifyListeners(@NotNull PropertyState state, boolean silently, long key) {
    try {
      long callKey = key ^ 0x6af87e2d81aaL;
      int[] flags = FlowFlags.get();
      // The null check only applies while FlowFlags.get() is null; when flags are present the
      // state goes to the check as is.
      if (flags == null && state == null) {
        Object[] args = s.a(2);
        Method method = s.d(898777171521859681L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] checkArgs = s.a(callKey);
      Method check = s.d(742215360560985561L, key);
      boolean unchanged;
      try {
        // The Boolean result decides every later branch: true skips the event to the StateListener
        // collection and, for positive key, ends the method before the final notification.
        unchanged = (Boolean) check.invoke(state, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object listeners;
      if (flags == null) {
        if (!unchanged) {
          ((Collection) s.c(668181992973569757L, key).get(this))
              .forEach((Consumer<StateListener>) listener -> {
                try {
                  long lambdaKey = 125157141869067L;
                  // Splits one long into three call arguments: for packedKey 0x0000123456789ABC,
                  // high is 0x1234, middle 0x5678 and low 0x9ABC, which the short cast below turns
                  // into -25924.
                  long packedKey = lambdaKey ^ 0x65c38842e3bcL;
                  int high = (int) (packedKey >>> 32);
                  int middle = (int) (packedKey << 32 >>> 48);
                  int low = (int) (packedKey << 48 >>> 48);
                  // A fresh event is built per listener from a field value, so each StateListener
                  // receives its own event object.
                  Object source = s.c(8533806177286805208L, lambdaKey).get(this);
                  Object[] createArgs = s.a(high, (short) middle, (short) low);
                  Method create = s.d(8324308162934105063L, lambdaKey);
                  Object event;
                  try {
                    event = create.invoke(source, createArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] notifyArgs = s.a(event);
                  Method notify = s.d(8309352422719462340L, lambdaKey);
                  try {
                    notify.invoke(listener, notifyArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable th) {
                  throw rethrow(th);
                }
              });
        }
        ((Collection) s.c(668131479666745183L, key).get(this))
            .forEach((Consumer<PropertyListener>) listener -> {
              try {
                long lambdaKey = 46960726422776L;
                Object[] args = s.a(lambdaKey ^ 0x532967ecfae1L, state);
                Method method = s.d(-5719807121256532214L, lambdaKey);
                try {
                  method.invoke(listener, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable th) {
                throw rethrow(th);
              }
            });
        listeners = flags;
        // Only positive keys re-run the check after the listeners; with key zero or negative,
        // listeners stays null and reaches forEach below.
        if (key > 0L) {
          Object[] recheckArgs = s.a(callKey);
          Method recheck = s.d(742215360560985561L, key);
          try {
            unchanged = (Boolean) recheck.invoke(state, recheckArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (unchanged) {
            return;
          }
          // The boolean field is set true just before the final notification and only when the
          // check reports false.
          s.c(898983544103173536L, key).setBoolean(this, true);
          listeners = s.c(668131479666745183L, key).get(this);
        }
      } else {
        // With flags present the check's first result alone decides; neither listener notification
        // above runs on this path.
        if (unchanged) {
          return;
        }
        s.c(898983544103173536L, key).setBoolean(this, true);
        listeners = s.c(668131479666745183L, key).get(this);
      }
      ((Collection) listeners).forEach((Consumer<PropertyListener>) listener -> {
        try {
          long lambdaKey = 19690595951178L;
          Object[] args = s.a(silently, lambdaKey ^ 0x28567e6df473L);
          Method method = s.d(2750853810177630352L, lambdaKey);
          try {
            method.invoke(listener, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable th) {
          throw rethrow(th);
        }
      });
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Builds a localized description: without a label it formats a message around a name read from a
   * field, with a label one of two messages chosen by a check on this object, each taking the
   * label as its single argument.
   */
  @NotNull
  @Nls
  public String getDescription(long key) {
    try {
      // Two derived keys: one for fetching the label, one for the check that picks between the two
      // labelled messages.
      long labelKey = key ^ 0x52dc5cc53160L;
      long checkKey = key ^ 0x42b06cb31d63L;
      int[] flags = FlowFlags.get();
      Object[] labelArgs = s.a(labelKey);
      Method labelMethod = s.d(2464197048923793020L, key);
      String label;
      try {
        label = (String) labelMethod.invoke(this, labelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String description;
      describe:
      {
        // In the usual case of a non-negative key and null flags this block runs only when the
        // label is null.
        if (key < 0L || flags != null || label == null) {
          String name = label;
          // The name is replaced by a field value, so for a null label the shown name comes from
          // that field and not from the label.
          if (key >= 0L && flags == null) {
            name = (String) s.c(2464293469554199758L, key).get(this);
          }
          String shownName;
          if (flags != null) {
            shownName = IdeBundle.message(name, new Object[0]);
          } else if (name == null) {
            shownName = IdeBundle.message(decryptString(-239333820 - -4248, 239333820 - 27290, (int) key), new Object[0]);
          } else {
            shownName = (String) s.c(2464293469554199758L, key).get(this);
          }
          // The message takes three arguments: the shown name and two further decoded strings.
          description = IdeBundle.message(decryptString(-239333820 - -4249, -239333820 - -27160, (int) key),
              new Object[]{shownName, decryptString(-239333820 - -4250, -239333820 - -16150, (int) key),
                  decryptString(-239333820 - -4251, 239333820 - 28463, (int) key)});
          // With null flags the block ends here; only when flags are present and the key is
          // non-negative does control fall through to the labelled messages.
          if (key < 0L || flags == null) {
            break describe;
          }
        }
        // The check result chooses between two bundle keys; when it is true and flags are null the
        // first message is kept and the second is never built.
        Object[] checkArgs = s.a(checkKey);
        Method checkMethod = s.d(2463781858275707550L, key);
        boolean enabled;
        try {
          enabled = (Boolean) checkMethod.invoke(this, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (enabled) {
          description = IdeBundle.message(decryptString(-239333820 - -4244, 239333820 - 2419, (int) key), new Object[]{label});
          if (key < 0L || flags == null) {
            break describe;
          }
        }
        description = IdeBundle.message(decryptString(-239333820 - -4245, -239333820 - -5548, (int) key), new Object[]{label});
      }
      String result = description;
      // A null result for a positive key triggers a static call given the number 3, the same
      // number failWithMessage treats as a null result.
      if (key > 0L && result == null) {
        Object[] args = s.a(3);
        Method method = s.d(2464375279108841003L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Reads a field value through s and returns the Boolean a method on it yields for a derived key.
   */
  public boolean isEnabled(long key) {
    try {
      long callKey = key ^ 0x370796d3cf28L;
      Object target = s.c(2767150087358274611L, key).get(this);
      Object[] args = s.a(callKey);
      Method method = s.d(2389028870545325299L, key);
      try {
        return (Boolean) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Rejects a null name, cancels an unfinished earlier task, then queries the reply service with
   * the name and stores the task started from the result; a ServiceException is wrapped and
   * reported on this object instead of being thrown.
   */
  public void setName(@NotNull String cachedName, long key) {
    try {
      long callKey = key ^ 0x757ad172882dL;
      // Packed into three arguments for the start call the same way as in notifyListeners: top 32
      // bits, then two 16-bit halves passed as shorts.
      long packedKey = key ^ 0x6c4a7cf57397L;
      int high = (int) (packedKey >>> 32);
      int middle = (int) (packedKey << 32 >>> 48);
      int low = (int) (packedKey << 48 >>> 48);
      long errorKey = key ^ 0x40630d4ae27L;
      long reportKey = key ^ 0x1cd41a678deaL;
      int[] flags = FlowFlags.get();
      // A null name leads to a static call given the number 4 before anything else runs.
      if (cachedName == null) {
        Object[] args = s.a(4);
        Method method = s.d(2895603990102168631L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Cancels the previous request if it is still running.
      if (key <= 0L || flags == null) {
        Object task = this;
        // With a non-positive key the placeholder this is non-null, so the field is then read
        // without the null check guarding it.
        if (key > 0L) {
          task = s.c(2895588974844149558L, key).get(this);
        }
        if ((Future) task != null) {
          Object pending = s.c(2895588974844149558L, key).get(this);
          Object[] doneArgs = s.d();
          Method isDone = s.d(3310689477533710997L, key);
          boolean done;
          try {
            done = (Boolean) isDone.invoke(pending, doneArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!done) {
            Object running = s.c(2895588974844149558L, key).get(this);
            // true asks cancel to interrupt the task if it is running; the field is overwritten at
            // the end, so an earlier task left running would otherwise have no reference kept
            // here.
            Object[] cancelArgs = s.a(true);
            Method cancel = s.d(3304182251212799405L, key);
            try {
              cancel.invoke(running, cancelArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      }
      ServiceException failure;
      try {
        // The query target is read from a field, so the query goes through whatever object that
        // field holds at call time.
        Object replyTarget = s.c(2893752696361079421L, key).get(this);
        Object[] queryArgs = s.a(cachedName, callKey);
        Method query = s.d(3410693623962780935L, key);
        Object response;
        try {
          response = query.invoke(replyTarget, queryArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        QueryResult result = (QueryResult) response;
        // The start call receives the query result between the unpacked key parts, in the order
        // high, middle, result, low.
        Object[] startArgs = s.a(high, (short) middle, result, (short) low);
        Method start = s.d(2893825945726708936L, key);
        Object started;
        try {
          started = start.invoke(this, startArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Stored only after both the query and the start call succeed; on a ServiceException the
        // earlier field value stays.
        s.c(2895588974844149558L, key).set(this, started);
        return;
      } catch (ServiceException e) {
        failure = e;
      }
      // The failure is wrapped by a static method and the result handed to a method on this
      // object, so setName returns normally after a ServiceException.
      Object[] errorArgs = s.a(errorKey, failure);
      Method wrap = s.d(3417050490249115565L, key);
      Object error;
      try {
        error = wrap.invoke(null, errorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] reportArgs = s.a(reportKey, error);
      Method report = s.d(2895756148239931179L, key);
      try {
        report.invoke(this, reportArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Returns the current value of a boolean field chosen by key, with no side effects.
   */
  public boolean isReady(long key) {
    try {
      return s.c(4562772735044783142L, key).getBoolean(this);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Returns the current value of a boolean field chosen by key, with no side effects.
   */
  @Override
  public boolean isDirty(long key) {
    try {
      return s.c(-6116261578004997433L, key).getBoolean(this);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Cancels an unfinished task held in a field, fetches a fresh state from a static method and
   * forwards it to a method on this object with true as the second argument.
   */
  @Override
  public void refresh(long key) {
    try {
      long callKey = key ^ 0x56438467c66dL;
      int[] flags = FlowFlags.get();
      Object state;
      resolve:
      {
        // With flags present, or with a null field, the cancellation is skipped and the method
        // goes straight to fetching the state.
        if (flags == null && s.c(-3885412439637058291L, key).get(this) != null) {
          // A non-positive key leaves state null and skips both the cancellation and the static
          // state call, so null is what gets forwarded.
          if (key <= 0L) {
            state = flags;
            break resolve;
          }
          Object task = s.c(-3885412439637058291L, key).get(this);
          Object[] doneArgs = s.d();
          Method isDone = s.d(-3473716059841308498L, key);
          boolean done;
          try {
            done = (Boolean) isDone.invoke(task, doneArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!done) {
            Object running = s.c(-3885412439637058291L, key).get(this);
            // As in setName, true lets cancel interrupt the task if it is running.
            Object[] cancelArgs = s.a(true);
            Method cancel = s.d(-3467244581670379626L, key);
            try {
              cancel.invoke(running, cancelArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        // The state comes from a static method with no receiver, so it does not depend on this
        // object's fields.
        Object[] stateArgs = s.d();
        Method stateMethod = s.d(-3692190926219339472L, key);
        try {
          state = stateMethod.invoke(null, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // true marks this forwarding as the refresh path; applyState forwards with false.
      Object[] args = s.a(state, true, callKey);
      Method method = s.d(-3885088916526924644L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Tells each listener in a collection field about this object, passing this and a derived key; a
   * listener that throws stops the loop and later listeners are not told.
   */
  @Override
  void fireChanged(long key) {
    try {
      ((Collection) s.c(-5174486494032138710L, key).get(this))
          .forEach((Consumer<PropertyListener>) listener -> {
            try {
              long lambdaKey = 39695478873908L;
              Object[] args = s.a(this, lambdaKey ^ 0x16e925ae6488L);
              Method method = s.d(-2642865134097099076L, lambdaKey);
              try {
                method.invoke(listener, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable th) {
              throw rethrow(th);
            }
          });
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  // Throws the exception reporting a null argument, or for reason 3 a null result.
  private static void failWithMessage(int reason) {
    // The fixed key salts every decryptString call below, so each reason draws its format and
    // arguments from fixed slots.
    long key = 131036465839496L;
    int[] flags = FlowFlags.get();
    String format;
    // Reason 3 gets its own format; every other reason, including 0, shares the second one.
    if (reason == 3) {
      format = decryptString(1308602880 - 11516, 1308602880 + 16761, (int) key);
    } else {
      format = decryptString(1308602880 - 11515, -1308602880 - 1234, (int) key);
    }
    // With null flags the array holds two arguments for reason 3 and three for any other reason;
    // with flags present its size is the reason number itself.
    int size;
    if (flags != null) {
      size = reason;
    } else if (reason == 3) {
      size = 2;
    } else {
      size = 3;
    }
    Object[] args = new Object[size];
    // The first argument depends on the reason: 1 and 2 share one string, 3 and 4 have their own
    // and anything else, such as 0, uses the default.
    if (flags == null) {
      switch (reason) {
        case 1:
        case 2:
          args[0] = decryptString(1308602880 - 11510, -1308602880 - 6185, (int) key);
          break;
        case 3:
          args[0] = decryptString(1308602880 - 11511, -1308602880 - 19279, (int) key);
          break;
        case 4:
          args[0] = decryptString(1308602880 - 11512, -1308602880 - 3804, (int) key);
          break;
        default:
          args[0] = decryptString(1308602880 - 11509, 1308602880 + 19393, (int) key);
          break;
      }
    }
    // The cases rely on fall-through: with null flags each case breaks after its own assignment,
    // so every reason sets args[1], reason 3 from its own string and the others from the default.
    switch (reason) {
      default:
        args[1] = decryptString(1308602880 - 11505, -1308602880 - 2824, (int) key);
        if (flags == null) {
          break;
        }
      case 3:
        args[1] = decryptString(1308602880 - 11506, -1308602880 - 13008, (int) key);
    }
    // With null flags, reasons 1, 2 and 4 each get their own third argument, any other reason
    // except 3 the default, and case 3 breaks without writing, matching its two-slot array.
    switch (reason) {
      default:
        args[2] = decryptString(1308602880 - 11507, 1308602880 + 7630, (int) key);
        if (flags == null) {
          break;
        }
      case 1:
        args[2] = decryptString(1308602880 - 11508, -1308602880 - 8155, (int) key);
        if (flags == null) {
          break;
        }
      case 2:
        args[2] = decryptString(1308602880 - 11501, 1308602880 - 492, (int) key);
        if (flags == null) {
          break;
        }
      case 3:
        if (flags == null) {
          break;
        }
      case 4:
        args[2] = decryptString(1308602880 - 11502, 1308602880 - 2448, (int) key);
    }
    // String.format ignores arguments the format does not reference, so a format may use fewer
    // than the array holds.
    String message = String.format(format, args);
    RuntimeException exception;
    // Reason 3 becomes an IllegalStateException, any other reason an IllegalArgumentException, and
    // the method never returns normally.
    if (reason == 3) {
      exception = new IllegalStateException(message);
    } else {
      exception = new IllegalArgumentException(message);
    }
    throw exception;
  }

  // Decodes the string in the given slot once and caches it.
  private static String decryptString(int id, int seed, int salt) {
    // Only the low 16 bits of id XOR salt XOR 0x388b are kept, and the result must fall within the
    // 18 table entries.
    int slot = (id ^ salt ^ 0x388b) & 0xffff;
    if (DECRYPTED_STRINGS[slot] == null) {
      // The first char of the encoded entry selects the starting shift, so two entries with the
      // same first char share that value.
      char[] chars = ENCRYPTED_STRINGS[slot].toCharArray();
      int shift;
      // The low byte of the first char picks one of 256 shift values; only a low byte of 255
      // reaches the default case.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 228;
          break;
        case 1:
          shift = 79;
          break;
        case 2:
          shift = 254;
          break;
        case 3:
          shift = 27;
          break;
        case 4:
          shift = 74;
          break;
        case 5:
          shift = 224;
          break;
        case 6:
          shift = 4;
          break;
        case 7:
          shift = 118;
          break;
        case 8:
          shift = 20;
          break;
        case 9:
          shift = 241;
          break;
        case 10:
          shift = 3;
          break;
        case 11:
          shift = 126;
          break;
        case 12:
          shift = 55;
          break;
        case 13:
          shift = 225;
          break;
        case 14:
          shift = 141;
          break;
        case 15:
          shift = 24;
          break;
        case 16:
          shift = 94;
          break;
        case 17:
          shift = 122;
          break;
        case 18:
          shift = 38;
          break;
        case 19:
          shift = 33;
          break;
        case 20:
          shift = 186;
          break;
        case 21:
          shift = 78;
          break;
        case 22:
          shift = 30;
          break;
        case 23:
          shift = 90;
          break;
        case 24:
          shift = 170;
          break;
        case 25:
          shift = 206;
          break;
        case 26:
          shift = 193;
          break;
        case 27:
          shift = 148;
          break;
        case 28:
          shift = 178;
          break;
        case 29:
          shift = 191;
          break;
        case 30:
          shift = 183;
          break;
        case 31:
          shift = 87;
          break;
        case 32:
          shift = 109;
          break;
        case 33:
          shift = 135;
          break;
        case 34:
          shift = 179;
          break;
        case 35:
          shift = 142;
          break;
        case 36:
          shift = 41;
          break;
        case 37:
          shift = 6;
          break;
        case 38:
          shift = 219;
          break;
        case 39:
          shift = 127;
          break;
        case 40:
          shift = 104;
          break;
        case 41:
          shift = 176;
          break;
        case 42:
          shift = 175;
          break;
        case 43:
          shift = 76;
          break;
        case 44:
          shift = 84;
          break;
        case 45:
          shift = 164;
          break;
        case 46:
          shift = 15;
          break;
        case 47:
          shift = 194;
          break;
        case 48:
          shift = 19;
          break;
        case 49:
          shift = 227;
          break;
        case 50:
          shift = 230;
          break;
        case 51:
          shift = 37;
          break;
        case 52:
          shift = 75;
          break;
        case 53:
          shift = 68;
          break;
        case 54:
          shift = 166;
          break;
        case 55:
          shift = 239;
          break;
        case 56:
          shift = 111;
          break;
        case 57:
          shift = 198;
          break;
        case 58:
          shift = 169;
          break;
        case 59:
          shift = 211;
          break;
        case 60:
          shift = 138;
          break;
        case 61:
          shift = 133;
          break;
        case 62:
          shift = 177;
          break;
        case 63:
          shift = 216;
          break;
        case 64:
          shift = 165;
          break;
        case 65:
          shift = 125;
          break;
        case 66:
          shift = 70;
          break;
        case 67:
          shift = 85;
          break;
        case 68:
          shift = 115;
          break;
        case 69:
          shift = 44;
          break;
        case 70:
          shift = 246;
          break;
        case 71:
          shift = 244;
          break;
        case 72:
          shift = 64;
          break;
        case 73:
          shift = 96;
          break;
        case 74:
          shift = 237;
          break;
        case 75:
          shift = 51;
          break;
        case 76:
          shift = 187;
          break;
        case 77:
          shift = 73;
          break;
        case 78:
          shift = 195;
          break;
        case 79:
          shift = 100;
          break;
        case 80:
          shift = 16;
          break;
        case 81:
          shift = 7;
          break;
        case 82:
          shift = 137;
          break;
        case 83:
          shift = 71;
          break;
        case 84:
          shift = 136;
          break;
        case 85:
          shift = 31;
          break;
        case 86:
          shift = 91;
          break;
        case 87:
          shift = 105;
          break;
        case 88:
          shift = 117;
          break;
        case 89:
          shift = 248;
          break;
        case 90:
          shift = 39;
          break;
        case 91:
          shift = 120;
          break;
        case 92:
          shift = 72;
          break;
        case 93:
          shift = 199;
          break;
        case 94:
          shift = 196;
          break;
        case 95:
          shift = 66;
          break;
        case 96:
          shift = 82;
          break;
        case 97:
          shift = 83;
          break;
        case 98:
          shift = 163;
          break;
        case 99:
          shift = 243;
          break;
        case 100:
          shift = 159;
          break;
        case 101:
          shift = 160;
          break;
        case 102:
          shift = 242;
          break;
        case 103:
          shift = 88;
          break;
        case 104:
          shift = 23;
          break;
        case 105:
          shift = 162;
          break;
        case 106:
          shift = 150;
          break;
        case 107:
          shift = 204;
          break;
        case 108:
          shift = 63;
          break;
        case 109:
          shift = 32;
          break;
        case 110:
          shift = 5;
          break;
        case 111:
          shift = 147;
          break;
        case 112:
          shift = 158;
          break;
        case 113:
          shift = 223;
          break;
        case 114:
          shift = 43;
          break;
        case 115:
          shift = 86;
          break;
        case 116:
          shift = 215;
          break;
        case 117:
          shift = 157;
          break;
        case 118:
          shift = 124;
          break;
        case 119:
          shift = 218;
          break;
        case 120:
          shift = 247;
          break;
        case 121:
          shift = 52;
          break;
        case 122:
          shift = 190;
          break;
        case 123:
          shift = 81;
          break;
        case 124:
          shift = 14;
          break;
        case 125:
          shift = 97;
          break;
        case 126:
          shift = 213;
          break;
        case 127:
          shift = 184;
          break;
        case 128:
          shift = 95;
          break;
        case 129:
          shift = 205;
          break;
        case 130:
          shift = 2;
          break;
        case 131:
          shift = 0;
          break;
        case 132:
          shift = 130;
          break;
        case 133:
          shift = 151;
          break;
        case 134:
          shift = 21;
          break;
        case 135:
          shift = 140;
          break;
        case 136:
          shift = 108;
          break;
        case 137:
          shift = 240;
          break;
        case 138:
          shift = 61;
          break;
        case 139:
          shift = 121;
          break;
        case 140:
          shift = 167;
          break;
        case 141:
          shift = 69;
          break;
        case 142:
          shift = 131;
          break;
        case 143:
          shift = 62;
          break;
        case 144:
          shift = 232;
          break;
        case 145:
          shift = 153;
          break;
        case 146:
          shift = 168;
          break;
        case 147:
          shift = 201;
          break;
        case 148:
          shift = 60;
          break;
        case 149:
          shift = 54;
          break;
        case 150:
          shift = 25;
          break;
        case 151:
          shift = 143;
          break;
        case 152:
          shift = 80;
          break;
        case 153:
          shift = 9;
          break;
        case 154:
          shift = 35;
          break;
        case 155:
          shift = 46;
          break;
        case 156:
          shift = 208;
          break;
        case 157:
          shift = 102;
          break;
        case 158:
          shift = 107;
          break;
        case 159:
          shift = 236;
          break;
        case 160:
          shift = 77;
          break;
        case 161:
          shift = 226;
          break;
        case 162:
          shift = 12;
          break;
        case 163:
          shift = 26;
          break;
        case 164:
          shift = 173;
          break;
        case 165:
          shift = 245;
          break;
        case 166:
          shift = 99;
          break;
        case 167:
          shift = 129;
          break;
        case 168:
          shift = 144;
          break;
        case 169:
          shift = 48;
          break;
        case 170:
          shift = 189;
          break;
        case 171:
          shift = 18;
          break;
        case 172:
          shift = 234;
          break;
        case 173:
          shift = 217;
          break;
        case 174:
          shift = 110;
          break;
        case 175:
          shift = 180;
          break;
        case 176:
          shift = 93;
          break;
        case 177:
          shift = 182;
          break;
        case 178:
          shift = 209;
          break;
        case 179:
          shift = 47;
          break;
        case 180:
          shift = 156;
          break;
        case 181:
          shift = 220;
          break;
        case 182:
          shift = 53;
          break;
        case 183:
          shift = 40;
          break;
        case 184:
          shift = 212;
          break;
        case 185:
          shift = 185;
          break;
        case 186:
          shift = 146;
          break;
        case 187:
          shift = 58;
          break;
        case 188:
          shift = 119;
          break;
        case 189:
          shift = 13;
          break;
        case 190:
          shift = 10;
          break;
        case 191:
          shift = 139;
          break;
        case 192:
          shift = 233;
          break;
        case 193:
          shift = 249;
          break;
        case 194:
          shift = 221;
          break;
        case 195:
          shift = 116;
          break;
        case 196:
          shift = 103;
          break;
        case 197:
          shift = 134;
          break;
        case 198:
          shift = 188;
          break;
        case 199:
          shift = 210;
          break;
        case 200:
          shift = 98;
          break;
        case 201:
          shift = 114;
          break;
        case 202:
          shift = 252;
          break;
        case 203:
          shift = 101;
          break;
        case 204:
          shift = 253;
          break;
        case 205:
          shift = 229;
          break;
        case 206:
          shift = 161;
          break;
        case 207:
          shift = 65;
          break;
        case 208:
          shift = 89;
          break;
        case 209:
          shift = 45;
          break;
        case 210:
          shift = 197;
          break;
        case 211:
          shift = 222;
          break;
        case 212:
          shift = 1;
          break;
        case 213:
          shift = 67;
          break;
        case 214:
          shift = 8;
          break;
        case 215:
          shift = 155;
          break;
        case 216:
          shift = 181;
          break;
        case 217:
          shift = 200;
          break;
        case 218:
          shift = 28;
          break;
        case 219:
          shift = 174;
          break;
        case 220:
          shift = 152;
          break;
        case 221:
          shift = 203;
          break;
        case 222:
          shift = 132;
          break;
        case 223:
          shift = 56;
          break;
        case 224:
          shift = 231;
          break;
        case 225:
          shift = 59;
          break;
        case 226:
          shift = 235;
          break;
        case 227:
          shift = 192;
          break;
        case 228:
          shift = 29;
          break;
        case 229:
          shift = 50;
          break;
        case 230:
          shift = 172;
          break;
        case 231:
          shift = 202;
          break;
        case 232:
          shift = 149;
          break;
        case 233:
          shift = 42;
          break;
        case 234:
          shift = 255;
          break;
        case 235:
          shift = 57;
          break;
        case 236:
          shift = 250;
          break;
        case 237:
          shift = 17;
          break;
        case 238:
          shift = 49;
          break;
        case 239:
          shift = 251;
          break;
        case 240:
          shift = 22;
          break;
        case 241:
          shift = 112;
          break;
        case 242:
          shift = 238;
          break;
        case 243:
          shift = 113;
          break;
        case 244:
          shift = 36;
          break;
        case 245:
          shift = 128;
          break;
        case 246:
          shift = 214;
          break;
        case 247:
          shift = 92;
          break;
        case 248:
          shift = 171;
          break;
        case 249:
          shift = 34;
          break;
        case 250:
          shift = 123;
          break;
        case 251:
          shift = 106;
          break;
        case 252:
          shift = 154;
          break;
        case 253:
          shift = 145;
          break;
        case 254:
          shift = 11;
          break;
        default:
          shift = 207;
          break;
      }
      // Both starting keys come from seed XOR salt: the low byte feeds the even key and the next
      // byte the odd key, each reduced by shift and wrapped into 0..255, so a low byte of 10 with
      // shift 20 gives 10 - 20 + 256 = 246.
      int mixed = seed ^ salt;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys; after each char its key rotates right by
      // 3 within 8 bits and is XORed with the just-decoded char, so 246 becomes 222 before that
      // XOR.
      for (int index = 0; index < chars.length; index++) {
        char c = chars[index];
        if (index % 2 == 0) {
          chars[index] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      // Cached and interned, so later calls that map to the same slot return this instance without
      // decoding again.
      DECRYPTED_STRINGS[slot] = new String(chars).intern();
    }
    return DECRYPTED_STRINGS[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable, checked or not, leaves
    // unchanged; the RuntimeException return type only lets callers write throw rethrow(th) so the
    // compiler sees that path end.
    throw (T) thrown;
  }
}
