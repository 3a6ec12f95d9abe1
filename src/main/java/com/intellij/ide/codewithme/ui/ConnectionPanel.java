/*
 * Builds a Swing panel for a session. A label and a text field share the first row, and below them
 * sit two views, a separator and a row of buttons, all inside a LoadingDecorator that can overlay
 * progress. Nearly every field read and method call goes through ReflectionHelper, which resolves
 * a Field or Method from a numeric id and a long key. Each invoked method's own exception is
 * unwrapped from InvocationTargetException and rethrown unchanged. The constructor registers
 * listeners on the session whose callbacks write boolean flags on the panel and then invoke
 * further panel methods, so these flags are the shared state that decides what is enabled and
 * whether progress shows. Display text comes from decrypt, which lazily decodes entries of a table
 * built once by the static initializer.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.connection.ComponentHost;
import com.intellij.ide.connection.StateHolder;
import com.intellij.ide.remote.session.LicenseRecord;
import com.intellij.ide.remote.session.Session;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.LoadingDecorator;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StatusText;

import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Panel with a text field, two license views and action buttons, wrapped into a loading decorator.
 * Members are reached through {@link ReflectionHelper} by encoded ids.
 */
class ConnectionPanel extends AbstractPanelBase<Session> {
  @NotNull private final JButton connectButton;
  @Nullable private final JButton stopButton;
  @NotNull private final JButton okButton;
  @NotNull private final JButton cancelButton;
  @NotNull private final JBTextField urlField;
  @NotNull private final JButton browseButton;
  /**
   * Wraps the content panel. This panel adds the decorator's getComponent() result, not the
   * content panel itself, as its single child.
   */
  @NotNull private final LoadingDecorator loadingDecorator;
  /**
   * Plain boolean flags that start false. Listeners and the update methods read and write them
   * through reflective field lookups rather than by name.
   */
  private boolean         loading;
  private boolean         updatingText;
  private boolean         connected;
  private boolean         settingUrl;
  private boolean         updatingStatus;
  private boolean busy;
  private boolean ready;
  @NotNull private final StateHolder state = new StateHolder();
  /**
   * Filled once by the static initializer, and decrypt reads it by index. A slot that was never
   * filled stays null.
   */
  private static final String[] encryptedStrings;
  /**
   * Per-slot cache for decrypt. A null slot means that entry has not been decoded yet, so each
   * entry is decoded at most once and then reused.
   */
  private static final String[] decryptedStrings;

