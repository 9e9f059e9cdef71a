/*
 * Converts HTTP results into Callback2 calls. handleResponse parses a JSON body and takes its
 * status from "code" or "ret". On status 0 it sends the parser's result to onSuccess; otherwise it
 * sends an error code and message to onError. handleFailure maps a failed call to a negative code
 * by status range or by a timeout message. Without a listener, neither method reports anything.
 */
package app.ads4;

import android.text.TextUtils;

public final class ApiResponseHandler<T> {

    public final Callback2<T> listener;

    public final Typed<T> parser;

    public ApiResponseHandler(Typed<T> typeReference, Callback2<T> callback2) {
        this.parser = typeReference;
        this.listener = callback2;
    }

    public final void handleFailure(HttpClient.HttpResponse<String> httpResponse, Throwable th) {
        if (this.listener != null) {
            int code;
            // A null response counts as status -1, so it takes the middle branch below.
            int statusCode = httpResponse == null ? -1 : httpResponse.code;
            String body = httpResponse == null ? null : httpResponse.body;
            String message = "";
            if (statusCode >= 400 && statusCode < 500) {
                code = -1005;
            } else if (statusCode < 500 || statusCode >= 600) {
                if (th != null && th.getMessage() != null && th.getMessage().toLowerCase().contains("timeout")) {
                    this.listener.onError(-1003, message, body);
                    return;
                }
                code = -1001;
                if (th != null) {
                    message = th.getMessage();
                }
                this.listener.onError(code, message, body);
                return;
            } else {
                // Statuses 500–599 give -1002 with an empty message.
                code = -1002;
            }
            this.listener.onError(code, message, body);
        }
    }

    public final void handleResponse(String str) {
        try {
            com.google.gson.JsonElement root = com.google.gson.JsonParser.parseString(str);
            com.google.gson.JsonObject json = root.getAsJsonObject();
            int code;
            // "code" wins over "ret" when both are present. A body with neither gets -1000 and
            // takes the error path.
            if (json.has("code")) {
                code = json.get("code").getAsInt();
            } else if (json.has("ret")) {
                code = json.get("ret").getAsInt();
            } else {
                code = -1000;
            }
            if (code == 0) {
                if (this.listener != null) {
                    Object parsedObj = ((JsonParser<T>) this.parser).parseJson(root);
                    this.listener.onSuccess((T) parsedObj);
                }
            } else {
                String message = null;
                // Fields are tried in the order user_msg, message, msg, error, each only while the
                // message is still empty. A failed read, such as a non-string value, keeps what
                // was found so far.
                try {
                    if (json.has("user_msg")) {
                        message = json.get("user_msg").getAsString();
                    }
                    if (TextUtils.isEmpty(message) && json.has("message")) {
                        message = json.get("message").getAsString();
                    }
                    if (TextUtils.isEmpty(message) && json.has("msg")) {
                        message = json.get("msg").getAsString();
                    }
                    if (TextUtils.isEmpty(message) && json.has("error")) {
                        message = json.get("error").getAsString();
                    }
                } catch (Exception unused) {
                }
                Callback2<T> jsonCallback = this.listener;
                if (jsonCallback != null) {
                    jsonCallback.onError(code, message, str);
                }
            }
        } catch (Exception e) {
            // Invalid JSON, a non-object root or a failure inside the parser all report -1000 with
            // a fixed message and the raw body.
            Callback2<T> jsonCallback = this.listener;
            if (jsonCallback != null) {
                jsonCallback.onError(-1000, "G\u1eedi y\u00eau c\u1ea7u th\u1ea5t b\u1ea1i", str);
            }
        }
    }
}
