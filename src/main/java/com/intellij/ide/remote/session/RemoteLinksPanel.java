/*
 * Builds a remote-session panel that checks its collaborators, stores a session helper and calls a
 * setup method when constructed, then, on refresh, requests a list of links and reports the
 * asynchronous result or error. Nearly every field read and method call is resolved at run time
 * through ReflectionHelper from a numeric id plus a 64-bit key, so those constants, not names,
 * pick the member. Each reflective call unwraps InvocationTargetException and passes the cause to
 * rethrow, so callers see the underlying exception unchecked. Message and argument-error texts
 * come from decodeString, which decodes entries of a table built once by the static initializer
 * and caches them.
 */
package com.intellij.ide.remote.session;

import com.intellij.icons.AllIcons;
import com.intellij.ide.remote.AssetContext;
import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.remote.pages.PageContext;
import com.intellij.ide.connection.BrowserTarget;
import com.intellij.ide.connection.ComponentHost;
import com.intellij.ide.connection.ItemNameProvider;
import com.intellij.ide.connection.RemoteSessionHelper;
import com.intellij.protocol.model.AsyncResult;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * The superclass receives the checked context, a key derived from the constructor's three key
 * parts, the asset, target, page context and host; this class keeps only the executor by name and
 * reaches everything else reflectively.
 */
public final class RemoteLinksPanel extends AbstractSession implements Context {

  /**
   * Assigned once in the constructor, after checkArguments has already run inside the super call.
   */
  @NotNull
  private final Executor executor;

  @NotNull
  private RemoteSessionHelper model;

