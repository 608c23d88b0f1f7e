/*
 * Each test runs a server thread over an empty temporary folder and waits until it answers.
 * Standard output is captured only after that, so the test checks only its own replies. Teardown
 * sends CLOSE and joins the thread, which frees port 12345 for the next test.
 */
import client.Client;
import client.CmdClient;
import client.SocketClient;
import controller.SocketServerController;
import example.SocketClientUsage;
import service.FileStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.NoSuchElementException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * Runs each front end against a real server on localhost:12345, as SocketServerMain starts it.
 */
public class SocketServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Client client = new SocketClient("localhost", 12345);
    private Thread server;

    @Before
    public void startServer() throws Exception {
        server = new Thread(new SocketServerController("localhost", 12345,
                new FileStore(folder.getRoot().getPath()))::startServer);
        server.start();
        // Waits until the server is bound.
        while (true) {
            try {
                // SocketClient wraps a refused connection in a RuntimeException, so this probe
                // keeps failing until the server is listening.
                client.get("");
                break;
            } catch (RuntimeException e) {
                Thread.sleep(50);
            }
        }
        // Capture starts only after the probe, so on the first start the probe's FAIL line is not
        // part of the checked output.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void closeServer() throws Exception {
        // Stdout is restored first, so the reply to the closing CLOSE goes to the console.
        System.setOut(stdout);
        client.close();
        server.join();
    }

    @Test
    public void serverAnswersEachAction() {
        assertNull(client.get("k"));
        client.set("k", "v");
        assertEquals("v", client.get("k"));
        client.rm("k");
        assertNull(client.get("k"));
        assertEquals("FAIL\nSUCCESS\nSUCCESS v\nSUCCESS\nFAIL\n", printed.toString());
    }

    @Test
    public void dataLastsAcrossRestarts() throws Exception {
        client.set("a", "1");
        client.set("b", "2");
        client.rm("b");
        client.close();
        // Joining makes sure the first store has closed its log and the port is free before a new
        // server replays the same folder.
        server.join();
        startServer();
        assertEquals("1", client.get("a"));
        // b's newest logged command is its removal, so the replayed index answers null.
        assertNull(client.get("b"));
    }

    @Test
    public void interactiveClientPrintsReplies() {
        System.setIn(new ByteArrayInputStream("set a 1\nget a\nrm a\nget a\n".getBytes()));
        try {
            SocketClientMain.main(new String[0]);
        } catch (NoSuchElementException endOfInput) {
            assertEquals(">SUCCESS\n>SUCCESS 1\n>SUCCESS\n>FAIL\n>", printed.toString());
            return;
        }
        fail("the client should end at the end of input");
    }

    @Test
    public void cmdClientRunsSetGetRm() {
        CmdClient.main(new String[] {"-r", "a", "-g", "a", "-s", "a", "1"});
        // The flags come in the order rm, get, set, but the expected replies show set, then get,
        // then rm. A get before the set would print FAIL.
        assertEquals("SUCCESS\nSUCCESS 1\nSUCCESS\n", printed.toString());
    }

    @Test
    public void exampleShowsEachState() {
        SocketClientUsage.main(new String[0]);
        assertEquals("FAIL\nSUCCESS\nSUCCESS for test\nSUCCESS\nFAIL\n", printed.toString());
    }
}
