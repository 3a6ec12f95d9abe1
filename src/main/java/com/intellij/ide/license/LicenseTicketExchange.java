/*
 * Runs one license ticket exchange as an AppCallback. exchangeTicket resets a session value, reads
 * the previous LicenseState, may request a new Asset, and builds a user-facing message from the
 * outcome. It then applies the asset and may show or expire an error notification, or, when no
 * asset exists, checks an offline license and starts the client. reportTicketResult takes two
 * values from an Asset held in a Ref and passes them to an update call. Most field reads and calls
 * go through ReflectionHelper, which resolves a member from a numeric id and a long seed.
 * decodeString serves bundle keys from a table that the static initializer fills once when the
 * class loads.
 */
package com.intellij.ide.license;

import com.intellij.ide.license.AssetContext;
import com.intellij.ide.license.OfflineLicense;
import com.intellij.ide.connection.AppCallback;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;
import com.intellij.protocol.codec.errors.DecodeException;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.beans.PairHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

class LicenseTicketExchange implements AppCallback {
  /**
   * The three Ref fields, the boolean, the URL and the session are never named in the methods
   * below; each is reached through a ReflectionHelper id with a seed.
   */
  final Ref errorRef;
  final boolean allowOldTicketReuse;
  final String serverUrl;
  final Ref newLicenseRef;
  final BaseTicketSession session;
  /**
   * Interned entries built by the static initializer. decodeString turns an id into a slot and
   * decodes that entry the first time the slot is asked for.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache parallel to encodedStrings. A null entry means the slot has not been decoded yet. A
   * filled entry is returned as is on every later call.
   */
  private static final String[] decodedStrings;

