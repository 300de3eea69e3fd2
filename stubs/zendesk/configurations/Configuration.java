// Stand-in for the Zendesk SDK's configurations (zendesk.configurations), which the registry does
// not serve: what the messaging screen is started with.
package zendesk.configurations;

import java.io.Serializable;

/**
 * A setting handed to the chat screen in its intent; serializable, so it travels as an extra.
 */
public interface Configuration extends Serializable {
}
