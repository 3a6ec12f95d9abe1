package com.intellij.ide.w.E;

import com.intellij.codeWithMe.ClientId;
import com.intellij.ide.w.J;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;
import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A licensed session of a product, kept by the licensing service under its name. */
public abstract class r {
  protected final J aid;
  protected final String clientName;
  protected final ClientId clientId;
  protected final List<com.intellij.ide.remote.file.S> plugins;
  protected final String flsUrl;
  protected final CompletableFuture<Project> project;
  protected final Function2<Project, Boolean, Unit> onLicenseCheck;
  protected final Function2<Project, LicensingFacade, Unit> onLicensingFacade;
  protected final File dataDir;

  protected r(J aid, String clientName, ClientId clientId, List<com.intellij.ide.remote.file.S> plugins, String flsUrl,
              CompletableFuture<Project> project, Function2<Project, Boolean, Unit> onLicenseCheck,
              Function2<Project, LicensingFacade, Unit> onLicensingFacade, File dataDir) {
    this.aid = aid;
    this.clientName = clientName;
    this.clientId = clientId;
    this.plugins = plugins;
    this.flsUrl = flsUrl;
    this.project = project;
    this.onLicenseCheck = onLicenseCheck;
    this.onLicensingFacade = onLicensingFacade;
    this.dataDir = dataDir;
  }

  /** The override token of the licensing run; none is set. */
  public static String w() {
    return null;
  }
}
