/*
 * One query, getTotalMemory; its unit is set by the implementations.
 */
package interfaces;

/** A contactless card handled by the card library. */
public interface ICard {

    int getTotalMemory();
}
