// Host stand-in: the anonymised id of this machine, hashed with the purpose it is asked for.
package com.intellij.internal.statistic.eventLog.fus;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;

public final class MachineIdManager {
  public static final MachineIdManager INSTANCE = new MachineIdManager();

  private MachineIdManager() {
  }

  public String getAnonymizedMachineId(String purpose) {
    try {
      String machineId;
      Path file = Path.of("/etc/machine-id");
      if (Files.isReadable(file)) {
        machineId = Files.readString(file).trim();
      }
      else {
        machineId = InetAddress.getLocalHost().getHostName();
      }
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      digest.update(purpose.getBytes(StandardCharsets.UTF_8));
      return Base64.getUrlEncoder().withoutPadding().encodeToString(digest.digest(machineId.getBytes(StandardCharsets.UTF_8)));
    }
    catch (Exception e) {
      return null;
    }
  }
}
