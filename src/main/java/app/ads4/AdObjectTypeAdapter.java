package app.ads4;

import java.lang.reflect.Field;
import java.util.HashMap;

import fields.FieldId;

public final class AdObjectTypeAdapter implements sh.u_2<AdvertData>, sh.m_2<AdvertData>
{
    public HashMap typeMap = new HashMap<>();

    /**
     * type selects the handler class by AdType.code. An unknown type or a null element returns
     * null. After the base parse, every FieldId field is filled from the asset data whose asset id
     * equals the annotation id.
     */
    public static AdObject parseNativeAd(sh.i_2 gson, sh.n_2 element, String type)
    {
        if (element == null) return null;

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

        AdObject obj = (AdObject) gson.d(element, cls);

        HashMap jsonMap = new HashMap<>();

        if (obj.getAssets() != null)
            for (AdAsset asset : obj.getAssets())
                jsonMap.put(asset.getAssetId(), asset.getData());

        Field[] fields = cls.getDeclaredFields();
        for(Field field : fields)
        {
            FieldId fieldId = field.getAnnotation(FieldId.class);
            if (fieldId != null)
            {
                Object value = gson.d((sh.q) jsonMap.get(fieldId.id()),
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
    public final Object a(sh.n_2 element)
    {
        sh.q jsonObject = element.g();

        AdvertData advertData = null;
        AdObject adObject = null; String styleId = null;

        String type = jsonObject.s("type").i();

        sh.j_2 gsonBuilder = new sh.j_2();
        gsonBuilder.c = sh.b_2.LOWER_CASE_WITH_UNDERSCORES;
        sh.i_2 gson = gsonBuilder.a();

        // Only types registered in typeMap are parsed. Any other type returns null. The
        // constructor registers only "ssp".
        Class cls = (Class) typeMap.get(type);

        if (cls != null)
        {
            advertData = (AdvertData) gson.d(jsonObject, cls);

            // For "sdk", admnative is parsed only when default_ad is true. default_ad_styleid then
            // overrides the record's style id.
            if ("sdk".equals(type))
            {
                boolean defaultAd = false;

                sh.n_2 defaultAdE = jsonObject.s("default_ad");
                sh.n_2 styleIdE = jsonObject.s("default_ad_styleid");

                if(defaultAdE != null) defaultAd = defaultAdE.d();

                if(styleIdE != null) styleId = styleIdE.i();

                if (!defaultAd) {
                    return advertData;
                }
            }

            // The style id decides which AdType class admnative is parsed into.
            if (styleId == null)
                styleId = advertData.styleId;

            // try parsing admnative.
            adObject = parseNativeAd(gson, jsonObject.s("admnative"),
                    styleId);

            advertData.adObject = adObject;
        }

        return advertData;
    }

    @Override
    public final sh.n_2 b(Object obj)
    {
        AdvertData advertData = (AdvertData) obj;

        sh.j_2 gsonBuilder = new sh.j_2();
        gsonBuilder.c = sh.b_2.LOWER_CASE_WITH_UNDERSCORES;
        sh.i_2 gson = gsonBuilder.a();

        // Uses the same lower_case_with_underscores naming as parsing, and writes adObject back
        // under "admnative" so that a(...) can read it again.
        sh.q jsonObject = gson.l(advertData).g();

        sh.n_2 adObjectElement = gson.l(advertData.adObject);
        jsonObject.n("admnative", adObjectElement);

        return jsonObject;
    }

    public AdObjectTypeAdapter()
    {
        typeMap.put("ssp", AdInfo2.class);
    }
}
