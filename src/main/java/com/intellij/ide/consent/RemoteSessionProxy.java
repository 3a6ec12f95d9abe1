/*
 * Implements ClientContext by forwarding each interface operation to members that ReflectionHelper
 * resolves at run time from a numeric id plus a 64-bit key, so the bodies here mainly fix the
 * order of calls and the arguments passed. Several entry points take that key split into an int
 * and two shorts, pack it back into one long, and derive further keys from it by XOR with
 * constants. openSession and startInBackground each first invoke a resolved method on this, then
 * ask a resolved field for a ReplyFuture, build a session object from the reply, attach two fields
 * of this to it and store it in a field of this. The background path waits for its reply through
 * the application executor and finishes its work on the Swing event thread. Failures of reflected
 * calls surface as the original exception through sneakyThrow.
 */
package com.intellij.ide.consent;

import com.intellij.ide.connection.Channel;
import com.intellij.ide.license.ClientFactory;
import com.intellij.ide.session.license.ReplyFuture;
import com.intellij.ide.license.ReplyResult;
import com.intellij.ide.license.ServiceLocator;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.beans.ConfigItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instance state is the two constructor arguments, one session slot and two collections; the
 * interface methods reach fields only through ReflectionHelper lookups by id.
 */
public final class RemoteSessionProxy implements ClientContext {

  private final ServiceLocator sessionFactory;
  private AbstractRemoteProperty currentSession;
  private final ClientFactory connector;
  /**
   * A plain ArrayList with no synchronization, so adds, removes and iteration from different
   * threads need outside coordination.
   */
  final Collection<ListenerEvent> listeners = new ArrayList<>();
  /**
   * Also an unsynchronized ArrayList, with the same need for outside coordination as listeners.
   */
  final Collection<EventHandler> handlers = new ArrayList<>();
  /**
   * The parameter named connector is the ServiceLocator and goes into sessionFactory, while the
   * ClientFactory goes into the field named connector, so parameter and field names do not line
   * up.
   */
  public RemoteSessionProxy(ServiceLocator connector, ClientFactory factory) {
    this.sessionFactory = connector;
    this.connector = factory;
  }

