/*
 * A logged and indexed removal. FileStore keeps it as the key's newest command, so a later get
 * returns null.
 */
package model.command;

/**
 * Removes a key.
 */
public class RmCommand implements Command {
    private final CommandTypeEnum type = CommandTypeEnum.RM;
    private final String key;

    public RmCommand(String key) {
        this.key = key;
    }

    public CommandTypeEnum getType() {
        return type;
    }

    @Override
    public String getKey() {
        return key;
    }
}
