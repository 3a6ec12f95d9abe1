// Host stand-in: the result of a policy check.
package com.intellij.policy.check;

public class CheckResult {
}
