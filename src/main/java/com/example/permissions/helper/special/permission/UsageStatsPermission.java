/*
 * Empty subclass of ISpacialPermission, inheriting its no-op lifecycle observer.
 */
package com.example.permissions.helper.special.permission;

public class UsageStatsPermission extends ISpacialPermission {
}
