/*
 * Command kinds whose names are matched against the JSON type field.
 */
package model.command;

public enum CommandTypeEnum {
    SET, RM
}
