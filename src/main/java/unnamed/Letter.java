/*
 * Immutable pair of an envelope string and a body string; the body can be parsed into a JSON
 * object on demand.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public final class Letter {
    public final String envelope;

    /**
     * 信件的内容
     */
    public final String body;

    public Letter(String envelope, String body) {
        this.envelope = envelope;
        this.body = body;
    }

    @Override
    public String toString() {
        return String.format("<Letter envelop=%s body=%s>", envelope, body);
    }

    public String getEnvelope() {
        return envelope;
    }

    /**
     * 转换为json
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = null;
        // A null or empty body returns null without attempting a parse.
        if(TextUtils.isEmpty(body)) {
            return jsonObject;
        }
        try {
            jsonObject = new JSONObject(body);
        } catch (Exception e) {
            // A body that is not a JSON object ends here: the exception is passed to this call and
            // null is returned.
            com.alipay.sdk.m.u.e.a(e);
        }
        return jsonObject;
    }

    public String getBody() {
        return body;
    }
}
