package com.intellij.ide.license;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

/**
 * Final, with only static members, so it is never instantiated for state; all state is the two
 * static string tables, filled once during class initialization.
 */
@ApiStatus.Internal
public final class ReflectiveJsonReader {
  /**
   * Encoded string table built by the static initializer; decodeString reads entry index here only
   * when the matching decodedStrings slot is still null.
   */
  private static final String[] strings;

  /**
   * Cache of decoded strings, parallel to strings and of the same length 2; a slot is filled on
   * first request and then returned as is.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table: one segment of 17 chars, then each further segment is prefixed by its length.
  static {
    String[] encoded = new String[2];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // The first segment length is fixed at 17; every later length is read from the packed text
    // itself.
    char segmentLength = '\u0011';
    // Starts at -1 so the increment at the top of the loop lands on 0 for the first segment; on
    // later passes the increment skips the length character that was just read.
    int offset = -1;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
      int pos = 0;
      do {
        int mask;
        // The XOR mask cycles with period 7 over the position inside the segment, so it restarts
        // at each new segment; for example position 0 uses 112 ^ 79 = 63 and position 1 uses 112 ^
        // 6 = 118.
        switch (pos % 7) {
          case 0:
            mask = 79;
            break;
          case 1:
            mask = 6;
            break;
          case 2:
            mask = 74;
            break;
          case 3:
            mask = 73;
            break;
          case 4:
            mask = 52;
            break;
          case 5:
            mask = 39;
            break;
          default:
            mask = 83;
            break;
        }
        chars[pos] = (char) (chars[pos] ^ (112 ^ mask));
        pos++;
      }
      while (pos < chars.length);
      // Interning means equal decoded segments share one String instance; count advances once per
      // segment, so the number of segments must fit the two-slot array.
      encoded[count++] = new String(chars).intern();
      // Advances past the segment just decoded; if text remains, the character at the new offset
      // is the next segment's length, and the loop's offset++ then steps over it.
      if ((offset += segmentLength) < packedLength) {
        segmentLength = packed.charAt(offset);
        continue;
      }
      break;
    }
    strings = encoded;
    // Left all null here; decodeString fills each slot on first use.
    decodedStrings = new String[2];
  }

  /**
   * Derives key by XOR with a constant, packs data, classContext and key into arguments, resolves
   * a method from a constant id and clientId, and calls it statically with a null receiver; the
   * callee's result is returned unchanged.
   */
  public static Object invokeStatic(long clientId, byte[] data, ClassContext classContext) throws Throwable {
    long key = clientId ^ 0x7d9da919b0d1L;
    Object[] args = ReflectionHelper.createArgs(data, classContext, key, null);
    Method method = ReflectionHelper.findMethod(4526424785826549479L, clientId);
    try {
      return method.invoke(null, args);
    }
    catch (InvocationTargetException e) {
      // Rethrows the callee's own exception instead of the reflective wrapper, so callers see the
      // same type the invoked method threw.
      throw e.getTargetException();
    }
  }

  public static Object readString(byte[] data, ClassContext classContext, long clientId, String memberName) throws Throwable {
    long key = clientId ^ 0x1f859b6c959bL;
    // packedInfo is split below the same way parseJson splits its key: the top 32 bits become an
    // int, bits 16 to 31 and bits 0 to 15 become shorts.
    long packedInfo = clientId ^ 0x72e01825cdb5L;
    // The LookupKey carries key, memberName and classContext into the invoked method, which must
    // return a LookupKey, or the cast below fails with ClassCastException.
    Object[] args = ReflectionHelper.createArgs(
      (int) (packedInfo >>> 32), data, new LookupKey(key, memberName, classContext), (short) ((int) (packedInfo << 32 >>> 48)),
      (short) ((int) (packedInfo << 48 >>> 48))
    );
    Method method = ReflectionHelper.findMethod(-8562353758083353374L, clientId);
    LookupKey lookupKey;
    try {
      lookupKey = (LookupKey) method.invoke(null, args);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }

    // Reads a field resolved by constant id and clientId from the returned LookupKey by
    // reflection; a non-String value makes the cast throw ClassCastException.
    return (String) ReflectionHelper.findField(-8562458944518579371L, clientId).get(lookupKey);
  }

