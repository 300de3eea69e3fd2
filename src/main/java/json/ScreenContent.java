package json;

import model.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenContent {
    /**
     * Builds one model from a JSON object. Failures surface as JSONException.
     */
    JsonModel parse(JSONObject json) throws JSONException;
}
