package com.intellij.ide.w.w.w;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.w.E.pX;
import com.intellij.ide.w.E.pt;
import com.intellij.ide.w.E.w5;
import com.intellij.ide.w.E.wK;
import com.intellij.ide.w.E.wf;
import com.intellij.ide.w.E.wn;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class j {
    private static final Logger LOG;
    private final List<Consumer<String>> listeners = new ArrayList();
    @NotNull
    private final com.intellij.ide.w.w.t context;
    @NotNull
    private final com.intellij.ide.w.p.g gateway;
    @NotNull
    private final com.intellij.ide.w.S.E settings;
    @NotNull
    private final Runnable onDone;
    @Nullable
    private com.intellij.ide.connection.B browser;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Builds the encoded string table that decodeString reads from.
    static {
        long key = 31615202930816L;
        String[] strings = new String[20];
        int count = 0;
        String source = "";
        int length = ""
                .length();
        char chunk = '\u0018';
        int index = -1;
        outer: while (true) {
            int salt = 73;
            index++;
            String part = source.substring(index, index + chunk);
            int mode = -1;
            while (true) {
                int currentMode = mode;
                int savedMode = mode;
                char[] chars = part.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int limit = charCount;
                char[] buffer = chars;
                int activeSalt = salt;
                int pending;
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int bound = limit;
                        char[] bufferCopy = buffer;
                        int saltCopy = activeSalt;
                        limit = bound;
                        if (bound <= position) {
                            String decoded = new String(buffer).intern();
                            int limitCopy = limit;
                            switch (currentMode) {
                                case 0:
                                    strings[count++] = decoded;
                                    if ((index += chunk) < length) {
                                        chunk = source.charAt(index);
                                        break;
                                    }
                                    encodedStrings = strings;
                                    decodedStrings = new String[20];
                                    LOG = Logger.getInstance(decodeString(51379440 - (char) -3914, 51379440 - (char) -14763, (int) key));
                                    break outer;
                                default:
                                    strings[count++] = decoded;
                                    if ((index += chunk) < length) {
                                        chunk = source.charAt(index);
                                        continue outer;
                                    }
                                    source = "";
                                    length = ""
                                            .length();
                                    chunk = '\u000f';
                                    index = -1;
                                    break;
                            }
                            salt = 2;
                            index++;
                            part = source.substring(index, index + chunk);
                            mode = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int mask = activeSalt;
                    char[] target = buffer;
                    int slot = position;
                    while (true) {
                        char[] out = target;
                        int at = slot;
                        int maskValue = mask;
                        char ch = target[slot];
                        int shift;
                        switch (position % 7) {
                            case 0:
                                shift = 75;
                                break;
                            case 1:
                                shift = 111;
                                break;
                            case 2:
                                shift = 59;
                                break;
                            case 3:
                                shift = 88;
                                break;
                            case 4:
                                shift = 60;
                                break;
                            case 5:
                                shift = 72;
                                break;
                            default:
                                shift = 31;
                                break;
                        }
                        out[at] = (char) (ch ^ (maskValue ^ shift));
                        position++;
                        if (activeSalt != 0) {
                            pending = 1;
                            break;
                        }
                        mask = activeSalt;
                        target = buffer;
                        slot = activeSalt;
                    }
                }
            }
        }
    }

    public j(@NotNull com.intellij.ide.w.w.t context, @NotNull com.intellij.ide.w.S.E settings, @NotNull int keyHigh,
            @NotNull Runnable onDone, short keyMiddle, short keyLow) {
        try {
            // The lookup key arrives split across three parameters.
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long sourceKey = key ^ 0x72d4c9620de5L;
            this.context = context;
            Object[] sourceArgs = com.jetbrains.codeWithMe.model.s.a(sourceKey);
            Method sourceGetter = com.jetbrains.codeWithMe.model.s.d(-2062020866777864511L, key);
            wf source;
            try {
                source = (wf) sourceGetter.invoke(context, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.gateway = new com.intellij.ide.consent.I(source,
                    (wn) com.jetbrains.codeWithMe.model.s.c(-2059019029375610594L, key).get(null));
            this.onDone = onDone;
            this.settings = settings;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Fields and methods are reached through keyed reflective lookups.
    @Nullable
    public com.intellij.ide.connection.B getBrowser(long key) {
        try {
            return (com.intellij.ide.connection.B) com.jetbrains.codeWithMe.model.s.c(-3667780533834100537L, key).get(this);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @NlsSafe
    @NotNull
    public String getFullApplicationName(long key) {
        return ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
    }

    @NotNull
    public String getVersionName(long key) {
        return ApplicationInfoImpl.getShadowInstance().getVersionName();
    }

    public List createActions(long key) {
        try {
            long bundleKey = key ^ 0x733861e228e3L;
            long nameKey = key ^ 0x20cbe400e20dL;
            long contextKey = key ^ 0xb41ffc1a4f6L;
            long checkKey = key ^ 0x1d14a6955cd7L;
            int guard = D.w();
            Object[] mailToArgs = com.jetbrains.codeWithMe.model.s.a(bundleKey,
                    decodeString(337243110 + (char) -30047, -337243110 + -(char) -28017, (int) key), new Object[0]);
            Method mailToLookup = com.jetbrains.codeWithMe.model.s.d(-3794330240430748187L, key);
            String mailToTitle;
            try {
                mailToTitle = (String) mailToLookup.invoke(null, mailToArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            AbstractAction mailToAction = new K(this, mailToTitle);
            int enabled = guard;
            Object[] licenseArgs = com.jetbrains.codeWithMe.model.s.a(bundleKey,
                    decodeString(337243110 + (char) -30048, -337243110 - 30168, (int) key), new Object[0]);
            Method licenseLookup = com.jetbrains.codeWithMe.model.s.d(-3794330240430748187L, key);
            String licenseTitle;
            try {
                licenseTitle = (String) licenseLookup.invoke(null, licenseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            h showLicensePageAction = new h(this, licenseTitle);
            String reportPattern = decodeString(337243110 + (char) -30049, -337243110 - 20443, (int) key);
            Object[] reportParams = new Object[1];
            Object[] nameArgs = com.jetbrains.codeWithMe.model.s.a(nameKey);
            Method nameGetter = com.jetbrains.codeWithMe.model.s.d(-3914567013961203154L, key);
            String applicationName;
            try {
                applicationName = (String) nameGetter.invoke(this, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            reportParams[0] = applicationName;
            Object[] reportArgs = com.jetbrains.codeWithMe.model.s.a(bundleKey, reportPattern, reportParams);
            Method reportLookup = com.jetbrains.codeWithMe.model.s.d(-3794330240430748187L, key);
            String reportTitle;
            try {
                reportTitle = (String) reportLookup.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            AbstractAction reportAction = new pM(this, reportTitle);
            Object gatewayValue = com.jetbrains.codeWithMe.model.s.c(-3914474085629721755L, key).get(this);
            Object[] contextArgs = com.jetbrains.codeWithMe.model.s.a(contextKey);
            Method contextGetter = com.jetbrains.codeWithMe.model.s.d(-3800153898774986442L, key);
            com.intellij.ide.w.J assetContext;
            try {
                assetContext = (com.intellij.ide.w.J) contextGetter.invoke(gatewayValue, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int count;
            built: {
                paired: {
                    unchecked: {
                        IllegalArgumentException failure;
                        IllegalArgumentException lastFailure;
                        checkFailed: {
                            IllegalArgumentException earlyFailure;
                            lookupFailed: {
                                try {
                                    if (enabled == 0) {
                                        break paired;
                                    }
                                    if (assetContext == null) {
                                        break unchecked;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    try {
                                        throw toThrow(caught);
                                    } catch (IllegalArgumentException rethrown) {
                                        earlyFailure = rethrown;
                                        break lookupFailed;
                                    }
                                }
                                try {
                                    try {
                                        Object[] checkArgs = com.jetbrains.codeWithMe.model.s.a(checkKey);
                                        Method check = com.jetbrains.codeWithMe.model.s.d(-3968181390929911690L, key);
                                        try {
                                            count = ((Boolean) check.invoke(assetContext, checkArgs)).booleanValue() ? 1 : 0;
                                        } catch (InvocationTargetException caught) {
                                            throw caught.getTargetException();
                                        }
                                        if (enabled == 0) {
                                            break built;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        earlyFailure = caught;
                                        break lookupFailed;
                                    }
                                    if (count == 0) {
                                        break unchecked;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    failure = caught;
                                    break checkFailed;
                                }
                                try {
                                    reportAction.putValue(decodeString(337243110 + (char) -30050, 337243110 + 27898, (int) key), true);
                                    Object[] listArgs = com.jetbrains.codeWithMe.model.s.a(new Action[]{});
                                    Method listFactory = com.jetbrains.codeWithMe.model.s.d(-3999823163354766435L, key);
                                    try {
                                        return (List) listFactory.invoke(null, listArgs);
                                    } catch (InvocationTargetException caught) {
                                        throw caught.getTargetException();
                                    }
                                } catch (IllegalArgumentException caught) {
                                    lastFailure = caught;
                                    throw toThrow(lastFailure);
                                }
                            }
                            try {
                                throw toThrow(earlyFailure);
                            } catch (IllegalArgumentException caught) {
                                failure = caught;
                            }
                        }
                        try {
                            throw toThrow(failure);
                        } catch (IllegalArgumentException caught) {
                            lastFailure = caught;
                        }
                        throw toThrow(lastFailure);
                    }
                    mailToAction.putValue(decodeString(337243110 + (char) -30051, -337243110 - 24410, (int) key), true);
                }
                count = 2;
            }
            Action[] actions = new Action[count];
            actions[0] = mailToAction;
            actions[1] = showLicensePageAction;
            Object[] listArgs = com.jetbrains.codeWithMe.model.s.a(actions);
            Method listFactory = com.jetbrains.codeWithMe.model.s.d(-3999823163354766435L, key);
            try {
                return (List) listFactory.invoke(null, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void openUrl(long key) {
        try {
            long eventKey = key ^ 0x60f491b6b32fL;
            long locatorKey = key ^ 0x62d4e7a05f8dL;
            int locatorHigh = (int) (locatorKey >>> 32);
            int locatorMiddle = (int) (locatorKey << 32 >>> 48);
            int locatorLow = (int) (locatorKey << 48 >>> 48);
            long builderKey = key ^ 0xfe03dc4700dL;
            int builderHigh = (int) (builderKey >>> 32);
            int builderMiddle = (int) (builderKey << 32 >>> 48);
            int builderLow = (int) (builderKey << 48 >>> 48);
            long targetKey = key ^ 0x3040dbba66f1L;
            long urlKey = key ^ 0x43d20e45c1bfL;
            Object eventSink = com.jetbrains.codeWithMe.model.s.c(842044292204217158L, key).get(this);
            Object[] eventArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(841930411587335764L, key)
                    .get(null), com.jetbrains.codeWithMe.model.s.c(840197974902619335L, key).get(null), eventKey);
            Method logEvent = com.jetbrains.codeWithMe.model.s.d(841973018344030596L, key);
            try {
                logEvent.invoke(eventSink, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] locatorArgs = com.jetbrains.codeWithMe.model.s.a(locatorHigh, (short) locatorMiddle, (short) locatorLow);
            Method locatorFactory = com.jetbrains.codeWithMe.model.s.d(668231627669852036L, key);
            Object locator;
            try {
                locator = locatorFactory.invoke(null, locatorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] builderArgs = com.jetbrains.codeWithMe.model.s.a(builderHigh, (short) builderMiddle, (short) builderLow);
            Method builderGetter = com.jetbrains.codeWithMe.model.s.d(668315395025186572L, key);
            com.intellij.ide.w.B builder;
            try {
                builder = (com.intellij.ide.w.B) builderGetter.invoke(locator, builderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.w.B urlBuilder = builder;
            Object contextValue = com.jetbrains.codeWithMe.model.s.c(840982970048856418L, key).get(this);
            Object[] targetArgs = com.jetbrains.codeWithMe.model.s.a(targetKey);
            Method targetGetter = com.jetbrains.codeWithMe.model.s.d(667692905305490225L, key);
            Object target;
            try {
                target = targetGetter.invoke(contextValue, targetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] urlArgs = com.jetbrains.codeWithMe.model.s.a(target, urlKey, false);
            Method urlFactory = com.jetbrains.codeWithMe.model.s.d(668387930774822171L, key);
            String url;
            try {
                url = (String) urlFactory.invoke(urlBuilder, urlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            BrowserUtil.browse(url);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void runWithCallbacks(long key, Runnable preRun, Runnable postRun) {
        try {
            long startKey = key ^ 0x30d0a97b5096L;
            long taskKey = key ^ 0x7d2fb53448ebL;
            Object gatewayValue = com.jetbrains.codeWithMe.model.s.c(-3899089382047383286L, key).get(this);
            Object[] startArgs = com.jetbrains.codeWithMe.model.s.a(startKey);
            Method start = com.jetbrains.codeWithMe.model.s.d(-3899295636972134857L, key);
            try {
                start.invoke(gatewayValue, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            preRun.run();
            Object[] taskArgs = com.jetbrains.codeWithMe.model.s.a((Callable<t>) () -> {
                try {
                    long connectKey = 101893121723841L;
                    Object[] connectArgs = com.jetbrains.codeWithMe.model.s.a(connectKey ^ 0x716b68118bacL);
                    Method connect = com.jetbrains.codeWithMe.model.s.d(5647378690362141956L, connectKey);
                    try {
                        return (t) connect.invoke(this, connectArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }, taskKey, (Consumer<t>) result -> {
                try {
                    long resultKey = 70035546938154L;
                    long messageKey = resultKey ^ 0x5657e1e279fdL;
                    long notifyKey = resultKey ^ 0x4a8e1b5f9be0L;
                    long channelKey = resultKey ^ 0x2e2e7fc1f5e8L;
                    long openKey = resultKey ^ 0x68717789dcecL;
                    long refreshKey = resultKey ^ 0x55ee3d4cd2c4L;
                    long resetKey = resultKey ^ 0x40793ae78eedL;
                    int guard = D.w();
                    handled: {
                        Exception failure;
                        try {
                            if (guard == 0) {
                                return;
                            }
                            try {
                                if ((com.intellij.p.p.r) com.jetbrains.codeWithMe.model.s.c(-7444220971239735671L, resultKey)
                                        .get(result) == null) {
                                    ((Logger) com.jetbrains.codeWithMe.model.s.c(-7444362490624898023L, resultKey).get(null))
                                            .error(decodeString(-1810207770 - 17480, 1810207770 + 21633, (int) resultKey));
                                    Object[] messageArgs = com.jetbrains.codeWithMe.model.s.a(messageKey,
                                            decodeString(-1810207770 - 17493, 1810207770 + 1154, (int) resultKey), new Object[0]);
                                    Method messageLookup = com.jetbrains.codeWithMe.model.s.d(-7329061041259012869L, resultKey);
                                    Object message;
                                    try {
                                        message = messageLookup.invoke(null, messageArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] notifyArgs = com.jetbrains.codeWithMe.model.s.a(notifyKey, message,
                                            com.jetbrains.codeWithMe.model.s.c(-7443338174552548132L, resultKey).get(null));
                                    Method notifier = com.jetbrains.codeWithMe.model.s.d(-7444257618922601597L, resultKey);
                                    try {
                                        notifier.invoke(this, notifyArgs);
                                        return;
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                break handled;
                            } catch (Exception caught) {
                                failure = caught;
                            }
                        } catch (Exception caught) {
                            try {
                                throw toThrow(caught);
                            } catch (Exception rethrown) {
                                failure = rethrown;
                            }
                        }
                        throw toThrow(failure);
                    }
                    try {
                        Object gatewayTarget = com.jetbrains.codeWithMe.model.s.c(-7443645476495043973L, resultKey).get(this);
                        Object gatewaySource = com.jetbrains.codeWithMe.model.s.c(-7443645476495043973L, resultKey).get(this);
                        Object[] channelArgs = com.jetbrains.codeWithMe.model.s.a(channelKey);
                        Method channelGetter = com.jetbrains.codeWithMe.model.s.d(-7323696017739362264L, resultKey);
                        Object channel;
                        try {
                            channel = channelGetter.invoke(gatewaySource, channelArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] openArgs = com.jetbrains.codeWithMe.model.s.a(channel,
                                com.jetbrains.codeWithMe.model.s.c(-7444138337374724118L, resultKey).get(result), openKey);
                        Method open = com.jetbrains.codeWithMe.model.s.d(-7299236984949931564L, resultKey);
                        try {
                            open.invoke(gatewayTarget, openArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        ((Runnable) com.jetbrains.codeWithMe.model.s.c(-7444030803503178515L, resultKey).get(this)).run();
                        Object[] refreshArgs = com.jetbrains.codeWithMe.model.s.a(refreshKey);
                        Method refresh = com.jetbrains.codeWithMe.model.s.d(-7443966099913002282L, resultKey);
                        try {
                            refresh.invoke(this, refreshArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object gatewayOwner = com.jetbrains.codeWithMe.model.s.c(-7443645476495043973L, resultKey).get(this);
                        Object[] resetArgs = com.jetbrains.codeWithMe.model.s.a(false, resetKey);
                        Method reset = com.jetbrains.codeWithMe.model.s.d(-7444425436003171453L, resultKey);
                        try {
                            reset.invoke(gatewayOwner, resetArgs);
                            return;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Exception failure) {
                        ((Logger) com.jetbrains.codeWithMe.model.s.c(-7444362490624898023L, resultKey).get(null)).error(failure);
                        Object[] failureArgs = com.jetbrains.codeWithMe.model.s.a(notifyKey, failure.getMessage(),
                                com.jetbrains.codeWithMe.model.s.c(-7443338174552548132L, resultKey).get(null));
                        Method failureNotifier = com.jetbrains.codeWithMe.model.s.d(-7444257618922601597L, resultKey);
                        try {
                            failureNotifier.invoke(this, failureArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } finally {
                        postRun.run();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }, (Consumer<Exception>) error -> {
                try {
                    long errorKey = 74845378697459L;
                    long idKey = errorKey ^ 0x241183d19a57L;
                    int idHigh = (int) (idKey >>> 32);
                    int idMiddle = (int) (idKey << 32 >>> 48);
                    int idLow = (int) (idKey << 48 >>> 48);
                    long notifyKey = errorKey ^ 0x312e3c8fd839L;
                    int guard = D.w();
                    ((Logger) com.jetbrains.codeWithMe.model.s.c(-2636518513201655872L, errorKey).get(null)).error(error);
                    int enabled = guard;
                    String message = error.getMessage();
                    boolean matches;
                    classified: {
                        plain: {
                            try {
                                matches = error instanceof com.intellij.ide.w.k;
                                if (enabled == 0) {
                                    break classified;
                                }
                                if (!matches) {
                                    break plain;
                                }
                            } catch (IllegalArgumentException caught) {
                                throw toThrow(caught);
                            }
                            com.intellij.ide.w.k remoteError = (com.intellij.ide.w.k) error;
                            try {
                                Object[] checkArgs = com.jetbrains.codeWithMe.model.s.a(idHigh, (short) idMiddle, (short) idLow);
                                Method checkGetter = com.jetbrains.codeWithMe.model.s.d(-2767747931248729750L, errorKey);
                                String requestId;
                                try {
                                    requestId = (String) checkGetter.invoke(remoteError, checkArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                matches = StringUtil.isEmpty(requestId);
                                if (enabled == 0) {
                                    break classified;
                                }
                                if (matches) {
                                    break plain;
                                }
                            } catch (IllegalArgumentException caught) {
                                throw toThrow(caught);
                            }
                            Object[] idArgs = com.jetbrains.codeWithMe.model.s.a(idHigh, (short) idMiddle, (short) idLow);
                            Method idGetter = com.jetbrains.codeWithMe.model.s.d(-2767747931248729750L, errorKey);
                            try {
                                message = (String) idGetter.invoke(remoteError, idArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        matches = error instanceof E;
                    }
                    com.intellij.ide.w.S.o kind;
                    chosen: {
                        try {
                            if (matches) {
                                kind = (com.intellij.ide.w.S.o) com.jetbrains.codeWithMe.model.s.c(-2634679298053007414L,
                                        errorKey).get(null);
                                break chosen;
                            }
                        } catch (IllegalArgumentException caught) {
                            throw toThrow(caught);
                        }
                        kind = (com.intellij.ide.w.S.o) com.jetbrains.codeWithMe.model.s.c(-2636144008352456955L, errorKey)
                                .get(null);
                    }
                    com.intellij.ide.w.S.o errorKind = kind;
                    Object[] notifyArgs = com.jetbrains.codeWithMe.model.s.a(notifyKey, message, errorKind);
                    Method notifier = com.jetbrains.codeWithMe.model.s.d(-2636342447066595238L, errorKey);
                    try {
                        notifier.invoke(this, notifyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    postRun.run();
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            });
            Method runTask = com.jetbrains.codeWithMe.model.s.d(-3899772496861477261L, key);
            try {
                runTask.invoke(null, taskArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void openProductPage(long key) {
        try {
            long infoKey = key ^ 0x29547e971e50L;
            int infoHigh = (int) (infoKey >>> 32);
            int infoMiddle = (int) (infoKey << 32 >>> 48);
            int infoLow = (int) (infoKey << 48 >>> 48);
            long buildKey = key ^ 0x6915ea1529dfL;
            long numberKey = key ^ 0x667ab76a3cacL;
            long assetKey = key ^ 0x7bc0428d272cL;
            long idKey = key ^ 0x793f78f88b52L;
            long locatorKey = key ^ 0x69cc5d9bb607L;
            long nameKey = key ^ 0x30b208f95cb3L;
            long urlKey = key ^ 0x4460a4f331d0L;
            int urlHigh = (int) (urlKey >>> 32);
            int urlMiddle = (int) (urlKey << 32 >>> 48);
            int urlLow = (int) (urlKey << 48 >>> 48);
            long templateKey = key ^ 0x16b54f5be5bcL;
            int templateHigh = (int) (templateKey >>> 32);
            int templateMiddle = (int) (templateKey << 32 >>> 48);
            int templateLow = (int) (templateKey << 48 >>> 48);
            long formatKey = key ^ 0x2c884f9816c8L;
            int formatHigh = (int) (formatKey >>> 32);
            int formatMiddle = (int) (formatKey << 32 >>> 48);
            int formatLow = (int) (formatKey << 48 >>> 48);
            Object[] infoArgs = com.jetbrains.codeWithMe.model.s.a(infoHigh, (short) infoMiddle, (short) infoLow);
            Method infoFactory = com.jetbrains.codeWithMe.model.s.d(5231848644462120537L, key);
            com.intellij.ide.w.o loaded;
            try {
                loaded = (com.intellij.ide.w.o) infoFactory.invoke(null, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.w.o info = loaded;
            Object[] buildArgs = com.jetbrains.codeWithMe.model.s.a(buildKey);
            Method buildGetter = com.jetbrains.codeWithMe.model.s.d(5200567761672011787L, key);
            Object build;
            try {
                build = buildGetter.invoke(info, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] numberArgs = com.jetbrains.codeWithMe.model.s.a(numberKey);
            Method numberGetter = com.jetbrains.codeWithMe.model.s.d(5215611882197634449L, key);
            int buildNumber;
            try {
                buildNumber = (Integer) numberGetter.invoke(build, numberArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String buildText = Integer.toString(buildNumber);
            int guard = D.w();
            Object gatewayValue = com.jetbrains.codeWithMe.model.s.c(5365632199772930239L, key).get(this);
            Object[] assetArgs = com.jetbrains.codeWithMe.model.s.a(assetKey);
            Method assetGetter = com.jetbrains.codeWithMe.model.s.d(5231305524829422316L, key);
            com.intellij.ide.w.J assetContext;
            int enabled;
            try {
                assetContext = (com.intellij.ide.w.J) assetGetter.invoke(gatewayValue, assetArgs);
                enabled = guard;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String assetId;
            resolved: {
                Object candidate;
                InvocationTargetException invocationFailure;
                converted: {
                    fetched: {
                        present: {
                            IllegalArgumentException failure;
                            try {
                                candidate = assetContext;
                                if (key <= 0L) {
                                    break converted;
                                }
                                if (enabled == 0) {
                                    break fetched;
                                }
                                if (candidate != null) {
                                    break present;
                                }
                            } catch (IllegalArgumentException caught) {
                                try {
                                    throw toThrow(caught);
                                } catch (IllegalArgumentException rethrown) {
                                    failure = rethrown;
                                    throw toThrow(failure);
                                }
                            }
                            try {
                                assetId = null;
                                break resolved;
                            } catch (IllegalArgumentException caught) {
                                failure = caught;
                            }
                            throw toThrow(failure);
                        }
                        candidate = assetContext;
                    }
                    Object[] idArgs = com.jetbrains.codeWithMe.model.s.a(idKey);
                    Method idGetter = com.jetbrains.codeWithMe.model.s.d(5215494438368602636L, key);
                    Object owner = candidate;
                    try {
                        candidate = idGetter.invoke(owner, idArgs);
                    } catch (InvocationTargetException caught) {
                        invocationFailure = caught;
                        throw invocationFailure.getTargetException();
                    }
                }
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    assetId = (String) candidate;
                    break resolved;
                } catch (InvocationTargetException caught) {
                    invocationFailure = caught;
                }
                throw invocationFailure.getTargetException();
            }
            String resolvedId = assetId;
            Object contextValue = com.jetbrains.codeWithMe.model.s.c(5365829720542256043L, key).get(this);
            Object[] locatorArgs = com.jetbrains.codeWithMe.model.s.a(locatorKey);
            Method locatorGetter = com.jetbrains.codeWithMe.model.s.d(5226731248071291200L, key);
            Object locator;
            try {
                locator = locatorGetter.invoke(contextValue, locatorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] nameArgs = com.jetbrains.codeWithMe.model.s.a(nameKey);
            Method nameGetter = com.jetbrains.codeWithMe.model.s.d(5450487609285898326L, key);
            String name;
            try {
                name = (String) nameGetter.invoke(locator, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String productName = name;
            Object[] urlArgs = com.jetbrains.codeWithMe.model.s.a(urlHigh, (short) urlMiddle, (short) urlLow);
            Method urlGetter = com.jetbrains.codeWithMe.model.s.d(5231809266785054417L, key);
            Object urlSource;
            try {
                urlSource = urlGetter.invoke(info, urlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] templateArgs = com.jetbrains.codeWithMe.model.s.a(templateHigh, (short) templateMiddle, (short) templateLow);
            Method templateGetter = com.jetbrains.codeWithMe.model.s.d(5231968878134632311L, key);
            Object template;
            try {
                template = templateGetter.invoke(urlSource, templateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] formatArgs = com.jetbrains.codeWithMe.model.s.a(resolvedId, formatHigh, (short) formatMiddle, buildText,
                    (short) formatLow, productName);
            Method format = com.jetbrains.codeWithMe.model.s.d(5223738454002113476L, key);
            String url;
            try {
                url = (String) format.invoke(template, formatArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String target;
            try {
                target = url;
                if (enabled != 0) {
                    if (target == null) {
                        return;
                    }
                    target = url;
                }
            } catch (IllegalArgumentException e) {
                throw toThrow(e);
            }
            BrowserUtil.browse(target);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void editProxySettings(JComponent component, long key) {
        try {
            long proxyKey = key ^ 0x711f601a78caL;
            Object target = com.jetbrains.codeWithMe.model.s.c(-5333148432795763435L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.s.a(proxyKey,
                    com.jetbrains.codeWithMe.model.s.c(-5333264521790339065L, key).get(null));
            Method method = com.jetbrains.codeWithMe.model.s.d(-5333028180545226329L, key);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            HttpConfigurable.editConfigurable(component);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void addListener(long key, Consumer listener) {
        try {
            Object target = com.jetbrains.codeWithMe.model.s.c(-1184425259218164480L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.s.a(listener);
            Method method = com.jetbrains.codeWithMe.model.s.d(-1340108875486590045L, key);
            try {
                method.invoke(target, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private t createConnection(long key) throws com.intellij.ide.w.k {
        try {
            long stateKey = key ^ 0x39d75dfb57daL;
            int stateHigh = (int) (stateKey >>> 32);
            int stateMiddle = (int) (stateKey << 32 >>> 48);
            int stateLow = (int) (stateKey << 48 >>> 48);
            long providerKey = key ^ 0x4c274a64224aL;
            long bundleKey = key ^ 0x4425354524baL;
            long errorKey = key ^ 0x7ce9295348eL;
            long versionKey = key ^ 0x2e50b4703984L;
            long paramsKey = key ^ 0x5564085cbef4L;
            long startKey = key ^ 0xfe6c5635ab2L;
            long responseKey = key ^ 0x69d576a27d8dL;
            long sessionKey = key ^ 0x52ba1c86895dL;
            long channelKey = key ^ 0x7fd2e45e3e5aL;
            int channelHigh = (int) (channelKey >>> 32);
            int channelMiddle = (int) (channelKey << 32 >>> 48);
            int channelLow = (int) (channelKey << 48 >>> 48);
            long attachKey = key ^ 0x7d14c3d85dd7L;
            int attachHigh = (int) (attachKey >>> 32);
            int attachMiddle = (int) (attachKey << 32 >>> 48);
            int attachLow = (int) (attachKey << 48 >>> 48);
            int guard = D.p();
            j self;
            sessionPath: {
                directPath: {
                    try {
                        self = this;
                        if (guard != 0) {
                            break sessionPath;
                        }
                        Object gatewayValue = com.jetbrains.codeWithMe.model.s.c(-4182711352910146520L, key).get(self);
                        Object[] stateArgs = com.jetbrains.codeWithMe.model.s.a(stateHigh, (short) stateMiddle, (short) stateLow);
                        Method stateGetter = com.jetbrains.codeWithMe.model.s.d(-4043178861160310911L, key);
                        com.intellij.ide.consent.E state;
                        try {
                            state = (com.intellij.ide.consent.E) stateGetter.invoke(gatewayValue, stateArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (state != (com.intellij.ide.consent.E) com.jetbrains.codeWithMe.model.s.c(-4092354878202449427L, key)
                                .get(null)) {
                            break directPath;
                        }
                    } catch (com.intellij.ide.w.k failure) {
                        throw toThrow(failure);
                    }
                    Object[] providerArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(-4182215048846471364L,
                            key).get(this), providerKey);
                    Method providerFinder = com.jetbrains.codeWithMe.model.s.d(-4182583568217705734L, key);
                    pX provider;
                    try {
                        provider = (pX) providerFinder.invoke(null, providerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    try {
                        if (provider == null) {
                            Object[] messageArgs = com.jetbrains.codeWithMe.model.s.a(bundleKey,
                                    decodeString(1086177090 - 17511, 1086177090 - (char) -23563, (int) key), new Object[0]);
                            Method messageLookup = com.jetbrains.codeWithMe.model.s.d(-4103091922506268228L, key);
                            String message;
                            try {
                                message = (String) messageLookup.invoke(null, messageArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            throw new E(message, errorKey);
                        }
                    } catch (com.intellij.ide.w.k failure) {
                        throw toThrow(failure);
                    }
                    Object gatewayTarget = com.jetbrains.codeWithMe.model.s.c(-4182711352910146520L, key).get(this);
                    Object[] versionArgs = com.jetbrains.codeWithMe.model.s.a(versionKey);
                    Method versionGetter = com.jetbrains.codeWithMe.model.s.d(-4104375767116103997L, key);
                    com.intellij.ide.connection.V version;
                    try {
                        version = (com.intellij.ide.connection.V) versionGetter.invoke(gatewayTarget, versionArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    wK paramsKind = (wK) com.jetbrains.codeWithMe.model.s.c(-4043281093408779349L, key).get(null);
                    Object[] filesArgs = com.jetbrains.codeWithMe.model.s.d();
                    Method filesGetter = com.jetbrains.codeWithMe.model.s.d(-4043867712610727807L, key);
                    List files;
                    try {
                        files = (List) filesGetter.invoke(null, filesArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] startArgs = com.jetbrains.codeWithMe.model.s.a(startKey, new w5(version, paramsKey, paramsKind, files));
                    Method startMethod = com.jetbrains.codeWithMe.model.s.d(-4036375444063011277L, key);
                    try {
                        startMethod.invoke(provider, startArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] responseArgs = com.jetbrains.codeWithMe.model.s.a(responseKey);
                    Method responseGetter = com.jetbrains.codeWithMe.model.s.d(-4044222143642971357L, key);
                    com.intellij.ide.w.E.pE response;
                    try {
                        response = (com.intellij.ide.w.E.pE) responseGetter.invoke(provider, responseArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return new t(provider, response);
                }
                self = this;
            }
            Object[] sessionArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(-4182215048846471364L,
                    key).get(self), sessionKey);
            Method sessionFinder = com.jetbrains.codeWithMe.model.s.d(-4182525407190219918L, key);
            pt session;
            try {
                session = (pt) sessionFinder.invoke(null, sessionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object candidate;
            InvocationTargetException invocationFailure;
            resolved: {
                attached: {
                    present: {
                        com.intellij.ide.w.k failure;
                        try {
                            if (false) {
                                throw (com.intellij.ide.w.k) null;
                            }
                            candidate = session;
                            if (key <= 0L) {
                                break resolved;
                            }
                            if (guard != 0) {
                                break attached;
                            }
                            if (candidate != null) {
                                break present;
                            }
                        } catch (com.intellij.ide.w.k caught) {
                            try {
                                throw toThrow(caught);
                            } catch (com.intellij.ide.w.k rethrown) {
                                failure = rethrown;
                                throw toThrow(failure);
                            }
                        }
                        try {
                            Object[] messageArgs = com.jetbrains.codeWithMe.model.s.a(bundleKey,
                                    decodeString(1086177090 - 17514, -1086177090 - -(char) -21245, (int) key), new Object[0]);
                            Method messageLookup = com.jetbrains.codeWithMe.model.s.d(-4103091922506268228L, key);
                            String message;
                            try {
                                message = (String) messageLookup.invoke(null, messageArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            throw new E(message, errorKey);
                        } catch (com.intellij.ide.w.k caught) {
                            failure = caught;
                        }
                        throw toThrow(failure);
                    }
                    Object[] channelArgs = com.jetbrains.codeWithMe.model.s.a(channelHigh, (short) channelMiddle, (short) channelLow);
                    Method channelGetter = com.jetbrains.codeWithMe.model.s.d(-4035645428042067177L, key);
                    Object channel;
                    try {
                        channel = channelGetter.invoke(session, channelArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] attachArgs = com.jetbrains.codeWithMe.model.s.a(channel, attachHigh, (short) attachMiddle, (short) attachLow);
                    Method attach = com.jetbrains.codeWithMe.model.s.d(-4040845683984960753L, key);
                    try {
                        attach.invoke(session, attachArgs);
                        candidate = session;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] connectionArgs = com.jetbrains.codeWithMe.model.s.d();
                Method connectionGetter = com.jetbrains.codeWithMe.model.s.d(-4043341169729442187L, key);
                Object owner = candidate;
                try {
                    candidate = connectionGetter.invoke(owner, connectionArgs);
                } catch (InvocationTargetException caught) {
                    invocationFailure = caught;
                    throw invocationFailure.getTargetException();
                }
            }
            com.intellij.p.p.r connection;
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                connection = (com.intellij.p.p.r) candidate;
            } catch (InvocationTargetException caught) {
                invocationFailure = caught;
                throw invocationFailure.getTargetException();
            }
            return new t(session, connection);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void notifyListeners(long key, String message, com.intellij.ide.w.S.o errorKind) {
        try {
            long eventKey = key ^ 0x288a25ae5971L;
            Object target = com.jetbrains.codeWithMe.model.s.c(240623937361169343L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.s.a(errorKind, eventKey);
            Method method = com.jetbrains.codeWithMe.model.s.d(239869736734470004L, key);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((List) com.jetbrains.codeWithMe.model.s.c(239333574653299138L, key).get(this))
                    .forEach((Consumer<Consumer>) consumer -> {
                try {
                    long acceptKey = 65253328791381L;
                    Object[] acceptArgs = com.jetbrains.codeWithMe.model.s.a(message);
                    Method accept = com.jetbrains.codeWithMe.model.s.d(-6423084777914612292L, acceptKey);
                    try {
                        accept.invoke(consumer, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static pX findChannelProvider(com.intellij.ide.w.w.t context, long key) {
        try {
            long nodesKey = key ^ 0x707be1028ae5L;
            long itemsKey = key ^ 0x4848c9581734L;
            Object[] nodesArgs = com.jetbrains.codeWithMe.model.s.a(nodesKey);
            Method nodesGetter = com.jetbrains.codeWithMe.model.s.d(-1922932501963034843L, key);
            Object nodes;
            try {
                nodes = nodesGetter.invoke(context, nodesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] itemsArgs = com.jetbrains.codeWithMe.model.s.a(nodes, itemsKey);
            Method itemsGetter = com.jetbrains.codeWithMe.model.s.d(-1911590538276043755L, key);
            Object items;
            try {
                items = itemsGetter.invoke(context, itemsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] streamArgs = com.jetbrains.codeWithMe.model.s.d();
            Method streamGetter = com.jetbrains.codeWithMe.model.s.d(-1859820419114816819L, key);
            Object stream;
            try {
                stream = streamGetter.invoke(items, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] filterArgs = com.jetbrains.codeWithMe.model.s.a((Predicate<com.intellij.ide.w.T>) node -> node instanceof pX);
            Method filter = com.jetbrains.codeWithMe.model.s.d(-1859947544007842177L, key);
            Object filtered;
            try {
                filtered = filter.invoke(stream, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] mapArgs = com.jetbrains.codeWithMe.model.s.a((Function<com.intellij.ide.w.T, pX>) node -> (pX) node);
            Method map = com.jetbrains.codeWithMe.model.s.d(-1860814489137395261L, key);
            Object mapped;
            try {
                mapped = map.invoke(filtered, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = com.jetbrains.codeWithMe.model.s.d();
            Method findFirst = com.jetbrains.codeWithMe.model.s.d(-1747653390749148888L, key);
            Object first;
            try {
                first = findFirst.invoke(mapped, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] orElseArgs = com.jetbrains.codeWithMe.model.s.a(null);
            Method orElse = com.jetbrains.codeWithMe.model.s.d(-1790044816230040519L, key);
            Object found;
            try {
                found = orElse.invoke(first, orElseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (pX) found;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static pt findChannelSession(com.intellij.ide.w.w.t context, long key) {
        try {
            long nodesKey = key ^ 0x6ee6b7e021f2L;
            long itemsKey = key ^ 0x56d59fbabc23L;
            Object[] nodesArgs = com.jetbrains.codeWithMe.model.s.a(nodesKey);
            Method nodesGetter = com.jetbrains.codeWithMe.model.s.d(5640549138787599410L, key);
            Object nodes;
            try {
                nodes = nodesGetter.invoke(context, nodesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] itemsArgs = com.jetbrains.codeWithMe.model.s.a(nodes, itemsKey);
            Method itemsGetter = com.jetbrains.codeWithMe.model.s.d(5651934062964485890L, key);
            Object items;
            try {
                items = itemsGetter.invoke(context, itemsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] streamArgs = com.jetbrains.codeWithMe.model.s.d();
            Method streamGetter = com.jetbrains.codeWithMe.model.s.d(5559563670834774490L, key);
            Object stream;
            try {
                stream = streamGetter.invoke(items, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] filterArgs = com.jetbrains.codeWithMe.model.s.a((Predicate<com.intellij.ide.w.T>) node -> node instanceof pt);
            Method filter = com.jetbrains.codeWithMe.model.s.d(5559479393143737704L, key);
            Object filtered;
            try {
                filtered = filter.invoke(stream, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] mapArgs = com.jetbrains.codeWithMe.model.s.a((Function<com.intellij.ide.w.T, pt>) node -> (pt) node);
            Method map = com.jetbrains.codeWithMe.model.s.d(5564779572109664980L, key);
            Object mapped;
            try {
                mapped = map.invoke(filtered, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = com.jetbrains.codeWithMe.model.s.d();
            Method findFirst = com.jetbrains.codeWithMe.model.s.d(5523673865546461759L, key);
            Object first;
            try {
                first = findFirst.invoke(mapped, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] orElseArgs = com.jetbrains.codeWithMe.model.s.a(null);
            Method orElse = com.jetbrains.codeWithMe.model.s.d(5494221276018284334L, key);
            Object found;
            try {
                found = orElse.invoke(first, orElseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (pt) found;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static void runInBackground(Callable callable, long key, Consumer onSuccess, Consumer onError) {
        try {
            Application application = ApplicationManager.getApplication();
            Object[] args = com.jetbrains.codeWithMe.model.s.a((Runnable) () -> {
                try {
                    long callKey = 6618298553876L;
                    try {
                        Object[] callArgs = com.jetbrains.codeWithMe.model.s.d();
                        Method call = com.jetbrains.codeWithMe.model.s.d(-7671132198438435501L, callKey);
                        Object result;
                        try {
                            result = call.invoke(callable, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        SwingUtilities.invokeLater(() -> {
                            try {
                                long deliverKey = 67651113493670L;
                                Object[] deliverArgs = com.jetbrains.codeWithMe.model.s.a(result);
                                Method deliver = com.jetbrains.codeWithMe.model.s.d(-6543843837574166961L, deliverKey);
                                try {
                                    deliver.invoke(onSuccess, deliverArgs);
                                    return;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable undeclared$) {
                                throw rethrow$(undeclared$);
                            }
                        });
                    } catch (Exception failure) {
                        SwingUtilities.invokeLater(() -> {
                            try {
                                long deliverKey = 127642237373407L;
                                Object[] deliverArgs = com.jetbrains.codeWithMe.model.s.a(failure);
                                Method deliver = com.jetbrains.codeWithMe.model.s.d(-8478359299865548490L, deliverKey);
                                try {
                                    deliver.invoke(onError, deliverArgs);
                                    return;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable undeclared$) {
                                throw rethrow$(undeclared$);
                            }
                        });
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            });
            Method executor = com.jetbrains.codeWithMe.model.s.d(-9211222490698895668L, key);
            try {
                executor.invoke(application, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Returns the exception unchanged so that it can be rethrown.
    private static Exception toThrow(Exception e) {
        return e;
    }

    // Decodes one entry of the string table once and caches the result.
    private static String decodeString(int index, int mask, int key) {
        int slot = (index ^ key ^ 0xffffbcb3) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int base;
            switch (chars[0] & 0xff) {
                case 0:
                    base = 183;
                    break;
                case 1:
                    base = 193;
                    break;
                case 2:
                    base = 20;
                    break;
                case 3:
                    base = 209;
                    break;
                case 4:
                    base = 4;
                    break;
                case 5:
                    base = 56;
                    break;
                case 6:
                    base = 230;
                    break;
                case 7:
                    base = 93;
                    break;
                case 8:
                    base = 102;
                    break;
                case 9:
                    base = 244;
                    break;
                case 10:
                    base = 252;
                    break;
                case 11:
                    base = 151;
                    break;
                case 12:
                    base = 37;
                    break;
                case 13:
                    base = 170;
                    break;
                case 14:
                    base = 161;
                    break;
                case 15:
                    base = 184;
                    break;
                case 16:
                    base = 45;
                    break;
                case 17:
                    base = 153;
                    break;
                case 18:
                    base = 120;
                    break;
                case 19:
                    base = 142;
                    break;
                case 20:
                    base = 22;
                    break;
                case 21:
                    base = 134;
                    break;
                case 22:
                    base = 131;
                    break;
                case 23:
                    base = 231;
                    break;
                case 24:
                    base = 41;
                    break;
                case 25:
                    base = 144;
                    break;
                case 26:
                    base = 214;
                    break;
                case 27:
                    base = 149;
                    break;
                case 28:
                    base = 246;
                    break;
                case 29:
                    base = 140;
                    break;
                case 30:
                    base = 178;
                    break;
                case 31:
                    base = 152;
                    break;
                case 32:
                    base = 141;
                    break;
                case 33:
                    base = 132;
                    break;
                case 34:
                    base = 187;
                    break;
                case 35:
                    base = 126;
                    break;
                case 36:
                    base = 145;
                    break;
                case 37:
                    base = 65;
                    break;
                case 38:
                    base = 0;
                    break;
                case 39:
                    base = 15;
                    break;
                case 40:
                    base = 6;
                    break;
                case 41:
                    base = 30;
                    break;
                case 42:
                    base = 199;
                    break;
                case 43:
                    base = 103;
                    break;
                case 44:
                    base = 86;
                    break;
                case 45:
                    base = 48;
                    break;
                case 46:
                    base = 182;
                    break;
                case 47:
                    base = 192;
                    break;
                case 48:
                    base = 7;
                    break;
                case 49:
                    base = 226;
                    break;
                case 50:
                    base = 239;
                    break;
                case 51:
                    base = 8;
                    break;
                case 52:
                    base = 155;
                    break;
                case 53:
                    base = 50;
                    break;
                case 54:
                    base = 89;
                    break;
                case 55:
                    base = 167;
                    break;
                case 56:
                    base = 85;
                    break;
                case 57:
                    base = 128;
                    break;
                case 58:
                    base = 109;
                    break;
                case 59:
                    base = 60;
                    break;
                case 60:
                    base = 108;
                    break;
                case 61:
                    base = 87;
                    break;
                case 62:
                    base = 55;
                    break;
                case 63:
                    base = 194;
                    break;
                case 64:
                    base = 250;
                    break;
                case 65:
                    base = 110;
                    break;
                case 66:
                    base = 210;
                    break;
                case 67:
                    base = 234;
                    break;
                case 68:
                    base = 180;
                    break;
                case 69:
                    base = 137;
                    break;
                case 70:
                    base = 190;
                    break;
                case 71:
                    base = 215;
                    break;
                case 72:
                    base = 21;
                    break;
                case 73:
                    base = 154;
                    break;
                case 74:
                    base = 224;
                    break;
                case 75:
                    base = 179;
                    break;
                case 76:
                    base = 44;
                    break;
                case 77:
                    base = 68;
                    break;
                case 78:
                    base = 130;
                    break;
                case 79:
                    base = 96;
                    break;
                case 80:
                    base = 61;
                    break;
                case 81:
                    base = 202;
                    break;
                case 82:
                    base = 225;
                    break;
                case 83:
                    base = 69;
                    break;
                case 84:
                    base = 97;
                    break;
                case 85:
                    base = 160;
                    break;
                case 86:
                    base = 176;
                    break;
                case 87:
                    base = 72;
                    break;
                case 88:
                    base = 189;
                    break;
                case 89:
                    base = 222;
                    break;
                case 90:
                    base = 171;
                    break;
                case 91:
                    base = 78;
                    break;
                case 92:
                    base = 71;
                    break;
                case 93:
                    base = 127;
                    break;
                case 94:
                    base = 42;
                    break;
                case 95:
                    base = 221;
                    break;
                case 96:
                    base = 166;
                    break;
                case 97:
                    base = 62;
                    break;
                case 98:
                    base = 197;
                    break;
                case 99:
                    base = 177;
                    break;
                case 100:
                    base = 150;
                    break;
                case 101:
                    base = 198;
                    break;
                case 102:
                    base = 82;
                    break;
                case 103:
                    base = 220;
                    break;
                case 104:
                    base = 196;
                    break;
                case 105:
                    base = 255;
                    break;
                case 106:
                    base = 242;
                    break;
                case 107:
                    base = 206;
                    break;
                case 108:
                    base = 129;
                    break;
                case 109:
                    base = 99;
                    break;
                case 110:
                    base = 84;
                    break;
                case 111:
                    base = 165;
                    break;
                case 112:
                    base = 136;
                    break;
                case 113:
                    base = 39;
                    break;
                case 114:
                    base = 107;
                    break;
                case 115:
                    base = 19;
                    break;
                case 116:
                    base = 121;
                    break;
                case 117:
                    base = 90;
                    break;
                case 118:
                    base = 138;
                    break;
                case 119:
                    base = 232;
                    break;
                case 120:
                    base = 123;
                    break;
                case 121:
                    base = 146;
                    break;
                case 122:
                    base = 63;
                    break;
                case 123:
                    base = 54;
                    break;
                case 124:
                    base = 248;
                    break;
                case 125:
                    base = 173;
                    break;
                case 126:
                    base = 213;
                    break;
                case 127:
                    base = 57;
                    break;
                case 128:
                    base = 251;
                    break;
                case 129:
                    base = 111;
                    break;
                case 130:
                    base = 67;
                    break;
                case 131:
                    base = 163;
                    break;
                case 132:
                    base = 147;
                    break;
                case 133:
                    base = 135;
                    break;
                case 134:
                    base = 204;
                    break;
                case 135:
                    base = 28;
                    break;
                case 136:
                    base = 169;
                    break;
                case 137:
                    base = 211;
                    break;
                case 138:
                    base = 53;
                    break;
                case 139:
                    base = 238;
                    break;
                case 140:
                    base = 168;
                    break;
                case 141:
                    base = 122;
                    break;
                case 142:
                    base = 249;
                    break;
                case 143:
                    base = 26;
                    break;
                case 144:
                    base = 91;
                    break;
                case 145:
                    base = 159;
                    break;
                case 146:
                    base = 139;
                    break;
                case 147:
                    base = 219;
                    break;
                case 148:
                    base = 101;
                    break;
                case 149:
                    base = 95;
                    break;
                case 150:
                    base = 92;
                    break;
                case 151:
                    base = 245;
                    break;
                case 152:
                    base = 38;
                    break;
                case 153:
                    base = 73;
                    break;
                case 154:
                    base = 228;
                    break;
                case 155:
                    base = 191;
                    break;
                case 156:
                    base = 52;
                    break;
                case 157:
                    base = 185;
                    break;
                case 158:
                    base = 205;
                    break;
                case 159:
                    base = 59;
                    break;
                case 160:
                    base = 40;
                    break;
                case 161:
                    base = 83;
                    break;
                case 162:
                    base = 5;
                    break;
                case 163:
                    base = 208;
                    break;
                case 164:
                    base = 9;
                    break;
                case 165:
                    base = 158;
                    break;
                case 166:
                    base = 175;
                    break;
                case 167:
                    base = 115;
                    break;
                case 168:
                    base = 35;
                    break;
                case 169:
                    base = 105;
                    break;
                case 170:
                    base = 124;
                    break;
                case 171:
                    base = 212;
                    break;
                case 172:
                    base = 181;
                    break;
                case 173:
                    base = 233;
                    break;
                case 174:
                    base = 243;
                    break;
                case 175:
                    base = 79;
                    break;
                case 176:
                    base = 118;
                    break;
                case 177:
                    base = 247;
                    break;
                case 178:
                    base = 104;
                    break;
                case 179:
                    base = 17;
                    break;
                case 180:
                    base = 241;
                    break;
                case 181:
                    base = 133;
                    break;
                case 182:
                    base = 43;
                    break;
                case 183:
                    base = 46;
                    break;
                case 184:
                    base = 27;
                    break;
                case 185:
                    base = 13;
                    break;
                case 186:
                    base = 237;
                    break;
                case 187:
                    base = 113;
                    break;
                case 188:
                    base = 156;
                    break;
                case 189:
                    base = 11;
                    break;
                case 190:
                    base = 33;
                    break;
                case 191:
                    base = 74;
                    break;
                case 192:
                    base = 70;
                    break;
                case 193:
                    base = 207;
                    break;
                case 194:
                    base = 119;
                    break;
                case 195:
                    base = 25;
                    break;
                case 196:
                    base = 201;
                    break;
                case 197:
                    base = 116;
                    break;
                case 198:
                    base = 164;
                    break;
                case 199:
                    base = 47;
                    break;
                case 200:
                    base = 88;
                    break;
                case 201:
                    base = 106;
                    break;
                case 202:
                    base = 143;
                    break;
                case 203:
                    base = 94;
                    break;
                case 204:
                    base = 236;
                    break;
                case 205:
                    base = 112;
                    break;
                case 206:
                    base = 51;
                    break;
                case 207:
                    base = 195;
                    break;
                case 208:
                    base = 3;
                    break;
                case 209:
                    base = 125;
                    break;
                case 210:
                    base = 66;
                    break;
                case 211:
                    base = 114;
                    break;
                case 212:
                    base = 18;
                    break;
                case 213:
                    base = 218;
                    break;
                case 214:
                    base = 100;
                    break;
                case 215:
                    base = 117;
                    break;
                case 216:
                    base = 172;
                    break;
                case 217:
                    base = 80;
                    break;
                case 218:
                    base = 49;
                    break;
                case 219:
                    base = 157;
                    break;
                case 220:
                    base = 188;
                    break;
                case 221:
                    base = 14;
                    break;
                case 222:
                    base = 186;
                    break;
                case 223:
                    base = 174;
                    break;
                case 224:
                    base = 12;
                    break;
                case 225:
                    base = 29;
                    break;
                case 226:
                    base = 81;
                    break;
                case 227:
                    base = 229;
                    break;
                case 228:
                    base = 23;
                    break;
                case 229:
                    base = 203;
                    break;
                case 230:
                    base = 227;
                    break;
                case 231:
                    base = 148;
                    break;
                case 232:
                    base = 240;
                    break;
                case 233:
                    base = 32;
                    break;
                case 234:
                    base = 1;
                    break;
                case 235:
                    base = 36;
                    break;
                case 236:
                    base = 253;
                    break;
                case 237:
                    base = 216;
                    break;
                case 238:
                    base = 217;
                    break;
                case 239:
                    base = 162;
                    break;
                case 240:
                    base = 235;
                    break;
                case 241:
                    base = 34;
                    break;
                case 242:
                    base = 76;
                    break;
                case 243:
                    base = 223;
                    break;
                case 244:
                    base = 64;
                    break;
                case 245:
                    base = 2;
                    break;
                case 246:
                    base = 31;
                    break;
                case 247:
                    base = 98;
                    break;
                case 248:
                    base = 254;
                    break;
                case 249:
                    base = 16;
                    break;
                case 250:
                    base = 75;
                    break;
                case 251:
                    base = 24;
                    break;
                case 252:
                    base = 10;
                    break;
                case 253:
                    base = 77;
                    break;
                case 254:
                    base = 200;
                    break;
                default:
                    base = 58;
                    break;
            }
            int offset = base;
            int mixed;
            int evenKey = ((mixed = mask ^ key) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                int parity = i % 2;
                int at = i;
                char ch = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[at] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
