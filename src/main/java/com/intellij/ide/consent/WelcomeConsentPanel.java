/*
 * A Swing welcome page that asks the user to choose a consent option and then continues.
 * Construction stores the wizard context and continuation, creates an optional ConsentState, and
 * registers listeners on the wizard. A method on the panel, given the context, lays out the page.
 * The layout is a GridBag column holding a link row, the application icon, a title that follows
 * the current choice, and a CardLayout area with three cards. Most calls go through `call`, which
 * finds a method by numeric id and a key. Each key is derived from one caller-supplied long by XOR
 * with fixed constants. Some keys travel split into an int and two shorts and are rebuilt by the
 * receiver. Text shown to the user is produced by `decode` from a table filled once by the static
 * initializer and cached per slot.
 */
package com.intellij.ide.consent;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.connection.ConsentCheckbox;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.beans.ConfigItem;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Also a Disposable: `dispose` releases what the panel registered, so its owner must dispose it
 * when the page is discarded.
 */
public final class WelcomeConsentPanel extends JPanel implements Disposable {
  private static final Logger LOG;
  private final ClientContext wizard;
  private RemoteProperty model;
  private ConsentPage page;
  private final String title;
  private final Runnable onContinue;

  /**
   * Null either when the context matches a static sentinel or when the consent lookup yields null;
   * code that reads a ConsentState field below checks it for null first.
   */
  private final @Nullable ConsentState consentState;

  // XOR masks applied to the stored string segments, chosen by position modulo 7
  private static final int[] SEGMENT_MASKS = {42, 109, 91, 26, 125, 78, 44};

  // key offsets chosen by the first character of an encoded string
  private static final int[] KEY_TABLE = {
    168, 104, 80, 179, 23, 11, 250, 227, 77, 240,
    93, 207, 42, 170, 16, 242, 213, 202, 206, 103,
    13, 133, 131, 90, 24, 171, 220, 175, 17, 132,
    10, 89, 135, 245, 193, 254, 233, 139, 198, 64,
    38, 9, 8, 141, 204, 68, 176, 229, 186, 100,
    34, 72, 12, 102, 95, 29, 45, 25, 85, 1,
    153, 234, 142, 191, 189, 147, 107, 124, 238, 18,
    101, 246, 92, 182, 115, 78, 136, 188, 223, 109,
    52, 51, 231, 87, 173, 53, 41, 40, 174, 114,
    222, 110, 239, 121, 83, 160, 105, 209, 212, 82,
    27, 56, 196, 58, 35, 61, 215, 166, 36, 84,
    252, 249, 137, 46, 21, 228, 163, 111, 57, 172,
    62, 255, 181, 217, 167, 156, 44, 125, 211, 20,
    134, 151, 48, 81, 197, 49, 144, 15, 230, 200,
    59, 128, 22, 63, 140, 243, 94, 32, 75, 201,
    159, 88, 106, 96, 123, 155, 26, 19, 199, 226,
    205, 2, 66, 7, 152, 3, 253, 158, 157, 73,
    244, 251, 187, 216, 31, 76, 225, 55, 161, 4,
    65, 146, 150, 5, 47, 177, 91, 119, 0, 118,
    203, 219, 108, 192, 154, 71, 130, 74, 247, 86,
    236, 54, 79, 180, 162, 138, 185, 190, 60, 232,
    241, 248, 112, 6, 145, 178, 39, 30, 214, 50,
    184, 113, 69, 195, 169, 224, 208, 129, 194, 165,
    99, 148, 33, 67, 116, 70, 221, 28, 97, 210,
    120, 164, 43, 218, 98, 122, 235, 117, 127, 126,
    143, 14, 149, 237, 183, 37
  };

  /**
   * Holds 39 masked string slots filled by the static block; `decode` picks a slot by masking its
   * id argument, so each masked id must land in 0..38.
   */
  private static final String[] ENCRYPTED_STRINGS;
  /**
   * Parallel to ENCRYPTED_STRINGS; a slot stays null until its first `decode`, after which the
   * interned result is returned on every later call.
   */
  private static final String[] STRING_CACHE;

  static {
    // The array size must match the cache size and the total number of segments read from both
    // blocks below.
    String[] strings = new String[39];
    int count = 0;
    String data = "";
    int length = data.length();
    // The first segment of the first block has a fixed length of 13; every later segment length is
    // read from the single character that follows the previous segment.
    int segmentLength = 13;
    // Starts at -1 because the loop increments before reading, so the first substring begins at 0;
    // later increments skip the length character.
    int index = -1;
    int mask = 99;
    boolean secondBlock = false;
    // each block holds length-prefixed segments; the first segment of a block has a fixed length
    while (true) {
      index++;
      // Each segment is unmasked with the current block's mask and stored in the next free slot in
      // reading order, which fixes the slot numbers `decode` relies on.
      strings[count++] = unmask(data.substring(index, index + segmentLength), mask);
      index += segmentLength;
      // More data remains in this block, so the character at `index` is taken as the next segment
      // length and the loop repeats.
      if (index < length) {
        segmentLength = data.charAt(index);
        continue;
      }
      // The second block has just ended, so both blocks are consumed and the table is complete.
      if (secondBlock) {
        break;
      }
      // Switches to the second block, which uses a first-segment length of 6 and mask 6 instead of
      // 13 and 99, and restarts the index at -1.
      secondBlock = true;
      data = "";
      length = data.length();
      segmentLength = 6;
      index = -1;
      mask = 6;
    }
    ENCRYPTED_STRINGS = strings;
    STRING_CACHE = new String[39];
    // LOG is assigned last, after both tables exist.
    LOG = Logger.getInstance(WelcomeConsentPanel.class);
  }

