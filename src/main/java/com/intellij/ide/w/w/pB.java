/*
 * Shows modal error-icon dialogs, produces message strings and links, and assembles lists of text
 * lines from a result object, doing nearly all work through reflection. Methods turn a long
 * argument into further keys by XOR with constants, take Method objects from s.d and Object[]
 * arguments from s.a, invoke them, and unwrap InvocationTargetException so the target's own
 * throwable travels up through rethrow. Key strings come from decodeString, which decodes slots of
 * a 48-entry table filled by the static initializer and caches each result. Dialog work runs on
 * the Swing event thread through invokeAndWaitIfNeeded, so callers block until it ends.
 * Link-building paths read a provider object from this instance through the handle s.c returns.
 */
package com.intellij.ide.w.w;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.w.E.wU;
import com.intellij.ide.w.E.wb;
import com.intellij.internal.statistic.eventLog.events.EventId2;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ui.EdtInvocationManager;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Implements B. The long parameters, whatever their names, act as seeds: they are XORed with
 * per-call constants, split into int and short parts, or passed to s.c, s.d and decodeString, so
 * changing a seed changes which string slot, Method or argument a call uses.
 */
public class pB implements com.intellij.ide.w.B {
  /**
   * Typed pg, like the value the p(int, short, short) accessor returns.
   */
  protected pg p;

  /**
   * Stores provider on this instance through the set method of the handle s.c returns for a fixed
   * constant and the caller's key; the constructor does nothing else.
   */
  public pB(long key, pg provider) {
    try {
      com.jetbrains.codeWithMe.model.s.c(-1436857720967503694L, key).set(this, provider);
    } catch (Throwable thrown) {
      // Any throwable from the lookup or the set, checked or not, leaves the constructor
      // unchanged, because rethrow hides checked types from the compiler.
      throw rethrow(thrown);
    }
  }

