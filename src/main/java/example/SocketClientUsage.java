/*
 * Demonstrates the Client calls against localhost port 12345: get, set, get, rm, then get again,
 * ignoring every returned value.
 */
package example;

import client.Client;
import client.SocketClient;

/**
 * usage
 */
public class SocketClientUsage {
    public static void main(String[] args) {
        String host = "localhost";
        int port = 12345;
        Client client = new SocketClient(host, port);

        client.get("zsy1");
        client.set("zsy12", "for test");
        client.get("zsy12");
        client.rm("zsy12");
        client.get("zsy12");
    }
}
