/*
 * Decides whether a set of permission ids may be used for a given instance id. It combines a local
 * set of allowed names with the global allow and deny lists from PermissionRules. One shared
 * instance is exposed through InstanceHolder.
 */
package ads.nativevideo;

import java.util.HashSet;

import fenreria.core.PermissionRules;

public final class WhitelistChecker {

    public final HashSet allowedNames;

    // every permission must be allowed (for this id or in general) and must not be denied
    public final boolean checkPermissions(String targetInstanceId, String[] permissionIds) {
        // An empty array passes, since the loop never runs. For ids {"a","b"}, a whitelisted
        // instance passes both allow checks, but it still fails if "b" is in the denied list.
        int length = permissionIds.length;
        for (int i = 0; i < length; i++) {
            String permId = permissionIds[i];
            // A whitelisted instance id counts as allowed for every permission; otherwise each id
            // must be in the global allowed set.
            boolean permitted = this.allowedNames.contains(targetInstanceId)
                    || PermissionRules.getInstance().allowed.contains(permId);
            if (!permitted || PermissionRules.getInstance().denied.contains(permId)) {
                return false;
            }
        }
        return true;
    }

    public static final class InstanceHolder {

        public static final WhitelistChecker INSTANCE;

        static {
            INSTANCE = new WhitelistChecker();
        }
    }

    public WhitelistChecker() {
        this.allowedNames = new HashSet();
    }
}
