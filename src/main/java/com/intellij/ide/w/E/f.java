/*
 * A subclass of r that also keeps a build string; the constructor hands the shared session
 * arguments to r and then records build.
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

/** The licensed session of a product run by a frontend client. */
public class f extends r {
  private final String build;

  public f(J aid, int high, short middle, String productName, String clientName, ClientId clientId, String build,
           List<com.intellij.ide.remote.file.S> plugins, String flsUrl, CompletableFuture<Project> project,
           Function2<Project, Boolean, Unit> onLicenseCheck, Function2<Project, LicensingFacade, Unit> onLicensingFacade,
           short low, File dataDir) {
    // high, middle, low and productName are accepted but neither forwarded nor stored, so build is
    // the only value kept beyond what r holds.
    super(aid, clientName, clientId, plugins, flsUrl, project, onLicenseCheck, onLicensingFacade, dataDir);
    this.build = build;
  }
}