  /**
   * Packs the three parts into one long, resolves both the target field and the method with it,
   * and returns the CompletableFuture the method yields. Example: keyHigh 1, keyMid 2, keyLow 3
   * give 0x0000000100020003; shifting left by 48 and then unsigned right keeps only the low 16
   * bits of each short, so keyMid -1 contributes 0xFFFF0000 rather than a sign-extended run of
   * ones.
   */
  @Override
  public @NotNull CompletableFuture requestAsync(int keyHigh, short keyMid, short keyLow) {
    try {
      // The three parts form the key by which the reflected members are resolved.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // The argument key differs from the resolving key by a fixed XOR, so the invoked method
      // receives a value distinct from the one used for lookup.
      long argumentKey = key ^ 0x372fa482e01cL;
      Object target = ReflectionHelper.resolveField(-6614597017313675416L, key).get(this);
      Object[] arguments = ReflectionHelper.args(argumentKey);
      Method method = ReflectionHelper.resolveMethod(-6611845583613232676L, key);
      CompletableFuture future;
      try {
        future = (CompletableFuture) method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        // Rethrows the exception raised inside the invoked method rather than the reflection
        // wrapper, so callers see the original type; every reflective call in this class repeats
        // this pattern.
        throw e.getTargetException();
      }
      // The null check runs only when keyLow is negative, that is when bit 15 of the packed key is
      // set.
      if (keyLow < 0 && future == null) {
        Object[] errorArguments = ReflectionHelper.args(0);
        Method errorMethod = ReflectionHelper.resolveMethod(-6614330603786830724L, key);
        try {
          // Invoking with a null target works only for a static method, so the resolved method
          // here must be static.
          errorMethod.invoke(null, errorArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return future;
    } catch (Throwable thrown) {
      // Any Throwable, including checked ones the signature does not declare, leaves unchanged
      // through sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Hands an XOR-derived key, split into three parts, to a method invoked on this, then builds the
   * request text, sends a request through the field read as locator, and installs the returned
   * reply as a ChannelBinding that is wired and started.
   */
  @Override
  public void openSession(final long key, final ConfigItem config) {
    try {
      long resetKey = key ^ 0x7ef6538157L;
      // Splitting mirrors the packing in requestAsync: for resetKey 0x0000000100020003, resetHigh
      // is 1, resetMid 2 and resetLow 3, and a middle or low part of 0xFFFF becomes -1 once cast
      // to short.
      int resetHigh = (int) (resetKey >>> 32);
      int resetMid = (int) (resetKey << 32 >>> 48);
      int resetLow = (int) (resetKey << 48 >>> 48);
      long textKey = key ^ 0x26d99507ee0eL;
      long requestKey = key ^ 0x54307b6f600dL;
      long startKey = key ^ 0x3bacbf04a916L;
      // ConsentChoice.flags() is read once, and the branches below test only whether it is null.
      int[] flags = ConsentChoice.flags();
      Object[] resetArguments = ReflectionHelper.args(resetHigh, (short) resetMid, (short) resetLow);
      Method resetMethod = ReflectionHelper.resolveMethod(1237171772909787620L, key);
      try {
        resetMethod.invoke(this, resetArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object value = config;
      String text;
      // A non-positive key casts config straight to String. A positive key with null flags and
      // null config yields null text without calling anything. Otherwise the resolved method is
      // invoked on config with textKey and its result is cast to String.
      if (key <= 0L) {
        text = (String) value;
      } else if (flags == null && value == null) {
        text = null;
      } else {
        Object[] textArguments = ReflectionHelper.args(textKey);
        Method textMethod = ReflectionHelper.resolveMethod(1236012526971186089L, key);
        try {
          value = textMethod.invoke(value, textArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        text = (String) value;
      }
      // Two fields of this are read before the request: one is the invocation target, the other
      // becomes the third request argument.
      Object locator = ReflectionHelper.resolveField(1236291807804736116L, key).get(this);
      Object configuration = ReflectionHelper.resolveField(1236363092749013452L, key).get(this);
      Object[] noArguments = ReflectionHelper.noArgs();
      Method createMethod = ReflectionHelper.resolveMethod(1237319945531224278L, key);
      Object created;
      try {
        // A static no-argument method supplies the fourth request argument.
        created = createMethod.invoke(null, noArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Arguments are ordered key, text, configuration, created; startInBackground passes null
      // first and the key second to a different resolved method.
      Object[] requestArguments = ReflectionHelper.args(requestKey, text, configuration, created);
      Method requestMethod = ReflectionHelper.resolveMethod(1236039641042259607L, key);
      ReplyFuture reply;
      try {
        reply = (ReplyFuture) requestMethod.invoke(locator, requestArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The binding is stored in a field of this and then read back through the same id for each
      // later step rather than kept in a local, so each step acts on whatever that field holds at
      // the time.
      ChannelBinding binding = new ChannelBinding(this, reply);
      ReflectionHelper.resolveField(1236144006354157703L, key).set(this, binding);
      Object session = ReflectionHelper.resolveField(1236144006354157703L, key).get(this);
      // Each of two members of the stored binding receives one field of this through the same
      // resolved method id, and both attachments happen before the start call below.
      Object firstTarget = ReflectionHelper.resolveField(1235896898253395646L, key).get(session);
      Object[] firstArguments = ReflectionHelper.args(ReflectionHelper.resolveField(1237055589746262921L,
              key).get(this));
      Method firstMethod = ReflectionHelper.resolveMethod(1236222527814964298L, key);
      try {
        firstMethod.invoke(firstTarget, firstArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object sessionAgain = ReflectionHelper.resolveField(1236144006354157703L, key).get(this);
      Object secondTarget = ReflectionHelper.resolveField(1235882267107968828L, key).get(sessionAgain);
      Object[] secondArguments = ReflectionHelper.args(ReflectionHelper.resolveField(1236981214111621081L,
              key).get(this));
      Method secondMethod = ReflectionHelper.resolveMethod(1236222527814964298L, key);
      try {
        secondMethod.invoke(secondTarget, secondArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Starting comes last, after the binding is stored and both attachments are made.
      Object startTarget = ReflectionHelper.resolveField(1236144006354157703L, key).get(this);
      Object[] startArguments = ReflectionHelper.args(startKey);
      Method startMethod = ReflectionHelper.resolveMethod(1235148505548203287L, key);
      try {
        startMethod.invoke(startTarget, startArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static final String[] names; private static final String[] cache;
  @Override
  public void startInBackground(final boolean isUserPresent, final @Nullable long remoteKey, final @Nullable String id) {
    try {
      // As in openSession, the XOR-derived key is split into its high 32 bits, bits 16 to 31 and
      // bits 0 to 15 to form the three arguments.
      long resetKey = remoteKey ^ 0x4c8e57ad31e4L;
      Object[] resetArguments = ReflectionHelper.args((int) (resetKey >>> 32), (short) (int) (resetKey << 32 >>> 48),
              (short) (int) (resetKey << 48 >>> 48));
      Method resetMethod = ReflectionHelper.resolveMethod(-6802654403937228457L, remoteKey);
      try {
        resetMethod.invoke(this, resetArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The Runnable is the single argument of a method invoked on the application executor
      // service, resolved further down with remoteKey.
      ExecutorService executor = AppExecutorUtil.getAppExecutorService();
      Object[] taskArguments = ReflectionHelper.args((Runnable) () -> {
        try {
          // Inside the task the key is a fixed constant rather than remoteKey, so lookups there do
          // not depend on the caller's key.
          long taskKey = 26822754134204L;
          long requestKey = taskKey ^ 0x5e3445890446L;
          Object locator = ReflectionHelper.resolveField(7631955585852717750L, taskKey).get(this);
          Object configuration = ReflectionHelper.resolveField(7632025066306742542L, taskKey).get(this);
          Object[] noArguments = ReflectionHelper.noArgs();
          Method createMethod = ReflectionHelper.resolveMethod(7631842276159162388L, taskKey);
          Object created;
          try {
            created = createMethod.invoke(null, noArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] requestArguments = ReflectionHelper.args(null, requestKey, configuration, created);
          Method requestMethod = ReflectionHelper.resolveMethod(7632123050449946469L, taskKey);
          ReplyFuture reply;
          try {
            reply = (ReplyFuture) requestMethod.invoke(locator, requestArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The wait method is invoked on the reply with 1000 ms, and an exception it throws ends
          // the task through sneakyThrow before anything is posted to the Swing thread.
          Object[] waitArguments = ReflectionHelper.args(1000L, TimeUnit.MILLISECONDS);
          Method waitMethod = ReflectionHelper.resolveMethod(7631833977203405711L, taskKey);
          Object replied;
          try {
            replied = waitMethod.invoke(reply, waitArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The cast throws ClassCastException for any other returned type; null passes the cast
          // and reaches RemoteProperty.
          ReplyResult result = (ReplyResult) replied;
          // UI work is posted with SwingUtilities.invokeLater, so property creation, wiring and
          // showing run on the event dispatch thread.
          SwingUtilities.invokeLater(() -> {
            try {
              long uiKey = 81001814434434L;
              long propertyKey = uiKey ^ 0x32ede9bc7857L;
              long transitionKey = uiKey ^ 0x7d901d7d9beaL;
              long showKey = uiKey ^ 0x45efce2b0087L;
              // RemoteProperty receives this, the reply result, the caller's isUserPresent and id,
              // and a key derived from the fixed UI key.
              final var property = new RemoteProperty(this, result, isUserPresent, id, propertyKey);
              // As in openSession, two fields of this are attached to two members of the new
              // property through one resolved method id.
              Object scope = ReflectionHelper.resolveField(2583535197456671810L, uiKey).get(property);
              Object[] scopeArguments = ReflectionHelper.args(ReflectionHelper.resolveField(2582429271884951925L,
                      uiKey).get(this));
              Method scopeMethod = ReflectionHelper.resolveMethod(2583861028953925302L, uiKey);
              try {
                scopeMethod.invoke(scope, scopeArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object qualifier = ReflectionHelper.resolveField(2583652639784170944L, uiKey).get(property);
              Object[] qualifierArguments = ReflectionHelper.args(ReflectionHelper.resolveField(2582504190447021349L,
                      uiKey).get(this));
              Method qualifierMethod = ReflectionHelper.resolveMethod(2583861028953925302L, uiKey);
              try {
                qualifierMethod.invoke(qualifier, qualifierArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] transitionArguments = ReflectionHelper.args(transitionKey);
              Method transitionMethod = ReflectionHelper.resolveMethod(2583210072053621373L, uiKey);
              try {
                // The transition call precedes the show call, and the property is stored in a
                // field of this only after both succeed, so a failure in either leaves that field
                // unchanged.
                transitionMethod.invoke(property, transitionArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] showArguments = ReflectionHelper.args(showKey);
              Method showMethod = ReflectionHelper.resolveMethod(2583155998735097555L, uiKey);
              try {
                showMethod.invoke(property, showArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              ReflectionHelper.resolveField(2583918639695458939L, uiKey).set(this, property);
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method executeMethod = ReflectionHelper.resolveMethod(-6802561060072534778L, remoteKey);
      try {
        executeMethod.invoke(executor, taskArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * With ConsentChoice.flags() null, returns early when no session is stored, otherwise passes two
   * fields of this to two members of the session. Then, for a non-negative remoteKey, asks the
   * session through a boolean method whether to stop and, if not, invokes the detach method on it.
   * With flags not null, only the sign check and the detach call remain.
   */
  private void disposeSession(final int remoteKey, final short objects, final short result) {
    try {
      long key = (long) remoteKey << 32 | (long) objects << 48 >>> 32 | (long) result << 48 >>> 48;
      long checkKey = key ^ 0x6a6e05213e53L;
      long detachKey = key ^ 0x4468bdd25f59L;
      int[] flags = ConsentChoice.flags();
      // The session is reread from the same field after each group of calls, so a call that
      // replaced or cleared the field is seen by the next step.
      AbstractRemoteProperty session =
              (AbstractRemoteProperty) ReflectionHelper.resolveField(-8038738339166928432L, key).get(this);
      if (flags == null) {
        if (session == null) {
          return;
        }
        Object current = ReflectionHelper.resolveField(-8038738339166928432L, key).get(this);
        Object firstTarget = ReflectionHelper.resolveField(-8038421961581979671L, key).get(current);
        Object[] firstArguments = ReflectionHelper.args(ReflectionHelper.resolveField(-8035011074460794146L,
                key).get(this));
        Method firstMethod = ReflectionHelper.resolveMethod(-8037997405301474874L, key);
        try {
          firstMethod.invoke(firstTarget, firstArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object currentAgain = ReflectionHelper.resolveField(-8038738339166928432L, key).get(this);
        Object secondTarget = ReflectionHelper.resolveField(-8038437008659495317L, key).get(currentAgain);
        Object[] secondArguments = ReflectionHelper.args(ReflectionHelper.resolveField(-8035086240981721458L,
                key).get(this));
        Method secondMethod = ReflectionHelper.resolveMethod(-8037997405301474874L, key);
        try {
          secondMethod.invoke(secondTarget, secondArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        session = (AbstractRemoteProperty) ReflectionHelper.resolveField(-8038738339166928432L, key).get(this);
      }
      // A negative remoteKey, meaning bit 63 of the packed key is set, stops after the member
      // calls and skips both the check and the detach.
      if (remoteKey < 0) {
        return;
      }
      if (flags == null) {
        // checkKey is the sole argument, and the result is unboxed to boolean, so a null return
        // would throw NullPointerException.
        Object[] checkArguments = ReflectionHelper.args(checkKey);
        Method checkMethod = ReflectionHelper.resolveMethod(-8037888921731482252L, key);
        boolean done;
        try {
          done = (Boolean) checkMethod.invoke(session, checkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A true result ends disposal without detaching.
        if (done) {
          return;
        }
        session = (AbstractRemoteProperty) ReflectionHelper.resolveField(-8038738339166928432L, key).get(this);
      }
      Object[] detachArguments = ReflectionHelper.args(detachKey);
      Method detachMethod = ReflectionHelper.resolveMethod(-8037816253670374503L, key);
      try {
        detachMethod.invoke(session, detachArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Forwards the split event key to a method on a field of this, then walks a collection field
   * and, for each element, computes a value through a method invoked on this and passes it to a
   * method on that element.
   */
  @Override
  public void fireEvent(final long key) {
    try {
      long eventKey = key ^ 0x5b5bfe140359L;
      int eventHigh = (int) (eventKey >>> 32);
      int eventMid = (int) (eventKey << 32 >>> 48);
      int eventLow = (int) (eventKey << 48 >>> 48);
      // The target and the method are both resolved with the caller's key, while the method
      // receives the XOR-derived key split into three parts.
      Object target = ReflectionHelper.resolveField(-1508978173814196141L, key).get(this);
      Object[] arguments = ReflectionHelper.args(eventHigh, (short) eventMid, (short) eventLow);
      Method method = ReflectionHelper.resolveMethod(-1512838821867149503L, key);
      try {
        method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((Collection) ReflectionHelper.resolveField(-1509305104993535570L, key).get(this))
              .forEach((Consumer<EventHandler>) handler -> {
        try {
          // Each element gets its value from a separate call with a fixed key unrelated to the
          // caller's key, so the method on this runs once per element.
          long handlerKey = 56663274179161L;
          long valueKey = handlerKey ^ 0x279f10eddbeeL;
          Object[] valueArguments = ReflectionHelper.args((int) (valueKey >>> 32),
                  (short) (int) (valueKey << 32 >>> 48), (short) (int) (valueKey << 48 >>> 48));
          Method valueMethod = ReflectionHelper.resolveMethod(5405106694410695734L, handlerKey);
          Object value;
          try {
            value = valueMethod.invoke(this, valueArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] handlerArguments = ReflectionHelper.args(value);
          Method handlerMethod = ReflectionHelper.resolveMethod(5405025836411036566L, handlerKey);
          try {
            handlerMethod.invoke(handler, handlerArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Invokes a resolved method on this with a derived key, asks the response for a String through a
   * no-argument method, and maps the answer to one of two static ConsentChoice fields: one when
   * the string is null, the other for any non-null string.
   */
  @Override
  public ConsentChoice consent(int keyHigh, short keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long responseKey = key ^ 0x1787e98b6e5eL;
      Object[] arguments = ReflectionHelper.args(responseKey);
      Method method = ReflectionHelper.resolveMethod(-8007206078775693191L, key);
      Object response;
      try {
        // Invoking on this means the resolved method must be declared in this class or a
        // supertype, or reflection rejects the target.
        response = method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] noArguments = ReflectionHelper.noArgs();
      Method choiceMethod = ReflectionHelper.resolveMethod(-8007294492254213576L, key);
      String choice;
      try {
        choice = (String) choiceMethod.invoke(response, noArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Only null is tested; the content of a non-null choice is not examined.
      if (choice == null) {
        return (ConsentChoice) ReflectionHelper.resolveField(-8007180434107235520L, key).get(null);
      }
      return (ConsentChoice) ReflectionHelper.resolveField(-8003123874883656137L, key).get(null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Invokes a method on a field of this with a derived key and returns the Channel it yields; a
   * null Channel with a non-negative key first triggers a static resolved call with argument 1.
   */
  @Override
  public @NotNull Channel conf(final long key) {
    try {
      long channelKey = key ^ 0x2e65b58f6e84L;
      Object target = ReflectionHelper.resolveField(-90286542139511325L, key).get(this);
      Object[] arguments = ReflectionHelper.args(channelKey);
      Method method = ReflectionHelper.resolveMethod(-90132267464947233L, key);
      Channel configuration;
      try {
        configuration = (Channel) method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // key >= 0 means bit 63 is clear; for a negative key a null Channel is returned without that
      // call.
      if (key >= 0L && configuration == null) {
        Object[] errorArguments = ReflectionHelper.args(1);
        Method errorMethod = ReflectionHelper.resolveMethod(-90588159114205449L, key);
        try {
          errorMethod.invoke(null, errorArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return configuration;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a message from strings taken from decryptString: a format, its first argument and, only
   * when ConsentChoice.flags() is null, a second argument chosen by whether errorKind is 1. It
   * then throws IllegalStateException, so it never returns normally.
   */
  private static void throwError(int errorKind) {
    long key = 31810486089845L;
    int[] flags = ConsentChoice.flags();
    // Every decryptString call here passes the same low 32 bits of the fixed key, while the ids
    // and salts are constant arithmetic evaluated at compile time.
    String format = decryptString(-1958316870 - -21675, -1958316870 - -22431, (int) key);
    Object[] formatArguments = new Object[2];
    formatArguments[0] = decryptString(-1958316870 - -21674, -1958316870 - -5859, (int) key);
    if (flags == null) {
      if (errorKind == 1) {
        formatArguments[1] = decryptString(-1958316870 - -21676, 1958316870 - 11042, (int) key);
      } else {
        formatArguments[1] = decryptString(-1958316870 - -21677, 1958316870 - 31324, (int) key);
      }
    }
    final String error = String.format(format, formatArguments);
    throw new IllegalStateException(error);
  }

  /**
   * The ListenerEvent sits between the key parts in the parameter list; the parts are packed as in
   * requestAsync and used only to resolve the field and method, and only the listener is passed
   * on.
   */
  @Override
  public void addTransition(int keyHigh, short keyMid, final ListenerEvent how, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object target = ReflectionHelper.resolveField(-9029748705557296036L, key).get(this);
      Object[] arguments = ReflectionHelper.args(how);
      Method method = ReflectionHelper.resolveMethod(-9029951893622874640L, key);
      try {
        method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Unlike addTransition, the key arrives already packed as one long; only the listener is passed
   * to the resolved method.
   */
  @Override
  public void removeTransition(final ListenerEvent how, long key) {
    try {
      Object target = ReflectionHelper.resolveField(5460478904779539764L, key).get(this);
      Object[] arguments = ReflectionHelper.args(how);
      Method method = ReflectionHelper.resolveMethod(5462719199914838771L, key);
      try {
        method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Resolves a target field and a method with the key and passes the handler as the only argument.
   */
  @Override
  public void addHandler(final EventHandler h, long key) {
    try {
      Object target = ReflectionHelper.resolveField(488312214632322149L, key).get(this);
      Object[] arguments = ReflectionHelper.args(h);
      Method method = ReflectionHelper.resolveMethod(488175461351070105L, key);
      try {
        method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Takes the same int, short, handler, short order as addTransition; the packed key only selects
   * the field and the method.
   */
  @Override
  public void removeHandler(int keyHigh, short keyMid, EventHandler handler, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object target = ReflectionHelper.resolveField(-252899635169644834L, key).get(this);
      Object[] arguments = ReflectionHelper.args(handler);
      Method method = ReflectionHelper.resolveMethod(-255227661768655543L, key);
      try {
        method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the string for a slot, deriving it from names on first use and caching the interned
   * result. The slot is id XOR key XOR a constant, cut to 16 bits, and indexes the four-entry
   * names and cache arrays. The first character's low byte picks a seed from the 256-way switch,
   * with 255 falling to the default.
   */
  private static String decryptString(int id, int salt, int key) {
    final int slot = (id ^ key ^ 0xfffff110) & 0xffff;
    if (cache[slot] == null) {
      final char[] chars = names[slot].toCharArray();
      final int seed = switch (chars[0] & 0xff) {
        case 0:
          yield 0x56;
        case 1:
          yield 0x5f;
        case 2:
          yield 0xc9;
        case 3:
          yield 0xbf;
        case 4:
          yield 0x26;
        case 5:
          yield 0x6a;
        case 6:
          yield 0xd9;
        case 7:
          yield 0x83;
        case 8:
          yield 0xa2;
        case 9:
          yield 0x8f;
        case 10:
          yield 0xca;
        case 11:
          yield 0x66;
        case 12:
          yield 0xde;
        case 13:
          yield 0x33;
        case 14:
          yield 0x5a;
        case 15:
          yield 0xd4;
        case 16:
          yield 0x9f;
        case 17:
          yield 0xe7;
        case 18:
          yield 0xc6;
        case 19:
          yield 0xcc;
        case 20:
          yield 0x44;
        case 21:
          yield 0x7f;
        case 22:
          yield 0x57;
        case 23:
          yield 0xee;
        case 24:
          yield 0x22;
        case 25:
          yield 0x2f;
        case 26:
          yield 0xcb;
        case 27:
          yield 0x6b;
        case 28:
          yield 0x34;
        case 29:
          yield 0xf4;
        case 30:
          yield 0xc5;
        case 31:
          yield 0x40;
        case 32:
          yield 0x4c;
        case 33:
          yield 0x7;
        case 34:
          yield 0x8;
        case 35:
          yield 0xfc;
        case 36:
          yield 0x93;
        case 37:
          yield 0x98;
        case 38:
          yield 0x5e;
        case 39:
          yield 0x65;
        case 40:
          yield 0x3a;
        case 41:
          yield 0xd6;
        case 42:
          yield 0xd5;
        case 43:
          yield 0xea;
        case 44:
          yield 0xb;
        case 45:
          yield 0x16;
        case 46:
          yield 0x95;
        case 47:
          yield 0xda;
        case 48:
          yield 0x5;
        case 49:
          yield 0x8d;
        case 50:
          yield 0x1a;
        case 51:
          yield 0x29;
        case 52:
          yield 0x76;
        case 53:
          yield 0x9b;
        case 54:
          yield 0xd1;
        case 55:
          yield 0xb4;
        case 56:
          yield 0x1f;
        case 57:
          yield 0x59;
        case 58:
          yield 0xb9;
        case 59:
          yield 0xe4;
        case 60:
          yield 0x4e;
        case 61:
          yield 0x74;
        case 62:
          yield 0xd0;
        case 63:
          yield 0x6e;
        case 64:
          yield 0x27;
        case 65:
          yield 0xec;
        case 66:
          yield 0x97;
        case 67:
          yield 0x3c;
        case 68:
          yield 0xba;
        case 69:
          yield 0xe9;
        case 70:
          yield 0x36;
        case 71:
          yield 0xc7;
        case 72:
          yield 0xdd;
        case 73:
          yield 0xf;
        case 74:
          yield 0x4b;
        case 75:
          yield 0x52;
        case 76:
          yield 0x84;
        case 77:
          yield 0xdf;
        case 78:
          yield 0x7a;
        case 79:
          yield 0x3;
        case 80:
          yield 0x25;
        case 81:
          yield 0x5d;
        case 82:
          yield 0x8b;
        case 83:
          yield 0x0;
        case 84:
          yield 0xfe;
        case 85:
          yield 0x9d;
        case 86:
          yield 0x4f;
        case 87:
          yield 0x2a;
        case 88:
          yield 0x92;
        case 89:
          yield 0x80;
        case 90:
          yield 0x1c;
        case 91:
          yield 0x9e;
        case 92:
          yield 0xb6;
        case 93:
          yield 0xd3;
        case 94:
          yield 0x48;
        case 95:
          yield 0x37;
        case 96:
          yield 0x6;
        case 97:
          yield 0xdc;
        case 98:
          yield 0xc2;
        case 99:
          yield 0x94;
        case 100:
          yield 0xa5;
        case 101:
          yield 0xe1;
        case 102:
          yield 0xf3;
        case 103:
          yield 0x55;
        case 104:
          yield 0x15;
        case 105:
          yield 0x85;
        case 106:
          yield 0xe8;
        case 107:
          yield 0x10;
        case 108:
          yield 0x4a;
        case 109:
          yield 0xce;
        case 110:
          yield 0x4;
        case 111:
          yield 0x75;
        case 112:
          yield 0x88;
        case 113:
          yield 0xd2;
        case 114:
          yield 0xb7;
        case 115:
          yield 0x67;
        case 116:
          yield 0x3e;
        case 117:
          yield 0xf1;
        case 118:
          yield 0xfb;
        case 119:
          yield 0x72;
        case 120:
          yield 0x39;
        case 121:
          yield 0x21;
        case 122:
          yield 0xd8;
        case 123:
          yield 0x12;
        case 124:
          yield 0x7b;
        case 125:
          yield 0x47;
        case 126:
          yield 0x1e;
        case 127:
          yield 0x51;
        case 128:
          yield 0xcd;
        case 129:
          yield 0x9;
        case 130:
          yield 0x91;
        case 131:
          yield 0xc;
        case 132:
          yield 0x8e;
        case 133:
          yield 0x1b;
        case 134:
          yield 0x8a;
        case 135:
          yield 0x14;
        case 136:
          yield 0xe0;
        case 137:
          yield 0x87;
        case 138:
          yield 0x7d;
        case 139:
          yield 0x32;
        case 140:
          yield 0x2b;
        case 141:
          yield 0x35;
        case 142:
          yield 0x6d;
        case 143:
          yield 0x2c;
        case 144:
          yield 0xbd;
        case 145:
          yield 0x38;
        case 146:
          yield 0xa7;
        case 147:
          yield 0x90;
        case 148:
          yield 0xaf;
        case 149:
          yield 0xbe;
        case 150:
          yield 0xb1;
        case 151:
          yield 0x23;
        case 152:
          yield 0x42;
        case 153:
          yield 0xf6;
        case 154:
          yield 0x31;
        case 155:
          yield 0xcf;
        case 156:
          yield 0xa9;
        case 157:
          yield 0x46;
        case 158:
          yield 0xe;
        case 159:
          yield 0xb3;
        case 160:
          yield 0x20;
        case 161:
          yield 0xc3;
        case 162:
          yield 0x17;
        case 163:
          yield 0x64;
        case 164:
          yield 0xc1;
        case 165:
          yield 0xad;
        case 166:
          yield 0x70;
        case 167:
          yield 0x89;
        case 168:
          yield 0x30;
        case 169:
          yield 0x9c;
        case 170:
          yield 0x49;
        case 171:
          yield 0x13;
        case 172:
          yield 0xa6;
        case 173:
          yield 0xe5;
        case 174:
          yield 0x50;
        case 175:
          yield 0x99;
        case 176:
          yield 0x5c;
        case 177:
          yield 0x3b;
        case 178:
          yield 0x2;
        case 179:
          yield 0xf7;
        case 180:
          yield 0x60;
        case 181:
          yield 0xae;
        case 182:
          yield 0xb5;
        case 183:
          yield 0xb8;
        case 184:
          yield 0x28;
        case 185:
          yield 0x18;
        case 186:
          yield 0xf9;
        case 187:
          yield 0x4d;
        case 188:
          yield 0xbc;
        case 189:
          yield 0x41;
        case 190:
          yield 0x8c;
        case 191:
          yield 0xe3;
        case 192:
          yield 0x73;
        case 193:
          yield 0x6c;
        case 194:
          yield 0xa8;
        case 195:
          yield 0xef;
        case 196:
          yield 0xbb;
        case 197:
          yield 0xe6;
        case 198:
          yield 0x24;
        case 199:
          yield 0xf2;
        case 200:
          yield 0xeb;
        case 201:
          yield 0x3d;
        case 202:
          yield 0xac;
        case 203:
          yield 0x2e;
        case 204:
          yield 0x45;
        case 205:
          yield 0x54;
        case 206:
          yield 0xa3;
        case 207:
          yield 0x7c;
        case 208:
          yield 0x1;
        case 209:
          yield 0x2d;
        case 210:
          yield 0x9a;
        case 211:
          yield 0x19;
        case 212:
          yield 0xa4;
        case 213:
          yield 0xaa;
        case 214:
          yield 0x78;
        case 215:
          yield 0x77;
        case 216:
          yield 0x86;
        case 217:
          yield 0xf8;
        case 218:
          yield 0xf5;
        case 219:
          yield 0x43;
        case 220:
          yield 0xff;
        case 221:
          yield 0xd;
        case 222:
          yield 0xe2;
        case 223:
          yield 0xa;
        case 224:
          yield 0x63;
        case 225:
          yield 0xc4;
        case 226:
          yield 0xa0;
        case 227:
          yield 0xd7;
        case 228:
          yield 0x53;
        case 229:
          yield 0xdb;
        case 230:
          yield 0x71;
        case 231:
          yield 0x11;
        case 232:
          yield 0x79;
        case 233:
          yield 0x81;
        case 234:
          yield 0xed;
        case 235:
          yield 0xb0;
        case 236:
          yield 0xfd;
        case 237:
          yield 0x68;
        case 238:
          yield 0x1d;
        case 239:
          yield 0x61;
        case 240:
          yield 0x6f;
        case 241:
          yield 0x69;
        case 242:
          yield 0x62;
        case 243:
          yield 0x58;
        case 244:
          yield 0xab;
        case 245:
          yield 0x7e;
        case 246:
          yield 0xb2;
        case 247:
          yield 0xa1;
        case 248:
          yield 0x96;
        case 249:
          yield 0xfa;
        case 250:
          yield 0xf0;
        case 251:
          yield 0xc8;
        case 252:
          yield 0x3f;
        case 253:
          yield 0xc0;
        default:
          yield 0x5b;
        case 254:
          yield 0x82;
      };
      // Two running masks come from salt XOR key: the low byte for even positions and the next
      // byte for odd ones, each reduced by the seed modulo 256. Example: low byte 0x10 and seed
      // 0x20 give -16, corrected to 240.
      final int low = (salt ^ key) & 0xff;
      int evenMask = low - seed;
      if (evenMask < 0) {
        evenMask += 0x100;
      }
      final int high = ((salt ^ key) & 0xffff) >>> 8;
      int oddMask = high - seed;
      if (oddMask < 0) {
        oddMask += 0x100;
      }
      // Each character is XORed with its position's mask, and that mask then becomes itself
      // rotated left by 5 within 8 bits, XOR the resulting character, so later characters depend
      // on earlier output. Example: mask 0x81 rotates to 0x30 before that XOR.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenMask);
          evenMask = ((evenMask << 5) | (evenMask >>> 3)) ^ chars[position];
          evenMask &= 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddMask);
          oddMask = ((oddMask << 5) | (oddMask >>> 3)) ^ chars[position];
          oddMask &= 0xff;
        }
      }
      // Interning makes repeated lookups return the identical String object, and the null check
      // above makes the derivation run once per slot.
      cache[slot] = new String(chars).intern();
    }
    return cache[slot];
  }
  static {
    // Unpacks the string table from two packed sources of length-prefixed chunks.
    String[] decoded = new String[4];
    // Each chunk starts one past its length character, is XORed position by position with 57 XOR a
    // seven-step cycling mask, interned and stored at the next index of decoded.
    int count = 0;
    String packed = "";
    int packedLength = ""
            .length();
    // The first chunk's length is this character's code, 42, rather than a character of the
    // source; later lengths are the characters that follow each chunk.
    char chunkLength = '*';
    int offset = -1;
    boolean lastPart = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      do {
        int mask;
        // The cycle repeats every seven characters; for example position 9 uses case 2.
        switch (position % 7) {
          case 0:
            mask = 5;
            break;
          case 1:
            mask = 61;
            break;
          case 2:
            mask = 112;
            break;
          case 3:
            mask = 121;
            break;
          case 4:
            mask = 85;
            break;
          case 5:
            mask = 12;
            break;
          default:
            mask = 27;
            break;
        }
        chars[position] = (char) (chars[position] ^ (57 ^ mask));
        position++;
      } while (position < chars.length);
      decoded[count++] = new String(chars).intern();
      // If the offset after a chunk is still inside the source, the character there is the next
      // chunk's length. Otherwise the loop stops if the second source is done, or switches to the
      // second source with a first length of 27.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = ""
              .length();
      chunkLength = '\u001b';
      offset = -1;
      lastPart = true;
    }
    names = decoded;
    // cache matches names in size, with one lazily filled entry per unpacked string.
    cache = new String[4];
  }

  /**
   * Casts to the type variable T, which the compiler infers as RuntimeException at each call site,
   * so checked exceptions leave without a throws clause. The declared return type lets callers
   * write throw sneakyThrow(e), which the compiler treats as ending that path even though the
   * method never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
