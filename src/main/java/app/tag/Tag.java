/*
 * Empty marker interface.
 */
package app.tag;

public interface Tag{
}
