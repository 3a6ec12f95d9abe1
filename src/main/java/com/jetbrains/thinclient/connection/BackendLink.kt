/*
 * Opens a TCP socket to the URI's host and port on construction, then exchanges exactly one text
 * line per request.
 */
package com.jetbrains.thinclient.connection

import java.io.Closeable
import java.io.EOFException
import java.io.PrintWriter
import java.net.Socket
import java.net.URI

/** One line-based connection to the backend a join link points to. */
class BackendLink(val uri: URI) : Closeable {
  private val socket = Socket(uri.host, uri.port)
  private val reader = socket.getInputStream().bufferedReader()
  /**
   * Autoflush makes each println leave at once; without it request would block waiting for a reply
   * to a line still buffered.
   */
  private val writer = PrintWriter(socket.getOutputStream(), true)

  /**
   * Synchronized so concurrent callers cannot interleave one request with another caller's reply
   * line.
   */
  @Synchronized
  fun request(line: String): String {
    writer.println(line)
    return reader.readLine() ?: throw EOFException("backend closed the link to $uri")
  }

  override fun close() = socket.close()
}
