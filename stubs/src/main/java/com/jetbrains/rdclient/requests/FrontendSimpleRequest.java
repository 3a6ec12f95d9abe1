// Host stand-in: a frontend request that is sent to the backend as one protocol model.
package com.jetbrains.rdclient.requests;

import com.jetbrains.rd.ide.model.RdRequest;

public abstract class FrontendSimpleRequest {
  public abstract RdRequest createModel();

  public abstract String debugDescription();
}
