package com.intellij.ide.w.E;

import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class i extends com.intellij.ide.w.o {
  public static final Key<String> r_2;
  private com.intellij.ide.w.R s_2;

  private com.intellij.ide.w.C k;

  private com.intellij.ide.w.w.pB S;

  private final ConcurrentMap<String, r> f;


  public i() {
    super();
    long key = 83803011219508L;
    long connectKey = key ^ 0x256865a14787L;
    int connectHigh = (int) (connectKey >>> 32);
    int connectMiddle = (int) (connectKey << 32 >>> 48);
    int connectLow = (int) (connectKey << 48 >>> 48);
    long handlerKey = key ^ 0xa401f4806ebL;
    int handlerHigh = (int) (handlerKey >>> 32);
    int handlerMiddle = (int) (handlerKey << 32 >>> 48);
    int handlerLow = (int) (handlerKey << 48 >>> 48);
    long stateKey = key ^ 0x7d81693937bfL;
    long nameKey = key ^ 0x904597eac42L;
    long itemKey = key ^ 0x6c4d225d5e74L;
    long presenterKey = key ^ 0x38ff1340efb2L;
    try {
      f = new ConcurrentHashMap<>();
      String token = r.w();
      C context = new C();
      com.jetbrains.codeWithMe.model.s.c(134574336480492696L, key).set(null, context);
      Object[] connectArgs = com.jetbrains.codeWithMe.model.s.a(connectHigh, (short) connectMiddle,
          ApplicationNamesInfo.getInstance().getLowercaseProductName(), (short) connectLow);
      Method connectMethod = com.jetbrains.codeWithMe.model.s.d(156199812243908912L, key);
      com.intellij.ide.w.J connection;
      String tokenCopy;
      try {
        connection = (com.intellij.ide.w.J) connectMethod.invoke(null, connectArgs);
        tokenCopy = token;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      connected: {
        try {
          if (tokenCopy == null) {
            return;
          }
          if (connection != null) {
            break connected;
          }
        } catch (IllegalStateException e) {
          throw a(e);
        }
        connection = (com.intellij.ide.w.J) com.jetbrains.codeWithMe.model.s.c(156078302486007870L, key).get(null);
      }
      k = new n(handlerHigh, (short) handlerMiddle, connection, (short) handlerLow);
      s_2 = new com.intellij.ide.w.R(stateKey, connection);
      com.intellij.ide.w.J connectionCopy = connection;
      Object[] nameArgs = com.jetbrains.codeWithMe.model.s.a(nameKey);
      Method nameMethod = com.jetbrains.codeWithMe.model.s.d(122353139059834475L, key);
      String name;
      try {
        name = (String) nameMethod.invoke(connectionCopy, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      S = new com.intellij.ide.w.w.pB(presenterKey, new com.intellij.ide.w.r.k(name, itemKey));
      com.jetbrains.codeWithMe.model.s.c(138357049079223183L, key).setBoolean(this, true);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public static synchronized i p_10(long key) {
    try {
      long checkKey = key ^ 0x4b33cb96c2ccL;
      long existingKey = key ^ 0x2f64d59bb49bL;
      int existingHigh = (int) (existingKey >>> 32);
      int existingMiddle = (int) (existingKey << 32 >>> 48);
      int existingLow = (int) (existingKey << 48 >>> 48);
      long registerKey = key ^ 0x51d92d604854L;
      String token = r.w();
      com.intellij.ide.w.o instance;
      resolved: {
        try {
          Object[] checkArgs = com.jetbrains.codeWithMe.model.s.a(checkKey);
          Method checkMethod = com.jetbrains.codeWithMe.model.s.d(-2217454777963909024L, key);
          boolean exists;
          try {
            exists = (Boolean) checkMethod.invoke(null, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (exists) {
            Object[] existingArgs = com.jetbrains.codeWithMe.model.s.a(existingHigh, (short) existingMiddle, (short) existingLow);
            Method existingMethod = com.jetbrains.codeWithMe.model.s.d(-2139134301222296430L, key);
            try {
              instance = (com.intellij.ide.w.o) existingMethod.invoke(null, existingArgs);
              break resolved;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalStateException e) {
          throw a(e);
        }
        Object[] registerArgs = com.jetbrains.codeWithMe.model.s.a(registerKey, new i());
        Method registerMethod = com.jetbrains.codeWithMe.model.s.d(-2217353484318710471L, key);
        try {
          instance = (com.intellij.ide.w.o) registerMethod.invoke(null, registerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      com.intellij.ide.w.o found = instance;
      com.intellij.ide.w.o result;
      checked: {
        IllegalStateException failure;
        try {
          result = found;
          if (token == null) {
            break checked;
          }
          if (!(result instanceof i)) {
            return null;
          }
        } catch (IllegalStateException caught) {
          try {
            throw a(caught);
          } catch (IllegalStateException rethrown) {
            failure = rethrown;
            throw a(failure);
          }
        }
        try {
          result = found;
          break checked;
        } catch (IllegalStateException caught) {
          failure = caught;
        }
        throw a(failure);
      }
      return (i) result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public r p(String name, long key, Function function) {
    try {
      Object map = com.jetbrains.codeWithMe.model.s.c(-6560313491075736131L, key).get(this);
      Object[] computeArgs = com.jetbrains.codeWithMe.model.s.a(name, function);
      Method computeMethod = com.jetbrains.codeWithMe.model.s.d(-6572885563824083539L, key);
      Object entry;
      try {
        entry = computeMethod.invoke(map, computeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (r) entry;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public r w(String name, long key) {
    try {
      Object map = com.jetbrains.codeWithMe.model.s.c(-704202742088396942L, key).get(this);
      Object[] lookupArgs = com.jetbrains.codeWithMe.model.s.a(name);
      Method lookupMethod = com.jetbrains.codeWithMe.model.s.d(-718543566772909184L, key);
      Object entry;
      try {
        entry = lookupMethod.invoke(map, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (r) entry;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public r p(String name, long key) {
    try {
      long refreshKey = key ^ 0x5bca7899cb39L;
      int refreshHigh = (int) (refreshKey >>> 32);
      int refreshMiddle = (int) (refreshKey << 32 >>> 48);
      int refreshLow = (int) (refreshKey << 48 >>> 48);
      String token = r.w();
      Object map = com.jetbrains.codeWithMe.model.s.c(-1273845619888482534L, key).get(this);
      Object[] lookupArgs = com.jetbrains.codeWithMe.model.s.a(name);
      Method lookupMethod = com.jetbrains.codeWithMe.model.s.d(-1265598998526687441L, key);
      Object entry;
      try {
        entry = lookupMethod.invoke(map, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      r found = (r) entry;
      String tokenCopy = token;
      r result;
      IllegalStateException failure;
      try {
        result = found;
        if (tokenCopy == null) {
          return result;
        }
        if (result == null) {
          result = found;
          return result;
        }
      } catch (IllegalStateException caught) {
        try {
          throw a(caught);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw a(failure);
        }
      }
      try {
        Object[] refreshArgs = com.jetbrains.codeWithMe.model.s.a(refreshHigh, (short) refreshMiddle, (short) refreshLow);
        Method refreshMethod = com.jetbrains.codeWithMe.model.s.d(-1265569451646991185L, key);
        try {
          refreshMethod.invoke(found, refreshArgs);
          result = found;
          return result;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (IllegalStateException caught) {
        failure = caught;
      }
      throw a(failure);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  @NotNull
  public Iterable p_8(long key) {
    try {
      try {
        Object[] noArgs = com.jetbrains.codeWithMe.model.s.d();
        Method listMethod = com.jetbrains.codeWithMe.model.s.d(1360435797213011329L, key);
        List list;
        try {
          list = (List) listMethod.invoke(null, noArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && list == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(0);
          Method failMethod = com.jetbrains.codeWithMe.model.s.d(1256782169380327243L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return list;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public boolean w_3(long key) {
    try {
      String token = r.w();
      try {
        Object map = com.jetbrains.codeWithMe.model.s.c(7869540516731065470L, key).get(this);
        Object[] noArgs = com.jetbrains.codeWithMe.model.s.d();
        Method checkMethod = com.jetbrains.codeWithMe.model.s.d(7857229337120840315L, key);
        boolean result;
        try {
          result = (Boolean) checkMethod.invoke(map, noArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (token != null) {
          result = !result;
        }
        return result;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public void p(@Nullable String first, @Nullable String second, long key, com.intellij.ide.w.j listener) {
  }

  @Override
  public void p(@NotNull int high, short middle, short low, @NotNull com.intellij.ide.w.P target) {
    try {
      long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      try {
        if (target == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(1);
          Method failMethod = com.jetbrains.codeWithMe.model.s.d(-6294148951177415011L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public com.intellij.ide.w.B p_3(int high, short middle, short low) {
    try {
      long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      Object[] createArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(8799865034240139601L, key)
          .get(this));
      Method createMethod = com.jetbrains.codeWithMe.model.s.d(8799937765430024921L, key);
      try {
        return (com.intellij.ide.w.B) createMethod.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private com.intellij.ide.w.B p(com.intellij.ide.w.w.pB presenter) {
    return new g(this, presenter);
  }

  @Override
  @NotNull
  public com.intellij.ide.w.R p_4(long key) {
    try {
      long stateKey = key ^ 0L;
      String token = r.w();
      Object map = com.jetbrains.codeWithMe.model.s.c(4992319741022485504L, key).get(this);
      Object[] valuesArgs = com.jetbrains.codeWithMe.model.s.d();
      Method valuesMethod = com.jetbrains.codeWithMe.model.s.d(4992469017443322568L, key);
      Object values;
      try {
        values = valuesMethod.invoke(map, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = com.jetbrains.codeWithMe.model.s.d();
      Method iteratorMethod = com.jetbrains.codeWithMe.model.s.d(5046490202520643731L, key);
      Iterator iterator;
      String tokenCopy;
      try {
        iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
        tokenCopy = token;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object current;
      resolved: {
        empty: {
          IllegalStateException failure;
          try {
            current = iterator;
            InvocationTargetException invocationFailure;
            if (key >= 0L) {
              if (tokenCopy == null) {
                break resolved;
              }
              Object[] hasNextArgs = com.jetbrains.codeWithMe.model.s.d();
              Method hasNextMethod = com.jetbrains.codeWithMe.model.s.d(5046818747745978304L, key);
              Object receiver = current;
              try {
                current = hasNextMethod.invoke(receiver, hasNextArgs);
              } catch (InvocationTargetException e) {
                invocationFailure = e;
                throw invocationFailure.getTargetException();
              }
            }
            boolean hasNext;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              hasNext = (Boolean) current;
            } catch (InvocationTargetException e) {
              invocationFailure = e;
              throw invocationFailure.getTargetException();
            }
            if (!hasNext) {
              break empty;
            }
          } catch (IllegalStateException caught) {
            try {
              throw a(caught);
            } catch (IllegalStateException rethrown) {
              failure = rethrown;
              throw a(failure);
            }
          }
          try {
            Object[] nextArgs = com.jetbrains.codeWithMe.model.s.d();
            Method nextMethod = com.jetbrains.codeWithMe.model.s.d(5046319724607081248L, key);
            try {
              current = nextMethod.invoke(iterator, nextArgs);
              break resolved;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException caught) {
            failure = caught;
          }
          throw a(failure);
        }
        try {
          com.intellij.ide.w.R state = (com.intellij.ide.w.R) com.jetbrains.codeWithMe.model.s.c(4993117537614240779L,
              key).get(this);
          if (key >= 0L && state == null) {
            Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(3);
            Method failMethod = com.jetbrains.codeWithMe.model.s.d(4992399323689245555L, key);
            try {
              failMethod.invoke(null, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return state;
        } catch (IllegalStateException e) {
          throw a(e);
        }
      }
      r entry = (r) current;
      try {
        Object[] stateArgs = com.jetbrains.codeWithMe.model.s.a(stateKey);
        Method stateMethod = com.jetbrains.codeWithMe.model.s.d(5085337666778893958L, key);
        com.intellij.ide.w.R state;
        try {
          state = (com.intellij.ide.w.R) stateMethod.invoke(entry, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && state == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(2);
          Method failMethod = com.jetbrains.codeWithMe.model.s.d(4992399323689245555L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return state;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public String p_6(long key) {
    try {
      long stateKey = key ^ 0x2e3c05c6ea45L;
      long valueKey = key ^ 0x7844b643f6a2L;
      long nameKey = key ^ 0x684608b32602L;
      Object[] stateArgs = com.jetbrains.codeWithMe.model.s.a(stateKey);
      Method stateMethod = com.jetbrains.codeWithMe.model.s.d(-8616516686437834551L, key);
      Object state;
      try {
        state = stateMethod.invoke(this, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] valueArgs = com.jetbrains.codeWithMe.model.s.a(valueKey);
      Method valueMethod = com.jetbrains.codeWithMe.model.s.d(-8379367763215146499L, key);
      Object value;
      try {
        value = valueMethod.invoke(state, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] nameArgs = com.jetbrains.codeWithMe.model.s.a(nameKey);
      Method nameMethod = com.jetbrains.codeWithMe.model.s.d(-8362394189767560149L, key);
      String name;
      try {
        name = (String) nameMethod.invoke(value, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return name + b(1183168890 - 31178, 1183168890 - (char) -21424, (int) key);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  @NotNull
  public com.intellij.ide.w.C p_7(long key) {
    try {
      long configKey = key ^ 0L;
      String token = r.w();
      Object map = com.jetbrains.codeWithMe.model.s.c(7074165775854967652L, key).get(this);
      Object[] valuesArgs = com.jetbrains.codeWithMe.model.s.d();
      Method valuesMethod = com.jetbrains.codeWithMe.model.s.d(7074279865754938796L, key);
      Object values;
      try {
        values = valuesMethod.invoke(map, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = com.jetbrains.codeWithMe.model.s.d();
      Method iteratorMethod = com.jetbrains.codeWithMe.model.s.d(7020135496825458679L, key);
      Iterator iterator;
      String tokenCopy;
      try {
        iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
        tokenCopy = token;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object current;
      resolved: {
        empty: {
          IllegalStateException failure;
          try {
            current = iterator;
            InvocationTargetException invocationFailure;
            if (key >= 0L) {
              if (tokenCopy == null) {
                break resolved;
              }
              Object[] hasNextArgs = com.jetbrains.codeWithMe.model.s.d();
              Method hasNextMethod = com.jetbrains.codeWithMe.model.s.d(7020499362001281188L, key);
              Object receiver = current;
              try {
                current = hasNextMethod.invoke(receiver, hasNextArgs);
              } catch (InvocationTargetException e) {
                invocationFailure = e;
                throw invocationFailure.getTargetException();
              }
            }
            boolean hasNext;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              hasNext = (Boolean) current;
            } catch (InvocationTargetException e) {
              invocationFailure = e;
              throw invocationFailure.getTargetException();
            }
            if (!hasNext) {
              break empty;
            }
          } catch (IllegalStateException caught) {
            try {
              throw a(caught);
            } catch (IllegalStateException rethrown) {
              failure = rethrown;
              throw a(failure);
            }
          }
          try {
            Object[] nextArgs = com.jetbrains.codeWithMe.model.s.d();
            Method nextMethod = com.jetbrains.codeWithMe.model.s.d(7020009137096338500L, key);
            try {
              current = nextMethod.invoke(iterator, nextArgs);
              break resolved;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException caught) {
            failure = caught;
          }
          throw a(failure);
        }
        try {
          com.intellij.ide.w.C config = (com.intellij.ide.w.C) com.jetbrains.codeWithMe.model.s.c(7074978987191992663L,
              key).get(this);
          if (key >= 0L && config == null) {
            Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(5);
            Method failMethod = com.jetbrains.codeWithMe.model.s.d(7074210171751955479L, key);
            try {
              failMethod.invoke(null, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return config;
        } catch (IllegalStateException e) {
          throw a(e);
        }
      }
      r entry = (r) current;
      try {
        Object[] configArgs = com.jetbrains.codeWithMe.model.s.a(configKey);
        Method configMethod = com.jetbrains.codeWithMe.model.s.d(7058066158906911188L, key);
        com.intellij.ide.w.C config;
        try {
          config = (com.intellij.ide.w.C) configMethod.invoke(entry, configArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && config == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(4);
          Method failMethod = com.jetbrains.codeWithMe.model.s.d(7074210171751955479L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return config;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  @NotNull
  public Deferred p_12(long key) {
    try {
      long asyncKey = key ^ 0x9f0c10ab56cL;
      int asyncHigh = (int) (asyncKey >>> 32);
      int asyncMiddle = (int) (asyncKey << 32 >>> 48);
      int asyncLow = (int) (asyncKey << 48 >>> 48);
      try {
        Object[] asyncArgs = com.jetbrains.codeWithMe.model.s.a(asyncHigh, GlobalScope.INSTANCE, (Supplier<List>) () -> {
          try {
            long lambdaKey = 38577658273677L;
            long deferredKey = lambdaKey ^ 0x1be5fa9c2ac2L;
            long awaitKey = lambdaKey ^ 0x5e1129761a02L;
            String token = r.w();
            SmartList results = new SmartList();
            String tokenCopy = token;
            Object map = com.jetbrains.codeWithMe.model.s.c(2130303870540047576L, lambdaKey).get(this);
            Object[] valuesArgs = com.jetbrains.codeWithMe.model.s.d();
            Method valuesMethod = com.jetbrains.codeWithMe.model.s.d(2130418476910055952L, lambdaKey);
            Object values;
            try {
              values = valuesMethod.invoke(map, valuesArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] iteratorArgs = com.jetbrains.codeWithMe.model.s.d();
            Method iteratorMethod = com.jetbrains.codeWithMe.model.s.d(2220459703350472779L, lambdaKey);
            Iterator iterator;
            try {
              iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            SmartList collected;
            while (true) {
              Object[] hasNextArgs = com.jetbrains.codeWithMe.model.s.d();
              Method hasNextMethod = com.jetbrains.codeWithMe.model.s.d(2220822888377949976L, lambdaKey);
              boolean hasNext;
              try {
                hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!hasNext) {
                break;
              }
              Object[] nextArgs = com.jetbrains.codeWithMe.model.s.d();
              Method nextMethod = com.jetbrains.codeWithMe.model.s.d(2220333175685370872L, lambdaKey);
              Object next;
              try {
                next = nextMethod.invoke(iterator, nextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              r entry = (r) next;
              Object[] entryArgs = com.jetbrains.codeWithMe.model.s.a(deferredKey);
              Method entryMethod = com.jetbrains.codeWithMe.model.s.d(2189250212824757469L, lambdaKey);
              Deferred entryResult;
              try {
                entryResult = (Deferred) entryMethod.invoke(entry, entryArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              try {
                Object[] awaitArgs = com.jetbrains.codeWithMe.model.s.a(entryResult, awaitKey);
                Method awaitMethod = com.jetbrains.codeWithMe.model.s.d(2128670043369740131L, lambdaKey);
                try {
                  awaitMethod.invoke(null, awaitArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                collected = results;
                if (tokenCopy == null) {
                  return collected;
                }
                Object[] addArgs = com.jetbrains.codeWithMe.model.s.a(entryResult.getCompleted());
                Method addMethod = com.jetbrains.codeWithMe.model.s.d(2225894388769749030L, lambdaKey);
                SmartList target = collected;
                try {
                  addMethod.invoke(target, addArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (tokenCopy != null) {
                  continue;
                }
              } catch (IllegalStateException e) {
                throw a(e);
              }
              break;
            }
            collected = results;
            return collected;
          } catch (Throwable thrown) {
            throw rethrow$(thrown);
          }
        }, (short) asyncMiddle, (short) asyncLow);
        Method asyncMethod = com.jetbrains.codeWithMe.model.s.d(3985864204390986009L, key);
        Deferred deferred;
        try {
          deferred = (Deferred) asyncMethod.invoke(null, asyncArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && deferred == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(6);
          Method failMethod = com.jetbrains.codeWithMe.model.s.d(3986423519432190313L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return deferred;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public static void p(long key, @NotNull Future future, @NotNull com.intellij.ide.w.w.c callback) {
    try {
      try {
        if (key <= 0L) {
          return;
        }
        if (callback == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(7);
          Method failMethod = com.jetbrains.codeWithMe.model.s.d(-4439277420458386337L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      SwingUtilities.invokeLater(new EW(future, callback));
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Builds and throws the failure for a null argument or result, selected by code.
  private static void w(int code) {
    long key = 135276121064421L;
    String token = r.w();
    String format;
    formatChosen: {
      try {
        switch (code) {
          case 1:
          case 7:
            break;
          default:
            format = b(-1831178970 - -(char) -14083, 1831047900 + (char) -3185, (int) key);
            break formatChosen;
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      format = b(-1831178970 - -(char) -14084, -1831178970 - -(char) -13643, (int) key);
    }
    int size;
    sizeChosen: {
      IllegalStateException failure;
      try {
        size = code;
        if (token == null) {
          break sizeChosen;
        }
        switch (size) {
          case 1:
          case 7:
            size = 3;
            break sizeChosen;
          default:
            break;
        }
      } catch (IllegalStateException caught) {
        try {
          throw a(caught);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw a(failure);
        }
      }
      try {
        size = 2;
        break sizeChosen;
      } catch (IllegalStateException caught) {
        failure = caught;
      }
      throw a(failure);
    }
    Object[] formatArgs;
    firstDone: {
      IllegalStateException failure;
      firstForCallers: {
        IllegalStateException pending;
        firstError: {
          try {
            formatArgs = new Object[size];
            if (token == null) {
              break firstDone;
            }
            switch (code) {
              case 1:
              case 7:
                break firstForCallers;
              default:
                break;
            }
          } catch (IllegalStateException caught) {
            try {
              throw a(caught);
            } catch (IllegalStateException rethrown) {
              pending = rethrown;
              break firstError;
            }
          }
          try {
            try {
              formatArgs[0] = b(-1831178970 - -(char) -14081, 1831178970 - (char) -7848, (int) key);
              if (token == null) {
                break firstForCallers;
              }
              break firstDone;
            } catch (IllegalStateException caught) {
              pending = caught;
            }
          } catch (IllegalStateException caught) {
            failure = caught;
            throw a(failure);
          }
        }
        try {
          throw a(pending);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw a(failure);
        }
      }
      try {
        formatArgs[0] = b(-1831178970 - -(char) -14082, 1831178970 - (char) -26069, (int) key);
        break firstDone;
      } catch (IllegalStateException caught) {
        failure = caught;
      }
      throw a(failure);
    }
    secondDone: {
      IllegalStateException failure;
      secondSix: {
        IllegalStateException sixFailure;
        secondSixError: {
          secondFourFive: {
            IllegalStateException fourFiveFailure;
            secondFourFiveError: {
              secondTwoThree: {
                IllegalStateException twoThreeFailure;
                secondTwoThreeError: {
                  try {
                    switch (code) {
                      case 1:
                      case 7:
                        break;
                      case 2:
                      case 3:
                        break secondTwoThree;
                      case 4:
                      case 5:
                        break secondFourFive;
                      case 6:
                        break secondSix;
                      default:
                        formatArgs[1] = b(-1831178970 - -(char) -14079, -1831178970 - -(char) -23681,
                            (int) key);
                        if (token == null) {
                          break;
                        }
                        break secondDone;
                    }
                  } catch (IllegalStateException caught) {
                    try {
                      throw a(caught);
                    } catch (IllegalStateException rethrown) {
                      twoThreeFailure = rethrown;
                      break secondTwoThreeError;
                    }
                  }
                  try {
                    try {
                      formatArgs[1] = b(-1831178970 - -(char) -14080, 1831178970 - (char) -12719, (int) key);
                      if (token == null) {
                        break secondTwoThree;
                      }
                      break secondDone;
                    } catch (IllegalStateException caught) {
                      twoThreeFailure = caught;
                    }
                  } catch (IllegalStateException caught) {
                    fourFiveFailure = caught;
                    break secondFourFiveError;
                  }
                }
                try {
                  throw a(twoThreeFailure);
                } catch (IllegalStateException rethrown) {
                  fourFiveFailure = rethrown;
                  break secondFourFiveError;
                }
              }
              try {
                try {
                  formatArgs[1] = b(-1831178970 - -(char) -14077, -1831047900 + -(char) -2378, (int) key);
                  if (token == null) {
                    break secondFourFive;
                  }
                  break secondDone;
                } catch (IllegalStateException caught) {
                  fourFiveFailure = caught;
                }
              } catch (IllegalStateException caught) {
                sixFailure = caught;
                break secondSixError;
              }
            }
            try {
              throw a(fourFiveFailure);
            } catch (IllegalStateException rethrown) {
              sixFailure = rethrown;
              break secondSixError;
            }
          }
          try {
            try {
              formatArgs[1] = b(-1831178970 - -(char) -14078, -1831178970 - -(char) -17190, (int) key);
              if (token == null) {
                break secondSix;
              }
              break secondDone;
            } catch (IllegalStateException caught) {
              sixFailure = caught;
            }
          } catch (IllegalStateException caught) {
            failure = caught;
            throw a(failure);
          }
        }
        try {
          throw a(sixFailure);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw a(failure);
        }
      }
      try {
        formatArgs[1] = b(-1831178970 - -(char) -14075, -1831178970 - -(char) -20762, (int) key);
        break secondDone;
      } catch (IllegalStateException caught) {
        failure = caught;
      }
      throw a(failure);
    }
    thirdDone: {
      IllegalStateException failure;
      thirdSeven: {
        IllegalStateException pending;
        thirdError: {
          try {
            switch (code) {
              case 1:
                break;
              case 7:
                break thirdSeven;
              default:
                if (token == null) {
                  break;
                }
                break thirdDone;
            }
          } catch (IllegalStateException caught) {
            try {
              throw a(caught);
            } catch (IllegalStateException rethrown) {
              pending = rethrown;
              break thirdError;
            }
          }
          try {
            try {
              formatArgs[2] = b(-1831178970 - -(char) -14076, 1831047900 + (char) -4178, (int) key);
              if (token == null) {
                break thirdSeven;
              }
              break thirdDone;
            } catch (IllegalStateException caught) {
              pending = caught;
            }
          } catch (IllegalStateException caught) {
            failure = caught;
            throw a(failure);
          }
        }
        try {
          throw a(pending);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw a(failure);
        }
      }
      try {
        formatArgs[2] = b(-1831178970 - -(char) -14073, 1831178970 - (char) -23385, (int) key);
        break thirdDone;
      } catch (IllegalStateException caught) {
        failure = caught;
      }
      throw a(failure);
    }
    RuntimeException exception;
    exceptionBuilt: {
      String message;
      try {
        message = String.format(format, formatArgs);
        switch (code) {
          case 1:
          case 7:
            break;
          default:
            exception = new IllegalStateException(message);
            break exceptionBuilt;
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      exception = new IllegalArgumentException(message);
    }
    throw exception;
  }

  private static IllegalStateException a(IllegalStateException e) { return e; }
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T { throw (T) thrown; }
  private static final String[] a;
  private static final String[] b;

  static {
    long key = 62919560917210L;
    String[] decoded = new String[13];
    int count = 0;
    String source = "";
    int sourceLength = "".length();
    char chunkLength = '\u0005';
    int position = -1;
    outer: while (true) {
      int xorKey = 26;
      position++;
      String chunk = source.substring(position, position + chunkLength);
      int mode = -1;
      while (true) {
        int currentMode = mode;
        int modeCopy = mode;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int charIndex = 0;
        int limit = charCount;
        char[] buffer = chars;
        int step = xorKey;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int stepCopy = step;
            limit = limitCopy;
            if (limitCopy <= charIndex) {
              String value = new String(buffer).intern();
              int limitValue = limit;
              switch (currentMode) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(position);
                    break;
                  }
                  a = decoded;
                  b = new String[13];
                  r_2 = Key.create(b(1709939220 + (char) -21749, 1709939220 + (char) -32021, (int) key));
                  break outer;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(position);
                    continue outer;
                  }
                  source = "";
                  sourceLength = "".length();
                  chunkLength = '\u0007';
                  position = -1;
                  break;
              }
              xorKey = 43;
              position++;
              chunk = source.substring(position, position + chunkLength);
              mode = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int keyCopy = step;
          char[] target = buffer;
          int targetIndex = charIndex;
          while (true) {
            char[] targetChars = target;
            int writeIndex = targetIndex;
            int charKey = keyCopy;
            char original = target[targetIndex];
            int salt;
            switch (charIndex % 7) {
              case 0: salt = 24; break;
              case 1: salt = 55; break;
              case 2: salt = 3; break;
              case 3: salt = 99; break;
              case 4: salt = 98; break;
              case 5: salt = 89; break;
              default: salt = 108; break;
            }
            targetChars[writeIndex] = (char) (original ^ (charKey ^ salt));
            charIndex++;
            if (step != 0) {
              pending = 1;
              break;
            }
            keyCopy = step;
            target = buffer;
            targetIndex = step;
          }
        }
      }
    }
  }

  private static String b(int legacyKey, int raw, int seed) {
    int index = (legacyKey ^ seed ^ 0xffffb5c4) & 0xffff;
    if (b[index] == null) {
      char[] data = a[index].toCharArray();
      int indexMask;
      switch (data[0] & 0xff) {
        case 0: indexMask = 223; break;
        case 1: indexMask = 49; break;
        case 2: indexMask = 253; break;
        case 3: indexMask = 171; break;
        case 4: indexMask = 250; break;
        case 5: indexMask = 151; break;
        case 6: indexMask = 19; break;
        case 7: indexMask = 43; break;
        case 8: indexMask = 158; break;
        case 9: indexMask = 202; break;
        case 10: indexMask = 72; break;
        case 11: indexMask = 239; break;
        case 12: indexMask = 46; break;
        case 13: indexMask = 121; break;
        case 14: indexMask = 249; break;
        case 15: indexMask = 98; break;
        case 16: indexMask = 153; break;
        case 17: indexMask = 28; break;
        case 18: indexMask = 2; break;
        case 19: indexMask = 102; break;
        case 20: indexMask = 211; break;
        case 21: indexMask = 238; break;
        case 22: indexMask = 13; break;
        case 23: indexMask = 147; break;
        case 24: indexMask = 132; break;
        case 25: indexMask = 142; break;
        case 26: indexMask = 92; break;
        case 27: indexMask = 163; break;
        case 28: indexMask = 233; break;
        case 29: indexMask = 3; break;
        case 30: indexMask = 101; break;
        case 31: indexMask = 152; break;
        case 32: indexMask = 11; break;
        case 33: indexMask = 4; break;
        case 34: indexMask = 145; break;
        case 35: indexMask = 90; break;
        case 36: indexMask = 94; break;
        case 37: indexMask = 34; break;
        case 38: indexMask = 60; break;
        case 39: indexMask = 48; break;
        case 40: indexMask = 140; break;
        case 41: indexMask = 138; break;
        case 42: indexMask = 154; break;
        case 43: indexMask = 254; break;
        case 44: indexMask = 120; break;
        case 45: indexMask = 251; break;
        case 46: indexMask = 22; break;
        case 47: indexMask = 7; break;
        case 48: indexMask = 172; break;
        case 49: indexMask = 244; break;
        case 50: indexMask = 78; break;
        case 51: indexMask = 228; break;
        case 52: indexMask = 160; break;
        case 53: indexMask = 112; break;
        case 54: indexMask = 209; break;
        case 55: indexMask = 212; break;
        case 56: indexMask = 255; break;
        case 57: indexMask = 200; break;
        case 58: indexMask = 8; break;
        case 59: indexMask = 155; break;
        case 60: indexMask = 226; break;
        case 61: indexMask = 39; break;
        case 62: indexMask = 128; break;
        case 63: indexMask = 105; break;
        case 64: indexMask = 157; break;
        case 65: indexMask = 36; break;
        case 66: indexMask = 37; break;
        case 67: indexMask = 75; break;
        case 68: indexMask = 41; break;
        case 69: indexMask = 127; break;
        case 70: indexMask = 178; break;
        case 71: indexMask = 191; break;
        case 72: indexMask = 53; break;
        case 73: indexMask = 54; break;
        case 74: indexMask = 219; break;
        case 75: indexMask = 59; break;
        case 76: indexMask = 124; break;
        case 77: indexMask = 50; break;
        case 78: indexMask = 167; break;
        case 79: indexMask = 131; break;
        case 80: indexMask = 166; break;
        case 81: indexMask = 87; break;
        case 82: indexMask = 161; break;
        case 83: indexMask = 29; break;
        case 84: indexMask = 100; break;
        case 85: indexMask = 242; break;
        case 86: indexMask = 42; break;
        case 87: indexMask = 23; break;
        case 88: indexMask = 55; break;
        case 89: indexMask = 84; break;
        case 90: indexMask = 174; break;
        case 91: indexMask = 111; break;
        case 92: indexMask = 69; break;
        case 93: indexMask = 88; break;
        case 94: indexMask = 6; break;
        case 95: indexMask = 179; break;
        case 96: indexMask = 79; break;
        case 97: indexMask = 146; break;
        case 98: indexMask = 183; break;
        case 99: indexMask = 91; break;
        case 100: indexMask = 246; break;
        case 101: indexMask = 252; break;
        case 102: indexMask = 184; break;
        case 103: indexMask = 68; break;
        case 104: indexMask = 27; break;
        case 105: indexMask = 125; break;
        case 106: indexMask = 47; break;
        case 107: indexMask = 115; break;
        case 108: indexMask = 196; break;
        case 109: indexMask = 74; break;
        case 110: indexMask = 141; break;
        case 111: indexMask = 221; break;
        case 112: indexMask = 95; break;
        case 113: indexMask = 77; break;
        case 114: indexMask = 56; break;
        case 115: indexMask = 177; break;
        case 116: indexMask = 80; break;
        case 117: indexMask = 240; break;
        case 118: indexMask = 217; break;
        case 119: indexMask = 65; break;
        case 120: indexMask = 35; break;
        case 121: indexMask = 180; break;
        case 122: indexMask = 17; break;
        case 123: indexMask = 216; break;
        case 124: indexMask = 168; break;
        case 125: indexMask = 118; break;
        case 126: indexMask = 130; break;
        case 127: indexMask = 248; break;
        case 128: indexMask = 32; break;
        case 129: indexMask = 1; break;
        case 130: indexMask = 173; break;
        case 131: indexMask = 70; break;
        case 132: indexMask = 188; break;
        case 133: indexMask = 207; break;
        case 134: indexMask = 164; break;
        case 135: indexMask = 99; break;
        case 136: indexMask = 197; break;
        case 137: indexMask = 106; break;
        case 138: indexMask = 201; break;
        case 139: indexMask = 129; break;
        case 140: indexMask = 63; break;
        case 141: indexMask = 126; break;
        case 142: indexMask = 193; break;
        case 143: indexMask = 222; break;
        case 144: indexMask = 45; break;
        case 145: indexMask = 181; break;
        case 146: indexMask = 210; break;
        case 147: indexMask = 114; break;
        case 148: indexMask = 214; break;
        case 149: indexMask = 66; break;
        case 150: indexMask = 107; break;
        case 151: indexMask = 18; break;
        case 152: indexMask = 203; break;
        case 153: indexMask = 194; break;
        case 154: indexMask = 67; break;
        case 155: indexMask = 44; break;
        case 156: indexMask = 198; break;
        case 157: indexMask = 247; break;
        case 158: indexMask = 234; break;
        case 159: indexMask = 86; break;
        case 160: indexMask = 169; break;
        case 161: indexMask = 139; break;
        case 162: indexMask = 21; break;
        case 163: indexMask = 135; break;
        case 164: indexMask = 40; break;
        case 165: indexMask = 186; break;
        case 166: indexMask = 236; break;
        case 167: indexMask = 103; break;
        case 168: indexMask = 204; break;
        case 169: indexMask = 73; break;
        case 170: indexMask = 82; break;
        case 171: indexMask = 192; break;
        case 172: indexMask = 150; break;
        case 173: indexMask = 148; break;
        case 174: indexMask = 189; break;
        case 175: indexMask = 159; break;
        case 176: indexMask = 15; break;
        case 177: indexMask = 25; break;
        case 178: indexMask = 93; break;
        case 179: indexMask = 227; break;
        case 180: indexMask = 33; break;
        case 181: indexMask = 10; break;
        case 182: indexMask = 170; break;
        case 183: indexMask = 144; break;
        case 184: indexMask = 224; break;
        case 185: indexMask = 26; break;
        case 186: indexMask = 162; break;
        case 187: indexMask = 185; break;
        case 188: indexMask = 108; break;
        case 189: indexMask = 89; break;
        case 190: indexMask = 213; break;
        case 191: indexMask = 0; break;
        case 192: indexMask = 241; break;
        case 193: indexMask = 220; break;
        case 194: indexMask = 30; break;
        case 195: indexMask = 83; break;
        case 196: indexMask = 225; break;
        case 197: indexMask = 175; break;
        case 198: indexMask = 71; break;
        case 199: indexMask = 243; break;
        case 200: indexMask = 205; break;
        case 201: indexMask = 12; break;
        case 202: indexMask = 190; break;
        case 203: indexMask = 64; break;
        case 204: indexMask = 76; break;
        case 205: indexMask = 176; break;
        case 206: indexMask = 195; break;
        case 207: indexMask = 136; break;
        case 208: indexMask = 14; break;
        case 209: indexMask = 62; break;
        case 210: indexMask = 109; break;
        case 211: indexMask = 119; break;
        case 212: indexMask = 16; break;
        case 213: indexMask = 117; break;
        case 214: indexMask = 206; break;
        case 215: indexMask = 61; break;
        case 216: indexMask = 235; break;
        case 217: indexMask = 110; break;
        case 218: indexMask = 134; break;
        case 219: indexMask = 156; break;
        case 220: indexMask = 133; break;
        case 221: indexMask = 97; break;
        case 222: indexMask = 38; break;
        case 223: indexMask = 231; break;
        case 224: indexMask = 116; break;
        case 225: indexMask = 113; break;
        case 226: indexMask = 143; break;
        case 227: indexMask = 208; break;
        case 228: indexMask = 5; break;
        case 229: indexMask = 58; break;
        case 230: indexMask = 96; break;
        case 231: indexMask = 104; break;
        case 232: indexMask = 149; break;
        case 233: indexMask = 20; break;
        case 234: indexMask = 52; break;
        case 235: indexMask = 24; break;
        case 236: indexMask = 237; break;
        case 237: indexMask = 85; break;
        case 238: indexMask = 245; break;
        case 239: indexMask = 31; break;
        case 240: indexMask = 51; break;
        case 241: indexMask = 218; break;
        case 242: indexMask = 122; break;
        case 243: indexMask = 165; break;
        case 244: indexMask = 81; break;
        case 245: indexMask = 215; break;
        case 246: indexMask = 123; break;
        case 247: indexMask = 182; break;
        case 248: indexMask = 9; break;
        case 249: indexMask = 137; break;
        case 250: indexMask = 230; break;
        case 251: indexMask = 187; break;
        case 252: indexMask = 57; break;
        case 253: indexMask = 229; break;
        case 254: indexMask = 199; break;
        default: indexMask = 232; break;
      }
      int mask = indexMask;

      int mixed;
      int state1 = ((mixed = raw ^ seed) & 0xff) - mask;
      if (state1 < 0) {
        state1 += 256;
      }
      int state2 = ((mixed & 0xffff) >>> 8) - mask;
      if (state2 < 0) {
        state2 += 256;
      }

      for (int position = 0; position < data.length; position++) {
        int parity = position % 2;
        int current = position;
        char original = data[current];
        if (parity == 0) {
          data[current] = (char) (original ^ state1);
          state1 = ((state1 >>> 3 | state1 << 5) ^ data[position]) & 0xff;
        } else {
          data[current] = (char) (original ^ state2);
          state2 = ((state2 >>> 3 | state2 << 5) ^ data[position]) & 0xff;
        }
      }
      b[index] = new String(data).intern();
    }
    return b[index];
  }

}
