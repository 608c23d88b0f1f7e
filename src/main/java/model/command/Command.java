/*
 * A stored instruction; every command exposes the key it affects.
 */
package model.command;

/**
 * 指令
 */
public interface Command {
    String getKey();
}
