/*
 * Defines an abstract wrapper around a delegate of type V that also implements V itself. Each
 * interface method reads a target object from a field of this instance through s.c, builds an
 * argument array with s.a, fetches a Method with s.d and invokes it, so calls reach their targets
 * reflectively rather than directly. Every invocation unwraps InvocationTargetException and
 * rethrows the underlying throwable unchanged through rethrow$. A static handler array, set to
 * null when the class initialises, is shared by all instances and decides which branches run in
 * p_7, p_8's helpers, the static type dispatcher and E. Message strings come from c, which derives
 * each one from an entry in b on first use and caches it in g.
 */
package com.intellij.ide.w.w.w.p;

import com.intellij.ide.connection.p3;
import com.intellij.ide.remote.session.D;
import com.intellij.ide.remote.session.I;
import com.intellij.ide.remote.session.N;
import com.intellij.ide.remote.session.T;
import com.intellij.ide.remote.session.V;
import com.intellij.ide.remote.session.Y;
import com.intellij.ide.remote.session.pQ;
import com.intellij.ide.remote.session.pb;
import com.intellij.ide.remote.session.pk;
import com.jetbrains.codeWithMe.model.s;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Type parameter M narrows the wrapped delegate to a particular V subtype, while the class itself
 * also satisfies V, so one wrapper can stand in wherever the delegate is expected.
 */
public abstract class p<M extends V> implements V {

  /**
   * Holds the delegate passed to the constructor; it is final, so it is fixed for the wrapper's
   * whole life, and protected, so subclasses can reach it.
   */
  protected final M w;

  /**
   * Stores the delegate as given, with no null check, so a null delegate is accepted here.
   */
  protected p(final M delegate) {
    this.w = delegate;
  }

  // Fields and methods are looked up reflectively by key through s.c (fields) and s.d (methods).
  public V p_6(long key) {
    // Reads a field of this instance selected by the constant and the caller's key, and casts its
    // value to V; a wrong key surfaces as whatever s.c or the cast throws.
    try {
      return (V) s.c(-8831823249011859258L, key).get(this);
    } catch (Throwable e) {
      // Any failure, checked or not, leaves through rethrow$ as the original throwable rather than
      // wrapped.
      throw rethrow$(e);
    }
  }

  /**
   * Returns the event the AWT event queue is currently dispatching, cast to ActionEvent. While the
   * shared handler array is null, only an ActionEvent is returned and any other event, or no event
   * at all, gives null.
   */
  @Nullable
  protected ActionEvent p_7(long key) {
    com.intellij.ide.w.o[] handlers = p();
    // EventQueue.getCurrentEvent returns null when no event is being dispatched, and null fails
    // the instanceof test, so that case falls through to the null return.
    AWTEvent event = EventQueue.getCurrentEvent();
    if (handlers != null || event instanceof ActionEvent) {
      return (ActionEvent) event;
    }
    return null;
  }

