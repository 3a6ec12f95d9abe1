/*
 * Adds nothing to r: its constructor passes all the shared session arguments through to the
 * superclass, so an instance differs from r only by type.
 */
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

/** The licensed session of a product that a paid plugin of the backend provides. */
public class S extends r {
  public S(J aid, String clientName, ClientId clientId, List<com.intellij.ide.remote.file.S> plugins, long key, String flsUrl,
           CompletableFuture<Project> project, Function2<Project, Boolean, Unit> onLicenseCheck,
           Function2<Project, LicensingFacade, Unit> onLicensingFacade, File dataDir) {
    // key is neither passed on nor stored, so its value has no effect on the session built here.
    super(aid, clientName, clientId, plugins, flsUrl, project, onLicenseCheck, onLicensingFacade, dataDir);
  }
}
