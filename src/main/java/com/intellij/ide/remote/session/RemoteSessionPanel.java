/*
 * Builds the remote-session panel: the constructor gets a RemoteSessionHelper from the
 * SessionFactory and then fills in link actions, and submit() pushes the current selections and
 * loads items through that helper with an async callback. Almost every call resolves its target
 * through ReflectionHelper from a numeric id plus a long key, and each reflective call unwraps
 * InvocationTargetException so the callee's own exception is rethrown. Keys are derived from one
 * base key by XOR with constants, and some are split into 32/16/16-bit pieces passed as separate
 * arguments. UI strings come from a two-stage table built in the static initializer and decoded
 * lazily by decodeString; protoInternal rethrows any Throwable unchanged.
 */
package com.intellij.ide.remote.session;

import com.intellij.async.promise.AsyncResult;
import com.intellij.icons.AllIcons;
import com.intellij.ide.remote.AssetContext;
import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.connection.BrowserTarget;
import com.intellij.ide.remote.connection.ConnectionOwner;
import com.intellij.ide.remote.connection.LinkTargets;
import com.intellij.ide.connection.RemoteSessionHelper;
import com.intellij.ide.connection.SessionFactory;
import com.intellij.ide.remote.consent.ConsentContext;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Panel bound to one session helper; it inherits shared state (context, asset, browser target,
 * consent, owner) from AbstractSession and exposes submit() through SessionView.
 */
final class RemoteSessionPanel extends AbstractSession implements SessionView {
  /**
   * Kept from the constructor; this class never reads it directly, though submit() passes an
   * instance field read by id to the callback registration.
   */
  private final @NotNull Executor executor;
  /**
   * Helper produced reflectively by the SessionFactory in the constructor; assigned once and never
   * replaced.
   */
  private final @NotNull RemoteSessionHelper session;
  /**
   * Status sink handed in by the caller; assigned before the link setup call so that anything the
   * setup reaches can already see it.
   */
  private final @NotNull Consumer<Boolean> statusConsumer;
  /**
   * Raw entries produced by the static initializer, indexed by the slot that decodeString
   * computes.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache parallel to encodedStrings; a null entry means that slot has not been
   * decoded yet.
   */
  private static final String[] decodedStrings;

  // Unpacks the string table that decodeString reads from.
  static {
    // Sixteen slots, matching decodedStrings; count is the next free slot and grows by one per
    // chunk.
    String[] decoded = new String[16];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Length of the first chunk; every later chunk length is read from the character just past the
    // previous chunk.
    char chunkLength = '2';
    // Starts at -1 because the loop pre-increments, so the first chunk begins at index 0 and each
    // later one begins just after its length character.
    int offset = -1;
    // Per-pass XOR base; combined with a position-dependent mask so that the same character value
    // decodes differently at different positions.
    int mixKey = 120;
    // False during the first pass over packed; set when switching to the second input, after which
    // reaching the end stops the loop.
    boolean secondPart = false;
    while (true) {
      offset++;
      // Copies the current chunk so it can be transformed in place before becoming a String.
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      do {
        int mask;
        // The mask cycles through seven values by position, so position 0 and position 7 use the
        // same mask (case 0) and position 8 uses the case 1 mask.
        switch (position % 7) {
          case 0:
            mask = 66;
            break;
          case 1:
            mask = 59;
            break;
          case 2:
            mask = 58;
            break;
          case 3:
            mask = 19;
            break;
          case 4:
            mask = 122;
            break;
          case 5:
            mask = 87;
            break;
          default:
            mask = 34;
            break;
        }
        // Each character is XORed with mixKey ^ mask; XOR is its own inverse, so applying the same
        // key twice restores the input.
        chars[position] = (char) (chars[position] ^ (mixKey ^ mask));
        position++;
      } while (position < chars.length);
      // Interned so later identity comparisons and repeated lookups share one instance per
      // distinct text.
      decoded[count++] = new String(chars).intern();
      // Moves past the chunk; if input remains, the character there becomes the next chunk length
      // and the loop continues with the chunk after it.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      // End of input: the first pass switches to the second source, the second pass ends the loop.
      if (secondPart) {
        break;
      }
      // Second pass setup: new input, a different first chunk length and a different mixKey, so
      // both passes write into the same decoded array in order.
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0019';
      offset = -1;
      mixKey = 92;
      secondPart = true;
    }
    // Publishes the table only after both passes complete; the decoded cache starts empty and is
    // filled per slot on demand.
    encodedStrings = decoded;
    decodedStrings = new String[16];
  }

