package com.intellij.ide.remote.session;

import com.intellij.icons.AllIcons;
import com.intellij.ide.remote.AssetContext;
import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.consent.ConsentChoice;
import com.intellij.ide.remote.consent.ConsentContext;
import com.intellij.ide.connection.BrowserTarget;
import com.intellij.ide.connection.ComponentHost;
import com.intellij.ide.connection.ItemNameProvider;
import com.intellij.openapi.util.Pair;
import com.jetbrains.codeWithMe.model.MemberRegistry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class SharedSettingsPanel extends AbstractSession implements StepModel {

  private static final @NotNull BrowserSettings<@NotNull Boolean> enabledFlag;
  private static final @NotNull BrowserSettings<@NotNull Boolean> selectedFlag;

  private @Nullable Content owner;

  // Encoded string table and the lazily decoded strings.
  private static final String[] stringTable;
  private static final String[] stringCache;

  static {
    String[] table = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '\u0019';
    int offset = -1;
    decode:
    while (true) {
      int key = 96;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int phase = -1;
      while (true) {
        int currentPhase = phase;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int currentKey = key;
        boolean checkEnd = charCount > 1;
        while (true) {
          if (checkEnd) {
            if (charCount <= index) {
              String decoded = new String(chars).intern();
              switch (currentPhase) {
                case 0:
                  table[count++] = decoded;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  stringTable = table;
                  stringCache = new String[11];
                  enabledFlag = new BrowserSettings<>();
                  selectedFlag = new BrowserSettings<>();
                  break decode;
                default:
                  table[count++] = decoded;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue decode;
                  }
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u0006';
                  offset = -1;
                  break;
              }
              key = 34;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              phase = 0;
              break;
            }
            checkEnd = false;
            continue;
          }
          int mask = currentKey;
          int position = index;
          while (true) {
            int salt;
            switch (index % 7) {
              case 0:
                salt = 49;
                break;
              case 1:
                salt = 102;
                break;
              case 2:
                salt = 114;
                break;
              case 3:
                salt = 112;
                break;
              case 4:
                salt = 116;
                break;
              case 5:
                salt = 95;
                break;
              default:
                salt = 105;
                break;
            }
            chars[position] = (char)(chars[position] ^ (mask ^ salt));
            index++;
            if (currentKey != 0) {
              checkEnd = true;
              break;
            }
            mask = currentKey;
            position = currentKey;
          }
        }
      }
    }
  }

  SharedSettingsPanel(@NotNull long key,
                      @NotNull ClientContext context,
                      @NotNull AssetContext assetContext,
                      @NotNull BrowserTarget target,
                      @NotNull ConsentContext consentContext,
                      @NotNull ComponentHost componentHost) {
    super(checkArguments(context, assetContext, target, consentContext, componentHost), key ^ 0x7cdc80e67b23L, assetContext, target, consentContext, componentHost);
    long populateKey = key ^ 0x64ec20a8dd5fL;
    try {
      Object[] populateArgs = MemberRegistry.args(populateKey);
      Method populateMethod = MemberRegistry.method(-8586469025537586571L, key);
      try {
        populateMethod.invoke(this, populateArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static ClientContext checkArguments(ClientContext context, AssetContext assetContext, BrowserTarget target, ConsentContext consentContext, ComponentHost componentHost) {
    if (context == null) {
      buildErrorMessage(0);
    }
    if (assetContext == null) {
      buildErrorMessage(1);
    }
    if (target == null) {
      buildErrorMessage(2);
    }
    if (consentContext == null) {
      buildErrorMessage(3);
    }
    if (componentHost == null) {
      buildErrorMessage(4);
    }
    return context;
  }

  // Members are resolved through MemberRegistry by numeric id and invoked reflectively.
  private void populate(long key) {
    try {
      long setKey = key ^ 0x419a37d5e467L;
      long namesKey = key ^ 0x46555ca158aL;
      int namesKeyHigh = (int)(namesKey >>> 32);
      int namesKeyMid = (int)(namesKey << 32 >>> 48);
      int namesKeyLow = (int)(namesKey << 48 >>> 48);
      long messageKey = key ^ 0x4a0f76c1b4b7L;
      long linkKey = key ^ 0x542abc21a47L;
      long setRuleKey = key ^ 0x6d8eb8f3422L;
      int setRuleKeyHigh = (int)(setRuleKey >>> 32);
      int setRuleKeyMid = (int)(setRuleKey << 32 >>> 48);
      int setRuleKeyLow = (int)(setRuleKey << 48 >>> 48);
      long nodeRuleKey = key ^ 0x1b633d5eeaf4L;
      int nodeRuleKeyHigh = (int)(nodeRuleKey >>> 32);
      int nodeRuleKeyMid = (int)(nodeRuleKey << 32 >>> 48);
      int nodeRuleKeyLow = (int)(nodeRuleKey << 48 >>> 48);
      long handleKey = key ^ 0x6e725b309f51L;
      long pairKey = key ^ 0x1cb5fa2ac647L;
      int pairKeyHigh = (int)(pairKey >>> 32);
      int pairKeyMid = (int)(pairKey << 32 >>> 48);
      int pairKeyLow = (int)(pairKey << 48 >>> 48);

      Object[] firstFlagArgs = MemberRegistry.args(setKey,
                                                   MemberRegistry.field(6109200337283523671L, key).get(null), Boolean.valueOf(false));
      Method firstFlagMethod = MemberRegistry.method(6271273722933752744L, key);
      try {
        firstFlagMethod.invoke(this, firstFlagArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] secondFlagArgs = MemberRegistry.args(setKey,
                                                    MemberRegistry.field(6163071003724438258L, key).get(null), Boolean.valueOf(false));
      Method secondFlagMethod = MemberRegistry.method(6271273722933752744L, key);
      try {
        secondFlagMethod.invoke(this, secondFlagArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] thirdFlagArgs = MemberRegistry.args(setKey,
                                                   MemberRegistry.field(6163134110203810664L, key).get(null), Boolean.valueOf(false));
      Method thirdFlagMethod = MemberRegistry.method(6271273722933752744L, key);
      try {
        thirdFlagMethod.invoke(this, thirdFlagArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object defaultFlag = MemberRegistry.field(6108961103442933527L, key).get(null);
      Object[] defaultValueArgs = MemberRegistry.noArgs();
      Method defaultValueMethod = MemberRegistry.method(6082541283465850204L, key);
      Object defaultValue;
      try {
        defaultValue = defaultValueMethod.invoke(null, defaultValueArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] defaultFlagArgs = MemberRegistry.args(setKey, defaultFlag, defaultValue);
      Method defaultFlagMethod = MemberRegistry.method(6271273722933752744L, key);
      try {
        defaultFlagMethod.invoke(this, defaultFlagArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object holder = MemberRegistry.field(6057890547636523647L, key).get(this);
      Object[] providersArgs = MemberRegistry.args(namesKeyHigh, (short)namesKeyMid, (short)namesKeyLow);
      Method providersMethod = MemberRegistry.method(6161903888290804376L, key);
      Object providers;
      try {
        providers = providersMethod.invoke(holder, providersArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] providerStreamArgs = MemberRegistry.args(providers);
      Method providerStreamMethod = MemberRegistry.method(6339503431685429990L, key);
      Object providerStream;
      try {
        providerStream = providerStreamMethod.invoke(null, providerStreamArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] providerNamesArgs = MemberRegistry.args((Function<ItemNameProvider, String>)ItemNameProvider::getName);
      Method providerNamesMethod = MemberRegistry.method(6339575930209871209L, key);
      Object providerNames;
      try {
        providerNames = providerNamesMethod.invoke(providerStream, providerNamesArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] joinArgs = MemberRegistry.args("");
      Method joinMethod = MemberRegistry.method(6156202662195138174L, key);
      Object joined;
      try {
        joined = joinMethod.invoke(providerNames, joinArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String joinedNames = (String)joined;

      Object linkFlag = MemberRegistry.field(6109611040250799117L, key).get(null);
      Object[] messageArgs = MemberRegistry.args(messageKey, decodeString(54131910 - 22059, 54131910 - 9221, (int)key),
                                                 new Object[0]);
      Method messageMethod = MemberRegistry.method(6270116278723793329L, key);
      String linkTitle;
      try {
        linkTitle = (String)messageMethod.invoke(null, messageArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] linkArgs = MemberRegistry.args(setKey, linkFlag,
                                              new LinkItem(linkTitle, AllIcons.Ide.External_link_arrow, joinedNames, linkKey));
      Method linkMethod = MemberRegistry.method(6271273722933752744L, key);
      try {
        linkMethod.invoke(this, linkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object groupFlag = MemberRegistry.field(6108822452896754448L, key).get(null);
      Object[] groupArgs = MemberRegistry.args(MemberRegistry.field(6092250507779451237L, key).get(null),
                                               MemberRegistry.field(6092370350153525337L, key).get(null),
                                               MemberRegistry.field(6092385908413746531L, key).get(null),
                                               MemberRegistry.field(6092468822728057879L, key).get(null));
      Method groupMethod = MemberRegistry.method(6179535995970054126L, key);
      Object group;
      try {
        group = groupMethod.invoke(null, groupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] groupFlagArgs = MemberRegistry.args(setKey, groupFlag, group);
      Method groupFlagMethod = MemberRegistry.method(6271273722933752744L, key);
      try {
        groupFlagMethod.invoke(this, groupFlagArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] setRuleArgs = MemberRegistry.args(setRuleKeyHigh,
                                                 MemberRegistry.field(6109236763110673528L, key).get(null),
                                                 MemberRegistry.field(6108961103442933527L, key).get(null),
                                                 (Function<Set, Boolean>)selection -> {
                                                   try {
                                                     long lambdaKey = 96868506387201L;
                                                     int mode = BrowserSettings.checkMode();
                                                     boolean result;
                                                     Object[] emptyArgs = MemberRegistry.noArgs();
                                                     Method checkMethod = MemberRegistry.method(-4409213997325780926L, lambdaKey);
                                                     try {
                                                       result = (Boolean)checkMethod.invoke(selection, emptyArgs);
                                                     }
                                                     catch (InvocationTargetException e) {
                                                       throw e.getTargetException();
                                                     }
                                                     if (mode != 0) {
                                                       result = !result;
                                                     }
                                                     return result;
                                                   }
                                                   catch (Throwable thrown) {
                                                     throw sneakyThrow(thrown);
                                                   }
                                                 }, (short)setRuleKeyMid, (short)setRuleKeyLow);
      Method setRuleMethod = MemberRegistry.method(6121745433549287652L, key);
      try {
        setRuleMethod.invoke(this, setRuleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] nodeRuleArgs = MemberRegistry.args(nodeRuleKeyHigh, (short)nodeRuleKeyMid,
                                                  MemberRegistry.field(6109200337283523671L, key).get(null), (short)nodeRuleKeyLow,
                                                  MemberRegistry.field(6061603498290941784L, key).get(null),
                                                  MemberRegistry.field(6108961103442933527L, key).get(null),
                                                  (BiFunction<Node, Set, Boolean>)(candidate, selection) -> {
                                                    try {
                                                      long lambdaKey = 31344507461229L;
                                                      long testKey = lambdaKey ^ 0x43bb440fa43L;
                                                      long choiceKey = lambdaKey ^ 0x209cabd2a6faL;
                                                      int mode = BrowserSettings.branchMode();
                                                      Object choice = candidate;
                                                      if (mode == 0) {
                                                        if (choice == null) {
                                                          return false;
                                                        }
                                                        choice = candidate;
                                                        Object[] testArgs = MemberRegistry.args(testKey);
                                                        Method testMethod = MemberRegistry.method(-7196778440941688729L, lambdaKey);
                                                        boolean skip;
                                                        try {
                                                          skip = (Boolean)testMethod.invoke(choice, testArgs);
                                                        }
                                                        catch (InvocationTargetException e) {
                                                          throw e.getTargetException();
                                                        }
                                                        if (skip) {
                                                          return false;
                                                        }
                                                        Object[] choiceArgs = MemberRegistry.args(choiceKey);
                                                        Method choiceMethod = MemberRegistry.method(-7197821399730449364L, lambdaKey);
                                                        try {
                                                          choice = choiceMethod.invoke(candidate, choiceArgs);
                                                        }
                                                        catch (InvocationTargetException e) {
                                                          throw e.getTargetException();
                                                        }
                                                      }
                                                      if (choice != (ConsentChoice)MemberRegistry.field(-6974605041636300307L, lambdaKey).get(null)) {
                                                        return false;
                                                      }
                                                      Object[] emptyArgs = MemberRegistry.noArgs();
                                                      Method emptyMethod = MemberRegistry.method(-6943680211688544978L, lambdaKey);
                                                      boolean result;
                                                      try {
                                                        result = (Boolean)emptyMethod.invoke(selection, emptyArgs);
                                                      }
                                                      catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                      }
                                                      if (mode != 0) {
                                                        return result;
                                                      }
                                                      if (result) {
                                                        return false;
                                                      }
                                                      return true;
                                                    }
                                                    catch (Throwable thrown) {
                                                      throw sneakyThrow(thrown);
                                                    }
                                                  });
      Method nodeRuleMethod = MemberRegistry.method(6122313679110064941L, key);
      try {
        nodeRuleMethod.invoke(this, nodeRuleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] handleArgs = MemberRegistry.args(MemberRegistry.field(6118966048211873902L, key).get(null), (Consumer<Handle>)handle -> {
        try {
          long handleLambdaKey = 61375092432100L;
          long listenerKey = handleLambdaKey ^ 0x7a4aa763d5d5L;
          int handleMode = BrowserSettings.checkMode();
          Handle target = handle;
          if (handleMode != 0) {
            if (target == null) {
              return;
            }
            target = handle;
          }
          Object[] listenArgs = MemberRegistry.args(MemberRegistry.field(2190806006295188807L, handleLambdaKey).get(null),
                                                    (Consumer<Content>)content -> {
                                                      try {
                                                        long contentKey = 30311937907349L;
                                                        long updateKey = contentKey ^ 0x6c8e91ce071aL;
                                                        int updateKeyHigh = (int)(updateKey >>> 32);
                                                        int updateKeyMid = (int)(updateKey << 32 >>> 48);
                                                        int updateKeyLow = (int)(updateKey << 48 >>> 48);
                                                        long resetKey = contentKey ^ 0x60d2fba68b24L;
                                                        int contentMode = BrowserSettings.branchMode();
                                                        if (contentMode == 0 && content instanceof StepModel) {
                                                          Object[] updateArgs = MemberRegistry.args(updateKeyHigh, (short)updateKeyMid,
                                                                                                    (short)updateKeyLow);
                                                          Method updateMethod = MemberRegistry.method(-7386167035688136873L, contentKey);
                                                          try {
                                                            updateMethod.invoke(this, updateArgs);
                                                          }
                                                          catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                          }
                                                        }
                                                        else {
                                                          Object[] resetArgs = MemberRegistry.args(resetKey);
                                                          Method resetMethod = MemberRegistry.method(-7386054424671643301L, contentKey);
                                                          try {
                                                            resetMethod.invoke(this, resetArgs);
                                                          }
                                                          catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                          }
                                                        }
                                                        MemberRegistry.field(-7386739743206538754L, contentKey).set(this, content);
                                                      }
                                                      catch (Throwable thrown) {
                                                        throw sneakyThrow(thrown);
                                                      }
                                                    }, listenerKey);
          Method listenMethod = MemberRegistry.method(2201239915653835890L, handleLambdaKey);
          try {
            listenMethod.invoke(target, listenArgs);
            return;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, handleKey);
      Method handleMethod = MemberRegistry.method(6333267152489212296L, key);
      try {
        handleMethod.invoke(this, handleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] pairArgs = MemberRegistry.args(MemberRegistry.field(6109200337283523671L, key).get(null), pairKeyHigh,
                                              (short)pairKeyMid, MemberRegistry.field(6163071003724438258L, key).get(null),
                                              (short)pairKeyLow, (Consumer<Pair>)pair -> {
          try {
            long pairLambdaKey = 127287622874111L;
            long checkKey = pairLambdaKey ^ 0x4b2e26f9a318L;
            long applyKey = pairLambdaKey ^ 0x19e560cf0be6L;
            int mode = BrowserSettings.branchMode();
            boolean enabled = (Boolean)pair.getFirst();
            if (mode == 0) {
              if (!enabled) {
                return;
              }
              enabled = (Boolean)pair.getSecond();
              if (!enabled) {
                return;
              }
              Object[] checkArgs = MemberRegistry.args(checkKey,
                                                       MemberRegistry.field(-5757700394133784841L, pairLambdaKey).get(null));
              Method checkMethod = MemberRegistry.method(-5588162123891707533L, pairLambdaKey);
              Object checkResult;
              try {
                checkResult = checkMethod.invoke(this, checkArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              enabled = (Boolean)checkResult;
            }
            if (!enabled) {
              return;
            }
            Object[] applyArgs = MemberRegistry.args(applyKey);
            Method applyMethod = MemberRegistry.method(-5758319849398235451L, pairLambdaKey);
            try {
              applyMethod.invoke(this, applyArgs);
              return;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        });
      Method pairMethod = MemberRegistry.method(6323515691788272533L, key);
      try {
        pairMethod.invoke(this, pairArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void updateState(int keyHigh, short keyMid, short keyLow) {
    try {
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      long setKey = key ^ 0x156fd6972f88L;
      long lookupKey = key ^ 0x4ff54ef68d68L;
      long choiceKey = key ^ 0x4b02406da518L;
      int mode = BrowserSettings.branchMode();
      boolean sessionView = MemberRegistry.field(-7032533711146711324L, key).get(this) instanceof SessionView;
      BrowserSettings settings = (BrowserSettings)MemberRegistry.field(-7032215631633557369L, key).get(null);
      if (mode == 0) {
        Object[] enableArgs = MemberRegistry.args(setKey, settings, Boolean.valueOf(true));
        Method enableMethod = MemberRegistry.method(-7140634451457345465L, key);
        try {
          enableMethod.invoke(this, enableArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!sessionView) {
          Object defaultFlag = MemberRegistry.field(-6978266925526270728L, key).get(null);
          Object[] defaultValueArgs = MemberRegistry.noArgs();
          Method defaultValueMethod = MemberRegistry.method(-6951635981583538509L, key);
          Object defaultValue;
          try {
            defaultValue = defaultValueMethod.invoke(null, defaultValueArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] defaultArgs = MemberRegistry.args(setKey, defaultFlag, defaultValue);
          Method defaultMethod = MemberRegistry.method(-7140634451457345465L, key);
          try {
            defaultMethod.invoke(this, defaultArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        settings = (BrowserSettings)MemberRegistry.field(-6921908717635550025L, key).get(null);
      }
      Object[] lookupArgs = MemberRegistry.args(lookupKey, settings);
      Method lookupMethod = MemberRegistry.method(-7204957874006827261L, key);
      Object lookupResult;
      try {
        lookupResult = lookupMethod.invoke(this, lookupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Node node = (Node)lookupResult;
      boolean matchesChoice = false;
      Object choice = node;
      boolean resolveChoice = keyMid > 0 && mode == 0;
      if (!resolveChoice || choice != null) {
        if (resolveChoice) {
          Object[] choiceArgs = MemberRegistry.args(choiceKey);
          Method choiceMethod = MemberRegistry.method(-6917995167087355954L, key);
          try {
            choice = choiceMethod.invoke(node, choiceArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (choice == (ConsentChoice)MemberRegistry.field(-7145151900388578801L, key).get(null)) {
          matchesChoice = true;
        }
      }
      BrowserSettings resultFlag = (BrowserSettings)MemberRegistry.field(-7032101878833639139L, key).get(null);
      boolean value = matchesChoice;
      if (mode == 0) {
        value = !value;
      }
      Object[] resultArgs = MemberRegistry.args(setKey, resultFlag, Boolean.valueOf(value));
      Method resultMethod = MemberRegistry.method(-7140634451457345465L, key);
      try {
        resultMethod.invoke(this, resultArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void reset(long key) {
    try {
      Object[] resetArgs = MemberRegistry.args(key ^ 0x1933bcffa3b6L,
                                               MemberRegistry.field(1321385894265017529L, key).get(null), Boolean.valueOf(false));
      Method resetMethod = MemberRegistry.method(1214092357203358841L, key);
      try {
        resetMethod.invoke(this, resetArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void applyFilters(@NotNull int keyHigh, short keyMid, @NotNull StepItem item, short keyLow, boolean include) {
    try {
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      long getKey = key ^ 0x2ca5141d6431L;
      long setKey = key ^ 0x763f8c7cc6d1L;
      int mode = BrowserSettings.checkMode();
      if (item == null) {
        Object[] errorArgs = MemberRegistry.args(5);
        Method errorMethod = MemberRegistry.method(8592443565844755236L, key);
        try {
          errorMethod.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] getArgs = MemberRegistry.args(getKey, MemberRegistry.field(8534695559444682145L, key).get(null));
      Method getMethod = MemberRegistry.method(8456559076631950938L, key);
      Object current;
      try {
        current = getMethod.invoke(this, getArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HashSet filters = new HashSet<>((Collection)current);
      if (mode != 0) {
        if (include) {
          Object[] addArgs = MemberRegistry.args(item);
          Method addMethod = MemberRegistry.method(8592457435643321516L, key);
          try {
            addMethod.invoke(filters, addArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (keyHigh <= 0) {
            return;
          }
        }
        else {
          Object[] removeArgs = MemberRegistry.args(item);
          Method removeMethod = MemberRegistry.method(8592528209940991090L, key);
          try {
            ((Boolean)removeMethod.invoke(filters, removeArgs)).booleanValue();
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      Object[] setArgs = MemberRegistry.args(setKey, MemberRegistry.field(8534695559444682145L, key).get(null), filters);
      Method setMethod = MemberRegistry.method(8484286491644399902L, key);
      try {
        setMethod.invoke(this, setArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void refresh(long key) {
    try {
      long handleKey = key ^ 0x702a3a7e02bbL;
      int handleKeyHigh = (int)(handleKey >>> 32);
      int handleKeyMid = (int)(handleKey << 32 >>> 48);
      int handleKeyLow = (int)(handleKey << 48 >>> 48);
      long refreshKey = key ^ 0x59615c5e6e28L;
      int mode = BrowserSettings.checkMode();
      Object[] handleArgs = MemberRegistry.args(handleKeyHigh, (short)handleKeyMid, this, (short)handleKeyLow);
      Method handleMethod = MemberRegistry.method(-4904413467421767554L, key);
      Handle handle;
      try {
        handle = (Handle)handleMethod.invoke(null, handleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key <= 0L) {
        return;
      }
      if (mode != 0) {
        if (handle == null) {
          return;
        }
      }
      Object[] refreshArgs = MemberRegistry.args(refreshKey);
      Method refreshMethod = MemberRegistry.method(-4904177538672568378L, key);
      try {
        refreshMethod.invoke(handle, refreshArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void buildErrorMessage(int index) {
    long key = 79182467245182L;
    int mode = BrowserSettings.branchMode();
    String format = decodeString(-450225450 - -(char)-18002, -450225450 - -(char)-30376, (int)key);
    Object[] formatArgs = new Object[3];
    if (mode == 0) {
      switch (index) {
        case 1 -> formatArgs[0] = decodeString(-450225450 - -(char)-18000, 450225450 - (char)-23651, (int)key);
        case 2 -> formatArgs[0] = decodeString(-450225450 - -(char)-18005, 450225450 - (char)-23571, (int)key);
        case 3 -> formatArgs[0] = decodeString(-450225450 - -(char)-18006, -450225450 - -26200, (int)key);
        case 4 -> formatArgs[0] = decodeString(-450225450 - -(char)-18003, -450225450 - -(char)-13270, (int)key);
        case 5 -> formatArgs[0] = decodeString(-450225450 - -(char)-18004, 450225450 - (char)-21068, (int)key);
        default -> formatArgs[0] = decodeString(-450225450 - -(char)-17999, -450225450 - -(char)-12746, (int)key);
      }
    }
    formatArgs[1] = decodeString(-450225450 - -(char)-17993, -450225450 - -(char)-17242, (int)key);
    if (mode == 0) {
      switch (index) {
        case 5 -> formatArgs[2] = decodeString(-450225450 - -(char)-17991, 450225450 - 32580, (int)key);
        default -> formatArgs[2] = decodeString(-450225450 - -(char)-17994, 450225450 - (char)-15757, (int)key);
      }
    }
    String message = String.format(format, formatArgs);
    throw new IllegalArgumentException(message);
  }

  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xfffff0fb) & 0xffff;
    if (stringCache[slot] == null) {
      char[] chars = stringTable[slot].toCharArray();
      int shift = switch (chars[0] & 0xff) {
        case 0 -> 156;
        case 1 -> 176;
        case 2 -> 31;
        case 3 -> 237;
        case 4 -> 209;
        case 5 -> 34;
        case 6 -> 143;
        case 7 -> 123;
        case 8 -> 207;
        case 9 -> 174;
        case 10 -> 249;
        case 11 -> 59;
        case 12 -> 148;
        case 13 -> 1;
        case 14 -> 108;
        case 15 -> 204;
        case 16 -> 44;
        case 17 -> 13;
        case 18 -> 55;
        case 19 -> 101;
        case 20 -> 6;
        case 21 -> 22;
        case 22 -> 158;
        case 23 -> 134;
        case 24 -> 115;
        case 25 -> 39;
        case 26 -> 164;
        case 27 -> 69;
        case 28 -> 41;
        case 29 -> 212;
        case 30 -> 141;
        case 31 -> 3;
        case 32 -> 175;
        case 33 -> 88;
        case 34 -> 17;
        case 35 -> 210;
        case 36 -> 221;
        case 37 -> 147;
        case 38 -> 80;
        case 39 -> 218;
        case 40 -> 76;
        case 41 -> 193;
        case 42 -> 160;
        case 43 -> 57;
        case 44 -> 116;
        case 45 -> 120;
        case 46 -> 51;
        case 47 -> 20;
        case 48 -> 78;
        case 49 -> 113;
        case 50 -> 234;
        case 51 -> 28;
        case 52 -> 95;
        case 53 -> 136;
        case 54 -> 46;
        case 55 -> 233;
        case 56 -> 255;
        case 57 -> 238;
        case 58 -> 48;
        case 59 -> 137;
        case 60 -> 163;
        case 61 -> 64;
        case 62 -> 87;
        case 63 -> 166;
        case 64 -> 83;
        case 65 -> 254;
        case 66 -> 24;
        case 67 -> 85;
        case 68 -> 215;
        case 69 -> 182;
        case 70 -> 7;
        case 71 -> 242;
        case 72 -> 171;
        case 73 -> 208;
        case 74 -> 125;
        case 75 -> 197;
        case 76 -> 229;
        case 77 -> 140;
        case 78 -> 200;
        case 79 -> 185;
        case 80 -> 32;
        case 81 -> 36;
        case 82 -> 118;
        case 83 -> 104;
        case 84 -> 71;
        case 85 -> 37;
        case 86 -> 8;
        case 87 -> 159;
        case 88 -> 252;
        case 89 -> 179;
        case 90 -> 201;
        case 91 -> 112;
        case 92 -> 226;
        case 93 -> 187;
        case 94 -> 67;
        case 95 -> 192;
        case 96 -> 245;
        case 97 -> 161;
        case 98 -> 124;
        case 99 -> 231;
        case 100 -> 109;
        case 101 -> 241;
        case 102 -> 110;
        case 103 -> 230;
        case 104 -> 114;
        case 105 -> 26;
        case 106 -> 65;
        case 107 -> 74;
        case 108 -> 90;
        case 109 -> 4;
        case 110 -> 170;
        case 111 -> 162;
        case 112 -> 155;
        case 113 -> 103;
        case 114 -> 203;
        case 115 -> 105;
        case 116 -> 40;
        case 117 -> 5;
        case 118 -> 62;
        case 119 -> 195;
        case 120 -> 251;
        case 121 -> 154;
        case 122 -> 38;
        case 123 -> 224;
        case 124 -> 186;
        case 125 -> 86;
        case 126 -> 77;
        case 127 -> 188;
        case 128 -> 93;
        case 129 -> 250;
        case 130 -> 183;
        case 131 -> 139;
        case 132 -> 194;
        case 133 -> 119;
        case 134 -> 214;
        case 135 -> 82;
        case 136 -> 202;
        case 137 -> 81;
        case 138 -> 130;
        case 139 -> 84;
        case 140 -> 29;
        case 141 -> 129;
        case 142 -> 135;
        case 143 -> 10;
        case 144 -> 225;
        case 145 -> 228;
        case 146 -> 15;
        case 147 -> 9;
        case 148 -> 145;
        case 149 -> 70;
        case 150 -> 66;
        case 151 -> 146;
        case 152 -> 178;
        case 153 -> 60;
        case 154 -> 96;
        case 155 -> 53;
        case 156 -> 42;
        case 157 -> 27;
        case 158 -> 247;
        case 159 -> 126;
        case 160 -> 206;
        case 161 -> 144;
        case 162 -> 18;
        case 163 -> 111;
        case 164 -> 21;
        case 165 -> 56;
        case 166 -> 107;
        case 167 -> 49;
        case 168 -> 243;
        case 169 -> 222;
        case 170 -> 149;
        case 171 -> 54;
        case 172 -> 184;
        case 173 -> 152;
        case 174 -> 94;
        case 175 -> 220;
        case 176 -> 150;
        case 177 -> 177;
        case 178 -> 244;
        case 179 -> 68;
        case 180 -> 35;
        case 181 -> 217;
        case 182 -> 43;
        case 183 -> 172;
        case 184 -> 121;
        case 185 -> 128;
        case 186 -> 191;
        case 187 -> 219;
        case 188 -> 61;
        case 189 -> 45;
        case 190 -> 131;
        case 191 -> 25;
        case 192 -> 232;
        case 193 -> 189;
        case 194 -> 216;
        case 195 -> 180;
        case 196 -> 198;
        case 197 -> 11;
        case 198 -> 92;
        case 199 -> 50;
        case 200 -> 58;
        case 201 -> 99;
        case 202 -> 98;
        case 203 -> 63;
        case 204 -> 0;
        case 205 -> 236;
        case 206 -> 106;
        case 207 -> 253;
        case 208 -> 30;
        case 209 -> 167;
        case 210 -> 19;
        case 211 -> 73;
        case 212 -> 91;
        case 213 -> 97;
        case 214 -> 157;
        case 215 -> 190;
        case 216 -> 173;
        case 217 -> 165;
        case 218 -> 127;
        case 219 -> 47;
        case 220 -> 100;
        case 221 -> 227;
        case 222 -> 89;
        case 223 -> 102;
        case 224 -> 169;
        case 225 -> 213;
        case 226 -> 75;
        case 227 -> 196;
        case 228 -> 79;
        case 229 -> 142;
        case 230 -> 205;
        case 231 -> 16;
        case 232 -> 199;
        case 233 -> 239;
        case 234 -> 117;
        case 235 -> 12;
        case 236 -> 33;
        case 237 -> 23;
        case 238 -> 248;
        case 239 -> 153;
        case 240 -> 138;
        case 241 -> 223;
        case 242 -> 2;
        case 243 -> 132;
        case 244 -> 14;
        case 245 -> 235;
        case 246 -> 72;
        case 247 -> 181;
        case 248 -> 151;
        case 249 -> 168;
        case 250 -> 240;
        case 251 -> 211;
        case 252 -> 133;
        case 253 -> 122;
        case 254 -> 52;
        default -> 246;
      };
      int mixed;
      int evenKey = ((mixed = seed ^ key) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char)(c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char)(c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
