/*
 * Builds an IDE-modal connection dialog whose center is a Context panel tied to a SessionState.
 * Its OK button label follows the session state, its cancel button is hidden, and its south row
 * holds a proxy-settings link and a gray status label. Nearly every field access and call goes
 * through ReflectionHelper, which resolves a Field or Method from a numeric id and a long mask;
 * derived keys are the mask XORed with constants, often split into int/short/short parts before
 * being passed on. Most branches depend on values returned by FlowGuard. Strings come from a
 * packed table that is unpacked once at class load and decoded per slot on first use, and checked
 * exceptions are rethrown unchecked through sneakyThrow.
 */
package com.intellij.ide.connection;

import com.intellij.ide.connection.AssetContext;
import com.intellij.ide.statistics.events.StatisticsEventLogger;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.ActionLink;
import com.intellij.util.net.HttpConfigurable;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.awt.AWTEvent;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as the ConnectionView for a session: callers push state through updateState and
 * setStatusText, show the window with showDialog, and the OK path reports its outcome back to the
 * session state in a finally block.
 */
final class ConnectionDialog extends DialogWrapper implements ConnectionView {

  /**
   * The only Context-typed field; it is registered with the dialog's disposable, so disposing the
   * dialog also disposes this panel.
   */
  private final Context centerPanel;
  /**
   * The only SessionState-typed field; doOKAction reads a SessionState through the helper and
   * always reports the OK outcome to it in its finally block.
   */
  private final SessionState controller;
  private final JLabel statusLabel;
  private boolean connecting;
  private boolean confirmed;
  /**
   * Filled once by the static initializer with eight packed entries; decode reads an entry by slot
   * and never writes to this table.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache parallel to encodedStrings: a slot stays null until decode first fills it, and
   * later calls return the cached interned string.
   */
  private static final String[] decodedStrings;

