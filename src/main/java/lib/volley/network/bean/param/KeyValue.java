package lib.volley.network.bean.param;

import lib.network.param.NameValuePair;

/**
 * A parameter of the volley-style requests: a {@link NameValuePair} whose name is read as its key.
 */
public class KeyValue extends NameValuePair {

    public KeyValue(String key, String value) {
        super(key, value);
    }

    public String getKey() {
        return getName();
    }
}
