/*
 * Builds the Swing content of a session-sharing wizard step: an HTML info pane, an options panel,
 * a card container holding an action panel of checkbox-and-link rows, and a bottom card with a
 * button row and a warning label. Almost every call goes through ReflectionHelper: arguments are
 * packed with packArgs, a Method is looked up by a constant key together with the caller's long
 * key, and any InvocationTargetException is unwrapped and rethrown unchecked through rethrow. Each
 * method derives its sub-keys by XOR-ing its long parameter with constants, and some sub-keys are
 * split into an int and two shorts for the callee to reassemble. Text literals come from
 * decodeString, which lazily decodes entries of the static string table built in the class
 * initializer and caches them.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.codewithme.ClientContext;
import com.intellij.ide.codewithme.Lookup;
import com.intellij.ide.connection.LinkWrapper;
import com.intellij.ide.remote.session.LicenseRecord;
import com.intellij.ide.remote.session.LinkAction;
import com.intellij.ide.remote.session.PanelBinding;
import com.intellij.ide.remote.session.SessionView;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.ReflectionHelper;

class ShareSettingsPanel extends WizardStep<SessionView> {

  /**
   * Hands the session, the value Lookup.resolve returns for a decoded string, and a key derived
   * from l to the WizardStep constructor.
   */
  ShareSettingsPanel(@NotNull SessionView session,
                     long l
  )  {
    super(session, Lookup.resolve(l ^ 0x2218bde66749L, decodeString(937543710 - 1185, -937543710 - 12487, (int)l)), l ^ 0x18b3a3184440L);
  }

  @Override
  @NotNull
  JPanel createContentPanel(long l) {
    // Any throwable, checked or not, from the reflective steps ends in the outer catch and leaves
    // through rethrow unchanged.
    try {
      long panelKey = l ^ 0x59494dd1ca7dL;
      long messageKey = l ^ 0x764a48cf11d0L;
      long submitButtonKey = l ^ 0x151458a59c1eL;
      long optionsPanelKey = l ^ 0x365eec447376L;
      long listenerKey = l ^ 0x5237653e3a36L;
      long secondButtonKey = l ^ 0x19163b7f6a4L;
      long buttonRowKey = l ^ 0x14b4bf578efcL;
      long bottomPanelKey = l ^ 0x5f819e2a00b0L;
      long actionPanelKey = l ^ 0x478652ea772eL;
      // A 48-bit key is split into the top 32 bits (high), bits 16 to 31 (middle) and bits 0 to 15
      // (low), so it can be passed as one int and two shorts and later rebuilt bit for bit.
      int actionKeyHigh = (int) (actionPanelKey >>> 32);
      int actionKeyMiddle = (int) (actionPanelKey << 32 >>> 48);
      int actionKeyLow = (int) (actionPanelKey << 48 >>> 48);
      long cardKey = l ^ 0x147f6a05bcdfL;
      int cardKeyHigh = (int) (cardKey >>> 32);
      int cardKeyMiddle = (int) (cardKey << 32 >>> 48);
      int cardKeyLow = (int) (cardKey << 48 >>> 48);
      long jumpKey = l ^ 0x77cd3961fdeL;
      int jumpKeyHigh = (int) (jumpKey >>> 32);
      int jumpKeyMiddle = (int) (jumpKey << 32 >>> 48);
      int jumpKeyLow = (int) (jumpKey << 48 >>> 48);
      // Calls and fields are resolved through ReflectionHelper by their keys.
      Object[] panelArgs = ReflectionHelper.packArgs(new GridBagLayout(), panelKey);
      // The root panel is produced by the resolved factory from a fresh GridBagLayout, and rows
      // are appended to it below with gridBag constraints.
      Method panelMethod = ReflectionHelper.findMethod(-1036142057707733183L, l);
      JBPanel panel;
      try {
        panel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        // The exception the invoked method threw is rethrown in place of the reflective wrapper,
        // so callers see the real failure.
        throw e.getTargetException();
      }
      // Per GridBagConstraints, fill 1 is BOTH and anchor 18 is NORTHWEST; with weightx 1.0 every
      // row stretches to the full width and sticks to the top-left.
      GridBag gridBag = new GridBag().setDefaultFill(1).setDefaultAnchor(18).setDefaultWeightX(1.0D);
      // A text lookup: messageKey, a decoded key and an empty argument array go to the same
      // resolved method also used for the info, warning and jump texts.
      Object[] submitTextArgs = ReflectionHelper.packArgs(messageKey,
          decodeString(-1027064520 - -30893, -1027064520 - -(char) -15797, (int)l), new Object[0]);
      Method submitTextMethod = ReflectionHelper.findMethod(-980428137043626794L, l);
      Object submitText;
      try {
        submitText = submitTextMethod.invoke(null, submitTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The session is read from a field of this step reflectively, and the same field key is
      // reused below for listenedSession and the two PanelBinding reads.
      SessionView sessionView = (SessionView) ReflectionHelper.findField(-1036194275842829093L, l).get(this);
      Object[] prepareArgs = ReflectionHelper.packArgs(sessionView);
      Method prepareMethod = ReflectionHelper.findMethod(-1042925630908304976L, l);
      try {
        // This preparation call on the session must run before the button is built, since the
        // steps after it read state from the same session.
        prepareMethod.invoke(null, prepareArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The button's action is a lambda that calls submit on the captured session when pressed.
      Object[] okButtonArgs = ReflectionHelper.packArgs(submitButtonKey, submitText, (Runnable) () -> sessionView.submit());
      Method okButtonMethod = ReflectionHelper.findMethod(-1151174648491708364L, l);
      JButton okButton;
      try {
        okButton = (JButton) okButtonMethod.invoke(this, okButtonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JEditorPane info = (new SwingHelper.HtmlViewerBuilder()).create();
      // Two extra style sheets are layered on top of the default one, so their rules override the
      // defaults for the info pane.
      StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString(-1027064520 - -30894, -1027064520 - -23346, (int)l)));
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString(-1027064520 - -30895, -1027064520 - -21678, (int)l)));
      // The editor kit is installed before setText, because replacing the kit gives the pane a new
      // document and would drop text set earlier.
      info.setEditorKit((new HTMLEditorKitBuilder()).withStyleSheet(styleSheet).build());
      Object[] infoTextArgs = ReflectionHelper.packArgs(messageKey,
          decodeString(-1027064520 - -30888, -1027064520 - -(char) -26275, (int)l), new Object[0]);
      Method infoTextMethod = ReflectionHelper.findMethod(-980428137043626794L, l);
      String infoText;
      try {
        infoText = (String) infoTextMethod.invoke(null, infoTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      info.setText(infoText);
      // Clicking a hyperlink in the info text opens its target in the browser.
      info.addHyperlinkListener(new BrowserHyperlinkListener());
      Object[] optionsPanelArgs = ReflectionHelper.packArgs(optionsPanelKey);
      Method optionsPanelMethod = ReflectionHelper.findMethod(-1082614882226346720L, l);
      JPanel optionsPanel;
      try {
        optionsPanel = (JPanel) optionsPanelMethod.invoke(this, optionsPanelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] labelTextArgs = ReflectionHelper.packArgs(messageKey,
          decodeString(-1027064520 - -30889, 1027064520 - (char) -18180, (int)l), new Object[0]);
      Method labelTextMethod = ReflectionHelper.findMethod(-980428137043626794L, l);
      String labelText;
      try {
        labelText = (String) labelTextMethod.invoke(null, labelTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Per SwingConstants, alignment 10 is LEADING; the label carries the animated busy icon and
      // starts hidden until the listener below shows it.
      JLabel warningLabel = new JLabel(labelText, AnimatedIcon.Default.INSTANCE, 10);
      warningLabel.setBorder(JBUI.Borders.emptyTop(14));
      warningLabel.setVisible(false);
      SessionView listenedSession = (SessionView) ReflectionHelper.findField(-1036194275842829093L, l).get(this);
      // Registers a consumer on the session for the property held in a static field, and the
      // consumer drives the warning label's visibility from each LicenseRecord it receives.
      Object[] listenerArgs = ReflectionHelper.packArgs(ReflectionHelper.findField(-1047148346588376898L, l).get(null),
          (Consumer<LicenseRecord>) record -> {
            try {
              // The lambda uses a fixed key, independent of l, to resolve its own method.
              long lambdaKey = 137456325449620L;
              long stateKey = lambdaKey ^ 0x65be490833baL;
              ClientContext[] contexts = ContextHolder.contexts();
              boolean visible = false;
              // When both the client contexts and the record are null, the label is hidden;
              // otherwise its visibility is the Boolean the resolved method returns for the
              // record.
              if (contexts != null || record != null) {
                Object[] stateArgs = ReflectionHelper.packArgs(stateKey);
                Method stateMethod = ReflectionHelper.findMethod(6189786086629433758L, lambdaKey);
                try {
                  visible = (Boolean) stateMethod.invoke(record, stateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              warningLabel.setVisible(visible);
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          }, listenerKey);
      Method listenerMethod = ReflectionHelper.findMethod(-1049540509402872943L, l);
      try {
        listenerMethod.invoke(listenedSession, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The submit button goes first and the second button after it, and that order is the order
      // the row factory receives them in.
      JComponent[] buttons = new JComponent[2];
      buttons[0] = okButton;
      Object[] secondButtonArgs = ReflectionHelper.packArgs(secondButtonKey);
      Method secondButtonMethod = ReflectionHelper.findMethod(-1010140003911485931L, l);
      JButton secondButton;
      try {
        secondButton = (JButton) secondButtonMethod.invoke(this, secondButtonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      buttons[1] = secondButton;
      Object[] buttonRowArgs = ReflectionHelper.packArgs(buttonRowKey, buttons);
      Method buttonRowMethod = ReflectionHelper.findMethod(-1031338159281402815L, l);
      Object buttonRow;
      try {
        buttonRow = buttonRowMethod.invoke(null, buttonRowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The button row is stacked above the warning label, which matches the argument order of
      // stackComponents (upper, bottom, key).
      Object[] bottomPanelArgs = ReflectionHelper.packArgs(buttonRow, warningLabel, bottomPanelKey);
      Method bottomPanelMethod = ReflectionHelper.findMethod(-1083109749803391883L, l);
      JPanel bottomPanelContainer;
      try {
        bottomPanelContainer = (JPanel) bottomPanelMethod.invoke(null, bottomPanelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object stepModel = ReflectionHelper.findField(-1036699654156792627L, l).get(this);
      PanelBinding panelBinding = (PanelBinding) ReflectionHelper.findField(-1036194275842829093L, l).get(this);
      JBPanel actionPanel = new JBPanel();
      // actionKeyHigh, actionKeyMiddle and actionKeyLow carry actionPanelKey in pieces, in the
      // layout createActionPanel rebuilds into one long.
      Object[] actionPanelArgs = ReflectionHelper.packArgs(actionKeyHigh,
          (SessionView) ReflectionHelper.findField(-1036194275842829093L, l).get(this),
          okButton, (short) actionKeyMiddle, (short) actionKeyLow);
      Method actionPanelMethod = ReflectionHelper.findMethod(-1082976978447630585L, l);
      Object actionPanelPrint;
      try {
        actionPanelPrint = actionPanelMethod.invoke(this, actionPanelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The card container gets the step model, the binding, an empty JBPanel, the built action
      // panel and the split cardKey; the final null, null, false are passed through to the
      // resolved factory as they stand.
      Object[] containerArgs = ReflectionHelper.packArgs(cardKeyHigh, stepModel, panelBinding, actionPanel, (short) cardKeyMiddle,
          actionPanelPrint, (short) cardKeyLow, null, null, false);
      Method containerMethod = ReflectionHelper.findMethod(-1084123130867244933L, l);
      CardStepPanel container;
      try {
        container = (CardStepPanel) containerMethod.invoke(null, containerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The info pane and the options panel each span the whole row, and the card container takes
      // the next row without coverLine.
      panel.add(info, gridBag.nextLine().next().coverLine());
      panel.add(optionsPanel, gridBag.nextLine().next().coverLine());
      panel.add(container, gridBag.nextLine().next());
      // The jump card wraps the bottom container, under a title and text fetched like the other
      // messages, with jumpKey split in the same way as the other keys.
      PanelBinding jumpBinding = (PanelBinding) ReflectionHelper.findField(-1036194275842829093L, l).get(this);
      Object[] jumpTitleArgs = ReflectionHelper.packArgs(messageKey,
          decodeString(-1027064520 - -30890, 1027064520 - (char) -17340, (int)l), new Object[0]);
      Method jumpTitleMethod = ReflectionHelper.findMethod(-980428137043626794L, l);
      Object jumpTitle;
      try {
        jumpTitle = jumpTitleMethod.invoke(null, jumpTitleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] jumpTextArgs = ReflectionHelper.packArgs(messageKey,
          decodeString(-1027064520 - -30891, 1027064520 - 28504, (int)l), new Object[0]);
      Method jumpTextMethod = ReflectionHelper.findMethod(-980428137043626794L, l);
      Object jumpText;
      try {
        jumpText = jumpTextMethod.invoke(null, jumpTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] jumpPanelArgs = ReflectionHelper.packArgs(jumpBinding, bottomPanelContainer, jumpKeyHigh, jumpTitle, true, jumpText,
          (short) jumpKeyMiddle, true, null, false, (short) jumpKeyLow);
      Method jumpPanelMethod = ReflectionHelper.findMethod(-1037076072405455943L, l);
      CardStepPanel jumpPanel;
      try {
        jumpPanel = (CardStepPanel) jumpPanelMethod.invoke(this, jumpPanelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // This last row gets weighty 1.0, so it absorbs any extra height, and a 16-pixel top inset
      // separates it from the card container.
      panel.add(jumpPanel, gridBag.nextLine().next().coverLine().insetTop(16).weighty(1.0));
      return panel;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds an empty row panel: a GroupLayout with a sequential horizontal group and a
   * baseline-aligned parallel vertical group, so components added later sit side by side on a
   * common baseline.
   */
  @NotNull
  private JPanel createLayoutPanel(long l) {
    try {
      long panelKey = l ^ 0x4a00fbe6e88dL;
      // The panel factory takes the derived key as an int plus two shorts, with the same bit split
      // used in createContentPanel.
      Object[] panelArgs = ReflectionHelper.packArgs((int) (panelKey >>> 32), (short) (int) (panelKey << 32 >>> 48),
          (short) (int) (panelKey << 48 >>> 48));
      Method panelMethod = ReflectionHelper.findMethod(-9013320211472609499L, l);
      JBPanel checkboxPanel;
      try {
        checkboxPanel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(checkboxPanel);
      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.ParallelGroup vertical = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
      // Both groups are set on the layout before it is installed on the panel, and they stay empty
      // until components are added to them.
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      checkboxPanel.setLayout(layout);
      return checkboxPanel;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Stacks two components vertically, left-aligned, in a panel that the resolved factory creates
   * when l is not negative.
   */
  @NotNull
  private static JPanel stackComponents(@NotNull JComponent upperComponent,
                                        @NotNull JComponent bottomComponent,
                                        long l
  )  {
    try {
      long panelKey = l ^ 0x23df89889b4bL;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMiddle = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      ClientContext[] contexts = ContextHolder.contexts();
      // The key decides whether the panel is created or taken from a passed component.
      Object panelSource = contexts != null ? upperComponent : bottomComponent;
      // A non-negative l replaces that choice with a panel from the resolved factory.
      if (l >= 0L) {
        Object[] panelArgs = ReflectionHelper.packArgs(panelKeyHigh, (short) panelKeyMiddle, (short) panelKeyLow);
        Method panelMethod = ReflectionHelper.findMethod(-1068434091499717405L, l);
        try {
          panelSource = panelMethod.invoke(null, panelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JBPanel checkboxPanel = (JBPanel) panelSource;
      GroupLayout layout = new GroupLayout(checkboxPanel);
      checkboxPanel.setLayout(layout);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      // Both components join one LEADING parallel group, so they share the left edge.
      horizontalGroup.addComponent(upperComponent).addComponent(bottomComponent);
      // The trailing gap, with minimum 0, preferred 0 and maximum 32767 (Short.MAX_VALUE), takes
      // up any extra height and keeps the two components pinned to the top.
      verticalGroup.addComponent(upperComponent).addComponent(bottomComponent).addGap(0, 0, 32767);
      return checkboxPanel;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the action panel: it enables the action button from a session flag, always adds one
   * checkbox row, and adds a second option row only when the session supplies a link and key is
   * not negative.
   */
  @NotNull
  private JComponent createActionPanel(@NotNull int key,
                                       @NotNull SessionView session,
                                       @NotNull JButton actionButton,
                                       short keyMiddle,
                                       short keyLow
  )  {
    try {
      // Rebuilds the long key from its pieces. Each short is shifted left 48 bits first, dropping
      // its sign extension: with key 0x12, keyMiddle 0x3456 and keyLow (short) 0xABCD (-21555),
      // the result is 0x123456ABCD.
      long l = (long) key << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long panelKey = l ^ 0x3bd84548ecd5L;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMiddle = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long enabledListenerKey = l ^ 0x15b137d44d18L;
      long checkboxRowKey = l ^ 0x232dbce841eaL;
      long linkLookupKey = l ^ 0x60c3c35094ceL;
      long optionRowKey = l ^ 0x73c56bb15187L;
      Object panelSource = actionButton;
      // Only a keyMiddle of zero or less leads to the factory call, and the cast below expects a
      // JBPanel from it.
      if (keyMiddle <= 0) {
        Object[] panelArgs = ReflectionHelper.packArgs(panelKeyHigh, (short) panelKeyMiddle, (short) panelKeyLow);
        Method panelMethod = ReflectionHelper.findMethod(-8740870200842417283L, l);
        try {
          panelSource = panelMethod.invoke(null, panelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JBPanel actionPanel = (JBPanel) panelSource;
      GroupLayout layout = new GroupLayout(actionPanel);
      // The LEADING horizontal group and the sequential vertical group are handed to the row
      // builders below, which append each row to both.
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      actionPanel.setLayout(layout);
      // The session pushes a Boolean for the property in a static field, and the consumer copies
      // it to the action button's enabled state, so the button follows the session.
      Object[] enabledArgs = ReflectionHelper.packArgs(ReflectionHelper.findField(-8661999656223266662L, l).get(null),
          (Consumer<Boolean>) enabled -> actionButton.setEnabled(enabled), enabledListenerKey);
      Method enabledMethod = ReflectionHelper.findMethod(-8772713067264691009L, l);
      try {
        enabledMethod.invoke(session, enabledArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The checkbox row is added first, so it sits above the optional option row in the vertical
      // sequence.
      Object[] checkboxRowArgs = ReflectionHelper.packArgs(session, checkboxRowKey, layout, horizontalGroup, verticalGroup);
      Method checkboxRowMethod = ReflectionHelper.findMethod(-8658560905320912178L, l);
      try {
        checkboxRowMethod.invoke(this, checkboxRowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] linkArgs = ReflectionHelper.packArgs(linkLookupKey,
          ReflectionHelper.findField(-8661149247750321110L, l).get(null));
      Method linkMethod = ReflectionHelper.findMethod(-8769431682163777715L, l);
      Object linkObject;
      try {
        // Asks the session for a link action for a property held in a static field; a null result
        // suppresses the option row below.
        linkObject = linkMethod.invoke(session, linkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      LinkAction link = (LinkAction) linkObject;
      // Both conditions must hold: the high key part is not negative and the session returned a
      // link.
      if (key >= 0 && link != null) {
        Object[] optionRowArgs = ReflectionHelper.packArgs(session, layout, horizontalGroup, optionRowKey, verticalGroup, link);
        Method optionRowMethod = ReflectionHelper.findMethod(-9211748262136263189L, l);
        try {
          optionRowMethod.invoke(null, optionRowArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return actionPanel;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Appends one row, a checkbox plus a link, to the caller's GroupLayout groups, and binds the
   * checkbox in both directions to a session setting.
   */
  private void addCheckboxRow(@NotNull SessionView session,
                              @NotNull long l,
                              @NotNull GroupLayout layout,
                              @NotNull GroupLayout.ParallelGroup horizontalGroup,
                              @NotNull GroupLayout.SequentialGroup verticalGroup
  )  {
    try {
      long labelKey = l ^ 0x12e1a6cd2714L;
      long checkBoxKey = l ^ 0x7cad86f4a94dL;
      long selectionListenerKey = l ^ 0x369c8b3c0cf2L;
      long setupKey = l ^ 0x2cc5e5d71dcaL;
      long linkLookupKey = l ^ 0x43ee7fb8d524L;
      long linkKey = l ^ 0x7258abb0e9c6L;
      // When l is not positive the lookup is skipped and textSource keeps verticalGroup, which the
      // String cast then receives.
      Object textSource = verticalGroup;
      if (l > 0L) {
        Object[] textArgs = ReflectionHelper.packArgs(labelKey,
            decodeString(751424310 + (char) -20494, 751424310 + (char) -8678, (int)l), new Object[0]);
        Method textMethod = ReflectionHelper.findMethod(-4278220195678043630L, l);
        try {
          textSource = textMethod.invoke(null, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text = (String) textSource;
      Object[] checkBoxArgs = ReflectionHelper.packArgs(checkBoxKey, text + "");
      Method checkBoxMethod = ReflectionHelper.findMethod(-4078899951929862867L, l);
      JCheckBox checkBox;
      try {
        checkBox = (JCheckBox) checkBoxMethod.invoke(null, checkBoxArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Session to checkbox: every value the session publishes for this property is applied with
      // setSelected.
      Object[] selectionArgs = ReflectionHelper.packArgs(ReflectionHelper.findField(-4170256181578045072L, l).get(null),
          (Consumer<Boolean>) selected -> checkBox.setSelected(selected), selectionListenerKey);
      Method selectionMethod = ReflectionHelper.findMethod(-4059101314504002219L, l);
      try {
        selectionMethod.invoke(session, selectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Checkbox to session: a user click writes the new state back. setSelected does not fire
      // ActionListeners, so updates coming from the session do not echo back and loop.
      checkBox.addActionListener(event -> {
        try {
          // The lambda resolves its update method with its own fixed key, independent of l.
          long lambdaKey = 97962099232452L;
          Object[] updateArgs = ReflectionHelper.packArgs(lambdaKey ^ 0x3b685f33fcc3L,
              ReflectionHelper.findField(5559522240640541303L, lambdaKey).get(null),
              Boolean.valueOf(checkBox.isSelected()));
          Method updateMethod = ReflectionHelper.findMethod(5525232707973837413L, lambdaKey);
          try {
            updateMethod.invoke(session, updateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Object[] setupArgs = ReflectionHelper.packArgs(checkBox, setupKey);
      Method setupMethod = ReflectionHelper.findMethod(-4124248316539731609L, l);
      try {
        // A resolved method is invoked on this step with the checkbox and setupKey after both
        // listeners are attached.
        setupMethod.invoke(this, setupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] linkArgs = ReflectionHelper.packArgs(linkLookupKey,
          ReflectionHelper.findField(-4170069805876300244L, l).get(null));
      Method linkMethod = ReflectionHelper.findMethod(-4060387085964927321L, l);
      Object linkObject;
      try {
        linkObject = linkMethod.invoke(session, linkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The session's link action for a property in a static field is wrapped with linkKey into a
      // component that sits next to the checkbox.
      LinkWrapper link = new LinkWrapper((LinkAction) linkObject, linkKey);
      // The checkbox and link form one sequential run inside the caller's horizontal group, so the
      // row shares the panel's left edge.
      horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(checkBox).addComponent(link));
      // Each row starts with a 14-pixel gap, scaled for HiDPI by JBUI.scale, then aligns the
      // checkbox and link on their baseline.
      verticalGroup.addGap(JBUI.scale(14)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox).addComponent(link));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Works like addCheckboxRow but takes an already fetched link, does no extra setup call, and
   * uses a 3-pixel gap so this row sits closer to the one above.
   */
  private static void addOptionRow(@NotNull SessionView session,
                                   @NotNull GroupLayout layout,
                                   @NotNull GroupLayout.ParallelGroup horizontalGroup,
                                   @NotNull long l,
                                   @NotNull GroupLayout.SequentialGroup verticalGroup,
                                   @NotNull LinkAction link
  )  {
    try {
      long labelKey = l ^ 0x420971943779L;
      long checkBoxKey = l ^ 0x2c4551adb920L;
      long selectionListenerKey = l ^ 0x66745c651c9fL;
      long linkKey = l ^ 0x22b07ce9f9abL;
      // If l is negative the text lookup is skipped and textSource keeps the link object.
      Object textSource = link;
      if (l >= 0L) {
        Object[] textArgs = ReflectionHelper.packArgs(labelKey, decodeString(-74185620 - 28968, -74185620 - 16025, (int)l),
            new Object[0]);
        Method textMethod = ReflectionHelper.findMethod(-3112579365319454081L, l);
        try {
          textSource = textMethod.invoke(null, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text = (String) textSource;
      Object[] checkBoxArgs = ReflectionHelper.packArgs(checkBoxKey, text + "");
      Method checkBoxMethod = ReflectionHelper.findMethod(-2951679706329135808L, l);
      JCheckBox checkBox;
      try {
        checkBox = (JCheckBox) checkBoxMethod.invoke(null, checkBoxArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The session's value for this property drives setSelected on the checkbox, while the action
      // listener below reports user clicks back, keeping both sides in sync without feedback.
      Object[] selectionArgs = ReflectionHelper.packArgs(ReflectionHelper.findField(-3004529737254299610L, l).get(null),
          (Consumer<Boolean>) selected -> checkBox.setSelected(selected), selectionListenerKey);
      Method selectionMethod = ReflectionHelper.findMethod(-2898492744719407816L, l);
      try {
        selectionMethod.invoke(session, selectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      checkBox.addActionListener(event -> {
        try {
          long lambdaKey = 92709716922601L;
          Object[] updateArgs = ReflectionHelper.packArgs(lambdaKey ^ 0x362162ad22eeL,
              ReflectionHelper.findField(-7851256694969377439L, lambdaKey).get(null),
              Boolean.valueOf(checkBox.isSelected()));
          Method updateMethod = ReflectionHelper.findMethod(-7890134376917717944L, lambdaKey);
          try {
            updateMethod.invoke(session, updateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      LinkWrapper linkComponent = new LinkWrapper(link, linkKey);
      horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(checkBox).addComponent(linkComponent));
      verticalGroup.addGap(JBUI.scale(3)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox).addComponent(linkComponent));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the string at a table index computed from indexKey and callerKey, decoding it on first
   * use and serving it from decodedStrings after that.
   */
  private static String decodeString(int indexKey, int cipherKey, int callerKey) {
    // The index is the low 16 bits of indexKey ^ callerKey ^ 0x46E3, and it must land inside the
    // 31-entry tables.
    int index = (indexKey ^ callerKey ^ 0x46E3) & 0xFFFF;
    String str = decodedStrings[index];
    if (str != null)
      return str;
    // The first encoded character picks the seed through the switch below and is also decoded by
    // the loop like the others.
    char[] chars = encodedStrings[index].toCharArray();
    int seed;
    // Only the low byte of the first character counts; cases cover 0 to 254, so the default branch
    // is reached for 255 alone.
    switch (chars[0] & 0xFF) {
      case 0:
        seed = 101;
        break;
      case 1:
        seed = 79;
        break;
      case 2:
        seed = 233;
        break;
      case 3:
        seed = 105;
        break;
      case 4:
        seed = 97;
        break;
      case 5:
        seed = 123;
        break;
      case 6:
        seed = 228;
        break;
      case 7:
        seed = 236;
        break;
      case 8:
        seed = 226;
        break;
      case 9:
        seed = 56;
        break;
      case 10:
        seed = 160;
        break;
      case 11:
        seed = 21;
        break;
      case 12:
        seed = 204;
        break;
      case 13:
        seed = 197;
        break;
      case 14:
        seed = 63;
        break;
      case 15:
        seed = 69;
        break;
      case 16:
        seed = 18;
        break;
      case 17:
        seed = 154;
        break;
      case 18:
        seed = 94;
        break;
      case 19:
        seed = 171;
        break;
      case 20:
        seed = 138;
        break;
      case 21:
        seed = 172;
        break;
      case 22:
        seed = 181;
        break;
      case 23:
        seed = 135;
        break;
      case 24:
        seed = 244;
        break;
      case 25:
        seed = 61;
        break;
      case 26:
        seed = 26;
        break;
      case 27:
        seed = 5;
        break;
      case 28:
        seed = 246;
        break;
      case 29:
        seed = 16;
        break;
      case 30:
        seed = 73;
        break;
      case 31:
        seed = 153;
        break;
      case 32:
        seed = 82;
        break;
      case 33:
        seed = 139;
        break;
      case 34:
        seed = 183;
        break;
      case 35:
        seed = 206;
        break;
      case 36:
        seed = 137;
        break;
      case 37:
        seed = 35;
        break;
      case 38:
        seed = 115;
        break;
      case 39:
        seed = 149;
        break;
      case 40:
        seed = 237;
        break;
      case 41:
        seed = 148;
        break;
      case 42:
        seed = 6;
        break;
      case 43:
        seed = 104;
        break;
      case 44:
        seed = 170;
        break;
      case 45:
        seed = 184;
        break;
      case 46:
        seed = 229;
        break;
      case 47:
        seed = 52;
        break;
      case 48:
        seed = 91;
        break;
      case 49:
        seed = 39;
        break;
      case 50:
        seed = 23;
        break;
      case 51:
        seed = 51;
        break;
      case 52:
        seed = 212;
        break;
      case 53:
        seed = 8;
        break;
      case 54:
        seed = 55;
        break;
      case 55:
        seed = 218;
        break;
      case 56:
        seed = 76;
        break;
      case 57:
        seed = 19;
        break;
      case 58:
        seed = 80;
        break;
      case 59:
        seed = 89;
        break;
      case 60:
        seed = 117;
        break;
      case 61:
        seed = 78;
        break;
      case 62:
        seed = 167;
        break;
      case 63:
        seed = 214;
        break;
      case 64:
        seed = 159;
        break;
      case 65:
        seed = 4;
        break;
      case 66:
        seed = 213;
        break;
      case 67:
        seed = 176;
        break;
      case 68:
        seed = 132;
        break;
      case 69:
        seed = 13;
        break;
      case 70:
        seed = 44;
        break;
      case 71:
        seed = 230;
        break;
      case 72:
        seed = 241;
        break;
      case 73:
        seed = 155;
        break;
      case 74:
        seed = 74;
        break;
      case 75:
        seed = 118;
        break;
      case 76:
        seed = 166;
        break;
      case 77:
        seed = 127;
        break;
      case 78:
        seed = 81;
        break;
      case 79:
        seed = 83;
        break;
      case 80:
        seed = 125;
        break;
      case 81:
        seed = 195;
        break;
      case 82:
        seed = 85;
        break;
      case 83:
        seed = 136;
        break;
      case 84:
        seed = 120;
        break;
      case 85:
        seed = 175;
        break;
      case 86:
        seed = 219;
        break;
      case 87:
        seed = 109;
        break;
      case 88:
        seed = 190;
        break;
      case 89:
        seed = 30;
        break;
      case 90:
        seed = 88;
        break;
      case 91:
        seed = 192;
        break;
      case 92:
        seed = 163;
        break;
      case 93:
        seed = 41;
        break;
      case 94:
        seed = 15;
        break;
      case 95:
        seed = 72;
        break;
      case 96:
        seed = 113;
        break;
      case 97:
        seed = 220;
        break;
      case 98:
        seed = 165;
        break;
      case 99:
        seed = 191;
        break;
      case 100:
        seed = 24;
        break;
      case 101:
        seed = 62;
        break;
      case 102:
        seed = 128;
        break;
      case 103:
        seed = 1;
        break;
      case 104:
        seed = 161;
        break;
      case 105:
        seed = 48;
        break;
      case 106:
        seed = 188;
        break;
      case 107:
        seed = 119;
        break;
      case 108:
        seed = 223;
        break;
      case 109:
        seed = 145;
        break;
      case 110:
        seed = 64;
        break;
      case 111:
        seed = 98;
        break;
      case 112:
        seed = 29;
        break;
      case 113:
        seed = 107;
        break;
      case 114:
        seed = 227;
        break;
      case 115:
        seed = 20;
        break;
      case 116:
        seed = 179;
        break;
      case 117:
        seed = 87;
        break;
      case 118:
        seed = 199;
        break;
      case 119:
        seed = 7;
        break;
      case 120:
        seed = 207;
        break;
      case 121:
        seed = 180;
        break;
      case 122:
        seed = 11;
        break;
      case 123:
        seed = 164;
        break;
      case 124:
        seed = 254;
        break;
      case 125:
        seed = 46;
        break;
      case 126:
        seed = 99;
        break;
      case 127:
        seed = 150;
        break;
      case 128:
        seed = 144;
        break;
      case 129:
        seed = 211;
        break;
      case 130:
        seed = 162;
        break;
      case 131:
        seed = 240;
        break;
      case 132:
        seed = 2;
        break;
      case 133:
        seed = 194;
        break;
      case 134:
        seed = 114;
        break;
      case 135:
        seed = 143;
        break;
      case 136:
        seed = 235;
        break;
      case 137:
        seed = 234;
        break;
      case 138:
        seed = 134;
        break;
      case 139:
        seed = 221;
        break;
      case 140:
        seed = 14;
        break;
      case 141:
        seed = 210;
        break;
      case 142:
        seed = 3;
        break;
      case 143:
        seed = 43;
        break;
      case 144:
        seed = 25;
        break;
      case 145:
        seed = 86;
        break;
      case 146:
        seed = 42;
        break;
      case 147:
        seed = 116;
        break;
      case 148:
        seed = 131;
        break;
      case 149:
        seed = 68;
        break;
      case 150:
        seed = 50;
        break;
      case 151:
        seed = 187;
        break;
      case 152:
        seed = 217;
        break;
      case 153:
        seed = 65;
        break;
      case 154:
        seed = 216;
        break;
      case 155:
        seed = 156;
        break;
      case 156:
        seed = 12;
        break;
      case 157:
        seed = 178;
        break;
      case 158:
        seed = 242;
        break;
      case 159:
        seed = 238;
        break;
      case 160:
        seed = 209;
        break;
      case 161:
        seed = 45;
        break;
      case 162:
        seed = 10;
        break;
      case 163:
        seed = 202;
        break;
      case 164:
        seed = 111;
        break;
      case 165:
        seed = 174;
        break;
      case 166:
        seed = 248;
        break;
      case 167:
        seed = 157;
        break;
      case 168:
        seed = 92;
        break;
      case 169:
        seed = 251;
        break;
      case 170:
        seed = 147;
        break;
      case 171:
        seed = 250;
        break;
      case 172:
        seed = 60;
        break;
      case 173:
        seed = 245;
        break;
      case 174:
        seed = 84;
        break;
      case 175:
        seed = 185;
        break;
      case 176:
        seed = 169;
        break;
      case 177:
        seed = 100;
        break;
      case 178:
        seed = 67;
        break;
      case 179:
        seed = 133;
        break;
      case 180:
        seed = 108;
        break;
      case 181:
        seed = 208;
        break;
      case 182:
        seed = 124;
        break;
      case 183:
        seed = 57;
        break;
      case 184:
        seed = 0;
        break;
      case 185:
        seed = 177;
        break;
      case 186:
        seed = 71;
        break;
      case 187:
        seed = 17;
        break;
      case 188:
        seed = 112;
        break;
      case 189:
        seed = 106;
        break;
      case 190:
        seed = 9;
        break;
      case 191:
        seed = 36;
        break;
      case 192:
        seed = 126;
        break;
      case 193:
        seed = 255;
        break;
      case 194:
        seed = 158;
        break;
      case 195:
        seed = 189;
        break;
      case 196:
        seed = 151;
        break;
      case 197:
        seed = 225;
        break;
      case 198:
        seed = 186;
        break;
      case 199:
        seed = 243;
        break;
      case 200:
        seed = 33;
        break;
      case 201:
        seed = 193;
        break;
      case 202:
        seed = 38;
        break;
      case 203:
        seed = 77;
        break;
      case 204:
        seed = 96;
        break;
      case 205:
        seed = 54;
        break;
      case 206:
        seed = 201;
        break;
      case 207:
        seed = 198;
        break;
      case 208:
        seed = 22;
        break;
      case 209:
        seed = 249;
        break;
      case 210:
        seed = 140;
        break;
      case 211:
        seed = 129;
        break;
      case 212:
        seed = 121;
        break;
      case 213:
        seed = 53;
        break;
      case 214:
        seed = 247;
        break;
      case 215:
        seed = 203;
        break;
      case 216:
        seed = 70;
        break;
      case 217:
        seed = 146;
        break;
      case 218:
        seed = 215;
        break;
      case 219:
        seed = 27;
        break;
      case 220:
        seed = 66;
        break;
      case 221:
        seed = 182;
        break;
      case 222:
        seed = 40;
        break;
      case 223:
        seed = 110;
        break;
      case 224:
        seed = 239;
        break;
      case 225:
        seed = 75;
        break;
      case 226:
        seed = 102;
        break;
      case 227:
        seed = 232;
        break;
      case 228:
        seed = 168;
        break;
      case 229:
        seed = 205;
        break;
      case 230:
        seed = 34;
        break;
      case 231:
        seed = 103;
        break;
      case 232:
        seed = 196;
        break;
      case 233:
        seed = 32;
        break;
      case 234:
        seed = 28;
        break;
      case 235:
        seed = 59;
        break;
      case 236:
        seed = 141;
        break;
      case 237:
        seed = 37;
        break;
      case 238:
        seed = 130;
        break;
      case 239:
        seed = 253;
        break;
      case 240:
        seed = 142;
        break;
      case 241:
        seed = 231;
        break;
      case 242:
        seed = 90;
        break;
      case 243:
        seed = 58;
        break;
      case 244:
        seed = 31;
        break;
      case 245:
        seed = 47;
        break;
      case 246:
        seed = 93;
        break;
      case 247:
        seed = 122;
        break;
      case 248:
        seed = 222;
        break;
      case 249:
        seed = 200;
        break;
      case 250:
        seed = 173;
        break;
      case 251:
        seed = 95;
        break;
      case 252:
        seed = 224;
        break;
      case 253:
        seed = 252;
        break;
      case 254:
        seed = 49;
        break;
      default:
        seed = 152;
        break;
    }
    // Bits 0 to 7 of cipherKey ^ callerKey feed the even-position key and bits 8 to 15 the
    // odd-position key, each minus the seed and wrapped into 0 to 255; for example 16 - 101 = -85
    // becomes 171.
    int mixed = cipherKey ^ callerKey;
    int evenKey = (mixed & 0xFF) - seed;
    if (evenKey < 0)
      evenKey += 256;
    int oddKey = ((mixed & 0xFFFF) >>> 8) - seed;
    if (oddKey < 0)
      oddKey += 256;
    // Even and odd positions use separate rolling keys fed by the decoded characters.
    for (int position = 0; position < chars.length; position++) {
      // Each character is XOR-ed with its position's key, which then rotates right by 3 within 8
      // bits and mixes in the decoded character: 171 (10101011) rotates to 117, and 117 ^ 0x41
      // gives 52.
      if (position % 2 == 0) {
        chars[position] = (char) (chars[position] ^ evenKey);
        evenKey = (((evenKey >>> 3) | evenKey << 5) ^ chars[position]) & 0xFF;
      } else {
        chars[position] = (char) (chars[position] ^ oddKey);
        oddKey = (((oddKey >>> 3) | oddKey << 5) ^ chars[position]) & 0xFF;
      }
    }
    // The decoded result is interned and cached, so later calls with the same index return the
    // same instance without decoding again.
    decodedStrings[index] = (new String(chars)).intern();
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call sites, so checked throwables pass through
    // undeclared; the erased cast has no effect at run time, and the declared return type lets
    // callers write throw rethrow(...) to end a branch.
    throw (T) thrown;
  }

  /**
   * Filled once by the static initializer with 31 encoded entries, and read by decodeString at the
   * computed index.
   */
  private static final String[] encodedStrings;

  /**
   * Same length and indexing as encodedStrings; a null entry means that string has not been
   * decoded yet.
   */
  private static final String[] decodedStrings;

  static {
    // The table is built from two packed parts, each a run of chunks; every chunk becomes one
    // entry, in order, and count is the next free slot.
    String[] strings = new String[31];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    char chunkLength = '\u001f';
    // Position starts at -1 so the increment at the top of the loop moves it to 0 for the first
    // chunk, and later past each length character.
    int position = -1;
    int seed = 52;
    boolean lastPart = false;
    while (true) {
      position++;
      // The first chunk's length comes from chunkLength, set before the loop; the length of every
      // later chunk is the character read right after the preceding chunk.
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven values by position inside the chunk, and each character is
        // XOR-ed with seed ^ mask.
        switch (index % 7) {
          case 0:
            mask = 98;
            break;
          case 1:
            mask = 90;
            break;
          case 2:
            mask = 68;
            break;
          case 3:
            mask = 58;
            break;
          case 4:
            mask = 40;
            break;
          case 5:
            mask = 88;
            break;
          default:
            mask = 116;
            break;
        }
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      // After a chunk of length 31 starting at 0, position becomes 31, where the next length
      // character sits; the next iteration moves on to 32 to read that chunk.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // Once the second part is used up, lastPart ends the loop; the first time through, the loop
      // instead switches to the second part.
      if (lastPart)
        break;
      // The second part of the table is decoded with its own seed.
      packed = "";
      packedLength = ""
          .length();
      // The second part restarts from position -1 with its own first chunk length, 26, and seed
      // 42.
      chunkLength = '\u001a';
      position = -1;
      seed = 42;
      lastPart = true;
    }
    encodedStrings = strings;
    // The cache is created empty with the same 31 slots, so each index has one cache slot.
    decodedStrings = new String[31];
  }

}
