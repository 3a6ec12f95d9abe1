/*
 * Coordinates a chain of UI steps for a context of type t, with p(t, long) from interface e as the
 * entry point. Most calls go through Method objects that s.d returns for a fixed id plus the
 * caller's key, and the arguments come from s.a. One long key is XOR-ed with fixed constants to
 * derive every per-step argument; some helpers take it split into an int and two shorts and join
 * the parts again. The only shared state is the pair of static string tables: a is filled once by
 * the static initializer, and b caches each entry after a(int, int, int) first unmasks it.
 */
package com.intellij.ide.w.w;

import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.s;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * forRemoval = true marks the whole class for deletion, so new callers will get deprecation
 * warnings and should not be added.
 */
@Deprecated(since = "2024.3", forRemoval = true)
public class pp implements e {
  /**
   * Masked entries, assigned once at the end of the static initializer. a(int, int, int) reaches a
   * slot through a 16-bit index taken from its arguments, so any id that maps outside 0 to 8
   * throws ArrayIndexOutOfBoundsException.
   */
  private static final String[] a;
  /**
   * Cache the same length as a. A slot stays null until its first lookup and then holds the
   * interned unmasked string, so later lookups with the same index return at once without
   * repeating the work.
   */
  private static final String[] b;

  // Builds the masked string table that a(int, int, int) decodes lazily.
  static {
    String[] decoded = new String[9];
    int count = 0;
    String encoded = "";
    int encodedLength = ""
      .length();
    // Length of the first segment. Every later length is read from the character that follows the
    // previous segment, so after the first, segments are stored as length character then body.
    char partLength = '\u0015';
    // Starts at -1 so that the increment at the top of the loop reads the first segment from
    // position 0.
    int position = -1;
    outer:
    while (true) {
      // Each pass through the outer loop resets the key to 4 and the phase to -1, so every segment
      // of the first source is masked with key 4.
      int key = 4;
      position++;
      String part = encoded.substring(position, position + partLength);
      int phase = -1;
      while (true) {
        char[] chars = part.toCharArray();
        int index = 0;
        // every character is masked with the phase key and a byte chosen by its position
        do {
          int mask;
          // The position selector cycles through seven cases, but case 4 and default both yield
          // 98, so positions 4 and 6 of each cycle share one mask byte.
          switch (index % 7) {
            case 0:
              mask = 5;
              break;
            case 1:
              mask = 36;
              break;
            case 2:
              mask = 8;
              break;
            case 3:
              mask = 46;
              break;
            case 4:
              mask = 98;
              break;
            case 5:
              mask = 45;
              break;
            default:
              mask = 98;
              break;
          }
          // The applied byte is the segment key XOR the position byte. For example, key 4 at index
          // 1 gives 4 ^ 36 = 32. Because XOR is its own inverse, the same step both masks and
          // unmasks.
          chars[index] = (char) (chars[index] ^ (key ^ mask));
          index++;
        } while (index < chars.length);
        // Interning makes equal values from the table share a single String instance.
        String value = new String(chars).intern();
        // Phase -1 marks segments of the first source and phase 0 marks segments of the second.
        // Only the phase 0 branch can end the outer loop and assign the tables.
        switch (phase) {
          case 0:
            decoded[count++] = value;
            // Adding the length lands on the length character of the next segment. Reaching the
            // end of the source means the second pass, and so the whole table, is complete.
            if ((position += partLength) < encodedLength) {
              partLength = encoded.charAt(position);
              break;
            }
            // Both finals are assigned only on this path, once the second source is used up. b
            // gets a fresh array of the same length 9, so each index valid in a is also valid in
            // b.
            a = decoded;
            b = new String[9];
            break outer;
          default:
            decoded[count++] = value;
            // Still inside the first source: load the next length and restart the outer loop,
            // which steps past the length character and resets the key to 4.
            if ((position += partLength) < encodedLength) {
              partLength = encoded.charAt(position);
              continue outer;
            }
            // First source used up: switch to the second source with a fixed first length of 19,
            // and reset position to -1 so that the increment below lands on 0.
            encoded = "";
            encodedLength = ""
              .length();
            partLength = '\u0013';
            position = -1;
            break;
        }
        // Every segment of the second source, including its first, is handled with key 70 and
        // phase 0. The loop stays in this inner loop until the phase 0 branch exits.
        key = 70;
        position++;
        part = encoded.substring(position, position + partLength);
        phase = 0;
      }
    }
  }

