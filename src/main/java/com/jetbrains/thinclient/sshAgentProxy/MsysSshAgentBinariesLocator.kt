package com.jetbrains.thinclient.sshAgentProxy

import java.io.File
import java.nio.file.Path

/** Finds the directory of the ssh-agent and ssh-add binaries (on Windows those of msys/Git) on the PATH. */
internal object MsysSshAgentBinariesLocator {
  val msysSshAgentDirectory: Path
    get() {
      val exe = if (File.separatorChar == '\\') "ssh-agent.exe" else "ssh-agent"
      return System.getenv("PATH").orEmpty().split(File.pathSeparator)
               .map { Path.of(it) }
               .firstOrNull { it.resolve(exe).toFile().canExecute() }
             ?: throw IllegalStateException("$exe not found on PATH")
    }
}