  static {
    // The array holds 16 entries and count advances once per decoded chunk across both passes. The
    // data of the two passes together must therefore contain no more than 16 chunks.
    String[] decoded = new String[16];
    int count = 0;
    String data = "";
    int dataLength = ""
      .length();
    // The first chunk's length is fixed at 24 (0x18). Every later length is read from the
    // character that follows the previous chunk, so the data alternates length characters and
    // chunk bodies.
    char chunkLength = '\u0018';
    // Starting at -1 lets the increment at the top of the loop land on 0 for the first chunk.
    // Later that increment steps past the length character.
    int position = -1;
    int xorKey = 64;
    boolean secondTable = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      // Every chunk has at least one character to decode.
      do {
        int mask;
        // Each character is XORed with xorKey combined with a mask that cycles through seven
        // values by position. At index 9, 9 % 7 = 2 picks mask 87, and with xorKey 64 the value
        // applied is 64 ^ 87 = 23.
        switch (index % 7) {
          case 0: mask = 105; break;
          case 1: mask = 103; break;
          case 2: mask = 87; break;
          case 3: mask = 13; break;
          case 4: mask = 59; break;
          case 5: mask = 49; break;
          default: mask = 61; break;
        }
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      } while (index < chars.length);
      // Interning makes equal decoded strings share one instance, which decrypt later relies on
      // for its own output as well.
      decoded[count++] = new String(chars).intern();
      position += chunkLength;
      // More data remains after this chunk, so the next length is read and the loop repeats with
      // the same data and key.
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // The loop exits only here, once the second pass has also run out of data.
      if (secondTable) {
        break;
      }
      // The second pass restarts at position -1 with chunk length 24 but uses key 123. Position 2
      // now applies 123 ^ 87 = 44 instead of 23.
      data = "";
      dataLength = ""
        .length();
      chunkLength = '\u0018';
      position = -1;
      xorKey = 123;
      secondTable = true;
    }
    // The cache starts empty and decrypt fills it one slot at a time, on first use of each index.
    encryptedStrings = decoded;
    decryptedStrings = new String[16];
  }

  ConnectionPanel(@NotNull ComponentHost componentHost, @NotNull Session session, @NotNull long key, @NotNull Disposable parent) {
    // The superclass gets its own key, made by XOR with a constant. Every key below is derived the
    // same way, so each reflective call receives a value that differs from the constructor
    // argument.
    super(session, key ^ 0x3c609f52e2f2L);
    long panelKey = key ^ 0x7eb17aeac41dL;
    long messageKey = key ^ 0x51b27ff41fb0L;
    long nameKey = key ^ 0x6fd1c5b9380bL;
    // Methods that take a split key receive it as three parts: bits 32-63 as an int, and bits
    // 16-31 and 0-15 as shorts. For 0x0000123456789ABC the parts are 0x1234, 0x5678 and 0x9ABC,
    // and the callee rebuilds the long from them.
    int nameKeyHigh = (int) (nameKey >>> 32);
    int nameKeyMiddle = (int) (nameKey << 32 >>> 48);
    int nameKeyLow = (int) (nameKey << 48 >>> 48);
    long connectKey = key ^ 0x32ec6f9e927eL;
    long stopKey = key ^ 0x2669548cf8c4L;
    long buttonKey = key ^ 0x3ad2e06c58eeL;
    int buttonKeyHigh = (int) (buttonKey >>> 32);
    int buttonKeyMiddle = (int) (buttonKey << 32 >>> 48);
    int buttonKeyLow = (int) (buttonKey << 48 >>> 48);
    long browseKey = key ^ 0x41d0fb580e4eL;
    long viewKey = key ^ 0x334c886c809cL;
    long bindKey = key ^ 0x6f963cee256eL;
    long recordKey = key ^ 0x75cf52053456L;
    long stateKey = key ^ 0x708f31f6d40L;
    int stateKeyHigh = (int) (stateKey >>> 32);
    int stateKeyMiddle = (int) (stateKey << 32 >>> 48);
    int stateKeyLow = (int) (stateKey << 48 >>> 48);
    // Captured once, before any wiring, and tested again only after all listeners are registered.
    ClientContext[] contexts = AbstractPanelBase.getContexts();
    try {
      Object[] panelArgs = ReflectionHelper.args(new GridBagLayout(), panelKey);
      // The content panel comes from a static method that is given a GridBagLayout and a derived
      // key.
      Method panelMethod = ReflectionHelper.method(-345581687410399L, key);
      JBPanel content;
      try {
        content = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping InvocationTargetException lets the caller see the exception the invoked code
        // threw instead of the reflection wrapper. The same pattern follows every invoke in this
        // file.
        throw e.getTargetException();
      }

      // Set the current content layout and place the content wrapped into layered pane with decorator that allows to show progress.
      setLayout(new GridLayout(1, 1));
      // 300 is the decorator's delay in milliseconds before the progress overlay appears. parent
      // is the disposable the decorator is tied to.
      loadingDecorator = new LoadingDecorator(content, parent, 300);
      // The decorator is read back through a reflective field lookup, so the assignment just above
      // has to come first.
      LoadingDecorator decorator = (LoadingDecorator) ReflectionHelper.field(-99163211968346818L, key).get(this);
      // Each text resolved this way passes a derived message key, a decrypt result and an empty
      // argument array to the same static method. The method's return value becomes the display
      // text.
      Object[] loadingTextArgs = ReflectionHelper.args(messageKey, decrypt(168556020 + 12459, 168556020 + 25442, (int) key),
                                                       new Object[0]);
      Method loadingTextMethod = ReflectionHelper.method(-286833764514104650L, key);
      String loadingText;
      try {
        loadingText = (String) loadingTextMethod.invoke(null, loadingTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      decorator.setLoadingText(loadingText);
      // Only the decorator's component is added, and it contains the content panel. With
      // GridLayout(1, 1) that single component fills the whole panel.
      add(((LoadingDecorator) ReflectionHelper.field(-99163211968346818L, key).get(this)).getComponent());

      GroupLayout layout = new GroupLayout(content);
      // This replaces the GridBagLayout the panel was built with. Both sequential groups are
      // registered before they are filled; they are live references, so components added to them
      // later still take effect.
      content.setLayout(layout);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      Object[] labelArgs = ReflectionHelper.args(messageKey, decrypt(168556020 + 12458, -168556020 - 29675, (int) key),
                                                 new Object[0]);
      Method labelMethod = ReflectionHelper.method(-286833764514104650L, key);
      String labelText;
      try {
        labelText = (String) labelMethod.invoke(null, labelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel url = new JLabel(labelText);
      // 30 columns sets the field's preferred width.
      urlField = new JBTextField(30);
      // Passes the text field, looked up by id, and the three parts of the name key to a static
      // method whose result is ignored.
      Object[] nameArgs = ReflectionHelper.args(ReflectionHelper.field(-99094369673663422L, key).get(this), nameKeyHigh,
                                                (short) nameKeyMiddle, (short) nameKeyLow);
      Method nameMethod = ReflectionHelper.method(-1635157050575648L, key);
      try {
        nameMethod.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The empty text is drawn inside the field while it has no content.
      StatusText emptyText = ((JBTextField) ReflectionHelper.field(-99094369673663422L, key).get(this)).getEmptyText();
      Object[] emptyTextArgs = ReflectionHelper.args(messageKey, decrypt(168556020 + 12457, 168556020 + 14694, (int) key),
                                                     new Object[0]);
      Method emptyTextMethod = ReflectionHelper.method(-286833764514104650L, key);
      String emptyTextValue;
      try {
        emptyTextValue = (String) emptyTextMethod.invoke(null, emptyTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      emptyText.setText(emptyTextValue);
      // Linking the label to the field lets the label's mnemonic move focus to the field.
      url.setLabelFor((JBTextField) ReflectionHelper.field(-99094369673663422L, key).get(this));

      Object[] serverTextArgs = ReflectionHelper.args(messageKey, decrypt(168556020 + 12456, 168556020 + 3906, (int) key),
                                                      new Object[0]);
      Method serverTextMethod = ReflectionHelper.method(-286833764514104650L, key);
      // Kept as Object because it is only handed on as an argument to the button factory below.
      Object serverText;
      try {
        serverText = serverTextMethod.invoke(null, serverTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sessionArgs = ReflectionHelper.args(session);
      Method sessionMethod = ReflectionHelper.method(-7055213295534128L, key);
      try {
        sessionMethod.invoke(null, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The created button runs session.connect() through the Runnable. It is built by a method
      // invoked on this panel rather than statically.
      Object[] connectArgs = ReflectionHelper.args(connectKey, serverText, (Runnable) () -> session.connect());
      Method connectMethod = ReflectionHelper.method(-115383602416681388L, key);
      JButton createdConnect;
      try {
        createdConnect = (JButton) connectMethod.invoke(this, connectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      connectButton = createdConnect;
      ((JButton) ReflectionHelper.field(-99616156608937816L, key).get(this)).setEnabled(false);

      // Built by an instance method from a single derived key. The field that stores the result is
      // declared @Nullable.
      Object[] stopArgs = ReflectionHelper.args(stopKey);
      Method stopMethod = ReflectionHelper.method(-28317936967305099L, key);
      JButton createdStop;
      try {
        createdStop = (JButton) stopMethod.invoke(this, stopArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      stopButton = createdStop;

      Object[] okTextArgs = ReflectionHelper.args(messageKey, decrypt(168556020 + 12455, 168556020 + 9736, (int) key),
                                                  new Object[0]);
      Method okTextMethod = ReflectionHelper.method(-286833764514104650L, key);
      Object okText;
      try {
        okText = okTextMethod.invoke(null, okTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // OK and Cancel are built by the same instance method with the same split button key; they
      // differ only in their text.
      Object[] okArgs = ReflectionHelper.args(okText, buttonKeyHigh, (short) buttonKeyMiddle, (short) buttonKeyLow);
      Method okMethod = ReflectionHelper.method(-117205498018472152L, key);
      JButton createdOk;
      try {
        createdOk = (JButton) okMethod.invoke(this, okArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      okButton = createdOk;

      Object[] cancelTextArgs = ReflectionHelper.args(messageKey, decrypt(168556020 + 12454, -168556020 - 30054, (int) key),
                                                      new Object[0]);
      Method cancelTextMethod = ReflectionHelper.method(-286833764514104650L, key);
      Object cancelText;
      try {
        cancelText = cancelTextMethod.invoke(null, cancelTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] cancelArgs = ReflectionHelper.args(cancelText, buttonKeyHigh, (short) buttonKeyMiddle, (short) buttonKeyLow);
      Method cancelMethod = ReflectionHelper.method(-117205498018472152L, key);
      JButton createdCancel;
      try {
        createdCancel = (JButton) cancelMethod.invoke(this, cancelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      cancelButton = createdCancel;
      ((JButton) ReflectionHelper.field(-99501487706224234L, key).get(this)).setEnabled(false);

      Object[] browseArgs = ReflectionHelper.args(browseKey);
      Method browseMethod = ReflectionHelper.method(-99455954363739588L, key);
      JButton createdBrowse;
      try {
        // Unlike the other buttons, this one comes from a static method.
        createdBrowse = (JButton) browseMethod.invoke(null, browseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      browseButton = createdBrowse;

      // Both views come from the same static method with the same key and an empty component
      // array. They are placed at different rows of the layout.
      Object[] licenseInfoArgs = ReflectionHelper.args(viewKey,
                                                       new JComponent[]{});
      Method licenseInfoMethod = ReflectionHelper.method(-13558555772648927L, key);
      JComponent licenseInfo;
      try {
        licenseInfo = (JComponent) licenseInfoMethod.invoke(null, licenseInfoArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
      // The separator takes its colour from the current theme rather than a fixed value.
      separator.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseServer.getSeparatorColor());
      Object[] buttonsArgs = ReflectionHelper.args(viewKey,
                                                   new JComponent[]{});
      Method buttonsMethod = ReflectionHelper.method(-13558555772648927L, key);
      JComponent buttons;
      try {
        buttons = (JComponent) buttonsMethod.invoke(null, buttonsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Horizontally, the label sits left of one leading-aligned column holding the field, both
      // views and the separator, with a scaled 4-pixel gap between them.
      horizontalGroup.addComponent(url).addGap(JBUI.scale(4))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent((JBTextField) ReflectionHelper.field(-99094369673663422L, key).get(this))
                    .addComponent(licenseInfo).addComponent(separator).addComponent(buttons));
      // Vertically, the label and field share a baseline-aligned first row, and the other three
      // follow top to bottom with scaled 8-pixel gaps. Each component's height is capped at its
      // preferred size.
      verticalGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                               .addComponent(url, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                               .addComponent((JBTextField) ReflectionHelper.field(-99094369673663422L, key).get(this),
                                             GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addGap(JBUI.scale(8))
        .addComponent(licenseInfo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(JBUI.scale(8))
        .addComponent(separator, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(JBUI.scale(8))
        .addComponent(buttons, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
      // Linked sizes give the three components one width, the largest of their preferred widths,
      // so the separator spans as wide as the widest view.
      layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{licenseInfo, separator, buttons});

      // Invoked on this panel with the text field and a derived key. This call runs before the
      // document listener below is attached.
      Object[] bindArgs = ReflectionHelper.args(ReflectionHelper.field(-99094369673663422L, key).get(this), bindKey);
      Method bindMethod = ReflectionHelper.method(-114849134789477949L, key);
      try {
        bindMethod.invoke(this, bindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Update button states when the field value is modified.
      ((JBTextField) ReflectionHelper.field(-99094369673663422L, key).get(this)).getDocument()
        .addDocumentListener(new DocumentChangeListener(this));

      // Delegate UI callbacks to the model.
      ((JButton) ReflectionHelper.field(-99898495301501194L, key).get(this)).addActionListener(event -> {
        try {
          // Each listener builds its key from a constant instead of the constructor's key. This
          // one calls a method on the session with a single derived key.
          long listenerKey = 138100246847730L;
          Object[] listenerArgs = ReflectionHelper.args(listenerKey ^ 0x5541dc3b7332L);
          Method listenerMethod = ReflectionHelper.method(2526280316243812437L, listenerKey);
          try {
            listenerMethod.invoke(session, listenerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          // Any failure, checked or not, leaves the listener through rethrow without wrapping.
          throw rethrow(thrown);
        }
      });
      ((JButton) ReflectionHelper.field(-99501487706224234L, key).get(this)).addActionListener(event -> {
        try {
          long listenerKey = 41732219943366L;
          long argumentKey = listenerKey ^ 0x5bf09a11d749L;
          // The argument key is sent in three parts, an int and two shorts, like the split keys
          // elsewhere in this class.
          Object[] listenerArgs = ReflectionHelper.args((int) (argumentKey >>> 32),
                                                        (short) (int) (argumentKey << 32 >>> 48),
                                                        (short) (int) (argumentKey << 48 >>> 48));
          Method listenerMethod = ReflectionHelper.method(4195292031248888603L, listenerKey);
          try {
            listenerMethod.invoke(this, listenerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });

      // The first argument is a static field value read by id. The consumer below and a derived
      // key complete the registration on the session.
      Object[] recordArgs = ReflectionHelper.args(ReflectionHelper.field(-67031452452003050L, key).get(null),
                                                  (Consumer<LicenseRecord>) record -> {
        try {
          long listenerKey = 30315687046813L;
          long urlKey = listenerKey ^ 0x278f3628d60aL;
          long updateKey = listenerKey ^ 0x5af85b5e1c34L;
          long loadingKey = listenerKey ^ 0x332b89edc6d2L;
          long textKey = listenerKey ^ 0x1c89875cafa8L;
          int textKeyHigh = (int) (textKey >>> 32);
          int textKeyMiddle = (int) (textKey << 32 >>> 48);
          int textKeyLow = (int) (textKey << 48 >>> 48);
          ClientContext[] listenerContexts = AbstractPanelBase.getContexts();
          // Starts as the empty string, so a null record, or a record that yields null, still
          // produces a text to pass on.
          String urlText = "";
          // When contexts are present, the listener returns before doing anything.
          if (listenerContexts != null) {
            return;
          }
          if (record != null) {
            // Reads a string from the record through a method invoked on it. Only a non-null
            // result replaces the empty default.
            Object[] urlArgs = ReflectionHelper.args(urlKey);
            Method urlMethod = ReflectionHelper.method(-1374666057504594724L, listenerKey);
            Object recordValue;
            try {
              recordValue = urlMethod.invoke(record, urlArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String recordText = (String) recordValue;
            if (listenerContexts != null) {
              return;
            }
            if (recordText != null) {
              urlText = recordText;
            }
          }
          // The boolean returned by the holder's update call is stored in a panel flag before the
          // next two calls run, so both of them see the new value.
          Object holder = ReflectionHelper.field(-1340167803936414844L, listenerKey).get(this);
          Object[] updateArgs = ReflectionHelper.args(updateKey, urlText);
          Method updateMethod = ReflectionHelper.method(-1341720851339256284L, listenerKey);
          boolean changed;
          try {
            changed = (Boolean) updateMethod.invoke(holder, updateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          ReflectionHelper.field(-1340224695697198518L, listenerKey).setBoolean(this, changed);
          // Next, a panel method taking one derived key runs, followed by a method that receives
          // the split text key and the resolved text.
          Object[] loadingArgs = ReflectionHelper.args(loadingKey);
          Method loadingMethod = ReflectionHelper.method(-1340252133234966424L, listenerKey);
          try {
            loadingMethod.invoke(this, loadingArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The text goes out with the split key, in the int, String, short, short order the
          // callee declares.
          Object[] textArgs = ReflectionHelper.args(textKeyHigh, urlText, (short) textKeyMiddle, (short) textKeyLow);
          Method textMethod = ReflectionHelper.method(-1341696463042250755L, listenerKey);
          try {
            textMethod.invoke(this, textArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }, recordKey);
      Method recordMethod = ReflectionHelper.method(-67712806990656015L, key);
      try {
        recordMethod.invoke(session, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Registered with two static field values, the split state key and a consumer of a Pair
      // whose two elements are cast to LicenseRecord.
      Object[] stateArgs = ReflectionHelper.args(ReflectionHelper.field(-65319957486018850L, key).get(null), stateKeyHigh,
                                                 (short) stateKeyMiddle,
                                                 ReflectionHelper.field(-67031452452003050L, key).get(null), (short) stateKeyLow,
                                                 (Consumer<Pair>) pair -> {
        try {
          long listenerKey = 18277787549992L;
          long flagKey = listenerKey ^ 0x825e373a506L;
          long updateKey = listenerKey ^ 0x68a5b5ca5a00L;
          ClientContext[] listenerContexts = AbstractPanelBase.getContexts();
          LicenseRecord first = (LicenseRecord) pair.first;
          LicenseRecord second = (LicenseRecord) pair.second;
          boolean firstFlag;
          // Without contexts, a null element gives false without any call. Otherwise the flag
          // comes from a method invoked on the element.
          if (listenerContexts == null && first == null) {
            firstFlag = false;
          } else {
            Object[] flagArgs = ReflectionHelper.args(flagKey);
            Method flagMethod = ReflectionHelper.method(-4369929537576208606L, listenerKey);
            try {
              firstFlag = (Boolean) flagMethod.invoke(first, flagArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // Both flags are written before the refresh call below, so that call sees the state of
          // the whole pair at once.
          ReflectionHelper.field(-4407626604931148127L, listenerKey).setBoolean(this, firstFlag);
          boolean secondFlag;
          if (listenerContexts == null && second == null) {
            secondFlag = false;
          } else {
            Object[] flagArgs = ReflectionHelper.args(flagKey);
            Method flagMethod = ReflectionHelper.method(-4369929537576208606L, listenerKey);
            try {
              secondFlag = (Boolean) flagMethod.invoke(second, flagArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          ReflectionHelper.field(-4407575146048286575L, listenerKey).setBoolean(this, secondFlag);
          Object[] updateArgs = ReflectionHelper.args(updateKey);
          Method updateMethod = ReflectionHelper.method(-4407726267678740259L, listenerKey);
          try {
            updateMethod.invoke(this, updateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method stateMethod = ReflectionHelper.method(-1093346680145605L, key);
      try {
        stateMethod.invoke(session, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key >= 0L && contexts != null) {
        ClientContext.reset(new String[5]);
      }
    } catch (Throwable thrown) {
      // If any step throws, the exception leaves the constructor unchanged and no panel is
      // created.
      throw rethrow(thrown);
    }
  }

  private void stopConnection(int keyHigh, short keyMiddle, short keyLow) {
    try {
      // Short parts are sign-extended when widened to long; shifting left by 48 drops those
      // extension bits before the unsigned shift moves them into place. For 0x1234, 0x5678 and
      // (short) 0x9ABC, the low part widens to 0xFFFFFFFFFFFF9ABC, shifts back to 0x9ABC, and the
      // result is 0x0000123456789ABC.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long updateKey = key ^ 0x63e04f675a7L;
      long disconnectKey = key ^ 0x36efcbb627a1L;
      // The flag is set before the refresh so the refresh already sees it. The completion callback
      // clears it again.
      ReflectionHelper.field(-1336829753800127649L, key).setBoolean(this, true);
      Object[] updateArgs = ReflectionHelper.args(updateKey);
      Method updateMethod = ReflectionHelper.method(-1336457707571011718L, key);
      try {
        updateMethod.invoke(this, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Session session = (Session) ReflectionHelper.field(-1434727021515880109L, key).get(this);
      Object[] disconnectArgs = ReflectionHelper.args(disconnectKey);
      Method disconnectMethod = ReflectionHelper.method(-1336772238073293722L, key);
      Object future;
      try {
        future = disconnectMethod.invoke(session, disconnectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Reset the flag and refresh the view once the operation completes.
      Object[] completionArgs = ReflectionHelper.args((BiConsumer<Void, Throwable>) (result, error) -> {
        try {
          long listenerKey = 117643965123008L;
          long resetKey = listenerKey ^ 0x12c50a02d2e8L;
          ReflectionHelper.field(5349630467138563088L, listenerKey).setBoolean(this, false);
          Object[] resetArgs = ReflectionHelper.args(resetKey);
          Method resetMethod = ReflectionHelper.method(5349403554263152693L, listenerKey);
          try {
            resetMethod.invoke(this, resetArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method completionMethod = ReflectionHelper.method(-1331551596162309558L, key);
      try {
        completionMethod.invoke(future, completionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void updateLoading(long key) {
    try {
      long stateKey = key ^ 0x5083f6eeb367L;
      ClientContext[] contexts = AbstractPanelBase.getContexts();
      // This flag alone decides when it is true. Otherwise, when there are no contexts, either of
      // two further flags also counts as loading.
      boolean isLoading = ReflectionHelper.field(-7434143013559939935L, key).getBoolean(this);
      if (contexts == null && !isLoading) {
        isLoading = ReflectionHelper.field(-7433950515878573423L, key).getBoolean(this)
                    || ReflectionHelper.field(-7433852721819255048L, key).getBoolean(this);
      }
      // Holds the last state applied, so the decorator is told to start or stop only when the
      // newly computed state differs.
      boolean current = ReflectionHelper.field(-7433719939252675488L, key).getBoolean(this);
      if (key >= 0L && contexts == null) {
        // Nothing changed, so returning here avoids restarting or stopping progress that is
        // already in that state.
        if (current == isLoading) {
          return;
        }
        ReflectionHelper.field(-7433719939252675488L, key).setBoolean(this, isLoading);
        if (key <= 0L) {
          ((LoadingDecorator) (Object) this).stopLoading();
          return;
        }
        // After the new state is stored, a panel method with a derived key runs before the
        // decorator itself is updated.
        Object[] args = ReflectionHelper.args(stateKey);
        Method method = ReflectionHelper.method(-7434576151570188835L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        current = isLoading;
      }
      // Without contexts, a true state starts progress and returns, while a false state falls
      // through to stopLoading.
      if (current) {
        ((LoadingDecorator) ReflectionHelper.field(-7435174736584875151L, key).get(this)).startLoading(false);
        if (contexts == null) {
          return;
        }
      }
      ((LoadingDecorator) ReflectionHelper.field(-7435174736584875151L, key).get(this)).stopLoading();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void updateButtons(long key) {
    try {
      ClientContext[] contexts = AbstractPanelBase.getContexts();
      JButton connect = (JButton) ReflectionHelper.field(3149713013275137408L, key).get(this);
      // In the usual path (key not negative, no contexts), the button is enabled only when this
      // flag is true and the flag read below is false. True and false enables it; true and true
      // disables it.
      boolean connectEnabled = ReflectionHelper.field(3149321908310176920L, key).getBoolean(this);
      if (key < 0L) {
        if (contexts == null) {
          connectEnabled = !connectEnabled;
        }
      } else if (contexts == null && connectEnabled) {
        connectEnabled = !ReflectionHelper.field(3148385138358202119L, key).getBoolean(this);
      }
      connect.setEnabled(connectEnabled);

      JButton cancel = (JButton) ReflectionHelper.field(3149430348214627294L, key).get(this);
      // Without contexts this inverts the second flag, so while that flag is set this button is
      // disabled.
      boolean cancelEnabled = ReflectionHelper.field(3148385138358202119L, key).getBoolean(this);
      if (contexts == null) {
        cancelEnabled = !cancelEnabled;
      }
      cancel.setEnabled(cancelEnabled);

      JBTextField field;
      if (key <= 0L) {
        field = (JBTextField) (Object) this;
      } else {
        // This button is updated only when its lookup returns non-null. Like the others, it is
        // enabled exactly when the second flag is false.
        if (contexts == null && (JButton) ReflectionHelper.field(3149962495543131056L, key).get(this) != null) {
          JButton optional = (JButton) ReflectionHelper.field(3149962495543131056L, key).get(this);
          optional.setEnabled(!ReflectionHelper.field(3148385138358202119L, key).getBoolean(this));
        }
        field = (JBTextField) ReflectionHelper.field(3150235899821029738L, key).get(this);
      }
      // The text field follows the same rule. In the usual path, while the second flag is set, the
      // field and every button handled here end up disabled together.
      boolean fieldEnabled = ReflectionHelper.field(3148385138358202119L, key).getBoolean(this);
      if (contexts == null) {
        fieldEnabled = !fieldEnabled;
      }
      field.setEnabled(fieldEnabled);

      JButton ok = (JButton) ReflectionHelper.field(3149827046012230846L, key).get(this);
      // Reads the same flags and applies the same rule as the first button, so in one run both
      // buttons get the same state.
      boolean okEnabled = ReflectionHelper.field(3149321908310176920L, key).getBoolean(this);
      if (key < 0L) {
        if (contexts == null) {
          okEnabled = !okEnabled;
        }
      } else if (contexts == null && okEnabled) {
        okEnabled = !ReflectionHelper.field(3148385138358202119L, key).getBoolean(this);
      }
      ok.setEnabled(okEnabled);

      JButton stop = (JButton) ReflectionHelper.field(3149523593092625756L, key).get(this);
      boolean stopEnabled = ReflectionHelper.field(3148385138358202119L, key).getBoolean(this);
      if (contexts == null) {
        stopEnabled = !stopEnabled;
      }
      // Every run also makes this button visible, whatever its enabled state.
      stop.setEnabled(stopEnabled);
      ((JButton) ReflectionHelper.field(3149523593092625756L, key).get(this)).setVisible(true);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void setStatus(@NotNull String status, long key) {
    try {
      long statusKey = key ^ 0x4631cca5ac6aL;
      ClientContext[] contexts = AbstractPanelBase.getContexts();
      // This flag guards against reentry. It is set for the duration of the update and cleared in
      // finally, so a nested call made while it is set returns early and an exception cannot leave
      // it set.
      boolean skip = ReflectionHelper.field(2132435446303172282L, key).getBoolean(this);
      if (contexts == null) {
        if (skip) return;
        if (key < 0L) return;
        // Without contexts, a negative key or a second flag also suppresses the update.
        skip = ReflectionHelper.field(2131934349506433250L, key).getBoolean(this);
      }
      if (skip) return;
      ReflectionHelper.field(2132435446303172282L, key).setBoolean(this, true);
      try {
        Session session = (Session) ReflectionHelper.field(2086443319577459121L, key).get(this);
        // The kind comes from a static field and the value from a static conversion of status.
        // Both are passed with a derived key to a method on the session.
        Object kind = ReflectionHelper.field(2025431437239648284L, key).get(null);
        Object[] valueArgs = ReflectionHelper.args(status);
        Method valueMethod = ReflectionHelper.method(2026383791708404147L, key);
        Object value;
        try {
          value = valueMethod.invoke(null, valueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] updateArgs = ReflectionHelper.args(statusKey, kind, value);
        Method updateMethod = ReflectionHelper.method(2018998594038670028L, key);
        try {
          updateMethod.invoke(session, updateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        ReflectionHelper.field(2132435446303172282L, key).setBoolean(this, false);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void setUrlText(@NotNull int keyHigh, @NotNull String url, short keyMiddle, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      ClientContext[] contexts = AbstractPanelBase.getContexts();
      // Uses the same reentry guard as setStatus. Without contexts, a positive middle key part or
      // a second flag also returns early.
      boolean skip = ReflectionHelper.field(4813791254609629114L, key).getBoolean(this);
      if (contexts == null) {
        if (skip) return;
        if (keyMiddle > 0) return;
        skip = ReflectionHelper.field(4814292920455756258L, key).getBoolean(this);
      }
      if (skip) return;
      // setText fires document events, so the guard stays up while the field changes. Any call
      // back into this method during that time returns early.
      ReflectionHelper.field(4813791254609629114L, key).setBoolean(this, true);
      try {
        ((JBTextField) ReflectionHelper.field(4813729518738116624L, key).get(this)).setText(url);
      } finally {
        ReflectionHelper.field(4813791254609629114L, key).setBoolean(this, false);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The panel takes no action on this superclass callback.
   */
  @Override
  void onStateChanged(int keyHigh, short keyMiddle, short keyLow) {}

  /**
   * Rebuilds the split key, reads the session from a field, and invokes a method on it with a
   * derived key.
   */
  void requestSession(int keyHigh, short keyMiddle, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long requestKey = key ^ 0xd066ce77590L;
      Session session = (Session) ReflectionHelper.field(5830676295646311855L, key).get(this);
      Object[] args = ReflectionHelper.args(requestKey);
      Method method = ReflectionHelper.method(5876415501487078884L, key);
      try {
        method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static String decrypt(int id, int salt, int key) {
    // The slot index mixes id and key with a constant and keeps the low 16 bits. The result must
    // fall within 0-15, because both tables have 16 entries.
    int index = (id ^ key ^ 0xffffdbf8) & 0xffff;
    // A slot is decoded on first use and served from the cache after that.
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int shift;
      // The low byte of the first stored character selects a shift value from a fixed 256-entry
      // table.
      switch (chars[0] & 0xff) {
        case 0: shift = 101; break;
        case 1: shift = 16; break;
        case 2: shift = 35; break;
        case 3: shift = 51; break;
        case 4: shift = 115; break;
        case 5: shift = 39; break;
        case 6: shift = 193; break;
        case 7: shift = 139; break;
        case 8: shift = 123; break;
        case 9: shift = 66; break;
        case 10: shift = 233; break;
        case 11: shift = 48; break;
        case 12: shift = 83; break;
        case 13: shift = 14; break;
        case 14: shift = 157; break;
        case 15: shift = 15; break;
        case 16: shift = 92; break;
        case 17: shift = 245; break;
        case 18: shift = 126; break;
        case 19: shift = 201; break;
        case 20: shift = 150; break;
        case 21: shift = 228; break;
        case 22: shift = 207; break;
        case 23: shift = 147; break;
        case 24: shift = 23; break;
        case 25: shift = 22; break;
        case 26: shift = 109; break;
        case 27: shift = 33; break;
        case 28: shift = 102; break;
        case 29: shift = 3; break;
        case 30: shift = 127; break;
        case 31: shift = 31; break;
        case 32: shift = 144; break;
        case 33: shift = 167; break;
        case 34: shift = 212; break;
        case 35: shift = 5; break;
        case 36: shift = 206; break;
        case 37: shift = 224; break;
        case 38: shift = 63; break;
        case 39: shift = 185; break;
        case 40: shift = 173; break;
        case 41: shift = 26; break;
        case 42: shift = 226; break;
        case 43: shift = 76; break;
        case 44: shift = 151; break;
        case 45: shift = 105; break;
        case 46: shift = 190; break;
        case 47: shift = 156; break;
        case 48: shift = 118; break;
        case 49: shift = 21; break;
        case 50: shift = 242; break;
        case 51: shift = 24; break;
        case 52: shift = 232; break;
        case 53: shift = 72; break;
        case 54: shift = 215; break;
        case 55: shift = 119; break;
        case 56: shift = 251; break;
        case 57: shift = 74; break;
        case 58: shift = 191; break;
        case 59: shift = 152; break;
        case 60: shift = 19; break;
        case 61: shift = 37; break;
        case 62: shift = 116; break;
        case 63: shift = 65; break;
        case 64: shift = 177; break;
        case 65: shift = 220; break;
        case 66: shift = 174; break;
        case 67: shift = 203; break;
        case 68: shift = 117; break;
        case 69: shift = 238; break;
        case 70: shift = 252; break;
        case 71: shift = 61; break;
        case 72: shift = 143; break;
        case 73: shift = 18; break;
        case 74: shift = 55; break;
        case 75: shift = 90; break;
        case 76: shift = 29; break;
        case 77: shift = 60; break;
        case 78: shift = 67; break;
        case 79: shift = 141; break;
        case 80: shift = 246; break;
        case 81: shift = 96; break;
        case 82: shift = 46; break;
        case 83: shift = 149; break;
        case 84: shift = 202; break;
        case 85: shift = 88; break;
        case 86: shift = 235; break;
        case 87: shift = 211; break;
        case 88: shift = 113; break;
        case 89: shift = 75; break;
        case 90: shift = 50; break;
        case 91: shift = 247; break;
        case 92: shift = 219; break;
        case 93: shift = 253; break;
        case 94: shift = 70; break;
        case 95: shift = 169; break;
        case 96: shift = 240; break;
        case 97: shift = 133; break;
        case 98: shift = 125; break;
        case 99: shift = 86; break;
        case 100: shift = 17; break;
        case 101: shift = 153; break;
        case 102: shift = 140; break;
        case 103: shift = 198; break;
        case 104: shift = 94; break;
        case 105: shift = 129; break;
        case 106: shift = 52; break;
        case 107: shift = 93; break;
        case 108: shift = 166; break;
        case 109: shift = 1; break;
        case 110: shift = 111; break;
        case 111: shift = 122; break;
        case 112: shift = 36; break;
        case 113: shift = 27; break;
        case 114: shift = 73; break;
        case 115: shift = 121; break;
        case 116: shift = 78; break;
        case 117: shift = 217; break;
        case 118: shift = 179; break;
        case 119: shift = 243; break;
        case 120: shift = 137; break;
        case 121: shift = 98; break;
        case 122: shift = 40; break;
        case 123: shift = 108; break;
        case 124: shift = 2; break;
        case 125: shift = 255; break;
        case 126: shift = 104; break;
        case 127: shift = 13; break;
        case 128: shift = 218; break;
        case 129: shift = 97; break;
        case 130: shift = 160; break;
        case 131: shift = 84; break;
        case 132: shift = 164; break;
        case 133: shift = 244; break;
        case 134: shift = 183; break;
        case 135: shift = 45; break;
        case 136: shift = 154; break;
        case 137: shift = 68; break;
        case 138: shift = 231; break;
        case 139: shift = 89; break;
        case 140: shift = 120; break;
        case 141: shift = 131; break;
        case 142: shift = 196; break;
        case 143: shift = 56; break;
        case 144: shift = 236; break;
        case 145: shift = 161; break;
        case 146: shift = 30; break;
        case 147: shift = 172; break;
        case 148: shift = 241; break;
        case 149: shift = 32; break;
        case 150: shift = 195; break;
        case 151: shift = 168; break;
        case 152: shift = 128; break;
        case 153: shift = 130; break;
        case 154: shift = 184; break;
        case 155: shift = 222; break;
        case 156: shift = 57; break;
        case 157: shift = 155; break;
        case 158: shift = 134; break;
        case 159: shift = 194; break;
        case 160: shift = 182; break;
        case 161: shift = 180; break;
        case 162: shift = 81; break;
        case 163: shift = 189; break;
        case 164: shift = 28; break;
        case 165: shift = 54; break;
        case 166: shift = 146; break;
        case 167: shift = 230; break;
        case 168: shift = 249; break;
        case 169: shift = 79; break;
        case 170: shift = 41; break;
        case 171: shift = 135; break;
        case 172: shift = 136; break;
        case 173: shift = 227; break;
        case 174: shift = 199; break;
        case 175: shift = 162; break;
        case 176: shift = 49; break;
        case 177: shift = 44; break;
        case 178: shift = 53; break;
        case 179: shift = 208; break;
        case 180: shift = 148; break;
        case 181: shift = 229; break;
        case 182: shift = 225; break;
        case 183: shift = 248; break;
        case 184: shift = 250; break;
        case 185: shift = 200; break;
        case 186: shift = 114; break;
        case 187: shift = 91; break;
        case 188: shift = 181; break;
        case 189: shift = 25; break;
        case 190: shift = 80; break;
        case 191: shift = 106; break;
        case 192: shift = 158; break;
        case 193: shift = 205; break;
        case 194: shift = 62; break;
        case 195: shift = 69; break;
        case 196: shift = 11; break;
        case 197: shift = 209; break;
        case 198: shift = 42; break;
        case 199: shift = 204; break;
        case 200: shift = 237; break;
        case 201: shift = 99; break;
        case 202: shift = 192; break;
        case 203: shift = 159; break;
        case 204: shift = 110; break;
        case 205: shift = 87; break;
        case 206: shift = 234; break;
        case 207: shift = 112; break;
        case 208: shift = 171; break;
        case 209: shift = 43; break;
        case 210: shift = 176; break;
        case 211: shift = 187; break;
        case 212: shift = 95; break;
        case 213: shift = 100; break;
        case 214: shift = 221; break;
        case 215: shift = 107; break;
        case 216: shift = 85; break;
        case 217: shift = 124; break;
        case 218: shift = 239; break;
        case 219: shift = 163; break;
        case 220: shift = 7; break;
        case 221: shift = 213; break;
        case 222: shift = 0; break;
        case 223: shift = 138; break;
        case 224: shift = 188; break;
        case 225: shift = 103; break;
        case 226: shift = 9; break;
        case 227: shift = 216; break;
        case 228: shift = 59; break;
        case 229: shift = 12; break;
        case 230: shift = 175; break;
        case 231: shift = 132; break;
        case 232: shift = 197; break;
        case 233: shift = 20; break;
        case 234: shift = 186; break;
        case 235: shift = 145; break;
        case 236: shift = 165; break;
        case 237: shift = 82; break;
        case 238: shift = 210; break;
        case 239: shift = 64; break;
        case 240: shift = 38; break;
        case 241: shift = 71; break;
        case 242: shift = 254; break;
        case 243: shift = 4; break;
        case 244: shift = 34; break;
        case 245: shift = 223; break;
        case 246: shift = 142; break;
        case 247: shift = 8; break;
        case 248: shift = 6; break;
        case 249: shift = 77; break;
        case 250: shift = 47; break;
        case 251: shift = 170; break;
        case 252: shift = 58; break;
        case 253: shift = 178; break;
        case 254: shift = 10; break;
        default: shift = 214; break;
      }
      // The even-position key is the low byte of salt ^ key minus the shift, wrapped into 0-255.
      // For a low byte of 10 and a shift of 20, 10 - 20 = -10 becomes 246.
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd-position key uses the second byte, bits 8-15, in the same way.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys.
      for (int position = 0; position < chars.length; position++) {
        char c = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (c ^ evenKey);
          // After each character, its key is rotated right by 3 within 8 bits and XORed with the
          // decoded character. Each output therefore depends on all earlier characters of the same
          // parity; for example, a key of 0x01 rotates to 0x20.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interned and cached, so later calls with the same slot return this same instance.
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  /**
   * Relies on generic erasure: T is inferred as an unchecked type at the call site, so any
   * Throwable, checked ones included, is thrown as is without a throws clause. The method never
   * returns; callers write throw rethrow(...) so the compiler knows the path ends there.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
