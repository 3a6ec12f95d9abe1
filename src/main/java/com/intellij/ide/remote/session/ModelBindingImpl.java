/*
 * Keeps, for each BrowserSettings key, the latest value and a list of listener consumers, and
 * builds derived subscriptions on top of those two maps. subscribe registers a consumer and
 * replays the stored value. notifyListeners stores a new value and calls the key's listeners when
 * that value changed. subscribeMapped, subscribeCombined and subscribeBoth chain those calls so
 * that a change on one key is written to another key or handed to a consumer together with the
 * other key's value. Field reads and member calls go through methods and fields that
 * ReflectionHelper resolves from pairs of long ids. Exception messages come from a string table
 * that the static initializer must fill before decodingEvasion reads it.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.connection.ComponentHost;
import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import org.jetbrains.annotations.NotNull;

/**
 * Implements Content with two HashMaps and a host. Each indirect call unwraps
 * InvocationTargetException, so the exception the callee threw reaches the caller instead of the
 * reflection wrapper. Every Throwable then passes through rethrow, so checked exceptions also
 * leave methods that declare none.
 */
public class ModelBindingImpl implements Content {
  /**
   * Set once in the constructor and never reassigned. resolveContext reads it through a field that
   * ReflectionHelper resolves, not through this reference.
   */
  private @NotNull
  final ComponentHost context;

  /**
   * Maps each key to its registered consumers. subscribe puts a CopyOnWriteArrayList here for a
   * key the first time it is used. Its forEach walks a snapshot, so the delivery loop in
   * notifyListeners is not disturbed when a consumer subscribes or unsubscribes during delivery.
   */
  private final Map<BrowserSettings<?>, List<Consumer<?>>> listeners = new HashMap<>();
  /**
   * Holds the last value written for each key. The value is wrapped so that a key whose stored
   * value is null still has a non-null holder, and subscribe replays it. A key that was never
   * written has no holder and gets no replay.
   */
  private final Map<BrowserSettings<?>, ValueHolder<?>> valueHolders = new HashMap<>();


  /**
   * The host must be non-null, and a null host goes to throwFormatted(0), which never returns
   * normally. The packed uid follows the same layout as the other methods that take split key
   * parts.
   */
  public ModelBindingImpl(@NotNull int keyPart, short keyMid, short keyLow, @NotNull ComponentHost host) {
    // The three key parts are packed into one 64-bit id.
    long uid = ((long) keyPart << 32) |
        ((long) keyMid << 48 >>> 32) |
        ((long) keyLow << 48 >>> 48);
    if (host == null) {
      throwFormatted(0);
    }

    // Assigned only after the null check has passed, so a constructed instance always holds a
    // non-null host.
    context = host;
  }