  /**
   * Shows one error dialog whose message and title both come from a static lookup Method, then
   * returns. The whole call sits in a catch that discards every throwable, so a failed lookup or
   * an interrupted wait ends silently, with no dialog and no exception for the caller.
   */
  @Override
  public void p(com.intellij.ide.w.J aid, long key) {
    try {
      // Runs the body at once when already on the event thread; otherwise queues it there and
      // blocks the calling thread until the dialog closes.
      EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
        try {
          // Fixed seed for this dialog, used for s.d and, truncated to int, as the decodeString
          // salt, so the key strings decoded here never depend on the method's key argument.
          long dialogKey = 82616513379207L;
          // The lookup key handed to the message Method is the seed XORed with a constant, again
          // independent of the caller.
          long messageKey = dialogKey ^ 0x22c62de95950L;
          Frame parentFrame = JOptionPane.getRootFrame();
          // Packs the lookup key, the decoded key string and an empty parameter array, the
          // three-part form every message lookup in this class uses.
          Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
              decodeString(1477552110 - 11970, 1477552110 - 20096, (int) dialogKey), new Object[0]);
          // Message and title resolve the Method from identical constants, so they differ only in
          // the decoded key string; the two indexCode values differ by one and select different
          // table slots.
          Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-4979708770816803754L, dialogKey);
          String errorMessage;
          try {
            // The target is static, so the receiver is null. An InvocationTargetException is
            // unwrapped so the target's own exception, not the reflective wrapper, reaches the
            // catch below.
            errorMessage = (String) messageMethod.invoke(null, messageArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] titleArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
              decodeString(1477552110 - 11969, 1477552110 - (char) -25355, (int) dialogKey), new Object[0]);
          Method titleMethod = com.jetbrains.codeWithMe.model.s.d(-4979708770816803754L, dialogKey);
          String errorTitle;
          try {
            errorTitle = (String) titleMethod.invoke(null, titleArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Parented to JOptionPane's shared root frame rather than a project window, and shown
          // with the error icon.
          Messages.showMessageDialog(parentFrame, errorMessage, errorTitle, Messages.getErrorIcon());
        } catch (Throwable thrown) {
          // The Runnable given to invokeAndWaitIfNeeded cannot throw checked exceptions, so
          // rethrow carries them out; the outer empty catch then absorbs them.
          throw rethrow(thrown);
        }
      });
    } catch (Throwable e) {
    }
  }

  /**
   * Same error dialog as the two-argument form, but without the outer catch: any throwable raised
   * inside the lambda, including ones passed through rethrow, reaches the caller.
   */
  @Override
  public void p(com.intellij.ide.w.J aid, long key, wU he) {
    EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
      try {
        // Fixed seed, independent of the key argument; it feeds both s.d and the decodeString
        // salt.
        long dialogKey = 14145588337525L;
        long messageKey = dialogKey ^ 0x65380cc379a2L;
        int flag = d.p();
        Throwable cause = he.getCause();
        String message;
        if (flag != 0 || cause != null) {
          message = cause.getMessage();
        } else {
          message = he.getMessage();
        }
        Frame parentFrame = JOptionPane.getRootFrame();
        Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
            decodeString(2033944260 - 11496, 2033944260 - 10305, (int) dialogKey), new Object[]{});
        // Message and title share the Method resolved from the same constants; only the decoded
        // key strings differ.
        Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-7343468014375068508L, dialogKey);
        String errorMessage;
        try {
          errorMessage = (String) messageMethod.invoke(null, messageArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] titleArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
            decodeString(2033944260 - 11495, -2033944260 - -10134, (int) dialogKey), new Object[0]);
        Method titleMethod = com.jetbrains.codeWithMe.model.s.d(-7343468014375068508L, dialogKey);
        String errorTitle;
        try {
          errorTitle = (String) titleMethod.invoke(null, titleArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The caller stays blocked until this dialog closes, because invokeAndWaitIfNeeded waits
        // for the event-thread run.
        Messages.showMessageDialog(parentFrame, errorMessage, errorTitle, Messages.getErrorIcon());
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    });
  }

  /**
   * Builds a list of display lines for infoServiceResult. When d.p() is zero and the result is not
   * an E.X, the lines come from one string assembled in a StringBuilder and converted by a static
   * Method. Otherwise the result is treated as an E.X, and each line goes into the local pages
   * list, which a different static Method converts before return. With a negative key, neither
   * path reads the result's text through the text Method.
   */
  @Override
  public List p(com.intellij.ide.w.J aid, long key, com.intellij.p.p.r infoServiceResult) {
    try {
      // Each derived key is the caller's key XORed with its own constant. A key that is split into
      // id, high and low is passed in that three-part form instead of as one long.
      long serviceKey = key ^ 0x196fa1f55bacL;
      long codeKey = key ^ 0x5161e21798ddL;
      long startDateKey = key ^ 0x5242605fd8f7L;
      // Splits a long into its top 32 bits and the two 16-bit halves of the lower word: for
      // 0x0000123456789ABC the id is 0x1234, high is 0x5678 and low is 0x9ABC. The later casts to
      // short keep those 16 bits, so 0x9ABC becomes a negative short without losing information.
      int startDateId = (int) (startDateKey >>> 32);
      int startDateHigh = (int) (startDateKey << 32 >>> 48);
      int startDateLow = (int) (startDateKey << 48 >>> 48);
      long requestKey = key ^ 0x31f398d64972L;
      long queryKey = key ^ 0x1ba0c6c32674L;
      long messageKey = key ^ 0x2be74641b8b6L;
      long dateKey = key ^ 0x78fede2ef27fL;
      // Same three-way split as the start date key.
      int dateId = (int) (dateKey >>> 32);
      int dateHigh = (int) (dateKey << 32 >>> 48);
      int dateLow = (int) (dateKey << 48 >>> 48);
      long expiryKey = key ^ 0x4ca58c9fb65fL;
      // Same three-way split again, for the expiry request.
      int expiryId = (int) (expiryKey >>> 32);
      int expiryHigh = (int) (expiryKey << 32 >>> 48);
      int expiryLow = (int) (expiryKey << 48 >>> 48);
      long textKey = key ^ 0x68723b2c7791L;
      long firstStateKey = key ^ 0x7178aba4433aL;
      long secondStateKey = key ^ 0x46e9491d672L;
      long thirdStateKey = key ^ 0x49002fa37ec8L;
      // Read once, so the branch below and the later flag tests all see the same value within one
      // call.
      int flag = d.p();
      // Only the E.X path adds to this list; the single-string path returns its own converted
      // string instead.
      ArrayList pages = new ArrayList<>();
      // A non-E.X result under a zero flag takes the single-string path. Every other case,
      // including any result when the flag is non-zero, goes to the E.X cast after this block.
      if (flag == 0 && !(infoServiceResult instanceof com.intellij.ide.w.E.X)) {
        StringBuilder builder = new StringBuilder();
        Object[] dateArguments = com.jetbrains.codeWithMe.model.s.a(dateId, (short) dateHigh, (short) dateLow);
        Method dateMethod = com.jetbrains.codeWithMe.model.s.d(6560342518492183866L, key);
        Date date;
        try {
          // The date getter runs on infoServiceResult with the packed date arguments; a null date
          // skips the date-bound state lines.
          date = (Date) dateMethod.invoke(infoServiceResult, dateArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Starts as the result object itself. It is used as the receiver of the third state check,
        // and is replaced by the text Method's return only when key is positive.
        Object description = infoServiceResult;
        // State lines need both a positive key and a date. A positive key with no date falls to
        // the third state check instead.
        if (key > 0L && date != null) {
          // Picks between two key strings for each state message. E.pq results take the second
          // choice and never get the date line.
          boolean notEvaluation = !(infoServiceResult instanceof com.intellij.ide.w.E.pq);
          // The pattern key is decoded with the caller's key as salt, so these strings depend on
          // key, unlike the fixed seeds in the dialog methods.
          String datePattern = decodeString(867814470 - 13151, -867814470 - -3429, (int) key);
          Object[] datePatternArguments = new Object[1];
          // The date is rendered by a static Method and becomes the single argument of the pattern
          // lookup below.
          Object[] formatArguments = com.jetbrains.codeWithMe.model.s.a(date);
          Method formatMethod = com.jetbrains.codeWithMe.model.s.d(6478891305701948919L, key);
          String formattedDate;
          try {
            formattedDate = (String) formatMethod.invoke(null, formatArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          datePatternArguments[0] = formattedDate;
          // Built before it is known to be needed: the date line is appended only when neither
          // state flag holds and the result is not an E.pq.
          Object[] dateLineArguments = com.jetbrains.codeWithMe.model.s.a(messageKey, datePattern, datePatternArguments);
          Method dateLineMethod = com.jetbrains.codeWithMe.model.s.d(6557958354658516400L, key);
          String dateLine;
          try {
            dateLine = (String) dateLineMethod.invoke(null, dateLineArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The first and second state checks are boolean getters on the result, tested in order.
          // The first one that returns true contributes its line, and the rest are skipped.
          Object[] firstStateArguments = com.jetbrains.codeWithMe.model.s.a(firstStateKey);
          Method firstStateMethod = com.jetbrains.codeWithMe.model.s.d(6354113971213064372L, key);
          boolean firstState;
          try {
            firstState = ((Boolean) firstStateMethod.invoke(infoServiceResult, firstStateArguments)).booleanValue();
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (firstState) {
            String stateName = notEvaluation
                ? decodeString(867814470 - 13158, -867814470 - -18388, (int) key)
                : decodeString(867814470 - 13157, -867814470 - -13649, (int) key);
            Object[] stateArguments = com.jetbrains.codeWithMe.model.s.a(messageKey, stateName, new Object[]{});
            Method stateMethod = com.jetbrains.codeWithMe.model.s.d(6557958354658516400L, key);
            String stateLine;
            try {
              stateLine = (String) stateMethod.invoke(null, stateArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            builder.append(stateLine);
          } else {
            Object[] secondStateArguments = com.jetbrains.codeWithMe.model.s.a(secondStateKey);
            Method secondStateMethod = com.jetbrains.codeWithMe.model.s.d(6354085542360913107L, key);
            boolean secondState;
            try {
              secondState = ((Boolean) secondStateMethod.invoke(infoServiceResult, secondStateArguments)).booleanValue();
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The second state is consulted only after the first returned false.
            if (secondState) {
              String stateName = notEvaluation
                  ? decodeString(867814470 - 13156, 867814470 + 9775, (int) key)
                  : decodeString(867814470 - 13155, 867814470 + 12920, (int) key);
              Object[] stateArguments = com.jetbrains.codeWithMe.model.s.a(messageKey, stateName, new Object[]{});
              Method stateMethod = com.jetbrains.codeWithMe.model.s.d(6557958354658516400L, key);
              String stateLine;
              try {
                stateLine = (String) stateMethod.invoke(null, stateArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              builder.append(stateLine);
            } else if (notEvaluation) {
              builder.append(dateLine);
            }
          }
        } else if (key > 0L) {
          Object[] thirdStateArguments = com.jetbrains.codeWithMe.model.s.a(thirdStateKey);
          Method thirdStateMethod = com.jetbrains.codeWithMe.model.s.d(6353512849254353565L, key);
          boolean thirdState;
          try {
            // The getter's Boolean is unboxed directly, so a null return throws here.
            thirdState = (Boolean) thirdStateMethod.invoke(description, thirdStateArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (thirdState) {
            Object[] stateArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
                decodeString(867814470 - 13146, -867814470 - -13969, (int) key), new Object[0]);
            Method stateMethod = com.jetbrains.codeWithMe.model.s.d(6557958354658516400L, key);
            String stateLine;
            try {
              stateLine = (String) stateMethod.invoke(null, stateArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            builder.append(stateLine);
          }
        }
        // The text replaces description only for a positive key, so the String cast below then
        // reads the text Method's result.
        if (key > 0L) {
          Object[] textArguments = com.jetbrains.codeWithMe.model.s.a(textKey);
          Method textMethod = com.jetbrains.codeWithMe.model.s.d(6560092134910038878L, key);
          try {
            description = textMethod.invoke(infoServiceResult, textArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        String text = (String) description;
        Object result;
        // With no text, the list is made from the state lines alone, which may be an empty string.
        if (text == null || text.isEmpty()) {
          result = builder.toString();
        } else {
          // A separator goes between existing state lines and the text only when both are present.
          // For a builder holding one state line and a non-empty text, the result is state line,
          // separator, text.
          boolean hasPrefix = !builder.isEmpty();
          if (key >= 0L) {
            if (hasPrefix) {
              builder.append(decodeString(867814470 - 13145, 867814470 - 17139, (int) key));
            }
            if (key > 0L) {
              builder.append(text);
            }
          }
          if (hasPrefix) {
            if (key < 0L) {
              result = text;
              return (List) result;
            }
            if (!text.endsWith("")) {
              builder.append("");
            }
          }
          result = builder.toString();
        }
        // The assembled string is handed to a static Method, and that Method's return value is
        // cast to List.
        Object[] resultArguments = com.jetbrains.codeWithMe.model.s.a(result);
        Method resultMethod = com.jetbrains.codeWithMe.model.s.d(6620305672265706898L, key);
        try {
          result = resultMethod.invoke(null, resultArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return (List) result;
      }
      // Reached when the flag is non-zero or the result is an E.X; any other result type fails
      // this cast with ClassCastException.
      com.intellij.ide.w.E.X x = (com.intellij.ide.w.E.X) infoServiceResult;
      // The model used for both queries below comes from a getter on x.
      Object[] modelArguments = com.jetbrains.codeWithMe.model.s.a(serviceKey);
      Method modelMethod = com.jetbrains.codeWithMe.model.s.d(6559691244054551924L, key);
      com.intellij.ide.w.E.pW model;
      try {
        model = (com.intellij.ide.w.E.pW) modelMethod.invoke(x, modelArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The product code from aid and the start date from x form the E.t request for the first
      // model query.
      Object[] codeArguments = com.jetbrains.codeWithMe.model.s.a(codeKey);
      Method codeMethod = com.jetbrains.codeWithMe.model.s.d(6624233002041047427L, key);
      String productCode;
      try {
        productCode = (String) codeMethod.invoke(aid, codeArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] startDateArguments = com.jetbrains.codeWithMe.model.s.a(startDateId, (short) startDateHigh, (short) startDateLow);
      Method startDateMethod = com.jetbrains.codeWithMe.model.s.d(6606349074574818097L, key);
      Date startDate;
      try {
        startDate = (Date) startDateMethod.invoke(x, startDateArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The query Method is resolved from the same constants as the expiry query below, so both
      // requests go through one Method with different request objects.
      Object[] stateArguments = com.jetbrains.codeWithMe.model.s.a(queryKey,
          new com.intellij.ide.w.E.t(requestKey, productCode, startDate));
      Method stateMethod = com.jetbrains.codeWithMe.model.s.d(6560444748913572127L, key);
      Object state;
      try {
        state = stateMethod.invoke(model, stateArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Boolean.TRUE.equals treats a null or non-Boolean answer as no match instead of failing.
      boolean matches = Boolean.TRUE.equals(state);
      // A matching answer adds one fixed line first, and only when the flag is zero.
      if (flag == 0 && matches) {
        Object[] lineArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
            decodeString(867814470 - 13154, -867814470 - 9165, (int) key), new Object[0]);
        Method lineMethod = com.jetbrains.codeWithMe.model.s.d(6557958354658516400L, key);
        Object line;
        try {
          line = lineMethod.invoke(null, lineArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] addArguments = com.jetbrains.codeWithMe.model.s.a(line);
        // The add Method is invoked on pages; its Boolean return is unboxed and dropped.
        Method addMethod = com.jetbrains.codeWithMe.model.s.d(6561628332150996426L, key);
        try {
          ((Boolean) addMethod.invoke(pages, addArguments)).booleanValue();
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Same date getter and packed arguments as in the single-string path, read here from the E.X
      // result.
      Object[] dateArguments = com.jetbrains.codeWithMe.model.s.a(dateId, (short) dateHigh, (short) dateLow);
      Method dateMethod = com.jetbrains.codeWithMe.model.s.d(6560342518492183866L, key);
      Date endDate;
      try {
        endDate = (Date) dateMethod.invoke(infoServiceResult, dateArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Fetches the product code a second time through the same getter, for the expiry request.
      Object[] expiryCodeArguments = com.jetbrains.codeWithMe.model.s.a(codeKey);
      Method expiryCodeMethod = com.jetbrains.codeWithMe.model.s.d(6624233002041047427L, key);
      String expiryCode;
      try {
        expiryCode = (String) expiryCodeMethod.invoke(aid, expiryCodeArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The expiry request carries the product code together with the split expiry key as id, high
      // and low.
      Object[] expiryArguments = com.jetbrains.codeWithMe.model.s.a(queryKey,
          new wb(expiryId, expiryCode, (short) expiryHigh, (short) expiryLow));
      Method expiryMethod = com.jetbrains.codeWithMe.model.s.d(6560444748913572127L, key);
      Object expiry;
      try {
        expiry = expiryMethod.invoke(model, expiryArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The model's answer must be a Date or null; anything else fails this cast.
      Date expiryDate = (Date) expiry;
      Object textValue;
      // The two labelled blocks give three exits. Leaving expiryCheck skips the status line but
      // still reads the text; leaving textLookup skips both; falling through does both.
      textLookup:
      {
        expiryCheck:
        {
          // Trace for a positive key and a zero flag: with no expiry date the status line is
          // skipped; otherwise the end date is tested next, and a missing end date skips it too.
          // With a non-zero flag only the expiry date is tested.
          textValue = expiryDate;
          if (key >= 0L && flag == 0) {
            if (textValue == null) {
              break expiryCheck;
            }
            textValue = endDate;
          }
          // Non-positive keys stop here with neither a status line nor text. The exception is a
          // zero key with a zero flag and no expiry date, which left earlier and still reads the
          // text.
          if (key <= 0L) {
            break textLookup;
          }
          if (textValue == null) {
            break expiryCheck;
          }
          // The current time is compared with the expiry date by a Method invoked on now, and its
          // boolean picks one of two status strings.
          Date now = new Date();
          Object[] compareArguments = com.jetbrains.codeWithMe.model.s.a(expiryDate);
          Method compareMethod = com.jetbrains.codeWithMe.model.s.d(6559772187424559305L, key);
          boolean passed;
          try {
            passed = (Boolean) compareMethod.invoke(now, compareArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          String statusName = passed
              ? decodeString(867814470 - 13153, -867814470 - 6550, (int) key)
              : decodeString(867814470 - 13152, 867814470 + 7069, (int) key);
          Object[] statusArguments = com.jetbrains.codeWithMe.model.s.a(messageKey, statusName, new Object[]{});
          Method statusMethod = com.jetbrains.codeWithMe.model.s.d(6557958354658516400L, key);
          String status;
          try {
            status = (String) statusMethod.invoke(null, statusArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The status line follows the optional match line, so pages keeps the order match,
          // status, text.
          Object[] addArguments = com.jetbrains.codeWithMe.model.s.a(status);
          Method addMethod = com.jetbrains.codeWithMe.model.s.d(6561628332150996426L, key);
          try {
            addMethod.invoke(pages, addArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Reached from the fall-through and from every exit of expiryCheck; the result's text
        // overwrites whatever date textValue held.
        Object[] textArguments = com.jetbrains.codeWithMe.model.s.a(textKey);
        Method textMethod = com.jetbrains.codeWithMe.model.s.d(6560092134910038878L, key);
        try {
          textValue = textMethod.invoke(infoServiceResult, textArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text = (String) textValue;
      Object result = text;
      // Returns before any text is added or the list is converted whenever key is not positive.
      if (key <= 0L) {
        return (List) result;
      }
      // Empty or null text adds nothing; StringUtil.isEmpty covers both cases.
      if (!StringUtil.isEmpty(text)) {
        String line;
        if (flag == 0 && text.endsWith("")) {
          line = text;
        } else {
          line = text + "";
        }
        // The text line is always the last entry added.
        Object[] addArguments = com.jetbrains.codeWithMe.model.s.a(line);
        Method addMethod = com.jetbrains.codeWithMe.model.s.d(6561628332150996426L, key);
        try {
          addMethod.invoke(pages, addArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // pages, holding zero to three lines, is passed to a static Method, and that Method's result
      // is returned cast to List.
      Object[] resultArguments = com.jetbrains.codeWithMe.model.s.a(pages);
      Method resultMethod = com.jetbrains.codeWithMe.model.s.d(6403482825819897804L, key);
      try {
        result = resultMethod.invoke(null, resultArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (List) result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Shows a two-button dialog on the event thread, logs the flags through an EventId2, and opens a
   * link when firstNag is positive and the dialog closed with exit code 1. The link is fetched
   * before the dialog from the provider on this instance: with validation it comes from aid's
   * product info, otherwise from the packed purchase key. The return value is read from a static
   * handle and does not depend on the user's choice.
   */
  @Override
  public com.intellij.ide.w.z p(int firstNag, short lastNag, com.intellij.ide.w.J aid, boolean validation, boolean tomorrow, short totalTrialDuration) {
    try {
      // Rebuilds one long from three parts, the inverse of the id/high/low split: firstNag 0x1234,
      // lastNag 0x5678 and totalTrialDuration (short) 0x9ABC give 0x0000123456789ABC. Shifting
      // left 48 and then right 32 or 48 drops the sign extension that a negative short would
      // otherwise spread over the upper bits.
      long key = (long) firstNag << 32 | (long) lastNag << 48 >>> 32 | (long) totalTrialDuration << 48 >>> 48;
      long productInfoKey = key ^ 0x2cced19df90fL;
      long linkKey = key ^ 0x4a61c626eb27L;
      long purchaseKey = key ^ 0x6f6379cb2a58L;
      int purchaseId = (int) (purchaseKey >>> 32);
      int purchaseHigh = (int) (purchaseKey << 32 >>> 48);
      int purchaseLow = (int) (purchaseKey << 48 >>> 48);
      // A one-slot array lets the lambda hand the exit code back. It stays -1 when the dialog
      // never ran or threw, and -1 never triggers the browser step.
      int[] result = {-1};
      String inlineeURL;
      if (validation) {
        // Both branches read the provider the same way; they differ only in which Method builds
        // the link and with what arguments.
        Object provider = com.jetbrains.codeWithMe.model.s.c(4051562801906300039L, key).get(this);
        Object[] infoArguments = com.jetbrains.codeWithMe.model.s.a(productInfoKey);
        Method infoMethod = com.jetbrains.codeWithMe.model.s.d(4196366935733639249L, key);
        Object info;
        try {
          info = infoMethod.invoke(aid, infoArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] linkArguments = com.jetbrains.codeWithMe.model.s.a(info, linkKey);
        Method linkMethod = com.jetbrains.codeWithMe.model.s.d(4051662983565184961L, key);
        try {
          inlineeURL = (String) linkMethod.invoke(provider, linkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object provider = com.jetbrains.codeWithMe.model.s.c(4051562801906300039L, key).get(this);
        Object[] linkArguments = com.jetbrains.codeWithMe.model.s.a(purchaseId, (short) purchaseHigh, (short) purchaseLow);
        Method linkMethod = com.jetbrains.codeWithMe.model.s.d(4051722664490854019L, key);
        try {
          inlineeURL = (String) linkMethod.invoke(provider, linkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      try {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
          try {
            // Fixed seed: the title, message and button strings decoded below do not vary with the
            // method's own key.
            long dialogKey = 109705348970158L;
            long productKey = dialogKey ^ 0x6f6d5b82335fL;
            long messageKey = dialogKey ^ 0xa234e5d1479L;
            // Passed to the pQ constructor along with the texts, not used for a lookup here.
            long errorKey = dialogKey ^ 0x342cdd491742L;
            int dialogFlag = d.p();
            Object[] productArguments = com.jetbrains.codeWithMe.model.s.a(productKey, aid, validation);
            Method productMethod = com.jetbrains.codeWithMe.model.s.d(-781495189399557192L, dialogKey);
            String productName;
            try {
              productName = (String) productMethod.invoke(null, productArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String titleName;
            // Title table: with a zero flag, validation picks between two strings by tomorrow, and
            // no validation picks between two others by tomorrow. With a non-zero flag, validation
            // alone picks between those latter two.
            if (dialogFlag == 0 && validation) {
              titleName = tomorrow
                  ? decodeString(1000719450 - (char) -28635, -1000719450 - -28813, (int) dialogKey)
                  : decodeString(1000719450 - (char) -28634, -1000719450 - -(char) -21338, (int) dialogKey);
            } else if (dialogFlag != 0 ? validation : tomorrow) {
              titleName = decodeString(1000719450 - (char) -28593, 1000719450 - (char) -29009, (int) dialogKey);
            } else {
              titleName = decodeString(1000719450 - (char) -28592, -1000719450 - -19584, (int) dialogKey);
            }
            Object[] titleArguments = com.jetbrains.codeWithMe.model.s.a(messageKey, titleName, new Object[]{});
            Method titleMethod = com.jetbrains.codeWithMe.model.s.d(-590625052787641985L, dialogKey);
            String title;
            try {
              title = (String) titleMethod.invoke(null, titleArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String message;
            messageLookup:
            {
              // With tomorrow and a zero flag the first message is kept. In every other case,
              // including tomorrow with a non-zero flag, the second lookup runs and its text is
              // the one shown.
              if (tomorrow) {
                Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
                    decodeString(1000719450 - (char) -28584, -1000719450 - -(char) -19132, (int) dialogKey),
                    new Object[]{});
                Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-590625052787641985L, dialogKey);
                try {
                  message = (String) messageMethod.invoke(null, messageArguments);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (dialogFlag == 0) {
                  break messageLookup;
                }
              }
              Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
                  decodeString(1000719450 - (char) -28583, 1000719450 - 26961, (int) dialogKey), new Object[]{});
              Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-590625052787641985L, dialogKey);
              try {
                message = (String) messageMethod.invoke(null, messageArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // Index 0 holds closeText and index 1 holds buyText; the browser step after the dialog
            // tests for exit code 1.
            String[] buttons = new String[2];
            Object[] closeArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
                decodeString(1000719450 - (char) -28582, -1000719450 - -25596, (int) dialogKey), new Object[0]);
            Method closeMethod = com.jetbrains.codeWithMe.model.s.d(-590625052787641985L, dialogKey);
            String closeText;
            try {
              closeText = (String) closeMethod.invoke(null, closeArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            buttons[0] = closeText;
            Object[] buyArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
                decodeString(1000719450 - (char) -28596, 1000719450 - 32102, (int) dialogKey), new Object[0]);
            Method buyMethod = com.jetbrains.codeWithMe.model.s.d(-590625052787641985L, dialogKey);
            String buyText;
            try {
              buyText = (String) buyMethod.invoke(null, buyArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            buttons[1] = buyText;
            // Default option index 0 and the error icon. The pQ instance is built here and then
            // shown through a reflectively resolved show Method whose return value is ignored.
            pQ dialog = new pQ(JOptionPane.getRootFrame(), errorKey, message, title, buttons, 0, Messages.getErrorIcon());
            ((EventId2) com.jetbrains.codeWithMe.model.s.c(-782485251803636487L, dialogKey).get(null)).log(validation, tomorrow);
            // The argument array for the show call comes from s.d called with no arguments.
            Object[] showArguments = com.jetbrains.codeWithMe.model.s.d();
            Method showMethod = com.jetbrains.codeWithMe.model.s.d(-782221369192258066L, dialogKey);
            try {
              showMethod.invoke(dialog, showArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Read after show returns, so this is the code the dialog closed with.
            result[0] = dialog.getExitCode();
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
      } catch (Throwable t) {
      }
      // If the event-thread work failed, result[0] is still -1 and no link opens.
      int exitCode = result[0];
      // Both conditions are required: a non-positive firstNag never opens the browser, whatever
      // the user chose.
      if (firstNag > 0 && exitCode == 1) {
        BrowserUtil.browse(inlineeURL);
      }
      // The returned value comes from a static handle, the same for every outcome of the dialog.
      return (com.intellij.ide.w.z) com.jetbrains.codeWithMe.model.s.c(4051530025459417336L, key).get(null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Asks the user on the event thread and turns the chosen button index into a boolean. With a
   * zero flag and validation, a three-button dialog comes first and may open a link; otherwise the
   * two-button dialog at the end is shown. The answer leaves the lambda through a Ref, since the
   * lambda cannot assign a local.
   */
  @Override
  public boolean p(com.intellij.ide.w.J aid, boolean validation, boolean alternative, long key) {
    try {
      // Read outside the lambda and used only to decide whether the final choice is inverted.
      int flag = d.p();
      // Holds the Integer index returned by Messages.showDialog, and stays empty when neither
      // dialog is shown.
      Ref ref = new Ref();
      try {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
          try {
            // Fixed seed, so the dialog texts decoded below do not depend on the key argument.
            long dialogKey = 105212677854608L;
            long productKey = dialogKey ^ 0x531b2392d061L;
            long messageKey = dialogKey ^ 0x3655364df747L;
            long productInfoKey = dialogKey ^ 0x4cd3921bd72cL;
            long linkKey = dialogKey ^ 0xd631bda24e5L;
            // Read again inside the lambda; the branches there depend on this copy, and the
            // inversion after the lambda depends on the outer one.
            int dialogFlag = d.p();
            Object[] productArguments = com.jetbrains.codeWithMe.model.s.a(productKey, aid, validation);
            Method productMethod = com.jetbrains.codeWithMe.model.s.d(1592495474940135558L, dialogKey);
            String productName;
            try {
              productName = (String) productMethod.invoke(null, productArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String titleName;
            // Same title table shape as the nag dialog, keyed on validation and alternative
            // instead of tomorrow.
            if (dialogFlag == 0 && validation) {
              titleName = alternative
                  ? decodeString(1135983690 + 6849, -1135983690 - -2903, (int) dialogKey)
                  : decodeString(1135983690 + 6848, -1135983690 - 14404, (int) dialogKey);
            } else if (dialogFlag != 0 ? validation : alternative) {
              titleName = decodeString(1135983690 + 6891, 1135983690 + 6731, (int) dialogKey);
            } else {
              titleName = decodeString(1135983690 + 6890, -1135983690 - -10082, (int) dialogKey);
            }
            Object[] titleArguments = com.jetbrains.codeWithMe.model.s.a(messageKey, titleName, new Object[]{});
            Method titleMethod = com.jetbrains.codeWithMe.model.s.d(1509710634268594753L, dialogKey);
            String title;
            try {
              title = (String) titleMethod.invoke(null, titleArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The message depends only on alternative.
            String messageName = alternative
                ? decodeString(1135983690 + 6893, 1135983690 - 60, (int) dialogKey)
                : decodeString(1135983690 + 6892, 1135983690 - 199, (int) dialogKey);
            Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(messageKey, messageName, new Object[]{});
            Method messageMethod = com.jetbrains.codeWithMe.model.s.d(1509710634268594753L, dialogKey);
            String message;
            try {
              message = (String) messageMethod.invoke(null, messageArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Leaving buyPrompt goes straight to the two-button dialog; returning from the lambda
            // ends the call with whatever ref already holds.
            buyPrompt:
            {
              int answer;
              // With a zero flag and no validation, control skips to the two-button dialog. With
              // validation, three buttons are shown and the user's answer is taken.
              if (dialogFlag == 0) {
                if (!validation) {
                  break buyPrompt;
                }
                Frame parentFrame = JOptionPane.getRootFrame();
                String[] buttons = new String[3];
                Object[] firstArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
                    decodeString(1135983690 + 6887, 1135983690 - 15325, (int) dialogKey), new Object[0]);
                Method firstMethod = com.jetbrains.codeWithMe.model.s.d(1509710634268594753L, dialogKey);
                String firstText;
                try {
                  firstText = (String) firstMethod.invoke(null, firstArguments);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                buttons[0] = firstText;
                Object[] secondArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
                    decodeString(1135983690 + 6886, 1135983690 - 5760, (int) dialogKey), new Object[0]);
                Method secondMethod = com.jetbrains.codeWithMe.model.s.d(1509710634268594753L, dialogKey);
                String secondText;
                try {
                  secondText = (String) secondMethod.invoke(null, secondArguments);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                buttons[1] = secondText;
                Object[] thirdArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
                    decodeString(1135983690 + 6889, -1135983690 - 601, (int) dialogKey), new Object[0]);
                Method thirdMethod = com.jetbrains.codeWithMe.model.s.d(1509710634268594753L, dialogKey);
                String thirdText;
                try {
                  thirdText = (String) thirdMethod.invoke(null, thirdArguments);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                buttons[2] = thirdText;
                // ref records the three-button answer, so a return below leaves that answer as the
                // input to the result.
                ref.set(Messages.showDialog(parentFrame, message, title, buttons, 0, Messages.getErrorIcon()));
                answer = (Integer) ref.get();
              } else {
                // With a non-zero flag no three-button dialog is shown, and validation alone
                // stands in for the answer.
                answer = validation ? 1 : 0;
              }
              // Any answer other than index 1 ends the lambda here; with a zero flag the stored
              // answer then feeds the result.
              if (answer != 1) {
                return;
              }
              // Index 1 leads to opening the product-info link built by the provider.
              Object provider = com.jetbrains.codeWithMe.model.s.c(1592421572663679652L, dialogKey).get(this);
              Object[] infoArguments = com.jetbrains.codeWithMe.model.s.a(productInfoKey);
              Method infoMethod = com.jetbrains.codeWithMe.model.s.d(1449909919902807666L, dialogKey);
              Object info;
              try {
                info = infoMethod.invoke(aid, infoArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] linkArguments = com.jetbrains.codeWithMe.model.s.a(info, linkKey);
              Method linkMethod = com.jetbrains.codeWithMe.model.s.d(1592704499575424176L, dialogKey);
              String link;
              try {
                link = (String) linkMethod.invoke(provider, linkArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              BrowserUtil.browse(link);
              // With a zero flag the call ends once the browser opens; a non-zero flag continues
              // to the two-button dialog.
              if (dialogFlag == 0) {
                return;
              }
            }
            Frame parentFrame = JOptionPane.getRootFrame();
            String[] buttons = new String[2];
            Object[] firstArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
                decodeString(1135983690 + 6888, -1135983690 - -14801, (int) dialogKey), new Object[0]);
            Method firstMethod = com.jetbrains.codeWithMe.model.s.d(1509710634268594753L, dialogKey);
            String firstText;
            try {
              firstText = (String) firstMethod.invoke(null, firstArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            buttons[0] = firstText;
            Object[] secondArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
                decodeString(1135983690 + 6899, 1135983690 - 12708, (int) dialogKey), new Object[0]);
            Method secondMethod = com.jetbrains.codeWithMe.model.s.d(1509710634268594753L, dialogKey);
            String secondText;
            try {
              secondText = (String) secondMethod.invoke(null, secondArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            buttons[1] = secondText;
            // The two-button answer overwrites any earlier value in ref.
            ref.set(Messages.showDialog(parentFrame, message, title, buttons, 0, Messages.getErrorIcon()));
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
      } catch (Throwable e) {
      }
      // Unboxes the stored button index.
      int choice = (Integer) ref.get();
      if (flag == 0) {
        // A zero flag inverts the sense: index 0 becomes 1, and any other index, including 1 or 2,
        // becomes 0.
        choice = choice == 0 ? 1 : 0;
      }
      // Only the lowest bit counts. With a non-zero flag index 1 gives true while 0 and 2 give
      // false; with a zero flag, of the three button indexes only 0 gives true.
      return (choice & 1) != 0;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Shows a two-button dialog on the calling thread, not through invokeAndWaitIfNeeded, and then
   * opens one of two links in the browser. Title and message keys depend on the sign of code, on
   * d.w() and on the two booleans; the answer picks the link.
   */
  @Override
  public void p(long code, com.intellij.ide.w.J aid, boolean validation, boolean alternative) {
    try {
      long productKey = code ^ 0x60f6db5710daL;
      long messageKey = code ^ 0x5b8ce8837fcL;
      long productInfoKey = code ^ 0x7f3e6ade1797L;
      long linkKey = code ^ 0x19917d6505bfL;
      long purchaseKey = code ^ 0x3c93c288c4c0L;
      int purchaseId = (int) (purchaseKey >>> 32);
      int purchaseHigh = (int) (purchaseKey << 32 >>> 48);
      int purchaseLow = (int) (purchaseKey << 48 >>> 48);
      // Comes from d.w(), not the d.p() used by the other methods; together with a positive code
      // it makes direct true.
      int flag = d.w();
      Object[] productArguments = com.jetbrains.codeWithMe.model.s.a(productKey, aid, validation);
      Method productMethod = com.jetbrains.codeWithMe.model.s.d(-2980646419930773443L, code);
      String productName;
      try {
        productName = (String) productMethod.invoke(null, productArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // direct needs both a positive code and a non-zero flag. Example: code 5 with flag 0 gives
      // direct false, so selected follows validation.
      boolean direct = code > 0L && flag != 0;
      boolean selected = direct ? alternative : validation;
      String titleName;
      // When direct and validation both hold, alternative picks the title; otherwise a
      // non-negative code lets selected pick between two other keys.
      if (direct && validation) {
        titleName = alternative
            ? decodeString(-1150270320 - 11500, -1150270320 - -5383, (int) code)
            : decodeString(-1150270320 - 11499, -1150270320 - -12032, (int) code);
      } else if (code >= 0L) {
        titleName = selected
            ? decodeString(-1150270320 - 11502, 1150270320 + 6834, (int) code)
            : decodeString(-1150270320 - 11501, 1150270320 + 11016, (int) code);
      } else {
        // For a negative code the indexCode is just 0 or 1 from selected, so the slot comes from
        // that bit, the salt and the mask.
        titleName = decodeString(selected ? 1 : 0, 1150270320 + 11016, (int) code);
      }
      Object[] titleArguments = com.jetbrains.codeWithMe.model.s.a(messageKey, titleName, new Object[]{});
      Method titleMethod = com.jetbrains.codeWithMe.model.s.d(-3150089546571427078L, code);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String messageName;
      // Same shape as the title choice, except the middle branch needs a strictly positive code:
      // code 0 takes the bit-indexed branch here, while the title used the ranged one.
      if (direct && validation) {
        messageName = alternative
            ? decodeString(-1150270320 - 11504, -1150270320 - -5005, (int) code)
            : decodeString(-1150270320 - 11503, -1150270320 - 10380, (int) code);
      } else if (code > 0L) {
        messageName = selected
            ? decodeString(-1150270320 - 11474, 1150270320 + 13944, (int) code)
            : decodeString(-1150270320 - 11473, 1150270320 + 362, (int) code);
      } else {
        messageName = decodeString(selected ? 1 : 0, 1150270320 + 362, (int) code);
      }
      Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(messageKey, messageName, new Object[]{});
      Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-3150089546571427078L, code);
      String message;
      try {
        message = (String) messageMethod.invoke(null, messageArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Starts at 1, so a failing dialog, whose exception the empty catch discards, counts as the
      // second button.
      int answer = 1;
      try {
        Frame parentFrame = JOptionPane.getRootFrame();
        String[] buttons = new String[2];
        Object[] activateArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
            decodeString(-1150270320 - 11476, -1150270320 - -2265, (int) code), new Object[0]);
        Method activateMethod = com.jetbrains.codeWithMe.model.s.d(-3150089546571427078L, code);
        String activateText;
        try {
          activateText = (String) activateMethod.invoke(null, activateArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        buttons[0] = activateText;
        Object[] buyArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
            decodeString(-1150270320 - 11475, -1150270320 - 10610, (int) code), new Object[0]);
        Method buyMethod = com.jetbrains.codeWithMe.model.s.d(-3150089546571427078L, code);
        String buyText;
        try {
          buyText = (String) buyMethod.invoke(null, buyArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        buttons[1] = buyText;
        answer = Messages.showDialog(parentFrame, message, title, buttons, 0, Messages.getErrorIcon());
      } catch (Throwable e) {
      }
      int selection = answer;
      // For direct calls only answer 0 proceeds, and it then maps to validation: true goes to the
      // product-info link, false to the purchase link. Any other answer returns without opening
      // anything.
      if (direct) {
        if (selection != 0) {
          return;
        }
        selection = validation ? 1 : 0;
      }
      String inlineURL;
      // Non-direct calls use the raw answer: 0 opens the purchase link, and any other value,
      // including the default 1, opens the product-info link.
      if (selection != 0) {
        Object provider = com.jetbrains.codeWithMe.model.s.c(-2980722051208422881L, code).get(this);
        Object[] infoArguments = com.jetbrains.codeWithMe.model.s.a(productInfoKey);
        Method infoMethod = com.jetbrains.codeWithMe.model.s.d(-3124321053583935799L, code);
        Object info;
        try {
          info = infoMethod.invoke(aid, infoArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] linkArguments = com.jetbrains.codeWithMe.model.s.a(info, linkKey);
        Method linkMethod = com.jetbrains.codeWithMe.model.s.d(-2980760677280161447L, code);
        try {
          inlineURL = (String) linkMethod.invoke(provider, linkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object provider = com.jetbrains.codeWithMe.model.s.c(-2980722051208422881L, code).get(this);
        Object[] linkArguments = com.jetbrains.codeWithMe.model.s.a(purchaseId, (short) purchaseHigh, (short) purchaseLow);
        Method linkMethod = com.jetbrains.codeWithMe.model.s.d(-2980591599787735013L, code);
        try {
          inlineURL = (String) linkMethod.invoke(provider, linkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Opens whichever link was chosen; every path that did not return early reaches this call.
      BrowserUtil.browse(inlineURL);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns one message text. With validation, a pattern is formatted with the product name;
   * otherwise a fixed key is looked up with no arguments.
   */
  @Override
  public String r(com.intellij.ide.w.J aid, boolean validation, long key) {
    try {
      long productKey = key ^ 0x7de079635e0cL;
      long messageKey = key ^ 0x18ae6cbc792aL;
      if (validation) {
        // The pattern takes one argument, filled in once the product name is fetched.
        String pattern = decodeString(423880380 + 29360, 423880380 + 17374, (int) key);
        Object[] patternArguments = new Object[1];
        // false is passed whatever validation holds, so the product name lookup never sees the
        // caller's flag.
        Object[] productArguments = com.jetbrains.codeWithMe.model.s.a(productKey, aid, false);
        Method productMethod = com.jetbrains.codeWithMe.model.s.d(-7461197081185040661L, key);
        String productName;
        try {
          productName = (String) productMethod.invoke(null, productArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        patternArguments[0] = productName;
        Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(messageKey, pattern, patternArguments);
        Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-7305191358711194580L, key);
        try {
          return (String) messageMethod.invoke(null, messageArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(messageKey,
          decodeString(423880380 + 29361, 423880380 + (char) -31282, (int) key), new Object[0]);
      Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-7305191358711194580L, key);
      try {
        return (String) messageMethod.invoke(null, messageArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Formats with the LONG style and the English locale, so the month is written out in English
   * whatever the default locale is.
   */
  private static String p(Date aDate) {
    return DateFormat.getDateInstance(DateFormat.LONG, Locale.ENGLISH).format(aDate);
  }

  /**
   * Returns a link without showing anything. successDescription selects the product-info link
   * built from aid; otherwise the purchase link comes from the split asset key. Both come from the
   * provider read from this instance.
   */
  @Override
  public String E(com.intellij.ide.w.J aid, long asset, boolean successDescription) {
    try {
      long productInfoKey = asset ^ 0x716def8a0b30L;
      long linkKey = asset ^ 0x17c2f8311918L;
      long purchaseKey = asset ^ 0x32c047dcd867L;
      int purchaseId = (int) (purchaseKey >>> 32);
      int purchaseHigh = (int) (purchaseKey << 32 >>> 48);
      int purchaseLow = (int) (purchaseKey << 48 >>> 48);
      if (successDescription) {
        Object provider = com.jetbrains.codeWithMe.model.s.c(-3889606745964132680L, asset).get(this);
        Object[] infoArguments = com.jetbrains.codeWithMe.model.s.a(productInfoKey);
        Method infoMethod = com.jetbrains.codeWithMe.model.s.d(-4034344705057691026L, asset);
        Object info;
        try {
          info = infoMethod.invoke(aid, infoArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] linkArguments = com.jetbrains.codeWithMe.model.s.a(info, linkKey);
        Method linkMethod = com.jetbrains.codeWithMe.model.s.d(-3889637112922276354L, asset);
        try {
          return (String) linkMethod.invoke(provider, linkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object provider = com.jetbrains.codeWithMe.model.s.c(-3889606745964132680L, asset).get(this);
      Object[] linkArguments = com.jetbrains.codeWithMe.model.s.a(purchaseId, (short) purchaseHigh, (short) purchaseLow);
      Method linkMethod = com.jetbrains.codeWithMe.model.s.d(-3889489497238825796L, asset);
      try {
        return (String) linkMethod.invoke(provider, linkArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns null for validation. Otherwise a name comes from a Method invoked on this instance and
   * is passed, after the link key, to the provider's link Method.
   */
  @Override
  public String p(com.intellij.ide.w.J aid, boolean validation, long key) {
    try {
      long nameKey = key ^ 0xd0a9018beb8L;
      long linkKey = key ^ 0x66b150e6c5e6L;
      if (validation) {
        return null;
      }
      Object provider = com.jetbrains.codeWithMe.model.s.c(-5440315825536747459L, key).get(this);
      Object[] nameArguments = com.jetbrains.codeWithMe.model.s.a(nameKey);
      Method nameMethod = com.jetbrains.codeWithMe.model.s.d(-5439784015552284635L, key);
      Object name;
      try {
        name = nameMethod.invoke(this, nameArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] linkArguments = com.jetbrains.codeWithMe.model.s.a(linkKey, name);
      Method linkMethod = com.jetbrains.codeWithMe.model.s.d(-5439674252166664839L, key);
      try {
        return (String) linkMethod.invoke(provider, linkArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns a decoded string whose slot and decoding both depend on key; being protected, it can
   * be overridden by a subclass.
   */
  protected String p(long key) {
    return decodeString(-1072283670 - -(char) -29896, 1072283670 - 28960, (int) key);
  }

  /**
   * Returns one fixed message, looked up with a key derived from key; the other arguments are not
   * read.
   */
  @Override
  public String s(com.intellij.ide.w.J aid, long key, boolean validation) {
    try {
      Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(key ^ 0x2bc96d2a18e8L,
          decodeString(416409390 + 20863, 416409390 + (char) -29397, (int) key), new Object[0]);
      Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-334238001698538002L, key);
      try {
        return (String) messageMethod.invoke(null, messageArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same single-lookup form; locationString serves as seed, salt and the source of the lookup key.
   */
  @Override
  public String w(long locationString, com.intellij.ide.w.J aid, boolean postTokenToServer) {
    try {
      Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(locationString ^ 0x78024c44972bL,
          decodeString(968607300 + (char) -3811, -968607300 + -(char) -5905, (int) locationString), new Object[0]);
      Method messageMethod = com.jetbrains.codeWithMe.model.s.d(8403681195497157165L, locationString);
      try {
        return (String) messageMethod.invoke(null, messageArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Rebuilds a long from id, high and low as the nag dialog does, and reads a pg from this
   * instance through the handle for that long.
   */
  @Override
  public pg p(int id, short high, short low) {
    try {
      return (pg) com.jetbrains.codeWithMe.model.s.c(-5774941136519879834L,
          (long) id << 32 | (long) high << 48 >>> 32 | (long) low << 48 >>> 48).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Picks a product name: from aid's name getter when eventLogger is set, otherwise from
   * ApplicationNamesInfo. With a non-zero flag that name is returned even if null; with a zero
   * flag a null name falls back to aid's getter. Example: eventLogger false, a null full product
   * name and flag 0 give aid's name.
   */
  private static String S(long userJDKName, com.intellij.ide.w.J aid, boolean eventLogger) {
    try {
      long nameKey = userJDKName ^ 0x49982e116987L;
      int flag = d.p();
      String name;
      if (eventLogger) {
        Object[] nameArguments = com.jetbrains.codeWithMe.model.s.a(nameKey);
        Method nameMethod = com.jetbrains.codeWithMe.model.s.d(-4289697249094566994L, userJDKName);
        try {
          name = (String) nameMethod.invoke(aid, nameArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        name = ApplicationNamesInfo.getInstance().getFullProductName();
      }
      if (flag != 0) {
        return name;
      }
      if (name != null) {
        return name;
      }
      Object[] nameArguments = com.jetbrains.codeWithMe.model.s.a(nameKey);
      Method nameMethod = com.jetbrains.codeWithMe.model.s.d(-4289697249094566994L, userJDKName);
      try {
        return (String) nameMethod.invoke(aid, nameArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public String s(long flash, com.intellij.ide.w.J aid) {
    try {
      Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(flash ^ 0x647ad8bf4d60L,
          decodeString(-1387769160 + -(char) -6771, -1387900230 - -(char) -6713, (int) flash), new Object[0]);
      Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-5848834523113510810L, flash);
      try {
        return (String) messageMethod.invoke(null, messageArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public String p_3(com.intellij.ide.w.J aid, long LICENSE_CONTROL_ARGUMENTS) {
    try {
      Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(LICENSE_CONTROL_ARGUMENTS ^ 0x607094366808L,
          decodeString(-506585550 - -10766, 506585550 - 5601, (int) LICENSE_CONTROL_ARGUMENTS), new Object[0]);
      Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-8377601342754124530L, LICENSE_CONTROL_ARGUMENTS);
      try {
        return (String) messageMethod.invoke(null, messageArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Packs input, itemList and totalList into one long exactly as the nag dialog does, then
   * performs a single lookup seeded by it.
   */
  @Override
  public String E(int input, short itemList, short totalList, com.intellij.ide.w.J aid) {
    try {
      long arguments = (long) input << 32 | (long) itemList << 48 >>> 32 | (long) totalList << 48 >>> 48;
      Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(arguments ^ 0x1695dd51b96L,
          decodeString(674093010 - (char) -25613, -674093010 - -(char) -21405, (int) arguments), new Object[0]);
      Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-566707058226921840L, arguments);
      try {
        return (String) messageMethod.invoke(null, messageArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public String p(com.intellij.ide.w.J aid, String text, int repeatTimes, short cs, short ack) {
    try {
      // Same packing from repeatTimes, cs and ack; text and aid do not enter the lookup.
      long messageArguments = (long) repeatTimes << 32 | (long) cs << 48 >>> 32 | (long) ack << 48 >>> 48;
      Object[] codeActionArguments = com.jetbrains.codeWithMe.model.s.a(messageArguments ^ 0x34a266b50421L,
          decodeString(323873970 - (char) -14269, 323873970 - (char) -6299, (int) messageArguments), new Object[]{});
      Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-1759338288439795417L, messageArguments);
      try {
        return (String) messageMethod.invoke(null, codeActionArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Single lookup seeded by key; text does not enter it.
   */
  @Override
  public String p(String text, long key) {
    try {
      Object[] messageArguments = com.jetbrains.codeWithMe.model.s.a(key ^ 0x36945ae833cfL,
          decodeString(789565680 + 17040, -789565680 + -(char) -23056, (int) key), new Object[]{});
      Method messageMethod = com.jetbrains.codeWithMe.model.s.d(-3423983577244608823L, key);
      try {
        return (String) messageMethod.invoke(null, messageArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Raw entries from the static initializer, indexed by the slot decodeString computes.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache parallel to encodedStrings; a null slot means that entry is not decoded
   * yet.
   */
  private static final String[] decodedStrings;

  /**
   * Maps the three ints to a slot, decodes that slot once and caches the result. Later calls that
   * reach the same slot get the cached string even if their keyCode would have decoded it
   * differently.
   */
  private static String decodeString(int indexCode, int keyCode, int salt) {
    // The slot is the low 16 bits of indexCode XOR salt XOR the mask. Any result outside 0 to 47
    // throws ArrayIndexOutOfBoundsException, so each caller's constant pair must land in range.
    int index = (indexCode ^ salt ^ 0xffffc285) & 0xffff;

    if (decodedStrings[index] == null) {
      // The first character selects the offset below and is itself decoded in the loop.
      char[] chars = encodedStrings[index].toCharArray();
      int key;

      // Maps the low byte of the first character to a per-string offset; the default branch covers
      // only the value 255.
      switch ((chars[0] & 255)) {
        case 0:
          key = 57;
          break;
        case 1:
          key = 15;
          break;
        case 2:
          key = 39;
          break;
        case 3:
          key = 194;
          break;
        case 4:
          key = 189;
          break;
        case 5:
          key = 65;
          break;
        case 6:
          key = 237;
          break;
        case 7:
          key = 199;
          break;
        case 8:
          key = 202;
          break;
        case 9:
          key = 63;
          break;
        case 10:
          key = 214;
          break;
        case 11:
          key = 184;
          break;
        case 12:
          key = 117;
          break;
        case 13:
          key = 99;
          break;
        case 14:
          key = 160;
          break;
        case 15:
          key = 70;
          break;
        case 16:
          key = 92;
          break;
        case 17:
          key = 223;
          break;
        case 18:
          key = 236;
          break;
        case 19:
          key = 31;
          break;
        case 20:
          key = 197;
          break;
        case 21:
          key = 95;
          break;
        case 22:
          key = 119;
          break;
        case 23:
          key = 147;
          break;
        case 24:
          key = 83;
          break;
        case 25:
          key = 136;
          break;
        case 26:
          key = 167;
          break;
        case 27:
          key = 226;
          break;
        case 28:
          key = 0;
          break;
        case 29:
          key = 133;
          break;
        case 30:
          key = 105;
          break;
        case 31:
          key = 12;
          break;
        case 32:
          key = 121;
          break;
        case 33:
          key = 11;
          break;
        case 34:
          key = 122;
          break;
        case 35:
          key = 108;
          break;
        case 36:
          key = 118;
          break;
        case 37:
          key = 208;
          break;
        case 38:
          key = 86;
          break;
        case 39:
          key = 96;
          break;
        case 40:
          key = 248;
          break;
        case 41:
          key = 204;
          break;
        case 42:
          key = 240;
          break;
        case 43:
          key = 207;
          break;
        case 44:
          key = 37;
          break;
        case 45:
          key = 227;
          break;
        case 46:
          key = 90;
          break;
        case 47:
          key = 101;
          break;
        case 48:
          key = 33;
          break;
        case 49:
          key = 161;
          break;
        case 50:
          key = 145;
          break;
        case 51:
          key = 238;
          break;
        case 52:
          key = 91;
          break;
        case 53:
          key = 142;
          break;
        case 54:
          key = 213;
          break;
        case 55:
          key = 249;
          break;
        case 56:
          key = 34;
          break;
        case 57:
          key = 29;
          break;
        case 58:
          key = 76;
          break;
        case 59:
          key = 178;
          break;
        case 60:
          key = 30;
          break;
        case 61:
          key = 250;
          break;
        case 62:
          key = 209;
          break;
        case 63:
          key = 61;
          break;
        case 64:
          key = 19;
          break;
        case 65:
          key = 222;
          break;
        case 66:
          key = 1;
          break;
        case 67:
          key = 82;
          break;
        case 68:
          key = 62;
          break;
        case 69:
          key = 17;
          break;
        case 70:
          key = 149;
          break;
        case 71:
          key = 3;
          break;
        case 72:
          key = 216;
          break;
        case 73:
          key = 51;
          break;
        case 74:
          key = 165;
          break;
        case 75:
          key = 150;
          break;
        case 76:
          key = 10;
          break;
        case 77:
          key = 139;
          break;
        case 78:
          key = 18;
          break;
        case 79:
          key = 9;
          break;
        case 80:
          key = 134;
          break;
        case 81:
          key = 128;
          break;
        case 82:
          key = 100;
          break;
        case 83:
          key = 116;
          break;
        case 84:
          key = 205;
          break;
        case 85:
          key = 252;
          break;
        case 86:
          key = 170;
          break;
        case 87:
          key = 64;
          break;
        case 88:
          key = 53;
          break;
        case 89:
          key = 231;
          break;
        case 90:
          key = 190;
          break;
        case 91:
          key = 196;
          break;
        case 92:
          key = 241;
          break;
        case 93:
          key = 247;
          break;
        case 94:
          key = 228;
          break;
        case 95:
          key = 181;
          break;
        case 96:
          key = 5;
          break;
        case 97:
          key = 45;
          break;
        case 98:
          key = 75;
          break;
        case 99:
          key = 233;
          break;
        case 100:
          key = 38;
          break;
        case 101:
          key = 69;
          break;
        case 102:
          key = 93;
          break;
        case 103:
          key = 220;
          break;
        case 104:
          key = 120;
          break;
        case 105:
          key = 232;
          break;
        case 106:
          key = 124;
          break;
        case 107:
          key = 66;
          break;
        case 108:
          key = 254;
          break;
        case 109:
          key = 72;
          break;
        case 110:
          key = 7;
          break;
        case 111:
          key = 113;
          break;
        case 112:
          key = 219;
          break;
        case 113:
          key = 78;
          break;
        case 114:
          key = 155;
          break;
        case 115:
          key = 162;
          break;
        case 116:
          key = 44;
          break;
        case 117:
          key = 80;
          break;
        case 118:
          key = 159;
          break;
        case 119:
          key = 168;
          break;
        case 120:
          key = 56;
          break;
        case 121:
          key = 132;
          break;
        case 122:
          key = 242;
          break;
        case 123:
          key = 131;
          break;
        case 124:
          key = 218;
          break;
        case 125:
          key = 109;
          break;
        case 126:
          key = 74;
          break;
        case 127:
          key = 173;
          break;
        case 128:
          key = 140;
          break;
        case 129:
          key = 243;
          break;
        case 130:
          key = 212;
          break;
        case 131:
          key = 203;
          break;
        case 132:
          key = 6;
          break;
        case 133:
          key = 135;
          break;
        case 134:
          key = 130;
          break;
        case 135:
          key = 180;
          break;
        case 136:
          key = 169;
          break;
        case 137:
          key = 174;
          break;
        case 138:
          key = 47;
          break;
        case 139:
          key = 103;
          break;
        case 140:
          key = 26;
          break;
        case 141:
          key = 229;
          break;
        case 142:
          key = 20;
          break;
        case 143:
          key = 188;
          break;
        case 144:
          key = 22;
          break;
        case 145:
          key = 224;
          break;
        case 146:
          key = 137;
          break;
        case 147:
          key = 21;
          break;
        case 148:
          key = 68;
          break;
        case 149:
          key = 43;
          break;
        case 150:
          key = 88;
          break;
        case 151:
          key = 73;
          break;
        case 152:
          key = 79;
          break;
        case 153:
          key = 164;
          break;
        case 154:
          key = 77;
          break;
        case 155:
          key = 206;
          break;
        case 156:
          key = 198;
          break;
        case 157:
          key = 85;
          break;
        case 158:
          key = 158;
          break;
        case 159:
          key = 107;
          break;
        case 160:
          key = 24;
          break;
        case 161:
          key = 8;
          break;
        case 162:
          key = 175;
          break;
        case 163:
          key = 27;
          break;
        case 164:
          key = 172;
          break;
        case 165:
          key = 98;
          break;
        case 166:
          key = 102;
          break;
        case 167:
          key = 244;
          break;
        case 168:
          key = 41;
          break;
        case 169:
          key = 153;
          break;
        case 170:
          key = 245;
          break;
        case 171:
          key = 126;
          break;
        case 172:
          key = 210;
          break;
        case 173:
          key = 253;
          break;
        case 174:
          key = 42;
          break;
        case 175:
          key = 217;
          break;
        case 176:
          key = 255;
          break;
        case 177:
          key = 50;
          break;
        case 178:
          key = 146;
          break;
        case 179:
          key = 221;
          break;
        case 180:
          key = 123;
          break;
        case 181:
          key = 201;
          break;
        case 182:
          key = 4;
          break;
        case 183:
          key = 13;
          break;
        case 184:
          key = 115;
          break;
        case 185:
          key = 127;
          break;
        case 186:
          key = 191;
          break;
        case 187:
          key = 182;
          break;
        case 188:
          key = 28;
          break;
        case 189:
          key = 187;
          break;
        case 190:
          key = 148;
          break;
        case 191:
          key = 138;
          break;
        case 192:
          key = 40;
          break;
        case 193:
          key = 60;
          break;
        case 194:
          key = 200;
          break;
        case 195:
          key = 81;
          break;
        case 196:
          key = 143;
          break;
        case 197:
          key = 215;
          break;
        case 198:
          key = 171;
          break;
        case 199:
          key = 106;
          break;
        case 200:
          key = 25;
          break;
        case 201:
          key = 125;
          break;
        case 202:
          key = 58;
          break;
        case 203:
          key = 225;
          break;
        case 204:
          key = 14;
          break;
        case 205:
          key = 23;
          break;
        case 206:
          key = 177;
          break;
        case 207:
          key = 97;
          break;
        case 208:
          key = 48;
          break;
        case 209:
          key = 251;
          break;
        case 210:
          key = 67;
          break;
        case 211:
          key = 49;
          break;
        case 212:
          key = 151;
          break;
        case 213:
          key = 239;
          break;
        case 214:
          key = 230;
          break;
        case 215:
          key = 176;
          break;
        case 216:
          key = 129;
          break;
        case 217:
          key = 94;
          break;
        case 218:
          key = 32;
          break;
        case 219:
          key = 89;
          break;
        case 220:
          key = 46;
          break;
        case 221:
          key = 71;
          break;
        case 222:
          key = 16;
          break;
        case 223:
          key = 234;
          break;
        case 224:
          key = 193;
          break;
        case 225:
          key = 166;
          break;
        case 226:
          key = 111;
          break;
        case 227:
          key = 114;
          break;
        case 228:
          key = 104;
          break;
        case 229:
          key = 36;
          break;
        case 230:
          key = 52;
          break;
        case 231:
          key = 179;
          break;
        case 232:
          key = 235;
          break;
        case 233:
          key = 152;
          break;
        case 234:
          key = 87;
          break;
        case 235:
          key = 2;
          break;
        case 236:
          key = 141;
          break;
        case 237:
          key = 186;
          break;
        case 238:
          key = 195;
          break;
        case 239:
          key = 112;
          break;
        case 240:
          key = 55;
          break;
        case 241:
          key = 110;
          break;
        case 242:
          key = 144;
          break;
        case 243:
          key = 84;
          break;
        case 244:
          key = 54;
          break;
        case 245:
          key = 211;
          break;
        case 246:
          key = 185;
          break;
        case 247:
          key = 183;
          break;
        case 248:
          key = 246;
          break;
        case 249:
          key = 35;
          break;
        case 250:
          key = 192;
          break;
        case 251:
          key = 154;
          break;
        case 252:
          key = 156;
          break;
        case 253:
          key = 163;
          break;
        case 254:
          key = 157;
          break;
        default:
          key = 59;
      }

      int offset = key;
      // The even-position key is the low byte of keyCode XOR salt minus the offset, wrapped into 0
      // to 255: a low byte of 10 with offset 20 gives -10, then 246.
      int evenKey = (((keyCode ^ salt) & 255) - offset);

      if (evenKey < 0) {
        evenKey = evenKey + 256;
      }

      // The odd-position key takes the second byte of keyCode XOR salt the same way.
      int oddKey = ((((keyCode ^ salt) & 65535) >>> 8) - offset);

      if (oddKey < 0) {
        oddKey = oddKey + 256;
      }

      // Two interleaved running keys. After a character is XORed, its key is rotated right by 3
      // within 8 bits and XORed with the new character value; for key 0x01 the rotation gives
      // 0x20, since 0x01 >>> 3 is 0 and 0x01 << 5 is 0x20.
      for (int i = 0; i < chars.length; i++) {
        if ((i % 2) == 0) {
          chars[i] ^= evenKey;
          evenKey = (((((evenKey >>> 3) | (evenKey << 5)) ^ chars[i]) & 255));
        } else {
          chars[i] ^= oddKey;
          oddKey = (((((oddKey >>> 3) | (oddKey << 5)) ^ chars[i]) & 255));
        }
      }

      // Interned so equal texts share one instance; the cache slot is written only after the whole
      // string is decoded.
      decodedStrings[index] = new String(chars).intern();
    }

    return decodedStrings[index];
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so nothing is checked at run time and the original throwable
    // is thrown as is. The RuntimeException return type lets callers write throw rethrow(x), so
    // the compiler treats that path as ending.
    throw (T) thrown;
  }

  // Unpacks the string table from two encrypted blobs of length-prefixed chunks.
  static {
    // Room for 48 entries, matching decodedStrings; more chunks than that would overflow the
    // array.
    String[] strings = new String[48];
    int count = 0;
    String data = "";
    int length = "".length();
    // Sets the first chunk's length here; later lengths are read from the data, one char before
    // each chunk.
    char chunkLength = '<';
    // Starts at -1 because the loop increments before slicing; after each chunk, the increment
    // steps over the next length char.
    int position = -1;
    // Per-blob key, combined with the seven-step mask cycle below.
    int chunkKey = 22;
    boolean lastPart = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // Masks repeat every seven characters, so index 8 takes the same mask as index 1, and each
        // character is XORed with chunkKey ^ mask.
        switch (index % 7) {
          case 0:
            mask = 39;
            break;
          case 1:
            mask = 92;
            break;
          case 2:
            mask = 4;
            break;
          case 3:
            mask = 99;
            break;
          case 4:
            mask = 111;
            break;
          case 5:
            mask = 47;
            break;
          default:
            mask = 50;
            break;
        }
        chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
        index++;
      } while (index < chars.length);
      // Chunks are stored in the order they appear, and that order defines the slot numbers
      // decodeString computes.
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      // position now points at the length char of the next chunk, if there is one.
      if (position < length) {
        chunkLength = data.charAt(position);
        continue;
      }
      // The loop ends once the second blob is used up.
      if (lastPart) {
        break;
      }
      // Switches to the second blob with its own first length and key; position resets so the
      // pre-increment again lands on index 0.
      data = "";
      length = "".length();
      chunkLength = '\u001c';
      position = -1;
      chunkKey = 121;
      lastPart = true;
    }
    encodedStrings = strings;

    // Every slot starts null and is filled the first time decodeString reaches it.
    decodedStrings = new String[48];
  }
}
