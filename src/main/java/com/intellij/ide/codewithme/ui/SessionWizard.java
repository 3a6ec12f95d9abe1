/*
 * Maps a page index to a factory that creates that page; openPage runs the factory, so each call
 * yields a new component. The first three pages are initialised through built before being
 * returned, while the connection and licence panels come back as constructed.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.codewithme.session.model.RemoteSession;
import com.intellij.ide.connection.ComponentHost;
import com.intellij.ide.connection.LicenseState;
import com.intellij.ide.remote.session.Session;
import com.intellij.ide.remote.session.SessionContent;
import com.intellij.ide.remote.session.SessionView;
import com.intellij.ide.remote.session.WizardState;
import com.intellij.openapi.Disposable;
import java.util.List;
import java.util.concurrent.Callable;
import javax.swing.JComponent;

/** The share wizard: its pages in order (welcome, share settings, invite, connection, licence), each created and built when opened. */
public final class SessionWizard {
  /**
   * Names in the same order as the factories in pages, so PAGES.get(i) names what openPage(i)
   * returns.
   */
  public static final List<String> PAGES = List.of("welcome", "share settings", "invite", "connection", "licence");

  private final List<Callable<JComponent>> pages;

  public SessionWizard(RemoteSession welcome, SessionView settings, WizardState invite, ComponentHost host, Session session,
                       Disposable parent, SessionContent licence, LicenseState licenseState) {
    pages = List.of(
      () -> built(new WelcomeStepPanel(welcome)),
      () -> built(new ShareSettingsPanel(settings, 0L)),
      () -> built(new InviteStepPanel(0, invite, (short) 0, (short) 0)),
      () -> new ConnectionPanel(host, session, 0L, parent),
      () -> new LicensePanel<>(licence, 0, (short) 0, (short) 0, licenseState));
  }

  public JComponent openPage(int index) throws Exception {
    // An index outside 0 to 4 throws IndexOutOfBoundsException from List.get.
    return pages.get(index).call();
  }

  private static JComponent built(BaseStepPanel<?> step) {
    step.init();
    return step;
  }
}