  public WelcomeConsentPanel(@NotNull ClientContext wizard,
                             @NotNull Runnable onContinue,
                             long key,
                             @NotNull @NlsSafe Context context,
                             @NotNull @NlsSafe String title) {
    // Each sub-key is the caller's key XORed with its own constant, so one long supplies every key
    // this constructor passes on.
    long consentKey = key ^ 0x6c5a358c680fL;
    long stateKey = key ^ 0x36853016527cL;
    long listenerKey = key ^ 0x42d3f7d073e1L;
    // The listener key is split into its top 32 bits, bits 16..31 and bits 0..15, for example
    // 0x123456789ABC gives 0x1234, 0x5678 and 0x9ABC, and is passed as int, short, listener,
    // short.
    int listenerHigh = (int) (listenerKey >>> 32);
    int listenerMid = (int) (listenerKey << 32 >>> 48);
    int listenerLow = (int) (listenerKey << 48 >>> 48);
    long pageKey = key ^ 0x52f9eb7d9590L;
    try {
      this.title = title;
      this.wizard = wizard;
      this.onContinue = onContinue;
      Consent consent;
      // The context is compared by identity with a value read from a static field; only on a match
      // is the consent lookup skipped.
      if (context == (Context) ReflectionHelper.field(-898311370277722037L, key).get(null)) {
        consent = null;
      }
      else {
        consent = (Consent) call(null, ReflectionHelper.args(consentKey), -988254180688991031L, key);
      }
      // No state object is built when there is no consent, which is what the null checks in later
      // code rely on.
      consentState = consent != null ? new ConsentState(consent, stateKey) : null;
      // Registers a WizardStep bound to this panel on the object held in a field of this panel,
      // using the split listener key.
      call(ReflectionHelper.field(-894152266371489254L, key).get(this),
           ReflectionHelper.args(listenerHigh, (short) listenerMid, new WizardStep(this), (short) listenerLow),
           -1037425501664352320L, key);
      // Runs a method of this panel with the context and pageKey; it comes after the field setup
      // above because the page reads those fields.
      call(this, ReflectionHelper.args(context, pageKey), -898233328717027647L, key);
      setBackground(JBColor.background());
      ConsentListener listener = new ConsentListener(this);
      // Registers a ConsentListener on the wizard through the same method id used for the
      // WizardStep registration, with the same split key.
      call(wizard, ReflectionHelper.args(listenerHigh, (short) listenerMid, listener, (short) listenerLow),
           -1037425501664352320L, key);
    }
    catch (Throwable t) {
      // `sneakyThrow` rethrows any Throwable, checked or not, without wrapping; writing `throw`
      // keeps the compiler's flow analysis satisfied.
      throw sneakyThrow(t);
    }
  }

