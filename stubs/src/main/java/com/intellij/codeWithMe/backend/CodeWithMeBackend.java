// Host stand-in: the backend IDE that a join link points to, serving clients line by line on 127.0.0.1 on an ephemeral port.
package com.intellij.codeWithMe.backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Answers "HELLO user build" with "BUILD b" when the builds differ, "PIN" when a PIN is asked, else "OK";
 * "PIN p" with "OK" or "DENIED"; "PING" with "PONG". Every line it gets is kept in {@link #received}.
 */
public final class CodeWithMeBackend implements AutoCloseable {
  public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
  private final String build;
  private final String pin;
  private final ServerSocket server;
  private final List<Socket> clients = new CopyOnWriteArrayList<>();

  public CodeWithMeBackend(String build, String pin) throws IOException {
    this.build = build;
    this.pin = pin;
    server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    Thread acceptor = new Thread(this::accept, "backend stand-in");
    acceptor.setDaemon(true);
    acceptor.start();
  }

  public URI joinLink() {
    return URI.create("tcp://127.0.0.1:" + server.getLocalPort() + "/join");
  }

  /** Drops every client connection, as a lost network would. */
  public void dropClients() throws IOException {
    for (Socket client : clients) client.close();
    clients.clear();
  }

  @Override
  public void close() throws IOException {
    server.close();
    dropClients();
  }

  private void accept() {
    while (!server.isClosed()) {
      try {
        Socket client = server.accept();
        clients.add(client);
        Thread serving = new Thread(() -> serve(client), "backend stand-in client");
        serving.setDaemon(true);
        serving.start();
      }
      catch (IOException e) {
        return;
      }
    }
  }

  private void serve(Socket client) {
    try (client;
         BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
         PrintWriter out = new PrintWriter(client.getOutputStream(), true, StandardCharsets.UTF_8)) {
      String line;
      while ((line = in.readLine()) != null) {
        received.add(line);
        out.println(answer(line));
      }
    }
    catch (IOException ignored) {
      // the client went away
    }
  }

  private String answer(String line) {
    if (line.startsWith("HELLO ")) {
      String[] parts = line.split(" ");
      String clientBuild = parts.length > 2 ? parts[2] : "";
      if (!build.equals(clientBuild)) return "BUILD " + build;
      return pin == null ? "OK" : "PIN";
    }
    if (line.startsWith("PIN ")) return line.substring(4).equals(pin) ? "OK" : "DENIED";
    if (line.equals("PING")) return "PONG";
    return "ERROR unknown request";
  }
}
