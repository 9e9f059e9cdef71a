/*
 * Converts ad records between JSON and AdvertData with Gson, choosing the concrete class from the
 * record's "type" value through typeMap. deserialize reads the record with snake_case field
 * naming. Unless it is an "sdk" record without default_ad set, it then decodes the "admnative"
 * block into an AdObject whose class is picked by style id. parseNativeAd fills that object's
 * FieldId-annotated fields from its asset list, keyed by asset id. serialize writes the record
 * back and adds the AdObject under "admnative".
 */
package app.ads4;

import ads.AdObject;

import java.lang.reflect.Field;
import java.util.HashMap;

import fields.FieldId;

public final class AdObjectTypeAdapter implements com.google.gson.JsonSerializer<AdvertData>, com.google.gson.JsonDeserializer<AdvertData>
{
    /**
     * Maps a record "type" string to the AdvertData subclass to decode; a type missing here makes
     * deserialize return null.
     */
    public HashMap typeMap = new HashMap<>();

    /**
     * Returns null when the element is absent or JSON null, or when no AdType code equals the
     * given style id. Otherwise it decodes the element into that AdType's handler class.
     */
    public static AdObject parseNativeAd(com.google.gson.Gson gson, com.google.gson.JsonElement element, String type)
    {
        if (element == null || element.isJsonNull()) return null;

        Class cls = null;
        for (AdType adType : AdType.values())
        {
            if (adType.code.equals(type))
            {
                cls = adType.handlerClass;
                break;
            }
        }

        if (cls == null) return null;

        AdObject obj = (AdObject) gson.fromJson(element, cls);

        // Asset id to raw asset data, so annotated fields can be looked up by id; a later asset
        // with the same id replaces an earlier one.
        HashMap jsonMap = new HashMap<>();

        if (obj.getAssets() != null)
            for (AdAsset asset : obj.getAssets())
                jsonMap.put(asset.getAssetId(), asset.getData());

        // Only fields declared directly on the handler class are scanned, not inherited ones.
        Field[] fields = cls.getDeclaredFields();
        for(Field field : fields)
        {
            FieldId fieldId = field.getAnnotation(FieldId.class);
            if (fieldId != null)
            {
                // The asset data for the annotation's id is decoded into the field's own type;
                // when no asset has that id the lookup yields null, so the field is set to null.
                Object value = gson.fromJson((com.google.gson.JsonObject) jsonMap.get(fieldId.id()),
                        field.getType());

                try {
                    field.setAccessible(true);
                    field.set(obj, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return obj;
    }

    @Override
    public final AdvertData deserialize(com.google.gson.JsonElement element, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
    {
        com.google.gson.JsonObject jsonObject = element.getAsJsonObject();

        AdvertData advertData = null;
        AdObject adObject = null; String styleId = null;

        // Throws if the element is not an object or has no "type" member.
        String type = jsonObject.get("type").getAsString();

        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        com.google.gson.Gson gson = gsonBuilder.create();

        Class cls = (Class) typeMap.get(type);

        if (cls != null)
        {
            advertData = (AdvertData) gson.fromJson(jsonObject, cls);

            // For "sdk" records, a missing or false default_ad returns the record without an
            // AdObject; default_ad_styleid, when present, overrides the record's own style id.
            if ("sdk".equals(type))
            {
                boolean defaultAd = false;

                com.google.gson.JsonElement defaultAdE = jsonObject.get("default_ad");
                com.google.gson.JsonElement styleIdE = jsonObject.get("default_ad_styleid");

                if(defaultAdE != null) defaultAd = defaultAdE.getAsBoolean();

                if(styleIdE != null) styleId = styleIdE.getAsString();

                if (!defaultAd) {
                    return advertData;
                }
            }

            // Style id picks the AdType whose handler class receives the "admnative" data.
            if (styleId == null)
                styleId = advertData.styleId;

            // try parsing admnative.
            adObject = parseNativeAd(gson, jsonObject.get("admnative"),
                    styleId);

            advertData.adObject = adObject;
        }

        return advertData;
    }

    /**
     * adObject is serialized separately and stored as "admnative"; a null adObject yields a JSON
     * null entry there.
     */
    @Override
    public final com.google.gson.JsonElement serialize(AdvertData obj, java.lang.reflect.Type typeOfSrc, com.google.gson.JsonSerializationContext context)
    {
        AdvertData advertData = (AdvertData) obj;

        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        com.google.gson.Gson gson = gsonBuilder.create();

        com.google.gson.JsonObject jsonObject = gson.toJsonTree(advertData).getAsJsonObject();

        com.google.gson.JsonElement adObjectElement = gson.toJsonTree(advertData.adObject);
        jsonObject.add("admnative", adObjectElement);

        return jsonObject;
    }

    /**
     * Only "ssp" is registered, mapped to AdInfo2.
     */
    public AdObjectTypeAdapter()
    {
        typeMap.put("ssp", AdInfo2.class);
    }
}