  /**
   * Builds options and the pv object held in dialog, then takes one of three paths. The first is
   * an early show when the check passes and the flag is set. The second is a branch that shows the
   * pz object exitDialog and may copy its result onward. The third is a closing step that may show
   * a p9 message. Every path except the early returns after exitDialog ends by invoking the same
   * show lookup on dialog.
   */
  @Override
  public void p(t context, long key) {
    try {
      // The sub-key is split into its high 32 bits and two 16-bit parts. For 0x123456789ABC, high
      // is 0x1234, middle is 0x5678 and low is 0x9ABC. Low becomes a negative short once cast, and
      // that is harmless because the receiver masks it again with << 48 >>> 48.
      long optionsKey = key ^ 0x2870e6b86703L;
      int optionsHigh = (int) (optionsKey >>> 32);
      int optionsMiddle = (int) (optionsKey << 32 >>> 48);
      int optionsLow = (int) (optionsKey << 48 >>> 48);
      long dialogKey = key ^ 0x598c6c5bd541L;
      long checkKey = key ^ 0x768b3c364418L;
      long showKey = key ^ 0x6d662c1d480eL;
      long fallbackKey = key ^ 0x470190001204L;
      long exitDialogKey = key ^ 0x2b0b039f6588L;
      int exitDialogHigh = (int) (exitDialogKey >>> 32);
      int exitDialogMiddle = (int) (exitDialogKey << 32 >>> 48);
      int exitDialogLow = (int) (exitDialogKey << 48 >>> 48);
      long exitShowKey = key ^ 0x396a3a5c5d1L;
      long stateKey = key ^ 0x70d92c058133L;
      long resultKey = key ^ 0x23eefb3d02abL;
      long targetKey = key ^ 0x7ae4daa25e7fL;
      long promptKey = key ^ 0x6a4da751628aL;
      long messageKey = key ^ 0x45c38707872bL;
      // Read once per call. A nonzero value enables every branch guarded by flowFlag != 0, and the
      // value also takes part in the comparison made for negative keys.
      int flowFlag = d.w();

      // methods are resolved through keyed lookups at run time
      Object[] optionsArgs = s.a(optionsHigh, (short) optionsMiddle, (short) optionsLow);
      // Each lookup passes the unmodified key with a fixed id, while the argument arrays carry the
      // XOR-derived sub-keys. Two different steps that pass the same id get the same lookup.
      Method optionsMethod = s.d(3587191577864926986L, key);
      com.intellij.ide.w.o options;
      try {
        // A null receiver means the resolved method is invoked as static. Unwrapping
        // InvocationTargetException rethrows what the target itself threw, and the outer catch
        // passes it on through sneakyThrow without wrapping.
        options = (com.intellij.ide.w.o) optionsMethod.invoke(null, optionsArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      Object[] dialogArgs = s.a(context, dialogKey);
      Method dialogMethod = s.d(3704839994543462748L, key);
      pv dialog;
      try {
        // dialog is effectively final, which lets the mapping lambda further down capture it and
        // invoke its method on each item.
        dialog = (pv) dialogMethod.invoke(null, dialogArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      Object[] checkArgs = s.a(checkKey);
      Method checkMethod = s.d(3546448607254674633L, key);
      boolean proceed;
      try {
        // Unboxing the returned Boolean throws NullPointerException if the target returns null.
        // The value decides between the early show and the exitDialog branch.
        proceed = (Boolean) checkMethod.invoke(options, checkArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // With a nonzero flag, a passing check shows dialog at once and skips everything else. A
      // failing check asks the static fallback, and its answer alone decides whether the
      // exitDialog branch runs.
      if (flowFlag != 0) {
        if (proceed) {
          Object[] showArgs = s.a(showKey);
          Method showMethod = s.d(3705011837246469170L, key);
          try {
            showMethod.invoke(dialog, showArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          return;
        }
        Object[] fallbackArgs = s.a(fallbackKey);
        Method fallbackMethod = s.d(3677621219001093811L, key);
        try {
          proceed = (Boolean) fallbackMethod.invoke(null, fallbackArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }

      // Entered with the check result when the flag is zero, or with the fallback result when the
      // flag is nonzero. A false value goes straight to the closing step at the end of the method.
      if (proceed) {
        // The sub-key travels as an int and two shorts, matching the parameter order of p(int,
        // short, t, short) in this class, with context placed between the two shorts.
        Object[] exitDialogArgs = s.a(exitDialogHigh, (short) exitDialogMiddle, context, (short) exitDialogLow);
        Method exitDialogMethod = s.d(3704928372062009084L, key);
        pz exitDialog;
        try {
          exitDialog = (pz) exitDialogMethod.invoke(null, exitDialogArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        Object[] exitShowArgs = s.a(exitShowKey);
        Method exitShowMethod = s.d(3703476994480506469L, key);
        try {
          // The state lookup and the exit code below are read only after this show call returns,
          // so they reflect whatever exitDialog left behind.
          exitShowMethod.invoke(exitDialog, exitShowArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        Object[] stateArgs = s.a(context, stateKey);
        Method stateMethod = s.d(3703394775297796596L, key);
        int handled;
        try {
          // The Boolean becomes 1 or 0 so that it can be compared with the int flag in the
          // decision below.
          handled = ((Boolean) stateMethod.invoke(null, stateArgs)).booleanValue() ? 1 : 0;
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        boolean continueFlow;
        // With a negative key, the flow continues only when handled differs from flowFlag: handled
        // 1 with flag 0 continues, and handled 1 with flag 1 stops. Otherwise, a zero flag always
        // continues. A nonzero flag stops when handled is 1 and, when handled is 0, continues
        // unless exitDialog reports exit code 3.
        if (key < 0L) {
          continueFlow = handled != flowFlag;
        } else if (flowFlag == 0) {
          continueFlow = true;
        } else if (handled != 0) {
          continueFlow = false;
        } else {
          continueFlow = exitDialog.getExitCode() != 3;
        }
        if (!continueFlow) {
          return;
        }

        Object[] resultArgs = s.a(resultKey);
        Method resultMethod = s.d(3703632422710160899L, key);
        Object resultValue;
        try {
          resultValue = resultMethod.invoke(exitDialog, resultArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // Unchecked cast. A null result skips the propagation block below, but a positive key with
        // a nonzero flag still reaches the show call on dialog.
        B result = (B) resultValue;

        // For a key of zero or less with a nonzero flag, neither this block nor the closing step
        // runs: the method returns just below without showing dialog. With a zero flag it falls
        // through to the closing step.
        if (key > 0L && flowFlag != 0) {
          if (result != null) {
            Object[] targetArgs = s.a(targetKey);
            Method targetMethod = s.d(3587774116810226623L, key);
            Object target;
            try {
              // The target is read from context here only to feed the propagation, and the closing
              // step reads it again on its own.
              target = targetMethod.invoke(context, targetArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }

            Object[] wrapArgs = s.a(target);
            Method wrapMethod = s.d(3541861592284707899L, key);
            Object wrapped;
            try {
              wrapped = wrapMethod.invoke(null, wrapArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }

            // Each item is turned into a pN by invoking a method on the captured dialog. The
            // lambda uses its own fixed key instead of the caller's key, so this lookup does not
            // depend on key.
            Object[] mapArgs = s.a((Function<com.intellij.ide.w.J, pN>) item -> {
              try {
                long lambdaKey = 38908432733180L;
                Object[] args = s.a(lambdaKey ^ 0x71d8795af0b8L, item);
                Method method = s.d(-3448323061651468841L, lambdaKey);
                try {
                  return (pN) method.invoke(dialog, args);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (Throwable thrown) {
                // Function.apply cannot declare checked exceptions, so sneakyThrow rethrows the
                // Throwable as it is, unwrapped.
                throw sneakyThrow(thrown);
              }
            });
            Method mapMethod = s.d(3542074691865199540L, key);
            Object mapped;
            try {
              mapped = mapMethod.invoke(wrapped, mapArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }

            // Every entry produced by the mapping receives result. The lambda can capture result
            // because it is effectively final, and the null check above guarantees it is not null
            // here.
            Object[] applyArgs = s.a((Consumer<pN>) entry -> {
              try {
                long lambdaKey = 115022809967750L;
                Object[] args = s.a(result, lambdaKey ^ 0x2e4423151f70L);
                Method method = s.d(-5810050273982782777L, lambdaKey);
                try {
                  method.invoke(entry, args);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
            Method applyMethod = s.d(3542005385292362917L, key);
            try {
              applyMethod.invoke(mapped, applyArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }

          // Same lookup id and arguments as the early show, so dialog is shown the same way on
          // every path.
          Object[] showArgs = s.a(showKey);
          Method showMethod = s.d(3705011837246469170L, key);
          try {
            showMethod.invoke(dialog, showArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        // A nonzero flag ends the method here whether or not dialog was shown above. Only a zero
        // flag continues to the closing step.
        if (flowFlag != 0) {
          return;
        }
      }

      // Closing step, reached with a zero flag or when proceed was false. context is asked for the
      // target again, separately from the read inside the propagation block.
      Object[] targetArgs = s.a(targetKey);
      Method targetMethod = s.d(3587774116810226623L, key);
      com.intellij.ide.w.J target;
      try {
        target = (com.intellij.ide.w.J) targetMethod.invoke(context, targetArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // Same static state lookup as in the exitDialog branch, this time kept as a Boolean.
      Object[] stateArgs = s.a(context, stateKey);
      Method stateMethod = s.d(3703394775297796596L, key);
      boolean showMessage;
      try {
        showMessage = (Boolean) stateMethod.invoke(null, stateArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // With a nonzero flag, a true state suppresses the message, and a false state hands the
      // decision to the prompt lookup for the target. With a zero flag the state value decides
      // directly.
      if (flowFlag != 0) {
        if (showMessage) {
          showMessage = false;
        } else {
          Object[] promptArgs = s.a(promptKey, target);
          Method promptMethod = s.d(3677313101622273212L, key);
          try {
            showMessage = (Boolean) promptMethod.invoke(null, promptArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      }
      if (showMessage) {
        Object[] messageArgs = s.a(target);
        Method messageMethod = s.d(3591145155778531482L, key);
        String message;
        try {
          message = (String) messageMethod.invoke(context, messageArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // The message text comes from context for the target, and p9 gets the derived messageKey.
        // dialog is shown after this whether or not the message appeared.
        new p9(messageKey, message).show();
      }

      Object[] showArgs = s.a(showKey);
      Method showMethod = s.d(3705011837246469170L, key);
      try {
        showMethod.invoke(dialog, showArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      // Any Throwable from the steps above leaves p unchanged, even though p declares no checked
      // exceptions.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Computes a Boolean from a pipeline over data taken from context. A source is read and passed
   * to a static call, and then three stages run in turn: resolving each item through context,
   * extracting a value from each result, and a test on each value. All three stages use one lookup
   * id and feed each stage's output to the next. The last call passes Boolean false, and its
   * result is unboxed as the answer, so a null there throws NullPointerException.
   */
  private static boolean p_3(t context, long key) {
    try {
      Object[] sourceArgs = s.a(key ^ 0xa3df6a7df4cL);
      Method sourceMethod = s.d(-5694479203427812724L, key);
      Object source;
      try {
        source = sourceMethod.invoke(context, sourceArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      Object[] streamArgs = s.a(source);
      Method streamMethod = s.d(-5758898294147302136L, key);
      Object stream;
      try {
        stream = streamMethod.invoke(null, streamArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // The lambda splits its own fixed sub-key into an int and two shorts, the same packing that
      // other keyed calls in this class use, and passes them to context with the item.
      Object[] resolveArgs = s.a((Function<com.intellij.ide.w.J, com.intellij.ide.w.R>) item -> {
        try {
          long lambdaKey = 82728493834820L;
          long packedKey = lambdaKey ^ 0x3d772dfb0845L;
          Object[] args = s.a(item, (int) (packedKey >>> 32),
            (short) (int) (packedKey << 32 >>> 48), (short) (int) (packedKey << 48 >>> 48));
          Method method = s.d(-2031417153113238061L, lambdaKey);
          try {
            return (com.intellij.ide.w.R) method.invoke(context, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method resolveMethod = s.d(-5758825245934665081L, key);
      Object resolved;
      try {
        resolved = resolveMethod.invoke(stream, resolveArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // Each entry is reduced to a single value by a lookup invoked on the entry itself with a
      // fixed-key argument.
      Object[] valueArgs = s.a((Function<com.intellij.ide.w.R, com.intellij.p.p.r>) entry -> {
        try {
          long lambdaKey = 66534575220635L;
          Object[] args = s.a(lambdaKey ^ 0xad9a1be02c5L);
          Method method = s.d(-6478672784236541292L, lambdaKey);
          try {
            return (com.intellij.p.p.r) method.invoke(entry, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method valueMethod = s.d(-5758825245934665081L, key);
      Object values;
      try {
        values = valueMethod.invoke(resolved, valueArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      Object[] testArgs = s.a((Function<com.intellij.p.p.r, Boolean>) value -> {
        try {
          long lambdaKey = 35501442922496L;
          long testKey = lambdaKey ^ 0x714df7a02a9aL;
          // Read on every evaluation of the test. A zero flag inverts the result, so the same
          // lookup can act as either a match or a non-match depending on d.p().
          int flowFlag = d.p();
          boolean matches;
          Object[] args = s.a(testKey);
          Method method = s.d(-466384601704979281L, lambdaKey);
          try {
            matches = (Boolean) method.invoke(value, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (flowFlag == 0) {
            matches = !matches;
          }
          return matches;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method testMethod = s.d(-5758825245934665081L, key);
      Object tested;
      try {
        tested = testMethod.invoke(values, testArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // Boolean false is passed as the only argument of this final call, whose result becomes the
      // method's answer.
      Object[] fallbackArgs = s.a(Boolean.valueOf(false));
      Method fallbackMethod = s.d(-5584179866838668912L, key);
      Object outcome;
      try {
        outcome = fallbackMethod.invoke(tested, fallbackArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return (Boolean) outcome;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Joins the key, builds a pz with it XOR-ed with a constant, and packs it. The width is raised
   * to at least 670 while the packed height is kept, so a packed 540 becomes 670 and a packed 720
   * stays 720. Unlike p_4, the 670 is not passed through JBUI.scale. The result is modal and not
   * resizable.
   */
  private static pz p(int high, short middle, t context, short low) {
    // Inverse of the three-way split: the int is shifted into the high 32 bits, and each short is
    // first masked to 16 bits by << 48. For example, high 0x1234, middle 0x5678 and low 0x9ABC
    // give back 0x123456789ABC before the XOR.
    pz dialog = new pz(context, ((long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48) ^ 0x2c7717bcd0dfL);
    // Packing comes first so that getSize reports the laid-out size that the minimum width is
    // compared against.
    dialog.pack();
    Dimension size = dialog.getSize();
    dialog.setSize(Math.max(size.width, 670), size.height);
    dialog.setModal(true);
    dialog.setResizable(false);
    return dialog;
  }

  /**
   * Creates the pv with a derived key, makes it modal, sets a title from a static lookup fed with
   * a table string, and packs it. The preferred size is raised to at least JBUI.scale(800) by
   * JBUI.scale(540); at scale 1, a preferred 700x600 becomes 800x600. That size is applied only
   * for a positive key with a nonzero flag, which also sets a minimum of 800x540, scaled by
   * JBDimension.
   */
  @NotNull
  private static pv p_4(t context, long key) {
    try {
      long dialogKey = key ^ 0x4ec559580a6L;
      long titleKey = key ^ 0x5b1128da072bL;
      pv dialog = new pv(dialogKey, context);
      dialog.setModal(true);
      int flowFlag = d.w();
      // The table index depends on the runtime key, because a(int, int, int) XORs the id with the
      // low 32 bits of key. The empty Object array supplies no format arguments to the lookup.
      Object[] titleArgs = s.a(titleKey,
        a(-1562485470 + -(char) -19740, 1562485470 + (char) -15369, (int) key), new Object[0]);
      Method titleMethod = s.d(-1972580387710148051L, key);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      dialog.setTitle(title);
      dialog.pack();
      Dimension preferredSize = dialog.getPreferredSize();
      preferredSize.width = Math.max(JBUI.scale(800), preferredSize.width);
      preferredSize.height = Math.max(JBUI.scale(540), preferredSize.height);
      // A key of zero or less returns the packed object without applying the computed size.
      if (key <= 0L) {
        return dialog;
      }
      // A zero flag passes only the computed width to a static call, and the object keeps its
      // packed size.
      if (flowFlag == 0) {
        Object[] widthArgs = s.a(preferredSize.width);
        Method widthMethod = s.d(-1861386839326522293L, key);
        try {
          widthMethod.invoke(null, widthArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        return dialog;
      }
      dialog.setSize(preferredSize.width, preferredSize.height);
      dialog.getWindow().setMinimumSize(new JBDimension(800, 540));
      return dialog;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nls
  @NotNull
  static String p_5(t context, long key) {
    try {
      long messageKey = key ^ 0x2c5faf50a818L;
      Object[] messageArgs = s.a(messageKey, context);
      Method messageMethod = s.d(2876370000817329000L, key);
      String message;
      try {
        message = (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return message;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Joins the key, with its parts in a different parameter order than the other helpers, and
   * fetches message, title, accept and decline texts from one lookup id using four different table
   * ids. It returns true only when the button text returned by the MessageDialogBuilder message
   * equals the accept text. If both texts are equal, either button yields true.
   */
  private static boolean p(int high, Component parent, short middle, short low) {
    try {
      long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      long bundleKey = key ^ 0x4d1880aea0b7L;
      ApplicationNamesInfo.getInstance().getFullProductName();
      Object[] messageArgs = s.a(bundleKey,
        a(178910550 - (char) -6221, 178910550 - (char) -28483, (int) key), new Object[0]);
      Method messageMethod = s.d(4828961194156410289L, key);
      String message;
      try {
        message = (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] titleArgs = s.a(bundleKey,
        a(178910550 - (char) -6218, 178910550 - (char) -30633, (int) key), new Object[]{});
      Method titleMethod = s.d(4828961194156410289L, key);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] acceptArgs = s.a(bundleKey,
        a(178910550 - (char) -6219, -178910550 - -(char) -12206, (int) key), new Object[0]);
      Method acceptMethod = s.d(4828961194156410289L, key);
      String acceptText;
      try {
        acceptText = (String) acceptMethod.invoke(null, acceptArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] declineArgs = s.a(bundleKey,
        a(178910550 - (char) -6224, 178910550 - (char) -32510, (int) key), new Object[0]);
      Method declineMethod = s.d(4828961194156410289L, key);
      String declineText;
      try {
        declineText = (String) declineMethod.invoke(null, declineArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Decline is listed first and accept second. Any returned value that does not equal the
      // accept text, such as one produced by closing the prompt, gives false.
      return acceptText.equals(new MessageDialogBuilder.Message(title, message)
        .buttons(new String[]{declineText, acceptText})
        .show(null, parent));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Splits its derived sub-key into an int and two shorts, with context last, and returns the
   * lookup result cast to S.H.
   */
  static com.intellij.ide.w.S.H p_6(t context, long key) {
    try {
      long packedKey = key ^ 0x5036f50a440fL;
      Object[] args = s.a((int) (packedKey >>> 32), (short) (int) (packedKey << 32 >>> 48),
        (short) (int) (packedKey << 48 >>> 48), context);
      Method method = s.d(-4119630577495577504L, key);
      try {
        return (com.intellij.ide.w.S.H) method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Takes key before context, unlike most helpers, but passes context first, followed by the
   * derived sub-key.
   */
  static void w(long key, t context) {
    try {
      Object[] args = s.a(context, key ^ 0x352d1bf34898L);
      Method method = s.d(-8724395557303103073L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Splits the derived sub-key into an int and two shorts, with context last, and discards any
   * return value.
   */
  static void E(long key, t context) {
    try {
      long packedKey = key ^ 0xee47c2ef0a5L;
      Object[] args = s.a((int) (packedKey >>> 32), (short) (int) (packedKey << 32 >>> 48),
        (short) (int) (packedKey << 48 >>> 48), context);
      Method method = s.d(8924190415087437340L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Never returns normally: every call ends in an IllegalStateException whose text is formatted
   * from table entries. The format string and first argument always come from the table, and (int)
   * key uses the low 32 bits of the fixed key as each index's mask.
   */
  private static void p(int reason) {
    long key = 78183369031542L;
    int flowFlag = d.w();
    String format = a(2079294480 + (char) -4959, -2079294480 + -(char) -5176, (int) key);
    Object[] formatArgs = new Object[2];
    formatArgs[0] = a(2079294480 + (char) -4958, 2079294480 + (char) -29827, (int) key);
    // The second argument is filled only when the flag is nonzero, with one entry when reason is 1
    // and another for any other reason. With a zero flag it stays null.
    if (flowFlag != 0) {
      if (reason == 1) {
        formatArgs[1] = a(2079294480 + (char) -4948, -2079294480 + -(char) -19267, (int) key);
      } else {
        formatArgs[1] = a(2079294480 + (char) -4957, 2079294480 + (char) -13282, (int) key);
      }
    }
    throw new IllegalStateException(String.format(format, formatArgs));
  }

  /**
   * Returns table entry number (id ^ key ^ 0x4fc2) & 0xffff and unmasks it only on first use. The
   * low byte of the first masked character picks a substitution value, and seed ^ key supplies two
   * starting bytes, one for even positions and one for odd ones. The result is interned and stored
   * in b.
   */
  private static String a(int id, int seed, int key) {
    int index = (id ^ key ^ 0x4fc2) & 0xffff;
    if (b[index] == null) {
      char[] chars = a[index].toCharArray();
      int cacheIndex = (255 & chars[0]);
      int swapIndex = 0;
      switch (cacheIndex) {
        case 0:
          swapIndex = 161;
          break;
        case 1:
          swapIndex = 73;
          break;
        case 2:
          swapIndex = 130;
          break;
        case 3:
          swapIndex = 87;
          break;
        case 4:
          swapIndex = 41;
          break;
        case 5:
          swapIndex = 35;
          break;
        case 6:
          swapIndex = 188;
          break;
        case 7:
          swapIndex = 14;
          break;
        case 8:
          swapIndex = 178;
          break;
        case 9:
          swapIndex = 38;
          break;
        case 10:
          swapIndex = 232;
          break;
        case 11:
          swapIndex = 15;
          break;
        case 12:
          swapIndex = 204;
          break;
        case 13:
          swapIndex = 195;
          break;
        case 14:
          swapIndex = 102;
          break;
        case 15:
          swapIndex = 113;
          break;
        case 16:
          swapIndex = 119;
          break;
        case 17:
          swapIndex = 202;
          break;
        case 18:
          swapIndex = 217;
          break;
        case 19:
          swapIndex = 187;
          break;
        case 20:
          swapIndex = 125;
          break;
        case 21:
          swapIndex = 224;
          break;
        case 22:
          swapIndex = 212;
          break;
        case 23:
          swapIndex = 95;
          break;
        case 24:
          swapIndex = 158;
          break;
        case 25:
          swapIndex = 58;
          break;
        case 26:
          swapIndex = 166;
          break;
        case 27:
          swapIndex = 26;
          break;
        case 28:
          swapIndex = 74;
          break;
        case 29:
          swapIndex = 31;
          break;
        case 30:
          swapIndex = 109;
          break;
        case 31:
          swapIndex = 231;
          break;
        case 32:
          swapIndex = 23;
          break;
        case 33:
          swapIndex = 42;
          break;
        case 34:
          swapIndex = 0;
          break;
        case 35:
          swapIndex = 101;
          break;
        case 36:
          swapIndex = 208;
          break;
        case 37:
          swapIndex = 206;
          break;
        case 38:
          swapIndex = 84;
          break;
        case 39:
          swapIndex = 117;
          break;
        case 40:
          swapIndex = 27;
          break;
        case 41:
          swapIndex = 53;
          break;
        case 42:
          swapIndex = 47;
          break;
        case 43:
          swapIndex = 252;
          break;
        case 44:
          swapIndex = 250;
          break;
        case 45:
          swapIndex = 90;
          break;
        case 46:
          swapIndex = 3;
          break;
        case 47:
          swapIndex = 69;
          break;
        case 48:
          swapIndex = 133;
          break;
        case 49:
          swapIndex = 197;
          break;
        case 50:
          swapIndex = 82;
          break;
        case 51:
          swapIndex = 17;
          break;
        case 52:
          swapIndex = 19;
          break;
        case 53:
          swapIndex = 13;
          break;
        case 54:
          swapIndex = 85;
          break;
        case 55:
          swapIndex = 99;
          break;
        case 56:
          swapIndex = 62;
          break;
        case 57:
          swapIndex = 66;
          break;
        case 58:
          swapIndex = 127;
          break;
        case 59:
          swapIndex = 181;
          break;
        case 60:
          swapIndex = 30;
          break;
        case 61:
          swapIndex = 98;
          break;
        case 62:
          swapIndex = 201;
          break;
        case 63:
          swapIndex = 235;
          break;
        case 64:
          swapIndex = 2;
          break;
        case 65:
          swapIndex = 151;
          break;
        case 66:
          swapIndex = 114;
          break;
        case 67:
          swapIndex = 10;
          break;
        case 68:
          swapIndex = 4;
          break;
        case 69:
          swapIndex = 218;
          break;
        case 70:
          swapIndex = 247;
          break;
        case 71:
          swapIndex = 160;
          break;
        case 72:
          swapIndex = 115;
          break;
        case 73:
          swapIndex = 203;
          break;
        case 74:
          swapIndex = 148;
          break;
        case 75:
          swapIndex = 192;
          break;
        case 76:
          swapIndex = 134;
          break;
        case 77:
          swapIndex = 200;
          break;
        case 78:
          swapIndex = 164;
          break;
        case 79:
          swapIndex = 162;
          break;
        case 80:
          swapIndex = 230;
          break;
        case 81:
          swapIndex = 21;
          break;
        case 82:
          swapIndex = 75;
          break;
        case 83:
          swapIndex = 59;
          break;
        case 84:
          swapIndex = 83;
          break;
        case 85:
          swapIndex = 116;
          break;
        case 86:
          swapIndex = 65;
          break;
        case 87:
          swapIndex = 215;
          break;
        case 88:
          swapIndex = 67;
          break;
        case 89:
          swapIndex = 238;
          break;
        case 90:
          swapIndex = 121;
          break;
        case 91:
          swapIndex = 16;
          break;
        case 92:
          swapIndex = 86;
          break;
        case 93:
          swapIndex = 107;
          break;
        case 94:
          swapIndex = 236;
          break;
        case 95:
          swapIndex = 36;
          break;
        case 96:
          swapIndex = 104;
          break;
        case 97:
          swapIndex = 249;
          break;
        case 98:
          swapIndex = 46;
          break;
        case 99:
          swapIndex = 168;
          break;
        case 100:
          swapIndex = 142;
          break;
        case 101:
          swapIndex = 5;
          break;
        case 102:
          swapIndex = 72;
          break;
        case 103:
          swapIndex = 92;
          break;
        case 104:
          swapIndex = 52;
          break;
        case 105:
          swapIndex = 172;
          break;
        case 106:
          swapIndex = 25;
          break;
        case 107:
          swapIndex = 184;
          break;
        case 108:
          swapIndex = 207;
          break;
        case 109:
          swapIndex = 28;
          break;
        case 110:
          swapIndex = 70;
          break;
        case 111:
          swapIndex = 40;
          break;
        case 112:
          swapIndex = 120;
          break;
        case 113:
          swapIndex = 173;
          break;
        case 114:
          swapIndex = 241;
          break;
        case 115:
          swapIndex = 108;
          break;
        case 116:
          swapIndex = 254;
          break;
        case 117:
          swapIndex = 182;
          break;
        case 118:
          swapIndex = 57;
          break;
        case 119:
          swapIndex = 141;
          break;
        case 120:
          swapIndex = 198;
          break;
        case 121:
          swapIndex = 246;
          break;
        case 122:
          swapIndex = 155;
          break;
        case 123:
          swapIndex = 55;
          break;
        case 124:
          swapIndex = 149;
          break;
        case 125:
          swapIndex = 165;
          break;
        case 126:
          swapIndex = 243;
          break;
        case 127:
          swapIndex = 152;
          break;
        case 128:
          swapIndex = 32;
          break;
        case 129:
          swapIndex = 24;
          break;
        case 130:
          swapIndex = 7;
          break;
        case 131:
          swapIndex = 135;
          break;
        case 132:
          swapIndex = 139;
          break;
        case 133:
          swapIndex = 37;
          break;
        case 134:
          swapIndex = 22;
          break;
        case 135:
          swapIndex = 240;
          break;
        case 136:
          swapIndex = 177;
          break;
        case 137:
          swapIndex = 211;
          break;
        case 138:
          swapIndex = 145;
          break;
        case 139:
          swapIndex = 220;
          break;
        case 140:
          swapIndex = 48;
          break;
        case 141:
          swapIndex = 61;
          break;
        case 142:
          swapIndex = 6;
          break;
        case 143:
          swapIndex = 233;
          break;
        case 144:
          swapIndex = 43;
          break;
        case 145:
          swapIndex = 123;
          break;
        case 146:
          swapIndex = 94;
          break;
        case 147:
          swapIndex = 93;
          break;
        case 148:
          swapIndex = 71;
          break;
        case 149:
          swapIndex = 175;
          break;
        case 150:
          swapIndex = 227;
          break;
        case 151:
          swapIndex = 225;
          break;
        case 152:
          swapIndex = 226;
          break;
        case 153:
          swapIndex = 106;
          break;
        case 154:
          swapIndex = 251;
          break;
        case 155:
          swapIndex = 96;
          break;
        case 156:
          swapIndex = 183;
          break;
        case 157:
          swapIndex = 180;
          break;
        case 158:
          swapIndex = 44;
          break;
        case 159:
          swapIndex = 118;
          break;
        case 160:
          swapIndex = 103;
          break;
        case 161:
          swapIndex = 205;
          break;
        case 162:
          swapIndex = 132;
          break;
        case 163:
          swapIndex = 222;
          break;
        case 164:
          swapIndex = 122;
          break;
        case 165:
          swapIndex = 129;
          break;
        case 166:
          swapIndex = 88;
          break;
        case 167:
          swapIndex = 221;
          break;
        case 168:
          swapIndex = 140;
          break;
        case 169:
          swapIndex = 157;
          break;
        case 170:
          swapIndex = 54;
          break;
        case 171:
          swapIndex = 29;
          break;
        case 172:
          swapIndex = 51;
          break;
        case 173:
          swapIndex = 228;
          break;
        case 174:
          swapIndex = 126;
          break;
        case 175:
          swapIndex = 79;
          break;
        case 176:
          swapIndex = 153;
          break;
        case 177:
          swapIndex = 244;
          break;
        case 178:
          swapIndex = 68;
          break;
        case 179:
          swapIndex = 81;
          break;
        case 180:
          swapIndex = 248;
          break;
        case 181:
          swapIndex = 97;
          break;
        case 182:
          swapIndex = 50;
          break;
        case 183:
          swapIndex = 174;
          break;
        case 184:
          swapIndex = 255;
          break;
        case 185:
          swapIndex = 245;
          break;
        case 186:
          swapIndex = 199;
          break;
        case 187:
          swapIndex = 147;
          break;
        case 188:
          swapIndex = 167;
          break;
        case 189:
          swapIndex = 189;
          break;
        case 190:
          swapIndex = 194;
          break;
        case 191:
          swapIndex = 196;
          break;
        case 192:
          swapIndex = 78;
          break;
        case 193:
          swapIndex = 8;
          break;
        case 194:
          swapIndex = 56;
          break;
        case 195:
          swapIndex = 191;
          break;
        case 196:
          swapIndex = 60;
          break;
        case 197:
          swapIndex = 159;
          break;
        case 198:
          swapIndex = 223;
          break;
        case 199:
          swapIndex = 154;
          break;
        case 200:
          swapIndex = 170;
          break;
        case 201:
          swapIndex = 185;
          break;
        case 202:
          swapIndex = 128;
          break;
        case 203:
          swapIndex = 209;
          break;
        case 204:
          swapIndex = 20;
          break;
        case 205:
          swapIndex = 137;
          break;
        case 206:
          swapIndex = 49;
          break;
        case 207:
          swapIndex = 234;
          break;
        case 208:
          swapIndex = 186;
          break;
        case 209:
          swapIndex = 146;
          break;
        case 210:
          swapIndex = 171;
          break;
        case 211:
          swapIndex = 12;
          break;
        case 212:
          swapIndex = 11;
          break;
        case 213:
          swapIndex = 253;
          break;
        case 214:
          swapIndex = 179;
          break;
        case 215:
          swapIndex = 150;
          break;
        case 216:
          swapIndex = 237;
          break;
        case 217:
          swapIndex = 239;
          break;
        case 218:
          swapIndex = 105;
          break;
        case 219:
          swapIndex = 216;
          break;
        case 220:
          swapIndex = 136;
          break;
        case 221:
          swapIndex = 89;
          break;
        case 222:
          swapIndex = 156;
          break;
        case 223:
          swapIndex = 111;
          break;
        case 224:
          swapIndex = 18;
          break;
        case 225:
          swapIndex = 169;
          break;
        case 226:
          swapIndex = 176;
          break;
        case 227:
          swapIndex = 210;
          break;
        case 228:
          swapIndex = 45;
          break;
        case 229:
          swapIndex = 9;
          break;
        case 230:
          swapIndex = 131;
          break;
        case 231:
          swapIndex = 33;
          break;
        case 232:
          swapIndex = 77;
          break;
        case 233:
          swapIndex = 34;
          break;
        case 234:
          swapIndex = 124;
          break;
        case 235:
          swapIndex = 219;
          break;
        case 236:
          swapIndex = 63;
          break;
        case 237:
          swapIndex = 143;
          break;
        case 238:
          swapIndex = 64;
          break;
        case 239:
          swapIndex = 213;
          break;
        case 240:
          swapIndex = 80;
          break;
        case 241:
          swapIndex = 214;
          break;
        case 242:
          swapIndex = 163;
          break;
        case 243:
          swapIndex = 91;
          break;
        case 244:
          swapIndex = 39;
          break;
        case 245:
          swapIndex = 138;
          break;
        case 246:
          swapIndex = 1;
          break;
        case 247:
          swapIndex = 193;
          break;
        case 248:
          swapIndex = 100;
          break;
        case 249:
          swapIndex = 110;
          break;
        case 250:
          swapIndex = 76;
          break;
        case 251:
          swapIndex = 112;
          break;
        case 252:
          swapIndex = 229;
          break;
        case 253:
          swapIndex = 144;
          break;
        case 254:
          swapIndex = 242;
          break;
        case 255:
          swapIndex = 190;
      }

      int swap = swapIndex;
      // Each starting byte has the substitution value subtracted with wrap-around. For seed ^ key
      // = 0x1234 and a value of 64, the even byte is 52 - 64 + 256 = 244 and the odd byte is 18 -
      // 64 + 256 = 210.
      int xorCombined = seed ^ key;
      int lowA = (255 & xorCombined) - swap;
      if (lowA < 0) {
        lowA += 256;
      }

      int lowB = ((65535 & xorCombined) >>> 8) - swap;
      if (lowB < 0) {
        lowB += 256;
      }

      // Even and odd positions have independent running bytes. After each character, its byte is
      // rotated right by 3 within 8 bits and XOR-ed with the unmasked output, so each character
      // depends on every earlier one of the same parity. For example, 244 rotates to 158, and 158
      // ^ 0x41 gives 223.
      for (int i = 0; i < chars.length; ++i) {
        char value;
        if (i % 2 == 0) {
          value = chars[i];
          chars[i] = (char) (value ^ lowA);
          lowA = ((lowA >>> 3 | lowA << 5) ^ chars[i]) & 255;
        } else {
          value = chars[i];
          chars[i] = (char) (value ^ lowB);
          lowB = ((lowB >>> 3 | lowB << 5) ^ chars[i]) & 255;
        }
      }

      // The slot is written only after the whole string is unmasked. A concurrent first call may
      // do the work twice, and both calls store interned equal values.
      b[index] = (new String(chars)).intern();
    }

    return b[index];
  }

  /**
   * The type parameter T is inferred as RuntimeException at each call site, so no throws clause is
   * needed while the original Throwable, checked or not, is thrown as it is. The declared return
   * type lets callers write throw sneakyThrow(...), which tells the compiler the branch ends.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
