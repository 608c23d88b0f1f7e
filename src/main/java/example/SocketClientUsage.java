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
        Client client1 = new SocketClient(host, port);

        // Reads each key before and after set and rm to show every state.
        client1.get("zsy1");
        client1.set("zsy12", "for test");
        client1.get("zsy12");
        client1.rm("zsy12");
        client1.get("zsy12");
    }
}
