/*
 * Produces strings, or null, for the pd methods by calling methods and fields that are resolved at
 * run time from a numeric constant plus a caller-supplied key, then invoked through
 * java.lang.reflect. Every public method follows one shape. It derives per-call keys from the
 * incoming key and reports a null argument with a numbered code. It then invokes the resolved
 * methods in a fixed order and returns a result or a formatted fixed string. Fixed strings come
 * from two static tables: the static initializer fills a, and a(int, int, int) fills b on first
 * use. Exceptions thrown by targets are unwrapped and leave unchanged through rethrow$.
 */
package com.intellij.ide.w.w;

import com.intellij.ide.w.E.D;
import com.intellij.ide.w.E.X;
import com.intellij.ide.w.E.pH;
import com.intellij.ide.w.E.pW;
import com.intellij.ide.w.E.wb;
import com.intellij.ide.w.E.wr;
import com.intellij.ide.w.E.wx;
import com.intellij.ide.w.J;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.p.p.r;
import com.jetbrains.codeWithMe.model.s;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An instance holds only its delegate. The sole other state is the two static string tables, which
 * all instances share.
 */
public class pI implements pd {
  /**
   * Set once by the constructor. The constructor rejects null, so this is never null on a
   * constructed instance.
   */
  @NotNull
  private final t p;
  /**
   * First-stage string table with 34 slots. The static initializer fills it in order, and it is
   * indexed by the keyId that a(int, int, int) computes.
   */
  private static final String[] a;
  /**
   * Cache of final strings, parallel to a. A slot stays null until a(int, int, int) first derives
   * it. After that the cached value is returned for that slot whatever seed or salt a later caller
   * passes.
   */
  private static final String[] b;

  // Decodes the two encoded string tables.
  static {
    // count advances across both tables. Together they must yield at most 34 parts, or the store
    // into strings runs past the array.
    String[] strings = new String[34];
    int count = 0;
    String data = "";
    int dataLength = ""
      .length();
    // Only the first part's length is preset. Each later length is the character right after the
    // previous part, so data is laid out as part, length, part, length, and so on.
    char partLength = '\u0018';
    // Starts at -1 because the loop increments before reading. On later passes the same increment
    // steps over the length character that was just read.
    int offset = -1;
    // Every character's XOR key is seed ^ mask, so the seed changes all keys of a table at once.
    int seed = 111;
    boolean lastTable = false;
    while (true) {
      offset++;
      char[] chars = data.substring(offset, offset + partLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // Masks repeat every seven positions, counted from the start of each part. For example,
        // index 8 gives 8 % 7 = 1 and mask 33, and with seed 111 the applied key is 111 ^ 33 = 78.
        switch (index % 7) {
          case 0:
            mask = 74;
            break;
          case 1:
            mask = 33;
            break;
          case 2:
            mask = 97;
            break;
          case 3:
            mask = 79;
            break;
          case 4:
            mask = 33;
            break;
          case 5:
            mask = 81;
            break;
          default:
            mask = 41;
            break;
        }
        chars[index] = (char)(chars[index] ^ (seed ^ mask));
        index++;
      }
      while (index < chars.length);
      // Interned so that later equality checks and the b cache work on shared instances.
      strings[count++] = new String(chars).intern();
      // The offset now points just past this part. If it is still inside data, the character there
      // gives the next part's length and the loop reads the next part.
      if ((offset += partLength) < dataLength) {
        partLength = data.charAt(offset);
        continue;
      }
      // Running out of data for the second time ends the loop. The first time switches over to the
      // second table below.
      if (lastTable) {
        break;
      }
      // The second table restarts from its own data with a preset first length of 12, seed 13 and
      // offset -1. Its parts are appended after the first table's in the same array.
      data = "";
      dataLength = ""
        .length();
      partLength = '\f';
      offset = -1;
      seed = 13;
      lastTable = true;
    }
    // Both tables end up in one array, first-table parts first, so a single index space covers
    // both.
    a = strings;
    // Starts all null; a(int, int, int) fills slots lazily.
    b = new String[34];
  }

  /**
   * key is accepted but not read here. A null delegate calls p(0), which always throws. Code 0
   * falls to its default cases and so raises IllegalArgumentException, and the field is assigned
   * only for a non-null delegate.
   */
  public pI(@NotNull long key, @NotNull t delegate) {
    if (delegate == null) {
      p(0);
    }
    this.p = delegate;
  }

