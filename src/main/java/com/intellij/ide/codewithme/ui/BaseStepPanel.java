/*
 * Base of the wizard pages. The constructor casts the content to the page model, registers it
 * under "model" and packs three key parts into one long. init unpacks them, builds the content
 * once and sets the header's visibility, and addNotify calls init so a page shown before anyone
 * calls it is still built. Buttons made by button disable themselves while their action runs, and
 * the submit button clicks whichever button was last marked default.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.remote.session.BrowserSettings;
import com.intellij.ide.remote.session.Content;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;
import java.util.Map;
import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;
import javax.swing.JButton;

/** The base of the wizard pages: the page model, its status records and the buttons; the content is built once, on init. */
abstract class BaseStepPanel<A extends Content> extends PageView {
  static final BrowserSettings ERROR_SETTINGS = new BrowserSettings("error");
  static final BrowserSettings INFO_SETTINGS = new BrowserSettings("info");
  static final BrowserSettings STATUS_SOURCE = ERROR_SETTINGS;
  static final BrowserSettings STATUS_SCOPE = INFO_SETTINGS;
  static final String CONNECTION_REGISTRY_KEY = "model";

  final A model;
  final StepStatus statusModel = new StepStatus();
  /**
   * Same object as statusModel, so records shown through either one reach listeners of both.
   */
  final StepStatus statusService = statusModel;
  final SessionOwner sessionOwner = SessionOwner.CLIENT;
  final ConnectionRegistryService connectionRegistryService;
  private final long key;
  private boolean built;
  private JButton defaultButton;

  @SuppressWarnings("unchecked")
  BaseStepPanel(int keyHigh, Content content, short keyMiddle, short keyLow) {
    model = (A) content;
    connectionRegistryService = new ConnectionRegistryService(Map.of(CONNECTION_REGISTRY_KEY, content));
    // keyHigh fills the top 32 bits, keyMiddle bits 16 to 31 and keyLow bits 0 to 15; for 1, 2, 3
    // the key is 0x0000000100020003, which init splits back into 1, 2, 3.
    key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
  }

  abstract void buildContent(int keyHigh, short keyMiddle, short keyLow);

  final void init() {
    // Stops a second build, since both SessionWizard and addNotify can call init.
    if (built) return;
    built = true;
    buildContent((int) (key >>> 32), (short) (key << 32 >>> 48), (short) (key << 48 >>> 48));
    setLabelVisible(key, isHeaderVisible());
  }

  @Override
  public void addNotify() {
    init();
    super.addNotify();
  }

  void setLabelVisible(long key, boolean visible) {
  }

  protected boolean isHeaderVisible() {
    return false;
  }

  protected boolean isNavigable() {
    return false;
  }

  int getStepIndex() {
    return -1;
  }

  int getGap(long key) {
    return 24;
  }

  int doGetLeftBorderGap(long key) {
    // JBUI.scale applies the IDE's scale factor to the 24-pixel default or to an overridden gap.
    return JBUI.scale(getGap(key));
  }

  boolean needWrapBannerWithBorder() {
    return false;
  }

  void decorateBanner(InlineBanner banner, int keyHigh, short keyMiddle, short keyLow) {
  }

  JBPanel createBannerContainer(int keyHigh, short keyMiddle, short keyLow) {
    return new JBPanel();
  }

  JBPanel createContentPanel() {
    JBPanel panel = new JBPanel();
    panel.setOpaque(false);
    return panel;
  }

  String message(String messageKey) {
    return IdeBundle.message(messageKey);
  }

  JButton button(String type, String title, Supplier<? extends CompletionStage<?>> action) {
    JButton button = new JButton(title);
    button.putClientProperty("JButton.buttonType", type);
    button.addActionListener(e -> {
      button.setEnabled(false);
      // Re-enabled when the stage completes, whether it ends normally or with an error.
      action.get().whenComplete((result, error) -> button.setEnabled(true));
    });
    return button;
  }

  void markAsDefault(JButton button) {
    button.setDefaultCapable(true);
    defaultButton = button;
  }

  void focusWhenShown(JButton button) {
    button.addHierarchyListener(e -> {
      if (button.isShowing()) button.requestFocusInWindow();
    });
  }

  JButton createSubmitButton() {
    JButton button = new JButton(message("button.submit"));
    button.addActionListener(e -> {
      // Does nothing until markAsDefault has been called; the last button marked wins.
      if (defaultButton != null) defaultButton.doClick();
    });
    return button;
  }
}
