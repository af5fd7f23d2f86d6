/*
 * Adds no behaviour to KeyValue; it only marks a pair as a text part.
 */
package lib.volley.network.bean.param;

/**
 * multipart中的文本
 */
public class StringPart extends KeyValue {

    public StringPart(String key, String value) {
        super(key, value);
    }
}
