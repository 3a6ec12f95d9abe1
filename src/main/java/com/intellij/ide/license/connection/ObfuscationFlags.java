package com.intellij.ide.license.connection;

import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.license.ActionDescriptor;
import com.intellij.ide.license.NotificationData;
import com.intellij.ide.license.notification.NotificationKind;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.policy.check.CheckResult;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.shared.ref.ValueRef;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

public final class ObfuscationFlags {
  private static int mode;
  private static final String[] strings;
  private static final String[] decodedStrings;

  public static void updateFocusTraversalKeys(long l, JTextArea textArea) {
    try {
      Object[] forwardArgs = ReflectionHelper.args(KeyStroke.getKeyStroke(decodeString(36568530 - (char) -16333,
                                                                                       -36568530 - -(char) -9263, (int) l)));
      Method forwardMethod = ReflectionHelper.method(961224201721844019L, l);
      Set forwardKeys;
      try {
        forwardKeys = (Set) forwardMethod.invoke(null, forwardArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      textArea.setFocusTraversalKeys(0, forwardKeys);
      Object[] backwardArgs = ReflectionHelper.args(KeyStroke.getKeyStroke(decodeString(36568530 - (char) -16332,
                                                                                        36568530 - (char) -26928, (int) l)));
      Method backwardMethod = ReflectionHelper.method(961224201721844019L, l);
      Set backwardKeys;
      try {
        backwardKeys = (Set) backwardMethod.invoke(null, backwardArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      textArea.setFocusTraversalKeys(1, backwardKeys);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void showNotification(@NlsContexts.NotificationTitle String title, @NlsContexts.NotificationContent long l,
                                      @NlsContexts.NotificationContent String content, NotificationType type) {
    try {
      long parseKey = l ^ 0x59e380943926L;
      long notifyKey = l ^ 0x5aebff99b878L;
      long kindKey = l ^ 0xd2873a5b8bbL;
      long titleKey = l ^ 0x55023d84fe48L;
      long contentKey = l ^ 0x2ab66f442655L;
      long typeKey = l ^ 0x5400f2b5f907L;
      int flag = flag();
      Object[] parseArgs = ReflectionHelper.args(parseKey, title, content);
      Method parseMethod = ReflectionHelper.method(1299490037606878842L, l);
      NotificationData data;
      try {
        data = (NotificationData) parseMethod.invoke(null, parseArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object kindValue = data;
      if (l >= 0L) {
        if (flag == 0 && kindValue == null) {
          // Nothing could be parsed: show the plain notification
          Object[] plainArgs = ReflectionHelper.args(title, content, type,
                                                     (Function<Notification, Notification>) notification -> notification,
                                                     notifyKey);
          Method plainMethod = ReflectionHelper.method(1312468135010678308L, l);
          try {
            plainMethod.invoke(null, plainArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        Object[] kindArgs = ReflectionHelper.args(kindKey);
        Method kindMethod = ReflectionHelper.method(1312446141222046812L, l);
        try {
          kindValue = kindMethod.invoke(kindValue, kindArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      NotificationKind kind = (NotificationKind) kindValue;
      Object[] titleArgs = ReflectionHelper.args(titleKey);
      Method titleMethod = ReflectionHelper.method(1312624264161806925L, l);
      String notificationTitle;
      try {
        notificationTitle = (String) titleMethod.invoke(data, titleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contentArgs = ReflectionHelper.args(contentKey);
      Method contentMethod = ReflectionHelper.method(1312564993729262649L, l);
      String notificationContent;
      try {
        notificationContent = (String) contentMethod.invoke(data, contentArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      NotificationType notificationType;
      Object typeValue = kind;
      if (l >= 0L && flag == 0 && typeValue == null) {
        notificationType = type;
      }
      else {
        if (l >= 0L) {
          Object[] typeArgs = ReflectionHelper.args(typeKey);
          Method typeMethod = ReflectionHelper.method(1312756214342259540L, l);
          try {
            typeValue = typeMethod.invoke(typeValue, typeArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        notificationType = (NotificationType) typeValue;
      }
      Object[] showArgs = ReflectionHelper.args(notificationTitle, notificationContent, notificationType,
                                                (Function<Notification, Notification>) notification -> {
        try {
          long key = 46570261426837L;
          long actionsKey = key ^ 0x2e20cf21e60eL;
          long actionKey = key ^ 0x3fc2835689efL;
          int actionKeyHigh = (int) (actionKey >>> 32);
          int actionKeyMiddle = (int) (actionKey << 32 >>> 48);
          int actionKeyLow = (int) (actionKey << 48 >>> 48);
          int currentMode = mode();
          Object[] actionsArgs = ReflectionHelper.args(actionsKey);
          Method actionsMethod = ReflectionHelper.method(-5708162935453377850L, key);
          Object actions;
          try {
            actions = actionsMethod.invoke(data, actionsArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] iteratorArgs = ReflectionHelper.noArgs();
          Method iteratorMethod = ReflectionHelper.method(-5491962616761049773L, key);
          Iterator iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          while (true) {
            Object[] hasNextArgs = ReflectionHelper.noArgs();
            Method hasNextMethod = ReflectionHelper.method(-5491581286035312128L, key);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!hasNext) {
              break;
            }
            Object[] nextArgs = ReflectionHelper.noArgs();
            Method nextMethod = ReflectionHelper.method(-5492073712070918432L, key);
            Object next;
            try {
              next = nextMethod.invoke(iterator, nextArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            ActionDescriptor descriptor = (ActionDescriptor) next;
            Object[] createArgs = ReflectionHelper.args(actionKeyHigh, (short) actionKeyMiddle, (short) actionKeyLow);
            Method createMethod = ReflectionHelper.method(-5708073436532088978L, key);
            NotificationAction action;
            try {
              action = (NotificationAction) createMethod.invoke(descriptor, createArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Notification updated = notification.addAction(action);
            if (currentMode == 0) {
              return updated;
            }
          }
          return notification;
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, notifyKey);
      Method showMethod = ReflectionHelper.method(1312468135010678308L, l);
      try {
        showMethod.invoke(null, showArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static NotificationData parseNotification(@NlsContexts.NotificationTitle long l,
                                                    @NlsContexts.NotificationTitle String title, String xml) {
    @NlsSafe int currentMode = mode();
    try {
      @NlsSafe Element root = JDOMUtil.load(xml);
      if (decodeString(-1680186330 - 18540, -1680186330 - 12366, (int) l).equals(root.getName())) {
        Namespace ns = root.getNamespace();
        String groupId = root.getChildText(decodeString(-1680186330 - 18539, 1680186330 + 16889, (int) l), ns);
        String groupName = groupId;
        if (currentMode != 0) {
          if (groupName == null) {
            return null;
          }
          groupName = root.getChildText(decodeString(-1680186330 - 18538, -1680186330 - -5340, (int) l), ns);
        }
        String iconName = root.getChildText(decodeString(-1680186330 - 18537, 1680186330 + 3813, (int) l), ns);
        NotificationKind severity = null;
        boolean resolved = false;
        boolean matches = decodeString(-1680186330 - 18536, -1680186330 - 13193, (int) l).equals(iconName);
        if (l > 0L && currentMode != 0) {
          if (matches) {
            severity = (NotificationKind) ReflectionHelper.field(3103946848848220913L, l).get(null);
            resolved = true;
          }
          else {
            matches = decodeString(-1680186330 - 18535, 1680186330 - 1807, (int) l).equals(iconName);
          }
        }
        if (!resolved && currentMode != 0) {
          if (matches) {
            severity = (NotificationKind) ReflectionHelper.field(3103879787244261694L, l).get(null);
            resolved = l >= 0L;
          }
          else {
            matches = decodeString(-1680186330 - 18550, -1680186330 - 9985, (int) l).equals(iconName);
          }
        }
        if (!resolved) {
          if (matches) {
            severity = (NotificationKind) ReflectionHelper.field(3103786390216039864L, l).get(null);
            resolved = currentMode != 0;
          }
          if (!resolved) {
            severity = null;
          }
        }
        Element actions = root.getChild(decodeString(-1680186330 - 18549, 1680186330 + 5250, (int) l), ns);
        List actionPayload;
        collect:
        {
          Object payloadValue = actions;
          if (l > 0L) {
            if (actions != null) {
              actionPayload = new ArrayList<>();
              List children = actions.getChildren(decodeString(-1680186330 - 18548, -1680186330 - 22271, (int) l), ns);
              Object[] iteratorArgs = ReflectionHelper.noArgs();
              Method iteratorMethod = ReflectionHelper.method(2894780428124515594L, l);
              Iterator iterator;
              try {
                iterator = (Iterator) iteratorMethod.invoke(children, iteratorArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              do {
                Object[] hasNextArgs = ReflectionHelper.noArgs();
                Method hasNextMethod = ReflectionHelper.method(2887613445414791643L, l);
                boolean hasNext;
                try {
                  hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!hasNext) {
                  break;
                }
                Object[] nextArgs = ReflectionHelper.noArgs();
                Method nextMethod = ReflectionHelper.method(2887681223780066619L, l);
                Object next;
                try {
                  next = nextMethod.invoke(iterator, nextArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Element action = (Element) next;
                String actionText = action.getChildText(decodeString(-1680186330 - 18547, 1680186330 + 15135, (int) l), ns);
                if (currentMode == 0) {
                  break collect;
                }
                if (actionText == null) {
                  continue;
                }
                String actionUrl = action.getChildText(decodeString(-1680186330 - 18546, -1680186330 - 19775, (int) l), ns);
                if (l >= 0L && actionUrl != null) {
                  Object[] addArgs = ReflectionHelper.args(new NamedValue(actionText, actionUrl));
                  Method addMethod = ReflectionHelper.method(2891549145336893157L, l);
                  try {
                    addMethod.invoke(actionPayload, addArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
              }
              while (currentMode != 0);
              if (currentMode != 0) {
                break collect;
              }
            }
            Object[] emptyArgs = ReflectionHelper.noArgs();
            Method emptyMethod = ReflectionHelper.method(2937027471992842146L, l);
            try {
              payloadValue = emptyMethod.invoke(null, emptyArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          actionPayload = (List) payloadValue;
        }
        return new NotificationPayload(severity, groupName, title, groupId, actionPayload);
      }
      return null;
    }
    catch (Throwable throwable) {
      return null;
    }
  }

  public static void applyNotificationState(CheckResult result, NotificationData data, long l) {
    try {
      long checkKey = l ^ 0x127a964c82dbL;
      int checkKeyHigh = (int) (checkKey >>> 32);
      int checkKeyMiddle = (int) (checkKey << 32 >>> 48);
      int checkKeyLow = (int) (checkKey << 48 >>> 48);
      long stateKey = l ^ 0x5dd2dfd2ab4fL;
      long titleKey = l ^ 0x1e189d9f099cL;
      long contentKey = l ^ 0x61accf5fd181L;
      long kindKey = l ^ 0x4632d3be4f6fL;
      long typeKey = l ^ 0x1f1a52ae0ed3L;
      long notifyKey = l ^ 0x11f15f824facL;
      int flag = flag();
      Object[] checkArgs = ReflectionHelper.args(checkKeyHigh, (short) checkKeyMiddle, (short) checkKeyLow);
      Method checkMethod = ReflectionHelper.method(-1876946456561554708L, l);
      int state;
      try {
        state = ((Boolean) checkMethod.invoke(result, checkArgs)).booleanValue() ? 1 : 0;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean tryDialog = true;
      boolean transformTitle = true;
      if (flag == 0) {
        if (state == 0) {
          tryDialog = false;
        }
        else if (l <= 0L) {
          tryDialog = false;
          transformTitle = false;
        }
        else {
          Object[] stateArgs = ReflectionHelper.args(stateKey);
          Method stateMethod = ReflectionHelper.method(-1881829200485690819L, l);
          try {
            state = (Integer) stateMethod.invoke(data, stateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      if (tryDialog && l > 0L) {
        if (state < 0) {
          tryDialog = false;
        }
        else {
          state = InProductNotificationDialog.enabled() ? 1 : 0;
        }
      }
      if (tryDialog && state != 0) {
        Application application = ApplicationManager.getApplication();
        Object[] laterArgs = ReflectionHelper.args((Runnable) () -> {
          try {
            long dialogKey = 124882283662082L;
            Object[] intArgs = ReflectionHelper.args(dialogKey ^ 0x322e08af47f1L);
            Method intMethod = ReflectionHelper.method(674424682135043715L, dialogKey);
            int intValue;
            try {
              intValue = (Integer) intMethod.invoke(data, intArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] longArgs = ReflectionHelper.noArgs();
            Method longMethod = ReflectionHelper.method(780974727691565600L, dialogKey);
            long longValue;
            try {
              longValue = (Long) longMethod.invoke(null, longArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            InProductNotificationDialog dialog = new InProductNotificationDialog(null, intValue, longValue);
            dialog.show();
            dialog.handleAction();
          }
          catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, ModalityState.nonModal());
        Method laterMethod = ReflectionHelper.method(-1846820458482660644L, l);
        try {
          laterMethod.invoke(application, laterArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (flag == 0) {
          return;
        }
      }
      Object notificationTitle = data;
      if (transformTitle) {
        Object[] titleArgs = ReflectionHelper.args(titleKey);
        Method titleMethod = ReflectionHelper.method(-1881612068751688295L, l);
        try {
          notificationTitle = titleMethod.invoke(notificationTitle, titleArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] contentArgs = ReflectionHelper.args(contentKey);
      Method contentMethod = ReflectionHelper.method(-1881552523211078675L, l);
      Object contentValue;
      try {
        contentValue = contentMethod.invoke(data, contentArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] kindArgs = ReflectionHelper.args(kindKey);
      Method kindMethod = ReflectionHelper.method(-1881671397193499768L, l);
      Object kindValue;
      try {
        kindValue = kindMethod.invoke(data, kindArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] typeArgs = ReflectionHelper.args(typeKey);
      Method typeMethod = ReflectionHelper.method(-1881497727937452928L, l);
      Object typeValue;
      try {
        typeValue = typeMethod.invoke(kindValue, typeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] showArgs = ReflectionHelper.args(notificationTitle, contentValue, typeValue,
                                                (Function<Notification, Notification>) notification -> {
        try {
          long key = 132210373824143L;
          long actionsKey = key ^ 0x7c44949c5a14L;
          long actionKey = key ^ 0x6da6d8eb35f5L;
          int actionKeyHigh = (int) (actionKey >>> 32);
          int actionKeyMiddle = (int) (actionKey << 32 >>> 48);
          int actionKeyLow = (int) (actionKey << 48 >>> 48);
          int currentMode = mode();
          Object[] actionsArgs = ReflectionHelper.args(actionsKey);
          Method actionsMethod = ReflectionHelper.method(924041022164281052L, key);
          Object actions;
          try {
            actions = actionsMethod.invoke(data, actionsArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] iteratorArgs = ReflectionHelper.noArgs();
          Method iteratorMethod = ReflectionHelper.method(1140241375477244233L, key);
          Iterator iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          while (true) {
            Object[] hasNextArgs = ReflectionHelper.noArgs();
            Method hasNextMethod = ReflectionHelper.method(1140441558627323418L, key);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!hasNext) {
              break;
            }
            Object[] nextArgs = ReflectionHelper.noArgs();
            Method nextMethod = ReflectionHelper.method(1140095060520321786L, key);
            Object next;
            try {
              next = nextMethod.invoke(iterator, nextArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            ActionDescriptor descriptor = (ActionDescriptor) next;
            Object[] createArgs = ReflectionHelper.args(actionKeyHigh, (short) actionKeyMiddle, (short) actionKeyLow);
            Method createMethod = ReflectionHelper.method(923953808291455860L, key);
            NotificationAction action;
            try {
              action = (NotificationAction) createMethod.invoke(descriptor, createArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Notification updated = notification.addAction(action);
            if (currentMode == 0) {
              return updated;
            }
          }
          return notification;
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, notifyKey);
      Method showMethod = ReflectionHelper.method(-1881772601319144976L, l);
      try {
        showMethod.invoke(null, showArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void notifyWithFunction(@NlsContexts.NotificationTitle String title,
                                        @NlsContexts.NotificationContent String description, NotificationType type,
                                        Function function, long l) {
    try {
      Object[] callbackArgs = ReflectionHelper.args((AppCallback) application -> {
        try {
          long key = 28837916622759L;
          long expireKey = key ^ 0x4bacdf4b0956L;
          long notificationKey = key ^ 0x779a2e8b5083L;
          Object[] expireArgs = ReflectionHelper.args(expireKey, (Predicate<Notification>) notification -> {
            try {
              long matchKey = 91237355839425L;
              int currentMode = mode();
              Object[] typeArgs = ReflectionHelper.args(type, notification.getType());
              Method typeEquals = ReflectionHelper.method(6796236413673533323L, matchKey);
              boolean matches;
              try {
                matches = (Boolean) typeEquals.invoke(null, typeArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (currentMode != 0) {
                if (!matches) {
                  return false;
                }
                Object[] titleArgs = ReflectionHelper.args(title, notification.getTitle());
                Method titleEquals = ReflectionHelper.method(6796236413673533323L, matchKey);
                try {
                  matches = (Boolean) titleEquals.invoke(null, titleArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!matches) {
                  return false;
                }
                Object[] contentArgs = ReflectionHelper.args(description, notification.getContent());
                Method contentEquals = ReflectionHelper.method(6796236413673533323L, matchKey);
                try {
                  matches = (Boolean) contentEquals.invoke(null, contentArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              return matches;
            }
            catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
          Method expireMethod = ReflectionHelper.method(-4757809103725335036L, key);
          try {
            expireMethod.invoke(null, expireArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] createArgs = ReflectionHelper.args(new ExpiringNotification(title, description, notificationKey, type));
          Method createMethod = ReflectionHelper.method(-4733167136294650346L, key);
          Object created;
          try {
            created = createMethod.invoke(function, createArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Notifications.Bus.notify((Notification) created);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, l ^ 0x6c76ef416e05L);
      Method invokeMethod = ReflectionHelper.method(-6201110725731307294L, l);
      try {
        invokeMethod.invoke(null, callbackArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void expireNotifications(long l, Predicate expirePredicate) {
    try {
      int flag = flag();
      ExpiringNotification[] notifications = (ExpiringNotification[]) NotificationsManager.getNotificationsManager()
        .getNotificationsOfType(ExpiringNotification.class, null);
      int length = notifications.length;
      int index = 0;
      while (index < length) {
        ExpiringNotification notification = notifications[index];
        if (l > 0L && flag == 0) {
          Object[] testArgs = ReflectionHelper.args(notification);
          Method testMethod = ReflectionHelper.method(-5259751407921991940L, l);
          boolean matches;
          try {
            matches = (Boolean) testMethod.invoke(expirePredicate, testArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (matches) {
            notification.expire();
          }
          index++;
        }
        if (flag != 0) {
          break;
        }
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void scheduleCallback(int keyHigh, short keyMiddle, Consumer successCallback, Runnable task, short keyLow) {
    try {
      long l = (long) keyHigh << 32;
      l |= ((long) keyMiddle << 48) >>> 32;
      l |= ((long) keyLow << 48) >>> 48;

      CallbackPair callbackPair = new CallbackPair(successCallback, task);
      Object[] scheduleArgs = ReflectionHelper.args(callbackPair, l ^ 0x789efdad6152L);
      Method scheduleMethod = ReflectionHelper.method(-6438407703511973963L, l);
      try {
        scheduleMethod.invoke(null, scheduleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void invokeAppCallback(@NotNull AppCallback appCallback, long l) {
    try {
      int flag = flag();
      if (l <= 0L) {
        return;
      }
      if (flag == 0 && appCallback == null) {
        Object[] failArgs = ReflectionHelper.args(0);
        Method failMethod = ReflectionHelper.method(-4302214877575122018L, l);
        try {
          failMethod.invoke(null, failArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      final AppCallback finalAppCallback = appCallback;
      SwingUtilities.invokeLater(() -> {
        try {
          long key = 69169631721015L;
          long scheduleKey = key ^ 0x5bacf5492be7L;
          long disposedKey = key ^ 0x163d1efa7e69L;
          int disposedKeyHigh = (int) (disposedKey >>> 32);
          int disposedKeyMiddle = (int) (disposedKey << 32 >>> 48);
          int disposedKeyLow = (int) (disposedKey << 48 >>> 48);
          int innerFlag = flag();
          Application application = ApplicationManager.getApplication();
          if (innerFlag != 0 || application == null || !LoadingState.APP_READY.isOccurred()) {
            // Not ready yet: try again after a delay
            Object[] scheduleArgs = ReflectionHelper.args(application == null ? 3000L : 100L, scheduleKey, (Runnable) () -> {
              try {
                long retryKey = 69608456783093L;
                Object[] retryArgs = ReflectionHelper.args(finalAppCallback, retryKey ^ 0x5ca1f0c1c2e0L);
                Method retryMethod = ReflectionHelper.method(365928951319305223L, retryKey);
                try {
                  retryMethod.invoke(null, retryArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
            Method scheduleMethod = ReflectionHelper.method(-840122280977395642L, key);
            try {
              scheduleMethod.invoke(null, scheduleArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (innerFlag == 0) {
              return;
            }
          }
          if (application.isDisposed()) {
            Object[] disposedArgs = ReflectionHelper.args(disposedKeyHigh, (short) disposedKeyMiddle, (short) disposedKeyLow);
            Method disposedMethod = ReflectionHelper.method(-840055478736553804L, key);
            try {
              disposedMethod.invoke(finalAppCallback, disposedArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (innerFlag == 0) {
              return;
            }
          }
          Object[] readyArgs = ReflectionHelper.args(application);
          Method readyMethod = ReflectionHelper.method(-854001010576595662L, key);
          try {
            readyMethod.invoke(finalAppCallback, readyArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Submits the {@code task} to the application executor once the application is ready;
   * otherwise schedules a delayed retry.
   */
  public static void executeLater(@NotNull Runnable task, long l) {
    try {
      try {
        if (l > 0L && task == null) {
          Object[] failArgs = ReflectionHelper.args(1);
          Method failMethod = ReflectionHelper.method(2908339349558337417L, l);
          try {
            failMethod.invoke(null, failArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      LoadingState state = LoadingState.APP_READY;
      if (l < 0L) {
        return;
      }
      if (state.isOccurred()) {
        Application application = ApplicationManager.getApplication();
        if (application != null) {
          ExecutorService executorService = AppExecutorUtil.getAppExecutorService();
          Object[] submitArgs = ReflectionHelper.args(task);
          Method submitMethod = ReflectionHelper.method(3123065124244768713L, l);
          try {
            submitMethod.invoke(executorService, submitArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
      }
      ScheduledExecutorService scheduledExecutorService = AppExecutorUtil.getAppScheduledExecutorService();
      Object[] scheduleArgs = ReflectionHelper.args((Runnable) () -> {
        try {
          long retryKey = 134237264901312L;
          Object[] retryArgs = ReflectionHelper.args(task, retryKey ^ 0x109fd5e75ec2L);
          Method retryMethod = ReflectionHelper.method(8547967752371357494L, retryKey);
          try {
            retryMethod.invoke(null, retryArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, 3000L, TimeUnit.MILLISECONDS);
      Method scheduleMethod = ReflectionHelper.method(3150435301034419361L, l);
      try {
        scheduleMethod.invoke(scheduledExecutorService, scheduleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void subscribeLifecycle(@NotNull long l, @NotNull Runnable callback) {
    try {
      long scheduleKey = l ^ 0x66ccb678921cL;
      try {
        if (callback == null) {
          Object[] failArgs = ReflectionHelper.args(2);
          Method failMethod = ReflectionHelper.method(5589554532013013575L, l);
          try {
            failMethod.invoke(null, failArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      LoadingState state = LoadingState.APP_READY;
      if (l < 0L) {
        return;
      }
      if (state.isOccurred()) {
        Application application = ApplicationManager.getApplication();
        if (application != null) {
          application = ApplicationManager.getApplication();
          if (application.isDisposed()) {
            callback.run();
            return;
          }
          application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new LifecycleListener(callback));
          return;
        }
      }
      Object[] scheduleArgs = ReflectionHelper.args(3000L, scheduleKey, (Runnable) () -> {
        try {
          long retryKey = 80985110987234L;
          Object[] retryArgs = ReflectionHelper.args(retryKey ^ 0x4a2f5ca78e2eL, callback);
          Method retryMethod = ReflectionHelper.method(-4602386473586143670L, retryKey);
          try {
            retryMethod.invoke(null, retryArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method scheduleMethod = ReflectionHelper.method(5596976378911271357L, l);
      try {
        scheduleMethod.invoke(null, scheduleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static boolean invokeOnEdt(Runnable runnable, long l) {
    try {
      long modalityKey = l ^ 0x5bc93ed166b9L;
      Object[] invokeArgs = ReflectionHelper.args(runnable, (int) (modalityKey >>> 32), ModalityState.nonModal(),
                                                  (short) (int) (modalityKey << 32 >>> 48),
                                                  (short) (int) (modalityKey << 48 >>> 48));
      Method invokeMethod = ReflectionHelper.method(7371914545557274618L, l);
      try {
        return (Boolean) invokeMethod.invoke(null, invokeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static boolean invokeWithModality(Runnable runnable, @NotNull int keyHigh, @NotNull ModalityState modality,
                                           short keyMiddle, short keyLow) {
    try {
      long l = (long) keyHigh << 32;
      l |= ((long) keyMiddle << 48) >>> 32;
      l |= ((long) keyLow << 48) >>> 48;
      long holderKey = l ^ 0x2d4e15dfd1aaL;
      long resultKey = l ^ 0x591cebf070b2L;
      try {
        if (modality == null) {
          Object[] failArgs = ReflectionHelper.args(3);
          Method failMethod = ReflectionHelper.method(52074193116804972L, l);
          try {
            failMethod.invoke(null, failArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      ValueRef taskToRun = new ValueRef<>(Boolean.TRUE, holderKey);

      EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
        try {
          long key = 49609524563522L;
          long setKey = key ^ 0x21c2261de361L;
          int setKeyHigh = (int) (setKey >>> 32);
          int setKeyMiddle = (int) (setKey << 32 >>> 48);
          int setKeyLow = (int) (setKey << 48 >>> 48);
          int flag = flag();
          Application app = ApplicationManager.getApplication();
          if (app != null && !ModalityState.current().accepts(modality)) {
            Object[] setArgs = ReflectionHelper.args(setKeyHigh, (short) setKeyMiddle, (short) setKeyLow, Boolean.FALSE);
            Method setMethod = ReflectionHelper.method(-3746831998597271306L, key);
            try {
              setMethod.invoke(taskToRun, setArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (flag == 0) {
              return;
            }
          }
          runnable.run();
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });

      Object[] getArgs = ReflectionHelper.args(resultKey);
      Method getMethod = ReflectionHelper.method(46570051673780872L, l);
      Object value;
      try {
        value = getMethod.invoke(taskToRun, getArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) value;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void throwFormatted(int i) {
    try {
      long l = 81816377306638L;
      String format = decodeString(1545315300 - (char) -30993, -1545315300 - -(char) -25364, (int) l);
      Object[] formatArgs = new Object[3];
      if (i == 3) {
        formatArgs[0] = decodeString(1545315300 - (char) -30995, -1545315300 - -10393, (int) l);
      }
      else {
        formatArgs[0] = decodeString(1545315300 - (char) -30994, 1545315300 - (char) -32406, (int) l);
      }
      formatArgs[1] = decodeString(1545315300 - (char) -30980, -1545315300 - -15239, (int) l);
      switch (i) {
        case 1:
          formatArgs[2] = decodeString(1545315300 - (char) -30982, -1545315300 - -(char) -26849, (int) l);
          break;
        case 2:
          formatArgs[2] = decodeString(1545315300 - (char) -30983, 1545315300 - 30112, (int) l);
          break;
        case 3:
          formatArgs[2] = decodeString(1545315300 - (char) -30984, 1545315300 - 27804, (int) l);
          break;
        default:
          formatArgs[2] = decodeString(1545315300 - (char) -30981, -1545315300 - -26292, (int) l);
          break;
      }
      String message = String.format(format, formatArgs);
      throw new IllegalArgumentException(message);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void setMode(int mode) { ObfuscationFlags.mode = mode; }

  public static int mode() { return mode; }

  // Returns 70 while no mode is set, otherwise 0.
  public static int flag() {
    try {
      int current = mode();
      try {
        if (current == 0) {
          return 70;
        }
        return 0;
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Unpacks the string table read by decodeString.
  static {
    String[] values = new String[21];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '\u000b';
    setMode(76);
    int key = 56;
    boolean secondBlob = false;
    int index = -1;
    while (true) {
      index++;
      char[] chars = blob.substring(index, index + chunkLength).toCharArray();
      int position = 0;
      do {
        int mask;
        switch (position % 7) {
          case 0:
            mask = 0x79;
            break;
          case 1:
            mask = 0x59;
            break;
          case 2:
            mask = 0x40;
            break;
          case 3:
            mask = 0x11;
            break;
          case 4:
            mask = 0x23;
            break;
          case 5:
            mask = 0x4a;
            break;
          default:
            mask = 0xa;
            break;
        }
        chars[position] = (char) (chars[position] ^ (key ^ mask));
        position++;
      }
      while (position < chars.length);
      values[count++] = new String(chars).intern();
      index += chunkLength;
      if (index < blobLength) {
        chunkLength = blob.charAt(index);
        continue;
      }
      if (secondBlob) {
        break;
      }
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0018';
      index = -1;
      key = 13;
      secondBlob = true;
    }
    strings = values;
    decodedStrings = new String[21];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  private static Throwable passThrough(Throwable throwable) {
    return throwable;
  }

  // Decodes the table entry selected by id and salt once and caches it.
  private static String decodeString(int id, int key, int salt) {
    int index = (id ^ salt ^ 0x32f6) & 0xffff;

    if (decodedStrings[index] == null) {
      char[] array = strings[index].toCharArray();
      int seed;
      switch (array[0] & 0xFF) {
        case 0:  seed = 0xbb; break;
        case 1:  seed = 0xf8; break;
        case 2:  seed = 0x5a; break;
        case 3:  seed = 0x04; break;
        case 4:  seed = 0xba; break;
        case 5:  seed = 0xe2; break;
        case 6:  seed = 0xa6; break;
        case 7:  seed = 0xcd; break;
        case 8:  seed = 0xc5; break;
        case 9:  seed = 0x13; break;
        case 10: seed = 0x39; break;
        case 11: seed = 0x64; break;
        case 12: seed = 0x3e; break;
        case 13: seed = 0xf3; break;
        case 14: seed = 0xc0; break;
        case 15: seed = 0xb8; break;
        case 16: seed = 0x9b; break;
        case 17: seed = 0x8f; break;
        case 18: seed = 0xf9; break;
        case 19: seed = 0x3b; break;
        case 20: seed = 0x77; break;
        case 21: seed = 0x66; break;
        case 22: seed = 0x21; break;
        case 23: seed = 0x17; break;
        case 24: seed = 0xd2; break;
        case 25: seed = 0xd5; break;
        case 26: seed = 0xd1; break;
        case 27: seed = 0x24; break;
        case 28: seed = 0xbf; break;
        case 29: seed = 0x6a; break;
        case 30: seed = 0xfa; break;
        case 31: seed = 0x4c; break;
        case 32: seed = 0x41; break;
        case 33: seed = 0x71; break;
        case 34: seed = 0x0f; break;
        case 35: seed = 0xff; break;
        case 36: seed = 0xc1; break;
        case 37: seed = 0xe9; break;
        case 38: seed = 0x08; break;
        case 39: seed = 0x7b; break;
        case 40: seed = 0xfe; break;
        case 41: seed = 0xf2; break;
        case 42: seed = 0xdc; break;
        case 43: seed = 0x2b; break;
        case 44: seed = 0xf4; break;
        case 45: seed = 0x5e; break;
        case 46: seed = 0x65; break;
        case 47: seed = 0x9c; break;
        case 48: seed = 0x57; break;
        case 49: seed = 0x2e; break;
        case 50: seed = 0xd3; break;
        case 51: seed = 0xa2; break;
        case 52: seed = 0x50; break;
        case 53: seed = 0x72; break;
        case 54: seed = 0x23; break;
        case 55: seed = 0xe6; break;
        case 56: seed = 0xae; break;
        case 57: seed = 0x10; break;
        case 58: seed = 0xa5; break;
        case 59: seed = 0x8c; break;
        case 60: seed = 0x40; break;
        case 61: seed = 0xa0; break;
        case 62: seed = 0x4d; break;
        case 63: seed = 0x4e; break;
        case 64: seed = 0x6d; break;
        case 65: seed = 0x01; break;
        case 66: seed = 0xb7; break;
        case 67: seed = 0x5c; break;
        case 68: seed = 0x58; break;
        case 69: seed = 0x38; break;
        case 70: seed = 0x7f; break;
        case 71: seed = 0x28; break;
        case 72: seed = 0x44; break;
        case 73: seed = 0xc9; break;
        case 74: seed = 0xb4; break;
        case 75: seed = 0x7c; break;
        case 76: seed = 0x5d; break;
        case 77: seed = 0x2d; break;
        case 78: seed = 0x8e; break;
        case 79: seed = 0xcf; break;
        case 80: seed = 0x98; break;
        case 81: seed = 0x88; break;
        case 82: seed = 0xb5; break;
        case 83: seed = 0x42; break;
        case 84: seed = 0x75; break;
        case 85: seed = 0xbd; break;
        case 86: seed = 0x27; break;
        case 87: seed = 0xce; break;
        case 88: seed = 0x3f; break;
        case 89: seed = 0x48; break;
        case 90: seed = 0x63; break;
        case 91: seed = 0x51; break;
        case 92: seed = 0xdf; break;
        case 93: seed = 0xc3; break;
        case 94: seed = 0xe3; break;
        case 95: seed = 0xeb; break;
        case 96: seed = 0x0b; break;
        case 97: seed = 0x20; break;
        case 98: seed = 0xc8; break;
        case 99: seed = 0x78; break;
        case 100: seed = 0x03; break;
        case 101: seed = 0x06; break;
        case 102: seed = 0xb3; break;
        case 103: seed = 0x80; break;
        case 104: seed = 0xb9; break;
        case 105: seed = 0x29; break;
        case 106: seed = 0x56; break;
        case 107: seed = 0xa8; break;
        case 108: seed = 0xa9; break;
        case 109: seed = 0x1d; break;
        case 110: seed = 0xb0; break;
        case 111: seed = 0x0e; break;
        case 112: seed = 0x35; break;
        case 113: seed = 0x6c; break;
        case 114: seed = 0x30; break;
        case 115: seed = 0x55; break;
        case 116: seed = 0x7d; break;
        case 117: seed = 0x81; break;
        case 118: seed = 0xa3; break;
        case 119: seed = 0xad; break;
        case 120: seed = 0x36; break;
        case 121: seed = 0x46; break;
        case 122: seed = 0x12; break;
        case 123: seed = 0x67; break;
        case 124: seed = 0xec; break;
        case 125: seed = 0x00; break;
        case 126: seed = 0xe4; break;
        case 127: seed = 0x0d; break;
        case 128: seed = 0xd6; break;
        case 129: seed = 0xc6; break;
        case 130: seed = 0x6b; break;
        case 131: seed = 0x0a; break;
        case 132: seed = 0x69; break;
        case 133: seed = 0x07; break;
        case 134: seed = 0xd4; break;
        case 135: seed = 0x91; break;
        case 136: seed = 0x86; break;
        case 137: seed = 0x43; break;
        case 138: seed = 0xbc; break;
        case 139: seed = 0x25; break;
        case 140: seed = 0x33; break;
        case 141: seed = 0x05; break;
        case 142: seed = 0xc7; break;
        case 143: seed = 0xf5; break;
        case 144: seed = 0x4f; break;
        case 145: seed = 0x2c; break;
        case 146: seed = 0x31; break;
        case 147: seed = 0x9f; break;
        case 148: seed = 0xea; break;
        case 149: seed = 0x18; break;
        case 150: seed = 0x1b; break;
        case 151: seed = 0x90; break;
        case 152: seed = 0x94; break;
        case 153: seed = 0x26; break;
        case 154: seed = 0x8a; break;
        case 155: seed = 0xac; break;
        case 156: seed = 0xd8; break;
        case 157: seed = 0x4b; break;
        case 158: seed = 0x84; break;
        case 159: seed = 0x11; break;
        case 160: seed = 0x02; break;
        case 161: seed = 0x99; break;
        case 162: seed = 0x59; break;
        case 163: seed = 0x61; break;
        case 164: seed = 0x14; break;
        case 165: seed = 0xd9; break;
        case 166: seed = 0x1f; break;
        case 167: seed = 0x8b; break;
        case 168: seed = 0x52; break;
        case 169: seed = 0xd7; break;
        case 170: seed = 0xef; break;
        case 171: seed = 0x73; break;
        case 172: seed = 0x76; break;
        case 173: seed = 0x1c; break;
        case 174: seed = 0x7e; break;
        case 175: seed = 0x1a; break;
        case 176: seed = 0x34; break;
        case 177: seed = 0xcb; break;
        case 178: seed = 0xa1; break;
        case 179: seed = 0xaf; break;
        case 180: seed = 0x4a; break;
        case 181: seed = 0xfb; break;
        case 182: seed = 0xa4; break;
        case 183: seed = 0x89; break;
        case 184: seed = 0xf0; break;
        case 185: seed = 0xbe; break;
        case 186: seed = 0xe8; break;
        case 187: seed = 0x62; break;
        case 188: seed = 0x60; break;
        case 189: seed = 0x95; break;
        case 190: seed = 0x85; break;
        case 191: seed = 0xc4; break;
        case 192: seed = 0xe1; break;
        case 193: seed = 0xe5; break;
        case 194: seed = 0x09; break;
        case 195: seed = 0x3c; break;
        case 196: seed = 0xa7; break;
        case 197: seed = 0x2f; break;
        case 198: seed = 0x87; break;
        case 199: seed = 0x15; break;
        case 200: seed = 0x49; break;
        case 201: seed = 0x9d; break;
        case 202: seed = 0x53; break;
        case 203: seed = 0xfd; break;
        case 204: seed = 0x92; break;
        case 205: seed = 0xcc; break;
        case 206: seed = 0x19; break;
        case 207: seed = 0x45; break;
        case 208: seed = 0x74; break;
        case 209: seed = 0x6e; break;
        case 210: seed = 0x9a; break;
        case 211: seed = 0xdd; break;
        case 212: seed = 0x37; break;
        case 213: seed = 0xee; break;
        case 214: seed = 0x54; break;
        case 215: seed = 0x83; break;
        case 216: seed = 0x2a; break;
        case 217: seed = 0x96; break;
        case 218: seed = 0x32; break;
        case 219: seed = 0xca; break;
        case 220: seed = 0x47; break;
        case 221: seed = 0x3a; break;
        case 222: seed = 0xed; break;
        case 223: seed = 0xf1; break;
        case 224: seed = 0x16; break;
        case 225: seed = 0x3d; break;
        case 226: seed = 0x6f; break;
        case 227: seed = 0x5b; break;
        case 228: seed = 0x79; break;
        case 229: seed = 0x97; break;
        case 230: seed = 0x0c; break;
        case 231: seed = 0xde; break;
        case 232: seed = 0xe0; break;
        case 233: seed = 0xaa; break;
        case 234: seed = 0x8d; break;
        case 235: seed = 0xb6; break;
        case 236: seed = 0x70; break;
        case 237: seed = 0xc2; break;
        case 238: seed = 0xd0; break;
        case 239: seed = 0xfc; break;
        case 240: seed = 0x7a; break;
        case 241: seed = 0xf6; break;
        case 242: seed = 0x82; break;
        case 243: seed = 0x5f; break;
        case 244: seed = 0x22; break;
        case 245: seed = 0xb1; break;
        case 246: seed = 0xe7; break;
        case 247: seed = 0xb2; break;
        case 248: seed = 0x68; break;
        case 249: seed = 0xdb; break;
        case 250: seed = 0xf7; break;
        case 251: seed = 0xab; break;
        case 252: seed = 0x1e; break;
        case 253: seed = 0x93; break;
        case 254: seed = 0xda; break;
        default: seed = 0x9e; break;
      }
      int mixed = key ^ salt;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < array.length; i++) {
        if (i % 2 == 0) {
          array[i] = (char) (array[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ array[i]) & 0xff;
        }
        else {
          array[i] = (char) (array[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ array[i]) & 0xff;
        }
      }
      decodedStrings[index] = new String(array).intern();
    }
    return decodedStrings[index];
  }
}
