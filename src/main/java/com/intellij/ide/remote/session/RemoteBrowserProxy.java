package com.intellij.ide.remote.session;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.remote.AssetContext;
import com.intellij.ide.connection.Browser;
import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.remote.context.HostContext;
import com.intellij.ide.remote.events.SessionEvent;
import com.intellij.ide.connection.BrowserTarget;
import com.intellij.ide.connection.ComponentHost;
import com.intellij.ide.connection.ContentSink;
import com.intellij.ide.remote.session.ProjectReference;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.protocol.messages.MessagePayload;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import com.jetbrains.codeWithMe.model.ReflectionHelper;

import org.jetbrains.annotations.NotNull;

public class RemoteBrowserProxy extends ModelBindingImpl implements ConnectionInfo {
  private static final Logger LOG = Logger.getInstance(RemoteBrowserProxy.class);

  @NotNull private final ClientContext session;
  private final Map<AssetContext, Value> cache;
  private final BrowserTarget target;
  private final HostContext context2;
  private final Executor executor = AppExecutorUtil.getAppExecutorService();

  RemoteBrowserProxy(@NotNull ClientContext session, @NotNull HostContext context, @NotNull BrowserTarget target, @NotNull Map cache, long ctx) throws IllegalAccessException {
    // the key is split into an int and two shorts for the super constructor
    super((int) ((ctx ^ 0x701ad496dda5L) >>> 32), (short) ((ctx ^ 0x701ad496dda5L) << 32 >>> 48),
        (short) ((ctx ^ 0x701ad496dda5L) << 48 >>> 48),
        (ComponentHost) ReflectionHelper.field(-659467737779275903L, ctx).get(null));
    this.session = session;
    this.cache = cache;
    this.target = target;
    this.context2 = context;
    try {
      long firstInitKey = ctx ^ 0x6869b6668949L;
      long secondInitKey = ctx ^ 0x31fb82deac98L;
      Object[] args = ReflectionHelper.args(firstInitKey);
      Method method = ReflectionHelper.method(-619763855738737592L, ctx);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args((int) (secondInitKey >>> 32), (short) (secondInitKey << 32 >>> 48),
          (short) (secondInitKey << 48 >>> 48));
      method = ReflectionHelper.method(-619709265282040426L, ctx);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  @Override
  public void performAction(int action, short rid, short hid) {
    try {
      long ctx = (long) action << 32 | (long) rid << 48 >>> 32 | (long) hid << 48 >>> 48;
      long callKey = ctx ^ 0x6dbc444dfd88L;
      Object receiver = ReflectionHelper.field(-1241685454261795125L, ctx).get(this);
      Object[] args = ReflectionHelper.args(callKey, null);
      Method method = ReflectionHelper.method(-1413359626248542239L, ctx);
      try {
        method.invoke(receiver, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  private static final String[] encodedStrings4;
  private static final String[] decodedStrings4;

  // builds the encoded string table from two blobs of length-prefixed chunks
  static {
    String[] strings = new String[10];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '+';
    int offset = -1;
    int xorKey = 34;
    boolean lastBlob = false;
    while (true) {
      offset++;
      char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
      int pos = 0;
      do {
        int mask;
        switch (pos % 7) {
          case 0: mask = 3; break;
          case 1: mask = 103; break;
          case 2: mask = 39; break;
          case 3: mask = 16; break;
          case 4: mask = 6; break;
          case 5: mask = 46; break;
          default: mask = 122; break;
        }
        chars[pos] = (char) (chars[pos] ^ (xorKey ^ mask));
        pos++;
      } while (pos < chars.length);
      strings[count++] = new String(chars).intern();
      if ((offset += chunkLength) < blobLength) {
        chunkLength = blob.charAt(offset);
        continue;
      }
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0006';
      offset = -1;
      xorKey = 46;
      lastBlob = true;
    }
    encodedStrings4 = strings;
    decodedStrings4 = new String[10];
  }

  @Override
  public void refresh(long ctx) {
    try {
      Object[] args = ReflectionHelper.args(ctx ^ 0x7754423a621dL,
          ReflectionHelper.field(-7997122069011646197L, ctx).get(this), true, null);
      Method method = ReflectionHelper.method(-7809004990308742114L, ctx);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  @Override
  public void handleRequest(int entry, short action, short rid) {
    try {
      long ctx = (long) entry << 32 | (long) action << 48 >>> 32 | (long) rid << 48 >>> 48;
      long checkKey = ctx ^ 0x2c5000330230L;
      long updateKey = ctx ^ 0x1f4387df0e5fL;
      long applyKey = ctx ^ 0x6684b6bd16aeL;
      int flag = LoadEventListener.primaryFlag();
      BrowserTarget loadedTarget = (BrowserTarget) ReflectionHelper.field(-1786496576964008868L, ctx).get(this);
      if (flag == 0) {
        Object[] args = ReflectionHelper.args(checkKey);
        Method method = ReflectionHelper.method(-1787762037106958310L, ctx);
        boolean accepted;
        try {
          accepted = (Boolean) method.invoke(loadedTarget, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!accepted) {
          return;
        }
        Object receiver = ReflectionHelper.field(-1786539447987744965L, ctx).get(this);
        args = ReflectionHelper.args(updateKey);
        method = ReflectionHelper.method(-1903478222440917734L, ctx);
        try {
          method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        loadedTarget = (BrowserTarget) ReflectionHelper.field(-1786496576964008868L, ctx).get(this);
      }
      Object[] args = ReflectionHelper.args(applyKey);
      Method method = ReflectionHelper.method(-1787665051249458359L, ctx);
      try {
        method.invoke(loadedTarget, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  @Override
  public void openInBrowser(long req) {
    try {
      Object receiver = ReflectionHelper.field(-1101886506152441710L, req).get(this);
      Object[] args = ReflectionHelper.args((Runnable) () -> {
        try {
          long lambdaKey = 5680254911007L;
          long urlKey = lambdaKey ^ 0x71d620ba9b43L;
          try {
            Object[] lambdaArgs = ReflectionHelper.args((int) (urlKey >>> 32), (short) (urlKey << 32 >>> 48),
                (short) (urlKey << 48 >>> 48));
            Method lambdaMethod = ReflectionHelper.method(-8969758171919976103L, lambdaKey);
            String url;
            try {
              url = (String) lambdaMethod.invoke(null, lambdaArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            BrowserUtil.browse(url);
          } catch (Exception ex) {
            ((Logger) ReflectionHelper.field(-9139283802715475454L, lambdaKey).get(null)).error(ex);
          }
        } catch (Throwable t) {
          throw rethrow$(t);
        }
      });
      Method method = ReflectionHelper.method(-1009445225242502591L, req);
      try {
        method.invoke(receiver, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  private void lookupEntry(long pos) {
    try {
      long entryKey = pos ^ 0x7ee9b13c13dbL;
      Object receiver = ReflectionHelper.field(9091168910246706499L, pos).get(this);
      Object[] args = ReflectionHelper.args(entryKey);
      Method method = ReflectionHelper.method(8966193525004580379L, pos);
      AssetContext entryRenewed;
      try {
        entryRenewed = (AssetContext) method.invoke(receiver, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object result = entryRenewed;
      if (pos > 0L) {
        if (result == null) {
          return;
        }
        Object checker = ReflectionHelper.field(9091123685274302565L, pos).get(this);
        Object[] checkArgs = ReflectionHelper.args(entryRenewed);
        Method checkMethod = ReflectionHelper.method(8995620552701563548L, pos);
        try {
          result = checkMethod.invoke(checker, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean allowed = (Boolean) result;
      if (allowed) {
        return;
      }
      throw unwrap(new IllegalStateException(decode(-1525130520 - 15964, -1525130520 - 6279, (int) pos)));
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  private void syncState(int action, short rid, short hid) {
    try {
      long ctx = (long) action << 32 | (long) rid << 48 >>> 32 | (long) hid << 48 >>> 48;
      long sessionKey = ctx ^ 0x22f07319c97fL;
      long setKey = ctx ^ 0x54975ab3eacfL;
      long selectionKey = ctx ^ 0x35779a92a721L;
      long handlerKey = ctx ^ 0x13d586e93a8aL;
      long entryKey = ctx ^ 0x277b8584360aL;
      long interceptorKey = ctx ^ 0x9b8974cc8efL;
      long eventKey = ctx ^ 0x7b7f365691f9L;
      long currentKey = ctx ^ 0x46c051511934L;
      long engineKey = ctx ^ 0x531f1bf266f8L;
      long viewerKey = ctx ^ 0xe0dc2d2482fL;
      long rendererKey = ctx ^ 0x54975ab3eacfL;
      long listenerKey = ctx ^ 0x7b7f365691f9L;
      long publishKey = ctx ^ 0x1dbd4aa5ea1aL;
      int flag = LoadEventListener.primaryFlag();

      Object sessionProperty = ReflectionHelper.field(6536747575792599536L, ctx).get(null);
      Object sessionOwner = ReflectionHelper.field(6627875216448058357L, ctx).get(this);
      Object[] args = ReflectionHelper.args((int) (sessionKey >>> 32), (short) (sessionKey << 32 >>> 48),
          (short) (sessionKey << 48 >>> 48));
      Method method = ReflectionHelper.method(6433010642252810532L, ctx);
      Object sessionValue;
      try {
        sessionValue = method.invoke(sessionOwner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(sessionValue);
      method = ReflectionHelper.method(6537603728599760662L, ctx);
      Object convertedSession;
      try {
        convertedSession = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(setKey, sessionProperty, convertedSession);
      method = ReflectionHelper.method(6458196174348434688L, ctx);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object selectionProperty = ReflectionHelper.field(6537354582742669130L, ctx).get(null);
      Object selectionOwner = ReflectionHelper.field(6627875216448058357L, ctx).get(this);
      args = ReflectionHelper.args(selectionKey);
      method = ReflectionHelper.method(6462464097726242918L, ctx);
      Object selectionValue;
      try {
        selectionValue = method.invoke(selectionOwner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(selectionValue);
      method = ReflectionHelper.method(6537603728599760662L, ctx);
      Object convertedSelection;
      try {
        convertedSelection = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(setKey, selectionProperty, convertedSelection);
      method = ReflectionHelper.method(6458196174348434688L, ctx);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.args((int) (handlerKey >>> 32),
          ReflectionHelper.field(6628079593573603827L, ctx).get(null),
          ReflectionHelper.field(6628159992934223648L, ctx).get(null),
          (Function<AssetContext, Value>) requested -> {
            try {
              long lambdaKey = 106592875988563L;
              long finishKey = lambdaKey ^ 0x253ea03ca417L;
              int lambdaFlag = LoadEventListener.secondaryFlag();
              Object viewerSource = ReflectionHelper.field(4999038830770127663L, lambdaKey).get(this);
              Object[] lambdaArgs = ReflectionHelper.args(requested);
              Method lambdaMethod = ReflectionHelper.method(5179466133382299161L, lambdaKey);
              Object result;
              try {
                result = lambdaMethod.invoke(viewerSource, lambdaArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Value resolvedViewer = (Value) result;
              if (lambdaFlag == 0) {
                return resolvedViewer;
              }
              if (resolvedViewer instanceof LinkRenderer) {
                LinkRenderer linkRenderer = (LinkRenderer) resolvedViewer;
                lambdaArgs = ReflectionHelper.args(finishKey);
                lambdaMethod = ReflectionHelper.method(5001132996539299872L, lambdaKey);
                try {
                  lambdaMethod.invoke(linkRenderer, lambdaArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              return resolvedViewer;
            } catch (Throwable t) {
              throw rethrow$(t);
            }
          }, (short) (handlerKey << 32 >>> 48), (short) (handlerKey << 48 >>> 48));
      method = ReflectionHelper.method(6511318876170829388L, ctx);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object entryOwner = ReflectionHelper.field(6627900514089326738L, ctx).get(this);
      args = ReflectionHelper.args(entryKey);
      method = ReflectionHelper.method(6466896470744634314L, ctx);
      AssetContext entry;
      try {
        entry = (AssetContext) method.invoke(entryOwner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      boolean markFallback;
      if (flag == 0 && entry == null) {
        markFallback = true;
      } else {
        Object rendererSource = entry;
        if (flag == 0) {
          Object entryResolver = ReflectionHelper.field(6628015801017441716L, ctx).get(this);
          args = ReflectionHelper.args(entry);
          method = ReflectionHelper.method(6447605540834566274L, ctx);
          try {
            rendererSource = method.invoke(entryResolver, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        LinkRenderer renderer = (LinkRenderer) rendererSource;
        args = ReflectionHelper.args(ReflectionHelper.field(6537222696543910769L, ctx).get(null),
            (int) (interceptorKey >>> 32), (short) (interceptorKey << 32 >>> 48),
            ReflectionHelper.field(6535686048942662542L, ctx).get(null), (short) (interceptorKey << 48 >>> 48),
            (Consumer<Pair>) pair -> {
              try {
                long lambdaKey = 114332343955393L;
                long matchKey = lambdaKey ^ 0x7f4650c40befL;
                long lookupKey = lambdaKey ^ 0x5be14f565756L;
                long notifyKey = lambdaKey ^ 0x58cd9acddc6L;
                int lambdaFlag = LoadEventListener.primaryFlag();
                LicenseRecord first = (LicenseRecord) pair.first;
                MessagePayload second = (MessagePayload) pair.second;
                LoadEventListener state = (LoadEventListener) ReflectionHelper.field(7901322226930284271L, lambdaKey).get(null);
                Object found = first;
                boolean checkFound = true;
                if (lambdaFlag == 0) {
                  Object[] lambdaArgs = ReflectionHelper.args(matchKey);
                  Method lambdaMethod = ReflectionHelper.method(7904823806005336523L, lambdaKey);
                  boolean matched;
                  try {
                    matched = (Boolean) lambdaMethod.invoke(first, lambdaArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (matched) {
                    checkFound = false;
                  } else {
                    lambdaArgs = ReflectionHelper.args(lookupKey);
                    lambdaMethod = ReflectionHelper.method(7903897539464160640L, lambdaKey);
                    try {
                      found = lambdaMethod.invoke(first, lambdaArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                }
                boolean intercepted = (checkFound && found != null) || second != null;
                Object[] lambdaArgs = ReflectionHelper.args(notifyKey, state, Boolean.valueOf(intercepted));
                Method lambdaMethod = ReflectionHelper.method(7973990581670775305L, lambdaKey);
                try {
                  lambdaMethod.invoke(this, lambdaArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw rethrow$(t);
              }
            });
        method = ReflectionHelper.method(6508566962016148628L, ctx);
        try {
          method.invoke(renderer, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectionHelper.args(ReflectionHelper.field(6534338834259859389L, ctx).get(null),
            (Consumer<SessionEvent>) event -> {
              try {
                long lambdaKey = 46163448988901L;
                Object[] lambdaArgs = ReflectionHelper.args(lambdaKey ^ 0x4b8c88e936e2L,
                    ReflectionHelper.field(-8753944792556926064L, lambdaKey).get(null), event);
                Method lambdaMethod = ReflectionHelper.method(-8823395889603550931L, lambdaKey);
                try {
                  lambdaMethod.invoke(this, lambdaArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw rethrow$(t);
              }
            }, eventKey);
        method = ReflectionHelper.method(6530326387004303454L, ctx);
        try {
          method.invoke(renderer, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        markFallback = action > 0 && flag != 0;
      }
      if (markFallback) {
        args = ReflectionHelper.args(setKey, ReflectionHelper.field(6534287276146213350L, ctx).get(null),
            Boolean.valueOf(true));
        method = ReflectionHelper.method(6458196174348434688L, ctx);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object entryResolver = ReflectionHelper.field(6628015801017441716L, ctx).get(this);
      args = ReflectionHelper.noArgs();
      method = ReflectionHelper.method(6428986062912655111L, ctx);
      Object values;
      try {
        values = method.invoke(entryResolver, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(values);
      method = ReflectionHelper.method(6628214733777430637L, ctx);
      List entries;
      try {
        entries = (List) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(setKey, ReflectionHelper.field(6628298268844397027L, ctx).get(null), entries);
      method = ReflectionHelper.method(6458196174348434688L, ctx);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object currentOwner = ReflectionHelper.field(6627900514089326738L, ctx).get(this);
      args = ReflectionHelper.args(currentKey);
      method = ReflectionHelper.method(6526273353139622884L, ctx);
      AssetContext current;
      try {
        current = (AssetContext) method.invoke(currentOwner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      AssetContext candidate = current;
      if (rid <= 0 && flag == 0) {
        if (candidate == null) {
          current = entry;
        }
        candidate = current;
      }
      if (rid <= 0) {
        if (candidate == null) {
          Object fallback = entries;
          if (flag == 0) {
            args = ReflectionHelper.noArgs();
            method = ReflectionHelper.method(6455140244276232042L, ctx);
            boolean empty;
            try {
              empty = (Boolean) method.invoke(fallback, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!empty) {
              args = ReflectionHelper.args(0);
              method = ReflectionHelper.method(6461952848061555637L, ctx);
              try {
                fallback = method.invoke(entries, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              current = (AssetContext) fallback;
            }
          } else {
            current = (AssetContext) fallback;
          }
        }
        args = ReflectionHelper.args(setKey, ReflectionHelper.field(6628159992934223648L, ctx).get(null), current);
        method = ReflectionHelper.method(6458196174348434688L, ctx);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object engineOwner = ReflectionHelper.field(6627900514089326738L, ctx).get(this);
      args = ReflectionHelper.args(engineKey);
      method = ReflectionHelper.method(6628314082418222080L, ctx);
      ProjectReference browserEngine;
      try {
        browserEngine = (ProjectReference) method.invoke(engineOwner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(viewerKey, ReflectionHelper.field(6628079593573603827L, ctx).get(null));
      method = ReflectionHelper.method(6432715886268750404L, ctx);
      Object viewerValue;
      try {
        viewerValue = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Value browserViewer = (Value) viewerValue;

      boolean attachListener = true;
      boolean useRenderer = flag != 0;
      if (hid > 0) {
        if (flag != 0) {
          return;
        }
        if (action < 0) {
          attachListener = false;
        } else {
          useRenderer = browserViewer instanceof LinkRenderer;
        }
      }
      if (attachListener) {
        if (useRenderer) {
          LinkRenderer viewerRenderer = (LinkRenderer) browserViewer;
          args = ReflectionHelper.args(rendererKey, ReflectionHelper.field(6512058556025986599L, ctx).get(null),
              browserEngine);
          method = ReflectionHelper.method(6530780351171028073L, ctx);
          try {
            method.invoke(viewerRenderer, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        args = ReflectionHelper.args(ReflectionHelper.field(6534494055102261143L, ctx).get(null),
            (Consumer<ContentSink>) sink -> {
              try {
                long lambdaKey = 67423604386659L;
                Object[] lambdaArgs = ReflectionHelper.args(lambdaKey ^ 0x214579e6da4aL,
                    ReflectionHelper.field(3018701723072529316L, lambdaKey).get(null),
                    (Supplier<ComponentHost>) () -> {
                      try {
                        return (ComponentHost) ReflectionHelper.field(-1626314245374875594L, 58571558415335L).get(null);
                      } catch (Throwable t) {
                        throw rethrow$(t);
                      }
                    });
                Method lambdaMethod = ReflectionHelper.method(2955690257470335623L, lambdaKey);
                try {
                  lambdaMethod.invoke(sink, lambdaArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object viewersOwner = ReflectionHelper.field(2904956951518473759L, lambdaKey).get(this);
                lambdaArgs = ReflectionHelper.noArgs();
                lambdaMethod = ReflectionHelper.method(3082382394136102076L, lambdaKey);
                Collection viewers;
                try {
                  viewers = (Collection) lambdaMethod.invoke(viewersOwner, lambdaArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                viewers.forEach((Consumer<Value>) item -> {
                  try {
                    long itemKey = 128085473222089L;
                    Object[] itemArgs = ReflectionHelper.args(itemKey ^ 0x160ef2326fceL,
                        ReflectionHelper.field(-2328803967095266666L, itemKey).get(null), sink);
                    Method itemMethod = ReflectionHelper.method(-2332657103935119000L, itemKey);
                    try {
                      itemMethod.invoke(item, itemArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  } catch (Throwable t) {
                    throw rethrow$(t);
                  }
                });
              } catch (Throwable t) {
                throw rethrow$(t);
              }
            }, listenerKey);
        method = ReflectionHelper.method(6434621213898893088L, ctx);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      args = ReflectionHelper.args(this, publishKey, ReflectionHelper.field(6627875216448058357L, ctx).get(this));
      method = ReflectionHelper.method(6627799260013616264L, ctx);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  @Override
  public void showLink(long resolved) {
    try {
      long browserKey = resolved ^ 0x68743c016d26L;
      long entryKey = resolved ^ 0x7ea29d2905ffL;
      long currentKey = resolved ^ 0x72ac667bfed9L;
      long urlKey = resolved ^ 0x24460f80dc94L;
      int flag = LoadEventListener.secondaryFlag();
      Object browserOwner = ReflectionHelper.field(1598026892590961968L, resolved).get(this);
      Object[] args = ReflectionHelper.args((int) (browserKey >>> 32), (short) (browserKey << 32 >>> 48),
          (short) (browserKey << 48 >>> 48));
      Method method = ReflectionHelper.method(1471888571943334439L, resolved);
      Browser browser;
      try {
        browser = (Browser) method.invoke(browserOwner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(entryKey, ReflectionHelper.field(1597516496936338160L, resolved).get(null));
      method = ReflectionHelper.method(1483348574580561812L, resolved);
      Object entryValue;
      try {
        entryValue = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      AssetContext ref = (AssetContext) entryValue;
      args = ReflectionHelper.args(ref, currentKey);
      method = ReflectionHelper.method(1598003729366710709L, resolved);
      boolean current;
      try {
        current = (Boolean) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag != 0) {
        current = !current;
      }
      args = ReflectionHelper.args(ref, urlKey, current);
      method = ReflectionHelper.method(1472097481444081712L, resolved);
      String url;
      try {
        url = (String) method.invoke(browser, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  private boolean isCurrent(@NotNull AssetContext curEntry, long ctx) {
    try {
      long currentKey = ctx ^ 0x2578bc048503L;
      Object owner = ReflectionHelper.field(-1661253879386543205L, ctx).get(this);
      Object[] args = ReflectionHelper.args(currentKey);
      Method method = ReflectionHelper.method(-1534027557082062653L, ctx);
      AssetContext current;
      try {
        current = (AssetContext) method.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return curEntry.equals(current);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  private static IllegalStateException unwrap(IllegalStateException e) {
    return e;
  }

  private static String decode(int i, int pos, int entries) {
    int entry = (i ^ entries ^ 0x6195) & 65535;
    if (decodedStrings4[entry] == null) {
      char[] data = encodedStrings4[entry].toCharArray();

      int  seed = 0;
      switch (data[0] & 255) {
      	case 0: { seed = 103; break; }
      	case 1: { seed = 203; break; }
      	case 2: { seed = 37; break; }
      	case 3: { seed = 85; break; }
      	case 4: { seed = 196; break; }
      	case 5: { seed = 52; break; }
      	case 6: { seed = 22; break; }
      	case 7: { seed = 253; break; }
      	case 8: { seed = 161; break; }
      	case 9: { seed = 104; break; }
      	case 10: { seed = 209; break; }
      	case 11: { seed = 59; break; }
      	case 12: { seed = 29; break; }
      	case 13: { seed = 226; break; }
      	case 14: { seed = 101; break; }
      	case 15: { seed = 12; break; }
      	case 16: { seed = 54; break; }
      	case 17: { seed = 243; break; }
      	case 18: { seed = 41; break; }
      	case 19: { seed = 171; break; }
      	case 20: { seed = 160; break; }
      	case 21: { seed = 18; break; }
      	case 22: { seed = 241; break; }
      	case 23: { seed = 225; break; }
      	case 24: { seed = 26; break; }
      	case 25: { seed = 197; break; }
      	case 26: { seed = 141; break; }
      	case 27: { seed = 65; break; }
      	case 28: { seed = 144; break; }
      	case 29: { seed = 129; break; }
      	case 30: { seed = 57; break; }
      	case 31: { seed = 140; break; }
      	case 32: { seed = 233; break; }
      	case 33: { seed = 222; break; }
      	case 34: { seed = 232; break; }
      	case 35: { seed = 74; break; }
      	case 36: { seed = 236; break; }
      	case 37: { seed = 215; break; }
      	case 38: { seed = 165; break; }
      	case 39: { seed = 1; break; }
      	case 40: { seed = 202; break; }
      	case 41: { seed = 6; break; }
      	case 42: { seed = 149; break; }
      	case 43: { seed = 15; break; }
      	case 44: { seed = 128; break; }
      	case 45: { seed = 185; break; }
      	case 46: { seed = 175; break; }
      	case 47: { seed = 234; break; }
      	case 48: { seed = 84; break; }
      	case 49: { seed = 115; break; }
      	case 50: { seed = 138; break; }
      	case 51: { seed = 93; break; }
      	case 52: { seed = 169; break; }
      	case 53: { seed = 110; break; }
      	case 54: { seed = 35; break; }
      	case 55: { seed = 100; break; }
      	case 56: { seed = 89; break; }
      	case 57: { seed = 200; break; }
      	case 58: { seed = 174; break; }
      	case 59: { seed = 231; break; }
      	case 60: { seed = 177; break; }
      	case 61: { seed = 116; break; }
      	case 62: { seed = 2; break; }
      	case 63: { seed = 36; break; }
      	case 64: { seed = 156; break; }
      	case 65: { seed = 17; break; }
      	case 66: { seed = 153; break; }
      	case 67: { seed = 252; break; }
      	case 68: { seed = 248; break; }
      	case 69: { seed = 130; break; }
      	case 70: { seed = 55; break; }
      	case 71: { seed = 244; break; }
      	case 72: { seed = 157; break; }
      	case 73: { seed = 72; break; }
      	case 74: { seed = 229; break; }
      	case 75: { seed = 96; break; }
      	case 76: { seed = 221; break; }
      	case 77: { seed = 123; break; }
      	case 78: { seed = 246; break; }
      	case 79: { seed = 240; break; }
      	case 80: { seed = 158; break; }
      	case 81: { seed = 214; break; }
      	case 82: { seed = 71; break; }
      	case 83: { seed = 81; break; }
      	case 84: { seed = 178; break; }
      	case 85: { seed = 68; break; }
      	case 86: { seed = 56; break; }
      	case 87: { seed = 25; break; }
      	case 88: { seed = 223; break; }
      	case 89: { seed = 191; break; }
      	case 90: { seed = 148; break; }
      	case 91: { seed = 216; break; }
      	case 92: { seed = 135; break; }
      	case 93: { seed = 20; break; }
      	case 94: { seed = 87; break; }
      	case 95: { seed = 64; break; }
      	case 96: { seed = 198; break; }
      	case 97: { seed = 119; break; }
      	case 98: { seed = 61; break; }
      	case 99: { seed = 163; break; }
      	case 100: { seed = 183; break; }
      	case 101: { seed = 49; break; }
      	case 102: { seed = 164; break; }
      	case 103: { seed = 245; break; }
      	case 104: { seed = 122; break; }
      	case 105: { seed = 254; break; }
      	case 106: { seed = 211; break; }
      	case 107: { seed = 118; break; }
      	case 108: { seed = 97; break; }
      	case 109: { seed = 136; break; }
      	case 110: { seed = 90; break; }
      	case 111: { seed = 32; break; }
      	case 112: { seed = 50; break; }
      	case 113: { seed = 132; break; }
      	case 114: { seed = 113; break; }
      	case 115: { seed = 218; break; }
      	case 116: { seed = 33; break; }
      	case 117: { seed = 106; break; }
      	case 118: { seed = 31; break; }
      	case 119: { seed = 230; break; }
      	case 120: { seed = 108; break; }
      	case 121: { seed = 249; break; }
      	case 122: { seed = 250; break; }
      	case 123: { seed = 125; break; }
      	case 124: { seed = 3; break; }
      	case 125: { seed = 206; break; }
      	case 126: { seed = 127; break; }
      	case 127: { seed = 9; break; }
      	case 128: { seed = 166; break; }
      	case 129: { seed = 187; break; }
      	case 130: { seed = 228; break; }
      	case 131: { seed = 213; break; }
      	case 132: { seed = 192; break; }
      	case 133: { seed = 242; break; }
      	case 134: { seed = 39; break; }
      	case 135: { seed = 235; break; }
      	case 136: { seed = 124; break; }
      	case 137: { seed = 205; break; }
      	case 138: { seed = 67; break; }
      	case 139: { seed = 201; break; }
      	case 140: { seed = 251; break; }
      	case 141: { seed = 14; break; }
      	case 142: { seed = 99; break; }
      	case 143: { seed = 179; break; }
      	case 144: { seed = 98; break; }
      	case 145: { seed = 186; break; }
      	case 146: { seed = 255; break; }
      	case 147: { seed = 120; break; }
      	case 148: { seed = 188; break; }
      	case 149: { seed = 77; break; }
      	case 150: { seed = 121; break; }
      	case 151: { seed = 126; break; }
      	case 152: { seed = 114; break; }
      	case 153: { seed = 13; break; }
      	case 154: { seed = 112; break; }
      	case 155: { seed = 139; break; }
      	case 156: { seed = 162; break; }
      	case 157: { seed = 58; break; }
      	case 158: { seed = 210; break; }
      	case 159: { seed = 80; break; }
      	case 160: { seed = 44; break; }
      	case 161: { seed = 107; break; }
      	case 162: { seed = 181; break; }
      	case 163: { seed = 117; break; }
      	case 164: { seed = 45; break; }
      	case 165: { seed = 94; break; }
      	case 166: { seed = 137; break; }
      	case 167: { seed = 111; break; }
      	case 168: { seed = 88; break; }
      	case 169: { seed = 66; break; }
      	case 170: { seed = 133; break; }
      	case 171: { seed = 23; break; }
      	case 172: { seed = 70; break; }
      	case 173: { seed = 30; break; }
      	case 174: { seed = 182; break; }
      	case 175: { seed = 154; break; }
      	case 176: { seed = 63; break; }
      	case 177: { seed = 176; break; }
      	case 178: { seed = 8; break; }
      	case 179: { seed = 208; break; }
      	case 180: { seed = 11; break; }
      	case 181: { seed = 189; break; }
      	case 182: { seed = 145; break; }
      	case 183: { seed = 95; break; }
      	case 184: { seed = 75; break; }
      	case 185: { seed = 21; break; }
      	case 186: { seed = 62; break; }
      	case 187: { seed = 195; break; }
      	case 188: { seed = 19; break; }
      	case 189: { seed = 207; break; }
      	case 190: { seed = 28; break; }
      	case 191: { seed = 193; break; }
      	case 192: { seed = 217; break; }
      	case 193: { seed = 247; break; }
      	case 194: { seed = 237; break; }
      	case 195: { seed = 34; break; }
      	case 196: { seed = 0; break; }
      	case 197: { seed = 82; break; }
      	case 198: { seed = 142; break; }
      	case 199: { seed = 102; break; }
      	case 200: { seed = 224; break; }
      	case 201: { seed = 105; break; }
      	case 202: { seed = 167; break; }
      	case 203: { seed = 173; break; }
      	case 204: { seed = 219; break; }
      	case 205: { seed = 79; break; }
      	case 206: { seed = 170; break; }
      	case 207: { seed = 184; break; }
      	case 208: { seed = 212; break; }
      	case 209: { seed = 73; break; }
      	case 210: { seed = 131; break; }
      	case 211: { seed = 147; break; }
      	case 212: { seed = 199; break; }
      	case 213: { seed = 152; break; }
      	case 214: { seed = 76; break; }
      	case 215: { seed = 5; break; }
      	case 216: { seed = 92; break; }
      	case 217: { seed = 159; break; }
      	case 218: { seed = 109; break; }
      	case 219: { seed = 151; break; }
      	case 220: { seed = 47; break; }
      	case 221: { seed = 194; break; }
      	case 222: { seed = 83; break; }
      	case 223: { seed = 78; break; }
      	case 224: { seed = 43; break; }
      	case 225: { seed = 168; break; }
      	case 226: { seed = 180; break; }
      	case 227: { seed = 7; break; }
      	case 228: { seed = 150; break; }
      	case 229: { seed = 220; break; }
      	case 230: { seed = 238; break; }
      	case 231: { seed = 86; break; }
      	case 232: { seed = 172; break; }
      	case 233: { seed = 69; break; }
      	case 234: { seed = 190; break; }
      	case 235: { seed = 16; break; }
      	case 236: { seed = 4; break; }
      	case 237: { seed = 91; break; }
      	case 238: { seed = 53; break; }
      	case 239: { seed = 27; break; }
      	case 240: { seed = 239; break; }
      	case 241: { seed = 40; break; }
      	case 242: { seed = 38; break; }
      	case 243: { seed = 155; break; }
      	case 244: { seed = 143; break; }
      	case 245: { seed = 51; break; }
      	case 246: { seed = 146; break; }
      	case 247: { seed = 204; break; }
      	case 248: { seed = 46; break; }
      	case 249: { seed = 10; break; }
      	case 250: { seed = 24; break; }
      	case 251: { seed = 134; break; }
      	case 252: { seed = 48; break; }
      	case 253: { seed = 60; break; }
      	case 254: { seed = 42; break; }
      	case 255: { seed = 227; break; }
      }	int mix = pos ^ entries, evenKey = (( mix & 0xFF)-seed) < 0?  (( mix & 0xFF)-seed) + 256 :  (( mix & 0xFF)-seed), oddKey = (((mix & 0xFFFF) >>> 8)-seed) < 0 ?  (((mix & 0xFFFF) >>> 8)-seed) + 256 :  (((mix & 0xFFFF) >>> 8)-seed);
      for (int index = 0; index < data.length; index ++) {
      	data[index] = (char)(data[index] ^ (index % 2 == 0 ? evenKey : oddKey));
      	evenKey = (index % 2 == 0 ? ((evenKey >>> 3| evenKey << 5) ^ data[index]) & 0xFF : evenKey);
      	oddKey = (index % 2 != 0 ? ((oddKey >>> 3| oddKey << 5) ^ data[index]) & 0xFF : oddKey);
      }
      decodedStrings4[entry] = new String(data).intern();
    }
    return decodedStrings4[entry];
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
