/*
 * Converts a JsonElement into a target class, first narrowing it through an optional chain of
 * object keys. All instances share one static Gson that maps snake_case keys to fields and uses a
 * custom adapter for AdvertData and its subclasses.
 */
package app.ads4;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

public final class JsonParser<T> implements Typed<T> {
    public static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        builder.registerTypeHierarchyAdapter(AdvertData.class, new AdObjectTypeAdapter());
        gson = builder.create();
    }

    public final Class<T> type;
    public final String[] paths;

    public JsonParser(Class<T> type) {
        this(type, new String[0]);
    }

    public JsonParser(Class<T> type, String... paths) {
        this.type = type;
        this.paths = paths;
    }

    /**
     * Each key descends one level. With paths {"data","ad"}, the input {"data":{"ad":{...}}} is
     * narrowed to the inner object. A non-object level throws inside the loop, outside the try.
     */
    public final T parseJson(JsonElement json) {
        JsonElement cur = json;
        if (paths != null && paths.length > 0) {
            for (String path : paths) {
                cur = cur.getAsJsonObject().get(path);
            }
        }

        // A null result and any conversion failure both end as a JsonParseException. The catch
        // also rewraps the null case, keeping only its message.
        try {
            T ret = gson.fromJson(cur, type);
            if (ret != null) {
                return ret;
            } else {
                throw new JsonParseException("json parse error: \n" + new GsonBuilder().setPrettyPrinting().create().toJson(json));
            }
        } catch (Exception e) {
            throw new JsonParseException(e.getMessage());
        }
    }
}