  @Override
  public void dispose() {
    try {
      // `dispose` takes no key parameter, so it starts from a fixed key and derives its sub-keys
      // from that.
      long key = 86847399023331L;
      long checkKey = key ^ 0x11101cab78c2L;
      // stateKey and modelKey are XORed with the same constant, so both calls below receive
      // identical keys.
      long stateKey = key ^ 0x57de1c69c93L;
      long modelKey = key ^ 0x57de1c69c93L;
      // A static check on the object held in one field decides whether that object gets its
      // release call.
      boolean active = (Boolean) call(null,
                                      ReflectionHelper.args(ReflectionHelper.field(5867441478583811078L, key).get(this), checkKey),
                                      5868009542545353096L, key);
      if (active) {
        call(ReflectionHelper.field(5867441478583811078L, key).get(this), ReflectionHelper.args(stateKey),
             5867399149626941297L, key);
      }
      // The same check is applied to a second field, and the method returns early when the check
      // fails.
      RemoteProperty n = (RemoteProperty) ReflectionHelper.field(5867933302929735107L, key).get(this);
      if (!(Boolean) call(null, ReflectionHelper.args(n, checkKey), 5868009542545353096L, key)) {
        return;
      }
      // The field is read again after the check rather than reusing `n`, so the call acts on
      // whatever the field holds at that moment.
      n = (RemoteProperty) ReflectionHelper.field(5867933302929735107L, key).get(this);
      call(n, ReflectionHelper.args(modelKey), 5870300104352125005L, key);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void buildPage(Context context, long key) {
    try {
      long linkKey = key ^ 0x1d0638bf0e0bL;
      int linkHigh = (int) (linkKey >>> 32);
      int linkMid = (int) (linkKey << 32 >>> 48);
      // Splits linkKey the same way as elsewhere; the link-box builder rebuilds the long from
      // these three parts.
      int linkLow = (int) (linkKey << 48 >>> 48);
      long titleKey = key ^ 0x34c2c82c4845L;
      long listenerKey = key ^ 0x624c8cf76218L;
      long acceptedKey = key ^ 0x620dca9e44d6L;
      long rejectedKey = key ^ 0x5e4d824881f4L;
      long extraKey = key ^ 0x4d4f3b7f4402L;
      long cardKey = key ^ 0x52c9a801481bL;
      int cardHigh = (int) (cardKey >>> 32);
      int cardMid = (int) (cardKey << 32 >>> 48);
      int cardLow = (int) (cardKey << 48 >>> 48);
      long watcherKey = key ^ 0x102a1cade671L;
      int watcherHigh = (int) (watcherKey >>> 32);
      int watcherMid = (int) (watcherKey << 32 >>> 48);
      int watcherLow = (int) (watcherKey << 48 >>> 48);
      // The page is a single GridBag column: each row increments gridy, and weightx 1 lets every
      // row use the full width.
      setLayout(new GridBagLayout());
      final GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 0;
      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.CENTER;
      c.weightx = 1;
      c.insets = JBInsets.emptyInsets();
      // Only the link row stretches horizontally; fill goes back to NONE for the rows after it.
      c.fill = GridBagConstraints.HORIZONTAL;
      add((JComponent) call(this, ReflectionHelper.args(linkHigh, (short) linkMid, (short) linkLow), 7351324642141616177L, key), c);
      c.fill = GridBagConstraints.NONE;
      final Icon icon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
      final Icon iconSuccess = AllIcons.General.SuccessLogin;
      final JLabel label = new JLabel();
      // The icon row is added only when the application icon loads; otherwise gridy is not
      // advanced here, so the rows stay contiguous.
      if (icon != null) {
        c.gridy++;
        c.insets = JBUI.insetsBottom(24);
        label.setIcon(icon);
        add(label, c);
      }
      // The title row follows directly, with the icon row's 24 px bottom inset cleared.
      c.gridy++;
      c.insets = JBInsets.emptyInsets();

      // The title text comes from a call on the context that takes a value read from a field of
      // this panel.
      final String pageTitle = (String) call(context,
                                             ReflectionHelper.args(ReflectionHelper.field(7351540351926939276L, key).get(this), titleKey),
                                             7351363439532973932L, key);
      final JLabel titleLabel = new JLabel(pageTitle);
      titleLabel.setFont(JBFont.h1());
      add(titleLabel, c);
      // Registers a ChoiceListener that updates the icon and title label each time the choice
      // changes.
      call(ReflectionHelper.field(7351853410551641994L, key).get(this), ReflectionHelper.args((ChoiceListener) choice -> {
        try {
          long choiceKey = 73554644383324L;
          // When the choice equals one specific ConsentChoice constant, the success icon and a
          // formatted message are shown; any other choice restores the app icon, possibly null,
          // and the original title.
          label.setIcon(choice == (ConsentChoice) ReflectionHelper.field(3964407710158815708L, choiceKey).get(null) ? iconSuccess : icon);
          final String message =
            choice == (ConsentChoice) ReflectionHelper.field(3964407710158815708L, choiceKey).get(null)
            ? IdeBundle.message(decode(-965461620 + -(char) -6847, 965461620 + (char) -8052, (int) choiceKey),
                                new Object[]{(String) ReflectionHelper.field(3878715419540553050L, choiceKey).get(this)})
            : pageTitle;
          titleLabel.setText(message);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, listenerKey), 7276805941162490254L, key);

      // The three card bodies are built by methods of this panel, each given its own derived key.
      final JComponent acceptedComponent = (JComponent) call(this, ReflectionHelper.args(acceptedKey), 7351485488511900024L, key);
      final JComponent rejectedComponent = (JComponent) call(this, ReflectionHelper.args(rejectedKey), 7357292618360641111L, key);
      final JComponent extraComponent = (JComponent) call(this, ReflectionHelper.args(extraKey), 7357234603175431262L, key);
      final CardLayout card = new CardLayout();
      final JPanel pageTitles = new JPanel(card);
      pageTitles.setOpaque(false);
      // Two cards are keyed by the `name()` of ConsentChoice constants and the third by a decoded
      // name, so the value passed to `card.show` must match one of these keys.
      pageTitles.add(((ConsentChoice) ReflectionHelper.field(7268120146455787389L, key).get(null)).name(), acceptedComponent);
      pageTitles.add(((ConsentChoice) ReflectionHelper.field(7265003489285329418L, key).get(null)).name(), rejectedComponent);
      pageTitles.add(decode(-1804178550 - 25605, -1804178550 - 8593, (int) key), extraComponent);
      // The first card shown is chosen by a call on the context that receives a field value and
      // the split card key.
      card.show(pageTitles,
                (String) call(context,
                              ReflectionHelper.args(cardHigh, ReflectionHelper.field(7351853410551641994L, key).get(this),
                                                    (short) cardMid, (short) cardLow),
                              7357454515785775268L, key));
      // A context matching the static sentinel gets a ConsentAction, and then cards are not
      // switched by a watcher.
      if (context == (Context) ReflectionHelper.field(7483005193490885046L, key).get(null)) {
        call(ReflectionHelper.field(7351853410551641994L, key).get(this),
             ReflectionHelper.args(watcherHigh, (short) watcherMid, new ConsentAction(this), (short) watcherLow),
             7208576324114379344L, key);
      }
      else {
        // Any other context gets a PageSwitcher holding the CardLayout and its panel, so it can
        // flip cards later.
        PageSwitcher pageWatcher = new PageSwitcher(this, card, pageTitles);
        call(ReflectionHelper.field(7351853410551641994L, key).get(this),
             ReflectionHelper.args(watcherHigh, (short) watcherMid, pageWatcher, (short) watcherLow),
             7208576324114379344L, key);
        // The same PageSwitcher is also registered through the method that registered the title
        // ChoiceListener, so it is reached by both registrations.
        call(ReflectionHelper.field(7351853410551641994L, key).get(this), ReflectionHelper.args(pageWatcher, listenerKey),
             7276805941162490254L, key);
      }
      c.gridy++;
      c.fill = GridBagConstraints.BOTH;
      // The card area is the only row with weighty 1 and fill BOTH, so it takes all vertical space
      // left after the header rows.
      c.weighty = 1;
      add(pageTitles, c);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private JComponent createLinkBox(int keyHigh, short keyMid, short keyLow) {
    try {
      // Rebuilds the long key from its parts; each short is sign-extended, so the shift left by 48
      // followed by the unsigned shift right clears the extension, for example (short)0x9ABC
      // contributes exactly 0x9ABC.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long listenerKey = key ^ 0xd2c2412e87aL;
      int listenerHigh = (int) (listenerKey >>> 32);
      int listenerMid = (int) (listenerKey << 32 >>> 48);
      int listenerLow = (int) (listenerKey << 48 >>> 48);
      final JBBox box = JBBox.createHorizontalBox();
      // A fixed 75 px height with zero width keeps this row the same height whether or not the
      // link is visible, and lets the GridBag fill decide the width.
      box.setMinimumSize(new Dimension(0, 75));
      box.setPreferredSize(new Dimension(0, 75));
      box.setOpaque(false);

      ActionLink link = new ActionLink(IdeBundle.message(decode(-1396157640 - -(char) -18857, 1396157640 - (char) -18426, (int) key),
                                                         new Object[0]),
                                       event -> {
                                         try {
                                           // The lambda runs later on click, so it uses its own
                                           // fixed key instead of the enclosing method's key.
                                           long actionKey = 67508985912732L;
                                           long checkKey = actionKey ^ 0x628a89eaf7bdL;
                                           long modelKey = actionKey ^ 0x76e7748713ecL;
                                           RemoteProperty n = (RemoteProperty) ReflectionHelper.field(-2445342837184777540L, actionKey).get(this);
                                           // When the static check on the field's object fails,
                                           // the click does nothing; otherwise the object is
                                           // re-read and acted on.
                                           if (!(Boolean) call(null, ReflectionHelper.args(n, checkKey), -2445410564193310985L, actionKey)) {
                                             return;
                                           }
                                           n = (RemoteProperty) ReflectionHelper.field(-2445342837184777540L, actionKey).get(this);
                                           call(n, ReflectionHelper.args(modelKey), -2447691772414304462L, actionKey);
                                         }
                                         catch (Throwable t) {
                                           throw sneakyThrow(t);
                                         }
                                       });

      // The link starts hidden; the LinkVisibilityListener registered below is given the link
      // itself.
      link.setVisible(false);
      link.setBorder(JBUI.Borders.empty(12));
      link.setAlignmentX(0);
      link.setAlignmentY(0);
      call(ReflectionHelper.field(7497396889857538433L, key).get(this),
           ReflectionHelper.args(listenerHigh, (short) listenerMid, new LinkVisibilityListener(this, link), (short) listenerLow),
           7638418326277848155L, key);
      box.add(link);

      return box;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private JComponent createButtonPanel(long key) {
    try {
      long buttonKey = key ^ 0x1d17e5301262L;
      long checkBoxKey = key ^ 0x35f235114223L;
      JPanel gc = new JPanel(new GridBagLayout());
      gc.setOpaque(false);
      GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 0;
      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.CENTER;
      c.weightx = 1;
      c.insets = JBUI.insetsTop(22);
      // When a ConsentState exists, it occupies the first row; otherwise a 40 px strut takes its
      // place, so the continue button sits at a similar height in both cases.
      if ((ConsentState) ReflectionHelper.field(-1734113276955580315L, key).get(this) != null) {
        gc.add((ConsentState) ReflectionHelper.field(-1734113276955580315L, key).get(this), c);
      }
      else {
        gc.add(Box.createVerticalStrut(40), c);
      }
      c.gridy++;
      c.insets = JBUI.insetsTop(26);
      // The button is created by a static factory from a localized label, an action listener and a
      // derived key.
      JButton continueButton = (JButton) call(null, ReflectionHelper.args(
        IdeBundle.message(decode(373156290 + (char) -25423, 373156290 + (char) -10995, (int) key), new Object[0]),
        (ActionListener) event -> {
          try {
            long actionKey = 38550581354564L;
            long proceedKey = actionKey ^ 0x514b298fc1dcL;
            // On click, a method of this panel is called with the key split into int, short and
            // short.
            call(this, ReflectionHelper.args((int) (proceedKey >>> 32), (short) (int) (proceedKey << 32 >>> 48),
                                             (short) (int) (proceedKey << 48 >>> 48)),
                 2581275515116210984L, actionKey);
          }
          catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, buttonKey), -1734191405198393101L, key);
      // JBDimension scales the 121x38 size for the screen; setting the minimum as well keeps the
      // GridBag from shrinking the button.
      continueButton.setPreferredSize(new JBDimension(121, 38));
      continueButton.setMinimumSize(new JBDimension(121, 38));
      gc.add(continueButton, c);
      c.gridy++;
      // A glue row with weighty 1 absorbs extra height, which pushes the checkbox row to the
      // bottom edge.
      c.weighty = 1;
      c.insets = JBInsets.emptyInsets();
      gc.add(Box.createGlue(), c);

      c.gridy++;
      c.weighty = 0;
      c.anchor = GridBagConstraints.WEST;
      // The checkbox is anchored left with a 20 px left and bottom margin and does not stretch.
      c.insets = JBUI.insets(0, 20, 20, 0);

      ConsentCheckbox checkBox = new ConsentCheckbox((ClientContext) ReflectionHelper.field(-1732942526515235202L, key).get(this),
                                                     checkBoxKey);
      checkBox.setOpaque(false);
      gc.add(checkBox, c);

      return gc;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  void proceed(int keyHigh, short keyMid, short keyLow) {
    try {
      // Same key rebuild as in createLinkBox; the continue button's handler supplies the three
      // parts.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long stateKey = key ^ 0x465a5fa2759L;
      // The ConsentState step runs only when the field is non-null, and it runs before the
      // continuation, so consent handling finishes before the wizard moves on.
      if ((ConsentState) ReflectionHelper.field(-2159121817774445181L, key).get(this) != null) {
        call(ReflectionHelper.field(-2159121817774445181L, key).get(this), ReflectionHelper.args(stateKey),
             -2158775830149243976L, key);
      }
      ((Runnable) ReflectionHelper.field(-2158844308870423873L, key).get(this)).run();
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private JComponent createInputPanel(long key) {
    try {
      long buttonKey = key ^ 0xe155c07d794L;
      long triggerKey = key ^ 0x5d6527d2a273L;
      int triggerHigh = (int) (triggerKey >>> 32);
      int triggerMid = (int) (triggerKey << 32 >>> 48);
      // triggerKey is split for the two listener registrations below, which share one method id.
      int triggerLow = (int) (triggerKey << 48 >>> 48);
      JPanel gc = new JPanel(new GridBagLayout());
      gc.setOpaque(false);
      GridBag g =
        new GridBag()
          .setDefaultAnchor(GridBagConstraints.CENTER)
          .setDefaultFill(GridBagConstraints.BOTH)
          .setDefaultWeightX(1.0)
          .setDefaultInsets(JBInsets.emptyInsets());

      // A read-only, transparent editor pane whose hyperlink clicks are handled by a
      // HyperlinkHandler that also holds the pane.
      final JEditorPane productPicker = new JEditorPane();
      productPicker.setEditable(false);
      productPicker.setContentType(decode(-1358409480 - -(char) -3444, -1358409480 - -(char) -2652, (int) key));
      productPicker.setOpaque(false);
      productPicker.addHyperlinkListener(new HyperlinkHandler(this, productPicker));
      productPicker.setAlignmentX(0.5f);

      final JBTextField input = new JBTextField();
      // A static helper is applied to the text field before the placeholder and listeners are
      // attached.
      call(null, ReflectionHelper.args(input), 2457107672752577923L, key);
      input.setAlignmentX(0.5f);
      input.getEmptyText().setText(IdeBundle.message(decode(-1358409480 - -(char) -3445, 1358409480 - (char) -20708, (int) key),
                                                     new Object[0]));
      input.setOpaque(false);
      // Key presses and document edits each go to their own handler, and both handlers are given
      // this field.
      input.addKeyListener(new KeyHandler(this, input));
      input.getDocument().addDocumentListener(new DocumentChangeListener(this, input));

      final JButton viewLicence = (JButton) call(null, ReflectionHelper.args(
        IdeBundle.message(decode(-1358409480 - -(char) -3446, 1358409480 - (char) -6902, (int) key), new Object[0]),
        (ActionListener) event -> {
          try {
            long actionKey = 73331545629177L;
            // On click, the text field and a key derived from a fixed value are passed to a method
            // of this panel.
            call(this, ReflectionHelper.args(input, actionKey ^ 0x71a74d943460L), 7092890290116970188L, actionKey);
          }
          catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, buttonKey), 2456987479575266565L, key);
      viewLicence.setPreferredSize(new JBDimension(121, 38));
      viewLicence.setMinimumSize(new JBDimension(121, 38));
      // A ProductSelector receiving the picker, the field and the button, and a TextChangeListener
      // receiving the field, are registered on the same field object through the same method.
      call(ReflectionHelper.field(2451447995209872264L, key).get(this),
           ReflectionHelper.args(triggerHigh, (short) triggerMid, new ProductSelector(this, productPicker, input, viewLicence),
                                 (short) triggerLow),
           2308179155279132242L, key);
      call(ReflectionHelper.field(2451447995209872264L, key).get(this),
           ReflectionHelper.args(triggerHigh, (short) triggerMid, new TextChangeListener(this, input), (short) triggerLow),
           2308179155279132242L, key);

      // Rows from top to bottom: picker with 120 px side insets, input with 150 px side insets, a
      // button that is not stretched, and a vertical glue row with weight 1 that pushes the
      // content up.
      gc.add(productPicker, g.nextLine().next().insets(20, 120, 0, 120));
      gc.add(input, g.nextLine().next().insets(22, 150, 0, 150));
      gc.add(viewLicence, g.nextLine().next().insetTop(25).fillCellNone().weightx(0.0));
      gc.add(Box.createVerticalGlue(), g.nextLine().next().weighty(1.0));

      return gc;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void applyTrimmedText(JTextComponent pane, long key) {
    try {
      long checkKey = key ^ 0x6cfa39db7fb8L;
      long accessibleKey = key ^ 0x390b9143dbc5L;
      long textKey = key ^ 0x77bbd02579d2L;
      long serviceKey = key ^ 0x9dca073c184L;
      long actionKey = key ^ 0x48fdf3f3dec8L;
      int actionHigh = (int) (actionKey >>> 32);
      int actionMid = (int) (actionKey << 32 >>> 48);
      int actionLow = (int) (actionKey << 48 >>> 48);
      // The text is applied only when the static check on the field's object passes.
      RemoteProperty n = (RemoteProperty) ReflectionHelper.field(6202982628434361017L, key).get(this);
      if (!(Boolean) call(null, ReflectionHelper.args(n, checkKey), 6202906379673710322L, key)) {
        // When the check fails, the pane gets accessible info holding a localized message, and
        // nothing else happens.
        call(null, ReflectionHelper.args(pane, accessibleKey,
                                         IdeBundle.message(decode(-1725012270 - 12098, 1725012270 + 8499, (int) key), new Object[0])),
             6203016956930448365L, key);
        return;
      }
      n = (RemoteProperty) ReflectionHelper.field(6202982628434361017L, key).get(this);
      // The trimmed text goes to the property first; then a service is looked up and triggered
      // with the split action key.
      call(n, ReflectionHelper.args(pane.getText().trim(), textKey), 6203121297648379374L, key);
      Object service = call(null, ReflectionHelper.args(serviceKey), 6055873823712243893L, key);
      call(service, ReflectionHelper.args(actionHigh, (short) actionMid, (short) actionLow), 6202603733904583257L, key);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void setAccessibleInfo(JComponent pane, @Nls @Nullable long key, @Nls @Nullable String value) {
    // Both client property names come from the string table; when `value` is null, both properties
    // are given null, and JComponent.putClientProperty removes a property given a null value.
    final String keyPropertyName = decode(141424530 - 2878, 141424530 + 81, (int) key);
    final String keyPropertyValue = value != null ? decode(141424530 - 2871, -141424530 - -25762, (int) key) : null;
    pane.putClientProperty(keyPropertyName, keyPropertyValue);
    pane.putClientProperty(decode(141424530 - 2872, 141424530 - 24087, (int) key), value);
  }

  private JComponent createLinksPanel(long key) {
    try {
      long listKey = key ^ 0x28aec7859d9dL;
      int listHigh = (int) (listKey >>> 32);
      int listMid = (int) (listKey << 32 >>> 48);
      int listLow = (int) (listKey << 48 >>> 48);
      long triggerKey = key ^ 0x7227d633a2a7L;
      int triggerHigh = (int) (triggerKey >>> 32);
      int triggerMid = (int) (triggerKey << 32 >>> 48);
      int triggerLow = (int) (triggerKey << 48 >>> 48);
      JPanel gc = new JPanel(new GridBagLayout());
      gc.setOpaque(false);
      // Three columns weighted 1, 0 and 1: the outer glue columns share the free width, which
      // centers the middle column.
      GridBag g =
        new GridBag()
          .setDefaultAnchor(GridBagConstraints.CENTER)
          .setDefaultFill(GridBagConstraints.NONE)
          .setDefaultWeightX(0, 1.0)
          .setDefaultWeightX(1, 0.0)
          .setDefaultWeightX(2, 1.0)
          .setDefaultWeightY(0.0);

      // The middle cell is built by a method of this panel using the split list key.
      final JComponent infoPanel = (JComponent) call(this, ReflectionHelper.args(listHigh, (short) listMid, (short) listLow),
                                                     2509286803470534142L, key);

      final JLabel refreshLabel = new JLabel(IdeBundle.message(decode(1592238360 + (char) -23999, 1592238360 + (char) -28655, (int) key),
                                                               new Object[0]));
      refreshLabel.setForeground((Color) ReflectionHelper.field(2509216440441816499L, key).get(null));
      final ActionLink refresh = new ActionLink(IdeBundle.message(decode(1592238360 + (char) -24000, 1592238360 + 29357, (int) key),
                                                                  new Object[0]), event -> {
        try {
          long executorKey = 83475459387789L;
          // The refresh work is handed to the application executor through `call`, so the URL
          // lookup and browser launch do not run on the click's thread.
          ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
          call(appExecutorService, ReflectionHelper.args((Runnable) () -> {
            try {
              long urlKey = 61228295787044L;
              long partKey = urlKey ^ 0x43537bfb0b78L;
              int partHigh = (int) (partKey >>> 32);
              int partMid = (int) (partKey << 32 >>> 48);
              int partLow = (int) (partKey << 48 >>> 48);
              try {
                // The URL comes from a static call; an IOException is logged through a static
                // Logger field and not rethrown.
                final String licenceUrl = (String) call(null, ReflectionHelper.args(partHigh, (short) partMid, (short) partLow),
                                                        1422634946157930850L, urlKey);
                BrowserUtil.browse(licenceUrl);
              }
              catch (IOException e) {
                ((Logger) ReflectionHelper.field(1274881055664901989L, urlKey).get(null))
                  .error(decode(-757977810 - -17166, -757977810 - -20986, (int) urlKey), e);
              }
            }
            catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }), -5703674452881580986L, executorKey);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      final ActionLink learnMoreLink = new ActionLink(IdeBundle.message(decode(1592238360 + (char) -23993, 1592238360 + 24959, (int) key),
                                                                        new Object[0]),
                                                      event -> BrowserUtil.browse(decode(-2082833370 - -(char) -829, 2082833370 - (char) -2679,
                                                                                         (int) 75804089981680L)));
      // The label is drawn with the default animated spinner icon placed before the text.
      final JLabel features = new JLabel(IdeBundle.message(decode(1592238360 + (char) -23994, 1592238360 + 25632, (int) key), new Object[0]),
                                         AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      final ActionLink returningLicenseHolderLink =
        new ActionLink(IdeBundle.message(decode(1592238360 + (char) -23995, 1592238360 + 24749, (int) key), new Object[0]), event -> {
          try {
            long actionKey = 21079245283853L;
            long checkKey = actionKey ^ 0x4cc74418482cL;
            long stateKey = actionKey ^ 0x58aab975ac7dL;
            long serviceKey = actionKey ^ 0x29e1ddb0f610L;
            long resetKey = actionKey ^ 0x3beff4692b91L;
            long showKey = actionKey ^ 0x504c530ac2c0L;
            // The handler first releases the field's object if the check passes, then resets a
            // looked-up service, and last invokes a method on another field with true, a key and
            // null.
            boolean active = (Boolean) call(null,
                                            ReflectionHelper.args(ReflectionHelper.field(7026472107233135848L, actionKey).get(this), checkKey),
                                            7025903772513048934L, actionKey);
            if (active) {
              call(ReflectionHelper.field(7026472107233135848L, actionKey).get(this), ReflectionHelper.args(stateKey),
                   7026580411081977759L, actionKey);
            }
            Object service = call(null, ReflectionHelper.args(serviceKey), 7178431133539321633L, actionKey);
            call(service, ReflectionHelper.args(resetKey), 7177413322716638908L, actionKey);
            call(ReflectionHelper.field(7025698534103429133L, actionKey).get(this), ReflectionHelper.args(true, showKey, null),
                 6944482335249509822L, actionKey);
          }
          catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });
      final JBBox learnMore = JBBox.createHorizontalBox();
      learnMore.add(features);
      learnMore.add(Box.createHorizontalStrut(5));
      learnMore.add(returningLicenseHolderLink);
      // The box holding the spinner label and the link starts hidden; a LinkListener given the box
      // is registered below.
      learnMore.setVisible(false);
      call(ReflectionHelper.field(2508898292972319580L, key).get(this),
           ReflectionHelper.args(triggerHigh, (short) triggerMid, new LinkListener(this, learnMore), (short) triggerLow),
           2367877406225512070L, key);
      JBBox learnRefresh = JBBox.createHorizontalBox();
      learnRefresh.add(refreshLabel);
      learnRefresh.add(Box.createHorizontalStrut(5));
      learnRefresh.add(refresh);
      learnRefresh.setBorder(JBUI.Borders.empty());
      gc.add(Box.createHorizontalGlue(), g.nextLine().next());
      gc.add(infoPanel, g.next().insets(JBUI.insetsTop(32)));
      gc.add(Box.createHorizontalGlue(), g.next());
      // coverLine(3) spans all three columns, so the refresh row and the learn-more box are
      // centered under the info panel.
      gc.add(learnRefresh, g.nextLine().next().coverLine(3).insetTop(22));
      gc.add(learnMore, g.nextLine().next().coverLine(3).insetTop(25));

      // A vertical glue row with weight 1 pushes the final link to the bottom, 16 px above the
      // edge.
      gc.add(Box.createVerticalGlue(), g.nextLine().next().coverLine(3).weighty(1.0));
      gc.add(learnMoreLink, g.nextLine().next().coverLine(3).insetBottom(16));

      return gc;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static boolean isSelected(AbstractRemoteProperty model, long key) {
    try {
      long activeKey = key ^ 0x3a6b459e855bL;
      // A null model counts as not selected.
      if (model == null) {
        return false;
      }
      boolean active = (Boolean) call(model, ReflectionHelper.args(activeKey), 3133377903087715964L, key);
      // The result is the negation of the model's own check, so true means that check returned
      // false.
      return !active;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JComponent createProductList(int keyHigh, short keyMid, short keyLow) {
    try {
      // Same key rebuild as in the other methods that take split keys.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long buttonKey = key ^ 0x9f96a634addL;
      long productsKey = key ^ 0x5264427d1a7fL;

      final JPanel list = new JPanel(new GridBagLayout());
      list.setOpaque(false);
      list.setBorder(JBUI.Borders.empty());

      GridBag c =
        new GridBag()
          .setDefaultWeightX(1.0)
          .setDefaultFill(GridBagConstraints.HORIZONTAL)
          .setDefaultPaddingX(0)
          .setDefaultInsets(JBUI.emptyInsets());

      // A 230 px wide button built by the same kind of static factory; its click passes a key, a
      // null item and the event to a method of this panel.
      final JButton viewLicence = (JButton) call(null, ReflectionHelper.args(
        IdeBundle.message(decode(-1720818030 + -(char) -30767, 1720818030 + (char) -19423, (int) key), new Object[0]),
        (ActionListener) event -> {
          try {
            long actionKey = 138347756871356L;
            call(this, ReflectionHelper.args(actionKey ^ 0x23606b828a2aL, null, event), 6713083650723421675L, actionKey);
          }
          catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, buttonKey), -4660663813684717492L, key);
      viewLicence.setPreferredSize(new JBDimension(230, 38));
      viewLicence.setMinimumSize(new JBDimension(230, 38));

      list.add(viewLicence, c.nextLine().next());

      // The consumer is passed to a method of this panel with productsKey; it adds rows only when
      // the delivered list is not empty.
      call(this, ReflectionHelper.args((Consumer<List>) products -> {
        try {
          long listKey = 20529623171135L;
          long separatorKey = listKey ^ 0x240ff076a878L;
          long groupKey = listKey ^ 0x143a0970fddaL;
          boolean empty = (Boolean) call(products, ReflectionHelper.noArgs(), -9123616003066140771L, listKey);
          if (!empty) {
            // A non-empty list gets a separator with 5 px above and below, followed by one
            // horizontal box holding all product buttons.
            JComponent separator = (JComponent) call(null, ReflectionHelper.args(separatorKey), -8956362344422960539L, listKey);
            list.add(separator, c.nextLine().next().insets(5, 0, 5, 0));
            JBBox lastGroup = (JBBox) call(null, ReflectionHelper.args(groupKey), -8956279629885545132L, listKey);
            products.forEach((Consumer<Pair>) item -> {
              try {
                long itemKey = 120141724642335L;
                long buttonItemKey = itemKey ^ 0x684c399ba0c4L;
                // Glue goes in before every button except the first, so the buttons are spread out
                // with space only between them.
                if (lastGroup.getComponentCount() > 0) {
                  lastGroup.add(Box.createHorizontalGlue());
                }
                // Each Pair supplies a ConfigItem as `first` and a possibly null Image as
                // `second`, which become one icon button.
                JComponent button = (JComponent) call(this,
                                                      ReflectionHelper.args(buttonItemKey, (ConfigItem) item.first, (Image) item.second),
                                                      -1186323854050142395L, itemKey);
                lastGroup.add(button);
              }
              catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
            list.add(lastGroup, c.nextLine().next());
            // Rows are added after the panel may already be shown, so revalidate makes the layout
            // include them.
            revalidate();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, productsKey), -4661062123393340346L, key);

      return list;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JBBox createSpacerBox(long key) {
    // The key is unused; each call returns a new SpacerFactory built with 0.
    return new SpacerFactory(0);
  }

  private JComponent createIconButton(long key, ConfigItem item, Image iconSrc) {
    try {
      long nameKey = key ^ 0x375d6d93aba9L;
      JButton button = new IconButton(this);
      AccessibleContext accessibleContext = button.getAccessibleContext();
      // The button's accessible name comes from the item, because the button shows only an icon.
      accessibleContext.setAccessibleName((String) call(item, ReflectionHelper.args(nameKey), 5714962176952706983L, key));
      Icon icon;
      if (iconSrc != null) {
        icon = new ImageIcon(iconSrc);
      }
      else {
        // A null image, for example after loadIcon fails, falls back to the warning icon, so the
        // button is never left blank.
        icon = AllIcons.General.NotificationWarning;
      }
      button.setIcon(icon);
      button.setOpaque(false);
      button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      button.setContentAreaFilled(false);
      button.addActionListener(event -> {
        try {
          long actionKey = 137989324167109L;
          // The click passes a key derived from a fixed value, the item and the event to a method
          // of this panel.
          call(this, ReflectionHelper.args(actionKey ^ 0x2333d7c38353L, item, event), 6075543161933599890L, actionKey);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Dimension prefSize = button.getPreferredSize();
      // Only the width is forced to 30; the preferred height is kept.
      prefSize.width = 30;
      button.setPreferredSize(prefSize);
      return button;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void loadProducts(Consumer consumer, long key) {
    try {
      long queryKey = key ^ 0x4382654c03dcL;
      int queryHigh = (int) (queryKey >>> 32);
      int queryMid = (int) (queryKey << 32 >>> 48);
      int queryLow = (int) (queryKey << 48 >>> 48);
      // Each step calls a method on the previous step's result: a request built from a field's
      // source and the split query key, then a 5000 ms limit, then recovery, mapping and delivery.
      Object source = ReflectionHelper.field(-6542851203589835586L, key).get(this);
      Object request = call(source, ReflectionHelper.args(queryHigh, (short) queryMid, (short) queryLow), -6544437092762065442L, key);
      Object limited = call(request, ReflectionHelper.args(5000L, TimeUnit.MILLISECONDS), -6544556964256436337L, key);
      // On any error the recovery function returns a list from a static call, so the consumer
      // still receives a list instead of an exception.
      Object recovered = call(limited, ReflectionHelper.args((Function<Throwable, List>) error -> {
        try {
          long fallbackKey = 6737458941078L;
          return (List) call(null, ReflectionHelper.noArgs(), -3667512991580913030L, fallbackKey);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }), -6544357893340628392L, key);
      // Pairing runs on the application executor, so icon loading for every item stays off the
      // Swing thread.
      Object mapped = call(recovered, ReflectionHelper.args((Function<List, List>) items -> ContainerUtil.map(items, item -> {
        try {
          long iconKey = 56970257895573L;
          Image image = (Image) call(null, ReflectionHelper.args((ConfigItem) item, iconKey ^ 0x6f6412e4342cL),
                                     1369246907448960310L, iconKey);
          return new Pair(item, image);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }), AppExecutorUtil.getAppExecutorService()), -6544377197774831543L, key);
      // Delivery is given the EDT executor, so the consumer, which adds Swing components, runs on
      // the event thread.
      call(mapped, ReflectionHelper.args(consumer, EdtExecutorService.getInstance()), -6569877110630382789L, key);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Image loadIcon(ConfigItem item, long key) {
    try {
      long darkKey = key ^ 0x3e6930feb089L;
      long lightKey = key ^ 0x3bf2a0d5260L;
      int lightHigh = (int) (lightKey >>> 32);
      int lightMid = (int) (lightKey << 32 >>> 48);
      int lightLow = (int) (lightKey << 48 >>> 48);
      String iconUrl;
      // The dark or light icon URL is picked from the current look and feel, each through its own
      // method id and key.
      if (UIUtil.isUnderDarcula()) {
        iconUrl = (String) call(item, ReflectionHelper.args(darkKey), 2823105278429195696L, key);
      }
      else {
        iconUrl = (String) call(item, ReflectionHelper.args(lightHigh, (short) lightMid, (short) lightLow), 2822727038700864269L, key);
      }
      try {
        // A URL equal to one decoded marker is not fetched; instead an SVG held in the string
        // table is parsed from its UTF-8 bytes.
        if (iconUrl.equals(decode(2031585000 + (char) -16450, -2031585000 + -(char) -31726, (int) key))) {
          String iconData = decode(2031585000 + (char) -16449, -2031585000 + -(char) -27732, (int) key);
          return SVGLoader.load(new ByteArrayInputStream(iconData.getBytes(StandardCharsets.UTF_8)), 1.0f);
        }
        return SVGLoader.load(new URL(iconUrl), 1.0f);
      }
      catch (IOException e) {
        ((Logger) ReflectionHelper.field(2822669048695896568L, key).get(null))
          .warn(decode(2031585000 + (char) -16452, 2031585000 + (char) -26032, (int) key) + iconUrl, e);
      }
      catch (Exception e) {
        ((Logger) ReflectionHelper.field(2822669048695896568L, key).get(null))
          .error(decode(2031585000 + (char) -16451, -2031585000 + -(char) -13086, (int) key), e);
      }
      // Any failure reaches this point, so callers get null and must handle a missing image.
      return null;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void onProductClicked(long key, ConfigItem item, ActionEvent e) {
    try {
      long eventKey = key ^ 0x5124e57cc4e8L;
      long urlKey = key ^ 0x77fd707b2ae6L;
      long helperKey = key ^ 0x6479ca38408bL;
      long logKey = key ^ 0x7572e1141b2aL;
      // The click is first reported to a field's object together with the item, before the URL is
      // chosen.
      call(ReflectionHelper.field(-2946754866338396522L, key).get(this), ReflectionHelper.args(eventKey, item),
           -3097772374605259135L, key);

      final String customizedRequestUrl;
      // A null item, as in a click without a product, uses a decoded default URL instead of the
      // item's own.
      if (item == null) {
        customizedRequestUrl = decode(-211415910 - 22029, 211415910 + 29331, (int) key);
      }
      else {
        customizedRequestUrl = (String) call(item, ReflectionHelper.args(urlKey), -3040101285753770175L, key);
      }
      Object experimentHelper = call(null, ReflectionHelper.args(helperKey), -3096888242566336070L, key);
      // The helper receives two static field values, the URL, a key and the input event converted
      // by FusInputEvent.from.
      call(experimentHelper,
           ReflectionHelper.args(ReflectionHelper.field(-2946514281303797808L, key).get(null),
                                 ReflectionHelper.field(-2946605231483068272L, key).get(null),
                                 customizedRequestUrl, logKey, FusInputEvent.from(e)),
           -3097514969383714308L, key);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JComponent createSeparator(long key) {
    SeparatorWithText separator = new SeparatorWithText();
    // The key only selects the caption's string slot; the caption is centered and uses the regular
    // font.
    separator.setCaption(IdeBundle.message(decode(479454060 - (char) -26353, -479454060 - -(char) -15119, (int) key), new Object[0]));
    separator.setCaptionCentered(true);
    separator.setFont(JBFont.regular());
    return separator;
  }

  private void showTooltip(@NotNull @Nls String hint, @NotNull long key, @NotNull JComponent source) {
    try {
      JPanel tooltipPanel = new JPanel();
      tooltipPanel.add(new JLabel(hint));
      tooltipPanel.setBackground(JBColor.background());
      tooltipPanel.setBorder(JBUI.Borders.customLine(JBColor.gray));
      // The popup position is computed by a static method found through `call`, which receives the
      // source and the panel.
      Popup popup = (Popup) call(null, ReflectionHelper.args(source, tooltipPanel), 1467644612811673327L, key);
      popup.show();
      // The Alarm is tied to this panel, so the hide request, due after 3000 ms, belongs to the
      // panel's lifetime.
      new Alarm(this).addRequest(() -> popup.hide(), 3000);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Popup createPopup(JComponent source, JComponent tooltipPanel) {
    Dimension size = tooltipPanel.getPreferredSize();
    // Centers the tooltip above the source 5 px up: with a 200 px wide source and an 80x20
    // tooltip, x = 100 - 40 = 60 and y = -25, and both are then converted to screen coordinates.
    int x = source.getSize().width / 2 - size.width / 2, y = -size.height - 5;
    Point pnt = new Point(x, y);
    SwingUtilities.convertPointToScreen(pnt, source);
    return PopupFactory.getSharedInstance().getPopup(source, tooltipPanel, pnt.x, pnt.y);
  }

  // resolves the target method by id and unwraps exceptions thrown by it
  private static Object call(Object target, Object[] arguments, long methodId, long key) throws Throwable {
    // The method is looked up on every call; a null target suits static methods.
    Method method = ReflectionHelper.method(methodId, key);
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      // The exception thrown by the invoked method is rethrown in place of the reflection wrapper,
      // so callers see the original type.
      throw e.getTargetException();
    }
  }

  private static String unmask(String segment, int mask) {
    char[] chars = segment.toCharArray();
    int i = 0;
    do {
      // The key for each char is the block mask XORed with SEGMENT_MASKS at position i mod 7, so
      // position 8 uses entry 1.
      chars[i] = (char) (chars[i] ^ (mask ^ SEGMENT_MASKS[i % 7]));
      i++;
    }
    while (i < chars.length);
    // Interned, so equal segments share one String instance.
    return new String(chars).intern();
  }

  // decodes a stored string on first use and caches the result
  private static String decode(int id, int seed, int key) {
    // The id, the key and 0x620f are XORed and cut to 16 bits to give the slot; the same id with a
    // different key gives a different slot.
    int index = (id ^ key ^ 0x620f) & 0xffff;
    if (STRING_CACHE[index] == null) {
      char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
      // The low byte of the first stored char selects an offset from KEY_TABLE that shifts both
      // running keys.
      int offset = KEY_TABLE[chars[0] & 0xff];
      int mixed = seed ^ key;
      // The starting keys are bytes of seed XOR key, minus the offset and wrapped into 0..255, for
      // example 16 - 20 = -4 becomes 252.
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // After each char, its key is rotated right by 3 within 8 bits and XORed with the
          // decoded char, so each output depends on the chars before it, for example key 0x01
          // rotates to 0x20.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          // Odd positions use a separate running key, so the two interleaved sequences stay
          // independent.
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      STRING_CACHE[index] = new String(chars).intern();
    }
    return STRING_CACHE[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
