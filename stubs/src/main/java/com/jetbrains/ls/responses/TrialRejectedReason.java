// Host stand-in: why the licence server refused a trial.
package com.jetbrains.ls.responses;

public enum TrialRejectedReason {
}
