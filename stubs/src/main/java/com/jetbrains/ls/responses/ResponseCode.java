// Host stand-in: the result code of a licence-server response.
package com.jetbrains.ls.responses;

public enum ResponseCode {
  OK, ERROR
}
