/*
 * Writes go only through append, which logs the command and then updates the in-memory map, and
 * reads consult only that map. The constructor replays the whole log before opening the appending
 * writer, and close releases that writer.
 */
package service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import model.command.Command;
import model.command.RmCommand;
import model.command.SetCommand;
import utils.CommandUtil;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

/**
 * Appends every set and rm to a log, one JSON command a line, and answers reads from an index of
 * each key's newest command, rebuilt from the log at start.
 */
public class FileStore implements Store {
    private static final String LOG_FILE = "commands.log";

    private final Map<String, Command> index = new HashMap<>();
    private final BufferedWriter writer;

    public FileStore(String dataDir) {
        try {
            Path log = Files.createDirectories(Paths.get(dataDir)).resolve(LOG_FILE);
            if (Files.exists(log)) {
                for (String line : Files.readAllLines(log)) {
                    Command command = CommandUtil.jsonToCommand(JSONObject.parseObject(line));
                    // Later lines overwrite earlier ones for the same key. Replaying "set a 1, set
                    // b 2, rm b" leaves a mapped to a set of 1 and b mapped to a removal.
                    index.put(command.getKey(), command);
                }
            }
            writer = Files.newBufferedWriter(log, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void set(String key, String value) {
        append(new SetCommand(key, value));
    }

    @Override
    public String get(String key) {
        Command command = index.get(key);
        // A removal held in the index yields null, just like an absent key.
        return command instanceof SetCommand ? ((SetCommand) command).getValue() : null;
    }

    @Override
    public void rm(String key) {
        append(new RmCommand(key));
    }

    @Override
    public void close() throws IOException {
        writer.close();
    }

    private void append(Command command) {
        try {
            writer.write(JSON.toJSONString(command));
            writer.newLine();
            // Flushing each command puts it in the file before the call returns, so a later start
            // will replay it.
            writer.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The index changes only after the write succeeds, so a failed write leaves reads as they
        // were.
        index.put(command.getKey(), command);
    }
}
