package app.osinfo;

/**
 * Where a session runs; OsInfo describes the device's operating system.
 */
public abstract class SessionOrigin {

    public abstract static class OsInfo {
        public abstract String getOsRelease();

        public abstract String getOsCodeName();

        public abstract boolean isRooted();
    }
}