  // Unpacks the string table used by decodeString.
  static {
    // Receives each unpacked chunk in order. count is the next free index and grows by one per
    // finished chunk.
    String[] strings = new String[3];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    // Length of the first chunk. Each later chunk's length is read from the character that sits
    // just before that chunk in packed.
    char chunkLength = 'P';
    // The loop increments offset before cutting a chunk. Starting at -1 makes the first chunk
    // begin at 0, and each later increment steps past the length character read at the end of the
    // previous chunk.
    int offset = -1;
    unpack:
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int charCount = chars.length;
      int position = 0;
      int limit = charCount;
      char[] buffer = chars;
      // Fixed key for every chunk. Because it is nonzero, the transform below handles exactly one
      // character and then hands control back to the bounds check.
      int key = 101;
      int state;
      // Chooses the starting state. State 0 transforms the character at position; state 1 checks
      // whether position has reached the end of the chunk, and either stores the chunk or switches
      // back to state 0.
      if (charCount <= 1) {
        state = 0;
      }
      else {
        state = 1;
      }
      while (true) {
        if (state == 0) {
          int keyCopy = key;
          char[] target = buffer;
          int targetIndex = position;
          while (true) {
            char[] output = target;
            int outputIndex = targetIndex;
            int salt = keyCopy;
            char current = target[targetIndex];
            int mask;
            // The mask repeats with position mod 7, and each character is XORed in place with key
            // ^ mask. Example: position 9 gives 9 % 7 = 2, so mask 124, and the character is XORed
            // with 101 ^ 124 = 25.
            switch (position % 7) {
              case 0:
                mask = 46;
                break;
              case 1:
                mask = 21;
                break;
              case 2:
                mask = 124;
                break;
              case 3:
                mask = 28;
                break;
              case 4:
                mask = 81;
                break;
              case 5:
                mask = 69;
                break;
              default:
                mask = 29;
                break;
            }
            output[outputIndex] = (char)(current ^ (salt ^ mask));
            position++;
            // Leaves after one character because key is nonzero. State 1 then decides whether the
            // chunk is complete.
            if (key != 0) {
              break;
            }
            keyCopy = key;
            target = buffer;
            targetIndex = key;
          }
          state = 1;
          continue;
        }
        int remaining = limit;
        char[] bufferCopy = buffer;
        int keyValue = key;
        limit = remaining;
        // When position reaches the chunk length, every character has been transformed. The buffer
        // becomes an interned string in the next slot of strings.
        if (remaining <= position) {
          String decoded = new String(buffer).intern();
          int limitCopy = limit;
          strings[count++] = decoded;
          // Moves offset past the chunk. If packed data remains, the character at the new offset
          // gives the next chunk length and the outer loop starts again.
          if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            break;
          }
          // Publishes the table only after the last chunk. It also creates the empty decode cache
          // with the same length as strings, for decodeString to fill.
          encodedStrings = strings;
          decodedStrings = new String[3];
          break unpack;
        }
        state = 0;
      }
    }
  }

  /**
   * Keeps the five collaborators for the callbacks. No argument is checked for null, and both Ref
   * objects stay shared with the caller, who can see values the callbacks set in them.
   */
  LicenseTicketExchange(BaseTicketSession session, Ref errorRef, boolean allowOldTicketReuse, String serverUrl, Ref newLicenseRef) {
    this.session = session;
    this.errorRef = errorRef;
    this.allowOldTicketReuse = allowOldTicketReuse;
    this.serverUrl = serverUrl;
    this.newLicenseRef = newLicenseRef;
  }

  /**
   * Drives one exchange, using labeled blocks in place of if/else: each break leaves the block
   * with that label, so the labels show which branch runs. In order, it resets, optionally
   * requests an Asset, resolves a message, and then runs one of three paths: apply and notify,
   * check the offline license and start the client, or update from the asset. Every Throwable,
   * checked or not, leaves through sneakyThrow unchanged.
   */
  @Override
  public void exchangeTicket(Application app) {
    try {
      // Fixed seed for this method. Every ReflectionHelper lookup here passes it with a member id,
      // and each key below is this seed XORed with its own constant.
      long seed = 88145339207061L;
      long assetKey = seed ^ 0x7bdf78b23778L;
      // Splits a 48-bit key into an int holding bits 32 and up and two 16-bit pieces, which are
      // passed as int, short, short. Example: key 0x0001_0002_0003 gives high 1, mid 2, low 3.
      // reportTicketResult packs its three parameters back into a long with the same layout.
      int assetKeyHigh = (int)(assetKey >>> 32);
      int assetKeyMid = (int)(assetKey << 32 >>> 48);
      int assetKeyLow = (int)(assetKey << 48 >>> 48);
      long messageKey = seed ^ 0x2216951658e7L;
      long bundleKey = seed ^ 0x39cf65a62f42L;
      long hintKey = seed ^ 0x79f2f493a909L;
      long detailsKey = seed ^ 0x314d0a88f83fL;
      long checkKey = seed ^ 0x20519031d1e0L;
      int checkKeyHigh = (int)(checkKey >>> 32);
      int checkKeyMid = (int)(checkKey << 32 >>> 48);
      int checkKeyLow = (int)(checkKey << 48 >>> 48);
      long applyKey = seed ^ 0x65b613c833faL;
      long hideKey = seed ^ 0x68d91aa3f8daL;
      long restoreKey = seed ^ 0x4fdef07fdb1eL;
      long notifyKey = seed ^ 0x558f4efddfdL;
      long expireKey = seed ^ 0x1bc692c7b64L;
      long offlineKey = seed ^ 0x454467c3b5a1L;
      long contextKey = seed ^ 0x51be098b143L;
      long startKey = seed ^ 0x5de45035f8c4L;
      int startKeyHigh = (int)(startKey >>> 32);
      int startKeyMid = (int)(startKey << 32 >>> 48);
      int startKeyLow = (int)(startKey << 48 >>> 48);
      long firstKey = seed ^ 0x41a7263960f1L;
      int firstKeyHigh = (int)(firstKey >>> 32);
      int firstKeyMid = (int)(firstKey << 32 >>> 48);
      int firstKeyLow = (int)(firstKey << 48 >>> 48);
      long secondKey = seed ^ 0x15f9b463ecd1L;
      int secondKeyHigh = (int)(secondKey >>> 32);
      int secondKeyMid = (int)(secondKey << 32 >>> 48);
      int secondKeyLow = (int)(secondKey << 48 >>> 48);
      long updateKey = seed ^ 0x6e909ea7430cL;
      // Almost every branch below tests this marker against null. These comments follow the path
      // with a non-null marker; a null marker takes early exits through the enclosing labels.
      String marker = ClientInfo.flowMarker();
      // Walks two fields deep from this and invokes a method there with false. This happens on
      // every exchange, before the previous state is read and before any request.
      Object sessionObject = ReflectionHelper.field(-3584482605180772650L, seed).get(this);
      Object sessionTarget = ReflectionHelper.field(-3478625712168531091L, seed).get(sessionObject);
      Object[] resetArgs = ReflectionHelper.args(false);
      Method resetHandle = ReflectionHelper.method(-3738943310564373071L, seed);
      try {
        resetHandle.invoke(sessionTarget, resetArgs);
      }
      catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      // Snapshot of the previous LicenseState, taken from a Ref field. Every later branch tests
      // this snapshot, not a fresh read, so changes made by the request do not affect the branch
      // choice.
      LicenseState prevState = (LicenseState)((Ref)ReflectionHelper.field(-3584513709302462887L, seed).get(this)).get();
      String flag = marker;
      String content = null;
      reuse:
      {
        boolean matches;
        reuseCheck:
        {
          LicenseRequestException failure;
          try {
            if (false) {
              throw (LicenseRequestException)null;
            }
            // Reads a boolean field of this. When it is false, break reuse skips the request and
            // all message building, so content stays null until the resolve step.
            matches = ReflectionHelper.field(-3584328315781764840L, seed).getBoolean(this);
            if (flag == null) {
              break reuseCheck;
            }
            try {
              if (false) {
                throw (LicenseRequestException)null;
              }
              // With the boolean set, an OfflineState previous state qualifies for a request at
              // once. Any other state is passed on to the next block, which gives an ErrorState a
              // second chance.
              if (matches) {
                matches = prevState instanceof OfflineState;
                break reuseCheck;
              }
              break reuse;
            }
            catch (LicenseRequestException rethrown) {
              failure = rethrown;
            }
          }
          catch (LicenseRequestException rethrown) {
            try {
              throw propagate(rethrown);
            }
            catch (LicenseRequestException caught) {
              failure = caught;
            }
          }
          throw propagate(failure);
        }
        requestCheck:
        {
          errorCheck:
          {
            LicenseRequestException failure;
            try {
              if (false) {
                throw (LicenseRequestException)null;
              }
              if (flag == null) {
                break errorCheck;
              }
              try {
                if (false) {
                  throw (LicenseRequestException)null;
                }
                // Together the two checks let a request run only when the boolean is true and the
                // previous state is an OfflineState or an ErrorState. Example: true with an
                // ErrorState reaches the request, while true with a DeniedState jumps straight to
                // resolution with content null.
                if (!matches) {
                  matches = prevState instanceof ErrorState;
                  break errorCheck;
                }
                break requestCheck;
              }
              catch (LicenseRequestException rethrown) {
                failure = rethrown;
              }
            }
            catch (LicenseRequestException rethrown) {
              try {
                throw propagate(rethrown);
              }
              catch (LicenseRequestException caught) {
                failure = caught;
              }
            }
            throw propagate(failure);
          }
          if (!matches) {
            break reuse;
          }
        }
        // Both start null. A successful call leaves failureMessage null, and either caught failure
        // leaves requestedAsset null, so exactly one of them describes the outcome.
        Asset requestedAsset = null;
        String failureMessage = null;
        try {
          Object requestOwner = ReflectionHelper.field(-3584482605180772650L, seed).get(this);
          // Calls a method on the object that is later cast to BaseTicketSession. It passes
          // another field of this and the asset key in three parts, and the returned Asset is the
          // newly requested license data.
          Object[] args = ReflectionHelper.args(ReflectionHelper.field(-3584435600522849554L,
                                                                       seed).get(this), assetKeyHigh, (short)assetKeyMid, (short)assetKeyLow);
          Method handle = ReflectionHelper.method(-3484581993854490988L, seed);
          try {
            requestedAsset = (Asset)handle.invoke(requestOwner, args);
          }
          catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
        catch (LicenseRequestException failure) {
          Object[] args = ReflectionHelper.noArgs();
          Method handle = ReflectionHelper.method(-3584732210954929083L, seed);
          try {
            failureMessage = (String)handle.invoke(failure, args);
          }
          catch (InvocationTargetException rethrown) {
            throw rethrown.getTargetException();
          }
        }
        catch (TicketServerException serverError) {
          failureMessage = serverError.getMessage();
        }
        LicenseState state;
        report:
        {
          LicenseRequestException failure;
          LicenseRequestException rethrown;
          reportFailed:
          {
            try {
              ((Ref)ReflectionHelper.field(-3584805192693924026L, seed).get(this)).set(requestedAsset);
              if (requestedAsset != null) {
                break reuse;
              }
              state = prevState;
              if (flag == null) {
                break report;
              }
            }
            catch (LicenseRequestException caught) {
              try {
                throw propagate(caught);
              }
              catch (LicenseRequestException nested) {
                failure = nested;
                break reportFailed;
              }
            }
            try {
              if (false) {
                throw (LicenseRequestException)null;
              }
              try {
                if (false) {
                  throw (LicenseRequestException)null;
                }
                // After a failed request, a message is built here only when the previous state is
                // an OfflineState. Any other state leaves content null, and the resolve step picks
                // the message instead.
                if (!(state instanceof OfflineState)) {
                  break reuse;
                }
                state = prevState;
                break report;
              }
              catch (LicenseRequestException caught) {
                failure = caught;
              }
            }
            catch (LicenseRequestException caught) {
              rethrown = caught;
              throw propagate(rethrown);
            }
          }
          try {
            throw propagate(failure);
          }
          catch (LicenseRequestException caught) {
            rethrown = caught;
          }
          throw propagate(rethrown);
        }
        // Builds the message from messageKey, the chosen state and the failure text. The same
        // static method is reused in resolution with a null or bundle-derived third argument.
        Object[] args = ReflectionHelper.args(messageKey, state, failureMessage);
        Method handle = ReflectionHelper.method(-3484602349329352760L, seed);
        try {
          content = (String)handle.invoke(null, args);
        }
        catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
      }
      Object result;
      resolve:
      {
        resolved:
        {
          LicenseRequestException failure;
          LicenseRequestException rethrown;
          resolveFailed:
          {
            try {
              if (false) {
                throw (LicenseRequestException)null;
              }
              // If the request step already produced content, resolution stops and result is
              // replaced by the stored asset.
              result = content;
              if (flag == null) {
                break resolve;
              }
              if (result != null) {
                break resolved;
              }
            }
            catch (LicenseRequestException caught) {
              try {
                throw propagate(caught);
              }
              catch (LicenseRequestException nested) {
                failure = nested;
                break resolveFailed;
              }
            }
            boolean matches;
            offlineChecked:
            {
              LicenseRequestException caught;
              offlineSkipped:
              {
                try {
                  if (false) {
                    throw (LicenseRequestException)null;
                  }
                  try {
                    if (false) {
                      throw (LicenseRequestException)null;
                    }
                    // No content yet, so the previous state picks the message in this order:
                    // OfflineState, InvalidTicketException, DeniedState, ErrorState. An
                    // OfflineState uses the message method with a null third argument.
                    matches = prevState instanceof OfflineState;
                    if (flag == null) {
                      break offlineChecked;
                    }
                  }
                  catch (LicenseRequestException nested) {
                    failure = nested;
                    break resolveFailed;
                  }
                  if (!matches) {
                    break offlineSkipped;
                  }
                }
                catch (LicenseRequestException nested) {
                  rethrown = nested;
                  throw propagate(rethrown);
                }
                Object[] args = ReflectionHelper.args(messageKey, prevState, null);
                Method handle = ReflectionHelper.method(-3484602349329352760L, seed);
                try {
                  content = (String)handle.invoke(null, args);
                }
                catch (InvocationTargetException nested) {
                  throw nested.getTargetException();
                }
                try {
                  if (false) {
                    throw (LicenseRequestException)null;
                  }
                  if (flag != null) {
                    break resolved;
                  }
                }
                catch (LicenseRequestException nested) {
                  caught = nested;
                  throw propagate(caught);
                }
              }
              try {
                if (false) {
                  throw (LicenseRequestException)null;
                }
                // Next candidate: a previous state of type InvalidTicketException gets a message
                // whose third argument comes from a bundle lookup. That lookup is keyed by a
                // string from decodeString.
                matches = prevState instanceof InvalidTicketException;
                break offlineChecked;
              }
              catch (LicenseRequestException nested) {
                caught = nested;
              }
              throw propagate(caught);
            }
            invalidChecked:
            {
              LicenseRequestException caught;
              invalidSkipped:
              {
                try {
                  if (false) {
                    throw (LicenseRequestException)null;
                  }
                  if (flag == null) {
                    break invalidChecked;
                  }
                  if (!matches) {
                    break invalidSkipped;
                  }
                }
                catch (LicenseRequestException nested) {
                  throw propagate(nested);
                }
                // The bundle call gets bundleKey, the decoded key and an empty argument array. Its
                // result becomes the extra detail passed to the message method.
                Object[] args = ReflectionHelper.args(bundleKey,
                                                      decodeString(274591650 + 29891, 274591650 + 5058, (int)seed), new Object[0]);
                Method handle = ReflectionHelper.method(-3677578009753269692L, seed);
                Object value;
                try {
                  value = handle.invoke(null, args);
                }
                catch (InvocationTargetException nested) {
                  throw nested.getTargetException();
                }
                Object[] nextArgs = ReflectionHelper.args(messageKey, prevState, value);
                Method nextHandle = ReflectionHelper.method(-3484602349329352760L, seed);
                try {
                  content = (String)nextHandle.invoke(null, nextArgs);
                }
                catch (InvocationTargetException nested) {
                  throw nested.getTargetException();
                }
                try {
                  if (false) {
                    throw (LicenseRequestException)null;
                  }
                  if (flag != null) {
                    break resolved;
                  }
                }
                catch (LicenseRequestException nested) {
                  caught = nested;
                  throw propagate(caught);
                }
              }
              try {
                if (false) {
                  throw (LicenseRequestException)null;
                }
                // A DeniedState is handled like the previous case, but with a different decoded
                // bundle key.
                matches = prevState instanceof DeniedState;
                break invalidChecked;
              }
              catch (LicenseRequestException nested) {
                caught = nested;
              }
              throw propagate(caught);
            }
            deniedChecked:
            {
              LicenseRequestException caught;
              LicenseRequestException nested;
              deniedFailed:
              {
                deniedSkipped:
                {
                  try {
                    if (false) {
                      throw (LicenseRequestException)null;
                    }
                    if (flag == null) {
                      break deniedChecked;
                    }
                    if (!matches) {
                      break deniedSkipped;
                    }
                  }
                  catch (LicenseRequestException inner) {
                    throw propagate(inner);
                  }
                  Object[] args = ReflectionHelper.args(bundleKey,
                                                        decodeString(274591650 + 29890, -274591650 - 6215, (int)seed), new Object[0]);
                  Method handle = ReflectionHelper.method(-3677578009753269692L, seed);
                  Object value;
                  try {
                    value = handle.invoke(null, args);
                  }
                  catch (InvocationTargetException inner) {
                    throw inner.getTargetException();
                  }
                  Object[] nextArgs = ReflectionHelper.args(messageKey, prevState, value);
                  Method nextHandle = ReflectionHelper.method(-3484602349329352760L, seed);
                  try {
                    content = (String)nextHandle.invoke(null, nextArgs);
                  }
                  catch (InvocationTargetException inner) {
                    throw inner.getTargetException();
                  }
                  try {
                    if (false) {
                      throw (LicenseRequestException)null;
                    }
                    if (flag != null) {
                      break resolved;
                    }
                  }
                  catch (LicenseRequestException inner) {
                    caught = inner;
                    break deniedFailed;
                  }
                }
                try {
                  if (false) {
                    throw (LicenseRequestException)null;
                  }
                  try {
                    if (false) {
                      throw (LicenseRequestException)null;
                    }
                    // Last candidate: an ErrorState supplies its own message and a value read from
                    // it with hintKey. A separate static call joins them into content. Any other
                    // state, null included, leaves content null.
                    result = prevState;
                    if (flag == null) {
                      break resolve;
                    }
                  }
                  catch (LicenseRequestException inner) {
                    caught = inner;
                    break deniedFailed;
                  }
                  matches = result instanceof ErrorState;
                  break deniedChecked;
                }
                catch (LicenseRequestException inner) {
                  nested = inner;
                  throw propagate(nested);
                }
              }
              try {
                throw propagate(caught);
              }
              catch (LicenseRequestException inner) {
                nested = inner;
              }
              throw propagate(nested);
            }
            if (matches) {
              ErrorState errorState = (ErrorState)prevState;
              String message = errorState.getMessage();
              Object[] args = ReflectionHelper.args(hintKey);
              Method handle = ReflectionHelper.method(-3484273842330732354L, seed);
              Object value;
              try {
                value = handle.invoke(errorState, args);
              }
              catch (InvocationTargetException caught) {
                throw caught.getTargetException();
              }
              Object[] nextArgs = ReflectionHelper.args(message, detailsKey, value);
              Method nextHandle = ReflectionHelper.method(-3584632264030777445L, seed);
              try {
                content = (String)nextHandle.invoke(null, nextArgs);
              }
              catch (InvocationTargetException caught) {
                throw caught.getTargetException();
              }
            }
            break resolved;
          }
          try {
            throw propagate(failure);
          }
          catch (LicenseRequestException caught) {
            rethrown = caught;
          }
          throw propagate(rethrown);
        }
        // Reads back the Ref written by the request step. If no request ran during this call, the
        // Ref still holds whatever it held before, so result can be a value from an earlier
        // exchange.
        result = ((Ref)ReflectionHelper.field(-3584805192693924026L, seed).get(this)).get();
      }
      // The rest of the method branches on asset. A non-null asset leads to restore and
      // notification; a null asset leads to the offline-license check and the client start.
      Asset asset = (Asset)result;
      LicenseRequestException failure;
      LicenseRequestException rethrown;
      finish:
      {
        update:
        {
          BaseTicketSession ticketSession;
          apply:
          {
            LicenseRequestException caught;
            try {
              ticketSession = (BaseTicketSession)ReflectionHelper.field(-3584482605180772650L, seed).get(this);
              if (flag == null) {
                break apply;
              }
              // Asks the session a yes/no question with the check key in three parts. False skips
              // all notification handling and jumps to the final update from the asset.
              Object[] args = ReflectionHelper.args(checkKeyHigh, (short)checkKeyMid, (short)checkKeyLow);
              Method handle = ReflectionHelper.method(-3584724476026179200L, seed);
              BaseTicketSession currentSession = ticketSession;
              boolean accepted;
              try {
                accepted = (Boolean)handle.invoke(currentSession, args);
              }
              catch (InvocationTargetException nested) {
                throw nested.getTargetException();
              }
              if (!accepted) {
                break update;
              }
            }
            catch (LicenseRequestException nested) {
              try {
                throw propagate(nested);
              }
              catch (LicenseRequestException inner) {
                caught = inner;
                throw propagate(caught);
              }
            }
            try {
              Object value = ReflectionHelper.field(-3584482605180772650L, seed).get(this);
              // Accepted: hands the asset, possibly null, to the session with applyKey. It then
              // re-reads the session field, so later steps use the object that field holds after
              // the call.
              Object[] args = ReflectionHelper.args(asset, applyKey);
              Method handle = ReflectionHelper.method(-3738452718444608518L, seed);
              try {
                handle.invoke(value, args);
              }
              catch (InvocationTargetException nested) {
                throw nested.getTargetException();
              }
              ticketSession = (BaseTicketSession)ReflectionHelper.field(-3584482605180772650L, seed).get(this);
              break apply;
            }
            catch (LicenseRequestException nested) {
              caught = nested;
            }
            throw propagate(caught);
          }
          // Takes the session field that is later cast to ClientInfo and calls a method on it with
          // hideKey. This runs for every accepted session, whether or not an asset exists.
          Object value = ReflectionHelper.field(-3476864259205277376L, seed).get(ticketSession);
          Object[] args = ReflectionHelper.args(hideKey);
          Method handle = ReflectionHelper.method(-3712738210218907963L, seed);
          try {
            handle.invoke(value, args);
          }
          catch (InvocationTargetException caught) {
            throw caught.getTargetException();
          }
          // Notification title from the bundle. The shown notification, the expiry predicate and
          // the pair handed to the client all use this same text, so they refer to the same
          // notification.
          Object[] nextArgs = ReflectionHelper.args(bundleKey,
                                                    decodeString(274591650 + 29893, -274591650 - 23543, (int)seed), new Object[0]);
          Method nextHandle = ReflectionHelper.method(-3677578009753269692L, seed);
          String title;
          try {
            title = (String)nextHandle.invoke(null, nextArgs);
          }
          catch (InvocationTargetException caught) {
            throw caught.getTargetException();
          }
          notified:
          {
            LicenseRequestException caught;
            LicenseRequestException nested;
            notifyFailed:
            {
              LicenseRequestException inner;
              licenseFailed:
              {
                LicenseRequestException deeper;
                sessionFailed:
                {
                  LicenseRequestException pending;
                  checkFailed:
                  {
                    offlineStart:
                    {
                      restore:
                      {
                        LicenseRequestException problem;
                        try {
                          if (false) {
                            throw (LicenseRequestException)null;
                          }
                          if (flag == null) {
                            break restore;
                          }
                          // A null asset skips restore and notification and goes to the
                          // offline-license path.
                          if (asset == null) {
                            break offlineStart;
                          }
                        }
                        catch (LicenseRequestException cause) {
                          try {
                            throw propagate(cause);
                          }
                          catch (LicenseRequestException fault) {
                            problem = fault;
                            throw propagate(problem);
                          }
                        }
                        try {
                          Object target = ReflectionHelper.field(-3584482605180772650L,
                                                                 seed).get(this);
                          // Non-null asset: passes it to the session with restoreKey before any
                          // notification is considered.
                          Object[] callArgs = ReflectionHelper.args(asset, restoreKey);
                          Method callHandle = ReflectionHelper.method(-3485306368743746993L,
                                                                      seed);
                          try {
                            callHandle.invoke(target, callArgs);
                            break restore;
                          }
                          catch (InvocationTargetException cause) {
                            throw cause.getTargetException();
                          }
                        }
                        catch (LicenseRequestException cause) {
                          problem = cause;
                        }
                        throw propagate(problem);
                      }
                      NotificationType type = NotificationType.ERROR;
                      shown:
                      {
                        LicenseState state;
                        stateReady:
                        {
                          LicenseRequestException problem;
                          showSkipped:
                          {
                            LicenseRequestException cause;
                            showFailed:
                            {
                              LicenseRequestException fault;
                              showAborted:
                              {
                                try {
                                  if (false) {
                                    throw (LicenseRequestException)null;
                                  }
                                  // Picks the notification. When content exists and the previous
                                  // state is not an ErrorState, an ERROR notification with the
                                  // title and content is shown. Content together with an
                                  // ErrorState shows nothing, because that state's message came
                                  // from resolution.
                                  if (content == null) {
                                    break showSkipped;
                                  }
                                  state = prevState;
                                  if (flag == null) {
                                    break stateReady;
                                  }
                                }
                                catch (LicenseRequestException error) {
                                  try {
                                    throw propagate(error);
                                  }
                                  catch (LicenseRequestException raised) {
                                    fault = raised;
                                    break showAborted;
                                  }
                                }
                                try {
                                  try {
                                    if (false) {
                                      throw (LicenseRequestException)null;
                                    }
                                    if (state instanceof ErrorState) {
                                      break showSkipped;
                                    }
                                  }
                                  catch (LicenseRequestException error) {
                                    fault = error;
                                    break showAborted;
                                  }
                                  Object[] callArgs = ReflectionHelper.args(title,
                                                                            notifyKey, content, type);
                                  Method callHandle = ReflectionHelper.method(-3507823768053196168L,
                                                                              seed);
                                  try {
                                    callHandle.invoke(null, callArgs);
                                  }
                                  catch (InvocationTargetException error) {
                                    throw error.getTargetException();
                                  }
                                  if (flag == null) {
                                    break showSkipped;
                                  }
                                  break shown;
                                }
                                catch (LicenseRequestException error) {
                                  cause = error;
                                  break showFailed;
                                }
                              }
                              try {
                                throw propagate(fault);
                              }
                              catch (LicenseRequestException error) {
                                cause = error;
                              }
                            }
                            try {
                              throw propagate(cause);
                            }
                            catch (LicenseRequestException fault) {
                              problem = fault;
                              throw propagate(problem);
                            }
                          }
                          try {
                            if (false) {
                              throw (LicenseRequestException)null;
                            }
                            state = prevState;
                            break stateReady;
                          }
                          catch (LicenseRequestException cause) {
                            problem = cause;
                          }
                          throw propagate(problem);
                        }
                        try {
                          // Reached when nothing was shown. Existing notifications are expired
                          // only when the previous state is null; the predicate removes those
                          // whose type and title match, using isSameNotification.
                          if (state == null) {
                            Object[] callArgs = ReflectionHelper.args(expireKey,
                                                                      (Predicate<Notification>)notification -> isSameNotification(type, title, notification));
                            Method callHandle = ReflectionHelper.method(-3473797297560380362L,
                                                                        seed);
                            try {
                              callHandle.invoke(null, callArgs);
                            }
                            catch (InvocationTargetException problem) {
                              throw problem.getTargetException();
                            }
                          }
                        }
                        catch (LicenseRequestException problem) {
                          throw propagate(problem);
                        }
                      }
                      try {
                        if (false) {
                          throw (LicenseRequestException)null;
                        }
                        // With a non-null asset the method ends here; only the null-asset path
                        // goes on.
                        if (flag != null) {
                          break notified;
                        }
                      }
                      catch (LicenseRequestException problem) {
                        pending = problem;
                        break checkFailed;
                      }
                    }
                    BaseTicketSession currentSession;
                    start:
                    {
                      licenseCheck:
                      {
                        try {
                          if (false) {
                            throw (LicenseRequestException)null;
                          }
                          try {
                            if (false) {
                              throw (LicenseRequestException)null;
                            }
                            currentSession = (BaseTicketSession)ReflectionHelper.field(-3584482605180772650L,
                                                                                        seed).get(this);
                            if (flag == null) {
                              break start;
                            }
                          }
                          catch (LicenseRequestException problem) {
                            pending = problem;
                            break checkFailed;
                          }
                          // Offline path: checks whether the license field of the session holds an
                          // OfflineLicense. If its check with offlineKey returns true, the method
                          // returns without starting the client.
                          if (!(ReflectionHelper.field(-3476827502652829605L, seed)
                                  .get(currentSession) instanceof OfflineLicense)) {
                            break licenseCheck;
                          }
                        }
                        catch (LicenseRequestException problem) {
                          deeper = problem;
                          break sessionFailed;
                        }
                        try {
                          try {
                            if (false) {
                              throw (LicenseRequestException)null;
                            }
                            currentSession = (BaseTicketSession)ReflectionHelper.field(-3584482605180772650L,
                                                                                        seed).get(this);
                            if (flag == null) {
                              break start;
                            }
                          }
                          catch (LicenseRequestException problem) {
                            inner = problem;
                            break licenseFailed;
                          }
                          OfflineLicense offlineLicense = (OfflineLicense)ReflectionHelper.field(-3476827502652829605L,
                                                                                                seed).get(currentSession);
                          Object[] callArgs = ReflectionHelper.args(offlineKey);
                          Method callHandle = ReflectionHelper.method(-3583895603303430583L,
                                                                      seed);
                          boolean accepted;
                          try {
                            accepted = (Boolean)callHandle.invoke(offlineLicense, callArgs);
                          }
                          catch (InvocationTargetException cause) {
                            throw cause.getTargetException();
                          }
                          if (accepted) {
                            break notified;
                          }
                        }
                        catch (LicenseRequestException problem) {
                          caught = problem;
                          break notifyFailed;
                        }
                      }
                      try {
                        if (false) {
                          throw (LicenseRequestException)null;
                        }
                        currentSession = (BaseTicketSession)ReflectionHelper.field(-3584482605180772650L, seed)
                          .get(this);
                      }
                      catch (LicenseRequestException problem) {
                        nested = problem;
                        throw propagate(nested);
                      }
                    }
                    // Gets ready to start the client: ClientInfo from the session, an AssetContext
                    // from the license field with contextKey, and the pending pair.
                    ClientInfo clientInfo;
                    AssetContext context;
                    PairHolder pendingNotification;
                    try {
                      clientInfo = (ClientInfo)ReflectionHelper.field(-3476864259205277376L, seed)
                        .get(currentSession);
                      Object target = ReflectionHelper.field(-3584482605180772650L, seed)
                        .get(this);
                      Object receiver = ReflectionHelper.field(-3476827502652829605L, seed)
                        .get(target);
                      Object[] callArgs = ReflectionHelper.args(contextKey);
                      Method callHandle = ReflectionHelper.method(-3722229262134483428L,
                                                                  seed);
                      try {
                        context = (AssetContext)callHandle.invoke(receiver, callArgs);
                      }
                      catch (InvocationTargetException problem) {
                        throw problem.getTargetException();
                      }
                      // Pairs the title and content only when content exists. The message is
                      // handed to the client start here instead of being shown as a notification.
                      pendingNotification = content != null ? new PairHolder<>(title, content) : null;
                    }
                    catch (LicenseRequestException problem) {
                      throw propagate(problem);
                    }
                    // Starts the client with the application, the start key in three parts, the
                    // context and the optional pair. Returning right after ends the exchange.
                    Object[] callArgs = ReflectionHelper.args(app, startKeyHigh, (short)startKeyMid,
                                                              (short)startKeyLow, context, pendingNotification);
                    Method callHandle = ReflectionHelper.method(-3492572621245205469L, seed);
                    try {
                      callHandle.invoke(clientInfo, callArgs);
                      break notified;
                    }
                    catch (InvocationTargetException problem) {
                      throw problem.getTargetException();
                    }
                  }
                  try {
                    throw propagate(pending);
                  }
                  catch (LicenseRequestException problem) {
                    deeper = problem;
                  }
                }
                try {
                  throw propagate(deeper);
                }
                catch (LicenseRequestException pending) {
                  inner = pending;
                }
              }
              try {
                throw propagate(inner);
              }
              catch (LicenseRequestException deeper) {
                caught = deeper;
              }
            }
            try {
              throw propagate(caught);
            }
            catch (LicenseRequestException inner) {
              nested = inner;
            }
            throw propagate(nested);
          }
          try {
            if (false) {
              throw (LicenseRequestException)null;
            }
            // Every notification and client-start path joins here and returns, so the final update
            // below runs only when the session check returned false.
            if (flag != null) {
              return;
            }
          }
          catch (LicenseRequestException caught) {
            failure = caught;
            break finish;
          }
        }
        try {
          try {
            if (false) {
              throw (LicenseRequestException)null;
            }
            // The session rejected the check. With no asset there is nothing to update.
            if (asset == null) {
              return;
            }
          }
          catch (LicenseRequestException caught) {
            failure = caught;
            break finish;
          }
          Object value = ReflectionHelper.field(-3584482605180772650L, seed).get(this);
          // Reads two values from the asset through two reflective getters, each called with its
          // own key in three parts. These are the same two calls reportTicketResult makes.
          Object[] args = ReflectionHelper.args(firstKeyHigh, (short)firstKeyMid, (short)firstKeyLow);
          Method handle = ReflectionHelper.method(-3483718104652213290L, seed);
          Object target;
          try {
            target = handle.invoke(asset, args);
          }
          catch (InvocationTargetException caught) {
            throw caught.getTargetException();
          }
          Object[] nextArgs = ReflectionHelper.args(secondKeyHigh, (short)secondKeyMid, (short)secondKeyLow);
          Method nextHandle = ReflectionHelper.method(-3483771845884587166L, seed);
          Object receiver;
          try {
            receiver = nextHandle.invoke(asset, nextArgs);
          }
          catch (InvocationTargetException caught) {
            throw caught.getTargetException();
          }
          Object[] callArgs = ReflectionHelper.args(target, updateKey, receiver);
          // Passes both asset values and updateKey to the session, then returns.
          Method callHandle = ReflectionHelper.method(-3485213008393531200L, seed);
          try {
            callHandle.invoke(value, callArgs);
            return;
          }
          catch (InvocationTargetException caught) {
            throw caught.getTargetException();
          }
        }
        catch (LicenseRequestException caught) {
          rethrown = caught;
          throw propagate(rethrown);
        }
      }
      try {
        throw propagate(failure);
      }
      catch (LicenseRequestException caught) {
        rethrown = caught;
      }
      throw propagate(rethrown);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Passes two values from the stored asset to an update call. The three parameters are used only
   * to build the seed for every lookup and key, so the caller must pass exactly the parts that
   * rebuild it.
   */
  @Override
  public void reportTicketResult(int errorCode, short successCode, short error) {
    try {
      // Puts the int in bits 32 and up and each short in 16 bits. Shifting a short left 48 first
      // drops its sign extension. Example: 1, 2, 3 give 0x0000_0001_0002_0003, and a short of -1
      // adds 0xFFFF, not a run of ones.
      long seed = (long)errorCode << 32 | (long)successCode << 48 >>> 32 | (long)error << 48 >>> 48;
      long firstKey = seed ^ 0x39581831253aL;
      int firstKeyHigh = (int)(firstKey >>> 32);
      int firstKeyMid = (int)(firstKey << 32 >>> 48);
      int firstKeyLow = (int)(firstKey << 48 >>> 48);
      long secondKey = seed ^ 0x6d068a6ba91aL;
      int secondKeyHigh = (int)(secondKey >>> 32);
      int secondKeyMid = (int)(secondKey << 32 >>> 48);
      int secondKeyLow = (int)(secondKey << 48 >>> 48);
      long updateKey = seed ^ 0x166fa0af06c7L;
      // Same reset as in exchangeTicket: a method two fields deep from this is called with false
      // before anything else.
      Object sessionObject = ReflectionHelper.field(-8391854338671486179L, seed).get(this);
      Object sessionTarget = ReflectionHelper.field(-8470698434273227098L, seed).get(sessionObject);
      Object[] resetArgs = ReflectionHelper.args(false);
      Method resetHandle = ReflectionHelper.method(-8514087937741911942L, seed);
      try {
        resetHandle.invoke(sessionTarget, resetArgs);
      }
      catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      // The Asset comes from a Ref field and may be null.
      Asset asset = (Asset)((Ref)ReflectionHelper.field(-8391527355263681907L, seed).get(this)).get();
      try {
        Object receiver = asset;
        // The sign of the low part picks the receiver of the update. A negative value returns
        // early when no asset is stored and otherwise targets the object held in a field of this.
        // A non-negative value keeps the asset as the receiver.
        if (error < 0) {
          if (receiver == null) {
            return;
          }
          receiver = ReflectionHelper.field(-8391854338671486179L, seed).get(this);
        }
        Object[] args = ReflectionHelper.args(firstKeyHigh, (short)firstKeyMid, (short)firstKeyLow);
        Method handle = ReflectionHelper.method(-8472361441266772451L, seed);
        Object firstValue;
        try {
          firstValue = handle.invoke(asset, args);
        }
        catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        Object[] nextArgs = ReflectionHelper.args(secondKeyHigh, (short)secondKeyMid, (short)secondKeyLow);
        Method nextHandle = ReflectionHelper.method(-8472292302545316183L, seed);
        Object secondValue;
        try {
          secondValue = nextHandle.invoke(asset, nextArgs);
        }
        catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        // Calls the update on the chosen receiver with both asset values and updateKey.
        Object[] callArgs = ReflectionHelper.args(firstValue, updateKey, secondValue);
        Method callHandle = ReflectionHelper.method(-8473116134035794677L, seed);
        Object target = receiver;
        try {
          callHandle.invoke(target, callArgs);
          return;
        }
        catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
      }
      catch (DecodeException decodeFailure) {
        throw propagate(decodeFailure);
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Predicate for expiring notifications. It returns true only when the type matches by identity
   * and a static comparison of the two titles returns true.
   */
  private static boolean isSameNotification(NotificationType type, String title, Notification notification) {
    try {
      long seed = 102492839406965L;
      String marker = ClientInfo.flowMarker();
      boolean matches;
      DecodeException decodeFailure;
      try {
        // A type mismatch returns false before the titles are compared.
        if (type != notification.getType()) {
          matches = false;
          return matches;
        }
        Object[] args = ReflectionHelper.args(title, notification.getTitle());
        Method handle = ReflectionHelper.method(-1376664633691972289L, seed);
        try {
          matches = (Boolean)handle.invoke(null, args);
        }
        catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        // With a null marker the comparison result is returned as is. Otherwise the block below
        // returns the same boolean.
        if (marker == null) {
          return matches;
        }
      }
      catch (DecodeException decodeError) {
        try {
          throw propagate(decodeError);
        }
        catch (DecodeException decodeCause) {
          decodeFailure = decodeCause;
          throw propagate(decodeFailure);
        }
      }
      try {
        if (!matches) {
          matches = false;
          return matches;
        }
        return true;
      }
      catch (DecodeException decodeError) {
        decodeFailure = decodeError;
      }
      throw propagate(decodeFailure);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns its argument as is, so a call can sit inside a throw statement. It neither wraps nor
   * records anything.
   */
  private static Exception propagate(Exception exception) {
    return exception;
  }

  // Decodes an entry of the packed string table once and caches it.
  private static String decodeString(int id, int salt, int seed) {
    // Picks the slot from the low 16 bits of id ^ seed ^ 0xffffa9f0. Callers pass the low int of
    // their seed, so one id maps to the same slot only under the same seed.
    int slot = (id ^ seed ^ 0xffffa9f0) & 0xffff;
    // Decodes once per slot. A later call with the same slot gets the cached value, even if its
    // salt differs.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first character picks a shift from a 256-way table. That character is
      // then decoded along with all the others.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 129;
          break;
        case 1:
          shift = 227;
          break;
        case 2:
          shift = 81;
          break;
        case 3:
          shift = 191;
          break;
        case 4:
          shift = 153;
          break;
        case 5:
          shift = 94;
          break;
        case 6:
          shift = 176;
          break;
        case 7:
          shift = 228;
          break;
        case 8:
          shift = 152;
          break;
        case 9:
          shift = 24;
          break;
        case 10:
          shift = 154;
          break;
        case 11:
          shift = 88;
          break;
        case 12:
          shift = 142;
          break;
        case 13:
          shift = 7;
          break;
        case 14:
          shift = 104;
          break;
        case 15:
          shift = 86;
          break;
        case 16:
          shift = 162;
          break;
        case 17:
          shift = 58;
          break;
        case 18:
          shift = 215;
          break;
        case 19:
          shift = 134;
          break;
        case 20:
          shift = 70;
          break;
        case 21:
          shift = 20;
          break;
        case 22:
          shift = 189;
          break;
        case 23:
          shift = 192;
          break;
        case 24:
          shift = 220;
          break;
        case 25:
          shift = 211;
          break;
        case 26:
          shift = 208;
          break;
        case 27:
          shift = 150;
          break;
        case 28:
          shift = 171;
          break;
        case 29:
          shift = 177;
          break;
        case 30:
          shift = 161;
          break;
        case 31:
          shift = 126;
          break;
        case 32:
          shift = 84;
          break;
        case 33:
          shift = 13;
          break;
        case 34:
          shift = 74;
          break;
        case 35:
          shift = 17;
          break;
        case 36:
          shift = 245;
          break;
        case 37:
          shift = 85;
          break;
        case 38:
          shift = 107;
          break;
        case 39:
          shift = 97;
          break;
        case 40:
          shift = 10;
          break;
        case 41:
          shift = 136;
          break;
        case 42:
          shift = 141;
          break;
        case 43:
          shift = 109;
          break;
        case 44:
          shift = 4;
          break;
        case 45:
          shift = 83;
          break;
        case 46:
          shift = 3;
          break;
        case 47:
          shift = 224;
          break;
        case 48:
          shift = 251;
          break;
        case 49:
          shift = 79;
          break;
        case 50:
          shift = 75;
          break;
        case 51:
          shift = 236;
          break;
        case 52:
          shift = 199;
          break;
        case 53:
          shift = 146;
          break;
        case 54:
          shift = 42;
          break;
        case 55:
          shift = 66;
          break;
        case 56:
          shift = 165;
          break;
        case 57:
          shift = 250;
          break;
        case 58:
          shift = 93;
          break;
        case 59:
          shift = 219;
          break;
        case 60:
          shift = 203;
          break;
        case 61:
          shift = 148;
          break;
        case 62:
          shift = 163;
          break;
        case 63:
          shift = 229;
          break;
        case 64:
          shift = 124;
          break;
        case 65:
          shift = 235;
          break;
        case 66:
          shift = 61;
          break;
        case 67:
          shift = 49;
          break;
        case 68:
          shift = 193;
          break;
        case 69:
          shift = 102;
          break;
        case 70:
          shift = 244;
          break;
        case 71:
          shift = 36;
          break;
        case 72:
          shift = 145;
          break;
        case 73:
          shift = 51;
          break;
        case 74:
          shift = 202;
          break;
        case 75:
          shift = 120;
          break;
        case 76:
          shift = 186;
          break;
        case 77:
          shift = 108;
          break;
        case 78:
          shift = 11;
          break;
        case 79:
          shift = 40;
          break;
        case 80:
          shift = 34;
          break;
        case 81:
          shift = 170;
          break;
        case 82:
          shift = 69;
          break;
        case 83:
          shift = 223;
          break;
        case 84:
          shift = 174;
          break;
        case 85:
          shift = 226;
          break;
        case 86:
          shift = 9;
          break;
        case 87:
          shift = 209;
          break;
        case 88:
          shift = 207;
          break;
        case 89:
          shift = 212;
          break;
        case 90:
          shift = 213;
          break;
        case 91:
          shift = 16;
          break;
        case 92:
          shift = 117;
          break;
        case 93:
          shift = 173;
          break;
        case 94:
          shift = 195;
          break;
        case 95:
          shift = 190;
          break;
        case 96:
          shift = 113;
          break;
        case 97:
          shift = 92;
          break;
        case 98:
          shift = 151;
          break;
        case 99:
          shift = 168;
          break;
        case 100:
          shift = 184;
          break;
        case 101:
          shift = 231;
          break;
        case 102:
          shift = 197;
          break;
        case 103:
          shift = 82;
          break;
        case 104:
          shift = 50;
          break;
        case 105:
          shift = 106;
          break;
        case 106:
          shift = 172;
          break;
        case 107:
          shift = 14;
          break;
        case 108:
          shift = 230;
          break;
        case 109:
          shift = 254;
          break;
        case 110:
          shift = 105;
          break;
        case 111:
          shift = 103;
          break;
        case 112:
          shift = 164;
          break;
        case 113:
          shift = 59;
          break;
        case 114:
          shift = 130;
          break;
        case 115:
          shift = 87;
          break;
        case 116:
          shift = 246;
          break;
        case 117:
          shift = 237;
          break;
        case 118:
          shift = 221;
          break;
        case 119:
          shift = 214;
          break;
        case 120:
          shift = 144;
          break;
        case 121:
          shift = 32;
          break;
        case 122:
          shift = 179;
          break;
        case 123:
          shift = 218;
          break;
        case 124:
          shift = 156;
          break;
        case 125:
          shift = 53;
          break;
        case 126:
          shift = 90;
          break;
        case 127:
          shift = 196;
          break;
        case 128:
          shift = 15;
          break;
        case 129:
          shift = 133;
          break;
        case 130:
          shift = 118;
          break;
        case 131:
          shift = 38;
          break;
        case 132:
          shift = 216;
          break;
        case 133:
          shift = 47;
          break;
        case 134:
          shift = 188;
          break;
        case 135:
          shift = 169;
          break;
        case 136:
          shift = 243;
          break;
        case 137:
          shift = 18;
          break;
        case 138:
          shift = 57;
          break;
        case 139:
          shift = 52;
          break;
        case 140:
          shift = 185;
          break;
        case 141:
          shift = 99;
          break;
        case 142:
          shift = 217;
          break;
        case 143:
          shift = 89;
          break;
        case 144:
          shift = 65;
          break;
        case 145:
          shift = 22;
          break;
        case 146:
          shift = 30;
          break;
        case 147:
          shift = 35;
          break;
        case 148:
          shift = 125;
          break;
        case 149:
          shift = 241;
          break;
        case 150:
          shift = 249;
          break;
        case 151:
          shift = 160;
          break;
        case 152:
          shift = 181;
          break;
        case 153:
          shift = 110;
          break;
        case 154:
          shift = 206;
          break;
        case 155:
          shift = 140;
          break;
        case 156:
          shift = 46;
          break;
        case 157:
          shift = 178;
          break;
        case 158:
          shift = 137;
          break;
        case 159:
          shift = 23;
          break;
        case 160:
          shift = 31;
          break;
        case 161:
          shift = 101;
          break;
        case 162:
          shift = 240;
          break;
        case 163:
          shift = 6;
          break;
        case 164:
          shift = 242;
          break;
        case 165:
          shift = 222;
          break;
        case 166:
          shift = 233;
          break;
        case 167:
          shift = 19;
          break;
        case 168:
          shift = 44;
          break;
        case 169:
          shift = 80;
          break;
        case 170:
          shift = 33;
          break;
        case 171:
          shift = 180;
          break;
        case 172:
          shift = 112;
          break;
        case 173:
          shift = 232;
          break;
        case 174:
          shift = 131;
          break;
        case 175:
          shift = 123;
          break;
        case 176:
          shift = 73;
          break;
        case 177:
          shift = 204;
          break;
        case 178:
          shift = 253;
          break;
        case 179:
          shift = 175;
          break;
        case 180:
          shift = 12;
          break;
        case 181:
          shift = 100;
          break;
        case 182:
          shift = 29;
          break;
        case 183:
          shift = 28;
          break;
        case 184:
          shift = 91;
          break;
        case 185:
          shift = 159;
          break;
        case 186:
          shift = 122;
          break;
        case 187:
          shift = 37;
          break;
        case 188:
          shift = 210;
          break;
        case 189:
          shift = 135;
          break;
        case 190:
          shift = 64;
          break;
        case 191:
          shift = 45;
          break;
        case 192:
          shift = 0;
          break;
        case 193:
          shift = 255;
          break;
        case 194:
          shift = 96;
          break;
        case 195:
          shift = 234;
          break;
        case 196:
          shift = 157;
          break;
        case 197:
          shift = 98;
          break;
        case 198:
          shift = 166;
          break;
        case 199:
          shift = 201;
          break;
        case 200:
          shift = 127;
          break;
        case 201:
          shift = 21;
          break;
        case 202:
          shift = 183;
          break;
        case 203:
          shift = 77;
          break;
        case 204:
          shift = 198;
          break;
        case 205:
          shift = 155;
          break;
        case 206:
          shift = 78;
          break;
        case 207:
          shift = 55;
          break;
        case 208:
          shift = 248;
          break;
        case 209:
          shift = 205;
          break;
        case 210:
          shift = 41;
          break;
        case 211:
          shift = 56;
          break;
        case 212:
          shift = 182;
          break;
        case 213:
          shift = 43;
          break;
        case 214:
          shift = 116;
          break;
        case 215:
          shift = 63;
          break;
        case 216:
          shift = 27;
          break;
        case 217:
          shift = 128;
          break;
        case 218:
          shift = 200;
          break;
        case 219:
          shift = 54;
          break;
        case 220:
          shift = 72;
          break;
        case 221:
          shift = 121;
          break;
        case 222:
          shift = 71;
          break;
        case 223:
          shift = 68;
          break;
        case 224:
          shift = 48;
          break;
        case 225:
          shift = 138;
          break;
        case 226:
          shift = 39;
          break;
        case 227:
          shift = 239;
          break;
        case 228:
          shift = 115;
          break;
        case 229:
          shift = 95;
          break;
        case 230:
          shift = 247;
          break;
        case 231:
          shift = 132;
          break;
        case 232:
          shift = 143;
          break;
        case 233:
          shift = 252;
          break;
        case 234:
          shift = 25;
          break;
        case 235:
          shift = 8;
          break;
        case 236:
          shift = 225;
          break;
        case 237:
          shift = 158;
          break;
        case 238:
          shift = 167;
          break;
        case 239:
          shift = 139;
          break;
        case 240:
          shift = 1;
          break;
        case 241:
          shift = 119;
          break;
        case 242:
          shift = 111;
          break;
        case 243:
          shift = 5;
          break;
        case 244:
          shift = 26;
          break;
        case 245:
          shift = 67;
          break;
        case 246:
          shift = 60;
          break;
        case 247:
          shift = 149;
          break;
        case 248:
          shift = 147;
          break;
        case 249:
          shift = 238;
          break;
        case 250:
          shift = 76;
          break;
        case 251:
          shift = 114;
          break;
        case 252:
          shift = 187;
          break;
        case 253:
          shift = 2;
          break;
        case 254:
          shift = 194;
          break;
        default:
          shift = 62;
          break;
      }
      int offset = shift;
      int mixed;
      // Derives the even and odd keys from the low and second bytes of salt ^ seed, each minus
      // shift modulo 256. Example: low byte 16 and shift 20 give 16 - 20 = -4, corrected to 252.
      int evenKey = ((mixed = salt ^ seed) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Characters alternate between the two keys. After each XOR the key is rotated right by 3
      // within 8 bits and mixed with the decoded character, so each output depends on all earlier
      // characters of the same parity. Example: key 1 rotates to 32 before that mixing.
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char ch = chars[at];
        if (parity == 0) {
          chars[at] = (char)(ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        }
        else {
          chars[at] = (char)(ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // Interning lets equal decoded values share one instance in the cache.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * T is inferred at each call site as an unchecked type, which lets any Throwable leave a method
   * without a throws clause. The RuntimeException return type exists only so callers can write
   * throw sneakyThrow(t); the method itself never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
