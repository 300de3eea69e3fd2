/*
 * Contract for turning a JSONObject into a StripeModel, which may throw JSONException.
 */
package json;

import com.stripe.android.core.model.StripeModel;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenContent {
    StripeModel parse(JSONObject json) throws JSONException;
}
