/*
 * The outcome is a single boolean; no reason comes back when the check fails.
 */
package interfaces;

/** A card whose originality (NXP signature) can be checked. */
public interface IOriginalityCheck {

    boolean doOriginalityCheck();
}
