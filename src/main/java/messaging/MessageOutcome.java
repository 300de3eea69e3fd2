/*
 * Pairs an ActionResult with a MessageIdentifier, both exposed through getters.
 */
package messaging;

public interface MessageOutcome {

    ActionResult getResult();

    MessageIdentifier getMessage();
}