  /**
   * Runs two reflective calls in a fixed order: a static one that must return a
   * ModelPropertyBinding built from fields, key and classContext, then an instance call on that
   * binding with secondaryKey whose result is returned.
   */
  public static Object readObject(byte[] data, long clientId, ClassContext classContext, ClassContext... fields) throws Throwable {
    long key = clientId ^ 0x5be76155730eL;
    long packedInfo = clientId ^ 0x702f6f781bd2L;
    long secondaryKey = clientId ^ 0x2e72aaef57acL;
    Object[] args = ReflectionHelper.createArgs(
      (int) (packedInfo >>> 32), data, new ModelPropertyBinding(fields, key, classContext), (short) ((int) (packedInfo << 32 >>> 48)),
      (short) ((int) (packedInfo << 48 >>> 48))
    );
    Method method = ReflectionHelper.findMethod(6866698949347517061L, clientId);
    ModelPropertyBinding binding;
    try {
      binding = (ModelPropertyBinding) method.invoke(null, args);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }

    // secondaryKey is the only argument of the second call, and the binding from the first call is
    // its receiver, so the first call must succeed before this one.
    args = ReflectionHelper.createArgs(secondaryKey);
    Method resultMethod = ReflectionHelper.findMethod(6866852989394144737L, clientId);
    try {
      return resultMethod.invoke(binding, args);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * Returns the same handler it was given, whether parsing finishes, the input is empty, the
   * client id is null or a callback stops parsing; any other exception from a reader propagates to
   * the caller.
   */
  public static JsonHandler parseJson(int clientId, byte[] jsonBytes, JsonHandler handler, short param, short param2) throws Throwable {
    // Rebuilds one long from the three parts: clientId fills bits 32 to 63, param bits 16 to 31
    // and param2 bits 0 to 15. For example clientId 1, param 2 and param2 3 give 0x1_0002_0003;
    // the shifts through bit 48 keep a negative short from spreading sign bits into the other
    // parts.
    long key = (long) clientId << 32 | (long) param << 48 >>> 32 | (long) param2 << 48 >>> 48;
    long readerKey = key ^ 0x6d6d1461f6c2L;
    // Splits readerKey back into the three parts; readObjectValue reassembles them with the same
    // shifts, so the value survives the trip, e.g. 0x1_0002_0003 splits into 1, 2 and 3.
    int keyHigh = (int) (readerKey >>> 32);
    int keyMiddle = (int) (readerKey << 32 >>> 48);
    int keyLow = (int) (readerKey << 48 >>> 48);
    String currentClientId = ClientInfo.getClientId();
    try {
      JsonParser jsonParser = new JsonFactory().createParser(jsonBytes);
      // With a null client id nothing is read and the parser is created and closed straight away,
      // leaving the handler untouched.
      if (currentClientId != null) {
        try {
          // Positions the parser on the first token; an empty input yields null, in which case no
          // reader is invoked and the handler comes back unchanged.
          if (jsonParser.nextToken() != null) {
            // The argument order matches readObjectValue's parameters, with a null field name for
            // the root value.
            Object[] args = ReflectionHelper.createArgs(null, keyHigh, (short) keyMiddle, jsonParser, (short) keyLow, handler);
            Method readObjectMethod = ReflectionHelper.findMethod(4943208074197937529L, key);
            try {
              readObjectMethod.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        catch (Throwable ex) {
          // On failure the parser is closed here only when clientId is not negative; a failure
          // from close is attached as suppressed so the original exception stays the one thrown.
          if (clientId >= 0) {
            try {
              jsonParser.close();
            }
            catch (Throwable closeEx) {
              ex.addSuppressed(closeEx);
            }
          }
          throw ex;
        }
      }
      // Reached after a normal read or when the client id is null; the error path above handles
      // its own close before rethrowing.
      jsonParser.close();
    }
    catch (StopParsingException e) {
      // the handler rejected the input, the handler is returned as it is
    }

    return handler;
  }

  /**
   * Handles one JSON object at the current token: asks the handler whether to enter it, reads its
   * fields or skips them, then checks the closing token and asks the handler to finish, advancing
   * past END_OBJECT on success.
   */
  private static void readObjectValue(String fieldName, int keyHigh, short keyMiddle, JsonParser parser, short keyLow, JsonHandler handler) throws IOException {
    try {
      // Reassembles the key that parseJson or readFieldValue split into three parts; each derived
      // key below is a fixed XOR of it for one callee.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long startKey = key ^ 0x1e9c758dfe4cL;
      long fieldsKey = key ^ 0x5849ce38ee8cL;
      long endKey = key ^ 0x3983a8709ae1L;
      long failKey = key ^ 0x1314b456effbL;
      String currentClientId = ClientInfo.getClientId();
      JsonToken token = parser.currentToken();
      Object[] args;
      if (currentClientId != null && token == JsonToken.START_OBJECT) {
        args = ReflectionHelper.createArgs(startKey, fieldName);
        Method startMethod = ReflectionHelper.findMethod(-5574126892483768676L, key);

        boolean started;
        try {
          // The invoked method runs on the handler with startKey and fieldName and must return a
          // Boolean; true means the handler wants the object's fields.
          started = (Boolean) startMethod.invoke(handler, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (started) {
          // Moves from START_OBJECT onto the first FIELD_NAME or END_OBJECT, which is where the
          // fields reader expects to begin.
          parser.nextToken();
          // The argument list (long, JsonParser, JsonHandler) matches readFields, which consumes
          // fields until the closing token.
          args = ReflectionHelper.createArgs(fieldsKey, parser, handler);
          Method readFieldsMethod = ReflectionHelper.findMethod(-5573977030323001354L, key);

          try {
            readFieldsMethod.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        else {
          // skipChildren moves the parser to the matching END_OBJECT, so the end check below sees
          // the same token as after a full read.
          parser.skipChildren();
        }

        token = parser.currentToken();
        // The end check runs only when keyLow, read as a signed short, is zero or has its top bit
        // set; for a positive keyLow the method returns with the parser left on the closing token.
        if (keyLow <= 0) {
          if (token == JsonToken.END_OBJECT) {
            args = ReflectionHelper.createArgs(fieldName, endKey);
            Method endMethod = ReflectionHelper.findMethod(-5574004518523862635L, key);

            boolean ended;
            try {
              // The handler's end callback receives fieldName and endKey; returning false stops
              // the whole parse through StopParsingException, which parseJson catches.
              ended = (Boolean) endMethod.invoke(handler, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            if (ended) {
              // Steps past END_OBJECT so the caller resumes on the next field or element.
              parser.nextToken();
              return;
            }

            throw new StopParsingException();
          }

          // Any token other than END_OBJECT here is passed with failKey to a method whose
          // arguments match failOnToken.
          args = ReflectionHelper.createArgs(token, failKey);
          Method failMethod = ReflectionHelper.findMethod(-5573774995185621780L, key);
          try {
            failMethod.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      }

      // Reached when the client id is null or the current token is not START_OBJECT; the token is
      // reported through the failure method.
      args = ReflectionHelper.createArgs(token, failKey);
      Method failMethod = ReflectionHelper.findMethod(-5573774995185621780L, key);
      try {
        failMethod.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      // Rethrows whatever was caught, including StopParsingException and checked exceptions from
      // the reflective calls, without wrapping, so parseJson can still match StopParsingException
      // by type.
      throw sneakyThrow(t);
    }
  }

  /**
   * Walks the fields of an object starting at the first FIELD_NAME or closing token, hands each
   * value to a reflectively found reader and returns on a closing token; the loop repeats only
   * while the client id is non-null, otherwise it runs once.
   */
  private static void readFields(long key, JsonParser parser, JsonHandler handler) throws IOException {
    try {
      // Derives the key for the value reader and splits it into the int and two shorts that
      // readFieldValue reassembles.
      long valueKey = key ^ 0x5aaa460c12c4L;
      int keyHigh = (int) (valueKey >>> 32);
      int keyMiddle = (int) (valueKey << 32 >>> 48);
      int keyLow = (int) (valueKey << 48 >>> 48);
      long failKey = key ^ 0x4b5d7a6e0177L;
      String currentClientId = ClientInfo.getClientId();

      do {
        JsonToken token = parser.currentToken();
        Object[] args;

        if (token == JsonToken.FIELD_NAME) {
          // The name must be taken before nextToken, which moves the parser onto the value and off
          // the FIELD_NAME token.
          String currentName = parser.getCurrentName();
          parser.nextToken();
          // The argument order (int, String, short, JsonParser, short, JsonHandler) matches
          // readFieldValue; the loop makes progress only because the invoked reader moves the
          // parser past the value, as readFieldValue's scalar path does with nextToken.
          args = ReflectionHelper.createArgs(keyHigh, currentName, (short) keyMiddle, parser, (short) keyLow, handler);
          Method readValueMethod = ReflectionHelper.findMethod(6641060350625843985L, key);

          try {
            readValueMethod.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          // A non-negative key with a null client id ends the method after a single field.
          if (key >= 0L && currentClientId == null) {
            return;
          }
        }
        else {
          // With a non-negative key and a client id, both END_OBJECT and END_ARRAY end the loop;
          // otherwise only END_OBJECT does, and then only with a client id.
          if (key >= 0L && currentClientId != null) {
            if (token == JsonToken.END_OBJECT || token == JsonToken.END_ARRAY) {
              return;
            }
          }
          else if (token == JsonToken.END_OBJECT && currentClientId != null) {
            return;
          }

          // Any other token is reported with failKey through a method whose arguments match
          // failOnToken.
          args = ReflectionHelper.createArgs(token, failKey);
          Method failMethod = ReflectionHelper.findMethod(6641016582916622944L, key);

          try {
            failMethod.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      while (currentClientId != null);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Dispatches one value by token kind: scalars go to a handler callback, objects to an object
   * reader, arrays to an array reader, and anything else to an error built from a decoded prefix
   * plus the token name.
   */
  private static void readFieldValue(int keyHigh, String fieldName, short keyMiddle, JsonParser parser, short keyLow, JsonHandler handler) throws IOException {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // scalarKey is passed to the scalar callback; objectKey is split into three parts for a
      // method whose arguments match readObjectValue; arrayKey is passed whole to a method whose
      // arguments match readArray.
      long scalarKey = key ^ 0x6b1bf71e5c66L;
      long objectKey = key ^ 0x2e38834fc48L;
      int objectKeyHigh = (int) (objectKey >>> 32);
      int objectKeyMiddle = (int) (objectKey << 32 >>> 48);
      int objectKeyLow = (int) (objectKey << 48 >>> 48);
      // readArray XORs its key with this same constant to get its element key, so the two XORs
      // cancel and array elements are read with the key this method received.
      long arrayKey = key ^ 0x5e2417bcf854L;
      String currentClientId = ClientInfo.getClientId();
      JsonToken token = parser.currentToken();
      Object[] args;

      // Scalar values include strings, numbers, booleans and null; the handler gets the field name
      // and the parser's text form of the value.
      if (currentClientId != null && token.isScalarValue()) {
        args = ReflectionHelper.createArgs(fieldName, parser.getText(), scalarKey);
        Method scalarMethod = ReflectionHelper.findMethod(5686991491043308932L, key);

        boolean accepted;
        try {
          accepted = (Boolean) scalarMethod.invoke(handler, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // Accepting consumes the scalar by advancing to the next token; rejecting stops the parse
        // through StopParsingException.
        if (accepted) {
          parser.nextToken();
          return;
        }

        throw new StopParsingException();
      }

      // token that is handed to the array reader
      JsonToken arrayToken = JsonToken.START_OBJECT;
      // keyMiddle, read as a signed short, is zero or has its top bit set; only then, and with a
      // client id, is START_OBJECT sent to the object reader and START_ARRAY to the array reader.
      // Otherwise arrayToken stays START_OBJECT, so a START_OBJECT token is the one sent to the
      // array reader.
      if (keyMiddle <= 0 && currentClientId != null) {
        if (token == JsonToken.START_OBJECT) {
          args = ReflectionHelper.createArgs(fieldName, objectKeyHigh, (short) objectKeyMiddle, parser, (short) objectKeyLow, handler);
          Method objectMethod = ReflectionHelper.findMethod(5626018494311835635L, key);
          try {
            objectMethod.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        arrayToken = JsonToken.START_ARRAY;
      }

      if (token == arrayToken) {
        args = ReflectionHelper.createArgs(arrayKey, fieldName, parser, handler);
        Method arrayMethod = ReflectionHelper.findMethod(5686982569705539632L, key);
        try {
          arrayMethod.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With a client id the value is done after the array reader; with a null client id control
        // falls through to the error call below.
        if (currentClientId != null) {
          return;
        }
      }

      String tokenName = token.name();
      // The error text is a decoded table entry followed by the token's enum name, passed as the
      // single String that throwParseError takes.
      args = ReflectionHelper.createArgs(decodeString(996132000 + (char) -13583, -996132000 + -(char) -7854,
        (int) key) + tokenName);
      Method errorMethod = ReflectionHelper.findMethod(5687177404946992306L, key);
      try {
        errorMethod.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Handles one array at the current token: asks the handler whether to enter it, reads each
   * element or skips the array, then checks END_ARRAY and asks the handler to finish.
   */
  private static void readArray(long key, String fieldName, JsonParser parser, JsonHandler handler) throws IOException {
    try {
      long startKey = key ^ 0x5e349a698b7cL;
      // XOR with the constant readFieldValue used for arrayKey restores that method's key, which
      // is then split into the int and two shorts its element reader reassembles.
      long elementKey = key ^ 0x5e2417bcf854L;
      int elementKeyHigh = (int) (elementKey >>> 32);
      int elementKeyMiddle = (int) (elementKey << 32 >>> 48);
      int elementKeyLow = (int) (elementKey << 48 >>> 48);
      long endKey = key ^ 0x287f3029e08L;
      int endKeyHigh = (int) (endKey >>> 32);
      int endKeyMiddle = (int) (endKey << 32 >>> 48);
      int endKeyLow = (int) (endKey << 48 >>> 48);
      long failKey = key ^ 0x4fd32bdeebe7L;
      String currentClientId = ClientInfo.getClientId();
      JsonToken token = parser.currentToken();
      Object[] args;

      if (currentClientId != null && token == JsonToken.START_ARRAY) {
        args = ReflectionHelper.createArgs(fieldName, startKey);
        Method startMethod = ReflectionHelper.findMethod(-5279901205574153115L, key);

        boolean started;
        try {
          // The handler's start callback receives fieldName and startKey and must return a
          // Boolean; false skips the array's contents.
          started = (Boolean) startMethod.invoke(handler, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (started) {
          // Moves past START_ARRAY onto the first element or straight onto END_ARRAY for an empty
          // array, in which case the loop body never runs.
          parser.nextToken();

          while (parser.currentToken() != JsonToken.END_ARRAY) {
            // Elements use the readFieldValue argument order with a null field name, since array
            // items are unnamed; each call must advance the parser, or this loop never reaches
            // END_ARRAY.
            args = ReflectionHelper.createArgs(elementKeyHigh, null, (short) elementKeyMiddle, parser, (short) elementKeyLow, handler);
            Method elementMethod = ReflectionHelper.findMethod(-5279962873608740479L, key);

            try {
              elementMethod.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        else {
          // skipChildren leaves the parser on the matching END_ARRAY, the same position a full
          // read ends at.
          parser.skipChildren();
        }

        token = parser.currentToken();
        // The end check runs only for a strictly positive key; for zero or negative keys the
        // method returns with the parser still on the closing token.
        if (key > 0L) {
          if (token == JsonToken.END_ARRAY) {
            // The end callback takes the key split into an int and two shorts before fieldName,
            // unlike the object reader's end callback, which takes fieldName and a whole long.
            args = ReflectionHelper.createArgs(endKeyHigh, (short) endKeyMiddle, (short) endKeyLow, fieldName);
            Method endMethod = ReflectionHelper.findMethod(-5279776034092167822L, key);

            boolean ended;
            try {
              ended = (Boolean) endMethod.invoke(handler, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            if (ended) {
              // Steps past END_ARRAY so the caller continues with the next token.
              parser.nextToken();
              return;
            }

            throw new StopParsingException();
          }

          args = ReflectionHelper.createArgs(token, failKey);
          Method failMethod = ReflectionHelper.findMethod(-5280006655796731664L, key);
          try {
            failMethod.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      }

      // Reached when the client id is null or the token is not START_ARRAY; the token is reported
      // through the failure method.
      args = ReflectionHelper.createArgs(token, failKey);
      Method failMethod = ReflectionHelper.findMethod(-5280006655796731664L, key);
      try {
        failMethod.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds an error text from a decoded table entry followed by the token's enum name and passes
   * it, as the single argument, to a reflectively found method whose argument list matches
   * throwParseError.
   */
  private static void failOnToken(JsonToken token, long key) throws IOException {
    try {
      String tokenName = token.name();
      // The decoded prefix depends on key as well as the constants, but decodeString caches by
      // table index, so the first key used for an index fixes the text for later calls.
      Object[] args = ReflectionHelper.createArgs(decodeString(117569790 + (char) -23771, 117700860 - (char) -1040,
        (int) key) + tokenName);
      Method errorMethod = ReflectionHelper.findMethod(6728369326239014657L, key);
      try {
        errorMethod.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Never returns normally; every call ends in JsonSyntaxException carrying the given message.
   */
  private static void throwParseError(String message) throws IOException {
    throw new JsonSyntaxException(message);
  }

  private static Throwable unwrapThrowable(Throwable t) {
    // Returns its argument unchanged.
    return t;
  }

  /**
   * Decodes one table entry on first request and caches it: the index comes from id, key and a
   * constant, the first character picks a seed, and salt XOR key supplies two starting byte keys
   * for even and odd positions.
   */
  private static String decodeString(int id, int salt, int key) {
    // Only the low 16 bits survive the mask, and the tables hold two entries, so only indices 0
    // and 1 are in range.
    int index = (id ^ key ^ 0xffffc5fd) & 0xffff;
    // Decoding happens once per index; later calls return the cached string even when salt or key
    // differ from the first call.
    if (decodedStrings[index] == null) {
      char[] chars = strings[index].toCharArray();
      int seed;
      // The low byte of the first encoded character selects a seed from a fixed 256-entry
      // permutation; low byte 255 falls to the default case.
      switch (chars[0] & 0xff) {
        case 0:
          seed = 22;
          break;
        case 1:
          seed = 229;
          break;
        case 2:
          seed = 105;
          break;
        case 3:
          seed = 130;
          break;
        case 4:
          seed = 157;
          break;
        case 5:
          seed = 4;
          break;
        case 6:
          seed = 5;
          break;
        case 7:
          seed = 82;
          break;
        case 8:
          seed = 131;
          break;
        case 9:
          seed = 235;
          break;
        case 10:
          seed = 84;
          break;
        case 11:
          seed = 19;
          break;
        case 12:
          seed = 54;
          break;
        case 13:
          seed = 110;
          break;
        case 14:
          seed = 37;
          break;
        case 15:
          seed = 152;
          break;
        case 16:
          seed = 215;
          break;
        case 17:
          seed = 199;
          break;
        case 18:
          seed = 250;
          break;
        case 19:
          seed = 123;
          break;
        case 20:
          seed = 212;
          break;
        case 21:
          seed = 207;
          break;
        case 22:
          seed = 186;
          break;
        case 23:
          seed = 224;
          break;
        case 24:
          seed = 80;
          break;
        case 25:
          seed = 160;
          break;
        case 26:
          seed = 101;
          break;
        case 27:
          seed = 62;
          break;
        case 28:
          seed = 177;
          break;
        case 29:
          seed = 178;
          break;
        case 30:
          seed = 196;
          break;
        case 31:
          seed = 241;
          break;
        case 32:
          seed = 99;
          break;
        case 33:
          seed = 17;
          break;
        case 34:
          seed = 247;
          break;
        case 35:
          seed = 112;
          break;
        case 36:
          seed = 166;
          break;
        case 37:
          seed = 108;
          break;
        case 38:
          seed = 181;
          break;
        case 39:
          seed = 205;
          break;
        case 40:
          seed = 121;
          break;
        case 41:
          seed = 180;
          break;
        case 42:
          seed = 125;
          break;
        case 43:
          seed = 63;
          break;
        case 44:
          seed = 122;
          break;
        case 45:
          seed = 150;
          break;
        case 46:
          seed = 128;
          break;
        case 47:
          seed = 103;
          break;
        case 48:
          seed = 233;
          break;
        case 49:
          seed = 12;
          break;
        case 50:
          seed = 100;
          break;
        case 51:
          seed = 151;
          break;
        case 52:
          seed = 165;
          break;
        case 53:
          seed = 237;
          break;
        case 54:
          seed = 190;
          break;
        case 55:
          seed = 29;
          break;
        case 56:
          seed = 56;
          break;
        case 57:
          seed = 83;
          break;
        case 58:
          seed = 33;
          break;
        case 59:
          seed = 208;
          break;
        case 60:
          seed = 134;
          break;
        case 61:
          seed = 3;
          break;
        case 62:
          seed = 232;
          break;
        case 63:
          seed = 78;
          break;
        case 64:
          seed = 175;
          break;
        case 65:
          seed = 2;
          break;
        case 66:
          seed = 139;
          break;
        case 67:
          seed = 169;
          break;
        case 68:
          seed = 21;
          break;
        case 69:
          seed = 107;
          break;
        case 70:
          seed = 242;
          break;
        case 71:
          seed = 173;
          break;
        case 72:
          seed = 71;
          break;
        case 73:
          seed = 20;
          break;
        case 74:
          seed = 111;
          break;
        case 75:
          seed = 226;
          break;
        case 76:
          seed = 124;
          break;
        case 77:
          seed = 179;
          break;
        case 78:
          seed = 243;
          break;
        case 79:
          seed = 73;
          break;
        case 80:
          seed = 201;
          break;
        case 81:
          seed = 155;
          break;
        case 82:
          seed = 85;
          break;
        case 83:
          seed = 209;
          break;
        case 84:
          seed = 153;
          break;
        case 85:
          seed = 219;
          break;
        case 86:
          seed = 254;
          break;
        case 87:
          seed = 87;
          break;
        case 88:
          seed = 213;
          break;
        case 89:
          seed = 68;
          break;
        case 90:
          seed = 7;
          break;
        case 91:
          seed = 116;
          break;
        case 92:
          seed = 114;
          break;
        case 93:
          seed = 210;
          break;
        case 94:
          seed = 41;
          break;
        case 95:
          seed = 97;
          break;
        case 96:
          seed = 140;
          break;
        case 97:
          seed = 158;
          break;
        case 98:
          seed = 79;
          break;
        case 99:
          seed = 172;
          break;
        case 100:
          seed = 171;
          break;
        case 101:
          seed = 81;
          break;
        case 102:
          seed = 228;
          break;
        case 103:
          seed = 25;
          break;
        case 104:
          seed = 49;
          break;
        case 105:
          seed = 163;
          break;
        case 106:
          seed = 192;
          break;
        case 107:
          seed = 34;
          break;
        case 108:
          seed = 95;
          break;
        case 109:
          seed = 75;
          break;
        case 110:
          seed = 58;
          break;
        case 111:
          seed = 10;
          break;
        case 112:
          seed = 198;
          break;
        case 113:
          seed = 23;
          break;
        case 114:
          seed = 135;
          break;
        case 115:
          seed = 51;
          break;
        case 116:
          seed = 24;
          break;
        case 117:
          seed = 236;
          break;
        case 118:
          seed = 200;
          break;
        case 119:
          seed = 223;
          break;
        case 120:
          seed = 96;
          break;
        case 121:
          seed = 202;
          break;
        case 122:
          seed = 225;
          break;
        case 123:
          seed = 76;
          break;
        case 124:
          seed = 47;
          break;
        case 125:
          seed = 185;
          break;
        case 126:
          seed = 211;
          break;
        case 127:
          seed = 239;
          break;
        case 128:
          seed = 174;
          break;
        case 129:
          seed = 9;
          break;
        case 130:
          seed = 137;
          break;
        case 131:
          seed = 206;
          break;
        case 132:
          seed = 255;
          break;
        case 133:
          seed = 189;
          break;
        case 134:
          seed = 244;
          break;
        case 135:
          seed = 6;
          break;
        case 136:
          seed = 67;
          break;
        case 137:
          seed = 127;
          break;
        case 138:
          seed = 1;
          break;
        case 139:
          seed = 36;
          break;
        case 140:
          seed = 162;
          break;
        case 141:
          seed = 168;
          break;
        case 142:
          seed = 136;
          break;
        case 143:
          seed = 119;
          break;
        case 144:
          seed = 74;
          break;
        case 145:
          seed = 42;
          break;
        case 146:
          seed = 161;
          break;
        case 147:
          seed = 176;
          break;
        case 148:
          seed = 129;
          break;
        case 149:
          seed = 148;
          break;
        case 150:
          seed = 69;
          break;
        case 151:
          seed = 18;
          break;
        case 152:
          seed = 143;
          break;
        case 153:
          seed = 39;
          break;
        case 154:
          seed = 253;
          break;
        case 155:
          seed = 167;
          break;
        case 156:
          seed = 197;
          break;
        case 157:
          seed = 60;
          break;
        case 158:
          seed = 133;
          break;
        case 159:
          seed = 109;
          break;
        case 160:
          seed = 217;
          break;
        case 161:
          seed = 230;
          break;
        case 162:
          seed = 221;
          break;
        case 163:
          seed = 132;
          break;
        case 164:
          seed = 248;
          break;
        case 165:
          seed = 204;
          break;
        case 166:
          seed = 43;
          break;
        case 167:
          seed = 216;
          break;
        case 168:
          seed = 66;
          break;
        case 169:
          seed = 113;
          break;
        case 170:
          seed = 91;
          break;
        case 171:
          seed = 50;
          break;
        case 172:
          seed = 106;
          break;
        case 173:
          seed = 117;
          break;
        case 174:
          seed = 15;
          break;
        case 175:
          seed = 14;
          break;
        case 176:
          seed = 38;
          break;
        case 177:
          seed = 104;
          break;
        case 178:
          seed = 184;
          break;
        case 179:
          seed = 138;
          break;
        case 180:
          seed = 27;
          break;
        case 181:
          seed = 193;
          break;
        case 182:
          seed = 183;
          break;
        case 183:
          seed = 252;
          break;
        case 184:
          seed = 231;
          break;
        case 185:
          seed = 170;
          break;
        case 186:
          seed = 98;
          break;
        case 187:
          seed = 187;
          break;
        case 188:
          seed = 40;
          break;
        case 189:
          seed = 55;
          break;
        case 190:
          seed = 77;
          break;
        case 191:
          seed = 72;
          break;
        case 192:
          seed = 16;
          break;
        case 193:
          seed = 88;
          break;
        case 194:
          seed = 64;
          break;
        case 195:
          seed = 234;
          break;
        case 196:
          seed = 222;
          break;
        case 197:
          seed = 8;
          break;
        case 198:
          seed = 164;
          break;
        case 199:
          seed = 156;
          break;
        case 200:
          seed = 144;
          break;
        case 201:
          seed = 93;
          break;
        case 202:
          seed = 246;
          break;
        case 203:
          seed = 240;
          break;
        case 204:
          seed = 118;
          break;
        case 205:
          seed = 61;
          break;
        case 206:
          seed = 102;
          break;
        case 207:
          seed = 57;
          break;
        case 208:
          seed = 249;
          break;
        case 209:
          seed = 203;
          break;
        case 210:
          seed = 26;
          break;
        case 211:
          seed = 126;
          break;
        case 212:
          seed = 245;
          break;
        case 213:
          seed = 13;
          break;
        case 214:
          seed = 120;
          break;
        case 215:
          seed = 227;
          break;
        case 216:
          seed = 48;
          break;
        case 217:
          seed = 141;
          break;
        case 218:
          seed = 191;
          break;
        case 219:
          seed = 70;
          break;
        case 220:
          seed = 154;
          break;
        case 221:
          seed = 28;
          break;
        case 222:
          seed = 147;
          break;
        case 223:
          seed = 159;
          break;
        case 224:
          seed = 220;
          break;
        case 225:
          seed = 94;
          break;
        case 226:
          seed = 145;
          break;
        case 227:
          seed = 53;
          break;
        case 228:
          seed = 214;
          break;
        case 229:
          seed = 238;
          break;
        case 230:
          seed = 31;
          break;
        case 231:
          seed = 142;
          break;
        case 232:
          seed = 194;
          break;
        case 233:
          seed = 92;
          break;
        case 234:
          seed = 182;
          break;
        case 235:
          seed = 0;
          break;
        case 236:
          seed = 90;
          break;
        case 237:
          seed = 149;
          break;
        case 238:
          seed = 218;
          break;
        case 239:
          seed = 86;
          break;
        case 240:
          seed = 35;
          break;
        case 241:
          seed = 65;
          break;
        case 242:
          seed = 146;
          break;
        case 243:
          seed = 59;
          break;
        case 244:
          seed = 44;
          break;
        case 245:
          seed = 45;
          break;
        case 246:
          seed = 30;
          break;
        case 247:
          seed = 115;
          break;
        case 248:
          seed = 188;
          break;
        case 249:
          seed = 46;
          break;
        case 250:
          seed = 195;
          break;
        case 251:
          seed = 251;
          break;
        case 252:
          seed = 52;
          break;
        case 253:
          seed = 11;
          break;
        case 254:
          seed = 32;
          break;
        default:
          seed = 89;
          break;
      }

      int mixed = salt ^ key;
      // The low byte of mixed minus seed, wrapped into 0 to 255, starts the even-position key; for
      // example a low byte of 16 with seed 22 gives -6, which becomes 250.
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }

      // The second byte of mixed, bits 8 to 15, minus the same seed and wrapped the same way,
      // starts the odd-position key.
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }

      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          // Even and odd positions each use their own running key, so the two sequences evolve
          // independently.
          chars[i] = (char) (chars[i] ^ evenKey);
          // The key is rotated right by 3 within 8 bits and XORed with the decoded character, so
          // each output depends on all earlier ones of the same parity; rotating 250 (11111010)
          // gives 95 (01011111) before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }

      // Interned and stored so the next request for this index skips decoding entirely.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as is; at call
    // sites written as throw sneakyThrow(t), T is inferred as RuntimeException, so no checked
    // exception needs declaring, and the outer throw exists only to end the caller's path for the
    // compiler.
    throw (T) thrown;
  }
}