  /**
   * The key is the base for every derived key; the other parameters are either forwarded to the
   * superclass or used to build the helper.
   */
  RemoteSessionPanel(final @NotNull ClientContext context,
                     final @NotNull AssetContext assetContext,
                     final @NotNull BrowserTarget browserTarget,
                     final @NotNull ConsentContext consentContext,
                     final @NotNull long key,
                     final @NotNull Executor executor,
                     final @NotNull SessionFactory sessionFactory,
                     final @NotNull Consumer<Boolean> status,
                     final @NotNull ConnectionOwner owner) {
    // The superclass receives its own derived key rather than the raw one, so its lookups use a
    // key distinct from this class's.
    super(context, key ^ 0x4a9f552df769L, assetContext, browserTarget, consentContext, owner);
    // Split below into bits 32-63, 16-31 and 0-15; for 0x123456789ABC that gives 0x1234, 0x5678
    // and 0x9ABC, passed as int, short, short.
    long helperKey = key ^ 0x437b4104cc7eL;
    int helperKeyHigh = (int) (helperKey >>> 32);
    int helperKeyMid = (int) (helperKey << 32 >>> 48);
    int helperKeyLow = (int) (helperKey << 48 >>> 48);
    long linksKey = key ^ 0x645d33ef0c3aL;
    // Final fields are assigned inside this try; it compiles because the catch always throws, so
    // no path leaves the constructor with them unset.
    try {
      this.executor = executor;
      // Argument order here must match the parameter order of the method that id
      // 362143549245615899L resolves to; reordering breaks the reflective call at runtime, not at
      // compile time.
      Object[] helperArgs = ReflectionHelper.args(helperKeyHigh, consentContext, (short) helperKeyMid,
                                                  (short) helperKeyLow, browserTarget, assetContext);
      Method helperMethod = ReflectionHelper.method(362143549245615899L, key);
      RemoteSessionHelper helper;
      try {
        // Called on sessionFactory, so the resolved method is an instance method of that factory;
        // its result is cast to RemoteSessionHelper and a different type fails here with
        // ClassCastException.
        helper = (RemoteSessionHelper) helperMethod.invoke(sessionFactory, helperArgs);
      }
      catch (InvocationTargetException e) {
        // Rethrows the callee's own exception instead of the reflective wrapper, so callers see
        // the same failure a direct call would raise.
        throw e.getTargetException();
      }
      this.session = helper;

      statusConsumer = status;
      // Link setup runs last so that session and statusConsumer are already assigned when it
      // executes.
      Object[] linksArgs = ReflectionHelper.args(linksKey);
      Method linksMethod = ReflectionHelper.method(328782164121210669L, key);
      try {
        // Invoked on this, so it runs an instance method of this object with linksKey as its only
        // argument.
        linksMethod.invoke(this, linksArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable undeclared) {
      // protoInternal throws the same Throwable unchanged; the throw keyword here only tells the
      // compiler this path ends.
      throw protoInternal(undeclared);
    }
  }

  /**
   * Adds up to three link items and sets related flags, each through the same add method id with
   * (actionKey, slot, value); the third item is skipped when the enabled check yields zero.
   */
  private void addLinkActions(long key) {
    try {
      // Four derived keys: one for text lookup, one stored in each LinkItem, one for every add
      // call, and one split into pieces for the link-target call.
      long messageKey = key ^ 0x7cfdb04de998L;
      long itemKey = key ^ 0x33b06d4e4768L;
      long actionKey = key ^ 0x7768f159b948L;
      long linkKey = key ^ 0x3297934648a5L;
      int linkKeyHigh = (int) (linkKey >>> 32);
      int linkKeyMid = (int) (linkKey << 32 >>> 48);
      int linkKeyLow = (int) (linkKey << 48 >>> 48);
      long checkKey = key ^ 0x43cd9534058bL;
      // Snapshot taken once; later branching reads this value and does not re-query.
      int guard = ControlFlags.current();

      // Static field (read with a null receiver) naming where the first item goes.
      Object firstSlot = ReflectionHelper.field(625387136335537196L, key).get(null);
      // The arithmetic in the decodeString arguments is constant and folded at compile time; only
      // the low 32 bits of key vary per call. The trailing empty Object[] is an empty argument
      // list for the text method.
      Object[] firstTextArgs = ReflectionHelper.args(messageKey,
          decodeString(-977913270 + -(char) -21773, 977913270 + 20612, (int) key), new Object[0]);
      Method firstTextMethod = ReflectionHelper.method(733202157246188702L, key);
      String firstText;
      try {
        // Static method (null receiver); its result is cast to String and becomes the first item's
        // label.
        firstText = (String) firstTextMethod.invoke(null, firstTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // First item: label, external-link icon, a decoded target string and itemKey.
      Object[] firstAddArgs = ReflectionHelper.args(actionKey, firstSlot,
          new LinkItem(firstText, AllIcons.Ide.External_link_arrow,
                       decodeString(-977913270 + -(char) -21772, 977913270 + 23550, (int) key), itemKey));
      Method firstAddMethod = ReflectionHelper.method(731620310104239751L, key);
      try {
        firstAddMethod.invoke(this, firstAddArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Same add method again with a Boolean false value for another static slot; id and argument
      // count match the item call, so the resolved method must accept both kinds of value.
      Object[] secondAddArgs = ReflectionHelper.args(actionKey,
          ReflectionHelper.field(624918450710063100L, key).get(null), Boolean.valueOf(false));
      Method secondAddMethod = ReflectionHelper.method(731620310104239751L, key);
      try {
        secondAddMethod.invoke(this, secondAddArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The link source is an instance field of this object; the target call on it uses the three
      // split pieces of linkKey.
      Object linkSource = ReflectionHelper.field(666187127265824592L, key).get(this);
      Object[] targetArgs = ReflectionHelper.args(linkKeyHigh, (short) linkKeyMid, (short) linkKeyLow);
      Method targetMethod = ReflectionHelper.method(624958022844133303L, key);
      Object target;
      try {
        target = targetMethod.invoke(linkSource, targetArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] wrapArgs = ReflectionHelper.args(target);
      Method wrapMethod = ReflectionHelper.method(780607328418695113L, key);
      Object wrapped;
      try {
        // Static wrap of the raw target, followed by a map step with LinkTargets::primaryLink and
        // a call taking "" as its fallback argument, whose result is cast to String as
        // primaryLink.
        wrapped = wrapMethod.invoke(null, wrapArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = ReflectionHelper.args((Function<LinkTargets, String>) LinkTargets::primaryLink);
      Method mapMethod = ReflectionHelper.method(780675566269036614L, key);
      Object mapped;
      try {
        mapped = mapMethod.invoke(wrapped, mapArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fallbackArgs = ReflectionHelper.args("");
      Method fallbackMethod = ReflectionHelper.method(594491946483372881L, key);
      Object resolved;
      try {
        resolved = fallbackMethod.invoke(mapped, fallbackArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String primaryLink = (String) resolved;

      // Labelled block: break thirdLink jumps straight to adding the third item, while return
      // leaves the method with no third item.
      thirdLink:
      {
        try {
          Object secondSlot = ReflectionHelper.field(625016865431353504L, key).get(null);
          Object[] secondTextArgs = ReflectionHelper.args(messageKey,
              decodeString(-977913270 + -(char) -21771, 977913270 + 24018, (int) key), new Object[0]);
          Method secondTextMethod = ReflectionHelper.method(733202157246188702L, key);
          String secondText;
          try {
            secondText = (String) secondTextMethod.invoke(null, secondTextArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Second item reuses the icon and itemKey but points at primaryLink resolved above.
          Object[] linkAddArgs = ReflectionHelper.args(actionKey, secondSlot,
              new LinkItem(secondText, AllIcons.Ide.External_link_arrow, primaryLink, itemKey));
          Method linkAddMethod = ReflectionHelper.method(731620310104239751L, key);
          try {
            linkAddMethod.invoke(this, linkAddArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Two more flag updates: false for one slot, then null for the slot that the third item
          // later uses.
          Object[] hiddenArgs = ReflectionHelper.args(actionKey,
              ReflectionHelper.field(625150338273756871L, key).get(null), Boolean.valueOf(false));
          Method hiddenMethod = ReflectionHelper.method(731620310104239751L, key);
          try {
            hiddenMethod.invoke(this, hiddenArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] emptyArgs = ReflectionHelper.args(actionKey,
              ReflectionHelper.field(624636491932091212L, key).get(null), null);
          Method emptyMethod = ReflectionHelper.method(731620310104239751L, key);
          try {
            emptyMethod.invoke(this, emptyArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Decision table: with key > 0 and guard non-zero the true flag update is skipped; with
          // key > 0 and guard zero the check method decides; with key <= 0 guard alone decides.
          // Example: key > 0, guard 0, check true makes enabled 1, so the slot is set to true and
          // the third item is added.
          int enabled = guard;
          if (key > 0L) {
            if (enabled != 0) {
              break thirdLink;
            }
            Object[] checkArgs = ReflectionHelper.args(checkKey);
            Method checkMethod = ReflectionHelper.method(777464685558604574L, key);
            try {
              enabled = ((Boolean) checkMethod.invoke(null, checkArgs)).booleanValue() ? 1 : 0;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // Zero here returns before the true update and the third item, so that item appears only
          // when the flag path allows it.
          if (enabled == 0) {
            return;
          }
        }
        catch (IllegalArgumentException e) {
          // passThrough returns its argument, so this rethrows the same IllegalArgumentException
          // unchanged.
          throw passThrough(passThrough(e));
        }
        try {
          // Sets the slot that was set to false above to true, then leaves the block to add the
          // third item.
          Object[] shownArgs = ReflectionHelper.args(actionKey,
              ReflectionHelper.field(625150338273756871L, key).get(null), Boolean.valueOf(true));
          Method shownMethod = ReflectionHelper.method(731620310104239751L, key);
          try {
            shownMethod.invoke(this, shownArgs);
            break thirdLink;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
      }

      // Third item goes to the slot that was given a null value inside the block.
      Object thirdSlot = ReflectionHelper.field(624636491932091212L, key).get(null);
      Object[] thirdTextArgs = ReflectionHelper.args(messageKey,
          decodeString(-977913270 + -(char) -21770, -977913270 - 23687, (int) key), new Object[0]);
      Method thirdTextMethod = ReflectionHelper.method(733202157246188702L, key);
      String thirdText;
      try {
        thirdText = (String) thirdTextMethod.invoke(null, thirdTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Same target, wrap, map and fallback sequence as for primaryLink, but mapping through
      // LinkTargets::secondaryLink.
      Icon icon = AllIcons.Ide.External_link_arrow;
      // Field and target are read again rather than reused, so the third item reflects the link
      // source's state at this point.
      Object secondSource = ReflectionHelper.field(666187127265824592L, key).get(this);
      Object[] secondTargetArgs = ReflectionHelper.args(linkKeyHigh, (short) linkKeyMid, (short) linkKeyLow);
      Method secondTargetMethod = ReflectionHelper.method(624958022844133303L, key);
      Object secondTarget;
      try {
        secondTarget = secondTargetMethod.invoke(secondSource, secondTargetArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondWrapArgs = ReflectionHelper.args(secondTarget);
      Method secondWrapMethod = ReflectionHelper.method(780607328418695113L, key);
      Object secondWrapped;
      try {
        secondWrapped = secondWrapMethod.invoke(null, secondWrapArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondMapArgs = ReflectionHelper.args((Function<LinkTargets, String>) LinkTargets::secondaryLink);
      Method secondMapMethod = ReflectionHelper.method(780675566269036614L, key);
      Object secondMapped;
      try {
        secondMapped = secondMapMethod.invoke(secondWrapped, secondMapArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondFallbackArgs = ReflectionHelper.args("");
      Method secondFallbackMethod = ReflectionHelper.method(594491946483372881L, key);
      Object secondResolved;
      try {
        secondResolved = secondFallbackMethod.invoke(secondMapped, secondFallbackArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The resolved secondary link is cast to String; the label comes from the text call above.
      Object[] thirdAddArgs = ReflectionHelper.args(actionKey, thirdSlot,
          new LinkItem(thirdText, icon, (String) secondResolved, itemKey));
      Method thirdAddMethod = ReflectionHelper.method(731620310104239751L, key);
      try {
        thirdAddMethod.invoke(this, thirdAddArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable undeclared) {
      throw protoInternal(undeclared);
    }
  }

  /**
   * Pushes current state, then asks the helper to load items and registers a callback that records
   * the outcome in this panel's state.
   */
  @Override
  public void submit() {
    try {
      // Fixed base key; every derived key and lookup id in this method depends on it.
      long key = 89921471764785L;
      long visibilityKey = key ^ 0x69222a13c9d6L;
      long updateKey = key ^ 0x33b8b2726b36L;
      long loadKey = key ^ 0x5abc533baf3aL;
      int loadKeyHigh = (int) (loadKey >>> 32);
      int loadKeyMid = (int) (loadKey << 32 >>> 48);
      int loadKeyLow = (int) (loadKey << 48 >>> 48);
      // Raw List because the reflective calls return Object; it is set exactly once in either
      // branch of the block below.
      List items;
      loadItems:
      {
        try {
          Object[] shownArgs = ReflectionHelper.args(visibilityKey,
              ReflectionHelper.field(-2678959164654160510L, key).get(null));
          Method shownMethod = ReflectionHelper.method(-2829107001654633539L, key);
          Object shown;
          try {
            // Query on this taking a static field; its Boolean result picks which list source is
            // used.
            shown = shownMethod.invoke(this, shownArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Unboxing: a null result here throws NullPointerException, which the outer catch
          // rethrows unchanged.
          if ((Boolean) shown) {
            // True branch: a static method given a decoded string supplies the list, and the break
            // skips the fallback below.
            Object[] listArgs = ReflectionHelper.args(decodeString(-2036434590 - 7221, 2036434590 + 4843, (int) key));
            Method listMethod = ReflectionHelper.method(-2832729924278604094L, key);
            try {
              items = (List) listMethod.invoke(null, listArgs);
              break loadItems;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
        // Fallback when the query is false: a static no-argument method supplies the list.
        Object[] emptyListArgs = ReflectionHelper.noArgs();
        Method emptyListMethod = ReflectionHelper.method(-2829043738896394275L, key);
        try {
          items = (List) emptyListMethod.invoke(null, emptyListArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      List loadedItems = items;

      // Same query method with a different static field; its Boolean is passed to a method on the
      // linkFactory field.
      Object linkFactory = ReflectionHelper.field(-2678230905903177341L, key).get(this);
      Object[] visibleArgs = ReflectionHelper.args(visibilityKey,
          ReflectionHelper.field(-2678869663841119047L, key).get(null));
      Method visibleMethod = ReflectionHelper.method(-2829107001654633539L, key);
      Object visible;
      try {
        visible = visibleMethod.invoke(this, visibleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] showArgs = ReflectionHelper.args((Boolean) visible);
      Method showMethod = ReflectionHelper.method(-2830243000851612712L, key);
      try {
        showMethod.invoke(linkFactory, showArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Update on this with updateKey, a static slot and a value from a static no-argument method;
      // it runs before the load so the helper sees the updated state.
      Object stateSlot = ReflectionHelper.field(-2647687462962365816L, key).get(null);
      Object[] stateValueArgs = ReflectionHelper.noArgs();
      Method stateValueMethod = ReflectionHelper.method(-2645603201532505292L, key);
      Object stateValue;
      try {
        stateValue = stateValueMethod.invoke(null, stateValueArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = ReflectionHelper.args(updateKey, stateSlot, stateValue);
      Method updateMethod = ReflectionHelper.method(-2857120427118772999L, key);
      try {
        updateMethod.invoke(this, updateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The load and the callback registration run while holding the monitor of the BrowserTarget
      // instance field, so they do not interleave with other code synchronized on that same
      // object.
      synchronized ((BrowserTarget) ReflectionHelper.field(-2647974220416033490L, key).get(this)) {
        Object helper = ReflectionHelper.field(-2678006478356184461L, key).get(this);
        // Split load key pieces come first and the list chosen above comes last.
        Object[] loadArgs = ReflectionHelper.args(loadKeyHigh, (short) loadKeyMid, (short) loadKeyLow, loadedItems);
        Method loadMethod = ReflectionHelper.method(-2678060613804867621L, key);
        Object pending;
        try {
          // pending is the object returned by the helper's load call; the callback is attached to
          // it below.
          pending = loadMethod.invoke(helper, loadArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Callback taking (result, error). Every outcome except success ends by storing an error
        // value built from error and the split errorKey pieces.
        Object[] callbackArgs = ReflectionHelper.args((BiConsumer<AsyncResult, Throwable>) (result, error) -> {
          try {
            // The callback has its own fixed base key, so its lookup ids are independent of the
            // outer method's key.
            long callbackKey = 104172093890265L;
            long statusKey = callbackKey ^ 0x2741dc864ad3L;
            int statusKeyHigh = (int) (statusKey >>> 32);
            int statusKeyMid = (int) (statusKey << 32 >>> 48);
            int statusKeyLow = (int) (statusKey << 48 >>> 48);
            long stateKey = callbackKey ^ 0x3ccebfb56cdeL;
            long resetKey = callbackKey ^ 0x477c755423b2L;
            long errorKey = callbackKey ^ 0x7af98166e7bbL;
            int errorKeyHigh = (int) (errorKey >>> 32);
            int errorKeyMid = (int) (errorKey << 32 >>> 48);
            int errorKeyLow = (int) (errorKey << 48 >>> 48);
            // Read when the callback runs, not when it is registered.
            int callbackGuard = ControlFlags.current();
            // Labels: break reportError jumps to the error-storing code at the end; break
            // clearResult first clears the result slot and then reaches the error code too.
            reportError:
            {
              clearResult:
              {
                try {
                  // Non-zero guard goes straight to error storing, skipping both success and
                  // clearing.
                  if (callbackGuard != 0) {
                    break reportError;
                  }
                  // A failed load clears the stored result and then stores the error.
                  if (error != null) {
                    break clearResult;
                  }
                }
                catch (IllegalArgumentException e) {
                  throw passThrough(passThrough(e));
                }
                try {
                  // Success path, step 1: status call on this with the split statusKey pieces and
                  // a static field.
                  Object[] statusArgs = ReflectionHelper.args(statusKeyHigh, (short) statusKeyMid, (short) statusKeyLow,
                      ReflectionHelper.field(-2547851260145913382L, callbackKey).get(null));
                  Method statusMethod = ReflectionHelper.method(-2548245684882612567L, callbackKey);
                  try {
                    statusMethod.invoke(this, statusArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object resultSlot = ReflectionHelper.field(-2546353267532071584L, callbackKey).get(null);
                  // Step 2: the result slot is set to a value built from result by a static
                  // method.
                  Object[] resultValueArgs = ReflectionHelper.args(result);
                  Method resultValueMethod = ReflectionHelper.method(-2545849157819320057L, callbackKey);
                  Object resultValue;
                  try {
                    resultValue = resultValueMethod.invoke(null, resultValueArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] resultArgs = ReflectionHelper.args(stateKey, resultSlot, resultValue);
                  Method resultMethod = ReflectionHelper.method(-2327948218163938543L, callbackKey);
                  try {
                    resultMethod.invoke(this, resultArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // Step 3: the static field reused below as the error slot is set to null, so a
                  // success leaves no stale error stored.
                  Object[] resetArgs = ReflectionHelper.args(resetKey,
                      ReflectionHelper.field(-2548627639046278770L, callbackKey).get(null), null);
                  Method resetMethod = ReflectionHelper.method(-2547501364371401898L, callbackKey);
                  try {
                    resetMethod.invoke(this, resetArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // Step 4: a static slot is set to true, marking completion.
                  Object[] doneArgs = ReflectionHelper.args(stateKey,
                      ReflectionHelper.field(-2568779896036435375L, callbackKey).get(null), Boolean.valueOf(true));
                  Method doneMethod = ReflectionHelper.method(-2327948218163938543L, callbackKey);
                  try {
                    doneMethod.invoke(this, doneArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // callbackGuard was zero to reach here, so success returns without clearing or
                  // reporting.
                  if (callbackGuard != 0) {
                    break clearResult;
                  }
                  return;
                }
                catch (IllegalArgumentException e) {
                  throw passThrough(passThrough(e));
                }
              }
              try {
                Object resultSlot = ReflectionHelper.field(-2546353267532071584L, callbackKey).get(null);
                // Clearing uses the same value builder as success but with null, so the result
                // slot holds an empty value instead of the previous result.
                Object[] emptyValueArgs = ReflectionHelper.args(null);
                Method emptyValueMethod = ReflectionHelper.method(-2545849157819320057L, callbackKey);
                Object emptyValue;
                try {
                  emptyValue = emptyValueMethod.invoke(null, emptyValueArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] clearArgs = ReflectionHelper.args(stateKey, resultSlot, emptyValue);
                Method clearMethod = ReflectionHelper.method(-2327948218163938543L, callbackKey);
                try {
                  clearMethod.invoke(this, clearArgs);
                  // After clearing, execution continues to error storing; error may be null when
                  // reached through the guard path.
                  break reportError;
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch (IllegalArgumentException e) {
                throw passThrough(e);
              }
            }
            // Error slot matches the field set to null on success, so it holds either null or the
            // last failure.
            Object errorSlot = ReflectionHelper.field(-2548627639046278770L, callbackKey).get(null);
            Object[] errorValueArgs = ReflectionHelper.args(errorKeyHigh, error, (short) errorKeyMid, (short) errorKeyLow);
            Method errorValueMethod = ReflectionHelper.method(-2548330611326535586L, callbackKey);
            Object errorValue;
            try {
              errorValue = errorValueMethod.invoke(null, errorValueArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] errorArgs = ReflectionHelper.args(stateKey, errorSlot, errorValue);
            Method errorMethod = ReflectionHelper.method(-2327948218163938543L, callbackKey);
            try {
              errorMethod.invoke(this, errorArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable undeclared) {
            throw protoInternal(undeclared);
          }
        }, ReflectionHelper.field(-2678432626312980272L, key).get(this));
        Method callbackMethod = ReflectionHelper.method(-2644911191860615038L, key);
        try {
          // Registers the callback on pending.
          callbackMethod.invoke(pending, callbackArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable undeclared) {
      throw protoInternal(undeclared);
    }
  }

  /**
   * Identity function; the rethrow sites that call it throw the exact exception they caught.
   */
  private static IllegalArgumentException passThrough(final IllegalArgumentException ex) {
    return ex;
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decodeString(int index, int keyBits, int callKey) {
    // Slot is the low 16 bits of index ^ callKey ^ 0xffff8418, so the same index decodes from a
    // different slot if callKey changes; it must land in 0..15 or the array access throws.
    int slot = (index ^ callKey ^ 0xffff8418) & 0xffff;
    // Decoding happens once per slot; later calls return the cached interned string.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int seed;
      // The low byte of the first character selects a seed from a 256-entry permutation; the
      // default case covers 255.
      switch (chars[0] & 0xff) {
        case 0: seed = 169; break;
        case 1: seed = 95; break;
        case 2: seed = 105; break;
        case 3: seed = 149; break;
        case 4: seed = 41; break;
        case 5: seed = 37; break;
        case 6: seed = 143; break;
        case 7: seed = 148; break;
        case 8: seed = 7; break;
        case 9: seed = 119; break;
        case 10: seed = 208; break;
        case 11: seed = 75; break;
        case 12: seed = 200; break;
        case 13: seed = 42; break;
        case 14: seed = 29; break;
        case 15: seed = 237; break;
        case 16: seed = 98; break;
        case 17: seed = 249; break;
        case 18: seed = 201; break;
        case 19: seed = 79; break;
        case 20: seed = 191; break;
        case 21: seed = 209; break;
        case 22: seed = 100; break;
        case 23: seed = 25; break;
        case 24: seed = 5; break;
        case 25: seed = 140; break;
        case 26: seed = 221; break;
        case 27: seed = 111; break;
        case 28: seed = 45; break;
        case 29: seed = 23; break;
        case 30: seed = 123; break;
        case 31: seed = 57; break;
        case 32: seed = 87; break;
        case 33: seed = 195; break;
        case 34: seed = 137; break;
        case 35: seed = 155; break;
        case 36: seed = 27; break;
        case 37: seed = 4; break;
        case 38: seed = 233; break;
        case 39: seed = 32; break;
        case 40: seed = 247; break;
        case 41: seed = 52; break;
        case 42: seed = 206; break;
        case 43: seed = 238; break;
        case 44: seed = 203; break;
        case 45: seed = 250; break;
        case 46: seed = 166; break;
        case 47: seed = 63; break;
        case 48: seed = 61; break;
        case 49: seed = 91; break;
        case 50: seed = 230; break;
        case 51: seed = 43; break;
        case 52: seed = 251; break;
        case 53: seed = 77; break;
        case 54: seed = 56; break;
        case 55: seed = 193; break;
        case 56: seed = 179; break;
        case 57: seed = 48; break;
        case 58: seed = 178; break;
        case 59: seed = 139; break;
        case 60: seed = 93; break;
        case 61: seed = 94; break;
        case 62: seed = 182; break;
        case 63: seed = 255; break;
        case 64: seed = 222; break;
        case 65: seed = 60; break;
        case 66: seed = 235; break;
        case 67: seed = 88; break;
        case 68: seed = 231; break;
        case 69: seed = 217; break;
        case 70: seed = 154; break;
        case 71: seed = 6; break;
        case 72: seed = 212; break;
        case 73: seed = 171; break;
        case 74: seed = 223; break;
        case 75: seed = 227; break;
        case 76: seed = 141; break;
        case 77: seed = 2; break;
        case 78: seed = 186; break;
        case 79: seed = 70; break;
        case 80: seed = 185; break;
        case 81: seed = 129; break;
        case 82: seed = 177; break;
        case 83: seed = 196; break;
        case 84: seed = 135; break;
        case 85: seed = 232; break;
        case 86: seed = 73; break;
        case 87: seed = 1; break;
        case 88: seed = 89; break;
        case 89: seed = 62; break;
        case 90: seed = 20; break;
        case 91: seed = 18; break;
        case 92: seed = 76; break;
        case 93: seed = 107; break;
        case 94: seed = 127; break;
        case 95: seed = 26; break;
        case 96: seed = 49; break;
        case 97: seed = 10; break;
        case 98: seed = 248; break;
        case 99: seed = 161; break;
        case 100: seed = 21; break;
        case 101: seed = 158; break;
        case 102: seed = 68; break;
        case 103: seed = 207; break;
        case 104: seed = 124; break;
        case 105: seed = 151; break;
        case 106: seed = 241; break;
        case 107: seed = 16; break;
        case 108: seed = 253; break;
        case 109: seed = 15; break;
        case 110: seed = 156; break;
        case 111: seed = 170; break;
        case 112: seed = 82; break;
        case 113: seed = 160; break;
        case 114: seed = 38; break;
        case 115: seed = 146; break;
        case 116: seed = 22; break;
        case 117: seed = 51; break;
        case 118: seed = 19; break;
        case 119: seed = 118; break;
        case 120: seed = 242; break;
        case 121: seed = 234; break;
        case 122: seed = 134; break;
        case 123: seed = 13; break;
        case 124: seed = 176; break;
        case 125: seed = 192; break;
        case 126: seed = 152; break;
        case 127: seed = 116; break;
        case 128: seed = 103; break;
        case 129: seed = 11; break;
        case 130: seed = 83; break;
        case 131: seed = 113; break;
        case 132: seed = 181; break;
        case 133: seed = 117; break;
        case 134: seed = 126; break;
        case 135: seed = 36; break;
        case 136: seed = 159; break;
        case 137: seed = 65; break;
        case 138: seed = 132; break;
        case 139: seed = 153; break;
        case 140: seed = 228; break;
        case 141: seed = 108; break;
        case 142: seed = 175; break;
        case 143: seed = 204; break;
        case 144: seed = 92; break;
        case 145: seed = 236; break;
        case 146: seed = 136; break;
        case 147: seed = 71; break;
        case 148: seed = 80; break;
        case 149: seed = 224; break;
        case 150: seed = 252; break;
        case 151: seed = 40; break;
        case 152: seed = 174; break;
        case 153: seed = 122; break;
        case 154: seed = 194; break;
        case 155: seed = 53; break;
        case 156: seed = 168; break;
        case 157: seed = 9; break;
        case 158: seed = 213; break;
        case 159: seed = 104; break;
        case 160: seed = 125; break;
        case 161: seed = 59; break;
        case 162: seed = 78; break;
        case 163: seed = 246; break;
        case 164: seed = 35; break;
        case 165: seed = 184; break;
        case 166: seed = 17; break;
        case 167: seed = 229; break;
        case 168: seed = 130; break;
        case 169: seed = 245; break;
        case 170: seed = 199; break;
        case 171: seed = 197; break;
        case 172: seed = 216; break;
        case 173: seed = 214; break;
        case 174: seed = 58; break;
        case 175: seed = 106; break;
        case 176: seed = 239; break;
        case 177: seed = 96; break;
        case 178: seed = 97; break;
        case 179: seed = 128; break;
        case 180: seed = 28; break;
        case 181: seed = 173; break;
        case 182: seed = 121; break;
        case 183: seed = 34; break;
        case 184: seed = 188; break;
        case 185: seed = 33; break;
        case 186: seed = 240; break;
        case 187: seed = 66; break;
        case 188: seed = 69; break;
        case 189: seed = 187; break;
        case 190: seed = 64; break;
        case 191: seed = 226; break;
        case 192: seed = 50; break;
        case 193: seed = 115; break;
        case 194: seed = 189; break;
        case 195: seed = 202; break;
        case 196: seed = 12; break;
        case 197: seed = 99; break;
        case 198: seed = 190; break;
        case 199: seed = 131; break;
        case 200: seed = 215; break;
        case 201: seed = 24; break;
        case 202: seed = 142; break;
        case 203: seed = 8; break;
        case 204: seed = 31; break;
        case 205: seed = 198; break;
        case 206: seed = 114; break;
        case 207: seed = 46; break;
        case 208: seed = 67; break;
        case 209: seed = 218; break;
        case 210: seed = 244; break;
        case 211: seed = 172; break;
        case 212: seed = 81; break;
        case 213: seed = 133; break;
        case 214: seed = 54; break;
        case 215: seed = 144; break;
        case 216: seed = 85; break;
        case 217: seed = 162; break;
        case 218: seed = 86; break;
        case 219: seed = 102; break;
        case 220: seed = 164; break;
        case 221: seed = 163; break;
        case 222: seed = 243; break;
        case 223: seed = 3; break;
        case 224: seed = 180; break;
        case 225: seed = 47; break;
        case 226: seed = 30; break;
        case 227: seed = 138; break;
        case 228: seed = 211; break;
        case 229: seed = 84; break;
        case 230: seed = 145; break;
        case 231: seed = 147; break;
        case 232: seed = 112; break;
        case 233: seed = 39; break;
        case 234: seed = 220; break;
        case 235: seed = 165; break;
        case 236: seed = 120; break;
        case 237: seed = 254; break;
        case 238: seed = 0; break;
        case 239: seed = 167; break;
        case 240: seed = 90; break;
        case 241: seed = 150; break;
        case 242: seed = 205; break;
        case 243: seed = 74; break;
        case 244: seed = 72; break;
        case 245: seed = 210; break;
        case 246: seed = 225; break;
        case 247: seed = 110; break;
        case 248: seed = 101; break;
        case 249: seed = 157; break;
        case 250: seed = 109; break;
        case 251: seed = 219; break;
        case 252: seed = 55; break;
        case 253: seed = 44; break;
        case 254: seed = 183; break;
        default: seed = 14; break;
      }
      // Both byte keys come from keyBits ^ callKey: bits 0-7 for even positions and bits 8-15 for
      // odd positions, each minus the seed.
      int combined = keyBits ^ callKey;
      int evenKey = (combined & 0xff) - seed;
      // Wraps into 0..255; for example low byte 10 with seed 20 gives -10, which becomes 246.
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys, each updated from the character just
      // decoded at that parity.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          // Rotates the 8-bit key right by 3 and then XORs in the decoded character; for example
          // key 0x01 rotates to 0x20 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        }
        else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Stored interned; a concurrent first call may decode the same slot twice, but both produce
      // the same text.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * Throws t unchanged while declaring a RuntimeException return, so callers can write throw
   * protoInternal(x) for checked exceptions without wrapping or declaring them.
   */
  private static <C extends Throwable> RuntimeException protoInternal(final Throwable t) throws C {
    throw (C) t;
  }
}