  /**
   * Forwards the interface call to an object held in a field of this wrapper and returns its p3
   * result.
   */
  @Override
  @NotNull
  public p3 p(long key) {
    try {
      // The target is read from a field of this instance, so the call goes to whatever object that
      // field holds at the time of the call.
      Object target = s.c(2009532863977438794L, key).get(this);
      Object[] args = s.a(key);
      Method method = s.d(2055357832869428692L, key);
      try {
        return (p3) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        // Reflection wraps exceptions thrown by the called method; unwrapping here lets the caller
        // see the callee's own exception type.
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Asks this instance for a p3 state through a reflective call, then maps that state to one of
   * two static values; the mapping goes through an ordinal table, as a switch over an enum does.
   */
  @NotNull
  protected com.intellij.ide.w.S.r p_8(long key) {
    try {
      // The key used to build the argument array is the caller's key XOR a fixed mask, while field
      // and method lookups use the caller's key unchanged.
      long stateKey = key ^ 0x1ce8f218703cL;
      // ordinal-to-case table of the state enum
      int[] switchMap = (int[]) s.c(7762944043999617537L, key).get(null);
      Object[] args = s.a(stateKey);
      Method method = s.d(7762056895872003665L, key);
      p3 state;
      try {
        // The method is invoked on this wrapper itself, not on a delegate field, so it dispatches
        // through this object's own type.
        state = (p3) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.w.S.r participants;
      // The table turns the state's ordinal into a case number. For example, if
      // switchMap[state.ordinal()] holds 2, the second static field is returned; a 0 entry, as for
      // a constant the table does not cover, reaches the default branch.
      switch (switchMap[state.ordinal()]) {
        case 1:
          participants = (com.intellij.ide.w.S.r) s.c(7842568499189813549L, key).get(null);
          break;
        case 2:
          participants = (com.intellij.ide.w.S.r) s.c(7988962246297197071L, key).get(null);
          break;
        default:
          // IncompatibleClassChangeError is what a Java enum switch raises when a constant has no
          // case, so unmapped states fail loudly instead of returning a default.
          throw new IncompatibleClassChangeError();
      }
      return participants;
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Reads a field of this instance, passes its value with a masked key into s.a, and invokes the
   * resulting method statically, returning its possibly null k result.
   */
  @Nullable
  public com.intellij.ide.w.S.k p_9(long key) {
    try {
      Object[] args = s.a(key ^ 0x504ec7ee317fL, s.c(6411489126526713171L, key).get(this));
      Method method = s.d(6410503422066064578L, key);
      try {
        // The null receiver means the looked-up method must be static; an instance method here
        // would fail inside Method.invoke.
        return (com.intellij.ide.w.S.k) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Chooses a k value from the runtime type of the delegate by testing types in a fixed order and
   * returning at the first match. With the handler array null and a positive key, the order runs
   * f, T, r, I, remote session S, Y, pQ, y, k, pb, i, N; the first nine return static fields, and
   * pb, i and N are wrapped through a reflective call and then adapted. With a non-null handler
   * array no block runs, so only f instances reach the final wrap and anything else yields null.
   */
  @Nullable
  protected static com.intellij.ide.w.S.k p(@Nullable long key, @Nullable V delegate) {
    try {
      // The masked key feeds only the argument arrays of the wrapping calls; field and method
      // lookups use the raw key.
      long wrapKey = key ^ 0x74caaf867df7L;
      com.intellij.ide.w.o[] handlers = p();
      // Each block tests the type chosen by the block before it, so the test for a given type runs
      // in the block after the one that set it.
      boolean matches = delegate instanceof com.intellij.ide.w.w.w.f;
      if (handlers == null) {
        if (matches) {
          return (com.intellij.ide.w.S.k) s.c(7637044644263059457L, key).get(null);
        }
        matches = delegate instanceof T;
      }
      // The sign of the key decides which blocks run. With key equal to 0 the blocks needing key
      // greater than 0 are skipped, so their types are never tested and the pending test carries
      // on into the next block that does run; with a negative key every block from here through
      // the pb test is skipped.
      if (key >= 0L && handlers == null) {
        if (matches) {
          return (com.intellij.ide.w.S.k) s.c(7810962324627961075L, key).get(null);
        }
        matches = delegate instanceof com.intellij.ide.w.w.w.r;
      }
      if (key > 0L && handlers == null) {
        if (matches) {
          return (com.intellij.ide.w.S.k) s.c(7811134358462841616L, key).get(null);
        }
        matches = delegate instanceof I;
      }
      if (key >= 0L && handlers == null) {
        if (matches) {
          return (com.intellij.ide.w.S.k) s.c(7811134358462841616L, key).get(null);
        }
        matches = delegate instanceof com.intellij.ide.remote.session.S;
      }
      if (key > 0L && handlers == null) {
        if (matches) {
          return (com.intellij.ide.w.S.k) s.c(7637100675614494860L, key).get(null);
        }
        matches = delegate instanceof Y;
      }
      if (key > 0L && handlers == null) {
        if (matches) {
          return (com.intellij.ide.w.S.k) s.c(7811211236995602390L, key).get(null);
        }
        matches = delegate instanceof pQ;
      }
      if (key > 0L && handlers == null) {
        if (matches) {
          return (com.intellij.ide.w.S.k) s.c(7637228767309877068L, key).get(null);
        }
        matches = delegate instanceof com.intellij.ide.w.w.w.y;
      }
      if (key > 0L && handlers == null) {
        if (matches) {
          return (com.intellij.ide.w.S.k) s.c(7965625737081838052L, key).get(null);
        }
        matches = delegate instanceof com.intellij.ide.w.w.w.k;
      }
      if (key >= 0L && handlers == null) {
        if (matches) {
          // k instances map to the same static field as y instances.
          return (com.intellij.ide.w.S.k) s.c(7965625737081838052L, key).get(null);
        }
        matches = delegate instanceof pb;
      }
      if (key > 0L && handlers == null) {
        if (matches) {
          // Rather than return a fixed value, a pb delegate is asked to produce a V through a
          // reflective call taking a static field's value, and that V is then adapted statically
          // into a k.
          Object[] args = s.a(wrapKey, s.c(8039828611263702195L, key).get(null));
          Method method = s.d(8031514976965670516L, key);
          Object wrapped;
          try {
            wrapped = method.invoke(delegate, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The adapter takes the raw key, not the masked one, together with the wrapped delegate.
          Object[] adaptArgs = s.a(key, (V) wrapped);
          Method adapt = s.d(7604889456725872061L, key);
          try {
            return (com.intellij.ide.w.S.k) adapt.invoke(null, adaptArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        matches = delegate instanceof com.intellij.ide.w.w.w.i;
      }
      // The delegate is kept as the fallback result in case no later type matches.
      Object value = delegate;
      if (handlers == null) {
        // With a negative key this is the only wrapping test that runs, and matches here still
        // holds the result of the T test.
        if (matches) {
          Object[] args = s.a(wrapKey, s.c(7936417327194336299L, key).get(null));
          Method method = s.d(8031514976965670516L, key);
          Object wrapped;
          try {
            wrapped = method.invoke(delegate, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] adaptArgs = s.a(key, (V) wrapped);
          Method adapt = s.d(7604889456725872061L, key);
          try {
            return (com.intellij.ide.w.S.k) adapt.invoke(null, adaptArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // When the key is zero or negative and no wrap applied, the delegate itself is returned
        // cast to k without any further type test.
        if (key <= 0L) {
          return (com.intellij.ide.w.S.k) value;
        }
        matches = delegate instanceof N;
      }
      // Reached when no earlier block returned; with a null handler array and a positive key this
      // tests N, otherwise it tests f.
      if (!matches) {
        return null;
      }
      Object[] args = s.a(wrapKey, s.c(8036368616639778565L, key).get(null));
      Method method = s.d(8031514976965670516L, key);
      try {
        // The same reflective method is used for all three wrapped cases; only the static field
        // passed as argument differs.
        value = (V) method.invoke(delegate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] adaptArgs = s.a(key, value);
      Method adapt = s.d(7604889456725872061L, key);
      try {
        value = adapt.invoke(null, adaptArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (com.intellij.ide.w.S.k) value;
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Forwards the call with its key, fetched value and binder to an object held in a field of this
   * wrapper; it returns nothing, so only exceptions reach the caller.
   */
  @Override
  public void p(long key, D fetched, Object binder) {
    try {
      Object target = s.c(-5291077023820770501L, key).get(this);
      Object[] args = s.a(key, fetched, binder);
      Method method = s.d(-5733457568830484826L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Forwards the call to a field-held target and returns that method's result as an untyped
   * Object.
   */
  @Override
  public Object p(long key, D fetched) {
    try {
      Object target = s.c(1473253086742917595L, key).get(this);
      Object[] args = s.a(key, fetched);
      Method method = s.d(1333866600788577155L, key);
      try {
        return method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Forwards a six-argument call to a field-held target and returns its pk result.
   */
  @Override
  public pk p(int sess, D fetched, D queued, Function submitted, short flags, short scheduled) {
    try {
      // the int and the two shorts together form the lookup key
      long key = (long) sess << 32 | (long) flags << 48 >>> 32 | (long) scheduled << 48 >>> 48;
      Object target = s.c(7410416142569980798L, key).get(this);
      // The argument array holds all six original parameters; the packed key is used only for the
      // field and method lookups.
      Object[] args = s.a(sess, fetched, queued, submitted, flags, scheduled);
      Method method = s.d(7399506329412426694L, key);
      try {
        return (pk) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Forwards a seven-argument call to a field-held target; its packed key comes from the int and
   * the two short parameters, not from the D or BiFunction arguments.
   */
  @Override
  public pk p(int prepared, short promise, D binder, short removed, D completed, D session, BiFunction flags) {
    try {
      // the int and the two shorts together form the lookup key
      long key = (long) prepared << 32 | (long) promise << 48 >>> 32 | (long) removed << 48 >>> 48;
      Object target = s.c(-5187852634703946328L, key).get(this);
      Object[] args = s.a(prepared, promise, binder, removed, completed, session, flags);
      Method method = s.d(-5159277712918760422L, key);
      try {
        return (pk) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Forwards a three-argument call; here the long parameter serves both as the lookup key and as
   * the last argument passed on.
   */
  @Override
  public pk p(D username, Consumer node, long timeoutMs) {
    try {
      Object target = s.c(-3628636231957747699L, timeoutMs).get(this);
      Object[] args = s.a(username, node, timeoutMs);
      Method method = s.d(-3793972345638028889L, timeoutMs);
      try {
        return (pk) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Forwards a six-argument call whose lookup key is packed from the int and the two shorts at
   * their own positions in the parameter list.
   */
  @Override
  public pk p(D token, int callback, short cancelled, D page, short session, Consumer pending) {
    try {
      // the int and the two shorts together form the lookup key
      long key = (long) callback << 32 | (long) cancelled << 48 >>> 32 | (long) session << 48 >>> 48;
      Object target = s.c(-7732104050391273189L, key).get(this);
      Object[] args = s.a(token, callback, cancelled, page, session, pending);
      Method method = s.d(-7873388827461806981L, key);
      try {
        return (pk) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Builds a message from a format string and two parts returned by c, then always throws
   * IllegalStateException; it never returns normally.
   */
  private static void E(int variant) {
    long key = 125201685040L;
    // The handler array is read first because it decides whether the second message part is
    // chosen.
    com.intellij.ide.w.o[] handlers = p();
    String format = c(647616870 + 15034, -647616870 - 26038, (int) key);
    Object[] facts = new Object[2];
    facts[0] = c(647616870 + 15035, 647616870 + (char) -23606, (int) key);
    // When the handler array is non-null, facts[1] is never assigned and stays null when passed to
    // String.format.
    if (handlers == null) {
      switch (variant) {
        case 1:
          facts[1] = c(647616870 + 15037, 647616870 + 18628, (int) key);
          break;
        default:
          facts[1] = c(647616870 + 15036, 647616870 + (char) -32606, (int) key);
          break;
      }
    }
    String message = String.format(format, facts);
    throw new IllegalStateException(message);
  }

  /**
   * Replaces the handler array shared by every instance and by all static methods; the static
   * initialiser calls this with null before anything else, which turns on the handler-null
   * branches.
   */
  public static void p(com.intellij.ide.w.o[] handlers) {
    p.p_2 = handlers;
  }

  /**
   * Returns the shared handler array; callers test it for null to decide which branches run.
   */
  public static com.intellij.ide.w.o[] p() {
    return p.p_2;
  }

  /**
   * Produces the string for an index derived from the first and third arguments, computing it from
   * b on the first request and serving the cached copy from g afterwards. The second argument,
   * XORed with the key, gives the two starting byte seeds.
   */
  private static String c(int from, int to, int key) {
    // The index keeps only the low 16 bits of the combined value, and the same index addresses
    // both b and g, so the two arrays must stay parallel.
    int hash = (from ^ key ^ 3600) & 65535;
    if (g[hash] == null) {
      char[] data = b[hash].toCharArray();
      // mixed is computed before key is reset, because it needs the caller's key value.
      int mixed = to ^ key;
      // key now only collects the table entry picked by the first character
      key = 0;
      // Only the low byte of the first character picks a case, so any character with the same low
      // byte selects the same value, and every case leaves a value between 0 and 255.
      switch (data[0] & 255) {
        case 0:
          key ^= 204;
          break;
        case 1:
          key ^= 184;
          break;
        case 2:
          key ^= 31;
          break;
        case 3:
          key ^= 122;
          break;
        case 4:
          key ^= 174;
          break;
        case 5:
          key ^= 3;
          break;
        case 6:
          key ^= 229;
          break;
        case 7:
          key ^= 141;
          break;
        case 8:
          key ^= 171;
          break;
        case 9:
          key ^= 125;
          break;
        case 10:
          key ^= 182;
          break;
        case 11:
          key ^= 228;
          break;
        case 12:
          key ^= 102;
          break;
        case 13:
          key ^= 150;
          break;
        case 14:
          key ^= 13;
          break;
        case 15:
          key ^= 226;
          break;
        case 16:
          key ^= 135;
          break;
        case 17:
          key ^= 183;
          break;
        case 18:
          key ^= 74;
          break;
        case 19:
          key ^= 16;
          break;
        case 20:
          key ^= 111;
          break;
        case 21:
          key ^= 89;
          break;
        case 22:
          key ^= 232;
          break;
        case 23:
          key ^= 186;
          break;
        case 24:
          key ^= 236;
          break;
        case 25:
          key ^= 45;
          break;
        case 26:
          key ^= 197;
          break;
        case 27:
          key ^= 108;
          break;
        case 28:
          key ^= 245;
          break;
        case 29:
          key ^= 210;
          break;
        case 30:
          key ^= 2;
          break;
        case 31:
          key ^= 241;
          break;
        case 32:
          key ^= 14;
          break;
        case 33:
          key ^= 79;
          break;
        case 34:
          key ^= 159;
          break;
        case 35:
          key ^= 19;
          break;
        case 36:
          key ^= 140;
          break;
        case 37:
          key ^= 96;
          break;
        case 38:
          key ^= 51;
          break;
        case 39:
          key ^= 5;
          break;
        case 40:
          key ^= 147;
          break;
        case 41:
          key ^= 22;
          break;
        case 42:
          key ^= 116;
          break;
        case 43:
          key ^= 138;
          break;
        case 44:
          key ^= 69;
          break;
        case 45:
          key ^= 118;
          break;
        case 46:
          key ^= 93;
          break;
        case 47:
          key ^= 109;
          break;
        case 48:
          key ^= 201;
          break;
        case 49:
          key ^= 158;
          break;
        case 50:
          key ^= 24;
          break;
        case 51:
          key ^= 114;
          break;
        case 52:
          key ^= 172;
          break;
        case 53:
          key ^= 84;
          break;
        case 54:
          key ^= 18;
          break;
        case 55:
          key ^= 250;
          break;
        case 56:
          key ^= 62;
          break;
        case 57:
          key ^= 239;
          break;
        case 58:
          key ^= 247;
          break;
        case 59:
          key ^= 77;
          break;
        case 60:
          key ^= 199;
          break;
        case 61:
          key ^= 246;
          break;
        case 62:
          key ^= 26;
          break;
        case 63:
          key ^= 126;
          break;
        case 64:
          key ^= 95;
          break;
        case 65:
          key ^= 234;
          break;
        case 66:
          key ^= 165;
          break;
        case 67:
          key ^= 64;
          break;
        case 68:
          key ^= 216;
          break;
        case 69:
          key ^= 56;
          break;
        case 70:
          key ^= 166;
          break;
        case 71:
          key ^= 224;
          break;
        case 72:
          key ^= 100;
          break;
        case 73:
          key ^= 58;
          break;
        case 74:
          key ^= 212;
          break;
        case 75:
          key ^= 221;
          break;
        case 76:
          key ^= 148;
          break;
        case 77:
          key ^= 86;
          break;
        case 78:
          key ^= 191;
          break;
        case 79:
          key ^= 215;
          break;
        case 80:
          key ^= 213;
          break;
        case 81:
          key ^= 67;
          break;
        case 82:
          key ^= 192;
          break;
        case 83:
          key ^= 106;
          break;
        case 84:
          key ^= 91;
          break;
        case 85:
          key ^= 103;
          break;
        case 86:
          key ^= 46;
          break;
        case 87:
          key ^= 178;
          break;
        case 88:
          key ^= 200;
          break;
        case 89:
          key ^= 230;
          break;
        case 90:
          key ^= 57;
          break;
        case 91:
          key ^= 61;
          break;
        case 92:
          key ^= 15;
          break;
        case 93:
          key ^= 8;
          break;
        case 94:
          key ^= 160;
          break;
        case 95:
          key ^= 36;
          break;
        case 96:
          key ^= 209;
          break;
        case 97:
          key ^= 59;
          break;
        case 98:
          key ^= 203;
          break;
        case 99:
          key ^= 156;
          break;
        case 100:
          key ^= 233;
          break;
        case 101:
          key ^= 252;
          break;
        case 102:
          key ^= 131;
          break;
        case 103:
          key ^= 194;
          break;
        case 104:
          key ^= 181;
          break;
        case 105:
          key ^= 164;
          break;
        case 106:
          key ^= 40;
          break;
        case 107:
          key ^= 163;
          break;
        case 108:
          key ^= 176;
          break;
        case 109:
          key ^= 113;
          break;
        case 110:
          key ^= 152;
          break;
        case 111:
          key ^= 211;
          break;
        case 112:
          break;
        case 113:
          key ^= 137;
          break;
        case 114:
          key ^= 105;
          break;
        case 115:
          key ^= 240;
          break;
        case 116:
          key ^= 68;
          break;
        case 117:
          key ^= 133;
          break;
        case 118:
          key ^= 214;
          break;
        case 119:
          key ^= 149;
          break;
        case 120:
          key ^= 219;
          break;
        case 121:
          key ^= 80;
          break;
        case 122:
          key ^= 189;
          break;
        case 123:
          key ^= 23;
          break;
        case 124:
          key ^= 134;
          break;
        case 125:
          key ^= 29;
          break;
        case 126:
          key ^= 139;
          break;
        case 127:
          key ^= 193;
          break;
        case 128:
          key ^= 99;
          break;
        case 129:
          key ^= 119;
          break;
        case 130:
          key ^= 85;
          break;
        case 131:
          key ^= 87;
          break;
        case 132:
          key ^= 1;
          break;
        case 133:
          key ^= 227;
          break;
        case 134:
          key ^= 242;
          break;
        case 135:
          key ^= 136;
          break;
        case 136:
          key ^= 112;
          break;
        case 137:
          key ^= 151;
          break;
        case 138:
          key ^= 237;
          break;
        case 139:
          key ^= 185;
          break;
        case 140:
          key ^= 10;
          break;
        case 141:
          key ^= 50;
          break;
        case 142:
          key ^= 73;
          break;
        case 143:
          key ^= 41;
          break;
        case 144:
          key ^= 223;
          break;
        case 145:
          key ^= 92;
          break;
        case 146:
          key ^= 35;
          break;
        case 147:
          key ^= 9;
          break;
        case 148:
          key ^= 188;
          break;
        case 149:
          key ^= 7;
          break;
        case 150:
          key ^= 82;
          break;
        case 151:
          key ^= 34;
          break;
        case 152:
          key ^= 244;
          break;
        case 153:
          key ^= 90;
          break;
        case 154:
          key ^= 235;
          break;
        case 155:
          key ^= 217;
          break;
        case 156:
          key ^= 129;
          break;
        case 157:
          key ^= 120;
          break;
        case 158:
          key ^= 38;
          break;
        case 159:
          key ^= 175;
          break;
        case 160:
          key ^= 115;
          break;
        case 161:
          key ^= 6;
          break;
        case 162:
          key ^= 251;
          break;
        case 163:
          key ^= 169;
          break;
        case 164:
          key ^= 117;
          break;
        case 165:
          key ^= 155;
          break;
        case 166:
          key ^= 146;
          break;
        case 167:
          key ^= 144;
          break;
        case 168:
          key ^= 53;
          break;
        case 169:
          key ^= 98;
          break;
        case 170:
          key ^= 44;
          break;
        case 171:
          key ^= 190;
          break;
        case 172:
          key ^= 33;
          break;
        case 173:
          key ^= 30;
          break;
        case 174:
          key ^= 4;
          break;
        case 175:
          key ^= 65;
          break;
        case 176:
          key ^= 162;
          break;
        case 177:
          key ^= 55;
          break;
        case 178:
          key ^= 70;
          break;
        case 179:
          key ^= 17;
          break;
        case 180:
          key ^= 238;
          break;
        case 181:
          key ^= 43;
          break;
        case 182:
          key ^= 47;
          break;
        case 183:
          key ^= 179;
          break;
        case 184:
          key ^= 37;
          break;
        case 185:
          key ^= 78;
          break;
        case 186:
          key ^= 255;
          break;
        case 187:
          key ^= 101;
          break;
        case 188:
          key ^= 157;
          break;
        case 189:
          key ^= 153;
          break;
        case 190:
          key ^= 128;
          break;
        case 191:
          key ^= 107;
          break;
        case 192:
          key ^= 28;
          break;
        case 193:
          key ^= 49;
          break;
        case 194:
          key ^= 110;
          break;
        case 195:
          key ^= 60;
          break;
        case 196:
          key ^= 97;
          break;
        case 197:
          key ^= 249;
          break;
        case 198:
          key ^= 72;
          break;
        case 199:
          key ^= 220;
          break;
        case 200:
          key ^= 27;
          break;
        case 201:
          key ^= 231;
          break;
        case 202:
          key ^= 12;
          break;
        case 203:
          key ^= 195;
          break;
        case 204:
          key ^= 21;
          break;
        case 205:
          key ^= 76;
          break;
        case 206:
          key ^= 225;
          break;
        case 207:
          key ^= 208;
          break;
        case 208:
          key ^= 48;
          break;
        case 209:
          key ^= 254;
          break;
        case 210:
          key ^= 243;
          break;
        case 211:
          key ^= 206;
          break;
        case 212:
          key ^= 66;
          break;
        case 213:
          key ^= 177;
          break;
        case 214:
          key ^= 83;
          break;
        case 215:
          key ^= 173;
          break;
        case 216:
          key ^= 207;
          break;
        case 217:
          key ^= 180;
          break;
        case 218:
          key ^= 11;
          break;
        case 219:
          key ^= 25;
          break;
        case 220:
          key ^= 52;
          break;
        case 221:
          key ^= 81;
          break;
        case 222:
          key ^= 154;
          break;
        case 223:
          key ^= 161;
          break;
        case 224:
          key ^= 142;
          break;
        case 225:
          key ^= 253;
          break;
        case 226:
          key ^= 39;
          break;
        case 227:
          key ^= 71;
          break;
        case 228:
          key ^= 196;
          break;
        case 229:
          key ^= 42;
          break;
        case 230:
          key ^= 54;
          break;
        case 231:
          key ^= 167;
          break;
        case 232:
          key ^= 143;
          break;
        case 233:
          key ^= 124;
          break;
        case 234:
          key ^= 248;
          break;
        case 235:
          key ^= 130;
          break;
        case 236:
          key ^= 198;
          break;
        case 237:
          key ^= 187;
          break;
        case 238:
          key ^= 121;
          break;
        case 239:
          key ^= 145;
          break;
        case 240:
          key ^= 88;
          break;
        case 241:
          key ^= 170;
          break;
        case 242:
          key ^= 127;
          break;
        case 243:
          key ^= 123;
          break;
        case 244:
          key ^= 63;
          break;
        case 245:
          key ^= 222;
          break;
        case 246:
          key ^= 94;
          break;
        case 247:
          key ^= 20;
          break;
        case 248:
          key ^= 218;
          break;
        case 249:
          key ^= 168;
          break;
        case 250:
          key ^= 104;
          break;
        case 251:
          key ^= 32;
          break;
        case 252:
          key ^= 205;
          break;
        case 253:
          key ^= 202;
          break;
        case 254:
          key ^= 75;
          break;
        default:
          key ^= 132;
          break;
      }
      // Subtraction modulo 256 makes the starting seed a byte. For example, a low byte of 10 with
      // a table value of 20 gives -10, which becomes 246.
      int low = (mixed & 255) - key;
      if (low < 0) {
        low += 256;
      }
      // The second seed comes from bits 8 to 15 of mixed, reduced the same way with the same table
      // value.
      int high = ((mixed & 65535) >>> 8) - key;
      if (high < 0) {
        high += 256;
      }
      // Characters at even positions use the first seed and odd positions the second, so the two
      // seeds evolve independently.
      for (int p=0; p<data.length; p++) {
        if (p % 2 == 0) {
          data[p] = (char) (data[p] ^ low);
          // The seed is rotated right by three bits within one byte and mixed with the character
          // just produced. For example, a seed of 1 rotates to 32 before the XOR, and masking with
          // 255 keeps the seed in byte range.
          low = ((low >>> 3 | low << 5) ^ data[p]) & 255;
        } else {
          data[p] = (char) (data[p] ^ high);
          high = ((high >>> 3 | high << 5) ^ data[p]) & 255;
        }
      }
      // Interning makes repeat requests and equal strings elsewhere share one instance, and the
      // cache write means the derivation runs only while the slot is still null.
      g[hash] = new String(data).intern();
    }
    return g[hash];
  }

  /**
   * Throws the given throwable without wrapping it. Because T is inferred as an unchecked type at
   * each call site, checked exceptions pass through without being declared. The RuntimeException
   * return type lets callers write throw rethrow$(e), so the compiler treats the call as ending
   * the method.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Source entries for c, filled by the static initialiser and indexed by the same slot number as
   * g.
   */
  private static final String[] b;
  /**
   * Lazily filled cache of strings produced by c, one slot for each entry of b; a null slot means
   * that string has not been requested yet.
   */
  private static final String[] g;
  /**
   * Shared handler array read through p() and replaced through p(array); there is no
   * synchronisation around it.
   */
  private static com.intellij.ide.w.o[] p_2;

  static {
    String[] encodedStrings_ = new String[4];
    int count = 0;
    // The shared handler array is reset to null before any string is built, so code running after
    // class initialisation starts from the handler-null branches.
    p(null);
    String content = "";
    int length = content.length();
    int limit = 42;
    int offset = -1;
    int key = 11;
    boolean lastBlock = false;

    while (true) {
      // offset starts at -1 so that this increment moves it past the length character in front of
      // each block; for the first block it lands on 0.
      offset++;
      String piece = content.substring(offset, offset + limit);
      char[] data = piece.toCharArray();
      int p = 0;
      // each character is masked with the block key and a seven-step pattern
      do {
        int mask;
        // The mask cycles with period seven by position within the piece, and every position is
        // also XORed with the current block key.
        switch (p % 7) {
          case 0:
            mask = 58;
            break;
          case 1:
            mask = 26;
            break;
          case 2:
            mask = 14;
            break;
          case 3:
            mask = 80;
            break;
          case 4:
            mask = 43;
            break;
          case 5:
            mask = 67;
            break;
          default:
            mask = 105;
            break;
        }
        data[p] = (char) (data[p] ^ (key ^ mask));
        p++;
      } while (p < data.length);

      // Each piece fills the next slot of the four-entry array, so the number of pieces across
      // both blocks must not exceed four.
      encodedStrings_[count++] = new String(data).intern();
      // After the piece is consumed, offset points at the character that gives the next piece's
      // length, read here as its numeric char value.
      offset += limit;
      if (offset < length) {
        limit = content.charAt(offset);
      } else if (lastBlock) {
        break;
      } else {
        // the second block is read with its own key
        content = "";
        length = content.length();
        // The second block starts with its own first-piece length and its own key, and offset goes
        // back to -1 so the next increment starts the piece at index 0.
        limit = 9;
        offset = -1;
        key = 96;
        lastBlock = true;
      }
    }

    b = encodedStrings_;
    // The cache matches b in size, and every slot starts null so that c computes each string on
    // its first request.
    g = new String[4];
  }

}
