// Host stand-in: the platform's modal dialog: a Swing dialog with the center panel of its subclass and OK/Cancel buttons.
package com.intellij.openapi.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Unlike the platform dialog, project and modality type are ignored here: the dialog is always an
 * application-modal JDialog with no owner.
 */
public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  private JDialog dialog;
  private String title = "";
  private int exitCode = CANCEL_EXIT_CODE;

  public enum IdeModalityType { IDE, PROJECT, MODELESS }

  private final javax.swing.Action okAction = new javax.swing.AbstractAction("OK") {
    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
      doOKAction();
    }
  };
  private final javax.swing.Action cancelAction = new javax.swing.AbstractAction("Cancel") {
    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
      doCancelAction();
    }
  };
  private final java.util.Map<javax.swing.Action, JButton> actionButtons = new java.util.HashMap<>();
  /**
   * This disposable is never disposed, unlike the platform's, which is disposed when the dialog
   * closes, together with anything registered under it.
   */
  private final com.intellij.openapi.Disposable disposable = () -> { };

  protected DialogWrapper(boolean canBeParent) {
  }

  protected DialogWrapper(com.intellij.openapi.project.Project project, boolean canBeParent, IdeModalityType modalityType) {
    this(canBeParent);
  }

  protected javax.swing.Action getOKAction() {
    return okAction;
  }

  protected javax.swing.Action getCancelAction() {
    return cancelAction;
  }

  protected JButton getButton(javax.swing.Action action) {
    // This can give a new button that is not on the dialog, since init adds buttons of its own; on
    // the platform, the button shown for the action is given.
    return actionButtons.computeIfAbsent(action, JButton::new);
  }

  protected void setOKButtonText(String text) {
    okAction.putValue(javax.swing.Action.NAME, text);
  }

  protected void setAutoAdjustable(boolean autoAdjustable) {
  }

  protected void createDefaultActions() {
  }

  protected java.awt.event.ActionListener createCancelAction() {
    return e -> doCancelAction();
  }

  protected void doOKAction() {
    close(OK_EXIT_CODE);
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }

  public void doCancelAction(java.awt.AWTEvent source) {
    doCancelAction();
  }

  public JComponent getPreferredFocusedComponent() {
    return null;
  }

  protected javax.swing.border.Border createContentPaneBorder() {
    return createDefaultBorder();
  }

  protected javax.swing.border.Border createDefaultBorder() {
    return new javax.swing.border.EmptyBorder(8, 12, 8, 12);
  }

  protected JComponent createSouthPanel() {
    return createSouthPanel(java.util.List.of(getButton(okAction), getButton(cancelAction)), java.util.List.of(), false);
  }

  protected JPanel createSouthPanel(java.util.List<? extends JButton> buttons, java.util.List<? extends JButton> additionalButtons, boolean hasHelp) {
    JPanel panel = new JPanel(new BorderLayout());
    JPanel additional = new JPanel(new FlowLayout(FlowLayout.LEFT));
    additionalButtons.forEach(additional::add);
    JPanel main = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.forEach(main::add);
    panel.add(additional, BorderLayout.WEST);
    panel.add(main, BorderLayout.EAST);
    return panel;
  }

  public com.intellij.openapi.Disposable getDisposable() {
    return disposable;
  }

  public java.awt.Window getWindow() {
    return dialog;
  }

  public java.awt.Container getContentPane() {
    return dialog == null ? null : dialog.getContentPane();
  }

  public JComponent getContentPanel() {
    return dialog == null ? null : (JComponent) dialog.getContentPane();
  }

  public javax.swing.JRootPane getRootPane() {
    return dialog == null ? null : dialog.getRootPane();
  }

  protected abstract JComponent createCenterPanel();

  public void setTitle(String title) {
    this.title = title;
    if (dialog != null) dialog.setTitle(title);
  }

  protected void init() {
    dialog = new JDialog((Frame)null, title, true);
    JButton ok = new JButton("OK");
    // These buttons call close directly, so overrides of doOKAction and doCancelAction never run
    // when they are pressed; the platform routes its buttons through those methods.
    ok.addActionListener(e -> close(OK_EXIT_CODE));
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(e -> close(CANCEL_EXIT_CODE));
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    dialog.getContentPane().add(createCenterPanel(), BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.getRootPane().setDefaultButton(ok);
  }

  public void show() {
    dialog.pack();
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
  }

  public void pack() {
    if (dialog != null) dialog.pack();
  }

  public java.awt.Dimension getSize() {
    return dialog == null ? new java.awt.Dimension() : dialog.getSize();
  }

  public java.awt.Dimension getPreferredSize() {
    return dialog == null ? new java.awt.Dimension() : dialog.getPreferredSize();
  }

  public void setSize(int width, int height) {
    if (dialog != null) dialog.setSize(width, height);
  }

  public void setModal(boolean modal) {
    if (dialog != null) dialog.setModal(modal);
  }

  public void setResizable(boolean resizable) {
    if (dialog != null) dialog.setResizable(resizable);
  }

  public int getExitCode() {
    return exitCode;
  }

  public void close(int exitCode) {
    this.exitCode = exitCode;
    dialog.dispose();
  }
}
