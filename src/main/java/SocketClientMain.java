/*
 * Interactive console client that reads lines from standard input and splits each on single
 * spaces. It forwards set, get and rm to a SocketClient bound to localhost port 12345. Lines with
 * the wrong argument count or an unknown verb are ignored, and the prompt comes back; close shuts
 * the client and exits the process.
 */
import client.Client;
import client.SocketClient;

import java.util.Scanner;

public class SocketClientMain {
    public static void main(String[] args) {
        String host = "localhost";
        int port = 12345;
        Client client = new SocketClient(host, port);
        Scanner scanner = new Scanner(System.in);
        //TODO 捕获异常，防止客户端中断
        while (true) {
            System.out.print(">");
            String command = scanner.nextLine();
            // Splitting on one space keeps empty tokens, so "set  a b" gives four parts and is
            // skipped; a line of only spaces gives zero parts.
            String[] parts = command.split(" ");
            if (parts.length == 0) {
                continue;
            }
            switch (parts[0]) {
                case "help":
                case "-h":
                    System.out.println("Usage:\nset [key] [value]\nget [key]\nrm  [key]\n");
                    break;
                case "set":
                    if (parts.length != 3) {
                        continue;
                    }
                    client.set(parts[1], parts[2]);
                    break;
                case "get": {
                    if (parts.length != 2) {
                        continue;
                    }
                    client.get(parts[1]);
                    break;
                }
                case "rm":
                    if (parts.length != 2) {
                        continue;
                    }
                    client.rm(parts[1]);
                    break;
                case "close":
                    if (parts.length != 1) {
                        continue;
                    }
                    client.close();
                    // Exiting here also keeps control from falling through into default.
                    System.exit(0);
                default:
                    break;
            }
        }
    }
}