  /**
   * Reads the host field through the resolved field for this uid. When uid is positive and that
   * field is null, it calls a static method with the single argument 1 before returning. A uid of
   * zero or below skips that call and returns the value as read, null included.
   */
  @Override
  public @NotNull
  ComponentHost resolveContext(long uid) {
    try {
      try {
        // The cast needs the resolved field to hold a ComponentHost. Any other type fails here
        // with ClassCastException, which rethrow passes on.
        ComponentHost context = (ComponentHost) ReflectionHelper.findField(2051911960728446392L, uid).get(this);

        if (uid > 0 && context == null) {
          Object[] reportArgs = ReflectionHelper.args(1);
          Method reportMethod = ReflectionHelper.findMethod(2051879343374648018L, uid);
          try {
            // The target is null, so the resolved method must be static. If it throws, its own
            // exception is rethrown on the next lines and the return is never reached.
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        return context;
      } catch (IllegalArgumentException e) {
        // unwrap hands back the same exception, so an IllegalArgumentException from the field
        // access or invoke leaves unchanged.
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }


  /**
   * Adds the consumer to the key's list, creating the list if needed. If a holder exists and uid
   * is not negative, it then pushes the current value to the consumer at once. The consumer is
   * registered before that replay, so it is already in the list when it first hears from the
   * binding. The returned Subscription removes the consumer from the same list.
   */
  @Override
  public Subscription subscribe(BrowserSettings key, Consumer consumer, long uid) {
    try {
      Object result;
      Object listenersMap = ReflectionHelper.findField(-3874014032389583694L, uid).get(this);
      // The factory ignores its argument and returns a new, empty CopyOnWriteArrayList. It goes to
      // the resolved method with the key, and that method's result is used below as the key's
      // consumer list.
      Object[] computeArgs = ReflectionHelper.args(key, (Function<BrowserSettings, List>) settings -> new CopyOnWriteArrayList<>());
      Method computeMethod = ReflectionHelper.findMethod(-3873175266852368948L, uid);

      try {
        result = computeMethod.invoke(listenersMap, computeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The returned Subscription captures this list object, so unsubscribing removes the consumer
      // from this exact list, whatever the map holds later.
      List consumers = (List) result;
      Object[] addArgs = ReflectionHelper.args(consumer);
      Method addMethod = ReflectionHelper.findMethod(-4008316189686157670L, uid);
      try {
        // The consumer is added without any duplicate check of its own. Subscribing the same
        // consumer twice therefore puts it in the list twice, and each notification reaches it
        // twice.
        addMethod.invoke(consumers, addArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object holdersMap = ReflectionHelper.findField(-3873258590530575591L, uid).get(this);
      Object[] lookupArgs = ReflectionHelper.args(key);
      Method lookupMethod = ReflectionHelper.findMethod(-3998347185776332421L, uid);

      try {
        result = lookupMethod.invoke(holdersMap, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // A null holder here means notifyListeners was never called for this key, so there is
      // nothing to replay.
      ValueHolder<Object> holder = (ValueHolder<Object>) result;
      try {
        // Replay needs both a holder and a uid of zero or above. A negative uid registers the
        // consumer without sending it the current value.
        if (uid >= 0L && holder != null) {
          // Reads the stored value out of the holder through a resolved field and delivers it as
          // the single argument to the consumer.
          Object[] acceptArgs = ReflectionHelper.args(ReflectionHelper.findField(-3873366505905535251L, uid).get(holder));
          Method acceptMethod = ReflectionHelper.findMethod(-3983178041946592296L, uid);

          try {
            acceptMethod.invoke(consumer, acceptArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      // The uid passed to removeListener is fixed rather than taken from the caller. Each call of
      // the returned Subscription makes one more removal attempt on the captured list.
      return () -> removeListener(consumers, consumer, 67281629354068L);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }


  /**
   * Subscribes to both keys. Whenever either key fires, it reads the other key's current value and
   * gives the consumer a Pair whose first slot always holds the first key's value and whose second
   * slot holds the second's. Both inner subscriptions get the packed uid XORed with a fixed mask.
   * The returned Subscription disposes them in the order they were made.
   */
  @Override
  public Subscription subscribeBoth(BrowserSettings first, int keyPart, short keyMid, BrowserSettings second, short keyLow, Consumer consumer) {
    try {
      // keyPart fills the top 32 bits, and shifting out then back in keeps only the low 16 bits of
      // each short. For example, keyPart 0x12345678, keyMid 1 and keyLow -1 give
      // 0x123456780001FFFF. The sign of keyLow does not spread upward because of the unsigned
      // shift.
      long uid = ((long) keyPart << 32) |
          ((long) keyMid << 48 >>> 32) |
          ((long) keyLow << 48 >>> 48);

      long subscribeUid = uid ^ 0x72c7a11a5916L;
      // v is the new value of the first key. The second key's value is read when the callback
      // runs, not captured when subscribing, so it reflects the latest write.
      Consumer onFirst = v -> {
        try {
          long lambdaUid = 28836715934155L;
          // The arguments come in readValue's (long, BrowserSettings) order and are invoked on
          // this. The long is the lambda's own constant XORed with a mask, not the caller's uid.
          Object[] readArgs = ReflectionHelper.args(lambdaUid ^ 0x22d04147a12cL, second);
          Method readMethod = ReflectionHelper.findMethod(-5744704327870942393L, lambdaUid);
          Object other;
          try {
            other = readMethod.invoke(this, readArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The new first-key value goes first in the Pair, matching the slot order onSecond keeps
          // below.
          Object[] acceptArgs = ReflectionHelper.args(new Pair(v, other));
          Method acceptMethod = ReflectionHelper.findMethod(-5745820107697794270L, lambdaUid);
          try {
            acceptMethod.invoke(consumer, acceptArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };
      // Mirrors onFirst. Here v is the second key's new value and the first key is read, and the
      // Pair is built as (other, v), so the slot order stays the same whichever key fired.
      Consumer onSecond = v -> {
        try {
          long lambdaUid = 127036698987964L;
          Object[] readArgs = ReflectionHelper.args(lambdaUid ^ 0x4b605a231d5bL, first);
          Method readMethod = ReflectionHelper.findMethod(878725748645351216L, lambdaUid);
          Object other;
          try {
            other = readMethod.invoke(this, readArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] acceptArgs = ReflectionHelper.args(new Pair(other, v));
          Method acceptMethod = ReflectionHelper.findMethod(879845414189461333L, lambdaUid);
          try {
            acceptMethod.invoke(consumer, acceptArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };

      // The arguments follow subscribe's (key, consumer, uid) order, and the call is made on this,
      // so onFirst joins the first key's listener list.
      Object[] firstArgs = ReflectionHelper.args(first, onFirst, subscribeUid);
      Method firstMethod = ReflectionHelper.findMethod(-7952419752391069745L, uid);
      Subscription firstSubscription;
      try {
        firstSubscription = (Subscription) firstMethod.invoke(this, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The same resolved method and ids as the first registration are reused, this time for the
      // second key with onSecond.
      Object[] secondArgs = ReflectionHelper.args(second, onSecond, subscribeUid);
      Method secondMethod = ReflectionHelper.findMethod(-7952419752391069745L, uid);
      Subscription secondSubscription;
      try {
        secondSubscription = (Subscription) secondMethod.invoke(this, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Disposes in creation order. If disposing the first subscription throws, the exception
      // propagates and the second is not disposed.
      return () -> {
        try {
          dispose(firstSubscription, -65740239433904631L, 112258442329094L);
          dispose(secondSubscription, -65740239433904631L, 112258442329094L);
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Stores value as the new holder for key before any comparison, so the map always ends up with
   * this value. On the path where BrowserSettings.flag() returns 0, it compares the previous
   * stored value with the new one through a static method and stops when they are equal. Otherwise
   * it calls every listener registered for the key, in list order.
   */
  @Override
  public void notifyListeners(long uid, BrowserSettings key, Object value) {
    try {
      int flag = BrowserSettings.flag();
      Object holdersMap = ReflectionHelper.findField(-5689941624468760529L, uid).get(this);
      // A new ValueHolder wraps value, even a null one. The put's result is the holder it
      // replaced, which is null the first time a key is written.
      Object[] putArgs = ReflectionHelper.args(key, new ValueHolder(value));
      Method putMethod = ReflectionHelper.findMethod(-5499284946245549785L, uid);

      Object valueHolder;
      try {
        valueHolder = putMethod.invoke(holdersMap, putArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      try {
        ValueHolder v = (ValueHolder) valueHolder;
        Object targets = v;
        if (flag == 0) {
          boolean unchanged = false;
          // With no previous holder, unchanged stays false, so the first write for a key always
          // reaches its listeners. For example, writing "a", then "a", then "b" notifies on the
          // first and third calls only.
          if (v != null) {
            Object previous = ReflectionHelper.findField(-5689974566772818469L, uid).get(v);

            Object[] compareArgs = ReflectionHelper.args(previous, value);
            Method compareMethod = ReflectionHelper.findMethod(-5505890750981143987L, uid);

            try {
              // The static method gets (previous, value) in that order. Its Boolean result is
              // unboxed, so it must not return null.
              unchanged = (Boolean) compareMethod.invoke(null, compareArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          // Nothing to notify when the stored value did not change.
          if (unchanged) {
            return;
          }

          Object listenersMap = ReflectionHelper.findField(-5689573365322401916L, uid).get(this);
          // The resolved no-argument static method supplies the default for the lookup below,
          // which is what gets iterated when no consumer list exists for the key.
          Object[] defaultArgs = ReflectionHelper.noArgs();
          Method defaultMethod = ReflectionHelper.findMethod(-5509305261325812501L, uid);

          Object defaultValue;
          try {
            defaultValue = defaultMethod.invoke(null, defaultArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          // The lookup takes the key and that default and is invoked on the listeners map. Its
          // result is then iterated as the list of consumers.
          Object[] lookupArgs = ReflectionHelper.args(key, defaultValue);
          Method lookupMethod = ReflectionHelper.findMethod(-5689760063196721345L, uid);

          try {
            targets = lookupMethod.invoke(listenersMap, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }


        List<Consumer> listeners = (List<Consumer>) targets;
        // Each consumer receives the same value object. An exception from one consumer escapes
        // through notifyListener and forEach, so the consumers after it in the list are not called
        // for this write.
        listeners.forEach(c -> notifyListener(c, value));
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Looks up the key's holder and passes it, possibly null, to a static wrapping method. The
   * wrapped result is mapped through ValueHolder::getValue, and null is given as the fallback
   * argument of the last call. Whatever that last call returns is the result.
   */
  @Override
  public Object readValue(long uid, BrowserSettings key) {
    try {
      Object result;
      Object holdersMap = ReflectionHelper.findField(1434711661598816975L, uid).get(this);
      Object[] lookupArgs = ReflectionHelper.args(key);
      Method lookupMethod = ReflectionHelper.findMethod(1249028827537647789L, uid);

      try {
        result = lookupMethod.invoke(holdersMap, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ValueHolder holder = (ValueHolder) result;
      Object[] wrapArgs = ReflectionHelper.args(holder);
      Method wrapMethod = ReflectionHelper.findMethod(1260281981200931937L, uid);

      try {
        result = wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object opt = result;
      // The mapping function reads the value out of a holder and is applied to the wrapped lookup
      // result from the previous call.
      Object[] mapArgs = ReflectionHelper.args((Function<ValueHolder<Object>, Object>) ValueHolder::getValue);
      Method mapMethod = ReflectionHelper.findMethod(1260350082724848622L, uid);

      try {
        result = mapMethod.invoke(opt, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      opt = result;
      // The fallback argument passed to the final call is null.
      Object[] fallbackArgs = ReflectionHelper.args(null);
      Method fallbackMethod = ReflectionHelper.findMethod(1434434641611245817L, uid);
      try {
        result = fallbackMethod.invoke(opt, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }


  /**
   * Subscribes to source. Each value source delivers goes through mapper, and the result is
   * written to target through the same path as notifyListeners. target's listeners therefore see
   * mapped values, and the change check there skips writes whose mapped result equals the stored
   * one. The inner subscription is returned as it is, so disposing it stops the mapping.
   */
  @Override
  public Subscription subscribeMapped(int keyPart, BrowserSettings target, BrowserSettings source, Function mapper, short keyMid, short keyLow) {
    try {
      // The same split-key packing as in subscribeBoth. Bits 16 to 31 come from keyMid and bits 0
      // to 15 from keyLow.
      long uid = ((long) keyPart << 32) | ((long) keyMid << 48 >>> 32) | ((long) keyLow << 48 >>> 48);
      long subscribeUid = uid ^ 0x68AAB0BFAB73L;
      Object[] subscribeArgs = ReflectionHelper.args(source, (Consumer<Object>) v -> {
        try {
          long lambdaUid = 78963049501599L;
          long writeUid = lambdaUid ^ 0x25A1CF97A198L;
          // The mapper receives exactly the value that source delivered, including a replayed
          // initial value.
          Object[] mapArgs = ReflectionHelper.args(v);
          Method mapMethod = ReflectionHelper.findMethod(1326367790996132398L, lambdaUid);
          Object mappedValue;
          try {
            mappedValue = mapMethod.invoke(mapper, mapArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The arguments follow notifyListeners' (long, BrowserSettings, Object) order, so the
          // mapped result becomes target's stored value and is sent to target's listeners.
          Object[] writeArgs = ReflectionHelper.args(writeUid, target, mappedValue);
          Method writeMethod = ReflectionHelper.findMethod(1366681969097143895L, lambdaUid);

          try {
            writeMethod.invoke(this, writeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, subscribeUid);

      Method subscribeMethod = ReflectionHelper.findMethod(7189519837709458858L, uid);

      try {
        return (Subscription) subscribeMethod.invoke(this, subscribeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Keeps target equal to combiner(first value, second value). A change on either input reads the
   * other input's current value, combines them and writes the result to target. For example, with
   * first 2, second 3 and addition as the combiner, setting first to 5 reads 3 and writes 8 to
   * target. Setting second to 1 afterwards reads 5 and writes 6.
   */
  @Override
  public Subscription subscribeCombined(int keyPart, short keyMid, BrowserSettings target, short keyLow,
                                        BrowserSettings first, BrowserSettings second, BiFunction combiner) {
    try {
      long uid = ((long) keyPart << 32) |
          ((long) keyMid << 48 >>> 32) |
          ((long) keyLow << 48 >>> 48);
      long subscribeUid = uid ^ 0x7511666e75a5L;

      Consumer onFirst = v -> {
        try {
          long lambdaUid = 58597857980617L;
          // Both uids for the read and the write come from the lambda's constant, each XORed with
          // its own mask, independent of the caller's key parts.
          long readUid = lambdaUid ^ 0xda133f0602eL;
          long writeUid = lambdaUid ^ 0x573bab91c2ceL;
          Object[] readArgs = ReflectionHelper.args(readUid, second);
          Method readMethod = ReflectionHelper.findMethod(8161818474523243077L, lambdaUid);
          Object other;
          try {
            other = readMethod.invoke(this, readArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The new first-key value is the combiner's first argument.
          Object[] combineArgs = ReflectionHelper.args(v, other);
          Method combineMethod = ReflectionHelper.findMethod(8342429424069207929L, lambdaUid);
          Object mappedObject;
          try {
            mappedObject = combineMethod.invoke(combiner, combineArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The combined result is written to target. An equal result is stored but not sent out
          // again, under notifyListeners' check.
          Object[] writeArgs = ReflectionHelper.args(writeUid, target, mappedObject);
          Method writeMethod = ReflectionHelper.findMethod(8187857040672101633L, lambdaUid);
          try {
            writeMethod.invoke(this, writeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };
      Consumer onSecond = v -> {
        try {
          long lambdaUid = 55553643157255L;
          long readUid = lambdaUid ^ 0xa6cc45887e0L;
          long writeUid = lambdaUid ^ 0x50f65c392500L;
          Object[] readArgs = ReflectionHelper.args(readUid, first);
          Method readMethod = ReflectionHelper.findMethod(-7599088363168770677L, lambdaUid);
          Object other;
          try {
            other = readMethod.invoke(this, readArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // (other, v) keeps the first key's value in the combiner's first parameter even though
          // the second key fired.
          Object[] combineArgs = ReflectionHelper.args(other, v);
          Method combineMethod = ReflectionHelper.findMethod(-7779892964460756809L, lambdaUid);
          Object mappedObject;
          try {
            mappedObject = combineMethod.invoke(combiner, combineArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] writeArgs = ReflectionHelper.args(writeUid, target, mappedObject);
          Method writeMethod = ReflectionHelper.findMethod(-7606831193260428593L, lambdaUid);
          try {
            writeMethod.invoke(this, writeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };

      Subscription result;

      // The arguments follow subscribe's parameter order, and both registrations resolve the same
      // method and ids.
      Object[] firstArgs = ReflectionHelper.args(first, onFirst, subscribeUid);
      Method firstMethod = ReflectionHelper.findMethod(-4823263354269596804L, uid);
      try {
        result = (Subscription) firstMethod.invoke(this, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Subscription firstSubscription = result;

      Object[] secondArgs = ReflectionHelper.args(second, onSecond, subscribeUid);
      Method secondMethod = ReflectionHelper.findMethod(-4823263354269596804L, uid);
      try {
        result = (Subscription) secondMethod.invoke(this, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Subscription secondSubscription = result;
      // Disposal runs first, then second. An exception from the first dispose leaves the second
      // subscription registered.
      return () -> {
        try {
          dispose(firstSubscription, 1623908775627466646L, 105475797292441L);
          dispose(secondSubscription, 1623908775627466646L, 105475797292441L);
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };
    } catch (Throwable t) {
      throw rethrow(t);
    }

  }

  /**
   * Calls the resolved no-argument method on the given subscription. The method is chosen by the
   * caller's id pair, and any exception from the disposal reaches the caller unwrapped.
   */
  private static void dispose(Subscription subscription, long methodId, long uid) {
    try {
      Object[] disposeArgs = ReflectionHelper.noArgs();
      Method disposeMethod = ReflectionHelper.findMethod(methodId, uid);
      try {
        disposeMethod.invoke(subscription, disposeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Invokes the resolved method on the captured list with the consumer as its only argument. The
   * list and the consumer are those fixed when the subscription was made.
   */
  private static void removeListener(List consumers, Consumer consumer, long uid) {
    try {
      Object[] removeArgs = ReflectionHelper.args(consumer);
      Method removeMethod = ReflectionHelper.findMethod(1878919950665929771L, uid);

      try {
        removeMethod.invoke(consumers, removeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Delivers one value to one consumer, with fixed ids for the method lookup. An exception the
   * consumer throws escapes unchanged to the loop in notifyListeners.
   */
  private static void notifyListener(Consumer consumer, Object newState) {
    try {
      Object[] acceptArgs = ReflectionHelper.args(newState);
      Method acceptMethod = ReflectionHelper.findMethod(3878870740648908468L, 36658105627741L);
      try {
        acceptMethod.invoke(consumer, acceptArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds a message with String.format and throws it, so it never returns normally. Index 1 ends
   * in IllegalStateException and every other index in IllegalArgumentException. On the path where
   * the flag is 0, index 1 formats with two arguments and other indexes with three. The format and
   * its arguments are all fetched from decodingEvasion.
   */
  private static void throwFormatted(int index) {
    String format;
    int length;
    Object[] formatArgs;

    long salt = 103944198347973L;
    int flag = BrowserSettings.flag();

    switch (index) {
      case 1:
        // The format string is picked by index. (int) salt passes only the low 32 bits of the long
        // salt, and every decodingEvasion call in this method uses that same truncated value.
        format = decodingEvasion(-1694735100 + -(char) -1259, 1694866170 - (char) -22210, (int) salt);
        break;
      default:
        format = decodingEvasion(-1694735100 + -(char) -1258, -1694866170 - -(char) -17911, (int) salt);
    }

    // On the flag-0 path, the array length matches the slots filled below: 0 and 1 for index 1,
    // and 0, 1 and 2 for any other index.
    if (flag != 0) {
      length = index;
    } else {
      switch (index) {
        case 1:
          length = 2;
          break;
        default:
          length = 3;
      }
    }

    // Slots that are never assigned stay null, and String.format renders a null argument as the
    // text null.
    formatArgs = new Object[length];

    if (flag == 0) {
      switch (index) {
        case 1:
          formatArgs[0] = decodingEvasion(-1694735100 + -(char) -1257, 1694866170 - (char) -19713, (int) salt);
          break;
        default:
          formatArgs[0] = decodingEvasion(-1694735100 + -(char) -1256, 1694866170 - (char) -14023, (int) salt);
      }
    }

    switch (index) {
      case 1:
        formatArgs[1] = decodingEvasion(-1694735100 + -(char) -1255, -1694866170 - -(char) -3524, (int) salt);
        break;
      default:
        formatArgs[1] = decodingEvasion(-1694735100 + -(char) -1254, 1694866170 - (char) -4800, (int) salt);
        if (flag != 0) {
          formatArgs[1] = decodingEvasion(-1694735100 + -(char) -1255, -1694866170 - -(char) -3524, (int) salt);
        }
    }

    switch (index) {
      case 1:
        break;
      default:
        formatArgs[2] = decodingEvasion(-1694735100 + -(char) -1252, -1694866170 - -(char) -20610, (int) salt);
        break;
    }

    // The message is formatted once and used only as the text of the exception thrown next.
    String value = String.format(format, formatArgs);

    switch (index) {
      case 1:
        throw new IllegalStateException(value);

      default:
        throw new IllegalArgumentException(value);
    }
  }

  /**
   * The static initializer sets this to a new array of four nulls. The setter and getter store and
   * hand out the same array reference, so a caller that changes the returned array changes this
   * field.
   */
  private static String[] strings;

  public static void setStrings(String[] s) {
    strings = s;
  }


  public static String[] getStrings() {
    return strings;
  }


  /**
   * Returns its argument unchanged. Callers write throw unwrap(e), so the caught exception is
   * rethrown as the same object.
   */
  private static IllegalArgumentException unwrap(IllegalArgumentException e) {
    return e;
  }

  // Rethrows any throwable unchanged, checked or not.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original object is thrown as it is. The
    // RuntimeException return type only lets callers write throw rethrow(t) so that the compiler
    // sees a statement that cannot complete normally.
    throw (T) thrown;
  }

  /**
   * Holds the seven strings the static initializer produces, each already unmasked once.
   * decodingEvasion reads entries from here by index.
   */
  private static final String[] encodedStrings;
  /**
   * Caches the results of decodingEvasion by the same index as encodedStrings. A null entry means
   * that slot has not been decoded yet.
   */
  private static final String[] decodedStrings;

  // Each source holds length-prefixed segments, XOR-masked with a per-source seed.
  static {
    // Collects one string per segment. count is the next free slot and grows by one for each
    // segment across both sources.
    String[] decoded = new String[7];
    int count = 0;
    setStrings(new String[4]);
    String source = "";
    int sourceLength = "".length();
    // The first segment length comes from this char constant. Each later length is the char stored
    // just before its segment.
    char segmentLength = '>';
    int position = -1;
    int seed = 125;
    boolean lastSource = false;
    while (true) {
      // The increment steps over the length char, so the segment starts at the character that
      // follows it.
      position++;
      char[] chars = source.substring(position, position + segmentLength).toCharArray();
      int i = 0;
      do {
        int mask;
        // The mask repeats every seven characters, and each character is XORed with seed ^ mask.
        // For example, with seed 125, position 8 takes case 1, so mask is 64 and the key is 125 ^
        // 64, which is 61.
        switch (i % 7) {
          case 0:
            mask = 23;
            break;
          case 1:
            mask = 64;
            break;
          case 2:
            mask = 54;
            break;
          case 3:
            mask = 99;
            break;
          case 4:
            mask = 94;
            break;
          case 5:
            mask = 13;
            break;
          default:
            mask = 94;
            break;
        }
        chars[i] = (char) (chars[i] ^ (seed ^ mask));
        i++;
      } while (i < chars.length);
      // Interning lets equal decoded strings share one instance.
      decoded[count++] = new String(chars).intern();
      // After a segment, position moves past it. If characters remain, the char there becomes the
      // next segment's length and the loop goes on in the same source.
      if ((position += segmentLength) < sourceLength) {
        segmentLength = source.charAt(position);
        continue;
      }
      // The loop ends only after the second source has been used up.
      if (lastSource) {
        break;
      }
      // Switches to the second source with its own starting length and seed. position is reset to
      // -1 so that the increment at the top of the loop lands on index 0.
      lastSource = true;
      source = "";
      sourceLength = "".length();
      segmentLength = '\t';
      position = -1;
      seed = 56;
    }
    encodedStrings = decoded;
    // All entries start null and are filled on first request by decodingEvasion.
    decodedStrings = new String[7];
  }

  /**
   * The first call for an index decodes that index's string and caches it, and later calls return
   * the cached instance. Two byte keys are derived from mixKey ^ salt minus a table offset chosen
   * by the string's first char. Characters at even positions use one key and those at odd
   * positions the other, and each key is updated after every character from the character just
   * produced.
   */
  private static String decodingEvasion(int id, int mixKey, int salt) {
    // Masking keeps 16 bits, but the tables have seven entries, so only id and salt combinations
    // that give 0 to 6 are usable. Any other result throws ArrayIndexOutOfBoundsException.
    int index = (id ^ salt ^ 0xffffb52b) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      // Only the low byte of the first encoded char picks the offset, and that char is itself
      // decoded in the loop like the rest.
      int lead = chars[0] & 0xff;


      int offset, tableValue;
      // Each lead byte from 0 to 254 maps to a fixed offset, and the default branch covers 255.
      switch (lead) {
        case 0:
          tableValue = 3;
          break;
        case 1:
          tableValue = 127;
          break;
        case 2:
          tableValue = 218;
          break;
        case 3:
          tableValue = 66;
          break;
        case 4:
          tableValue = 21;
          break;
        case 5:
          tableValue = 121;
          break;
        case 6:
          tableValue = 120;
          break;
        case 7:
          tableValue = 99;
          break;
        case 8:
          tableValue = 115;
          break;
        case 9:
          tableValue = 36;
          break;
        case 10:
          tableValue = 222;
          break;
        case 11:
          tableValue = 211;
          break;
        case 12:
          tableValue = 124;
          break;
        case 13:
          tableValue = 232;
          break;
        case 14:
          tableValue = 160;
          break;
        case 15:
          tableValue = 81;
          break;
        case 16:
          tableValue = 241;
          break;
        case 17:
          tableValue = 204;
          break;
        case 18:
          tableValue = 125;
          break;
        case 19:
          tableValue = 71;
          break;
        case 20:
          tableValue = 103;
          break;
        case 21:
          tableValue = 214;
          break;
        case 22:
          tableValue = 110;
          break;
        case 23:
          tableValue = 80;
          break;
        case 24:
          tableValue = 150;
          break;
        case 25:
          tableValue = 51;
          break;
        case 26:
          tableValue = 155;
          break;
        case 27:
          tableValue = 217;
          break;
        case 28:
          tableValue = 247;
          break;
        case 29:
          tableValue = 243;
          break;
        case 30:
          tableValue = 250;
          break;
        case 31:
          tableValue = 69;
          break;
        case 32:
          tableValue = 73;
          break;
        case 33:
          tableValue = 19;
          break;
        case 34:
          tableValue = 197;
          break;
        case 35:
          tableValue = 93;
          break;
        case 36:
          tableValue = 191;
          break;
        case 37:
          tableValue = 61;
          break;
        case 38:
          tableValue = 253;
          break;
        case 39:
          tableValue = 117;
          break;
        case 40:
          tableValue = 186;
          break;
        case 41:
          tableValue = 14;
          break;
        case 42:
          tableValue = 205;
          break;
        case 43:
          tableValue = 148;
          break;
        case 44:
          tableValue = 6;
          break;
        case 45:
          tableValue = 76;
          break;
        case 46:
          tableValue = 123;
          break;
        case 47:
          tableValue = 22;
          break;
        case 48:
          tableValue = 47;
          break;
        case 49:
          tableValue = 8;
          break;
        case 50:
          tableValue = 7;
          break;
        case 51:
          tableValue = 208;
          break;
        case 52:
          tableValue = 152;
          break;
        case 53:
          tableValue = 239;
          break;
        case 54:
          tableValue = 249;
          break;
        case 55:
          tableValue = 132;
          break;
        case 56:
          tableValue = 203;
          break;
        case 57:
          tableValue = 50;
          break;
        case 58:
          tableValue = 83;
          break;
        case 59:
          tableValue = 104;
          break;
        case 60:
          tableValue = 20;
          break;
        case 61:
          tableValue = 244;
          break;
        case 62:
          tableValue = 101;
          break;
        case 63:
          tableValue = 25;
          break;
        case 64:
          tableValue = 32;
          break;
        case 65:
          tableValue = 13;
          break;
        case 66:
          tableValue = 74;
          break;
        case 67:
          tableValue = 188;
          break;
        case 68:
          tableValue = 54;
          break;
        case 69:
          tableValue = 79;
          break;
        case 70:
          tableValue = 4;
          break;
        case 71:
          tableValue = 193;
          break;
        case 72:
          tableValue = 122;
          break;
        case 73:
          tableValue = 63;
          break;
        case 74:
          tableValue = 159;
          break;
        case 75:
          tableValue = 254;
          break;
        case 76:
          tableValue = 128;
          break;
        case 77:
          tableValue = 172;
          break;
        case 78:
          tableValue = 45;
          break;
        case 79:
          tableValue = 33;
          break;
        case 80:
          tableValue = 242;
          break;
        case 81:
          tableValue = 147;
          break;
        case 82:
          tableValue = 39;
          break;
        case 83:
          tableValue = 118;
          break;
        case 84:
          tableValue = 161;
          break;
        case 85:
          tableValue = 227;
          break;
        case 86:
          tableValue = 30;
          break;
        case 87:
          tableValue = 200;
          break;
        case 88:
          tableValue = 35;
          break;
        case 89:
          tableValue = 116;
          break;
        case 90:
          tableValue = 89;
          break;
        case 91:
          tableValue = 55;
          break;
        case 92:
          tableValue = 216;
          break;
        case 93:
          tableValue = 235;
          break;
        case 94:
          tableValue = 97;
          break;
        case 95:
          tableValue = 251;
          break;
        case 96:
          tableValue = 134;
          break;
        case 97:
          tableValue = 24;
          break;
        case 98:
          tableValue = 229;
          break;
        case 99:
          tableValue = 169;
          break;
        case 100:
          tableValue = 139;
          break;
        case 101:
          tableValue = 177;
          break;
        case 102:
          tableValue = 238;
          break;
        case 103:
          tableValue = 18;
          break;
        case 104:
          tableValue = 240;
          break;
        case 105:
          tableValue = 136;
          break;
        case 106:
          tableValue = 27;
          break;
        case 107:
          tableValue = 102;
          break;
        case 108:
          tableValue = 221;
          break;
        case 109:
          tableValue = 156;
          break;
        case 110:
          tableValue = 53;
          break;
        case 111:
          tableValue = 187;
          break;
        case 112:
          tableValue = 108;
          break;
        case 113:
          tableValue = 236;
          break;
        case 114:
          tableValue = 11;
          break;
        case 115:
          tableValue = 173;
          break;
        case 116:
          tableValue = 206;
          break;
        case 117:
          tableValue = 40;
          break;
        case 118:
          tableValue = 178;
          break;
        case 119:
          tableValue = 252;
          break;
        case 120:
          tableValue = 213;
          break;
        case 121:
          tableValue = 114;
          break;
        case 122:
          tableValue = 180;
          break;
        case 123:
          tableValue = 201;
          break;
        case 124:
          tableValue = 10;
          break;
        case 125:
          tableValue = 131;
          break;
        case 126:
          tableValue = 184;
          break;
        case 127:
          tableValue = 212;
          break;
        case 128:
          tableValue = 75;
          break;
        case 129:
          tableValue = 113;
          break;
        case 130:
          tableValue = 174;
          break;
        case 131:
          tableValue = 130;
          break;
        case 132:
          tableValue = 9;
          break;
        case 133:
          tableValue = 88;
          break;
        case 134:
          tableValue = 182;
          break;
        case 135:
          tableValue = 90;
          break;
        case 136:
          tableValue = 94;
          break;
        case 137:
          tableValue = 41;
          break;
        case 138:
          tableValue = 224;
          break;
        case 139:
          tableValue = 192;
          break;
        case 140:
          tableValue = 85;
          break;
        case 141:
          tableValue = 77;
          break;
        case 142:
          tableValue = 34;
          break;
        case 143:
          tableValue = 137;
          break;
        case 144:
          tableValue = 225;
          break;
        case 145:
          tableValue = 100;
          break;
        case 146:
          tableValue = 230;
          break;
        case 147:
          tableValue = 0;
          break;
        case 148:
          tableValue = 49;
          break;
        case 149:
          tableValue = 105;
          break;
        case 150:
          tableValue = 70;
          break;
        case 151:
          tableValue = 196;
          break;
        case 152:
          tableValue = 15;
          break;
        case 153:
          tableValue = 2;
          break;
        case 154:
          tableValue = 166;
          break;
        case 155:
          tableValue = 185;
          break;
        case 156:
          tableValue = 98;
          break;
        case 157:
          tableValue = 181;
          break;
        case 158:
          tableValue = 106;
          break;
        case 159:
          tableValue = 175;
          break;
        case 160:
          tableValue = 168;
          break;
        case 161:
          tableValue = 171;
          break;
        case 162:
          tableValue = 207;
          break;
        case 163:
          tableValue = 12;
          break;
        case 164:
          tableValue = 215;
          break;
        case 165:
          tableValue = 149;
          break;
        case 166:
          tableValue = 146;
          break;
        case 167:
          tableValue = 170;
          break;
        case 168:
          tableValue = 138;
          break;
        case 169:
          tableValue = 119;
          break;
        case 170:
          tableValue = 92;
          break;
        case 171:
          tableValue = 65;
          break;
        case 172:
          tableValue = 163;
          break;
        case 173:
          tableValue = 194;
          break;
        case 174:
          tableValue = 237;
          break;
        case 175:
          tableValue = 62;
          break;
        case 176:
          tableValue = 144;
          break;
        case 177:
          tableValue = 190;
          break;
        case 178:
          tableValue = 26;
          break;
        case 179:
          tableValue = 111;
          break;
        case 180:
          tableValue = 199;
          break;
        case 181:
          tableValue = 68;
          break;
        case 182:
          tableValue = 46;
          break;
        case 183:
          tableValue = 151;
          break;
        case 184:
          tableValue = 140;
          break;
        case 185:
          tableValue = 126;
          break;
        case 186:
          tableValue = 64;
          break;
        case 187:
          tableValue = 133;
          break;
        case 188:
          tableValue = 179;
          break;
        case 189:
          tableValue = 84;
          break;
        case 190:
          tableValue = 109;
          break;
        case 191:
          tableValue = 231;
          break;
        case 192:
          tableValue = 145;
          break;
        case 193:
          tableValue = 107;
          break;
        case 194:
          tableValue = 96;
          break;
        case 195:
          tableValue = 31;
          break;
        case 196:
          tableValue = 183;
          break;
        case 197:
          tableValue = 29;
          break;
        case 198:
          tableValue = 154;
          break;
        case 199:
          tableValue = 44;
          break;
        case 200:
          tableValue = 157;
          break;
        case 201:
          tableValue = 28;
          break;
        case 202:
          tableValue = 67;
          break;
        case 203:
          tableValue = 234;
          break;
        case 204:
          tableValue = 246;
          break;
        case 205:
          tableValue = 42;
          break;
        case 206:
          tableValue = 167;
          break;
        case 207:
          tableValue = 52;
          break;
        case 208:
          tableValue = 57;
          break;
        case 209:
          tableValue = 16;
          break;
        case 210:
          tableValue = 59;
          break;
        case 211:
          tableValue = 209;
          break;
        case 212:
          tableValue = 158;
          break;
        case 213:
          tableValue = 129;
          break;
        case 214:
          tableValue = 162;
          break;
        case 215:
          tableValue = 202;
          break;
        case 216:
          tableValue = 17;
          break;
        case 217:
          tableValue = 228;
          break;
        case 218:
          tableValue = 112;
          break;
        case 219:
          tableValue = 78;
          break;
        case 220:
          tableValue = 164;
          break;
        case 221:
          tableValue = 82;
          break;
        case 222:
          tableValue = 141;
          break;
        case 223:
          tableValue = 165;
          break;
        case 224:
          tableValue = 195;
          break;
        case 225:
          tableValue = 220;
          break;
        case 226:
          tableValue = 37;
          break;
        case 227:
          tableValue = 255;
          break;
        case 228:
          tableValue = 95;
          break;
        case 229:
          tableValue = 72;
          break;
        case 230:
          tableValue = 176;
          break;
        case 231:
          tableValue = 86;
          break;
        case 232:
          tableValue = 210;
          break;
        case 233:
          tableValue = 1;
          break;
        case 234:
          tableValue = 189;
          break;
        case 235:
          tableValue = 142;
          break;
        case 236:
          tableValue = 143;
          break;
        case 237:
          tableValue = 60;
          break;
        case 238:
          tableValue = 223;
          break;
        case 239:
          tableValue = 87;
          break;
        case 240:
          tableValue = 48;
          break;
        case 241:
          tableValue = 23;
          break;
        case 242:
          tableValue = 58;
          break;
        case 243:
          tableValue = 233;
          break;
        case 244:
          tableValue = 226;
          break;
        case 245:
          tableValue = 245;
          break;
        case 246:
          tableValue = 135;
          break;
        case 247:
          tableValue = 248;
          break;
        case 248:
          tableValue = 5;
          break;
        case 249:
          tableValue = 38;
          break;
        case 250:
          tableValue = 43;
          break;
        case 251:
          tableValue = 153;
          break;
        case 252:
          tableValue = 56;
          break;
        case 253:
          tableValue = 219;
          break;
        case 254:
          tableValue = 91;
          break;
        default:
          tableValue = 198;
      }

      offset = tableValue;
      // Only the low 16 bits of the mix are used: bits 0 to 7 for the even key and bits 8 to 15
      // for the odd key.
      int mix = mixKey ^ salt;

      // Subtraction can go negative, and adding 256 brings it back into 0 to 255. For example, a
      // low byte of 16 with offset 20 gives -4, which becomes 252.
      int evenKey = (mix & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }

      // The mask and unsigned shift isolate bits 8 to 15 of the mix before the offset is
      // subtracted and wrapped in the same way.
      int oddKey = ((mix & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }

      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // (k >>> 3 | k << 5) & 0xff rotates the byte right by three, and the char just decoded
          // is then mixed in. For example, a key of 0x01 rotates to 0x20 before the XOR. Because
          // each key depends on earlier output, the characters must be processed in order.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }

      // The interned result is stored so this index is decoded only once. If two threads miss the
      // cache together, both compute the same string and the later store replaces the earlier one.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }
}
