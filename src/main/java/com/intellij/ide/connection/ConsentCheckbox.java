package com.intellij.ide.connection;

import com.intellij.ide.consent.ClientContext;
import com.intellij.ide.remote.session.ConnectionInfo;
import javax.swing.JCheckBox;

/** The consent check box of a connection dialog or of the consent session's welcome page. */
public class ConsentCheckbox extends JCheckBox {
  private final ConnectionInfo connectionInfo;
  private final ClientContext session;

  public ConsentCheckbox(long key, ConnectionInfo connectionInfo) {
    this.connectionInfo = connectionInfo;
    this.session = null;
  }

  public ConsentCheckbox(ClientContext session, long key) {
    this.connectionInfo = null;
    this.session = session;
  }
}
