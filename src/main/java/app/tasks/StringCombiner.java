/*
 * Single-method contract that merges two strings into one result.
 */
package app.tasks;

public interface StringCombiner {
    String combine(String s, String t);
}
