/*
 * One-shot command-line client that parses the program arguments with Apache Commons CLI and
 * applies the requested operations to a SocketClient on localhost port 12345. Help prints usage
 * and exits. Otherwise the options present run in a fixed order (set, get, rm, then close), so one
 * invocation can combine several. A parse error prints its message and the usage, then exits with
 * status 1.
 */
package client;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class CmdClient {

    public static void main(String[] args) {
        String host = "localhost";
        int port = 12345;
        Client client = new SocketClient(host, port);

        Options options = new Options();

        Option help = new Option("h", "help", false, "Displays help.");
        help.setRequired(false);

        // numberOfArgs(2) makes the parser gather the key and value as two values of one option,
        // as in --set k v.
        Option set = Option.builder("s")
                .longOpt("set")
                .hasArgs()
                .desc("Sets a key to a value")
                .numberOfArgs(2)
                .argName("KEY VALUE")
                .build();

        Option get = Option.builder("g")
                .longOpt("get")
                .hasArg()
                .desc("Gets the value of a key")
                .numberOfArgs(1)
                .argName("KEY")
                .build();

        Option rm = Option.builder("r")
                .longOpt("rm")
                .hasArg()
                .desc("Removes a key")
                .numberOfArgs(1)
                .argName("KEY")
                .build();

        // close takes no argument; its presence alone triggers closing.
        Option close = Option.builder("c")
                .longOpt("close")
                .desc("Closes the client")
                .build();

        options.addOption(help);
        options.addOption(set);
        options.addOption(get);
        options.addOption(rm);
        options.addOption(close);


        CommandLineParser parser = new DefaultParser();

        try {
            CommandLine cmd = parser.parse(options, args);

            // Help wins over every other option, because the process exits before any operation
            // runs.
            if (cmd.hasOption("help")) {
                HelpFormatter formatter = new HelpFormatter();
                formatter.printHelp("SocketClientUsage", options);
                System.exit(0);
            }

            if (cmd.hasOption("set")) {
                String[] setArgs = cmd.getOptionValues("set");
                // Any value count other than two exits with status 1 before anything is sent.
                if (setArgs.length != 2) {
                    System.err.println("Error: set option requires exactly two arguments.");
                    System.exit(1);
                }
                String key = setArgs[0];
                String value = setArgs[1];
                client.set(key, value);
            }

            if (cmd.hasOption("get")) {
                String key = cmd.getOptionValue("get");
                client.get(key);
            }

            if (cmd.hasOption("rm")) {
                String key = cmd.getOptionValue("rm");
                client.rm(key);
            }

            // Checked last, so a set, get or rm in the same invocation runs before the client is
            // closed.
            if (cmd.hasOption("close")) {
                client.close();
                System.exit(0);
            }
        } catch (ParseException e) {
            System.err.println(e.getMessage());
            HelpFormatter formatter = new HelpFormatter();
            formatter.printHelp("SocketClientUsage", options);
            System.exit(1);
        }
    }
}
