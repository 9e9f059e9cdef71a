/*
 * Immutable snapshot of the device's Android release and codename, read from Build.VERSION at
 * construction, plus a rooted flag supplied by the caller. A null release or codename throws
 * NullPointerException with a message naming the field.
 */
package app.osinfo;

import android.os.Build;

import java.util.Objects;

public final class OsData extends SessionOrigin.OsInfo {
    public final String osRelease;
    public final String osCodeName;
    public final boolean rooted;

    public OsData(boolean rooted) {
        this.osRelease = Objects.requireNonNull(Build.VERSION.RELEASE, "Null osRelease");
        this.osCodeName = Objects.requireNonNull(Build.VERSION.CODENAME, "Null osCodeName");
        this.rooted = rooted;
    }

    @Override
    public String getOsRelease() {
        return osRelease;
    }

    @Override
    public String getOsCodeName() {
        return osCodeName;
    }

    @Override
    public boolean isRooted() {
        return rooted;
    }

    @Override
    public String toString() {
        return "OsData{" +
                "osRelease=" + osRelease +
                ", osCodeName=" + osCodeName +
                ", isRooted=" + rooted +
                "}";
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Equality accepts any OsInfo, not only OsData, and compares through its getters.
        if (other instanceof SessionOrigin.OsInfo) {
            SessionOrigin.OsInfo that = (SessionOrigin.OsInfo) other;
            return this.osRelease.equals(that.getOsRelease())
                    && this.osCodeName.equals(that.getOsCodeName())
                    && this.rooted == that.isRooted();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is XORed into the running value after multiplying by 1000003; the flag adds
        // 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        int h = 1;
        h *= 1000003;
        h ^= osRelease.hashCode();
        h *= 1000003;
        h ^= osCodeName.hashCode();
        h *= 1000003;
        h ^= rooted ? 1231 : 1237;
        return h;
    }
}
