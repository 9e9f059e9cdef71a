/*
 * Immutable value pairing an update type with an asset-pack-deletion flag, exposed through `c_2`'s
 * accessors `b()` and `a()`. `equals` and `hashCode` use only these two fields.
 */
package app.support;

import app.support.c_2;

public final class AppUpdateOptions extends c_2 {
    public final int updateType;
    public final boolean allowAssetPackDeletion;

    public AppUpdateOptions(int updateType, boolean allowAssetPackDeletion) {
        this.updateType = updateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final boolean a() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public final int b() {
        return this.updateType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison goes through `c_2`'s accessors rather than this class's fields, so any
        // `c_2` implementation holding the same two values compares equal.
        if (o instanceof c_2) {
            c_2 updateOptions = (c_2) o;
            return this.updateType == updateOptions.b() && this.allowAssetPackDeletion == updateOptions.a();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The prime 1000003 mixes the type into the high bits; 1231 and 1237 are the values
        // `Boolean.hashCode` gives for true and false. Int overflow in the multiply is expected
        // and harmless.
        return (this.updateType ^ 1000003) * 1000003 ^ (true != this.allowAssetPackDeletion ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        int type = this.updateType;
        boolean allowDeletion = this.allowAssetPackDeletion;
        // 73 is only an initial capacity; the builder grows if the output is longer.
        StringBuilder sb = new StringBuilder(73);
        sb.append("AppUpdateOptions{appUpdateType=");
        sb.append(type);
        sb.append(", allowAssetPackDeletion=");
        sb.append(allowDeletion);
        sb.append("}");
        return sb.toString();
    }
}
