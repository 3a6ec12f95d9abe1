// Host stand-in: a connection to an SSH agent that answers the backend's agent requests.
package com.jetbrains.rd.platform.codeWithMe.sshAgentProxy;

import com.jetbrains.codeWithMe.model.RequestIdentitiesArg;
import com.jetbrains.codeWithMe.model.SignRequestArg;
import com.jetbrains.codeWithMe.model.SignRequestResult;
import com.jetbrains.codeWithMe.model.SshAgentIdentity;
import java.util.List;

public interface SshAgentConnection {
  List<SshAgentIdentity> requestIdentities(RequestIdentitiesArg arg);

  SignRequestResult sign(SignRequestArg arg);
}
