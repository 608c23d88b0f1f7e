/*
 * Starts the server on localhost port 12345, logging commands under "data".
 */
import controller.SocketServerController;
import service.FileStore;

public class SocketServerMain {
    public static void main(String[] args) {
        new SocketServerController("localhost", 12345, new FileStore("data")).startServer();
    }
}
