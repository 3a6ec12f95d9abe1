package com.intellij.ide.remote.session;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.remote.AssetsProvider;
import com.intellij.ide.remote.SessionContext;
import com.intellij.ide.remote.UrlBuilder;
import com.intellij.ide.remote.client.ClientContext;
import com.intellij.ide.consent.ConsentChoice;
import com.intellij.ide.remote.session.ActionRegistry;
import com.intellij.ide.connection.BrowserTarget;
import com.intellij.ide.remote.session.ConnectionOwner;
import com.intellij.ide.connection.RemoteSessionHelper;
import com.intellij.ide.remote.status.SurveyStatus;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.platform.experiment.ab.temporary.ShowTrialSurveyOption;
import com.intellij.survey.model.SurveyResult;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.ReflectionHelper;

public class SurveyController extends AbstractSession implements SurveyCallbacks {
  private static final Logger LOG;

  private final List<SurveyEntry> entries;
  private final RemoteSessionHelper helper;
  private final Executor executor;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Fills the encoded string table read by decodeString.
  static {
    String[] strings = new String[22];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    char chunkLength = '\u001b';
    int position = -1;
    int key = 43;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: {
            mask = 34;
            break;
          }
          case 1: {
            mask = 45;
            break;
          }
          case 2: {
            mask = 113;
            break;
          }
          case 3: {
            mask = 13;
            break;
          }
          case 4: {
            mask = 76;
            break;
          }
          case 5: {
            mask = 19;
            break;
          }
          default: {
            mask = 113;
            break;
          }
        }
        chars[index] = (char)(chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      data = "";
      dataLength = data.length();
      chunkLength = '\u0006';
      position = -1;
      key = 4;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[22];
    LOG = Logger.getInstance(SurveyController.class);
  }

