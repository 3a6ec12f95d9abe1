// Host stand-in: the A/B option that shows the trial survey; off unless the system property turns it on.
package com.intellij.platform.experiment.ab.temporary;

public final class ShowTrialSurveyOption {
  public static boolean isTrialSurveyEnabled() {
    return Boolean.getBoolean("ide.trial.survey");
  }
}