  /**
   * The key arrives split into keyHigh (upper 32 bits), keyMid (bits 16 to 31) and keyLow (bits 0
   * to 15), and is reassembled below; every reflective lookup in the constructor depends on
   * getting these three parts right.
   */
  public RemoteLinksPanel(@NotNull int keyHigh,
                          @NotNull ClientContext context,
                          @NotNull AssetContext asset,
                          @NotNull BrowserTarget target,
                          @NotNull PageContext pageContext,
                          @NotNull Executor executor,
                          @NotNull ComponentHost host,
                          short keyMid,
                          short keyLow) {
    // checkArguments runs as an argument to super, so a null collaborator fails before the
    // superclass constructor executes. The superclass gets the assembled key XORed with its own
    // constant, not the raw key.
    super(checkArguments(context, asset, target, pageContext, executor, host), ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x65d945aa9494L, asset, target, pageContext, host);
    // Java allows no statements before super, so the assembly is repeated here. Shifting left by
    // 48 and then unsigned right strips sign extension from the shorts: keyHigh 1, keyMid 2,
    // keyLow 3 gives 0x100020003, and keyMid -1 contributes 0xFFFF0000 rather than a run of high
    // one bits.
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    // Each consumer gets its own key by XORing the base key with a distinct constant; the helper
    // and the setup call below must not share one.
    long helperKey = key ^ 0x570bf6e6bccfL;
    long linksKey = key ^ 0x30cfbcd4d7c8L;
    // Every step sits in one try block so that any Throwable, checked or not, leaves through
    // rethrow unchanged.
    try {
      this.executor = executor;
      // The helper is built from the same page context, target and asset that the superclass
      // received, plus its own derived key.
      RemoteSessionHelper helper = new RemoteSessionHelper(pageContext, target, asset, helperKey);
      // The helper is stored into a field of this object chosen by id and key rather than by name;
      // later reflective reads of a field of this may depend on it being set here first.
      ReflectionHelper.field(7453062632727631600L, key).set(this, helper);
      // The setup method is called on this with arguments produced from linksKey, so it runs only
      // after the executor and helper fields are in place.
      Object[] args = ReflectionHelper.args(linksKey);
      Method method = ReflectionHelper.method(7453200150472442420L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        // Unwrapping means the caller sees the exception the invoked method threw, not the
        // reflection wrapper.
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // rethrow never returns; declaring its result as RuntimeException only lets this line be
      // written as a throw statement.
      throw rethrow(thrown);
    }
  }

  /**
   * Checks the six collaborators in declaration order and reports the first null by its index, 0
   * for context through 5 for host. throwBadArgument always ends in a throw, so later checks never
   * run after a failure. Returning context lets the call sit inline inside the super call.
   */
  private static ClientContext checkArguments(ClientContext context, AssetContext asset, BrowserTarget target, PageContext pageContext, Executor executor, ComponentHost host) {
    if (context == null) {
      throwBadArgument(0);
    }
    if (asset == null) {
      throwBadArgument(1);
    }
    if (target == null) {
      throwBadArgument(2);
    }
    if (pageContext == null) {
      throwBadArgument(3);
    }
    if (executor == null) {
      throwBadArgument(4);
    }
    if (host == null) {
      throwBadArgument(5);
    }
    return context;
  }

  // Registers the link actions; all targets are resolved reflectively from the key.
  private void addLinks(long key) {
    try {
      // Each step below gets its own key by XORing the method's key with a fixed constant;
      // lookupKey is also split into the three-part form that the lookup call expects.
      long actionKey = key ^ 0xcbc6ee50147L;
      long lookupKey = key ^ 0x49430cfaf0aaL;
      // Inverse of the constructor's assembly: lookupKey 0x100020003 gives high 1, mid 2 and low
      // 3. Mid and low are later cast to short, so values up to 0xFFFF become negative shorts
      // without losing bits.
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupMid = (int) (lookupKey << 32 >>> 48);
      int lookupLow = (int) (lookupKey << 48 >>> 48);
      long messageKey = key ^ 0x7292ff15197L;
      long linkKey = key ^ 0x4864f2f2ff67L;
      long checkKey = key ^ 0x38190a88bd84L;
      // Every registration in this method calls the same method on this with actionKey, a static
      // field value and one more value; here that value is false.
      Object[] args = ReflectionHelper.args(actionKey,
                                            ReflectionHelper.field(-5717936040452178627L, key).get(null),
                                            Boolean.valueOf(false));
      Method method = ReflectionHelper.method(-5609155136723757432L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The helper field is read from this on each use rather than cached, so it reflects whatever
      // the constructor stored.
      Object helper = ReflectionHelper.field(-5678548210031610017L, key).get(this);
      Object[] lookupArgs = ReflectionHelper.args(lookupHigh, (short) lookupMid, (short) lookupLow);
      Method lookupMethod = ReflectionHelper.method(-5718665708886616136L, key);
      Object item;
      try {
        // The lookup runs on the helper with the split key; its result feeds a chain in which each
        // call's result is the receiver or argument of the next.
        item = lookupMethod.invoke(helper, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] wrapArgs = ReflectionHelper.args(item);
      Method wrapMethod = ReflectionHelper.method(-5559062696939601978L, key);
      Object wrapped;
      try {
        wrapped = wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The mapping step is given ItemNameProvider::getLinkText as a Function, so the text taken
      // from the looked-up item is its link text.
      Object[] mapArgs = ReflectionHelper.args((Function<ItemNameProvider, String>) ItemNameProvider::getLinkText);
      Method mapMethod = ReflectionHelper.method(-5558849735764852663L, key);
      Object mapped;
      try {
        mapped = mapMethod.invoke(wrapped, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The final step of the chain takes one string argument, and its result is cast to String
      // below; a result of any other type ends in ClassCastException, which the outer catch passes
      // through rethrow.
      Object[] fallbackArgs = ReflectionHelper.args("");
      Method fallbackMethod = ReflectionHelper.method(-5742242829120017570L, key);
      Object linkTextValue;
      try {
        linkTextValue = fallbackMethod.invoke(mapped, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String linkText = (String) linkTextValue;
      // Read once and reused below to decide whether the optional registration block runs in full.
      int flowState = FlowState.current();
      Object firstAction = ReflectionHelper.field(-5718013925300787259L, key).get(null);
      // Titles come from a static message method given messageKey, a decoded string and an empty
      // argument array; each title differs only in which decoded string is passed.
      Object[] messageArgs = ReflectionHelper.args(messageKey,
                                                   decodeString(1510581750 - 26579, 1510581750 - 20159, (int) key),
                                                   new Object[0]);
      Method messageMethod = ReflectionHelper.method(-5610464038694079343L, key);
      String firstTitle;
      try {
        firstTitle = (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The first link item pairs its title with the external-link arrow icon, the shared linkText
      // and linkKey.
      args = ReflectionHelper.args(actionKey, firstAction,
                                   new LinkItem(firstTitle, AllIcons.Ide.External_link_arrow, linkText, linkKey));
      method = ReflectionHelper.method(-5609155136723757432L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object secondAction = ReflectionHelper.field(-5717751913280258715L, key).get(null);
      messageArgs = ReflectionHelper.args(messageKey,
                                          decodeString(1510581750 - 26580, -1510581750 - -(char) -25342, (int) key),
                                          new Object[0]);
      messageMethod = ReflectionHelper.method(-5610464038694079343L, key);
      String secondTitle;
      try {
        secondTitle = (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The second item reuses the same linkText computed earlier; only its action field and title
      // differ from the first.
      args = ReflectionHelper.args(actionKey, secondAction,
                                   new LinkItem(secondTitle, AllIcons.Ide.External_link_arrow, linkText, linkKey));
      method = ReflectionHelper.method(-5609155136723757432L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int extraState = flowState;
      // Two registrations always run here, with false and then null. After that, the block adds a
      // registration with true and lets execution continue to the third link only when the enabled
      // check passes.
      extraLink:
      {
        args = ReflectionHelper.args(actionKey,
                                     ReflectionHelper.field(-5717846688154112403L, key).get(null),
                                     Boolean.valueOf(false));
        method = ReflectionHelper.method(-5609155136723757432L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectionHelper.args(actionKey,
                                     ReflectionHelper.field(-5717653734747424840L, key).get(null), null);
        method = ReflectionHelper.method(-5609155136723757432L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int enabled = extraState;
        // For a positive key, a non-zero flowState leaves the block without the true registration
        // but still goes on to the third link; otherwise the check method decides. For a key of
        // zero or below, flowState alone decides.
        if (key > 0L) {
          if (enabled != 0) {
            break extraLink;
          }
          Object[] checkArgs = ReflectionHelper.args(checkKey);
          Method checkMethod = ReflectionHelper.method(-5564927588350223599L, key);
          try {
            // Trace with a positive key and flowState 0: a true result sets enabled to 1, so the
            // true registration and the third link follow; a false result sets it to 0 and the
            // method returns with no third link.
            enabled = ((Boolean) checkMethod.invoke(null, checkArgs)).booleanValue() ? 1 : 0;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (enabled == 0) {
          return;
        }
        args = ReflectionHelper.args(actionKey,
                                     ReflectionHelper.field(-5717846688154112403L, key).get(null),
                                     Boolean.valueOf(true));
        method = ReflectionHelper.method(-5609155136723757432L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The third link repeats the helper lookup and chain instead of reusing the earlier item,
      // and maps with ItemNameProvider::getAlternateText, so its text can differ from linkText.
      Object thirdAction = ReflectionHelper.field(-5717653734747424840L, key).get(null);
      messageArgs = ReflectionHelper.args(messageKey,
                                          decodeString(1510581750 - 26581, -1510581750 - -28804, (int) key),
                                          new Object[0]);
      messageMethod = ReflectionHelper.method(-5610464038694079343L, key);
      String thirdTitle;
      try {
        thirdTitle = (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Icon icon = AllIcons.Ide.External_link_arrow;
      Object thirdHelper = ReflectionHelper.field(-5678548210031610017L, key).get(this);
      Object[] thirdLookupArgs = ReflectionHelper.args(lookupHigh, (short) lookupMid, (short) lookupLow);
      Method thirdLookupMethod = ReflectionHelper.method(-5718665708886616136L, key);
      Object thirdItem;
      try {
        thirdItem = thirdLookupMethod.invoke(thirdHelper, thirdLookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdWrapArgs = ReflectionHelper.args(thirdItem);
      Method thirdWrapMethod = ReflectionHelper.method(-5559062696939601978L, key);
      Object thirdWrapped;
      try {
        thirdWrapped = thirdWrapMethod.invoke(null, thirdWrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdMapArgs =
        ReflectionHelper.args((Function<ItemNameProvider, String>) ItemNameProvider::getAlternateText);
      Method thirdMapMethod = ReflectionHelper.method(-5558849735764852663L, key);
      Object thirdMapped;
      try {
        thirdMapped = thirdMapMethod.invoke(thirdWrapped, thirdMapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdFallbackArgs = ReflectionHelper.args("");
      Method thirdFallbackMethod = ReflectionHelper.method(-5742242829120017570L, key);
      Object thirdText;
      try {
        thirdText = thirdFallbackMethod.invoke(thirdMapped, thirdFallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The third text is cast to String inside the argument list; the method returns only after
      // this registration succeeds.
      args = ReflectionHelper.args(actionKey, thirdAction, new LinkItem(thirdTitle, icon, (String) thirdText, linkKey));
      method = ReflectionHelper.method(-5609155136723757432L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void refresh() {
    try {
      // refresh takes no parameters, so its key is a fixed constant, and every member id below
      // must match that key.
      long key = 112489553842882L;
      long stateKey = key ^ 0x5ea55097c225L;
      long statsKey = key ^ 0x35d3b46d2dfL;
      long updateKey = key ^ 0x43fc8f660c5L;
      long requestKey = key ^ 0x6d3b29bfa4c9L;
      // Splits requestKey the same way addLinks splits its lookup key, for the request call's
      // three-part key argument.
      int requestHigh = (int) (requestKey >>> 32);
      int requestMid = (int) (requestKey << 32 >>> 48);
      int requestLow = (int) (requestKey << 48 >>> 48);
      List list;
      // Picks the links to request. If the state query returns true, a static method builds the
      // list from a decoded string; otherwise a static no-argument method supplies it. The block
      // always ends with list assigned.
      chooseLinks:
      {
        Object[] stateArgs = ReflectionHelper.args(stateKey,
                                                   ReflectionHelper.field(-3375509540838384449L, key).get(null));
        Method stateMethod = ReflectionHelper.method(-3220133465084522418L, key);
        Object state;
        try {
          // The state method is called on this with stateKey and a static field; its result is
          // unboxed as Boolean, so a null result throws NullPointerException.
          state = stateMethod.invoke(this, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if ((Boolean) state) {
          Object[] listArgs = ReflectionHelper.args(decodeString(-65403930 - -23484, -65403930 - -19389, (int) key));
          Method listMethod = ReflectionHelper.method(-3223688227382287055L, key);
          try {
            list = (List) listMethod.invoke(null, listArgs);
            break chooseLinks;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] emptyArgs = ReflectionHelper.noArgs();
        Method emptyMethod = ReflectionHelper.method(-3220636468178478034L, key);
        try {
          list = (List) emptyMethod.invoke(null, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      List links = list;
      // The same state method is queried again with a different static field, and its Boolean
      // result is passed to a static method together with statsKey.
      Object[] sharedArgs = ReflectionHelper.args(stateKey,
                                                  ReflectionHelper.field(-3376529595636559889L, key).get(null));
      Method sharedMethod = ReflectionHelper.method(-3220133465084522418L, key);
      Object shared;
      try {
        shared = sharedMethod.invoke(this, sharedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] statsArgs = ReflectionHelper.args(statsKey, (Boolean) shared);
      Method statsMethod = ReflectionHelper.method(-3216342465609159650L, key);
      try {
        statsMethod.invoke(null, statsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // An update on this receives updateKey, a static field and a value obtained from a static
      // no-argument method, before any request is sent.
      Object updateTarget = ReflectionHelper.field(-3408466526697983621L, key).get(null);
      Object[] valueArgs = ReflectionHelper.noArgs();
      Method valueMethod = ReflectionHelper.method(-3405888583993599801L, key);
      Object value;
      try {
        value = valueMethod.invoke(null, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = ReflectionHelper.args(updateKey, updateTarget, value);
      Method updateMethod = ReflectionHelper.method(-3194653451823433974L, key);
      try {
        updateMethod.invoke(this, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The request and its callback registration run while holding the monitor of a BrowserTarget
      // read from a field of this; if that field is null, entering the block throws
      // NullPointerException.
      synchronized ((BrowserTarget) ReflectionHelper.field(-3408179288347650339L, key).get(this)) {
        Object source = ReflectionHelper.field(-3376397117568294726L, key).get(this);
        // The links list chosen earlier is passed to the request together with the split request
        // key.
        Object[] requestArgs = ReflectionHelper.args(requestHigh, (short) requestMid, (short) requestLow, links);
        Method requestMethod = ReflectionHelper.method(-3375824465031711704L, key);
        Object request;
        try {
          request = requestMethod.invoke(source, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Receives the result and error of the request. Like refresh, the callback uses its own
        // fixed key because it cannot receive one. Its rethrow lets checked exceptions escape
        // through BiConsumer, which declares none.
        Object[] callbackArgs = ReflectionHelper.args((BiConsumer<AsyncResult, Throwable>) (result, error) -> {
          try {
            long callbackKey = 66712323229988L;
            long statusKey = callbackKey ^ 0x455304749d2eL;
            int statusHigh = (int) (statusKey >>> 32);
            int statusMid = (int) (statusKey << 32 >>> 48);
            int statusLow = (int) (statusKey << 48 >>> 48);
            long resultKey = callbackKey ^ 0x5edc6747bb23L;
            long resetKey = callbackKey ^ 0x256eada6f44fL;
            long errorKey = callbackKey ^ 0x18eb59943046L;
            int errorHigh = (int) (errorKey >>> 32);
            int errorMid = (int) (errorKey << 32 >>> 48);
            int errorLow = (int) (errorKey << 48 >>> 48);
            // Read when the callback runs, not when refresh ran, so it may differ from any state
            // seen at request time.
            int flowState = FlowState.active();
            report:
            {
              // With flowState 0, neither the success branch nor the null-result report runs;
              // execution goes straight to the error report at the end, with whatever error was
              // passed, possibly null.
              if (flowState == 0) {
                break report;
              }
              // Success path: a status call with the split status key and a static field, then a
              // report of the wrapped result, then a reset call that passes null.
              if (error == null) {
                Object[] statusArgs = ReflectionHelper.args(statusHigh, (short) statusMid, (short) statusLow,
                                                            ReflectionHelper.field(817778085218379303L, callbackKey)
                                                              .get(null));
                Method statusMethod = ReflectionHelper.method(819569507056257364L, callbackKey);
                try {
                  statusMethod.invoke(this, statusArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object resultField = ReflectionHelper.field(816535968435317405L, callbackKey).get(null);
                Object[] wrapArgs = ReflectionHelper.args(result);
                Method wrapMethod = ReflectionHelper.method(816895079502409466L, callbackKey);
                Object wrapped;
                try {
                  wrapped = wrapMethod.invoke(null, wrapArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] resultArgs = ReflectionHelper.args(resultKey, resultField, wrapped);
                Method resultMethod = ReflectionHelper.method(597876486277917932L, callbackKey);
                try {
                  resultMethod.invoke(this, resultArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] resetArgs = ReflectionHelper.args(resetKey,
                                                           ReflectionHelper.field(818554214037169779L, callbackKey)
                                                             .get(null), null);
                Method resetMethod = ReflectionHelper.method(817428703933039787L, callbackKey);
                try {
                  resetMethod.invoke(this, resetArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // flowState cannot be zero here, because zero already left the block above, so the
                // success path always returns at this point and never reaches the error report.
                if (flowState != 0) {
                  return;
                }
              }
              // Reached only when an error is present and flowState is non-zero: a result report
              // carrying a wrapped null goes out first, and the error report below follows it.
              Object resultField = ReflectionHelper.field(816535968435317405L, callbackKey).get(null);
              Object[] wrapArgs = ReflectionHelper.args(null);
              Method wrapMethod = ReflectionHelper.method(816895079502409466L, callbackKey);
              Object wrapped;
              try {
                wrapped = wrapMethod.invoke(null, wrapArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] resultArgs = ReflectionHelper.args(resultKey, resultField, wrapped);
              Method resultMethod = ReflectionHelper.method(597876486277917932L, callbackKey);
              try {
                resultMethod.invoke(this, resultArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object errorField = ReflectionHelper.field(818554214037169779L, callbackKey).get(null);
            // The error is placed between the high and mid parts of the split error key, and the
            // wrapped error is then reported through the same report method with resultKey.
            Object[] errorArgs = ReflectionHelper.args(errorHigh, error, (short) errorMid, (short) errorLow);
            Method errorMethod = ReflectionHelper.method(819620898562797475L, callbackKey);
            Object wrappedError;
            try {
              wrappedError = errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] reportArgs = ReflectionHelper.args(resultKey, errorField, wrappedError);
            Method reportMethod = ReflectionHelper.method(597876486277917932L, callbackKey);
            try {
              reportMethod.invoke(this, reportArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, ReflectionHelper.field(-3376164978055787510L, key).get(this));
        // The callback is registered on the request object returned above, together with a value
        // read from a field of this.
        Method callbackMethod = ReflectionHelper.method(-3406879867114527887L, key);
        try {
          callbackMethod.invoke(request, callbackArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Only returns by throwing. It builds an IllegalArgumentException message by formatting a
   * decoded format string with three decoded parts; index picks the first part.
   */
  private static void throwBadArgument(int index) {
    long key = 112341129075970L;
    int flowState = FlowState.current();
    String format = decodeString(-1964477160 - 25779, -1964477160 - 8420, (int) key);
    Object[] parts = new Object[3];

    // parts[0] is filled only when flowState is 0; otherwise it stays null when formatted. Index 0
    // has no case of its own and uses the default text, as does any index outside 1 to 5.
    if (flowState == 0) {
      switch (index) {
        case 1:
          parts[0] = decodeString(-1964477160 - 25777, 1964477160 + 7917, (int) key);
          break;

        case 2:
          parts[0] = decodeString(-1964477160 - 25778, -1964477160 - 14082, (int) key);
          break;

        case 3:
          parts[0] = decodeString(-1964477160 - 25775, 1964477160 - 724, (int) key);
          break;

        case 4:
          parts[0] = decodeString(-1964477160 - 25776, 1964477160 + 19004, (int) key);
          break;

        case 5:
          parts[0] = decodeString(-1964477160 - 25773, 1964477160 + 12268, (int) key);
          break;

        default:
          parts[0] = decodeString(-1964477160 - 25780, -1964477160 - 2241, (int) key);
          break;
      }
    }

    parts[1] = decodeString(-1964477160 - 25774, 1964477160 + 14605, (int) key);
    parts[2] = decodeString(-1964477160 - 25771, -1964477160 - 21002, (int) key);
    String message = String.format(format, parts);
    throw new IllegalArgumentException(message);
  }

  // Decodes the string in the selected slot once and caches it.
  private static String decodeString(int slot, int mask, int key) {
    // Only the low 16 bits are kept, and the result must fall within the table's 13 slots, or the
    // array access throws. The cache is keyed only by this index, so once a slot is decoded, the
    // mask and key of later calls for it are ignored.
    int index = (slot ^ key ^ 0xffff8d63) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      // The shift is looked up by the low byte of the first encoded char; every value from 0 to
      // 254 has its own case and 255 takes the default. That first char is still decoded by the
      // loop below like the rest.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 82;
          break;
        case 1:
          shift = 52;
          break;
        case 2:
          shift = 37;
          break;
        case 3:
          shift = 112;
          break;
        case 4:
          shift = 150;
          break;
        case 5:
          shift = 163;
          break;
        case 6:
          shift = 120;
          break;
        case 7:
          shift = 167;
          break;
        case 8:
          shift = 108;
          break;
        case 9:
          shift = 85;
          break;
        case 10:
          shift = 58;
          break;
        case 11:
          shift = 45;
          break;
        case 12:
          shift = 14;
          break;
        case 13:
          shift = 254;
          break;
        case 14:
          shift = 177;
          break;
        case 15:
          shift = 105;
          break;
        case 16:
          shift = 175;
          break;
        case 17:
          shift = 142;
          break;
        case 18:
          shift = 197;
          break;
        case 19:
          shift = 99;
          break;
        case 20:
          shift = 143;
          break;
        case 21:
          shift = 74;
          break;
        case 22:
          shift = 161;
          break;
        case 23:
          shift = 46;
          break;
        case 24:
          shift = 216;
          break;
        case 25:
          shift = 159;
          break;
        case 26:
          shift = 104;
          break;
        case 27:
          shift = 138;
          break;
        case 28:
          shift = 223;
          break;
        case 29:
          shift = 73;
          break;
        case 30:
          shift = 249;
          break;
        case 31:
          shift = 111;
          break;
        case 32:
          shift = 118;
          break;
        case 33:
          shift = 196;
          break;
        case 34:
          shift = 1;
          break;
        case 35:
          shift = 4;
          break;
        case 36:
          shift = 90;
          break;
        case 37:
          shift = 109;
          break;
        case 38:
          shift = 83;
          break;
        case 39:
          shift = 26;
          break;
        case 40:
          shift = 43;
          break;
        case 41:
          shift = 87;
          break;
        case 42:
          shift = 180;
          break;
        case 43:
          shift = 106;
          break;
        case 44:
          shift = 217;
          break;
        case 45:
          shift = 231;
          break;
        case 46:
          shift = 9;
          break;
        case 47:
          shift = 171;
          break;
        case 48:
          shift = 220;
          break;
        case 49:
          shift = 165;
          break;
        case 50:
          shift = 189;
          break;
        case 51:
          shift = 134;
          break;
        case 52:
          shift = 125;
          break;
        case 53:
          shift = 28;
          break;
        case 54:
          shift = 251;
          break;
        case 55:
          shift = 208;
          break;
        case 56:
          shift = 222;
          break;
        case 57:
          shift = 60;
          break;
        case 58:
          shift = 203;
          break;
        case 59:
          shift = 145;
          break;
        case 60:
          shift = 98;
          break;
        case 61:
          shift = 186;
          break;
        case 62:
          shift = 51;
          break;
        case 63:
          shift = 100;
          break;
        case 64:
          shift = 250;
          break;
        case 65:
          shift = 32;
          break;
        case 66:
          shift = 113;
          break;
        case 67:
          shift = 119;
          break;
        case 68:
          shift = 2;
          break;
        case 69:
          shift = 135;
          break;
        case 70:
          shift = 242;
          break;
        case 71:
          shift = 157;
          break;
        case 72:
          shift = 172;
          break;
        case 73:
          shift = 21;
          break;
        case 74:
          shift = 200;
          break;
        case 75:
          shift = 11;
          break;
        case 76:
          shift = 59;
          break;
        case 77:
          shift = 201;
          break;
        case 78:
          shift = 41;
          break;
        case 79:
          shift = 110;
          break;
        case 80:
          shift = 47;
          break;
        case 81:
          shift = 241;
          break;
        case 82:
          shift = 42;
          break;
        case 83:
          shift = 61;
          break;
        case 84:
          shift = 228;
          break;
        case 85:
          shift = 246;
          break;
        case 86:
          shift = 16;
          break;
        case 87:
          shift = 49;
          break;
        case 88:
          shift = 39;
          break;
        case 89:
          shift = 153;
          break;
        case 90:
          shift = 193;
          break;
        case 91:
          shift = 237;
          break;
        case 92:
          shift = 184;
          break;
        case 93:
          shift = 224;
          break;
        case 94:
          shift = 69;
          break;
        case 95:
          shift = 194;
          break;
        case 96:
          shift = 195;
          break;
        case 97:
          shift = 48;
          break;
        case 98:
          shift = 199;
          break;
        case 99:
          shift = 206;
          break;
        case 100:
          shift = 115;
          break;
        case 101:
          shift = 168;
          break;
        case 102:
          shift = 114;
          break;
        case 103:
          shift = 234;
          break;
        case 104:
          shift = 44;
          break;
        case 105:
          shift = 144;
          break;
        case 106:
          shift = 238;
          break;
        case 107:
          shift = 62;
          break;
        case 108:
          shift = 93;
          break;
        case 109:
          shift = 56;
          break;
        case 110:
          shift = 25;
          break;
        case 111:
          shift = 141;
          break;
        case 112:
          shift = 68;
          break;
        case 113:
          shift = 128;
          break;
        case 114:
          shift = 78;
          break;
        case 115:
          shift = 204;
          break;
        case 116:
          shift = 18;
          break;
        case 117:
          shift = 95;
          break;
        case 118:
          shift = 202;
          break;
        case 119:
          shift = 81;
          break;
        case 120:
          shift = 170;
          break;
        case 121:
          shift = 124;
          break;
        case 122:
          shift = 3;
          break;
        case 123:
          shift = 122;
          break;
        case 124:
          shift = 88;
          break;
        case 125:
          shift = 198;
          break;
        case 126:
          shift = 178;
          break;
        case 127:
          shift = 166;
          break;
        case 128:
          shift = 132;
          break;
        case 129:
          shift = 187;
          break;
        case 130:
          shift = 149;
          break;
        case 131:
          shift = 97;
          break;
        case 132:
          shift = 72;
          break;
        case 133:
          shift = 101;
          break;
        case 134:
          shift = 92;
          break;
        case 135:
          shift = 136;
          break;
        case 136:
          shift = 75;
          break;
        case 137:
          shift = 247;
          break;
        case 138:
          shift = 23;
          break;
        case 139:
          shift = 169;
          break;
        case 140:
          shift = 54;
          break;
        case 141:
          shift = 131;
          break;
        case 142:
          shift = 244;
          break;
        case 143:
          shift = 233;
          break;
        case 144:
          shift = 219;
          break;
        case 145:
          shift = 137;
          break;
        case 146:
          shift = 192;
          break;
        case 147:
          shift = 96;
          break;
        case 148:
          shift = 121;
          break;
        case 149:
          shift = 30;
          break;
        case 150:
          shift = 53;
          break;
        case 151:
          shift = 70;
          break;
        case 152:
          shift = 205;
          break;
        case 153:
          shift = 117;
          break;
        case 154:
          shift = 116;
          break;
        case 155:
          shift = 35;
          break;
        case 156:
          shift = 151;
          break;
        case 157:
          shift = 213;
          break;
        case 158:
          shift = 148;
          break;
        case 159:
          shift = 64;
          break;
        case 160:
          shift = 89;
          break;
        case 161:
          shift = 33;
          break;
        case 162:
          shift = 174;
          break;
        case 163:
          shift = 255;
          break;
        case 164:
          shift = 65;
          break;
        case 165:
          shift = 212;
          break;
        case 166:
          shift = 235;
          break;
        case 167:
          shift = 211;
          break;
        case 168:
          shift = 160;
          break;
        case 169:
          shift = 190;
          break;
        case 170:
          shift = 239;
          break;
        case 171:
          shift = 185;
          break;
        case 172:
          shift = 207;
          break;
        case 173:
          shift = 40;
          break;
        case 174:
          shift = 230;
          break;
        case 175:
          shift = 147;
          break;
        case 176:
          shift = 0;
          break;
        case 177:
          shift = 154;
          break;
        case 178:
          shift = 20;
          break;
        case 179:
          shift = 102;
          break;
        case 180:
          shift = 29;
          break;
        case 181:
          shift = 8;
          break;
        case 182:
          shift = 248;
          break;
        case 183:
          shift = 173;
          break;
        case 184:
          shift = 225;
          break;
        case 185:
          shift = 24;
          break;
        case 186:
          shift = 38;
          break;
        case 187:
          shift = 12;
          break;
        case 188:
          shift = 226;
          break;
        case 189:
          shift = 183;
          break;
        case 190:
          shift = 123;
          break;
        case 191:
          shift = 152;
          break;
        case 192:
          shift = 229;
          break;
        case 193:
          shift = 252;
          break;
        case 194:
          shift = 34;
          break;
        case 195:
          shift = 232;
          break;
        case 196:
          shift = 130;
          break;
        case 197:
          shift = 15;
          break;
        case 198:
          shift = 214;
          break;
        case 199:
          shift = 179;
          break;
        case 200:
          shift = 84;
          break;
        case 201:
          shift = 236;
          break;
        case 202:
          shift = 22;
          break;
        case 203:
          shift = 31;
          break;
        case 204:
          shift = 103;
          break;
        case 205:
          shift = 67;
          break;
        case 206:
          shift = 55;
          break;
        case 207:
          shift = 5;
          break;
        case 208:
          shift = 221;
          break;
        case 209:
          shift = 209;
          break;
        case 210:
          shift = 107;
          break;
        case 211:
          shift = 71;
          break;
        case 212:
          shift = 94;
          break;
        case 213:
          shift = 181;
          break;
        case 214:
          shift = 182;
          break;
        case 215:
          shift = 243;
          break;
        case 216:
          shift = 164;
          break;
        case 217:
          shift = 13;
          break;
        case 218:
          shift = 66;
          break;
        case 219:
          shift = 63;
          break;
        case 220:
          shift = 79;
          break;
        case 221:
          shift = 133;
          break;
        case 222:
          shift = 218;
          break;
        case 223:
          shift = 245;
          break;
        case 224:
          shift = 7;
          break;
        case 225:
          shift = 146;
          break;
        case 226:
          shift = 253;
          break;
        case 227:
          shift = 27;
          break;
        case 228:
          shift = 80;
          break;
        case 229:
          shift = 127;
          break;
        case 230:
          shift = 139;
          break;
        case 231:
          shift = 50;
          break;
        case 232:
          shift = 19;
          break;
        case 233:
          shift = 162;
          break;
        case 234:
          shift = 10;
          break;
        case 235:
          shift = 158;
          break;
        case 236:
          shift = 76;
          break;
        case 237:
          shift = 155;
          break;
        case 238:
          shift = 129;
          break;
        case 239:
          shift = 126;
          break;
        case 240:
          shift = 227;
          break;
        case 241:
          shift = 188;
          break;
        case 242:
          shift = 215;
          break;
        case 243:
          shift = 17;
          break;
        case 244:
          shift = 36;
          break;
        case 245:
          shift = 176;
          break;
        case 246:
          shift = 156;
          break;
        case 247:
          shift = 86;
          break;
        case 248:
          shift = 91;
          break;
        case 249:
          shift = 210;
          break;
        case 250:
          shift = 140;
          break;
        case 251:
          shift = 77;
          break;
        case 252:
          shift = 240;
          break;
        case 253:
          shift = 191;
          break;
        case 254:
          shift = 6;
          break;
        default:
          shift = 57;
          break;
      }
      // Two 8-bit starting keys come from mask XOR key: the low byte for even positions and the
      // next byte for odd ones, each reduced by shift and wrapped into 0 to 255. For example, a
      // low byte of 16 with shift 20 gives -4, which becomes 252.
      int combined = mask ^ key;
      int evenKey = (combined & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Each char is XORed with its position's running key. That key then rotates right by 3
      // within 8 bits and is XORed with the decoded char, so every output char depends on the
      // decoded chars before it at the same parity. For example, key 0x01 rotates to 0x20, and
      // with a decoded 0x41 the next key is 0x61.
      for (int k = 0; k < chars.length; k++) {
        char c = chars[k];
        if (k % 2 == 0) {
          chars[k] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[k]) & 0xff;
        } else {
          chars[k] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[k]) & 0xff;
        }
      }
      // Interning makes every caller of a slot get the same String instance.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * Sneaky-throw idiom: T is inferred as RuntimeException at each call site, and the erased cast
   * does not wrap the throwable, so checked exceptions pass out unchanged without being declared.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Filled once by the static initializer with 13 entries; decodeString only reads it.
   */
  private static final String[] encodedStrings;

  /**
   * Parallel cache, the same length as encodedStrings; a null entry means that slot has not been
   * decoded yet.
   */
  private static final String[] decodedStrings;

  // Builds the encoded string table from length-prefixed chunks.
  static {
    // count must not exceed 13, or the store into strings throws.
    String[] strings = new String[13];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // The first chunk's length is given directly; each later length is the char that immediately
    // follows the previous chunk in the data.
    char chunkLength = '\u0019';
    int position = -1;
    outer:
    while (true) {
      int seed = 49;
      // Starting at -1 and incrementing before reading skips each length char: with length 25, the
      // first chunk is positions 0 to 24, position 25 holds the next length, and the next chunk
      // starts at 26.
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int phase = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int k = 0;
        do {
          int mask;
          // Each char is XORed with the seed combined with one of seven masks cycling by position,
          // so position 7 uses the same mask as position 0.
          switch (k % 7) {
            case 0:
              mask = 94;
              break;
            case 1:
              mask = 118;
              break;
            case 2:
              mask = 7;
              break;
            case 3:
              mask = 81;
              break;
            case 4:
              mask = 47;
              break;
            case 5:
              mask = 105;
              break;
            default:
              mask = 89;
              break;
          }
          chars[k] = (char) (chars[k] ^ (seed ^ mask));
          k++;
        } while (k < chars.length);
        String finishedString = new String(chars).intern();

        // Phase -1 marks chunks of the first pass, decoded with seed 49; phase 0 marks chunks of
        // the second pass, decoded with seed 36.
        switch (phase) {
          case 0:
            strings[count++] = finishedString;
            if ((position += chunkLength) < dataLength) {
              chunkLength = data.charAt(position);
              break;
            }
            // The final fields are assigned only when the second pass runs out of data, which is
            // the only way out of the outer loop.
            encodedStrings = strings;
            decodedStrings = new String[13];
            break outer;
          default:
            strings[count++] = finishedString;
            if ((position += chunkLength) < dataLength) {
              chunkLength = data.charAt(position);
              continue outer;
            }
            // Once the first pass is exhausted, the data, its length, the chunk length and the
            // position are reset so the second pass starts from its own first chunk.
            data = "";
            dataLength = "".length();
            chunkLength = '\u0019';
            position = -1;
            break;
        }

        seed = 36;
        position++;
        chunk = data.substring(position, position + chunkLength);
        phase = 0;
      }
    }
  }

}