  public SurveyController(@NotNull long seed, @NotNull SessionContext context,
                          @NotNull AssetsProvider assets,
                          @NotNull BrowserTarget backend,
                          @NotNull ClientContext client,
                          @NotNull SurveyItem survey,
                          @NotNull List<SurveyEntry> items,
                          @NotNull Executor executor) throws IllegalAccessException {
    super(context, seed ^ 0x60A49FF058A7L, assets, backend, client,
          (ConnectionOwner)ReflectionHelper.field(-6180306393826589979L, seed).get(null));
    long validationKey = seed ^ 0x3192AF79EDF1L;
    int keyHigh = (int)(validationKey >>> 32);
    int keyMid = (int)(validationKey << 32 >>> 48);
    int keyLow = (int)(validationKey << 48 >>> 48);
    long ownSeed = seed ^ 0x16E6648E618AL;
    long listenerSeed = seed ^ 0x16E6648E618AL;
    long helperSeed = seed ^ 0x52762CBC70FCL;
    long setupSeed = seed ^ 0x3C6D82B3FA6BL;
    int mode = BrowserSettings.controlFlag();
    try {
      this.executor = executor;
      Object[] validateArgs = ReflectionHelper.args(keyHigh, items, (short)keyMid, (short)keyLow);
      Method validate = ReflectionHelper.method(-6185149029514096406L, seed);
      try {
        validate.invoke(null, validateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      entries = new ArrayList<>();

      Object[] ownListenerArgs = ReflectionHelper.args(ReflectionHelper.field(-6180140130182029547L, seed).get(null), (Consumer<SurveyEvent>) event -> {
        try {
          long callSeed = 4931632551868L;
          Object[] callArgs = ReflectionHelper.args(callSeed ^ 0x660CF72765BBL,
                  ReflectionHelper.field(-3081337041215987694L, callSeed).get(null), event);
          Method handler = ReflectionHelper.method(-3038297269721699555L, callSeed);
          try {
            handler.invoke(survey, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, ownSeed);
      Method ownRegistration = ReflectionHelper.method(-6251224432720079021L, seed);
      try {
        ownRegistration.invoke(this, ownListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] surveyListenerArgs = ReflectionHelper.args(ReflectionHelper.field(-6180140130182029547L, seed).get(null), (Consumer<SurveyEvent>) event -> {
        try {
          long callSeed = 33891928636486L;
          Object[] callArgs = ReflectionHelper.args(callSeed ^ 0x7CA3DF4E4E41L,
                  ReflectionHelper.field(-88102877658592280L, callSeed).get(null), event);
          Method handler = ReflectionHelper.method(-203164457492375154L, callSeed);
          try {
            handler.invoke(this, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, listenerSeed);
      Method surveyRegistration = ReflectionHelper.method(-6137547957285119955L, seed);
      try {
        surveyRegistration.invoke(survey, surveyListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object surveyTarget = ReflectionHelper.field(-6185260201335799211L, seed).get(this);
      Object[] surveyArgs = ReflectionHelper.args(survey);
      Method attachSurvey = ReflectionHelper.method(-6208898937722417392L, seed);
      try {
        attachSurvey.invoke(surveyTarget, surveyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object itemsTarget = ReflectionHelper.field(-6185260201335799211L, seed).get(this);
      Object[] itemsArgs = ReflectionHelper.args(items);
      Method attachItems = ReflectionHelper.method(-6152611179189219535L, seed);
      try {
        attachItems.invoke(itemsTarget, itemsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      helper = new RemoteSessionHelper(client, backend, assets, helperSeed);
      Object[] setupArgs = ReflectionHelper.args(assets, setupSeed);
      Method setup = ReflectionHelper.method(-6185620667067018467L, seed);
      try {
        setup.invoke(this, setupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] iteratorArgs = ReflectionHelper.noArgs();
      Method iteratorCall = ReflectionHelper.method(-6207925556013437697L, seed);
      Iterator iterator;
      try {
        iterator = (Iterator)iteratorCall.invoke(items, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = ReflectionHelper.noArgs();
        Method hasNextCall = ReflectionHelper.method(-6203837343133751250L, seed);
        boolean hasNext;
        try {
          hasNext = (Boolean)hasNextCall.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          break;
        }
        Object[] nextArgs = ReflectionHelper.noArgs();
        Method nextCall = ReflectionHelper.method(-6204186591064529714L, seed);
        Object next;
        try {
          next = nextCall.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        SurveyEntry entry = (SurveyEntry)next;
        try {
          Object[] stateListenerArgs = ReflectionHelper.args(ReflectionHelper.field(-6139658698265064702L, seed).get(null), (Consumer<SurveyState>) state -> {
            try {
              long callSeed = 44017636717814L;
              Object[] callArgs = ReflectionHelper.args(callSeed ^ 0x4A786C8A06F1L,
                      ReflectionHelper.field(-5294263356320442545L, callSeed).get(null), state);
              Method handler = ReflectionHelper.method(-5359844465678036674L, callSeed);
              try {
                handler.invoke(this, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, listenerSeed);
          Method stateRegistration = ReflectionHelper.method(-6137547957285119955L, seed);
          try {
            stateRegistration.invoke(entry, stateListenerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] eventListenerArgs = ReflectionHelper.args(ReflectionHelper.field(-6180140130182029547L, seed).get(null), (Consumer<SurveyEvent>) event -> {
            try {
              long callSeed = 106380596271639L;
              Object[] callArgs = ReflectionHelper.args(callSeed ^ 0x2B062B56810L,
                      ReflectionHelper.field(-2839659246176211527L, callSeed).get(null), event);
              Method handler = ReflectionHelper.method(-2630303310773108769L, callSeed);
              try {
                handler.invoke(this, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, listenerSeed);
          Method eventRegistration = ReflectionHelper.method(-6137547957285119955L, seed);
          try {
            eventRegistration.invoke(entry, eventListenerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] statusListenerArgs = ReflectionHelper.args(ReflectionHelper.field(-6134519424268261426L, seed).get(null), (Consumer<SurveyStatus>) status -> {
            try {
              long callSeed = 24471320694732L;
              Object[] callArgs = ReflectionHelper.args(callSeed ^ 0x743167733DCBL,
                      ReflectionHelper.field(-8238629448738832199L, callSeed).get(null), status);
              Method handler = ReflectionHelper.method(-8168333927307286012L, callSeed);
              try {
                handler.invoke(this, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, listenerSeed);
          Method statusRegistration = ReflectionHelper.method(-6137547957285119955L, seed);
          try {
            statusRegistration.invoke(entry, statusListenerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          int flag = mode;
          if (seed >= 0L) {
            if (flag != 0) {
              return;
            }
            flag = mode;
          }
          if (flag == 0) {
            continue;
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
        break;
      }

      Object[] registryListenerArgs = ReflectionHelper.args(ReflectionHelper.field(-6134955880206215196L, seed).get(null), (Consumer<ActionRegistry>) registry -> {
        try {
          long registrySeed = 140173384585691L;
          long ownerSeed = registrySeed ^ 0x636B96D060F2L;
          long surveySeed = registrySeed ^ 0x1D0C63D823DCL;
          Object[] ownerArgs = ReflectionHelper.args(ownerSeed,
                  ReflectionHelper.field(-7828145555243026148L, registrySeed).get(null),
                  (Supplier<ConnectionOwner>) () -> {
            try {
              return (ConnectionOwner)ReflectionHelper.field(8451123949040033174L, 21020590176200L).get(null);
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
          Method ownerCall = ReflectionHelper.method(-7801084958236438465L, registrySeed);
          try {
            ownerCall.invoke(registry, ownerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] registryArgs = ReflectionHelper.args(surveySeed,
                  ReflectionHelper.field(-7801248149905969532L, registrySeed).get(null), registry);
          Method surveyCall = ReflectionHelper.method(-7803973188331917958L, registrySeed);
          try {
            surveyCall.invoke(survey, registryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          items.forEach((Consumer<SurveyEntry>) item -> {
            try {
              long callSeed = 113080944482973L;
              Object[] callArgs = ReflectionHelper.args(callSeed ^ 0x4A87E95689AL,
                      ReflectionHelper.field(-2811794795626551870L, callSeed).get(null), registry);
              Method handler = ReflectionHelper.method(-2813432416390027716L, callSeed);
              try {
                handler.invoke(item, callArgs);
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
      }, ownSeed);
      Method registryRegistration = ReflectionHelper.method(-6251224432720079021L, seed);
      try {
        registryRegistration.invoke(this, registryListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void validateItems(int keyHigh, List<SurveyEntry> items, short keyMid, short keyLow) {
    try {
      long seed = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      int state = BrowserSettings.branchFlag();
      boolean result;
      try {
        Object[] emptyArgs = ReflectionHelper.noArgs();
        Method isEmptyCall = ReflectionHelper.method(4906425306095067880L, seed);
        try {
          result = (Boolean)isEmptyCall.invoke(items, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (state != 0) {
          if (result) {
            throw new IllegalArgumentException(decodeString(1812042750 - 20538, -1812042750 - -18920, (int)seed));
          }
          result = ContainerUtil.exists(items, item -> item instanceof SurveyTask);
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      if (!result) {
        throw new IllegalStateException(decodeString(1812042750 - 20537, 1812042750 - 25774, (int)seed));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void setupItems(AssetsProvider assets, long seed) {
    try {
      long itemKey = seed ^ 0x422156823092L;
      int keyHigh = (int)(itemKey >>> 32);
      int keyMid = (int)(itemKey << 32 >>> 48);
      int keyLow = (int)(itemKey << 48 >>> 48);
      long assetSeed = seed ^ 0x5638AD8E0D7L;
      Object[] validatorArgs = ReflectionHelper.args(keyHigh,
              ReflectionHelper.field(5788956888971547172L, seed).get(null),
              ReflectionHelper.field(5788003712334699379L, seed).get(null),
              (Function<SurveyEntry, Runnable>) entry -> {
        if (entry instanceof SurveyItem) {
          return null;
        }

        return () -> {
          try {
            long callSeed = 96721262307946L;
            Object[] callArgs = ReflectionHelper.args(callSeed ^ 0x35876768D86DL,
                    ReflectionHelper.field(7559624375984071625L, callSeed).get(null),
                    ContainerUtil.find((List<SurveyEntry>)ReflectionHelper.field(7563943008702759044L, callSeed).get(this),
                                       item -> item instanceof SurveyItem));
            Method handler = ReflectionHelper.method(7710864205633032098L, callSeed);
            try {
              handler.invoke(this, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        };
      }, (short)keyMid, (short)keyLow);
      Method validatorCall = ReflectionHelper.method(5783901685048816724L, seed);
      try {
        validatorCall.invoke(this, validatorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] assetArgs = ReflectionHelper.args(assetSeed,
              ReflectionHelper.field(5812876017421978849L, seed).get(null), assets);
      Method assetCall = ReflectionHelper.method(6032658290854868760L, seed);
      try {
        assetCall.invoke(this, assetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] itemArgs = ReflectionHelper.args(assetSeed,
              ReflectionHelper.field(5788003712334699379L, seed).get(null),
              ContainerUtil.find((List<SurveyEntry>)ReflectionHelper.field(5783386029154580542L, seed).get(this),
                                 item -> item instanceof SurveyItem));
      Method itemCall = ReflectionHelper.method(6032658290854868760L, seed);
      try {
        itemCall.invoke(this, itemArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  static List filterPanels(@NotNull long seed, @NotNull SurveyCallbacks callbacks, List<SurveyEntry> items) {
    try {
      long titleSeed = seed ^ 0x566BA8FDDB05L;
      long actionSeed = seed ^ 0x6956DCD587D6L;
      int state = BrowserSettings.branchFlag();
      ArrayList panels = new ArrayList<>();
      Object[] iteratorArgs = ReflectionHelper.noArgs();
      Method iteratorCall = ReflectionHelper.method(4084870870009216406L, seed);
      Iterator iterator;
      try {
        iterator = (Iterator)iteratorCall.invoke(items, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = ReflectionHelper.noArgs();
        Method hasNextCall = ReflectionHelper.method(4075456665686063431L, seed);
        boolean hasNext;
        try {
          hasNext = (Boolean)hasNextCall.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object current = null;
        boolean finished;
        if (hasNext) {
          Object[] nextArgs = ReflectionHelper.noArgs();
          Method nextCall = ReflectionHelper.method(4075522205261886887L, seed);
          try {
            current = nextCall.invoke(iterator, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          finished = false;
        }
        else {
          finished = true;
        }
        while (true) {
          if (finished) {
            current = panels;
            if (seed >= 0L) {
              return (List)current;
            }
            finished = false;
            continue;
          }
          SurveyEntry entry = (SurveyEntry)current;
          try {
            boolean matches = entry instanceof AccessSettings;
            if (seed > 0L && state != 0) {
              if (matches) {
                Object[] titleArgs = ReflectionHelper.args(titleSeed,
                        decodeString(586800390 + 25176, 586800390 + 31437, (int)seed), new Object[0]);
                Method titleCall = ReflectionHelper.method(4085312333646511619L, seed);
                Object title;
                try {
                  title = titleCall.invoke(null, titleArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] actionArgs = ReflectionHelper.args(actionSeed, title,
                        (Supplier<CompletionStage<Void>>)callbacks::handleSurveyAnswer);
                Method actionCall = ReflectionHelper.method(4269841166524286616L, seed);
                Object action;
                try {
                  action = actionCall.invoke(null, actionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] addArgs = ReflectionHelper.args(action);
                Method addCall = ReflectionHelper.method(4088401767640063609L, seed);
                try {
                  addCall.invoke(panels, addArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              matches = entry instanceof SurveyDialog;
              if (matches) {
                Object[] firstTitleArgs = ReflectionHelper.args(titleSeed,
                        decodeString(586800390 + 25177, 586800390 + (char) -29608, (int)seed), new Object[0]);
                Method firstTitleCall = ReflectionHelper.method(4085312333646511619L, seed);
                Object firstTitle;
                try {
                  firstTitle = firstTitleCall.invoke(null, firstTitleArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] secondTitleArgs = ReflectionHelper.args(titleSeed,
                        decodeString(586800390 + 25170, -586800390 - 16171, (int)seed), new Object[0]);
                Method secondTitleCall = ReflectionHelper.method(4085312333646511619L, seed);
                Object secondTitle;
                try {
                  secondTitle = secondTitleCall.invoke(null, secondTitleArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] actionArgs = ReflectionHelper.args(firstTitle, secondTitle,
                        (Supplier<CompletionStage<Void>>)callbacks::startSurvey);
                Method actionCall = ReflectionHelper.method(4269933555544161920L, seed);
                Object action;
                try {
                  action = actionCall.invoke(null, actionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] addArgs = ReflectionHelper.args(action);
                Method addCall = ReflectionHelper.method(4088401767640063609L, seed);
                try {
                  addCall.invoke(panels, addArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              matches = entry instanceof SurveyTask;
            }

            if (state != 0 && matches) {
              Object[] titleArgs = ReflectionHelper.args(titleSeed,
                      decodeString(586800390 + 25171, 586800390 + 32463, (int)seed), new Object[0]);
              Method titleCall = ReflectionHelper.method(4085312333646511619L, seed);
              Object title;
              try {
                title = titleCall.invoke(null, titleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] actionArgs = ReflectionHelper.args(actionSeed, title,
                      (Supplier<CompletionStage<Void>>)callbacks::promptForFeedback);
              Method actionCall = ReflectionHelper.method(4269841166524286616L, seed);
              Object action;
              try {
                action = actionCall.invoke(null, actionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] addArgs = ReflectionHelper.args(action);
              Method addCall = ReflectionHelper.method(4088401767640063609L, seed);
              try {
                ((Boolean)addCall.invoke(panels, addArgs)).booleanValue();
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (IllegalArgumentException e) {
            throw unwrap(e);
          }
          if (state == 0) {
            finished = true;
            continue;
          }
          break;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> promptForFeedback() {
    try {
      long seed = 32503339754297L;
      long taskSeed = seed ^ 0x7FFF0D16913EL;
      long stateSeed = seed ^ 0x2565957733DEL;
      long choiceSeed = seed ^ 0x21929BEC1BAEL;
      long finishSeed = seed ^ 0x66F62EDBC2B6L;
      int mode = BrowserSettings.controlFlag();
      SurveyTask task = (SurveyTask)ContainerUtil.find((List<SurveyEntry>)ReflectionHelper.field(2426257602145503703L, seed).get(this),
                                                       entry -> entry instanceof SurveyTask);
      Object[] taskArgs = ReflectionHelper.args(taskSeed,
              ReflectionHelper.field(2430365077645585050L, seed).get(null), task);
      Method taskCall = ReflectionHelper.method(2472815241394013937L, seed);
      try {
        taskCall.invoke(this, taskArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        boolean finish = mode != 0;
        if (!finish) {
          Object[] stateArgs = ReflectionHelper.args(stateSeed,
                  ReflectionHelper.field(2397632581431917057L, seed).get(null));
          Method stateCall = ReflectionHelper.method(2404075571168802909L, seed);
          Object stateValue;
          try {
            stateValue = stateCall.invoke(task, stateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          SurveyState surveyState = (SurveyState)stateValue;
          Object[] choiceArgs = ReflectionHelper.args(choiceSeed);
          Method choiceCall = ReflectionHelper.method(2398222449996081528L, seed);
          Object choice;
          try {
            choice = choiceCall.invoke(surveyState, choiceArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          finish = choice == (ConsentChoice)ReflectionHelper.field(2477323550757754041L, seed).get(null);
        }
        if (finish) {
          Object[] finishArgs = ReflectionHelper.args(finishSeed);
          Method finishCall = ReflectionHelper.method(2431075096404914077L, seed);
          try {
            finishCall.invoke(task, finishArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      Object[] resultArgs = ReflectionHelper.args(null);
      Method resultCall = ReflectionHelper.method(2407502434788781505L, seed);
      try {
        return (CompletableFuture)resultCall.invoke(null, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> handleSurveyAnswer() {
    try {
      long seed = 46503742614940L;
      long messageSeed = seed ^ 0x43AEF508CF4BL;
      long logSeed = seed ^ 0x3E74A80670D8L;
      long resultSeed = seed ^ 0x483BB41C9F9BL;
      int state = BrowserSettings.branchFlag();
      SurveyEntry settings = ContainerUtil.find((List<SurveyEntry>)ReflectionHelper.field(3390924283805124466L, seed).get(this),
                                                entry -> entry instanceof AccessSettings);
      if (state != 0) {
        if (settings == null) {
          Object[] messageArgs = ReflectionHelper.args(messageSeed,
                  decodeString(2131722480 - 21980, 2131722480 - 937, (int)seed), new Object[0]);
          Method messageCall = ReflectionHelper.method(3242561123461933645L, seed);
          String message;
          try {
            message = (String)messageCall.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] logArgs = ReflectionHelper.args(ReflectionHelper.field(3450883623942521547L, seed).get(null),
                  message, logSeed, new EventField[0]);
          Method logCall = ReflectionHelper.method(3451140160650606427L, seed);
          try {
            logCall.invoke(this, logArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] failureArgs = ReflectionHelper.args(new IllegalArgumentException(message));
          Method failureCall = ReflectionHelper.method(3388966613716140732L, seed);
          try {
            return (CompletableFuture)failureCall.invoke(null, failureArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] resultArgs = ReflectionHelper.args(resultSeed,
                ReflectionHelper.field(3395524925436355647L, seed).get(null), settings);
        Method resultCall = ReflectionHelper.method(3239217987441150036L, seed);
        try {
          resultCall.invoke(this, resultArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] doneArgs = ReflectionHelper.args(null);
      Method doneCall = ReflectionHelper.method(3444160189495976804L, seed);
      try {
        return (CompletableFuture)doneCall.invoke(null, doneArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> startSurvey() {
    try {
      long seed = 14328036108470L;
      long ownerSeed = seed ^ 0x757C08A4B7C0L;
      long dialogSeed = seed ^ 0x6F78CA931AB1L;
      long stateSeed = seed ^ 0x35E252F2B851L;
      long choiceSeed = seed ^ 0x31155C699021L;
      long acceptSeed = seed ^ 0xCB72DCADFD5L;
      long declineSeed = seed ^ 0xFD99B45645BL;
      int state = BrowserSettings.branchFlag();
      Object choice = null;
      boolean readState = true;
      if (ShowTrialSurveyOption.isTrialSurveyEnabled()) {
        Object[] ownerArgs = ReflectionHelper.args(ownerSeed);
        Method ownerCall = ReflectionHelper.method(-6181842233174960825L, seed);
        try {
          choice = (ConnectionOwner)ownerCall.invoke(this, ownerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (state == 0) {
          readState = false;
        }
        else if (choice == (ConnectionOwner)ReflectionHelper.field(-6181627670701538584L, seed).get(null)) {
          SurveyDialog dialog = (SurveyDialog)ContainerUtil.find((List<SurveyEntry>)ReflectionHelper.field(-6186577095167262120L, seed).get(this),
                                                                 entry -> entry instanceof SurveyDialog);
          Object[] dialogArgs = ReflectionHelper.args(dialogSeed,
                  ReflectionHelper.field(-6181906620405915371L, seed).get(null), dialog);
          Method dialogCall = ReflectionHelper.method(-6206482711071961730L, seed);
          try {
            dialogCall.invoke(this, dialogArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] doneArgs = ReflectionHelper.args(null);
          Method doneCall = ReflectionHelper.method(-6132149853058455986L, seed);
          try {
            return (CompletableFuture)doneCall.invoke(null, doneArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      if (readState) {
        Object[] stateArgs = ReflectionHelper.args(stateSeed,
                ReflectionHelper.field(-6140364904942308978L, seed).get(null));
        Method stateCall = ReflectionHelper.method(-6252224524550444486L, seed);
        Object stateValue;
        try {
          stateValue = stateCall.invoke(this, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        SurveyState surveyState = (SurveyState)stateValue;
        Object[] choiceArgs = ReflectionHelper.args(choiceSeed);
        Method choiceCall = ReflectionHelper.method(-6140902065659469065L, seed);
        try {
          choice = choiceCall.invoke(surveyState, choiceArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      boolean accepted = choice == (ConsentChoice)ReflectionHelper.field(-6201975505598177482L, seed).get(null);
      CompletableFuture future = null;
      boolean handled = false;
      if (state != 0) {
        Object dialogKey = ReflectionHelper.field(-6140980765476910321L, seed).get(null);
        Object[] valueArgs = ReflectionHelper.noArgs();
        Method valueCall = ReflectionHelper.method(-6138492982717472077L, seed);
        Object dialogValue;
        try {
          dialogValue = valueCall.invoke(null, valueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] dialogArgs = ReflectionHelper.args(dialogSeed, dialogKey, dialogValue);
        Method dialogCall = ReflectionHelper.method(-6206482711071961730L, seed);
        try {
          dialogCall.invoke(this, dialogArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (accepted) {
          Object target = ReflectionHelper.field(-6187296265600572688L, seed).get(this);
          Object[] acceptValueArgs = ReflectionHelper.noArgs();
          Method acceptValueCall = ReflectionHelper.method(-6252566981826255270L, seed);
          Object acceptValue;
          try {
            acceptValue = acceptValueCall.invoke(null, acceptValueArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] acceptArgs = ReflectionHelper.args(acceptValue, acceptSeed);
          Method acceptCall = ReflectionHelper.method(-6182853620216600993L, seed);
          try {
            future = (CompletableFuture)acceptCall.invoke(target, acceptArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          handled = true;
        }
      }
      if (!handled) {
        Object target = ReflectionHelper.field(-6187296265600572688L, seed).get(this);
        Object[] declineArgs = ReflectionHelper.args(declineSeed);
        Method declineCall = ReflectionHelper.method(-6182774365077674111L, seed);
        try {
          future = (CompletableFuture)declineCall.invoke(target, declineArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      CompletableFuture pending = future;
      Object[] handleArgs = ReflectionHelper.args((BiFunction<SurveyResult, Throwable, Void>) (result, error) -> {
        try {
          long callSeed = 117435013597444L;
          long statusKey = callSeed ^ 0x1331D0659D0EL;
          int statusHigh = (int)(statusKey >>> 32);
          int statusMid = (int)(statusKey << 32 >>> 48);
          int statusLow = (int)(statusKey << 48 >>> 48);
          long reportSeed = callSeed ^ 0x8BEB356BB03L;
          long clearSeed = callSeed ^ 0x730C79B7F46FL;
          long errorKey = callSeed ^ 0x4E898D853066L;
          int errorHigh = (int)(errorKey >>> 32);
          int errorMid = (int)(errorKey << 32 >>> 48);
          int errorLow = (int)(errorKey << 48 >>> 48);
          int callState = BrowserSettings.branchFlag();
          if (callState != 0) {
            if (error == null) {
              SurveyStatus status;
              if (accepted) {
                status = (SurveyStatus)ReflectionHelper.field(826694992249185799L, callSeed).get(null);
              }
              else {
                status = (SurveyStatus)ReflectionHelper.field(829348100726358052L, callSeed).get(null);
              }
              Object[] statusArgs = ReflectionHelper.args(statusHigh, (short)statusMid, (short)statusLow, status);
              Method statusCall = ReflectionHelper.method(828632082195777908L, callSeed);
              try {
                statusCall.invoke(this, statusArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object reportKey = ReflectionHelper.field(825492722025212605L, callSeed).get(null);
              Object[] convertArgs = ReflectionHelper.args(result);
              Method convertCall = ReflectionHelper.method(825961784791822042L, callSeed);
              Object reportValue;
              try {
                reportValue = convertCall.invoke(null, convertArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] reportArgs = ReflectionHelper.args(reportSeed, reportKey, reportValue);
              Method reportCall = ReflectionHelper.method(606933845718494412L, callSeed);
              try {
                reportCall.invoke(this, reportArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] clearArgs = ReflectionHelper.args(clearSeed,
                      ReflectionHelper.field(827607737935636051L, callSeed).get(null), null);
              Method clearCall = ReflectionHelper.method(826482487679124619L, callSeed);
              try {
                clearCall.invoke(this, clearArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (callState != 0) {
                return null;
              }
            }
            Object reportKey = ReflectionHelper.field(825492722025212605L, callSeed).get(null);
            Object[] convertArgs = ReflectionHelper.args(null);
            Method convertCall = ReflectionHelper.method(825961784791822042L, callSeed);
            Object reportValue;
            try {
              reportValue = convertCall.invoke(null, convertArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] reportArgs = ReflectionHelper.args(reportSeed, reportKey, reportValue);
            Method reportCall = ReflectionHelper.method(606933845718494412L, callSeed);
            try {
              reportCall.invoke(this, reportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object errorField = ReflectionHelper.field(827607737935636051L, callSeed).get(null);
          Object[] describeArgs = ReflectionHelper.args(errorHigh, error, (short)errorMid, (short)errorLow);
          Method describeCall = ReflectionHelper.method(828581790217367427L, callSeed);
          Object errorValue;
          try {
            errorValue = describeCall.invoke(null, describeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] errorArgs = ReflectionHelper.args(reportSeed, errorField, errorValue);
          Method errorCall = ReflectionHelper.method(606933845718494412L, callSeed);
          try {
            errorCall.invoke(this, errorArgs);
            return null;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, ReflectionHelper.field(-6187183047267295416L, seed).get(this));
      Method handleCall = ReflectionHelper.method(-6138547159392393974L, seed);
      try {
        return (CompletableFuture)handleCall.invoke(pending, handleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static SurveyAction createAction(long seed, String title, Supplier supplier) {
    try {
      try {
        Object[] actionArgs = ReflectionHelper.args(title, title, supplier);
        Method actionCall = ReflectionHelper.method(-4857219451379025578L, seed);
        SurveyAction action;
        try {
          action = (SurveyAction)actionCall.invoke(null, actionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return action;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static SurveyAction buildAction(String title, String description, Supplier<CompletionStage<Void>> supplier) {
    return new ResultAware(supplier, title, description);
  }

  @Override
  public void openSurveyUrl(long seed) {
    try {
      long builderKey = seed ^ 0x68743C016D26L;
      int keyHigh = (int)(builderKey >>> 32);
      int keyMid = (int)(builderKey << 32 >>> 48);
      int keyLow = (int)(builderKey << 48 >>> 48);
      long assetSeed = seed ^ 0x7EA29D2905FFL;
      long urlSeed = seed ^ 0x24460F80DC94L;
      Object source = ReflectionHelper.field(1687381340965985905L, seed).get(this);
      Object[] builderArgs = ReflectionHelper.args(keyHigh, (short)keyMid, (short)keyLow);
      Method builderCall = ReflectionHelper.method(1471888571943334439L, seed);
      UrlBuilder builder;
      try {
        builder = (UrlBuilder)builderCall.invoke(source, builderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] assetArgs = ReflectionHelper.args(assetSeed,
              ReflectionHelper.field(1685290376359004969L, seed).get(null));
      Method assetCall = ReflectionHelper.method(1483348574580561812L, seed);
      Object assets;
      try {
        assets = assetCall.invoke(this, assetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] urlArgs = ReflectionHelper.args((AssetsProvider)assets, urlSeed, false);
      Method urlCall = ReflectionHelper.method(1472097481444081712L, seed);
      String url;
      try {
        url = (String)urlCall.invoke(builder, urlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static IllegalArgumentException unwrap(IllegalArgumentException illegalArgumentException) {
    return illegalArgumentException;
  }

  private static String decodeString(int id, int mix, int key) {
    int mixed = mix ^ key;
    int low = mixed & 0xFF;
    int wide = mixed & 0xFFFF;
    int slot = (id ^ key ^ 0x68E) & 0xFFFF;
    String string = decodedStrings[slot];
    if (string == null) {
      int offset;
      char[] chars = encodedStrings[slot].toCharArray();
      switch ((int)chars[0] & 0xFF) {
        default: {
          offset = 92;
          break;
        }
        case 254: {
          offset = 62;
          break;
        }
        case 253: {
          offset = 121;
          break;
        }
        case 252: {
          offset = 174;
          break;
        }
        case 251: {
          offset = 64;
          break;
        }
        case 250: {
          offset = 18;
          break;
        }
        case 249: {
          offset = 52;
          break;
        }
        case 248: {
          offset = 193;
          break;
        }
        case 247: {
          offset = 241;
          break;
        }
        case 246: {
          offset = 191;
          break;
        }
        case 245: {
          offset = 127;
          break;
        }
        case 244: {
          offset = 145;
          break;
        }
        case 243: {
          offset = 49;
          break;
        }
        case 242: {
          offset = 56;
          break;
        }
        case 241: {
          offset = 226;
          break;
        }
        case 240: {
          offset = 78;
          break;
        }
        case 239: {
          offset = 35;
          break;
        }
        case 238: {
          offset = 238;
          break;
        }
        case 237: {
          offset = 14;
          break;
        }
        case 236: {
          offset = 39;
          break;
        }
        case 235: {
          offset = 89;
          break;
        }
        case 234: {
          offset = 124;
          break;
        }
        case 233: {
          offset = 128;
          break;
        }
        case 232: {
          offset = 255;
          break;
        }
        case 231: {
          offset = 28;
          break;
        }
        case 230: {
          offset = 163;
          break;
        }
        case 229: {
          offset = 229;
          break;
        }
        case 228: {
          offset = 86;
          break;
        }
        case 227: {
          offset = 120;
          break;
        }
        case 226: {
          offset = 137;
          break;
        }
        case 225: {
          offset = 244;
          break;
        }
        case 224: {
          offset = 156;
          break;
        }
        case 223: {
          offset = 131;
          break;
        }
        case 222: {
          offset = 198;
          break;
        }
        case 221: {
          offset = 232;
          break;
        }
        case 220: {
          offset = 33;
          break;
        }
        case 219: {
          offset = 87;
          break;
        }
        case 218: {
          offset = 16;
          break;
        }
        case 217: {
          offset = 134;
          break;
        }
        case 216: {
          offset = 41;
          break;
        }
        case 215: {
          offset = 153;
          break;
        }
        case 214: {
          offset = 150;
          break;
        }
        case 213: {
          offset = 132;
          break;
        }
        case 212: {
          offset = 44;
          break;
        }
        case 211: {
          offset = 138;
          break;
        }
        case 210: {
          offset = 82;
          break;
        }
        case 209: {
          offset = 202;
          break;
        }
        case 208: {
          offset = 61;
          break;
        }
        case 207: {
          offset = 136;
          break;
        }
        case 206: {
          offset = 12;
          break;
        }
        case 205: {
          offset = 190;
          break;
        }
        case 204: {
          offset = 27;
          break;
        }
        case 203: {
          offset = 36;
          break;
        }
        case 202: {
          offset = 177;
          break;
        }
        case 201: {
          offset = 83;
          break;
        }
        case 200: {
          offset = 46;
          break;
        }
        case 199: {
          offset = 203;
          break;
        }
        case 198: {
          offset = 118;
          break;
        }
        case 197: {
          offset = 15;
          break;
        }
        case 196: {
          offset = 115;
          break;
        }
        case 195: {
          offset = 72;
          break;
        }
        case 194: {
          offset = 20;
          break;
        }
        case 193: {
          offset = 125;
          break;
        }
        case 192: {
          offset = 189;
          break;
        }
        case 191: {
          offset = 59;
          break;
        }
        case 190: {
          offset = 71;
          break;
        }
        case 189: {
          offset = 182;
          break;
        }
        case 188: {
          offset = 38;
          break;
        }
        case 187: {
          offset = 68;
          break;
        }
        case 186: {
          offset = 98;
          break;
        }
        case 185: {
          offset = 50;
          break;
        }
        case 184: {
          offset = 63;
          break;
        }
        case 183: {
          offset = 166;
          break;
        }
        case 182: {
          offset = 148;
          break;
        }
        case 181: {
          offset = 254;
          break;
        }
        case 180: {
          offset = 179;
          break;
        }
        case 179: {
          offset = 54;
          break;
        }
        case 178: {
          offset = 235;
          break;
        }
        case 177: {
          offset = 70;
          break;
        }
        case 176: {
          offset = 60;
          break;
        }
        case 175: {
          offset = 8;
          break;
        }
        case 174: {
          offset = 225;
          break;
        }
        case 173: {
          offset = 47;
          break;
        }
        case 172: {
          offset = 213;
          break;
        }
        case 171: {
          offset = 113;
          break;
        }
        case 170: {
          offset = 58;
          break;
        }
        case 169: {
          offset = 90;
          break;
        }
        case 168: {
          offset = 195;
          break;
        }
        case 167: {
          offset = 223;
          break;
        }
        case 166: {
          offset = 161;
          break;
        }
        case 165: {
          offset = 96;
          break;
        }
        case 164: {
          offset = 101;
          break;
        }
        case 163: {
          offset = 181;
          break;
        }
        case 162: {
          offset = 187;
          break;
        }
        case 161: {
          offset = 224;
          break;
        }
        case 160: {
          offset = 17;
          break;
        }
        case 159: {
          offset = 24;
          break;
        }
        case 158: {
          offset = 110;
          break;
        }
        case 157: {
          offset = 240;
          break;
        }
        case 156: {
          offset = 65;
          break;
        }
        case 155: {
          offset = 37;
          break;
        }
        case 154: {
          offset = 22;
          break;
        }
        case 153: {
          offset = 250;
          break;
        }
        case 152: {
          offset = 168;
          break;
        }
        case 151: {
          offset = 5;
          break;
        }
        case 150: {
          offset = 104;
          break;
        }
        case 149: {
          offset = 152;
          break;
        }
        case 148: {
          offset = 77;
          break;
        }
        case 147: {
          offset = 217;
          break;
        }
        case 146: {
          offset = 69;
          break;
        }
        case 145: {
          offset = 2;
          break;
        }
        case 144: {
          offset = 185;
          break;
        }
        case 143: {
          offset = 6;
          break;
        }
        case 142: {
          offset = 1;
          break;
        }
        case 141: {
          offset = 206;
          break;
        }
        case 140: {
          offset = 239;
          break;
        }
        case 139: {
          offset = 211;
          break;
        }
        case 138: {
          offset = 81;
          break;
        }
        case 137: {
          offset = 199;
          break;
        }
        case 136: {
          offset = 111;
          break;
        }
        case 135: {
          offset = 237;
          break;
        }
        case 134: {
          offset = 151;
          break;
        }
        case 133: {
          offset = 34;
          break;
        }
        case 132: {
          offset = 32;
          break;
        }
        case 131: {
          offset = 133;
          break;
        }
        case 130: {
          offset = 3;
          break;
        }
        case 129: {
          offset = 214;
          break;
        }
        case 128: {
          offset = 97;
          break;
        }
        case 127: {
          offset = 80;
          break;
        }
        case 126: {
          offset = 0;
          break;
        }
        case 125: {
          offset = 57;
          break;
        }
        case 124: {
          offset = 220;
          break;
        }
        case 123: {
          offset = 40;
          break;
        }
        case 122: {
          offset = 85;
          break;
        }
        case 121: {
          offset = 25;
          break;
        }
        case 120: {
          offset = 192;
          break;
        }
        case 119: {
          offset = 73;
          break;
        }
        case 118: {
          offset = 219;
          break;
        }
        case 117: {
          offset = 251;
          break;
        }
        case 116: {
          offset = 45;
          break;
        }
        case 115: {
          offset = 209;
          break;
        }
        case 114: {
          offset = 172;
          break;
        }
        case 113: {
          offset = 200;
          break;
        }
        case 112: {
          offset = 231;
          break;
        }
        case 111: {
          offset = 228;
          break;
        }
        case 110: {
          offset = 21;
          break;
        }
        case 109: {
          offset = 165;
          break;
        }
        case 108: {
          offset = 67;
          break;
        }
        case 107: {
          offset = 109;
          break;
        }
        case 106: {
          offset = 88;
          break;
        }
        case 105: {
          offset = 236;
          break;
        }
        case 104: {
          offset = 116;
          break;
        }
        case 103: {
          offset = 117;
          break;
        }
        case 102: {
          offset = 178;
          break;
        }
        case 101: {
          offset = 7;
          break;
        }
        case 100: {
          offset = 9;
          break;
        }
        case 99: {
          offset = 105;
          break;
        }
        case 98: {
          offset = 170;
          break;
        }
        case 97: {
          offset = 79;
          break;
        }
        case 96: {
          offset = 233;
          break;
        }
        case 95: {
          offset = 135;
          break;
        }
        case 94: {
          offset = 167;
          break;
        }
        case 93: {
          offset = 249;
          break;
        }
        case 92: {
          offset = 173;
          break;
        }
        case 91: {
          offset = 196;
          break;
        }
        case 90: {
          offset = 218;
          break;
        }
        case 89: {
          offset = 204;
          break;
        }
        case 88: {
          offset = 30;
          break;
        }
        case 87: {
          offset = 106;
          break;
        }
        case 86: {
          offset = 248;
          break;
        }
        case 85: {
          offset = 108;
          break;
        }
        case 84: {
          offset = 31;
          break;
        }
        case 83: {
          offset = 215;
          break;
        }
        case 82: {
          offset = 19;
          break;
        }
        case 81: {
          offset = 130;
          break;
        }
        case 80: {
          offset = 245;
          break;
        }
        case 79: {
          offset = 13;
          break;
        }
        case 78: {
          offset = 55;
          break;
        }
        case 77: {
          offset = 95;
          break;
        }
        case 76: {
          offset = 74;
          break;
        }
        case 75: {
          offset = 210;
          break;
        }
        case 74: {
          offset = 142;
          break;
        }
        case 73: {
          offset = 234;
          break;
        }
        case 72: {
          offset = 91;
          break;
        }
        case 71: {
          offset = 227;
          break;
        }
        case 70: {
          offset = 212;
          break;
        }
        case 69: {
          offset = 175;
          break;
        }
        case 68: {
          offset = 183;
          break;
        }
        case 67: {
          offset = 23;
          break;
        }
        case 66: {
          offset = 29;
          break;
        }
        case 65: {
          offset = 103;
          break;
        }
        case 64: {
          offset = 114;
          break;
        }
        case 63: {
          offset = 242;
          break;
        }
        case 62: {
          offset = 246;
          break;
        }
        case 61: {
          offset = 122;
          break;
        }
        case 60: {
          offset = 208;
          break;
        }
        case 59: {
          offset = 84;
          break;
        }
        case 58: {
          offset = 216;
          break;
        }
        case 57: {
          offset = 123;
          break;
        }
        case 56: {
          offset = 126;
          break;
        }
        case 55: {
          offset = 119;
          break;
        }
        case 54: {
          offset = 139;
          break;
        }
        case 53: {
          offset = 201;
          break;
        }
        case 52: {
          offset = 158;
          break;
        }
        case 51: {
          offset = 144;
          break;
        }
        case 50: {
          offset = 160;
          break;
        }
        case 49: {
          offset = 180;
          break;
        }
        case 48: {
          offset = 93;
          break;
        }
        case 47: {
          offset = 222;
          break;
        }
        case 46: {
          offset = 243;
          break;
        }
        case 45: {
          offset = 176;
          break;
        }
        case 44: {
          offset = 162;
          break;
        }
        case 43: {
          offset = 164;
          break;
        }
        case 42: {
          offset = 197;
          break;
        }
        case 41: {
          offset = 188;
          break;
        }
        case 40: {
          offset = 141;
          break;
        }
        case 39: {
          offset = 75;
          break;
        }
        case 38: {
          offset = 42;
          break;
        }
        case 37: {
          offset = 205;
          break;
        }
        case 36: {
          offset = 129;
          break;
        }
        case 35: {
          offset = 184;
          break;
        }
        case 34: {
          offset = 146;
          break;
        }
        case 33: {
          offset = 207;
          break;
        }
        case 32: {
          offset = 186;
          break;
        }
        case 31: {
          offset = 155;
          break;
        }
        case 30: {
          offset = 53;
          break;
        }
        case 29: {
          offset = 194;
          break;
        }
        case 28: {
          offset = 230;
          break;
        }
        case 27: {
          offset = 149;
          break;
        }
        case 26: {
          offset = 4;
          break;
        }
        case 25: {
          offset = 51;
          break;
        }
        case 24: {
          offset = 26;
          break;
        }
        case 23: {
          offset = 48;
          break;
        }
        case 22: {
          offset = 247;
          break;
        }
        case 21: {
          offset = 171;
          break;
        }
        case 20: {
          offset = 154;
          break;
        }
        case 19: {
          offset = 221;
          break;
        }
        case 18: {
          offset = 11;
          break;
        }
        case 17: {
          offset = 157;
          break;
        }
        case 16: {
          offset = 102;
          break;
        }
        case 15: {
          offset = 253;
          break;
        }
        case 14: {
          offset = 100;
          break;
        }
        case 13: {
          offset = 43;
          break;
        }
        case 12: {
          offset = 169;
          break;
        }
        case 11: {
          offset = 140;
          break;
        }
        case 10: {
          offset = 143;
          break;
        }
        case 9: {
          offset = 107;
          break;
        }
        case 8: {
          offset = 147;
          break;
        }
        case 7: {
          offset = 159;
          break;
        }
        case 6: {
          offset = 66;
          break;
        }
        case 5: {
          offset = 252;
          break;
        }
        case 4: {
          offset = 94;
          break;
        }
        case 3: {
          offset = 76;
          break;
        }
        case 2: {
          offset = 10;
          break;
        }
        case 1: {
          offset = 99;
          break;
        }
        case 0: {
          offset = 112;
          break;
        }
      }
      int evenKey = (low - offset) & 0xFF;
      int oddKey = (wide >>> 8) - offset & 0xFF;
      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          evenKey = ((evenKey << 5 | evenKey >>> 3) ^ chars[i]) & 0xFF;
          continue;
        }
        chars[i] = (char)(chars[i] ^ oddKey);
        oddKey = ((oddKey << 5 | oddKey >>> 3) ^ chars[i]) & 0xFF;
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
    throw (X) thrown;
  }
}
