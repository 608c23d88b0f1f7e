/*
 * Each call opens its own connection, sends one serialized action and prints the reply. get
 * returns the reply's value, which is null whenever the server answered FAIL. Connection and
 * stream failures surface as RuntimeException.
 */
package client;

import dto.ActionDTO;
import dto.ActionTypeEnum;
import dto.RespDTO;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * Sends each operation to the server on a socket of its own and prints the reply.
 */
public class SocketClient implements Client {
    private final String host;
    private final int port;

    public SocketClient(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public void set(String key, String value) {
        send(new ActionDTO(ActionTypeEnum.SET, key, value));
    }

    @Override
    public String get(String key) {
        return send(new ActionDTO(ActionTypeEnum.GET, key, null)).getValue();
    }

    @Override
    public void rm(String key) {
        send(new ActionDTO(ActionTypeEnum.RM, key, null));
    }

    @Override
    public void close() {
        send(new ActionDTO(ActionTypeEnum.CLOSE, null, null));
    }

    /**
     * Prints the reply as its status, followed by the value when there is one.
     */
    private RespDTO send(ActionDTO actionDTO) {
        // A fresh connection is needed per call because the server serves one action and then
        // closes the socket.
        try (Socket socket = new Socket(host, port)) {
            // The output stream is created and the request flushed before the input stream is
            // opened. The server reads the request header before writing its own, so the reverse
            // order would leave both sides waiting.
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            out.writeObject(actionDTO);
            out.flush();
            RespDTO respDTO = (RespDTO) new ObjectInputStream(socket.getInputStream()).readObject();
            System.out.println(respDTO.getValue() == null ? respDTO.getStatus()
                    : respDTO.getStatus() + " " + respDTO.getValue());
            return respDTO;
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
