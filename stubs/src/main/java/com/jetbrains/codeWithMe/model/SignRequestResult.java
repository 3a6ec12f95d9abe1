// Host stand-in: protocol model of the answer to a sign request.
package com.jetbrains.codeWithMe.model;

public abstract class SignRequestResult {
}
