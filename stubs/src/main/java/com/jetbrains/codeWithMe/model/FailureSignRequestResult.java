// Host stand-in: protocol model of a sign request that could not be answered.
package com.jetbrains.codeWithMe.model;

public class FailureSignRequestResult extends SignRequestResult {
}