  /**
   * Rebuilds a 64-bit key and checks context. It reads a receiver through a field lookup on this,
   * then invokes a resolved method on it with context and returns the String. A null result is
   * reported with code 2 only when keyMid is non-negative.
   */
  @Override
  @NlsSafe
  @NotNull
  public String p(@NotNull int keyHigh, @NotNull J context, short keyMid, short keyLow) {
    try {
      // (long)keyMid << 48 >>> 32 keeps just the 16 bits of keyMid and places them at bits 16 to
      // 31 with no sign extension. keyLow << 48 >>> 48 keeps bits 0 to 15. For example, keyHigh 1,
      // keyMid 2 and keyLow 3 give 0x0000000100020003, and keyMid -1 contributes exactly
      // 0xFFFF0000.
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      // A null receiver in the invoke below means the resolved method is static. Code 1 is one of
      // the values that p(int) turns into an IllegalArgumentException message.
      if (context == null) {
        Object[] args = s.a(1);
        Method method = s.d(1309294775318518253L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The receiver for the main call is the value that get(this) returns on the lookup made with
      // this key, so it is read fresh on every call.
      Object target = s.c(1307517780353348786L, key).get(this);
      Object[] args = s.a(context);
      Method method = s.d(1208677265575014794L, key);
      String result;
      try {
        // The cast expects a String or null; any other return type raises ClassCastException here.
        result = (String)method.invoke(target, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With a negative keyMid the report is skipped, and a null result is returned as is.
      if (keyMid >= 0 && result == null) {
        Object[] checkArgs = s.a(2);
        Method check = s.d(1309294775318518253L, key);
        try {
          check.invoke(null, checkArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    }
    catch (Throwable thrown) {
      // Any throwable, checked or not, leaves through rethrow$. The leading throw tells the
      // compiler this path ends, which the method's return rules require.
      throw rethrow$(thrown);
    }
  }

  /**
   * Same shape as p(int, J, short, short). The differences are that context travels with a
   * per-call key, the target's String is returned as is (null included), and a null context is
   * reported with code 3.
   */
  @Override
  @Nullable
  public String w(@NotNull long key, @NotNull J context) {
    try {
      // Every XOR constant in this class fits in the low 47 bits. A derived key therefore keeps
      // the sign and the top 16 bits of the key it came from, so sign tests on either key agree.
      long callKey = key ^ 0x492b307ccc72L;
      if (context == null) {
        Object[] args = s.a(3);
        Method method = s.d(4488939014289536397L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object target = s.c(4487092208923302098L, key).get(this);
      Object[] args = s.a(context, callKey);
      Method method = s.d(4487215819497895691L, key);
      try {
        return (String)method.invoke(target, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Returns one of two fixed messages depending on up to three checks on item, or null. With flag
   * 0, a hit on the first or second check gives the first message, and otherwise the third check
   * decides whether the second message comes back. With a nonzero flag, only the first check runs
   * and its hit gives the second message.
   */
  @Override
  @Nullable
  public String s(@NotNull r item, long key) {
    try {
      long firstKey = key ^ 0x4eab7da2199cL;
      // These three lines undo the reassembly used elsewhere: bits 32 to 63, bits 16 to 31 and
      // bits 0 to 15. Rejoining them as in w(r, int, short, short) yields firstKey again, and
      // 0x0000000100020003 splits into 1, 2 and 3.
      int firstHigh = (int)(firstKey >>> 32);
      int firstMid = (int)(firstKey << 32 >>> 48);
      int firstLow = (int)(firstKey << 48 >>> 48);
      long secondKey = key ^ 0x6d7c1d316b6dL;
      long formatKey = key ^ 0x7ca73f82311bL;
      long thirdKey = key ^ 0x4e37ad6a75faL;
      // Every branch below tests this value only against zero.
      int flag = d.p();
      if (item == null) {
        Object[] args = s.a(4);
        Method method = s.d(-3437750112403956852L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The mid and low parts are cast to short so they box as Short. Method.invoke does not
      // narrow an Integer to a short parameter, so a boxed int there would be rejected.
      Object[] args = s.a(item, firstHigh, (short)firstMid, (short)firstLow);
      Method method = s.d(-3437539869080699198L, key);
      boolean matched;
      try {
        // The call is made on this, and its (item, int, short, short) argument shape matches w(r,
        // int, short, short). Unboxing a null result would throw NullPointerException.
        matched = (Boolean)method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag == 0) {
        // The second check, shaped like p(r, long), runs only after a miss and only for a
        // non-negative key. A negative key relies on the first check alone.
        if (!matched && key >= 0L) {
          Object[] secondArgs = s.a(item, secondKey);
          Method second = s.d(-3437454312393692387L, key);
          try {
            matched = (Boolean)second.invoke(this, secondArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (matched) {
          Object[] formatArgs = s.a(formatKey,
                                    a(-1249490310 - 21471, -1249490310 + -(char)-22288, (int)key), new Object[0]);
          Method format = s.d(-3265150271164361699L, key);
          try {
            return (String)format.invoke(null, formatArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The argument order (thirdKey, item) matches the shape of E(long, r).
        Object[] thirdArgs = s.a(thirdKey, item);
        Method third = s.d(-3437372727795028193L, key);
        try {
          matched = (Boolean)third.invoke(this, thirdArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Reached with flag 0 after the third check, or directly with a nonzero flag carrying the
      // first check's result.
      if (matched) {
        Object[] formatArgs = s.a(formatKey,
                                  a(-1249490310 - 21472, -1249490310 - 20571, (int)key), new Object[0]);
        Method format = s.d(-3265150271164361699L, key);
        try {
          return (String)format.invoke(null, formatArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Null when no check that ran was a hit.
      return null;
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Invokes a resolved method on item itself, with the derived key split into int, short and
   * short, and returns its Boolean. Unboxing means a null target result throws
   * NullPointerException.
   */
  protected boolean w(@NotNull r item, int keyHigh, short keyMid, short keyLow) {
    try {
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      long callKey = key ^ 0x57fbe53eaf37L;
      int callHigh = (int)(callKey >>> 32);
      int callMid = (int)(callKey << 32 >>> 48);
      int callLow = (int)(callKey << 48 >>> 48);
      int flag = d.p();
      // The null report, code 5, runs only when flag is 0. With a nonzero flag a null item reaches
      // Method.invoke, which throws NullPointerException for an instance method.
      if (flag == 0 && item == null) {
        Object[] args = s.a(5);
        Method method = s.d(-3902678212115152368L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = s.a(callHigh, (short)callMid, (short)callLow);
      Method method = s.d(-4026223954845088000L, key);
      try {
        return (Boolean)method.invoke(item, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Like w(r, int, short, short), but the target on item takes one long key. A null item is
   * reported with code 6 only when flag is 0.
   */
  protected boolean p(@NotNull r item, long key) {
    try {
      long callKey = key ^ 0x6722ca3cf05bL;
      int flag = d.p();
      if (flag == 0 && item == null) {
        Object[] args = s.a(6);
        Method method = s.d(-4960779858475274015L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // callKey is passed as a single long, so it boxes as Long, which a long parameter accepts.
      Object[] args = s.a(callKey);
      Method method = s.d(-4976874443693452357L, key);
      try {
        return (Boolean)method.invoke(item, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * True only when a value read from the model of an X item equals Boolean.TRUE. A null item with
   * a nonzero flag is reported with code 7, and a non-X item with a nonzero flag gives false.
   */
  protected boolean E(@NotNull long key, @NotNull r item) {
    try {
      long modelKey = key ^ 0x18755ca7fbL;
      long valueKey = key ^ 0x2d7126ada23L;
      int flag = d.w();
      if (flag != 0 && item == null) {
        Object[] args = s.a(7);
        Method method = s.d(-6507448250831720842L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // With flag 0 this guard is skipped, so the caller must pass an X; the cast below is
      // unguarded.
      if (flag != 0 && !(item instanceof X)) {
        return false;
      }
      X x = (X)item;
      // Boolean.TRUE.equals treats null and any non-Boolean value as false, so a missing value
      // never throws at the comparison.
      Boolean expected = Boolean.TRUE;
      Object[] args = s.a(modelKey);
      Method method = s.d(-6386195422314667741L, key);
      Object model;
      try {
        model = method.invoke(x, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A fresh wx is built for each call and passed with valueKey to the model's lookup. Its
      // result is compared below and never cast.
      Object[] valueArgs = s.a(valueKey, new wx());
      Method valueMethod = s.d(-6387097360941972152L, key);
      Object value;
      try {
        value = valueMethod.invoke(model, valueArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return expected.equals(value);
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Builds a text for item and asks a checker, read through a field lookup on this, whether item
   * passes. It then returns one of two fixed messages formatted with that text. A null formatted
   * result, or a nonzero flag, triggers a report with code 9, 10 or 1 before the message is
   * returned.
   */
  @Override
  @NlsSafe
  @NotNull
  public String r(@NotNull long key, @NotNull r item) {
    try {
      long modelKey = key ^ 0x63ec91a62552L;
      long valueKey = key ^ 0x6123f690588aL;
      long nameKey = key ^ 0x43d4209b938L;
      long checkKey = key ^ 0x78ac61477960L;
      long formatKey = key ^ 0x51647612c648L;
      int flag = d.p();
      // Code 8 goes through the same lookup constant as the report at the end of this method, so
      // both reach one target.
      if (flag == 0 && item == null) {
        Object[] args = s.a(8);
        Method method = s.d(2817430100806118623L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text;
      // The double cast succeeds only if item is a String or null. For negative keys this text is
      // never formatted, because both branches below return the raw message first.
      if (key < 0L) {
        text = (String)(Object)item;
      }
      else if (flag == 0 && item instanceof X) {
        X x = (X)item;
        Object[] modelArgs = s.a(modelKey);
        Method modelMethod = s.d(2735601344035414922L, key);
        pW model;
        try {
          model = (pW)modelMethod.invoke(x, modelArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Both model reads use valueKey and the same method constant. Only the query object passed
        // (wr here, pH below) tells them apart.
        Object[] nameArgs = s.a(valueKey, new wr());
        Method nameMethod = s.d(2735122304949454817L, key);
        Object nameValue;
        try {
          nameValue = nameMethod.invoke(model, nameArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // String.valueOf turns a null value into the text "null", which StringUtil.isEmpty does
        // not treat as empty. So a null name still appends the separator and "null".
        String name = String.valueOf(nameValue);
        Object[] prefixArgs = s.a(valueKey, new pH());
        Method prefixMethod = s.d(2735122304949454817L, key);
        Object prefixValue;
        try {
          prefixValue = prefixMethod.invoke(model, prefixArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        String prefix = String.valueOf(prefixValue);
        String suffix = StringUtil.isEmpty(name)
                        ? ""
                        : a(-65797140 - -(char)-546, 65666070 + (char)-18827, (int)key) + name;
        text = prefix + suffix;
      }
      else {
        // Other items, and X items when flag is nonzero, supply their text through a call on item
        // with only nameKey.
        Object[] args = s.a(nameKey);
        Method method = s.d(2735319944863507281L, key);
        try {
          text = (String)method.invoke(item, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The checker is re-read on every call. Its check takes item and checkKey, and its unboxed
      // result chooses the message below.
      Object checker = s.c(2816778816836321664L, key).get(this);
      Object[] checkArgs = s.a(item, checkKey);
      Method checkMethod = s.d(2816816800021247850L, key);
      boolean enabled;
      try {
        enabled = ((Boolean)checkMethod.invoke(checker, checkArgs)).booleanValue();
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String message;
      int check;
      // Both branches have one shape and differ only in the message slot and in the report code 9
      // or 10 used when formatting returns null.
      if (enabled) {
        message = a(-65797140 - -(char)-545, 65666070 + (char)-26317, (int)key);
        // Negative keys get the unformatted message and skip the report.
        if (key < 0L) {
          return message;
        }
        // check stays 1 whenever flag is nonzero. The report then runs with code 1, and the
        // unformatted message is returned after it.
        check = 1;
        if (flag == 0) {
          // text is wrapped in its own Object[] so it arrives as the values array rather than as a
          // separate argument.
          Object[] formatArgs = s.a(formatKey, message, new Object[]{text});
          Method format = s.d(2737334132469834574L, key);
          try {
            message = (String)format.invoke(null, formatArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A non-null formatted message ends the call. Null falls through and sets code 9 for the
          // report.
          if (message != null) {
            return message;
          }
          check = 9;
        }
      }
      else {
        message = a(-65797140 - -(char)-544, 65666070 + (char)-28243, (int)key);
        if (key < 0L) {
          return message;
        }
        check = 1;
        if (flag == 0) {
          Object[] formatArgs = s.a(formatKey, message, new Object[]{text});
          Method format = s.d(2737334132469834574L, key);
          try {
            message = (String)format.invoke(null, formatArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (message != null) {
            return message;
          }
          check = 10;
        }
      }
      // Reached when formatting gave null (code 9 or 10) or the flag is nonzero (code 1). In
      // p(int), codes 9 and 10 take the IllegalStateException branch. If the report returns
      // normally, message is returned as it stands.
      Object[] reportArgs = s.a(check);
      Method report = s.d(2817430100806118623L, key);
      try {
        report.invoke(null, reportArgs);
        return message;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Reads two Dates from item through this and compares a chosen receiver with the second Date.
   * The Boolean outcome selects one of two fixed messages. A null item is reported with code 11.
   */
  @Override
  @NlsSafe
  @Nullable
  public String p(@NotNull int keyHigh, short keyMid, short keyLow, @NotNull r item) {
    try {
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      long firstDateKey = key ^ 0x258486d50a6eL;
      long secondDateKey = key ^ 0x1865909305L;
      int secondHigh = (int)(secondDateKey >>> 32);
      int secondMid = (int)(secondDateKey << 32 >>> 48);
      int secondLow = (int)(secondDateKey << 48 >>> 48);
      long formatKey = key ^ 0x4fa1efaf73d6L;
      int flag = d.w();
      if (item == null) {
        Object[] args = s.a(11);
        Method method = s.d(-7888165272757528255L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The call shapes here match w_3(long, r) at this line and p(int, r, short, short) at the
      // second call below.
      Object[] firstArgs = s.a(firstDateKey, item);
      Method firstMethod = s.d(-7888069371960179612L, key);
      Date firstDate;
      try {
        firstDate = (Date)firstMethod.invoke(this, firstArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = s.a(secondHigh, item, (short)secondMid, (short)secondLow);
      Method secondMethod = s.d(-7888566879728920949L, key);
      Date secondDate;
      try {
        secondDate = (Date)secondMethod.invoke(this, secondArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object current = firstDate;
      boolean compare = true;
      // keyHigh > 0 holds exactly when key is at least 2^32; for example, keyHigh 1 gives key
      // 0x1_0000_0000 or more. For these keys, a nonzero flag makes a null first or second Date
      // return null.
      if (keyHigh > 0) {
        if (flag != 0) {
          if (current == null) {
            return null;
          }
          current = secondDate;
        }
        // For positive keyHigh the comparison runs only when keyLow is negative.
        compare = keyLow < 0;
      }
      // With flag 0 the comparison runs on firstDate as is. With a nonzero flag it runs on a new
      // Date(), which holds the current time, so only secondDate matters then.
      if (compare) {
        if (flag != 0) {
          if (current == null) {
            return null;
          }
          current = new Date();
        }
        // The argument is always secondDate, whichever receiver was chosen above.
        Object[] compareArgs = s.a(secondDate);
        Method compareMethod = s.d(-8041007491128796247L, key);
        try {
          current = compareMethod.invoke(current, compareArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Unboxing throws NullPointerException for a null result and ClassCastException for a
      // non-Boolean one.
      boolean passed = (Boolean)current;
      if (passed) {
        // A true comparison gives the first message and false gives the second. Both go through
        // the same formatter with an empty values array.
        Object[] formatArgs = s.a(formatKey,
                                  a(1705613910 - (char)-6653, 1705613910 - (char)-10856, (int)key),
                                  new Object[]{});
        Method format = s.d(-8042610732797847856L, key);
        try {
          return (String)format.invoke(null, formatArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] formatArgs = s.a(formatKey,
                                a(1705613910 - (char)-6650, -1705613910 - -(char)-356, (int)key),
                                new Object[]{});
      Method format = s.d(-8042610732797847856L, key);
      try {
        return (String)format.invoke(null, formatArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Returns the Date that item reports for a three-part key. Only with a nonzero flag is a null
   * item reported first, with code 12.
   */
  @Nullable
  protected Date w_3(@NotNull long key, @NotNull r item) {
    try {
      long callKey = key ^ 0x393cf1153371L;
      int callHigh = (int)(callKey >>> 32);
      int callMid = (int)(callKey << 32 >>> 48);
      int callLow = (int)(callKey << 48 >>> 48);
      int flag = d.w();
      if (flag != 0 && item == null) {
        Object[] args = s.a(12);
        Method method = s.d(-7428196108794195153L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The mid and low parts are cast to short so they box as Short, as the reflective call
      // requires for short parameters.
      Object[] args = s.a(callHigh, (short)callMid, (short)callLow);
      Method method = s.d(-7348391346309825484L, key);
      try {
        return (Date)method.invoke(item, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Reads a Date for an X item. It takes the item's model and an id from the item, then asks the
   * model with a new wb built from the id and a three-part key. A null item is reported with code
   * 13.
   */
  @Nullable
  protected Date p(@NotNull int keyHigh, @NotNull r item, short keyMid, short keyLow) {
    try {
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      long modelKey = key ^ 0x7d316d8b03c9L;
      long idKey = key ^ 0x5d96399df864L;
      long periodKey = key ^ 0x28fb40e1ee3aL;
      int periodHigh = (int)(periodKey >>> 32);
      int periodMid = (int)(periodKey << 32 >>> 48);
      int periodLow = (int)(periodKey << 48 >>> 48);
      long dateKey = key ^ 0x7ffe0abd7e11L;
      int flag = d.w();
      if (item == null) {
        Object[] args = s.a(13);
        Method method = s.d(108820186993756740L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Date date = null;
      // With a nonzero flag a non-X item yields null. With flag 0 the cast below is unguarded, so
      // callers must pass an X.
      if (flag != 0 && !(item instanceof X)) {
        return date;
      }
      X x = (X)item;
      Object[] modelArgs = s.a(modelKey);
      Method modelMethod = s.d(247082460400239889L, key);
      pW model;
      try {
        model = (pW)modelMethod.invoke(x, modelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] idArgs = s.a(idKey);
      Method idMethod = s.d(247311919374904793L, key);
      String id;
      try {
        id = (String)idMethod.invoke(x, idArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The wb arguments interleave the key parts around id in the same order as this method's own
      // (int, r, short, short) shape.
      Object[] dateArgs = s.a(dateKey, new wb(periodHigh, id, (short)periodMid, (short)periodLow));
      Method dateMethod = s.d(247141503274557818L, key);
      Object value;
      try {
        value = dateMethod.invoke(model, dateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The cast lets null through and rejects any non-Date value with ClassCastException.
      date = (Date)value;
      return date;
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Reassembles the key and returns the String that a resolved method on item gives for one
   * derived long. A null item is reported with code 14 only when flag is 0.
   */
  @Override
  @NlsSafe
  @Nullable
  public String E(@NotNull int keyHigh, short keyMid, short keyLow, @NotNull r item) {
    try {
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      long callKey = key ^ 0x4b2d60d4a1a4L;
      int flag = d.p();
      if (flag == 0 && item == null) {
        Object[] args = s.a(14);
        Method method = s.d(-8083156060302408684L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = s.a(callKey);
      Method method = s.d(-8268887824974133909L, key);
      try {
        return (String)method.invoke(item, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Formats a text taken from an X item's model, queried with a new D. A null item is reported
   * with code 15 when flag is nonzero. For a non-negative key with a nonzero flag, the text fills
   * a fixed pattern as its single value, and a null text returns null.
   */
  @Override
  @NlsSafe
  @Nullable
  public String w(@NotNull long key, @NotNull r item) {
    try {
      long modelKey = key ^ 0x1df7166c6392L;
      long optionKey = key ^ 0x1f38715a1e4aL;
      long formatKey = key ^ 0x2f7ff1d88088L;
      int flag = d.w();
      if (flag != 0 && item == null) {
        Object[] args = s.a(15);
        Method method = s.d(7050943374857136671L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String value;
      // With a nonzero flag a non-X item skips the model reads and leaves value null.
      if (flag != 0 && !(item instanceof X)) {
        value = null;
      }
      else {
        X x = (X)item;
        Object[] modelArgs = s.a(modelKey);
        Method modelMethod = s.d(7149096029936526666L, key);
        pW model;
        try {
          model = (pW)modelMethod.invoke(x, modelArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] optionArgs = s.a(optionKey, new D());
        Method optionMethod = s.d(7148731194115932449L, key);
        Object option;
        try {
          option = (Object)optionMethod.invoke(model, optionArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (flag != 0 && option == null) {
          value = null;
        }
        else {
          value = option.toString();
        }
        // Positive keys with flag 0 discard the text. The format call below then gets null as both
        // pattern and value.
        if (key > 0L && flag == 0) {
          value = null;
        }
      }
      String pattern = value;
      // size starts at the flag value and is forced to 1 for non-negative keys, so on that path
      // values has exactly one slot.
      int size = flag;
      if (key >= 0L) {
        if (flag != 0) {
          if (value == null) {
            return null;
          }
          pattern = a(2078245920 - 15633, -2078245920 - -14776, (int)key);
        }
        size = 1;
      }
      Object[] values = new Object[size];
      values[0] = value;
      Object[] formatArgs = s.a(formatKey, pattern, values);
      Method format = s.d(7150740909013919118L, key);
      try {
        return (String)format.invoke(null, formatArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * For positive keys, item is checked through this with (item, enabledKey), the shape of p(r,
   * long). On success, it fetches a holder from a static source and gets a text from it with
   * context. It then returns a fixed formatted message, and otherwise returns null.
   */
  @Override
  @Nullable
  public String p(@NotNull r item, @NotNull J context, long key) {
    try {
      long enabledKey = key ^ 0x5221aa0317dbL;
      long sourceKey = key ^ 0x69172a89f8c4L;
      int sourceHigh = (int)(sourceKey >>> 32);
      int sourceMid = (int)(sourceKey << 32 >>> 48);
      int sourceLow = (int)(sourceKey << 48 >>> 48);
      long holderKey = key ^ 0x423f0edd744L;
      int holderHigh = (int)(holderKey >>> 32);
      int holderMid = (int)(holderKey << 32 >>> 48);
      int holderLow = (int)(holderKey << 48 >>> 48);
      long textKey = key ^ 0x4811c36c66f6L;
      long formatKey = key ^ 0x43fa88b04dadL;
      // A null item is reported with code 16 for every key. A null context, code 17, is checked
      // only for positive keys.
      if (item == null) {
        Object[] args = s.a(16);
        Method method = s.d(-5981740036315928774L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object enabled = context;
      if (key > 0L) {
        if (context == null) {
          Object[] args = s.a(17);
          Method method = s.d(-5981740036315928774L, key);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] args = s.a(item, enabledKey);
        Method method = s.d(-5981472042429327445L, key);
        try {
          enabled = method.invoke(this, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if ((Boolean)enabled) {
        // Both sub-keys are split into int, short and short, and the mid and low parts are cast to
        // short for boxing. The source call uses a null receiver, so its target is static.
        Object[] sourceArgs = s.a(sourceHigh, (short)sourceMid, (short)sourceLow);
        Method sourceMethod = s.d(-5904497441606407987L, key);
        Object source;
        try {
          source = sourceMethod.invoke(null, sourceArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] holderArgs = s.a(holderHigh, (short)holderMid, (short)holderLow);
        Method holderMethod = s.d(-5904396629539092411L, key);
        Object holder;
        try {
          holder = holderMethod.invoke(source, holderArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The third argument is a boxed false, so the target's third parameter must accept a
        // boolean.
        Object[] textArgs = s.a(context, textKey, false);
        Method textMethod = s.d(-5904328461671695790L, key);
        String text;
        try {
          text = (String)textMethod.invoke(holder, textArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The formatter gets an empty values array, so the returned message is the same for every
        // item and context.
        Object[] formatArgs = s.a(formatKey, a(45612360 - 29475, 45612360 - 18431, (int)key),
                                  new Object[]{});
        Method format = s.d(-5901434610972612437L, key);
        try {
          return (String)format.invoke(null, formatArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return null;
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Throws for a null argument or, for checks 2, 9 and 10, for a null return value.
  private static void p(int code) {
    // The key is fixed, so the salt given to a(int, int, int) is the same on every call: the low
    // 32 bits of this constant.
    long key = 92530445818027L;
    int flag = d.w();
    String format;
    // Codes 2, 9 and 10 share one format string, and every other code uses the other one.
    switch (code) {
      case 2:
      case 9:
      case 10:
        format = a(-329641050 - -(char)-21936, -329641050 - -(char)-21267, (int)key);
        break;
      default:
        format = a(-329641050 - -(char)-21937, -329641050 - -31385, (int)key);
        break;
    }
    // With flag 0 the array length equals the code itself. With a nonzero flag it is 2 for codes
    // 2, 9 and 10 and 3 otherwise, matching the slots filled below.
    int size = code;
    if (flag != 0) {
      switch (code) {
        case 2:
        case 9:
        case 10:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }
    Object[] values = new Object[size];
    // values[0] is chosen by group. The groups are 1 and 3; 2, 9 and 10; 4 to 7 and 16; 8 and 11
    // to 15; 17; and all others, including 0.
    if (flag != 0) {
      switch (code) {
        case 1:
        case 3:
          values[0] = a(-329641050 - -(char)-21942, -329641050 - -29662, (int)key);
          break;
        case 2:
        case 9:
        case 10:
          values[0] = a(-329641050 - -(char)-21941, 329641050 - (char)-14727, (int)key);
          break;
        case 4:
        case 5:
        case 6:
        case 7:
        case 16:
          values[0] = a(-329641050 - -(char)-21940, -329641050 - -(char)-31210, (int)key);
          break;
        case 8:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
          values[0] = a(-329641050 - -(char)-21939, 329641050 - (char)-21783, (int)key);
          break;
        case 17:
          values[0] = a(-329641050 - -(char)-21946, -329641050 - -(char)-5475, (int)key);
          break;
        default:
          values[0] = a(-329641050 - -(char)-21935, -329641050 - -32504, (int)key);
          break;
      }
    }
    // Without the flag each case falls through to the following ones.
    switch (code) {
      // With a nonzero flag each code sets values[1] once, by default, code 2, or codes 9 and 10.
      // With flag 0 the last assignment reached wins, which is the case 9 and 10 string.
      default:
        values[1] = a(-329641050 - -(char)-21945, -329641050 - -31450, (int)key);
        if (flag != 0) {
          break;
        }
      case 2:
        values[1] = a(-329641050 - -(char)-21944, 329641050 - (char)-31127, (int)key);
        if (flag != 0) {
          break;
        }
      case 9:
      case 10:
        values[1] = a(-329641050 - -(char)-21943, -329641050 - -(char)-19626, (int)key);
    }
    // With a nonzero flag, codes 2, 9 and 10 leave values[2] unset and every other code sets it
    // exactly once. With flag 0 each code runs on to the end, so values[2] ends as the case 16 and
    // 17 string.
    switch (code) {
      default:
        values[2] = a(-329641050 - -(char)-21950, -329641050 - -(char)-32072, (int)key);
        if (flag != 0) {
          break;
        }
      case 1:
        values[2] = a(-329641050 - -(char)-21949, 329641050 - (char)-28672, (int)key);
        if (flag != 0) {
          break;
        }
      case 2:
      case 9:
      case 10:
        if (flag != 0) {
          break;
        }
      case 3:
        values[2] = a(-329641050 - -(char)-21948, -329641050 - -(char)-6405, (int)key);
        if (flag != 0) {
          break;
        }
      case 4:
        values[2] = a(-329641050 - -(char)-21947, -329641050 - -(char)-22331, (int)key);
        if (flag != 0) {
          break;
        }
      case 5:
        values[2] = a(-329641050 - -(char)-21954, -329641050 - -(char)-29934, (int)key);
        if (flag != 0) {
          break;
        }
      case 6:
        values[2] = a(-329641050 - -(char)-21953, -329641050 - -(char)-20040, (int)key);
        if (flag != 0) {
          break;
        }
      case 7:
        values[2] = a(-329641050 - -(char)-21952, -329641050 - -(char)-25145, (int)key);
        if (flag != 0) {
          break;
        }
      case 8:
        values[2] = a(-329641050 - -(char)-21951, -329641050 - -(char)-11585, (int)key);
        if (flag != 0) {
          break;
        }
      case 11:
        values[2] = a(-329641050 - -(char)-21958, -329641050 - -32268, (int)key);
        if (flag != 0) {
          break;
        }
      case 12:
        values[2] = a(-329641050 - -(char)-21957, -329641050 - -30680, (int)key);
        if (flag != 0) {
          break;
        }
      case 13:
        values[2] = a(-329641050 - -(char)-21956, 329641050 - (char)-26097, (int)key);
        if (flag != 0) {
          break;
        }
      case 14:
        values[2] = a(-329641050 - -(char)-21955, 329641050 - (char)-29910, (int)key);
        if (flag != 0) {
          break;
        }
      case 15:
        values[2] = a(-329641050 - -(char)-21962, 329641050 - (char)-20852, (int)key);
        if (flag != 0) {
          break;
        }
      case 16:
      case 17:
        values[2] = a(-329641050 - -(char)-21961, 329641050 - (char)-13261, (int)key);
    }
    // values is passed as the varargs array, so each slot feeds one format specifier in order.
    String message = String.format(format, values);
    RuntimeException exception;
    // Codes 2, 9 and 10 become IllegalStateException and every other code
    // IllegalArgumentException, the same split as the format choice above.
    switch (code) {
      case 2:
      case 9:
      case 10:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    // Always reached once the message is built. The constructor relies on this to stop before
    // storing a null delegate.
    throw exception;
  }

  // Decodes a string from the table once and caches it.
  private static String a(int id, int seed, int salt) {
    // The & 0xffff yields 0 to 65535, but only 0 to 33 index the 34-slot tables, so each id and
    // salt pair must land there. For example, an id equal to salt ^ 0x2557 gives slot 0.
    int keyId = (id ^ salt ^ 0x2557) & 0xffff;
    // Not synchronized, so concurrent first calls may both compute the slot and store into it.
    // After a slot is stored it is returned without recomputing.
    if (b[keyId] == null) {
      char[] chars = a[keyId].toCharArray();
      int sourceEnvironment;
      // The low byte of the first character selects one value from a fixed 256-entry table, with
      // the default covering 255. The selected value is subtracted from both starting keys below.
      switch (chars[0] & 0xff) {
        case 0:
          sourceEnvironment = 216;
          break;
        case 1:
          sourceEnvironment = 29;
          break;
        case 2:
          sourceEnvironment = 138;
          break;
        case 3:
          sourceEnvironment = 48;
          break;
        case 4:
          sourceEnvironment = 169;
          break;
        case 5:
          sourceEnvironment = 249;
          break;
        case 6:
          sourceEnvironment = 74;
          break;
        case 7:
          sourceEnvironment = 6;
          break;
        case 8:
          sourceEnvironment = 223;
          break;
        case 9:
          sourceEnvironment = 235;
          break;
        case 10:
          sourceEnvironment = 119;
          break;
        case 11:
          sourceEnvironment = 106;
          break;
        case 12:
          sourceEnvironment = 57;
          break;
        case 13:
          sourceEnvironment = 121;
          break;
        case 14:
          sourceEnvironment = 150;
          break;
        case 15:
          sourceEnvironment = 253;
          break;
        case 16:
          sourceEnvironment = 193;
          break;
        case 17:
          sourceEnvironment = 42;
          break;
        case 18:
          sourceEnvironment = 186;
          break;
        case 19:
          sourceEnvironment = 240;
          break;
        case 20:
          sourceEnvironment = 2;
          break;
        case 21:
          sourceEnvironment = 180;
          break;
        case 22:
          sourceEnvironment = 32;
          break;
        case 23:
          sourceEnvironment = 252;
          break;
        case 24:
          sourceEnvironment = 113;
          break;
        case 25:
          sourceEnvironment = 91;
          break;
        case 26:
          sourceEnvironment = 62;
          break;
        case 27:
          sourceEnvironment = 9;
          break;
        case 28:
          sourceEnvironment = 55;
          break;
        case 29:
          sourceEnvironment = 152;
          break;
        case 30:
          sourceEnvironment = 211;
          break;
        case 31:
          sourceEnvironment = 46;
          break;
        case 32:
          sourceEnvironment = 20;
          break;
        case 33:
          sourceEnvironment = 23;
          break;
        case 34:
          sourceEnvironment = 197;
          break;
        case 35:
          sourceEnvironment = 250;
          break;
        case 36:
          sourceEnvironment = 176;
          break;
        case 37:
          sourceEnvironment = 40;
          break;
        case 38:
          sourceEnvironment = 243;
          break;
        case 39:
          sourceEnvironment = 200;
          break;
        case 40:
          sourceEnvironment = 22;
          break;
        case 41:
          sourceEnvironment = 181;
          break;
        case 42:
          sourceEnvironment = 88;
          break;
        case 43:
          sourceEnvironment = 199;
          break;
        case 44:
          sourceEnvironment = 43;
          break;
        case 45:
          sourceEnvironment = 117;
          break;
        case 46:
          sourceEnvironment = 50;
          break;
        case 47:
          sourceEnvironment = 232;
          break;
        case 48:
          sourceEnvironment = 158;
          break;
        case 49:
          sourceEnvironment = 126;
          break;
        case 50:
          sourceEnvironment = 196;
          break;
        case 51:
          sourceEnvironment = 156;
          break;
        case 52:
          sourceEnvironment = 25;
          break;
        case 53:
          sourceEnvironment = 183;
          break;
        case 54:
          sourceEnvironment = 61;
          break;
        case 55:
          sourceEnvironment = 226;
          break;
        case 56:
          sourceEnvironment = 21;
          break;
        case 57:
          sourceEnvironment = 58;
          break;
        case 58:
          sourceEnvironment = 85;
          break;
        case 59:
          sourceEnvironment = 104;
          break;
        case 60:
          sourceEnvironment = 221;
          break;
        case 61:
          sourceEnvironment = 112;
          break;
        case 62:
          sourceEnvironment = 111;
          break;
        case 63:
          sourceEnvironment = 219;
          break;
        case 64:
          sourceEnvironment = 80;
          break;
        case 65:
          sourceEnvironment = 244;
          break;
        case 66:
          sourceEnvironment = 110;
          break;
        case 67:
          sourceEnvironment = 174;
          break;
        case 68:
          sourceEnvironment = 202;
          break;
        case 69:
          sourceEnvironment = 242;
          break;
        case 70:
          sourceEnvironment = 14;
          break;
        case 71:
          sourceEnvironment = 246;
          break;
        case 72:
          sourceEnvironment = 227;
          break;
        case 73:
          sourceEnvironment = 144;
          break;
        case 74:
          sourceEnvironment = 161;
          break;
        case 75:
          sourceEnvironment = 164;
          break;
        case 76:
          sourceEnvironment = 100;
          break;
        case 77:
          sourceEnvironment = 139;
          break;
        case 78:
          sourceEnvironment = 125;
          break;
        case 79:
          sourceEnvironment = 27;
          break;
        case 80:
          sourceEnvironment = 160;
          break;
        case 81:
          sourceEnvironment = 12;
          break;
        case 82:
          sourceEnvironment = 236;
          break;
        case 83:
          sourceEnvironment = 198;
          break;
        case 84:
          sourceEnvironment = 36;
          break;
        case 85:
          sourceEnvironment = 238;
          break;
        case 86:
          sourceEnvironment = 170;
          break;
        case 87:
          sourceEnvironment = 157;
          break;
        case 88:
          sourceEnvironment = 191;
          break;
        case 89:
          sourceEnvironment = 0;
          break;
        case 90:
          sourceEnvironment = 118;
          break;
        case 91:
          sourceEnvironment = 11;
          break;
        case 92:
          sourceEnvironment = 17;
          break;
        case 93:
          sourceEnvironment = 52;
          break;
        case 94:
          sourceEnvironment = 33;
          break;
        case 95:
          sourceEnvironment = 64;
          break;
        case 96:
          sourceEnvironment = 206;
          break;
        case 97:
          sourceEnvironment = 215;
          break;
        case 98:
          sourceEnvironment = 153;
          break;
        case 99:
          sourceEnvironment = 171;
          break;
        case 100:
          sourceEnvironment = 120;
          break;
        case 101:
          sourceEnvironment = 179;
          break;
        case 102:
          sourceEnvironment = 5;
          break;
        case 103:
          sourceEnvironment = 84;
          break;
        case 104:
          sourceEnvironment = 218;
          break;
        case 105:
          sourceEnvironment = 16;
          break;
        case 106:
          sourceEnvironment = 234;
          break;
        case 107:
          sourceEnvironment = 208;
          break;
        case 108:
          sourceEnvironment = 103;
          break;
        case 109:
          sourceEnvironment = 173;
          break;
        case 110:
          sourceEnvironment = 99;
          break;
        case 111:
          sourceEnvironment = 73;
          break;
        case 112:
          sourceEnvironment = 65;
          break;
        case 113:
          sourceEnvironment = 229;
          break;
        case 114:
          sourceEnvironment = 13;
          break;
        case 115:
          sourceEnvironment = 47;
          break;
        case 116:
          sourceEnvironment = 220;
          break;
        case 117:
          sourceEnvironment = 203;
          break;
        case 118:
          sourceEnvironment = 87;
          break;
        case 119:
          sourceEnvironment = 124;
          break;
        case 120:
          sourceEnvironment = 166;
          break;
        case 121:
          sourceEnvironment = 8;
          break;
        case 122:
          sourceEnvironment = 195;
          break;
        case 123:
          sourceEnvironment = 93;
          break;
        case 124:
          sourceEnvironment = 182;
          break;
        case 125:
          sourceEnvironment = 101;
          break;
        case 126:
          sourceEnvironment = 187;
          break;
        case 127:
          sourceEnvironment = 115;
          break;
        case 128:
          sourceEnvironment = 114;
          break;
        case 129:
          sourceEnvironment = 148;
          break;
        case 130:
          sourceEnvironment = 71;
          break;
        case 131:
          sourceEnvironment = 225;
          break;
        case 132:
          sourceEnvironment = 254;
          break;
        case 133:
          sourceEnvironment = 10;
          break;
        case 134:
          sourceEnvironment = 129;
          break;
        case 135:
          sourceEnvironment = 107;
          break;
        case 136:
          sourceEnvironment = 105;
          break;
        case 137:
          sourceEnvironment = 214;
          break;
        case 138:
          sourceEnvironment = 137;
          break;
        case 139:
          sourceEnvironment = 86;
          break;
        case 140:
          sourceEnvironment = 95;
          break;
        case 141:
          sourceEnvironment = 72;
          break;
        case 142:
          sourceEnvironment = 30;
          break;
        case 143:
          sourceEnvironment = 123;
          break;
        case 144:
          sourceEnvironment = 45;
          break;
        case 145:
          sourceEnvironment = 207;
          break;
        case 146:
          sourceEnvironment = 77;
          break;
        case 147:
          sourceEnvironment = 213;
          break;
        case 148:
          sourceEnvironment = 67;
          break;
        case 149:
          sourceEnvironment = 141;
          break;
        case 150:
          sourceEnvironment = 41;
          break;
        case 151:
          sourceEnvironment = 37;
          break;
        case 152:
          sourceEnvironment = 204;
          break;
        case 153:
          sourceEnvironment = 51;
          break;
        case 154:
          sourceEnvironment = 228;
          break;
        case 155:
          sourceEnvironment = 97;
          break;
        case 156:
          sourceEnvironment = 53;
          break;
        case 157:
          sourceEnvironment = 239;
          break;
        case 158:
          sourceEnvironment = 162;
          break;
        case 159:
          sourceEnvironment = 146;
          break;
        case 160:
          sourceEnvironment = 31;
          break;
        case 161:
          sourceEnvironment = 178;
          break;
        case 162:
          sourceEnvironment = 143;
          break;
        case 163:
          sourceEnvironment = 28;
          break;
        case 164:
          sourceEnvironment = 205;
          break;
        case 165:
          sourceEnvironment = 217;
          break;
        case 166:
          sourceEnvironment = 133;
          break;
        case 167:
          sourceEnvironment = 19;
          break;
        case 168:
          sourceEnvironment = 1;
          break;
        case 169:
          sourceEnvironment = 192;
          break;
        case 170:
          sourceEnvironment = 4;
          break;
        case 171:
          sourceEnvironment = 7;
          break;
        case 172:
          sourceEnvironment = 102;
          break;
        case 173:
          sourceEnvironment = 131;
          break;
        case 174:
          sourceEnvironment = 66;
          break;
        case 175:
          sourceEnvironment = 172;
          break;
        case 176:
          sourceEnvironment = 24;
          break;
        case 177:
          sourceEnvironment = 63;
          break;
        case 178:
          sourceEnvironment = 210;
          break;
        case 179:
          sourceEnvironment = 135;
          break;
        case 180:
          sourceEnvironment = 79;
          break;
        case 181:
          sourceEnvironment = 75;
          break;
        case 182:
          sourceEnvironment = 109;
          break;
        case 183:
          sourceEnvironment = 155;
          break;
        case 184:
          sourceEnvironment = 255;
          break;
        case 185:
          sourceEnvironment = 44;
          break;
        case 186:
          sourceEnvironment = 136;
          break;
        case 187:
          sourceEnvironment = 230;
          break;
        case 188:
          sourceEnvironment = 18;
          break;
        case 189:
          sourceEnvironment = 108;
          break;
        case 190:
          sourceEnvironment = 159;
          break;
        case 191:
          sourceEnvironment = 212;
          break;
        case 192:
          sourceEnvironment = 127;
          break;
        case 193:
          sourceEnvironment = 245;
          break;
        case 194:
          sourceEnvironment = 194;
          break;
        case 195:
          sourceEnvironment = 167;
          break;
        case 196:
          sourceEnvironment = 231;
          break;
        case 197:
          sourceEnvironment = 83;
          break;
        case 198:
          sourceEnvironment = 222;
          break;
        case 199:
          sourceEnvironment = 151;
          break;
        case 200:
          sourceEnvironment = 96;
          break;
        case 201:
          sourceEnvironment = 168;
          break;
        case 202:
          sourceEnvironment = 248;
          break;
        case 203:
          sourceEnvironment = 188;
          break;
        case 204:
          sourceEnvironment = 15;
          break;
        case 205:
          sourceEnvironment = 237;
          break;
        case 206:
          sourceEnvironment = 69;
          break;
        case 207:
          sourceEnvironment = 184;
          break;
        case 208:
          sourceEnvironment = 149;
          break;
        case 209:
          sourceEnvironment = 60;
          break;
        case 210:
          sourceEnvironment = 26;
          break;
        case 211:
          sourceEnvironment = 165;
          break;
        case 212:
          sourceEnvironment = 145;
          break;
        case 213:
          sourceEnvironment = 147;
          break;
        case 214:
          sourceEnvironment = 224;
          break;
        case 215:
          sourceEnvironment = 92;
          break;
        case 216:
          sourceEnvironment = 154;
          break;
        case 217:
          sourceEnvironment = 39;
          break;
        case 218:
          sourceEnvironment = 59;
          break;
        case 219:
          sourceEnvironment = 98;
          break;
        case 220:
          sourceEnvironment = 76;
          break;
        case 221:
          sourceEnvironment = 70;
          break;
        case 222:
          sourceEnvironment = 233;
          break;
        case 223:
          sourceEnvironment = 241;
          break;
        case 224:
          sourceEnvironment = 189;
          break;
        case 225:
          sourceEnvironment = 89;
          break;
        case 226:
          sourceEnvironment = 130;
          break;
        case 227:
          sourceEnvironment = 56;
          break;
        case 228:
          sourceEnvironment = 3;
          break;
        case 229:
          sourceEnvironment = 128;
          break;
        case 230:
          sourceEnvironment = 163;
          break;
        case 231:
          sourceEnvironment = 251;
          break;
        case 232:
          sourceEnvironment = 54;
          break;
        case 233:
          sourceEnvironment = 81;
          break;
        case 234:
          sourceEnvironment = 142;
          break;
        case 235:
          sourceEnvironment = 201;
          break;
        case 236:
          sourceEnvironment = 49;
          break;
        case 237:
          sourceEnvironment = 134;
          break;
        case 238:
          sourceEnvironment = 122;
          break;
        case 239:
          sourceEnvironment = 140;
          break;
        case 240:
          sourceEnvironment = 177;
          break;
        case 241:
          sourceEnvironment = 185;
          break;
        case 242:
          sourceEnvironment = 132;
          break;
        case 243:
          sourceEnvironment = 78;
          break;
        case 244:
          sourceEnvironment = 190;
          break;
        case 245:
          sourceEnvironment = 116;
          break;
        case 246:
          sourceEnvironment = 82;
          break;
        case 247:
          sourceEnvironment = 34;
          break;
        case 248:
          sourceEnvironment = 90;
          break;
        case 249:
          sourceEnvironment = 175;
          break;
        case 250:
          sourceEnvironment = 209;
          break;
        case 251:
          sourceEnvironment = 35;
          break;
        case 252:
          sourceEnvironment = 247;
          break;
        case 253:
          sourceEnvironment = 94;
          break;
        case 254:
          sourceEnvironment = 68;
          break;
        default:
          sourceEnvironment = 38;
          break;
      }
      int mixed;
      // evenKey starts from the low byte of seed ^ salt and oddKey from its second byte, each
      // minus the table value and wrapped into 0 to 255. For example, a low byte of 10 and a table
      // value of 20 give 10 - 20 + 256 = 246.
      int evenKey = ((mixed = seed ^ salt) & 0xff) - sourceEnvironment;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - sourceEnvironment;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Positions alternate between the two running keys: even positions use evenKey and odd
      // positions use oddKey. The first character, which chose the table entry, is transformed as
      // well.
      for (int k = 0; k < chars.length; k++) {
        char c = chars[k];
        if (k % 2 == 0) {
          chars[k] = (char)(c ^ evenKey);
          // The key is rotated right by three within 8 bits, so 1 becomes 32, and is then mixed
          // with the character just produced. Each output therefore depends on every earlier
          // character of the same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[k]) & 0xff;
        }
        else {
          chars[k] = (char)(c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[k]) & 0xff;
        }
      }
      // The result is interned so that equal results share one instance, and it is cached by slot
      // only, not by seed or salt.
      b[keyId] = new String(chars).intern();
    }
    return b[keyId];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is erased and unchecked, so no run-time check happens and the original
    // throwable propagates with its own type. The RuntimeException return is never produced; it
    // only lets callers write throw in front of the call.
    throw (T)thrown;
  }
}