  // Unpacks the string table; each entry is decoded lazily by decode(int, int, int).
  static {
    // Both tables hold eight entries, so the two blocks together may unpack at most eight chunks
    // before strings[count++] runs past the array.
    String[] strings = new String[8];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    int chunkLength = '\f';
    // Starts at -1 because the loop increments before each substring, so the first chunk begins at
    // index 0; later increments skip the length character that precedes each chunk.
    int offset = -1;
    // The XOR key for the first block; the second block switches to its own key, chunk length and
    // source before the loop restarts.
    int xorKey = 48;
    boolean secondBlock = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      do {
        int salt;
        // The per-character salt cycles through seven fixed values by position, and each character
        // is XORed with the block key combined with that salt.
        switch (position % 7) {
          case 0:
            salt = 69;
            break;
          case 1:
            salt = 73;
            break;
          case 2:
            salt = 19;
            break;
          case 3:
            salt = 122;
            break;
          case 4:
            salt = 72;
            break;
          case 5:
            salt = 65;
            break;
          default:
            salt = 112;
            break;
        }
        // XOR is its own inverse, so this single step both packs and unpacks a character; the
        // combined mask depends only on the block key and position modulo 7.
        chars[position] = (char) (chars[position] ^ (xorKey ^ salt));
        position++;
      } while (position < chars.length);
      // Interning lets equal entries share one String instance with any equal literal elsewhere in
      // the program.
      strings[count++] = new String(chars).intern();
      // When the next offset is still inside the packed text, the character at that offset gives
      // the next chunk's length and the loop continues; otherwise the block is finished.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      // The loop ends only after the second block is finished, so at most two packed sources are
      // processed.
      if (secondBlock) {
        break;
      }
      secondBlock = true;
      packed = "";
      packedLength = ""
        .length();
      chunkLength = '\u0012';
      offset = -1;
      xorKey = 34;
    }
    encodedStrings = strings;
    decodedStrings = new String[8];
  }

  /**
   * Takes the long mask that seeds every reflective lookup here, and the session state the dialog
   * reports to.
   */
  ConnectionDialog(final long mask, final SessionState controller) {
    // DialogWrapper with no project, allowed to be a parent of other dialogs, and modal for the
    // whole IDE.
    super(null, true, IdeModalityType.IDE);
    long panelKey = mask ^ 0x6ae87d2f3796L;
    // Splits the derived key into three parts: bits 32 and up, bits 16–31 and bits 0–15. For
    // example, the key 0x1_0002_0003 gives high 1, middle 2 and low 3; updateState rebuilds a long
    // from such parts in the reverse way.
    int panelKeyHigh = (int) (panelKey >>> 32);
    int panelKeyMiddle = (int) (panelKey << 32 >>> 48);
    int panelKeyLow = (int) (panelKey << 48 >>> 48);
    long messageKey = mask ^ 0x5ffd7d4f878dL;
    long stateKey = mask ^ 0x4df6ddc40d3L;
    try {
      // Read once, before the branch below; a nonzero value sends the OK-text choice to the
      // session-state path whatever the boolean field holds.
      int bypass = FlowGuard.bypass();
      // Both boolean flags are set before any code reads them; the branch below re-reads the first
      // flag, which is true on this path.
      ReflectionHelper.field(7386864840451786828L, mask).setBoolean(this, true);
      ReflectionHelper.field(7386891097370693287L, mask).setBoolean(this, false);
      // Assigned directly so the final field is set in the constructor; the reflective read just
      // after it receives the JLabel that is given the gray foreground.
      statusLabel = new JLabel();
      ((JLabel) ReflectionHelper.field(7387009469797349568L, mask).get(this)).setForeground(JBColor.GRAY);

      this.controller = controller;
      // The panel gets the high, middle and low parts of the panel key, plus the controller and
      // this dialog as its view.
      this.centerPanel = new Context(
        panelKeyHigh, controller, this, (short) panelKeyMiddle, (short) panelKeyLow
      );

      Context panel = (Context) ReflectionHelper.field(7385965145117531652L, mask).get(this);
      // A one-pixel line on the bottom edge only (top, left, bottom, right = 0, 0, 1, 0) separates
      // the center from the south row, since createContentPaneBorder removes the outer border.
      panel.setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 0, 1, 0));

      String okText;
      // With bypass at 0 and the flag true, the label comes from a static call on a decoded
      // message key; otherwise it comes from a static call given a field value and the state key.
      if (bypass == 0 && ReflectionHelper.field(7386864840451786828L, mask).getBoolean(this)) {
        Object[] arguments = ReflectionHelper.args(messageKey,
          decode(146274120 - 11263, -146274120 - -8953, (int) mask), new Object[0]);
        Method getter = ReflectionHelper.method(7222076684600074891L, mask);
        try {
          okText = (String) getter.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          // Unwraps the reflective wrapper so callers see the exception the target method threw;
          // every reflective call in this class repeats this pattern.
          throw e.getTargetException();
        }
      } else {
        Object[] arguments = ReflectionHelper.args(
          ReflectionHelper.field(7386038060485909540L, mask).get(this), stateKey);
        Method getter = ReflectionHelper.method(7386050522233889725L, mask);
        try {
          okText = (String) getter.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      setOKButtonText(okText);

      // Disabling cancel before init() makes the button start disabled; hiding it needs init()
      // first, because getButton only finds buttons after init() has built the button row.
      getCancelAction().setEnabled(false);
      init();
      getButton(getCancelAction()).setVisible(false);
      // Ties the panel's disposal to the dialog, so the panel is released whenever the dialog's
      // disposable is disposed, whether the dialog closes through OK or otherwise.
      Disposer.register(getDisposable(),
        (Context) ReflectionHelper.field(7385965145117531652L, mask).get(this));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Builds an ActionLink whose text comes from a static call on a derived key and a decoded
   * message id; clicking it runs openProxySettings.
   */
  private JComponent createLink(final long mask) {
    try {
      Object[] arguments = ReflectionHelper.args(mask ^ 0x164ac8933f50L,
        decode(-1116978540 + -(char) -12545, 1117109610 - (char) -7568, (int) mask), new Object[0]);
      Method getter = ReflectionHelper.method(-2529701595375248810L, mask);
      String text;
      try {
        text = (String) getter.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new ActionLink(text, this::openProxySettings);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Delegates to a method on the center panel, passing the view and a key derived from the mask,
   * and returns the ActionHandler it produces.
   */
  ActionHandler createPresenter(
    final long mask,
    final AssetContext view
  ) {
    try {
      long presenterKey = mask ^ 0x662d519af5acL;
      Object panel = ReflectionHelper.field(2350417799609374746L, mask).get(this);
      Object[] arguments = ReflectionHelper.args(view, presenterKey);
      Method invoker = ReflectionHelper.method(2348731847267394810L, mask);
      try {
        return (ActionHandler) invoker.invoke(panel, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Lets the center panel choose the focused component; a null choice falls back to
   * DialogWrapper's default unless bypass is nonzero, in which case the null is returned as is.
   */
  @Override
  public @Nullable JComponent getPreferredFocusedComponent() {
    try {
      long mask = 118514997320839L;
      long focusKey = mask ^ 0x518e22d75836L;
      int bypass = FlowGuard.bypass();
      Object panel = ReflectionHelper.field(-2351611298934085671L, mask).get(this);
      Object[] arguments = ReflectionHelper.args(focusKey);
      Method getter = ReflectionHelper.method(-2352278749464048325L, mask);
      JComponent comp;
      try {
        comp = (JComponent) getter.invoke(panel, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (bypass != 0) {
        return comp;
      }
      return comp != null ? comp : super.getPreferredFocusedComponent();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  protected JComponent createCenterPanel() {
    try {
      // Returns the same Context built in the constructor, so DialogWrapper places that panel in
      // the center during init().
      return (Context) ReflectionHelper.field(5622580065706751619L, 111007603707357L).get(this);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  protected @Nullable Border createContentPaneBorder() {
    // Null removes DialogWrapper's default content-pane border, so the panel's own bottom line and
    // the south panel border are the only separators.
    return null;
  }

  @Override
  protected JComponent createSouthPanel() {
    JComponent south = super.createSouthPanel();
    // The default border gives the button row its padding, since the content pane no longer
    // supplies one.
    south.setBorder(createDefaultBorder());
    return south;
  }

  @Override
  protected void createDefaultActions() {
    super.createDefaultActions();
    // Runs after the superclass has created the OK and cancel actions, so the auto-adjust setting
    // applies to the dialog built on those actions.
    setAutoAdjustable(false);
  }

  @Override
  protected @NotNull ActionListener createCancelAction() {
    // Routes the cancel listener through onCancel, which reaches its cancel handling by a
    // reflective no-argument call.
    return this::onCancel;
  }

  @Override
  public void doCancelAction(final AWTEvent source) {
    try {
      long mask = 115183337183492L;
      // When FlowGuard.active() returns 0 the cancel request is dropped entirely, and the dialog
      // stays open.
      int active = FlowGuard.active();
      if (active == 0) {
        return;
      }
      // A window-closing event is handled by a reflective no-argument cancel instead of
      // DialogWrapper's default, and it returns so the superclass call below is skipped; other
      // sources go to super.doCancelAction(source).
      if (source instanceof WindowEvent && source.getID() == WindowEvent.WINDOW_CLOSING) {
        Object[] arguments = ReflectionHelper.noArgs();
        Method doCancel = ReflectionHelper.method(-7288907728303566022L, mask);
        try {
          doCancel.invoke(this, arguments);
          return;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      super.doCancelAction(source);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void doCancelAction() {
    try {
      long mask = 28490865498824L;
      Object[] arguments = ReflectionHelper.noArgs();
      Method doCancel = ReflectionHelper.method(-2804361436630707978L, mask);
      try {
        doCancel.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  protected void doOKAction() {
    try {
      // Each key below is the mask XORed with its own constant; the validation, ready-log,
      // state-log and completion keys are split into high, middle and low parts before being
      // passed on.
      long mask = 62086981393069L;
      long validationKey = mask ^ 0x1c8acad1d8cdL;
      int validationHigh = (int) (validationKey >>> 32);
      int validationMiddle = (int) (validationKey << 32 >>> 48);
      int validationLow = (int) (validationKey << 48 >>> 48);
      long loggerKey = mask ^ 0x2bdf9250eb0L;
      long readyLogKey = mask ^ 0x13926674ab63L;
      int readyLogHigh = (int) (readyLogKey >>> 32);
      int readyLogMiddle = (int) (readyLogKey << 32 >>> 48);
      int readyLogLow = (int) (readyLogKey << 48 >>> 48);
      long stateLogKey = mask ^ 0x190b2e4f9755L;
      int stateLogHigh = (int) (stateLogKey >>> 32);
      int stateLogMiddle = (int) (stateLogKey << 32 >>> 48);
      int stateLogLow = (int) (stateLogKey << 48 >>> 48);
      long gatewayKey = mask ^ 0xfe63455e311L;
      long completionKey = mask ^ 0x5e0437091f66L;
      int completionHigh = (int) (completionKey >>> 32);
      int completionMiddle = (int) (completionKey << 32 >>> 48);
      int completionLow = (int) (completionKey << 48 >>> 48);
      long finishKey = mask ^ 0x47bc917a8f6aL;
      int active = FlowGuard.active();

      boolean proceed = ReflectionHelper.field(-7389171136006490181L, mask).getBoolean(this);
      // Validation only runs when the flag is not already set and FlowGuard.active() is nonzero;
      // the Boolean result replaces proceed, and a null result would fail when unboxed.
      if (active != 0 && !proceed) {
        // Request form validation
        Object[] arguments = ReflectionHelper.args(validationHigh, getContentPane(),
          (short) validationMiddle, (short) validationLow);
        Method validate = ReflectionHelper.method(-7388178392292185441L, mask);
        try {
          proceed = (Boolean) validate.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Returning here skips logging, closing and the finally report, so a failed validation
      // leaves the dialog open and the session unaware.
      if (!proceed) {
        return;
      }

      try {
        Object[] loggerArguments = ReflectionHelper.args(loggerKey);
        Method getLogger = ReflectionHelper.method(-7260151930022609023L, mask);
        StatisticsEventLogger logger;
        try {
          logger = (StatisticsEventLogger) getLogger.invoke(null, loggerArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // Logs one of two events: with active nonzero and the flag set, a ready event built from
        // the session field, the ready-log key parts and a static field; otherwise a state event
        // with the same values in a different order.
        if (active != 0 && ReflectionHelper.field(-7389171136006490181L, mask).getBoolean(this)) {
          Object[] logArguments = ReflectionHelper.args(
            ReflectionHelper.field(-7388309031813127213L, mask).get(this),
            readyLogHigh, (short) readyLogMiddle, (short) readyLogLow,
            ReflectionHelper.field(-7261735270888116248L, mask).get(null), null);
          Method logEvent = ReflectionHelper.method(-7437608245565737945L, mask);
          try {
            logEvent.invoke(null, logArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object[] logArguments = ReflectionHelper.args(stateLogHigh, (short) stateLogMiddle, (short) stateLogLow,
            ReflectionHelper.field(-7388309031813127213L, mask).get(this),
            ReflectionHelper.field(-7261735270888116248L, mask).get(null));
          Method logEvent = ReflectionHelper.method(-7437537111470104457L, mask);
          try {
            logEvent.invoke(null, logArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // A second static logging call always follows, passing the gateway key and the session
        // field whichever event was logged above.
        Object[] gatewayArguments = ReflectionHelper.args(gatewayKey,
          ReflectionHelper.field(-7388309031813127213L, mask).get(this));
        Method logGateway = ReflectionHelper.method(-7388654745796813855L, mask);
        try {
          logGateway.invoke(null, gatewayArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] completionArguments = ReflectionHelper.args(completionHigh, (short) completionMiddle,
          (short) completionLow);
        Method complete = ReflectionHelper.method(-7257921862265700280L, mask);
        try {
          complete.invoke(logger, completionArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // Only reached after every logging call succeeds; it closes the dialog with the OK exit
        // code.
        super.doOKAction();
      } finally {
        // Runs whether logging succeeded or threw, so the session always hears the outcome once
        // validation has passed.
        SessionState state = (SessionState) ReflectionHelper.field(-7388309031813127213L, mask).get(this);
        boolean isReady = ReflectionHelper.field(-7389171136006490181L, mask).getBoolean(this);
        if (active != 0) {
          // When active is nonzero the reported value is the inverse of the flag; for example a
          // set flag is reported as false.
          isReady = !isReady;
        }
        Object[] finishArguments = ReflectionHelper.args(isReady, finishKey);
        Method finish = ReflectionHelper.method(-7406432062565318140L, mask);
        try {
          finish.invoke(state, finishArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void showDialog(final long mask) {
    try {
      long activationKey = mask ^ 0x62f4fddefc39L;
      // The splash must be hidden before show(), because a modal show blocks until the dialog
      // closes and the splash would otherwise stay on screen.
      SplashManagerKt.hideSplashBeforeShow(getWindow());
      Object[] arguments = ReflectionHelper.args(activationKey,
        ReflectionHelper.field(8892720843056218573L, mask).get(this));
      Method activate = ReflectionHelper.method(8894532458277398600L, mask);
      try {
        activate.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      show();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void updateState(
    final boolean enabled,
    final int keyHigh,
    final short keyMiddle,
    final short keyLow
  ) {
    try {
      // Rebuilds the 48-bit mask from its parts: keyHigh moves to bits 32 and up, keyMiddle's 16
      // bits to bits 16–31 and keyLow's to bits 0–15. For example, parts 1, 2 and 3 give
      // 0x1_0002_0003. A negative short such as -1 contributes 0xffff, because the shifts drop its
      // sign extension.
      long mask = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long textKey = mask ^ 0x4887ef7a3c85L;
      int textKeyHigh = (int) (textKey >>> 32);
      int textKeyMiddle = (int) (textKey << 32 >>> 48);
      int textKeyLow = (int) (textKey << 48 >>> 48);
      int bypass = FlowGuard.bypass();
      // The enabled value is stored before the bypass check, so it is recorded even when the rest
      // of the update is skipped.
      ReflectionHelper.field(684624958917830479L, mask).setBoolean(this, enabled);
      if (bypass != 0) {
        return;
      }
      if (!enabled) {
        // Only ever set to true here, so once a disabled state has been seen this flag stays set
        // for the rest of the dialog's life.
        ReflectionHelper.field(684739534123753892L, mask).setBoolean(this, true);
      }
      // The text key is passed to a method on this dialog in its three parts, and the receiving
      // side reassembles them.
      Object[] arguments = ReflectionHelper.args(textKeyHigh, (short) textKeyMiddle, (short) textKeyLow);
      Method updateText = ReflectionHelper.method(685212443157390383L, mask);
      try {
        updateText.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private void updateOkText(final int keyHigh, final short keyMiddle, final short keyLow) {
    try {
      // Rebuilds the mask from its three parts exactly as updateState does, then derives the
      // message and state keys from it.
      long mask = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long messageKey = mask ^ 0x3bd0286fd40bL;
      long stateKey = mask ^ 0x60f238fc1355L;
      int active = FlowGuard.active();

      String text;
      // With active nonzero and the first flag set, the label is one of two decoded messages
      // picked by the second flag; otherwise it comes from a static call on the session field and
      // the state key.
      if (active != 0 && ReflectionHelper.field(3820475536460995530L, mask).getBoolean(this)) {
        // A non-positive key leaves the dialog itself here, so the cast below fails.
        Object label = this;
        if (keyHigh > 0) {
          if (ReflectionHelper.field(3820713285995912481L, mask).getBoolean(this)) {
            Object[] arguments = ReflectionHelper.args(messageKey,
              decode(1570218600 - 2459, 1570218600 + 19495, (int) mask), new Object[0]);
            Method getText = ReflectionHelper.method(4017101292984316173L, mask);
            try {
              label = getText.invoke(null, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } else {
            Object[] arguments = ReflectionHelper.args(messageKey,
              decode(1570218600 - 2460, -1570218600 - 19334, (int) mask), new Object[0]);
            Method getText = ReflectionHelper.method(4017101292984316173L, mask);
            try {
              label = getText.invoke(null, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        text = (String) label;
      } else {
        Object[] arguments = ReflectionHelper.args(
          ReflectionHelper.field(3820774692779151266L, mask).get(this), stateKey);
        Method getText = ReflectionHelper.method(3820989808263999547L, mask);
        try {
          text = (String) getText.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // DialogWrapper updates the OK button's visible text from this call.
      setOKButtonText(text);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void setStatusText(
    final long mask,
    final @Nullable String text
  ) {
    try {
      // When FlowGuard.active() is nonzero a null text becomes an empty label; otherwise the text,
      // null included, is passed straight to JLabel.setText.
      int active = FlowGuard.active();
      JLabel label = (JLabel) ReflectionHelper.field(8105214953295359544L, mask).get(this);
      String resolved = text;
      if (active != 0) {
        resolved = resolved == null ? "" : text;
      }
      label.setText(resolved);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public JButton getOkButton() {
    // Returns null if called before init(), since DialogWrapper creates its buttons only during
    // init.
    return getButton(getOKAction());
  }

  protected @NotNull JPanel createSouthAdditionalPanel() {
    try {
      long mask = 88606558083441L;
      long linkKey = mask ^ 0x2f3910ff84f6L;
      // FlowLayout keeps the link, the spacer and the status label in a single left-to-right row.
      JPanel panel = new JPanel(new FlowLayout());
      int active = FlowGuard.active();
      Object[] arguments = ReflectionHelper.args(linkKey);
      Method createLink = ReflectionHelper.method(6533237687139125754L, mask);
      JComponent link;
      try {
        // The link comes from a reflective call on this dialog with a key derived from the fixed
        // mask.
        link = (JComponent) createLink.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      panel.add(link);
      int strut = 20;
      // When active is 0 a static call receives the strut width and the panel is returned holding
      // only the link, without the spacer or the status label.
      if (active == 0) {
        Object[] strutArguments = ReflectionHelper.args(strut);
        Method report = ReflectionHelper.method(6533255361569053236L, mask);
        try {
          report.invoke(null, strutArguments);
          return panel;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // A fixed 20-pixel horizontal gap separates the link from the status label.
      panel.add(Box.createHorizontalStrut(strut));
      panel.add((JLabel) ReflectionHelper.field(6532624603298432235L, mask).get(this));
      return panel;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * The cancel listener ignores its event and forwards to a reflective no-argument cancel, the
   * same shape as doCancelAction().
   */
  private void onCancel(final ActionEvent event) {
    try {
      long mask = 63398982364008L;
      Object[] arguments = ReflectionHelper.noArgs();
      Method doCancel = ReflectionHelper.method(-6290182460157533866L, mask);
      try {
        doCancel.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private void openProxySettings(final ActionEvent event) {
    try {
      long mask = 74876467181938L;
      long sourceKey = mask ^ 0x7ed3b067ed6fL;
      long usageKey = mask ^ 0x47c91f82b7d8L;
      Object[] sourceArguments = ReflectionHelper.args(sourceKey);
      // Fetches a source object from a static call; the usage event is then logged on that object
      // together with a static field value.
      Method getSource = ReflectionHelper.method(8710452230414687326L, mask);
      Object source;
      try {
        source = getSource.invoke(null, sourceArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] usageArguments = ReflectionHelper.args(usageKey,
        ReflectionHelper.field(8711754229511556151L, mask).get(null));
      Method logUsage = ReflectionHelper.method(8858424295163754165L, mask);
      try {
        logUsage.invoke(source, usageArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Opens the IDE's HTTP proxy configuration editor with the dialog's content panel as its
      // parent, after the usage has been logged.
      HttpConfigurable.editConfigurable(getContentPanel());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Always throws an IllegalStateException. Its message uses a decoded format with two arguments;
   * the second argument is picked by index only when bypass is 0, and otherwise stays null, which
   * String.format renders as "null".
   */
  private static void throwIllegalState(final int index) {
    long mask = 91192567705483L;
    int bypass = FlowGuard.bypass();
    String format = decode(-1822135140 - -(char) -27392, 1822135140 - (char) -21038, (int) mask);
    Object[] formatArguments = new Object[2];
    formatArguments[0] = decode(-1822135140 - -(char) -27391, -1822004070 + -(char) -4119, (int) mask);
    if (bypass == 0) {
      if (index == 1) {
        formatArguments[1] = decode(-1822135140 - -(char) -27389, -1822135140 - -(char) -5849, (int) mask);
      } else {
        formatArguments[1] = decode(-1822135140 - -(char) -27390, 1822135140 - (char) -23622, (int) mask);
      }
    }
    String message = String.format(format, formatArguments);
    throw new IllegalStateException(message);
  }

  // Decodes one entry of the string table on first use and caches it.
  private static String decode(final int slotSeed, final int keySeed, final int salt) {
    // Only the low 16 bits pick the slot, which must land in 0–7 because both tables hold eight
    // entries.
    int slot = (slotSeed ^ salt ^ 0xffffae13) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first stored character selects a shift from a fixed table; cases 0 to
      // 254 are listed, and the default covers 255.
      switch (chars[0] & 0xff) {
        case 0: shift = 91; break;
        case 1: shift = 201; break;
        case 2: shift = 154; break;
        case 3: shift = 20; break;
        case 4: shift = 225; break;
        case 5: shift = 240; break;
        case 6: shift = 169; break;
        case 7: shift = 199; break;
        case 8: shift = 128; break;
        case 9: shift = 216; break;
        case 10: shift = 76; break;
        case 11: shift = 40; break;
        case 12: shift = 88; break;
        case 13: shift = 203; break;
        case 14: shift = 92; break;
        case 15: shift = 158; break;
        case 16: shift = 59; break;
        case 17: shift = 173; break;
        case 18: shift = 115; break;
        case 19: shift = 224; break;
        case 20: shift = 11; break;
        case 21: shift = 188; break;
        case 22: shift = 167; break;
        case 23: shift = 160; break;
        case 24: shift = 172; break;
        case 25: shift = 61; break;
        case 26: shift = 138; break;
        case 27: shift = 204; break;
        case 28: shift = 213; break;
        case 29: shift = 162; break;
        case 30: shift = 157; break;
        case 31: shift = 65; break;
        case 32: shift = 175; break;
        case 33: shift = 101; break;
        case 34: shift = 164; break;
        case 35: shift = 86; break;
        case 36: shift = 136; break;
        case 37: shift = 202; break;
        case 38: shift = 51; break;
        case 39: shift = 37; break;
        case 40: shift = 39; break;
        case 41: shift = 80; break;
        case 42: shift = 193; break;
        case 43: shift = 100; break;
        case 44: shift = 10; break;
        case 45: shift = 53; break;
        case 46: shift = 71; break;
        case 47: shift = 19; break;
        case 48: shift = 84; break;
        case 49: shift = 121; break;
        case 50: shift = 220; break;
        case 51: shift = 102; break;
        case 52: shift = 38; break;
        case 53: shift = 105; break;
        case 54: shift = 26; break;
        case 55: shift = 72; break;
        case 56: shift = 21; break;
        case 57: shift = 120; break;
        case 58: shift = 192; break;
        case 59: shift = 13; break;
        case 60: shift = 178; break;
        case 61: shift = 111; break;
        case 62: shift = 137; break;
        case 63: shift = 24; break;
        case 64: shift = 228; break;
        case 65: shift = 191; break;
        case 66: shift = 149; break;
        case 67: shift = 118; break;
        case 68: shift = 140; break;
        case 69: shift = 249; break;
        case 70: shift = 156; break;
        case 71: shift = 253; break;
        case 72: shift = 4; break;
        case 73: shift = 29; break;
        case 74: shift = 23; break;
        case 75: shift = 85; break;
        case 76: shift = 63; break;
        case 77: shift = 3; break;
        case 78: shift = 97; break;
        case 79: shift = 42; break;
        case 80: shift = 251; break;
        case 81: shift = 89; break;
        case 82: shift = 127; break;
        case 83: shift = 9; break;
        case 84: shift = 210; break;
        case 85: shift = 70; break;
        case 86: shift = 196; break;
        case 87: shift = 75; break;
        case 88: shift = 254; break;
        case 89: shift = 244; break;
        case 90: shift = 187; break;
        case 91: shift = 62; break;
        case 92: shift = 239; break;
        case 93: shift = 64; break;
        case 94: shift = 184; break;
        case 95: shift = 44; break;
        case 96: shift = 221; break;
        case 97: shift = 8; break;
        case 98: shift = 94; break;
        case 99: shift = 109; break;
        case 100: shift = 103; break;
        case 101: shift = 93; break;
        case 102: shift = 67; break;
        case 103: shift = 133; break;
        case 104: shift = 35; break;
        case 105: shift = 126; break;
        case 106: shift = 181; break;
        case 107: shift = 1; break;
        case 108: shift = 90; break;
        case 109: shift = 22; break;
        case 110: shift = 28; break;
        case 111: shift = 15; break;
        case 112: shift = 218; break;
        case 113: shift = 123; break;
        case 114: shift = 110; break;
        case 115: shift = 119; break;
        case 116: shift = 207; break;
        case 117: shift = 176; break;
        case 118: shift = 98; break;
        case 119: shift = 12; break;
        case 120: shift = 219; break;
        case 121: shift = 242; break;
        case 122: shift = 205; break;
        case 123: shift = 195; break;
        case 124: shift = 151; break;
        case 125: shift = 255; break;
        case 126: shift = 246; break;
        case 127: shift = 179; break;
        case 128: shift = 145; break;
        case 129: shift = 142; break;
        case 130: shift = 170; break;
        case 131: shift = 83; break;
        case 132: shift = 152; break;
        case 133: shift = 55; break;
        case 134: shift = 7; break;
        case 135: shift = 144; break;
        case 136: shift = 36; break;
        case 137: shift = 129; break;
        case 138: shift = 223; break;
        case 139: shift = 32; break;
        case 140: shift = 155; break;
        case 141: shift = 146; break;
        case 142: shift = 131; break;
        case 143: shift = 78; break;
        case 144: shift = 68; break;
        case 145: shift = 247; break;
        case 146: shift = 143; break;
        case 147: shift = 248; break;
        case 148: shift = 237; break;
        case 149: shift = 46; break;
        case 150: shift = 230; break;
        case 151: shift = 66; break;
        case 152: shift = 47; break;
        case 153: shift = 211; break;
        case 154: shift = 183; break;
        case 155: shift = 60; break;
        case 156: shift = 209; break;
        case 157: shift = 5; break;
        case 158: shift = 245; break;
        case 159: shift = 30; break;
        case 160: shift = 17; break;
        case 161: shift = 82; break;
        case 162: shift = 147; break;
        case 163: shift = 34; break;
        case 164: shift = 159; break;
        case 165: shift = 135; break;
        case 166: shift = 122; break;
        case 167: shift = 117; break;
        case 168: shift = 79; break;
        case 169: shift = 226; break;
        case 170: shift = 2; break;
        case 171: shift = 168; break;
        case 172: shift = 99; break;
        case 173: shift = 81; break;
        case 174: shift = 56; break;
        case 175: shift = 116; break;
        case 176: shift = 182; break;
        case 177: shift = 148; break;
        case 178: shift = 48; break;
        case 179: shift = 233; break;
        case 180: shift = 163; break;
        case 181: shift = 171; break;
        case 182: shift = 74; break;
        case 183: shift = 236; break;
        case 184: shift = 18; break;
        case 185: shift = 232; break;
        case 186: shift = 25; break;
        case 187: shift = 57; break;
        case 188: shift = 43; break;
        case 189: shift = 189; break;
        case 190: shift = 190; break;
        case 191: shift = 139; break;
        case 192: shift = 58; break;
        case 193: shift = 165; break;
        case 194: shift = 208; break;
        case 195: shift = 186; break;
        case 196: shift = 107; break;
        case 197: shift = 141; break;
        case 198: shift = 174; break;
        case 199: shift = 45; break;
        case 200: shift = 108; break;
        case 201: shift = 106; break;
        case 202: shift = 166; break;
        case 203: shift = 214; break;
        case 204: shift = 215; break;
        case 205: shift = 87; break;
        case 206: shift = 250; break;
        case 207: shift = 124; break;
        case 208: shift = 31; break;
        case 209: shift = 113; break;
        case 210: shift = 54; break;
        case 211: shift = 134; break;
        case 212: shift = 41; break;
        case 213: shift = 125; break;
        case 214: shift = 73; break;
        case 215: shift = 69; break;
        case 216: shift = 206; break;
        case 217: shift = 16; break;
        case 218: shift = 153; break;
        case 219: shift = 212; break;
        case 220: shift = 177; break;
        case 221: shift = 33; break;
        case 222: shift = 229; break;
        case 223: shift = 96; break;
        case 224: shift = 27; break;
        case 225: shift = 77; break;
        case 226: shift = 112; break;
        case 227: shift = 49; break;
        case 228: shift = 14; break;
        case 229: shift = 161; break;
        case 230: shift = 52; break;
        case 231: shift = 104; break;
        case 232: shift = 198; break;
        case 233: shift = 243; break;
        case 234: shift = 185; break;
        case 235: shift = 252; break;
        case 236: shift = 241; break;
        case 237: shift = 217; break;
        case 238: shift = 231; break;
        case 239: shift = 114; break;
        case 240: shift = 95; break;
        case 241: shift = 222; break;
        case 242: shift = 234; break;
        case 243: shift = 200; break;
        case 244: shift = 150; break;
        case 245: shift = 132; break;
        case 246: shift = 197; break;
        case 247: shift = 50; break;
        case 248: shift = 180; break;
        case 249: shift = 6; break;
        case 250: shift = 235; break;
        case 251: shift = 238; break;
        case 252: shift = 227; break;
        case 253: shift = 0; break;
        case 254: shift = 130; break;
        default: shift = 194; break;
      }
      int mixed = keySeed ^ salt;
      // The low byte minus the shift, wrapped into 0–255; for example, a low byte of 16 with a
      // shift of 91 gives -75, which becomes 181.
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd-position key uses bits 8–15 of the mixed value, reduced by the same shift and
      // wrapped the same way.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions run independent key chains, so each character depends only on
      // earlier characters of the same parity.
      for (int position = 0; position < chars.length; position++) {
        char c = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (c ^ evenKey);
          // The next key rotates the current 8-bit key right by 3 and XORs in the decoded
          // character; for example, a key of 1 rotates to 32 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * Java erases T, so the cast never checks, and any Throwable, checked or not, leaves without
   * being wrapped; the RuntimeException return type lets callers write throw sneakyThrow(e),
   * though the method never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
