package com.intellij.ide.license;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import com.intellij.ide.license.AssetContext;
import com.intellij.ide.license.ContextEntry;
import com.intellij.ide.license.Outcome;
import com.intellij.ide.license.PageFactory;
import com.intellij.ide.connection.DialogPresenter;
import com.intellij.ide.connection.ItemNameProvider;
import com.intellij.platform.async.AsyncResult;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Forwards every call to the handler registered for the given context, or to the default messages.
class RemoteMessagesProxy implements PageFactory {

  final DialogPresenter defaultMessages;
  final ModelBridge modelBridge;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] decoded = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '*';
    int offset = -1;
    boolean lastPart = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      // Chunks follow each other, each after a character holding its length.
      do {
        int mask;
        switch (position % 7) {
          case 0: mask = 48; break;
          case 1: mask = 127; break;
          case 2: mask = 71; break;
          case 3: mask = 38; break;
          case 4: mask = 78; break;
          case 5: mask = 22; break;
          default: mask = 79; break;
        }
        chars[position] = (char) (chars[position] ^ (74 ^ mask));
        position++;
      } while (position < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0014';
      offset = -1;
      lastPart = true;
    }
    encodedStrings = decoded;
    decodedStrings = new String[11];
  }

  RemoteMessagesProxy(ModelBridge modelBridge, DialogPresenter defaultMessages) {
    this.modelBridge = modelBridge;
    this.defaultMessages = defaultMessages;
  }

  @Override
  public Outcome createOutcome(int keyHigh, short keyMid, AssetContext context, boolean flag, boolean extraFlag, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long handlerKey = key ^ 0x6ced8bd2b9b7L;
      int handlerHigh = (int) (handlerKey >>> 32);
      int handlerMid = (int) (handlerKey << 32 >>> 48);
      int handlerLow = (int) (handlerKey << 48 >>> 48);
      long callKey = key ^ 0L;
      int callHigh = (int) (callKey >>> 32);
      int callMid = (int) (callKey << 32 >>> 48);
      int callLow = (int) (callKey << 48 >>> 48);
      Object[] handlerArgs = ReflectionHelper.args(handlerHigh, context, flag, (short) handlerMid, (short) handlerLow);
      Method handlerMethod = ReflectionHelper.method(4148191170561046907L, key);
      Object handler;
      try {
        handler = handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ReflectionHelper.args(callHigh, (short) callMid, context, flag, extraFlag, (short) callLow);
      Method callMethod = ReflectionHelper.method(4204067983197439546L, key);
      try {
        return (Outcome) callMethod.invoke(handler, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean isAvailable(AssetContext context, boolean flag, boolean extraFlag, long key) {
    try {
      long handlerKey = key ^ 0x5e5a00c1ddeaL;
      int handlerHigh = (int) (handlerKey >>> 32);
      int handlerMid = (int) (handlerKey << 32 >>> 48);
      int handlerLow = (int) (handlerKey << 48 >>> 48);
      long callKey = key ^ 0L;
      Object[] handlerArgs = ReflectionHelper.args(handlerHigh, context, flag, (short) handlerMid, (short) handlerLow);
      Method handlerMethod = ReflectionHelper.method(6758890750020197670L, key);
      Object handler;
      try {
        handler = handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ReflectionHelper.args(context, flag, extraFlag, callKey);
      Method callMethod = ReflectionHelper.method(6791133023424559005L, key);
      try {
        return (Boolean) callMethod.invoke(handler, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public ItemNameProvider itemNameProvider(int keyHigh, short keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long callKey = key ^ 0L;
      int callHigh = (int) (callKey >>> 32);
      int callMid = (int) (callKey << 32 >>> 48);
      int callLow = (int) (callKey << 48 >>> 48);
      Object target = ReflectionHelper.field(-5876145653011847755L, key).get(this);
      Object[] callArgs = ReflectionHelper.args(callHigh, (short) callMid, (short) callLow);
      Method callMethod = ReflectionHelper.method(-5875331789212003005L, key);
      try {
        return (ItemNameProvider) callMethod.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public List collect(AssetContext context, long key, AsyncResult request) {
    try {
      long handlerKey = key ^ 0x14e252894623L;
      long callKey = key ^ 0L;
      Object[] handlerArgs = ReflectionHelper.args(handlerKey, context);
      Method handlerMethod = ReflectionHelper.method(6360146996013500266L, key);
      Object handler;
      try {
        handler = handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ReflectionHelper.args(context, callKey, request);
      Method callMethod = ReflectionHelper.method(6596042939741033253L, key);
      try {
        return (List) callMethod.invoke(handler, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String title(AssetContext context, boolean flag, long key) {
    try {
      long handlerKey = key ^ 0x27ab787487bfL;
      long callKey = key ^ 0L;
      Object[] handlerArgs = ReflectionHelper.args(handlerKey, context);
      Method handlerMethod = ReflectionHelper.method(-7358894195083655434L, key);
      Object handler;
      try {
        handler = handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ReflectionHelper.args(context, flag, callKey);
      Method callMethod = ReflectionHelper.method(-7343025338243891517L, key);
      try {
        return (String) callMethod.invoke(handler, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String description(AssetContext context, long key, boolean flag) {
    try {
      long handlerKey = key ^ 0x314eb5c54b88L;
      int handlerHigh = (int) (handlerKey >>> 32);
      int handlerMid = (int) (handlerKey << 32 >>> 48);
      int handlerLow = (int) (handlerKey << 48 >>> 48);
      long callKey = key ^ 0L;
      Object[] handlerArgs = ReflectionHelper.args(handlerHigh, context, flag, (short) handlerMid, (short) handlerLow);
      Method handlerMethod = ReflectionHelper.method(-3770066736965743804L, key);
      Object handler;
      try {
        handler = handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ReflectionHelper.args(context, callKey, flag);
      Method callMethod = ReflectionHelper.method(-3964904238232363868L, key);
      try {
        return (String) callMethod.invoke(handler, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String details(AssetContext context, boolean flag, long key) {
    try {
      long handlerKey = key ^ 0x7b9fdbef350dL;
      int handlerHigh = (int) (handlerKey >>> 32);
      int handlerMid = (int) (handlerKey << 32 >>> 48);
      int handlerLow = (int) (handlerKey << 48 >>> 48);
      long callKey = key ^ 0L;
      Object[] handlerArgs = ReflectionHelper.args(handlerHigh, context, flag, (short) handlerMid, (short) handlerLow);
      Method handlerMethod = ReflectionHelper.method(-5392142914995456575L, key);
      Object handler;
      try {
        handler = handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ReflectionHelper.args(context, flag, callKey);
      Method callMethod = ReflectionHelper.method(-5391978738854195657L, key);
      try {
        return (String) callMethod.invoke(handler, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String hint(AssetContext context, long key, boolean flag) {
    try {
      long callKey = key ^ 0L;
      Object target = ReflectionHelper.field(-567873100065360936L, key).get(this);
      Object[] callArgs = ReflectionHelper.args(context, callKey, flag);
      Method callMethod = ReflectionHelper.method(-568839341998075112L, key);
      try {
        return (String) callMethod.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String tooltip(long key, AssetContext context, boolean flag) {
    try {
      long callKey = key ^ 0L;
      Object target = ReflectionHelper.field(8637290178650848283L, key).get(this);
      Object[] callArgs = ReflectionHelper.args(callKey, context, flag);
      Method callMethod = ReflectionHelper.method(8635811699902720617L, key);
      try {
        return (String) callMethod.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void update(long key, AssetContext context, boolean flag, boolean extraFlag) {
    try {
      long handlerKey = key ^ 0x3f1d3091572fL;
      int handlerHigh = (int) (handlerKey >>> 32);
      int handlerMid = (int) (handlerKey << 32 >>> 48);
      int handlerLow = (int) (handlerKey << 48 >>> 48);
      long callKey = key ^ 0L;
      Object[] handlerArgs = ReflectionHelper.args(handlerHigh, context, flag, (short) handlerMid, (short) handlerLow);
      Method handlerMethod = ReflectionHelper.method(-2951821395531655197L, key);
      Object handler;
      try {
        handler = handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ReflectionHelper.args(callKey, context, flag, extraFlag);
      Method callMethod = ReflectionHelper.method(-3099955843164205253L, key);
      try {
        callMethod.invoke(handler, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void reset(AssetContext context, long key) {
    try {
      long handlerKey = key ^ 0x3ddd32236104L;
      long callKey = key ^ 0L;
      Object[] handlerArgs = ReflectionHelper.args(handlerKey, context);
      Method handlerMethod = ReflectionHelper.method(9179724456137662541L, key);
      Object handler;
      try {
        handler = handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ReflectionHelper.args(context, callKey);
      Method callMethod = ReflectionHelper.method(8980990924575917443L, key);
      try {
        callMethod.invoke(handler, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void reportFailure(AssetContext context, long key, AssetException error) {
    try {
      long handlerKey = key ^ 0x33aadd1b5165L;
      long callKey = key ^ 0L;
      Object[] handlerArgs = ReflectionHelper.args(handlerKey, context);
      Method handlerMethod = ReflectionHelper.method(5694204377765842988L, key);
      Object handler;
      try {
        handler = handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ReflectionHelper.args(context, callKey, error);
      Method callMethod = ReflectionHelper.method(5709854824851751142L, key);
      try {
        callMethod.invoke(handler, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public String label(@Nullable AssetContext context, long key) {
    try {
      long handlerKey = key ^ 0x5f7580fe969dL;
      long callKey = key ^ 0L;
      Object[] handlerArgs = ReflectionHelper.args(handlerKey, context);
      Method handlerMethod = ReflectionHelper.method(-8575543732796860460L, key);
      Object handler;
      try {
        handler = handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ReflectionHelper.args(context, callKey);
      Method callMethod = ReflectionHelper.method(-8575788188225456690L, key);
      String result;
      try {
        result = (String) callMethod.invoke(handler, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && result == null) {
        Object[] reportArgs = ReflectionHelper.args(1);
        Method reportMethod = ReflectionHelper.method(-8575887260486564567L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public String caption(@Nullable long key, @Nullable AssetContext context) {
    try {
      long handlerKey = key ^ 0x5b7fcc77b3f5L;
      long callKey = key ^ 0L;
      Object[] handlerArgs = ReflectionHelper.args(handlerKey, context);
      Method handlerMethod = ReflectionHelper.method(-5938690573520473412L, key);
      Object handler;
      try {
        handler = handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ReflectionHelper.args(callKey, context);
      Method callMethod = ReflectionHelper.method(-5939117693806485711L, key);
      String result;
      try {
        result = (String) callMethod.invoke(handler, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && result == null) {
        Object[] reportArgs = ReflectionHelper.args(0);
        Method reportMethod = ReflectionHelper.method(-5939025305519808447L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public String summary(@Nullable int keyHigh, short keyMid, short keyLow, @Nullable AssetContext context) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long handlerKey = key ^ 0x3e6c491de503L;
      long callKey = key ^ 0L;
      int callHigh = (int) (callKey >>> 32);
      int callMid = (int) (callKey << 32 >>> 48);
      int callLow = (int) (callKey << 48 >>> 48);
      Object[] handlerArgs = ReflectionHelper.args(handlerKey, context);
      Method handlerMethod = ReflectionHelper.method(-332160878794005430L, key);
      Object handler;
      try {
        handler = handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ReflectionHelper.args(callHigh, (short) callMid, (short) callLow, context);
      Method callMethod = ReflectionHelper.method(-332509310375113786L, key);
      String result;
      try {
        result = (String) callMethod.invoke(handler, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (keyMid < 0 && result == null) {
        Object[] reportArgs = ReflectionHelper.args(2);
        Method reportMethod = ReflectionHelper.method(-332647480707123529L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public String format(@Nullable AssetContext context, @NotNull String text, int keyHigh, short keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long handlerKey = key ^ 0xba7727dfab4L;
      long callKey = key ^ 0L;
      int callHigh = (int) (callKey >>> 32);
      int callMid = (int) (callKey << 32 >>> 48);
      int callLow = (int) (callKey << 48 >>> 48);
      String token = ClientInfo.controlToken();
      String result = text;
      if (token != null) {
        if (result == null) {
          Object[] reportArgs = ReflectionHelper.args(3);
          Method reportMethod = ReflectionHelper.method(-1957650578294839040L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] handlerArgs = ReflectionHelper.args(handlerKey, context);
        Method handlerMethod = ReflectionHelper.method(-1957701636296819715L, key);
        Object handler;
        try {
          handler = handlerMethod.invoke(this, handlerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = ReflectionHelper.args(context, text, callHigh, (short) callMid, (short) callLow);
        Method callMethod = ReflectionHelper.method(-1958428798215070643L, key);
        try {
          result = (String) callMethod.invoke(handler, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (keyHigh > 0 && result == null) {
        Object[] reportArgs = ReflectionHelper.args(4);
        Method reportMethod = ReflectionHelper.method(-1957650578294839040L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public String message(String text, long key) {
    try {
      long callKey = key ^ 0L;
      Object target = ReflectionHelper.field(-3226372622298605313L, key).get(this);
      Object[] callArgs = ReflectionHelper.args(text, callKey);
      Method callMethod = ReflectionHelper.method(-3225325011582167457L, key);
      String result;
      try {
        result = (String) callMethod.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key >= 0L && result == null) {
        Object[] reportArgs = ReflectionHelper.args(5);
        Method reportMethod = ReflectionHelper.method(-3225979081904824594L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Looks the handler up without searching entries first, and again with them when that gave the default messages.
  private PageFactory resolveDelegate(long key, AssetContext requestContext) {
    try {
      long lookupKey = key ^ 0x5a0ead19e46L;
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupMid = (int) (lookupKey << 32 >>> 48);
      int lookupLow = (int) (lookupKey << 48 >>> 48);
      String token = ClientInfo.controlToken();
      Object[] firstArgs = ReflectionHelper.args(lookupHigh, requestContext, false, (short) lookupMid, (short) lookupLow);
      Method firstMethod = ReflectionHelper.method(2188816117004295818L, key);
      PageFactory found;
      try {
        found = (PageFactory) firstMethod.invoke(this, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object fallback = token;
      if (key > 0L) {
        if (fallback == null) {
          return found;
        }
        fallback = ReflectionHelper.field(2189759461545498021L, key).get(this);
      }
      if (found != (DialogPresenter) fallback) {
        return found;
      }
      Object[] secondArgs = ReflectionHelper.args(lookupHigh, requestContext, true, (short) lookupMid, (short) lookupLow);
      Method secondMethod = ReflectionHelper.method(2188816117004295818L, key);
      try {
        return (PageFactory) secondMethod.invoke(this, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Finds the client whose primary entry, or with searchEntries any of its entries, has the requested context.
  private PageFactory resolveHandler(int keyHigh, AssetContext requestContext, boolean searchEntries, short keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long entriesKey = key ^ 0x81b04ed9169L;
      long contextKey = key ^ 0x74ec19abce73L;
      long createKey = key ^ 0x7d7c8644fa3aL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long primaryKey = key ^ 0x6419807dc551L;
      String token = ClientInfo.controlToken();
      if (requestContext == null) {
        return (DialogPresenter) ReflectionHelper.field(-9212795834336687133L, key).get(this);
      }
      Object owner = ReflectionHelper.field(-9212538112771003524L, key).get(this);
      Object registry = ReflectionHelper.field(-9216286495614338735L, key).get(owner);
      Object[] valuesArgs = ReflectionHelper.noArgs();
      Method valuesMethod = ReflectionHelper.method(-9216137219194515559L, key);
      Object clients;
      try {
        clients = valuesMethod.invoke(registry, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = ReflectionHelper.noArgs();
      Method iteratorMethod = ReflectionHelper.method(-8981910472072188478L, key);
      Iterator clientIterator;
      try {
        clientIterator = (Iterator) iteratorMethod.invoke(clients, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      nextClient:
      while (true) {
        Object[] hasNextArgs = ReflectionHelper.noArgs();
        Method hasNextMethod = ReflectionHelper.method(-8982285485437910383L, key);
        boolean matched;
        try {
          matched = (Boolean) hasNextMethod.invoke(clientIterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        takeClient:
        while (true) {
          Object candidate = null;
          boolean useDefault;
          if (matched) {
            Object[] nextArgs = ReflectionHelper.noArgs();
            Method nextMethod = ReflectionHelper.method(-8982072029339627919L, key);
            try {
              candidate = nextMethod.invoke(clientIterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            useDefault = false;
          } else {
            useDefault = true;
          }
          checkClient:
          while (true) {
            if (useDefault) {
              candidate = (DialogPresenter) ReflectionHelper.field(-9212795834336687133L, key).get(this);
              if (keyLow < 0) {
                return (PageFactory) candidate;
              }
              useDefault = false;
              continue;
            }
            ClientInfo client = (ClientInfo) candidate;
            matched = searchEntries;
            checkEntries:
            while (true) {
              Object entry = null;
              afterMatch:
              {
                afterCreate:
                {
                  tryCreate:
                  {
                    checkPrimary:
                    {
                      if (keyMid < 0 || token == null) {
                        break tryCreate;
                      }
                      if (!matched) {
                        break checkPrimary;
                      }
                      Object[] entriesArgs = ReflectionHelper.args(entriesKey);
                      Method entriesMethod = ReflectionHelper.method(-8949485244713568958L, key);
                      Iterable entries;
                      try {
                        entries = (Iterable) entriesMethod.invoke(client, entriesArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Iterator entryIterator = entries.iterator();
                      scanEntries:
                      while (true) {
                        Object[] entryHasNextArgs = ReflectionHelper.noArgs();
                        Method entryHasNextMethod = ReflectionHelper.method(-8982285485437910383L, key);
                        boolean hasEntry;
                        try {
                          hasEntry = (Boolean) entryHasNextMethod.invoke(entryIterator, entryHasNextArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        boolean exhausted;
                        if (hasEntry) {
                          Object[] entryNextArgs = ReflectionHelper.noArgs();
                          Method entryNextMethod = ReflectionHelper.method(-8982072029339627919L, key);
                          try {
                            entry = entryNextMethod.invoke(entryIterator, entryNextArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          exhausted = false;
                        } else {
                          exhausted = true;
                        }
                        while (true) {
                          if (exhausted) {
                            entry = token;
                            if (keyMid > 0) {
                              if (keyHigh >= 0) {
                                if (entry == null) {
                                  break scanEntries;
                                }
                                break afterCreate;
                              }
                              break afterMatch;
                            }
                            exhausted = false;
                            continue;
                          }
                          ContextEntry contextEntry = (ContextEntry) entry;
                          Object[] contextArgs = ReflectionHelper.args(contextKey);
                          Method contextMethod = ReflectionHelper.method(-8952109939147644333L, key);
                          AssetContext entryContext;
                          try {
                            entryContext = (AssetContext) contextMethod.invoke(contextEntry, contextArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          matched = requestContext.equals(entryContext);
                          if (token == null) {
                            continue takeClient;
                          }
                          if (keyHigh < 0) {
                            continue checkEntries;
                          }
                          if (matched) {
                            Object[] createArgs = ReflectionHelper.args(createHigh, (short) createMid, (short) createLow);
                            Method createMethod = ReflectionHelper.method(-8975348794411047621L, key);
                            try {
                              return (PageFactory) createMethod.invoke(client, createArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                          }
                          if (token != null) {
                            break;
                          }
                          exhausted = true;
                        }
                      }
                    }
                    Object[] primaryArgs = ReflectionHelper.args(primaryKey);
                    Method primaryMethod = ReflectionHelper.method(-8952070069631267881L, key);
                    Object primary;
                    try {
                      primary = primaryMethod.invoke(client, primaryArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] contextArgs = ReflectionHelper.args(contextKey);
                    Method contextMethod = ReflectionHelper.method(-8952109939147644333L, key);
                    AssetContext primaryContext;
                    try {
                      primaryContext = (AssetContext) contextMethod.invoke(primary, contextArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    matched = requestContext.equals(primaryContext);
                  }
                  if (matched) {
                    Object[] createArgs = ReflectionHelper.args(createHigh, (short) createMid, (short) createLow);
                    Method createMethod = ReflectionHelper.method(-8975348794411047621L, key);
                    try {
                      return (PageFactory) createMethod.invoke(client, createArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                }
                entry = token;
              }
              if (entry == null) {
                useDefault = true;
                continue checkClient;
              }
              continue nextClient;
            }
          }
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds and throws the error for a null where @NotNull is declared; code 3 is the argument case.
  private static void reportError(int code) {
    long key = 1627268849374L;
    String token = ClientInfo.controlToken();
    String template;
    switch (code) {
      case 3:
        template = decodeString(523755720 + 2983, 523755720 - 7429, (int) key);
        break;
      default:
        template = decodeString(523755720 + 2982, 523755720 + 6399, (int) key);
        break;
    }
    int size;
    if (token == null) {
      size = code;
    } else {
      switch (code) {
        case 3:
          size = 3;
          break;
        default:
          size = 2;
          break;
      }
    }
    Object[] arguments = new Object[size];
    if (token != null) {
      switch (code) {
        case 3:
          arguments[0] = decodeString(523755720 + 2981, 523755720 - 22447, (int) key);
          break;
        default:
          arguments[0] = decodeString(523755720 + 2980, 523755720 - 23471, (int) key);
          break;
      }
    }
    // Without a token every following entry is written in turn.
    switch (code) {
      default:
        arguments[1] = decodeString(523755720 + 2978, -523755720 - -1390, (int) key);
        if (token != null) {
          break;
        }
      case 1:
        arguments[1] = decodeString(523755720 + 2979, -523755720 - -13681, (int) key);
        if (token != null) {
          break;
        }
      case 2:
        arguments[1] = decodeString(523755720 + 2976, 523755720 - 11057, (int) key);
        if (token != null) {
          break;
        }
      case 3:
        arguments[1] = decodeString(523755720 + 2977, 523755720 - 5728, (int) key);
        if (token != null) {
          break;
        }
      case 4:
        arguments[1] = decodeString(523755720 + 2974, -523755720 - -4291, (int) key);
        if (token != null) {
          break;
        }
      case 5:
        arguments[1] = decodeString(523755720 + 2975, -523755720 - -1977, (int) key);
        break;
    }
    if (code == 3 || token == null) {
      arguments[2] = decodeString(523755720 + 2972, -523755720 - -20924, (int) key);
    }
    String text = String.format(template, arguments);
    RuntimeException error;
    switch (code) {
      case 3:
        error = new IllegalArgumentException(text);
        break;
      default:
        error = new IllegalStateException(text);
        break;
    }
    throw error;
  }

  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xfffff2b0) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 234; break;
        case 1: shift = 197; break;
        case 2: shift = 26; break;
        case 3: shift = 226; break;
        case 4: shift = 176; break;
        case 5: shift = 34; break;
        case 6: shift = 81; break;
        case 7: shift = 192; break;
        case 8: shift = 216; break;
        case 9: shift = 38; break;
        case 10: shift = 16; break;
        case 11: shift = 137; break;
        case 12: shift = 59; break;
        case 13: shift = 144; break;
        case 14: shift = 188; break;
        case 15: shift = 78; break;
        case 16: shift = 237; break;
        case 17: shift = 160; break;
        case 18: shift = 39; break;
        case 19: shift = 132; break;
        case 20: shift = 17; break;
        case 21: shift = 213; break;
        case 22: shift = 40; break;
        case 23: shift = 103; break;
        case 24: shift = 249; break;
        case 25: shift = 98; break;
        case 26: shift = 227; break;
        case 27: shift = 66; break;
        case 28: shift = 76; break;
        case 29: shift = 25; break;
        case 30: shift = 200; break;
        case 31: shift = 209; break;
        case 32: shift = 250; break;
        case 33: shift = 253; break;
        case 34: shift = 168; break;
        case 35: shift = 251; break;
        case 36: shift = 56; break;
        case 37: shift = 223; break;
        case 38: shift = 108; break;
        case 39: shift = 4; break;
        case 40: shift = 246; break;
        case 41: shift = 29; break;
        case 42: shift = 222; break;
        case 43: shift = 150; break;
        case 44: shift = 111; break;
        case 45: shift = 101; break;
        case 46: shift = 219; break;
        case 47: shift = 120; break;
        case 48: shift = 182; break;
        case 49: shift = 65; break;
        case 50: shift = 7; break;
        case 51: shift = 186; break;
        case 52: shift = 3; break;
        case 53: shift = 21; break;
        case 54: shift = 5; break;
        case 55: shift = 33; break;
        case 56: shift = 102; break;
        case 57: shift = 239; break;
        case 58: shift = 123; break;
        case 59: shift = 48; break;
        case 60: shift = 136; break;
        case 61: shift = 194; break;
        case 62: shift = 130; break;
        case 63: shift = 229; break;
        case 64: shift = 27; break;
        case 65: shift = 206; break;
        case 66: shift = 178; break;
        case 67: shift = 74; break;
        case 68: shift = 164; break;
        case 69: shift = 181; break;
        case 70: shift = 167; break;
        case 71: shift = 190; break;
        case 72: shift = 58; break;
        case 73: shift = 245; break;
        case 74: shift = 236; break;
        case 75: shift = 148; break;
        case 76: shift = 53; break;
        case 77: shift = 201; break;
        case 78: shift = 15; break;
        case 79: shift = 37; break;
        case 80: shift = 231; break;
        case 81: shift = 141; break;
        case 82: shift = 207; break;
        case 83: shift = 238; break;
        case 84: shift = 64; break;
        case 85: shift = 175; break;
        case 86: shift = 89; break;
        case 87: shift = 96; break;
        case 88: shift = 41; break;
        case 89: shift = 9; break;
        case 90: shift = 125; break;
        case 91: shift = 69; break;
        case 92: shift = 54; break;
        case 93: shift = 154; break;
        case 94: shift = 1; break;
        case 95: shift = 138; break;
        case 96: shift = 62; break;
        case 97: shift = 152; break;
        case 98: shift = 174; break;
        case 99: shift = 134; break;
        case 100: shift = 87; break;
        case 101: shift = 158; break;
        case 102: shift = 202; break;
        case 103: shift = 47; break;
        case 104: shift = 42; break;
        case 105: shift = 242; break;
        case 106: shift = 114; break;
        case 107: shift = 195; break;
        case 108: shift = 153; break;
        case 109: shift = 233; break;
        case 110: shift = 156; break;
        case 111: shift = 19; break;
        case 112: shift = 198; break;
        case 113: shift = 177; break;
        case 114: shift = 18; break;
        case 115: shift = 80; break;
        case 116: shift = 204; break;
        case 117: shift = 131; break;
        case 118: shift = 28; break;
        case 119: shift = 172; break;
        case 120: shift = 193; break;
        case 121: shift = 60; break;
        case 122: shift = 254; break;
        case 123: shift = 30; break;
        case 124: shift = 210; break;
        case 125: shift = 135; break;
        case 126: shift = 166; break;
        case 127: shift = 139; break;
        case 128: shift = 52; break;
        case 129: shift = 217; break;
        case 130: shift = 189; break;
        case 131: shift = 93; break;
        case 132: shift = 61; break;
        case 133: shift = 143; break;
        case 134: shift = 240; break;
        case 135: shift = 151; break;
        case 136: shift = 46; break;
        case 137: shift = 13; break;
        case 138: shift = 147; break;
        case 139: shift = 165; break;
        case 140: shift = 83; break;
        case 141: shift = 12; break;
        case 142: shift = 170; break;
        case 143: shift = 55; break;
        case 144: shift = 180; break;
        case 145: shift = 247; break;
        case 146: shift = 157; break;
        case 147: shift = 171; break;
        case 148: shift = 84; break;
        case 149: shift = 68; break;
        case 150: shift = 57; break;
        case 151: shift = 255; break;
        case 152: shift = 119; break;
        case 153: shift = 45; break;
        case 154: shift = 109; break;
        case 155: shift = 106; break;
        case 156: shift = 49; break;
        case 157: shift = 179; break;
        case 158: shift = 94; break;
        case 159: shift = 35; break;
        case 160: shift = 215; break;
        case 161: shift = 63; break;
        case 162: shift = 50; break;
        case 163: shift = 77; break;
        case 164: shift = 10; break;
        case 165: shift = 44; break;
        case 166: shift = 2; break;
        case 167: shift = 90; break;
        case 168: shift = 20; break;
        case 169: shift = 113; break;
        case 170: shift = 79; break;
        case 171: shift = 163; break;
        case 172: shift = 173; break;
        case 173: shift = 116; break;
        case 174: shift = 133; break;
        case 175: shift = 107; break;
        case 176: shift = 110; break;
        case 177: shift = 121; break;
        case 178: shift = 221; break;
        case 179: shift = 67; break;
        case 180: shift = 185; break;
        case 181: shift = 36; break;
        case 182: shift = 115; break;
        case 183: shift = 225; break;
        case 184: shift = 224; break;
        case 185: shift = 75; break;
        case 186: shift = 100; break;
        case 187: shift = 22; break;
        case 188: shift = 155; break;
        case 189: shift = 97; break;
        case 190: shift = 149; break;
        case 191: shift = 23; break;
        case 192: shift = 203; break;
        case 193: shift = 85; break;
        case 194: shift = 14; break;
        case 195: shift = 183; break;
        case 196: shift = 99; break;
        case 197: shift = 218; break;
        case 198: shift = 196; break;
        case 199: shift = 91; break;
        case 200: shift = 244; break;
        case 201: shift = 187; break;
        case 202: shift = 117; break;
        case 203: shift = 124; break;
        case 204: shift = 88; break;
        case 205: shift = 199; break;
        case 206: shift = 228; break;
        case 207: shift = 211; break;
        case 208: shift = 6; break;
        case 209: shift = 241; break;
        case 210: shift = 184; break;
        case 211: shift = 205; break;
        case 212: shift = 208; break;
        case 213: shift = 118; break;
        case 214: shift = 140; break;
        case 215: shift = 243; break;
        case 216: shift = 142; break;
        case 217: shift = 112; break;
        case 218: shift = 212; break;
        case 219: shift = 146; break;
        case 220: shift = 0; break;
        case 221: shift = 43; break;
        case 222: shift = 11; break;
        case 223: shift = 214; break;
        case 224: shift = 71; break;
        case 225: shift = 129; break;
        case 226: shift = 127; break;
        case 227: shift = 128; break;
        case 228: shift = 232; break;
        case 229: shift = 31; break;
        case 230: shift = 191; break;
        case 231: shift = 230; break;
        case 232: shift = 169; break;
        case 233: shift = 51; break;
        case 234: shift = 145; break;
        case 235: shift = 122; break;
        case 236: shift = 92; break;
        case 237: shift = 86; break;
        case 238: shift = 32; break;
        case 239: shift = 73; break;
        case 240: shift = 220; break;
        case 241: shift = 104; break;
        case 242: shift = 162; break;
        case 243: shift = 8; break;
        case 244: shift = 72; break;
        case 245: shift = 235; break;
        case 246: shift = 70; break;
        case 247: shift = 159; break;
        case 248: shift = 82; break;
        case 249: shift = 161; break;
        case 250: shift = 248; break;
        case 251: shift = 126; break;
        case 252: shift = 105; break;
        case 253: shift = 24; break;
        case 254: shift = 252; break;
        default: shift = 95; break;
      }
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions each use their own key, which rolls on with every decoded character.
      for (int position = 0; position < chars.length; position++) {
        char current = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
